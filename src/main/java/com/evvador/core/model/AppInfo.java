/*
 * Gson model of app settings: background image references, app URL and an integer Version. It
 * declares no accessors.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class AppInfo {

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

}
