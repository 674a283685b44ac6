/*
 * Declares the get and set pairs for id, content and time, which CacheDataRealmProxy implements.
 */
package io.realm;

public interface CacheDataRealmProxyInterface {

  String realmGet$id();

  void realmSet$id(String value);

  String realmGet$content();

  void realmSet$content(String value);

  long realmGet$time();

  void realmSet$time(long value);
}
