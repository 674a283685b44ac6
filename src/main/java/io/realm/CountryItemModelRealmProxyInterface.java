/*
 * Declares the five getters and five setters that the copy methods cast proxies and plain model
 * objects to.
 */
package io.realm;

public interface CountryItemModelRealmProxyInterface {
    public void b(Integer value);
    public void b(String value);
    public void c(Integer value);
    public void c(String value);
    public void d(Integer value);
    public Integer f();
    public Integer g();
    public String h();
    public Integer i();
    public String j();
}
