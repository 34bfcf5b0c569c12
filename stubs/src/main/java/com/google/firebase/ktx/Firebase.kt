// Stand-in for the Firebase Kotlin entry object; the auth extension hangs off it.
package com.google.firebase.ktx

object Firebase
