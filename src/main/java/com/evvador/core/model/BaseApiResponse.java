/*
 * Gson envelope for a single object: Data of type T, a Message and status flags.
 * BuyPackageResponse, ChargeCoinResponse and CheckStatusResponse each fix T. A missing flag reads
 * as false.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class BaseApiResponse<T> {

  @SerializedName("Data")
  private T data;
  @SerializedName("Message")
  private String message;
  @SerializedName("Result")
  private boolean result;
  @SerializedName("Type")
  private int type;
  @SerializedName("IsActive")
  private boolean active;
  @SerializedName("IsLimited")
  private boolean limited;
  @SerializedName("IsBlock")
  private boolean block;
  @SerializedName("Success")
  private boolean success;

  /**
   * Null when the JSON has no Data key.
   */
  public T getData() {
    return data;
  }

  public String getMessage() {
    return message;
  }

  public boolean isActive() {
    return active;
  }

  public boolean isResult() {
    return result;
  }
}
