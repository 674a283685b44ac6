/*
 * Getter and setter methods for ActorItemModel's id, name, image, itemType and uri, implemented by
 * ActorItemModelRealmProxy.
 */
package io.realm;

public interface ActorItemModelRealmProxyInterface {
    public void b(Integer value);

    public void b(String value);

    public void c(Integer value);

    public void c(String value);

    public void d(String value);

    public Integer f();

    public String g();

    public String h();

    public Integer i();

    public String j();
}
