/*
 * Declares the getters and setters for the five GroupItemModel fields that the proxy overrides and
 * its copy helpers call.
 */
package io.realm;

public interface GroupItemModelRealmProxyInterface {
    public Integer f();
    public void b(Integer value);
    public Integer g();
    public void c(Integer value);
    public String h();
    public void b(String value);
    public Integer i();
    public void d(Integer value);
    public String j();
    public void c(String value);
}
