/*
 * Gson model of an account: profile fields, Coin and Gold balances as nullable Doubles, an int
 * CustomerType, and Token and PasswordToken strings. It declares no accessors.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class User {

  @SerializedName("Address")
  private String address;
  @SerializedName("Avatar")
  private String avatar;
  @SerializedName("Coin")
  private Double coin;
  @SerializedName("CustomerType")
  private int customerType;
  @SerializedName("DeviceCode")
  private String deviceCode;
  @SerializedName("Email")
  private String email;
  @SerializedName("Gold")
  private Double gold;
  @SerializedName("Name")
  private String name;
  @SerializedName("PasswordToken")
  private String passwordToken;
  @SerializedName("Phone")
  private String phone;
  @SerializedName("Token")
  private String token;
}
