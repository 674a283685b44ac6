/*
 * Declares only a public TAG constant holding the class's canonical name.
 */
package com.evvador.core.utility;

public class StorageUtil {

    public static final String TAG = StorageUtil.class.getCanonicalName();

}
