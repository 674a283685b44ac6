/*
 * Plain class whose methods accept an account model and a string-to-string cookie map; both return
 * nothing.
 */
package com.evvador.boba.core.model;

import com.evvador.boba.core.remotemodel.ServerAccountModel;

import java.util.HashMap;

public class ServerAccountCookieCache {
    public ServerAccountCookieCache() {
    }

    public void saveAccount(ServerAccountModel model) {
    }

    public void saveCookies(HashMap<String, String> cookies) {
    }
}
