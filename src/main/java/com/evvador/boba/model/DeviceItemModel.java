/*
 * Describes one device by MAC address, name, IP and a long time value, mapped to PascalCase JSON
 * keys; it travels as the payload of the device command envelope.
 */
package com.evvador.boba.model;

import com.google.gson.annotations.SerializedName;

public class DeviceItemModel {
    @SerializedName(value="DeviceMac")
    private String deviceMac;

    @SerializedName(value="DeviceName")
    private String deviceName;

    @SerializedName(value="DeviceIp")
    private String deviceIp;

    /**
     * Primitive, so it reads 0 rather than null when the JSON omits Time.
     */
    @SerializedName(value="Time")
    private long time;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
