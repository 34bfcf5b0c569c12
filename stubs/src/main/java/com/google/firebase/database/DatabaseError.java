// Stand-in for Firebase Realtime Database errors: the local tree never cancels a listener, so none is made.
package com.google.firebase.database;

public class DatabaseError {
}
