// Stand-in for the firebase-database library, which the package registry here does not serve: the
// reason a read was cancelled. The in-memory tree never cancels a read.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
