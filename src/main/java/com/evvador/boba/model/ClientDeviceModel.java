/*
 * Wraps a list of devices under the JSON key DeviceList, starting it empty so callers can add to
 * the returned live list directly.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClientDeviceModel {
    @SerializedName(value="DeviceList")
    private List<DeviceItemModel> deviceList;

    public ClientDeviceModel() {
        deviceList = new ArrayList<>();
    }

    public List<DeviceItemModel> getDeviceList() {
        return deviceList;
    }
}
