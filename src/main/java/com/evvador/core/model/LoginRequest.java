/*
 * BaseRequest plus Email and Password for login.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest extends BaseRequest {

  @SerializedName("Email")
  private String email;
  @SerializedName("Password")
  private String password;

  public void setPassword(String password) {
    this.password = password;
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
