/*
 * Handles URIs with scheme bobatv and host director. It reads the directorId query parameter and
 * asks UriAction to open the director screen with it, returning false when the id is null or
 * blank. The uriAction field must be set first, as UriAction's constructor does.
 */
package com.evvador.boba.uri;

import android.net.Uri;

import com.evvador.core.utility.StringUtil;

public class DirectorUriActionListener implements UriAction.UriActionListener {
    public UriAction uriAction;

    @Override
    public boolean matches(String uriString) {
        return uriAction.hasScheme(uriString, "bobatv")
                && uriAction.hasHost(uriString, UriConstant.HostUri.DIRECTOR.getValue());
    }

    @Override
    public boolean handle(String uriString) {
        Uri parsedUri = Uri.parse(uriString);
        String id = parsedUri.getQueryParameter(UriConstant.ParamsUri.DIRECTOR_ID.getValue());
        if(!StringUtil.isNullOrBlankText(id)){
            return uriAction.invokeExtension(UriConstant.ScreenMethod.OPEN_DIRECTOR_SCREEN.getValue(), id);
        }
        else{
            return false;
        }
    }
}
