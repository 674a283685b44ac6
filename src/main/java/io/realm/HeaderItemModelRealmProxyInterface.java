/*
 * Declares thirteen setters and thirteen getters over Integer, String and
 * RealmList<ParamItemModel> values. Several setters share one-letter names and differ only in
 * parameter type, so the argument's static type picks the method; a(5) and a("x") go to different
 * setters.
 */
package io.realm;

import com.evvador.boba.core.model.ParamItemModel;

public interface HeaderItemModelRealmProxyInterface {
    public void a(RealmList<ParamItemModel> value);
    public void a(Integer value);
    public void a(String value);
    public void b(Integer value);
    public void b(String value);
    public void c(Integer value);
    public void c(String value);
    public void d(Integer value);
    public void d(String value);
    public void e(String value);
    public void f(String value);
    public void g(String value);
    public void h(String value);
    public Integer n();
    public String o();
    public Integer p();
    public String q();
    public String r();
    public String s();
    public Integer t();
    public String u();
    public RealmList<ParamItemModel> v();
    public String w();
    public String x();
    public Integer y();
    public String z();
}
