/*
 * Getter and setter through which Realm reads and writes the string.
 */
package io.realm;

/**
 * Field accessors of RealmString's single value.
 */
public interface RealmStringRealmProxyInterface {

    String realmGet$value();

    void realmSet$value(String value);
}
