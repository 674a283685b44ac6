/*
 * Getter and setter pairs that the copy helpers use to move name and value.
 */
package io.realm;

public interface ParamItemModelRealmProxyInterface {
    public String getName();
    public void setName(String value);
    public String getValue();
    public void setValue(String value);
}
