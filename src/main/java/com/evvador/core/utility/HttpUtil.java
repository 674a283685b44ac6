/*
 * Declares only a public TAG constant holding the class's canonical name.
 */
package com.evvador.core.utility;

public class HttpUtil {

    public static final String TAG = HttpUtil.class.getCanonicalName();

}
