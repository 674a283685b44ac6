/*
 * Finds the device's Wi-Fi and Ethernet MAC addresses by trying ordered provider lists and keeping
 * the first non-blank answer, uppercased. For Wi-Fi it asks WifiManager first, then the wlan0
 * interface. For Ethernet it asks the eth0 interface first, then the sysfs address file.
 * CommonUtil.getClientId joins the two results.
 */
package com.evvador.core.utility;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class ConnectionUtil {
    public interface WifiMAC { public String getMac(Context context); }
    public interface LanMAC { public String getMac(); }

    public final static WifiMAC wlanMacProvider = new WifiMAC() {
        @Override
        public String getMac(Context context) { return CommonUtil.getMacAddress("wlan0"); }
    };

    public final static WifiMAC wifiManagerMacProvider = new WifiMAC() {
        @Override
        public String getMac(Context context) {
            // A null context yields null, which getWifiMacAddress treats as blank and skips.
            if (context==null) return null;
            String macAddress = null;
            WifiManager wifiman = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiman!=null) {
                WifiInfo wifiInfo = wifiman.getConnectionInfo();
                if (wifiInfo!=null) {
                    macAddress = wifiInfo.getMacAddress();
                    // This fixed value is blanked, so the loop in getWifiMacAddress moves on to
                    // the wlan0 provider.
                    if ("02:00:00:00:00:00".equalsIgnoreCase(macAddress)) macAddress = "";
                }
            }
            return macAddress;
        }
    };

    public final static LanMAC ethMacProvider = new LanMAC() {
        @Override
        public String getMac() { return CommonUtil.getMacAddress("eth0"); }
    };

    public final static LanMAC ethFileMacProvider = new LanMAC() {
        @Override
        public String getMac() {
            // Keeps the first 17 characters, the length of a colon-separated six-byte MAC, which
            // also drops a trailing newline; a missing or shorter file throws and yields null.
            try { return FileUtil.readFileText("/sys/class/net/eth0/address").toUpperCase().substring(0, 17); }
            catch (Exception ex) { return null; }
        }
    };

    public static final WifiMAC[] wifiMacProviders = {
            wifiManagerMacProvider,
            wlanMacProvider
    };

    public static final LanMAC[] lanMacProviders = {
            ethMacProvider,
            ethFileMacProvider
    };

    /**
     * Providers are tried in array order, and when every one is blank the result is "", never
     * null.
     */
    public static String getWifiMacAddress(Context context) {
        String macAddress;
        for (int macProviderIndex = 0; macProviderIndex < wifiMacProviders.length; macProviderIndex++) {
            macAddress = wifiMacProviders[macProviderIndex].getMac(context);
            if (!StringUtil.isNullOrBlankText(macAddress)) return macAddress.toUpperCase();
        }
        return "";
    }

    public static String getLanMacAddress() {
        String macAddress;
        for (int macProviderIndex = 0; macProviderIndex < lanMacProviders.length; macProviderIndex++) {
            macAddress = lanMacProviders[macProviderIndex].getMac();
            if (!StringUtil.isNullOrBlankText(macAddress)) return macAddress.toUpperCase();
        }
        return "";
    }
}
