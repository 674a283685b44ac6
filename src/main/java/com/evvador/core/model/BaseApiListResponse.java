/*
 * Gson envelope for list endpoints: a Data array of T, a Message, a TotalRecord count and several
 * status flags. The setters let a caller build or adjust a response locally. Missing boolean keys
 * read as false and a missing Type reads as 0.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BaseApiListResponse<T> {

  /**
   * Null when the JSON has no Data key. getData returns this same list object, so a caller's
   * changes show through.
   */
  @SerializedName("Data")
  private ArrayList<T> data;
  @SerializedName("Message")
  private String message;
  @SerializedName("Result")
  private boolean result;
  /**
   * Boxed, so a missing TotalRecord reads as null rather than 0.
   */
  @SerializedName("TotalRecord")
  private Integer totalRecord;
  @SerializedName("Type")
  private int type;
  @SerializedName("IsActive")
  private boolean isActive;
  @SerializedName("IsLimited")
  private boolean isLimited;
  @SerializedName("IsBlock")
  private boolean isBlock;
  @SerializedName("Success")
  private boolean success;
  @SerializedName("Cached")
  private boolean cached;

  public ArrayList<T> getData() {
    return data;
  }

  public String getMessage() {
    return message;
  }

  public Integer getTotalRecord() {
    return totalRecord;
  }

  public int getType() {
    return type;
  }

  public boolean isActive() {
    return isActive;
  }

  public boolean isLimited() {
    return isLimited;
  }

  /**
   * Result and Success come from separate keys and are read independently.
   */
  public boolean isResult() {
    return result;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setData(ArrayList<T> data) {
    this.data = data;
  }

  public void setResult(boolean result) {
    this.result = result;
  }

  public void setTotalRecord(Integer totalRecord) {
    this.totalRecord = totalRecord;
  }

  public void setType(int type) {
    this.type = type;
  }
}
