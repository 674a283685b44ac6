/*
 * Accessor contract for the id and position values that the proxy implements.
 */
package io.realm;

public interface PartWatchedCacheRealmProxyInterface {
    public long X();
    public Integer a();
    public void b(Integer value);
    public void g(long value);
}
