/*
 * Gson-mapped holder for a limit flag and an unlock pass string, read from and written to JSON
 * under the keys "IsLimited" and "UnLockPass"; it has plain getters and setters and no checks.
 */
package com.evvador.boba.core.data;

import com.google.gson.annotations.SerializedName;

public class ConfigChildrenData {
    @SerializedName("IsLimited")
    private boolean isLimited;

    @SerializedName("UnLockPass")
    private String unLockPass;

    public String getUnLockPass() {
        return unLockPass;
    }

    public boolean isLimited() {
        return isLimited;
    }

    public void setLimited(boolean limited) {
        isLimited = limited;
    }

    public void setUnLockPass(String unLockPass) {
        this.unLockPass = unLockPass;
    }
}
