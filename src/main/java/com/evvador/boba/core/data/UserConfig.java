/*
 * Gson-mapped user setting holding a flag for using the user's own account and the account itself,
 * which is nested as a JSON object of ServerAccountData under "FShareAccount".
 */
package com.evvador.boba.core.data;

import com.google.gson.annotations.SerializedName;

public class UserConfig {
    @SerializedName("UseMyAccount")
    private boolean useMyAccount;

    @SerializedName("FShareAccount")
    private ServerAccountData fShareAccount;

    public ServerAccountData getFShareAccount() {
        return fShareAccount;
    }

    public boolean isUseMyAccount() {
        return useMyAccount;
    }

    public void setFShareAccount(ServerAccountData FShareAccount) {
        fShareAccount = FShareAccount;
    }

    public void setUseMyAccount(boolean useMyAccount) {
        this.useMyAccount = useMyAccount;
    }
}
