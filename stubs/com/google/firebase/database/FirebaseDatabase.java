// Replacement for the Firebase Realtime Database client (a server that can't be had here): a small
// working database kept as one JSON object, keyed by path, in the file that the system property
// firebase.database.file names. A missing file is an empty database.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
