/*
 * Persists the signed-in user as Gson JSON in shared preferences under the __Auth key, through
 * CommonUtil's stored-value helpers. saveLoginInfo and clearLoginInfo read the stored object first
 * and change only email, id and type, so a device code stored earlier survives both of them;
 * storeLoginInfo overwrites the whole record.
 */
package com.evvador.core.utility;

import android.content.Context;

import com.google.gson.Gson;
import com.evvador.core.remotemodel.LoginInfo;

public class AuthUtil {
    public static void saveLoginInfo(Context context, LoginInfo loginInfo) {
        Gson gson = new Gson();
        LoginInfo currentInfo = getLoginInfo(context);
        if (currentInfo != null) {
            currentInfo.setUserEmail(loginInfo.getUserEmail());
            currentInfo.setUserId(loginInfo.getUserId());
            currentInfo.setUserType(loginInfo.getUserType());
            loginInfo = currentInfo;
        }
        CommonUtil.putStoredValue(context, "__Auth", gson.toJson(loginInfo));
    }

    public static LoginInfo getLoginInfo(Context context) {
        Gson gson = new Gson();
        // With nothing stored, getStoredValue returns "" and Gson maps empty input to null, so
        // this returns null before any login.
        return gson.fromJson(CommonUtil.getStoredValue(context, "__Auth"), LoginInfo.class);
    }

    public static boolean isLoggedIn(Context context) {
        LoginInfo loginInfo = getLoginInfo(context);
        // Counting as logged in needs both email and id to be non-blank; clearLoginInfo nulls
        // both, so a cleared record reads as logged out.
        return loginInfo != null && !StringUtil.isNullOrBlankText(loginInfo.getUserEmail()) && !StringUtil.isNullOrBlankText(loginInfo.getUserId());
    }

    public static void storeLoginInfo(Context context, LoginInfo loginInfo) {
        Gson gson = new Gson();
        CommonUtil.putStoredValue(context, "__Auth", gson.toJson(loginInfo));
    }

    public static void clearLoginInfo(Context context) {
        Gson gson = new Gson();
        LoginInfo currentLoginInfo = getLoginInfo(context);
        // When nothing is stored, nothing is written, so clearing before any login leaves the
        // preferences untouched.
        if (currentLoginInfo != null) {
            currentLoginInfo.setUserEmail(null);
            currentLoginInfo.setUserId(null);
            currentLoginInfo.setUserType(0);
            CommonUtil.putStoredValue(context, "__Auth", gson.toJson(currentLoginInfo));
        }
    }
}
