// Stand-in for Firebase Realtime Database (not served here), with only the members the app calls.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        // No FirebaseApp is needed here, unlike Firebase, which throws when none is initialised.
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
