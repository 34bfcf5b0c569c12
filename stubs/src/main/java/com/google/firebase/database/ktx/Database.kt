// Stand-in for the Firebase Realtime Database Kotlin extensions: getValue<T>() as the app calls it.
package com.google.firebase.database.ktx

import com.google.firebase.database.DataSnapshot

inline fun <reified T> DataSnapshot.getValue(): T? = getValue(T::class.java)
