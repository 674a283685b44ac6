/*
 * BaseRequest plus the chosen PackageId. Because the field is a primitive int, it is sent as 0 if
 * never set.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class BuyPackageRequest extends BaseRequest {

  @SerializedName("PackageId")
  private int packageId;

  public void setPackageId(int packageId) {
    this.packageId = packageId;
  }
}
