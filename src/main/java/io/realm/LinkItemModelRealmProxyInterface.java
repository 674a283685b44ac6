/*
 * Declares eleven setters and eleven getters over Boolean, Integer and String values. Overloads
 * such as a(Boolean), a(Integer) and a(String) are chosen by argument type, so a bare null
 * argument to a does not compile without a cast.
 */
package io.realm;

public interface LinkItemModelRealmProxyInterface {
    public void a(Boolean value);
    public void a(Integer value);
    public void a(String value);
    public void b(Integer value);
    public void b(String value);
    public void c(Integer value);
    public void c(String value);
    public void d(String value);
    public void e(String value);
    public void f(String value);
    public void g(String value);
    public Integer l();
    public String m();
    public String n();
    public String o();
    public String p();
    public String q();
    public Integer r();
    public String s();
    public Integer t();
    public String u();
    public Boolean v();
}
