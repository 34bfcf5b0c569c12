// Stand-in for Firebase Storage: files are kept under the app's files dir, in firebase-storage/<path>.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference(String location) {
        return new StorageReference(location);
    }
}
