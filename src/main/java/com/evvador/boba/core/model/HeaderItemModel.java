/*
 * Realm-stored header row, copied from a remote HeaderItem together with its nested parameter
 * list. It holds request-like data (URL, method, body, content type, timeout and parameters)
 * alongside display data such as title, position and count. Public getters delegate to
 * single-letter proxy-interface accessors, which Realm's generated proxy overrides for managed
 * objects. Only the no-argument and HeaderItem constructors exist, and there are no public
 * setters. Changes therefore go through the interface methods.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.boba.core.remotemodel.ParamItem;

import io.realm.HeaderItemModelRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

public class HeaderItemModel extends RealmObject implements HeaderItemModelRealmProxyInterface {
    /**
     * Primary key, also indexed for lookups: each stored header row needs a distinct headerId.
     */
    @PrimaryKey
    @Index
    private Integer headerId;
    private String title;
    private Integer position;
    private String paramKey;
    private String value;
    private String name;
    private Integer count;
    private String url;
    /**
     * Child rows stored as a Realm list. It stays null when the source item had no parameter list.
     */
    private RealmList<ParamItemModel> params;
    private String method;
    private String body;
    private Integer timeout;
    private String contentType;

    public HeaderItemModel() {
    }

    /**
     * Overloads route by argument type: a writes params, headerId (Integer) or title (String); b
     * writes position or paramKey; c writes count or value; d writes timeout or name; e writes
     * url, f method, g body and h contentType.
     */
    public HeaderItemModel(HeaderItem item) {
        a(item.getKey());
        a(item.getId());
        b(item.getSortOrder());
        b(item.getTitle());
        c(item.getLayoutType());
        d(item.getBadge());
        c(item.getTag());
        e(item.getExtra());
        // A null source list leaves params null, while an empty source list yields an empty
        // RealmList. Callers of getParams must handle both.
        if (item.getParams() != null) {
            // The list has to be assigned before the loop, because v() reads the field back and
            // would be null otherwise.
            a(new RealmList<ParamItemModel>());
            for (ParamItem i : item.getParams()) {
                // Each ParamItem is converted by the ParamItemModel constructor and appended in
                // source order.
                v().add(new ParamItemModel(i));
            }
        }
        f(item.getLabel());
        g(item.getDescription());
        d(item.getItemType());
        h(item.getItemName());
    }

    public String getTitle() {
        return o();
    }

    public Integer getTimeout() {
        return y();
    }

    public String getContentType() {
        return z();
    }

    public String getName() {
        return s();
    }

    public String getValue() {
        return r();
    }

    public Integer getHeaderId() {
        return n();
    }

    public String getParamKey() {
        return q();
    }

    public Integer getPosition() {
        return p();
    }

    public String getBody() {
        return x();
    }

    public String getMethod() {
        return w();
    }

    /**
     * Null when the source HeaderItem had no parameters.
     */
    public RealmList<ParamItemModel> getParams() {
        return v();
    }

    public Integer getCount() {
        return t();
    }

    public String getUrl() {
        return u();
    }

    /**
     * Takes a raw RealmList, so element types are not checked here; the HeaderItem constructor
     * only adds ParamItemModel entries.
     */
    @Override
    public void a(RealmList params) {
        this.params = params;
    }

    @Override
    public void a(Integer headerId) {
        this.headerId = headerId;
    }

    @Override
    public void a(String title) {
        this.title = title;
    }

    @Override
    public void b(Integer position) {
        this.position = position;
    }

    @Override
    public void b(String paramKey) {
        this.paramKey = paramKey;
    }

    @Override
    public void c(Integer count) {
        this.count = count;
    }

    @Override
    public void c(String value) {
        this.value = value;
    }

    @Override
    public void d(Integer timeout) {
        this.timeout = timeout;
    }

    @Override
    public void d(String name) {
        this.name = name;
    }

    @Override
    public void e(String url) {
        this.url = url;
    }

    @Override
    public void f(String method) {
        this.method = method;
    }

    @Override
    public void g(String body) {
        this.body = body;
    }

    @Override
    public void h(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public Integer n() {
        return headerId;
    }

    @Override
    public String o() {
        return title;
    }

    @Override
    public Integer p() {
        return position;
    }

    @Override
    public String q() {
        return paramKey;
    }

    @Override
    public String r() {
        return value;
    }

    @Override
    public String s() {
        return name;
    }

    @Override
    public Integer t() {
        return count;
    }

    @Override
    public String u() {
        return url;
    }

    @Override
    public RealmList v() {
        return params;
    }

    @Override
    public String w() {
        return method;
    }

    @Override
    public String x() {
        return body;
    }

    @Override
    public Integer y() {
        return timeout;
    }

    @Override
    public String z() {
        return contentType;
    }
}
