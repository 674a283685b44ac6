/*
 * Gson envelope with a Type string and a generic Data payload; only the payload has a getter.
 */
package com.evvador.core.message;

import com.google.gson.annotations.SerializedName;

public class BaseFireBaseMessage<T> {

  @SerializedName("Type")
  private String type;
  @SerializedName("Data")
  private T data;

  public T getData() {
    return data;
  }
}
