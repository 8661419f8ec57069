// Replacement for the Firebase Realtime Database client (a server that can't be had here): why a read failed.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    /**
     * The SDK returns a DatabaseException here, and this stub returns a plain RuntimeException.
     */
    public Exception toException() {
        return new RuntimeException(message);
    }
}
