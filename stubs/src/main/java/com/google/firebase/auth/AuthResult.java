// Stand-in for Firebase Auth's sign-in result; the app reads the user from FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

public class AuthResult {
}
