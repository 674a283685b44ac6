// Stand-in for the firebase-database library, which the package registry here does not serve: the
// value of one node as it was when read.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The stored value, or null when the node holds nothing. */
    public Object getValue() {
        return value;
    }
}
