/*
 * Gson model holding the AppInfo fields plus a server message, support URL and phone, DataVersion,
 * two boolean store flags and AltApk.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class ConfigData {

  @SerializedName("AppBackground")
  private String appBackground;
  @SerializedName("AppUrl")
  private String appUrl;
  @SerializedName("LoginBackground")
  private String loginBackground;
  @SerializedName("RegisterBackground")
  private String registerBackground;
  @SerializedName("Version")
  private int version;
  @SerializedName("ServerMessage")
  private String serverMessage;
  @SerializedName("SupportUrl")
  private String supportUrl;
  @SerializedName("SupportPhone")
  private String supportPhone;
  @SerializedName("DataVersion")
  private int dataVersion;
  /**
   * JSON keys are matched case-sensitively, so this key must arrive spelled exactly as GooglePLay.
   */
  @SerializedName("GooglePLay")
  private boolean googlePlay;
  @SerializedName("AltGooglePlay")
  private boolean altGooglePlay;
  @SerializedName("AltApk")
  private String altApk;
}
