/*
 * Keeps two user settings, a flag for using the user's own account and a stored account record,
 * and converts them to and from org.json objects. The account is nested as a JSON string inside
 * the outer object, so reading parses twice and writing stringifies the account's own JSON.
 */
package com.evvador.boba.model;

import android.util.Log;

import com.evvador.boba.data.ServerAccountData;
import com.evvador.core.utility.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserConfig {
    private static final String TAG = UserConfig.class.getCanonicalName();

    private boolean myAccountEnabled;

    private ServerAccountData fshareAccount;

    public boolean getMyAccountEnabled() {
        return myAccountEnabled;
    }

    public void setMyAccountEnabled(boolean myAccountEnabled) {
        this.myAccountEnabled = myAccountEnabled;
    }

    public ServerAccountData getFshareAccount() {
        return fshareAccount;
    }

    public void setFshareAccount(ServerAccountData fshareAccount) {
        this.fshareAccount = fshareAccount;
    }

    /**
     * Empty constructor for building a config in code; fields start false and null.
     */
    public UserConfig() {

    }

    /**
     * A null argument leaves both fields at their defaults; a parse failure on the account is
     * logged and leaves it null while the flag still applies.
     */
    public UserConfig(JSONObject jsonObject) {
        if(jsonObject != null) {
            myAccountEnabled = JSONUtil.getJsonBooleanOrDefault(jsonObject,"usermyaccount",false);
            String fshare = JSONUtil.getJsonStringOrDefault(jsonObject,"fshareaccount","");
            try {
                fshareAccount = new ServerAccountData(new JSONObject(fshare));
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("usermyaccount", myAccountEnabled);
            // the account stays null when none was set or it failed to parse
            if (fshareAccount != null) {
                jsonObject.put("fshareaccount", fshareAccount.toJson().toString());
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }

        return jsonObject;
    }
}
