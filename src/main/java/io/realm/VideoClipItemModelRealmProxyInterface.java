/*
 * Declares getter and setter pairs for five fields: clipId and duration hold Integer values, and
 * title, url and thumbnail hold String values.
 */
package io.realm;

public interface VideoClipItemModelRealmProxyInterface {

  public Integer realmGet$clipId();

  public void realmSet$clipId(Integer value);

  public String realmGet$title();

  public void realmSet$title(String value);

  public String realmGet$url();

  public void realmSet$url(String value);

  public Integer realmGet$duration();

  public void realmSet$duration(Integer value);

  public String realmGet$thumbnail();

  public void realmSet$thumbnail(String value);

}
