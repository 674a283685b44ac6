package io.realm;

/**
 * Accessors that the proxy overrides. The copy helpers also cast plain VideoClipItemModel
 * instances to this interface.
 */
public interface VideoClipItemModelRealmProxyInterface {

  public Integer getId();

  public void setId(Integer value);

  public String getName();

  public void setName(String value);

  public String getUrl();

  public void setUrl(String value);

  public Integer getItemType();

  public void setItemType(Integer value);

  public String getUri();

  public void setUri(String value);

}
