package io.realm;

// Accessors of DirectorItemModel fields: b/c/d set, f/g/h/i/j get id, name, image, itemType, uri.
public interface DirectorItemModelRealmProxyInterface {
    /**
     * Overloads differ only in argument type, so passing a bare null needs a cast.
     */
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
