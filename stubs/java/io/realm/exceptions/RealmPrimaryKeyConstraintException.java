// Stand-in for the io.realm object-store library, whose Android native library cannot load on the
// JVM: thrown by copyToRealm when an object with the same primary key is already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
