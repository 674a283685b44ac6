/*
 * Declares setters for a cache key, an expiry Date and a string value; the class has no fields.
 */
package com.evvador.core.model;

import java.util.Date;

public class BaseCacheModel {

  public void setCacheKey(String cacheKey) {
  }

  public void setExpiry(Date date) {
  }

  public void setValue(String value) {
  }

}
