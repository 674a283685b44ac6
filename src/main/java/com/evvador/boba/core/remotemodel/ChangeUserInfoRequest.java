/*
 * A request carrying the Name, Phone and Address keys alongside whatever BaseRequest serializes.
 */
package com.evvador.boba.core.remotemodel;

import com.google.gson.annotations.SerializedName;
import com.evvador.core.model.BaseRequest;

public class ChangeUserInfoRequest extends BaseRequest {
    @SerializedName("Name")
    private String userName;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("Address")
    private String address;
}
