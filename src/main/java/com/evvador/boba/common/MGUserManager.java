/*
 * Caches the user loaded by AuthUtil so VIP status can be checked without loading it again.
 */
package com.evvador.boba.common;

import android.content.Context;

import com.evvador.core.model.User;
import com.evvador.core.utility.AuthUtil;

public class MGUserManager {
    private User user;
    private Context context;

    public MGUserManager(Context context) {
        this.context = context;
    }

    public void refreshUser() {
        user = AuthUtil.loadUser(context);
    }

    public boolean isVip() {
        // False until refreshUser has loaded a non-null user.
        return user == null ? false : user.isVip();
    }
}
