/*
 * Stamps the device-identifying fields shared by every API request, and wraps shared-preference
 * storage and an in-memory cache. The fill methods create a request when given null, then set the
 * MAC-based client id, package name, model, Android id, a fixed app version, SDK level and IPv4
 * address. The WithUser variants then add the stored user's email and device code from AuthUtil.
 * Each stored value gets its own preferences file, named with the package prefix.
 */
package com.evvador.core.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.evvador.core.model.BaseCacheModel;
import com.evvador.core.model.BaseIdRequest;
import com.evvador.core.model.BaseRequest;
import com.evvador.core.remotemodel.LoginInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class CommonUtil {
    /**
     * Process-wide map from key to a JSON-serialized BaseCacheModel; the expiry lives inside the
     * value, and the map itself never drops entries.
     */
    public static HashMap<String, String> memoryCache = new HashMap<>();

    /**
     * Sets the same fields as fillBaseRequest, but on a typed-id request; a null argument yields a
     * fresh BaseIdRequest, and otherwise the given object is changed and returned.
     */
    public static <T> BaseIdRequest<T> fillBaseIdRequest(Context context, BaseIdRequest<T> request) {
        if (request == null)
            request = new BaseIdRequest<>();
        request.setDeviceMac(getClientId(context));
        request.setAppId(context.getPackageName());
        request.setDeviceModel(Build.MODEL);
        request.setDeviceId(getAndroidId(context));
        // The app version is the constant 166 here and in both sibling fill methods, not read from
        // the package, so the three must be kept in step.
        request.setAppVersion(166);
        request.setApiLevel(android.os.Build.VERSION.SDK_INT);
        // Gives the first non-loopback IPv4 address, or "" when there is none or the lookup fails.
        request.setDeviceIp(getIpAddress(true));
        return request;
    }

    public static BaseRequest fillBaseRequest(Context context, BaseRequest request) {
        if (request == null)
            request = new BaseRequest();
        request.setDeviceMac(getClientId(context));
        request.setAppId(context.getPackageName());
        request.setDeviceModel(Build.MODEL);
        request.setDeviceId(getAndroidId(context));
        request.setAppVersion(166);
        request.setApiLevel(android.os.Build.VERSION.SDK_INT);
        request.setDeviceIp(getIpAddress(true));
        return request;
    }

    /**
     * For BaseRequest subclasses: a null request is created through tClass's accessible no-arg
     * constructor, and null is returned if that fails, so callers must null-check the result.
     */
    public static <T extends BaseRequest> T fillRequestOfClass(Context context, T request, Class<T> tClass) {
        if (request == null) {
            try {
                request = tClass.newInstance();
            } catch (InstantiationException ex) {
                return null;
            } catch (IllegalAccessException ex) {
                return null;
            }
        }
        request.setDeviceMac(getClientId(context));
        request.setAppId(context.getPackageName());
        request.setDeviceModel(Build.MODEL);
        request.setDeviceId(getAndroidId(context));
        request.setAppVersion(166);
        request.setApiLevel(android.os.Build.VERSION.SDK_INT);
        request.setDeviceIp(getIpAddress(true));
        return request;
    }


    /**
     * Fills the device fields, then adds the user: Extra gets the email only when it is non-blank,
     * DeviceCode is copied even if null, and the id is set last. With no stored login, only the
     * device fields and the id are set.
     */
    public static <T> BaseIdRequest<T> fillIdRequestWithUser(Context context, BaseIdRequest<T> request, T id) {
        LoginInfo loginInfo = AuthUtil.getLoginInfo(context);
        request = fillBaseIdRequest(context, request);
        if (loginInfo != null) {
            if (!StringUtil.isBlank(loginInfo.getUserEmail()))
                request.setExtra(loginInfo.getUserEmail());
            request.setDeviceCode(loginInfo.getDeviceCode());
        }
        request.setId(id);
        return request;
    }

    public static BaseRequest fillRequestWithUser(Context context, BaseRequest request) {
        LoginInfo loginInfo = AuthUtil.getLoginInfo(context);
        request = fillBaseRequest(context, request);
        if (loginInfo != null) {
            if (!StringUtil.isBlank(loginInfo.getUserEmail()))
                request.setExtra(loginInfo.getUserEmail());
            request.setDeviceCode(loginInfo.getDeviceCode());
        }
        return request;
    }

    public static <T extends BaseRequest> T fillRequestOfClassWithUser(Context context, T request, Class<T> tClass) {
        LoginInfo loginInfo = AuthUtil.getLoginInfo(context);
        request = fillRequestOfClass(context, request, tClass);
        // The request check covers a failed reflective creation, in which case null comes back
        // without user fields.
        if (loginInfo != null && request != null) {
            if (!StringUtil.isBlank(loginInfo.getUserEmail()))
                request.setExtra(loginInfo.getUserEmail());
            request.setDeviceCode(loginInfo.getDeviceCode());
        }
        return request;
    }

    public static String getAndroidId(Context context){
        return  Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Joins the Wi-Fi and LAN MACs with an underscore, each uppercased or "" when unavailable, so
     * a device without Ethernet yields its Wi-Fi MAC followed by a lone underscore.
     */
    public static String getClientId(Context context) {
        return ConnectionUtil.getWifiMacAddress(context) + "_" + ConnectionUtil.getLanMacAddress();
    }

    /**
     * Walks the interfaces in enumeration order and returns the first non-loopback address of the
     * requested family; any exception is printed and the result falls back to "".
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress().toUpperCase();
                        boolean isIPv4 = addr instanceof Inet4Address;
                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop IPv6 zone suffix
                                return delim < 0 ? sAddr : sAddr.substring(0, delim);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String getPrefixedKey(Context context, String key) {
        return context.getPackageName() + "_" + key;
    }

    /**
     * Formats the hardware address of the interface named interfaceName, matched
     * case-insensitively, as colon-separated uppercase hex pairs; a null name takes the first
     * enumerated interface.
     */
    public static String getMacAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // A matched interface without a hardware address ends the search with "" instead
                // of trying later interfaces.
                if (mac==null) return "";
                StringBuilder buf = new StringBuilder();
                for (int idx=0; idx<mac.length; idx++)
                    buf.append(String.format("%02X:", mac[idx]));
                // Removes the trailing colon the loop leaves: six bytes produce 18 characters, and
                // the deletion leaves 17.
                if (buf.length()>0) buf.deleteCharAt(buf.length()-1);
                return buf.toString();
            }
        } catch (Exception ex) { }
        return "";
    }

    /**
     * Each key has its own preferences file, named by the prefixed key, with the value stored
     * under that same name; a missing value reads as "".
     */
    public static String getStoredValue(Context context, String key) {
        key = getPrefixedKey(context, key);
        SharedPreferences storedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return storedPreferences.getString(key, "");
    }

    /**
     * Returns a value from min to max inclusive; for example (3, 5) draws nextInt(3) and adds 3.
     * If max is below min, the bound is not positive and nextInt throws.
     */
    public static int randomInt(int min, int max) {
        Random range = new Random();
        return range.nextInt((max - min) + 1) + min;
    }

    /**
     * Stores the value as Gson JSON inside a BaseCacheModel, which is itself serialized into
     * memoryCache; 0 seconds sets no expiry, and a repeated key replaces the earlier entry.
     */
    public static <T> void putMemoryCache(String key, T value, int _cacheExpirationSeconds) {
        BaseCacheModel baseCacheModel = new BaseCacheModel();
        Gson gson = new Gson();
        baseCacheModel.setCacheKey(key);
        baseCacheModel.setValue(gson.toJson(value));
        if (_cacheExpirationSeconds != 0)
            baseCacheModel.setExpiry(DateUtil.addSeconds(new Date(), _cacheExpirationSeconds));
        String data = gson.toJson(baseCacheModel);
        memoryCache.put(key, data);
    }

    public static void putStoredValue(Context context, String key, String value) {
        key = getPrefixedKey(context, key);
        SharedPreferences prefs = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after already sees the new value.
        editor.apply();
    }
}
