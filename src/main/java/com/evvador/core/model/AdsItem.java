/*
 * Gson model of one ad, holding image, size, Id, target URL and Type.
 */
package com.evvador.core.model;

import com.google.gson.annotations.SerializedName;

public class AdsItem {

  @SerializedName("Image")
  private String image;

  @SerializedName("ImageHeight")
  private Integer imageHeight;

  @SerializedName("Id")
  private Integer id;

  @SerializedName("TargetUrl")
  private String targetUrl;

  @SerializedName("Type")
  private Integer type;

  /**
   * Width maps to a String while ImageHeight maps to an Integer, so a caller must parse the width
   * before doing arithmetic with it.
   */
  @SerializedName("ImageWidth")
  private String imageWidth;

  /**
   * Boxed, so it is null when the JSON omits Id, which makes AdsComparator throw.
   */
  public Integer getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public Integer getImageHeight() {
    return imageHeight;
  }

  public String getImageWidth() {
    return imageWidth;
  }

  public String getTargetUrl() {
    return targetUrl;
  }
}
