/*
 * BaseRequest plus one identifier of any type T, serialized under Id.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class BaseIdRequest<T> extends BaseRequest {

  @SerializedName("Id")
  private T id;

  public void setId(T id) {
    this.id = id;
  }
}
