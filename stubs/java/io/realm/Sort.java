// Stand-in for the io.realm object-store library, whose Android native library cannot load on the
// JVM: the order RealmQuery.sort takes.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
