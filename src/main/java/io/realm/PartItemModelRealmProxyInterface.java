package io.realm;

import com.evvador.boba.core.model.LinkItemModel;

/**
 * Getter and setter pairs used by the copy helpers; g and b(Integer) both work on the column
 * looked up for id.
 */
public interface PartItemModelRealmProxyInterface {
    public Integer g();
    public void b(Integer value);
    public Integer h();
    public void c(Integer value);
    public String i();
    public void b(String value);
    public RealmList<LinkItemModel> j();
    public void a(RealmList<LinkItemModel> value);
    public Integer k();
    public void d(Integer value);
    public String l();
    public void c(String value);
}
