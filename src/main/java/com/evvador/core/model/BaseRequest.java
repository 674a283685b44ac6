/*
 * Common fields that Gson writes into every request: app id, PT, T, paging, device descriptors,
 * app version, API level and E. Subclasses add their own fields. The fields are public and also
 * have setters.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class BaseRequest {

  // Common information
  @SerializedName("AppId")
  public String appId;
  @SerializedName("PT")
  public String platformType;
  @SerializedName("T")
  public String type;

  // Paging
  @SerializedName("PageIndex")
  public Integer pageIndex;
  @SerializedName("PageSize")
  public Integer pageSize;

  @SerializedName("DeviceCode")
  public String deviceCode;
  @SerializedName("DeviceId")
  public String deviceId;
  @SerializedName("DeviceMac")
  public String deviceMac;
  @SerializedName("DeviceModel")
  public String deviceModel;
  @SerializedName("DeviceIP")
  public String deviceIp;
  /**
   * Boxed like the paging fields, so an unset version stays null.
   */
  @SerializedName("AppVersion")
  public Integer appVersion;
  @SerializedName("ApiLevel")
  public Integer apiLevel;

  // Extra information
  @SerializedName("E")
  public String extra;

  public Integer getPageIndex() {
    return pageIndex;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setApiLevel(Integer apiLevel) {
    this.apiLevel = apiLevel;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setAppVersion(Integer appVersion) {
    this.appVersion = appVersion;
  }

  public void setDeviceCode(String deviceCode) {
    this.deviceCode = deviceCode;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public void setDeviceIp(String deviceIp) {
    this.deviceIp = deviceIp;
  }

  public void setDeviceMac(String deviceMac) {
    this.deviceMac = deviceMac;
  }

  public void setDeviceModel(String deviceModel) {
    this.deviceModel = deviceModel;
  }

  /**
   * LoginRequest and RegisterRequest override this to store an email, so on those requests it
   * leaves E unset.
   */
  public void setExtra(String extra) {
    this.extra = extra;
  }

  public void setPageIndex(Integer pageIndex) {
    this.pageIndex = pageIndex;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }
}
