package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

/**
 * BaseRequest plus the registration fields Name, Email, Password, Phone and Address. Name,
 * Password and Phone have setters of their own, and Email is filled through the overridden
 * setExtra.
 */
public class RegisterRequest extends BaseRequest {

  @SerializedName("Name")
  private String name;
  @SerializedName("Email")
  private String email;
  @SerializedName("Password")
  private String password;
  @SerializedName("Phone")
  private String phone;
  @SerializedName("Address")
  private String address;

  public void setName(String name) {
    this.name = name;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  /**
   * Overrides setExtra so the value passed in becomes Email, and this call leaves the inherited E
   * field unset.
   */
  @Override
  public void setExtra(String email) {
    this.email = email;
  }
}
