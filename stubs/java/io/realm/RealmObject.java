// Stand-in for the io.realm object-store library, whose Android native library cannot load on the
// JVM: base class of the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The Realm that returned this copy; null for an object the program created itself. */
    transient Realm realm;

    /** Removes the stored object this copy was read from. Needs a write transaction. */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.delete(this);
        // Realm then makes a deleted object invalid, so any later read or write throws
        // IllegalStateException; here only a repeat call throws.
        realm = null;
    }
}
