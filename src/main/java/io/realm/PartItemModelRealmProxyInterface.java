package io.realm;

import com.evvador.boba.core.model.LinkItemModel;

/**
 * Getter and setter pairs used by the copy helpers; realmGet$partId and realmSet$partId both work
 * on the column looked up for id.
 */
public interface PartItemModelRealmProxyInterface {
    public Integer realmGet$partId();
    public void realmSet$partId(Integer value);
    public Integer realmGet$index();
    public void realmSet$index(Integer value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public RealmList<LinkItemModel> realmGet$links();
    public void realmSet$links(RealmList<LinkItemModel> value);
    public Integer realmGet$code();
    public void realmSet$code(Integer value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
