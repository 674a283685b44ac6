// Stand-in for the io.realm object-store library, whose Android native library cannot load on the
// JVM: the marker interface of the classes the store keeps.
package io.realm;

public interface RealmModel {
}
