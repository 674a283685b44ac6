/*
 * Checks whether a string parses as a Java int.
 */
package com.evvador.boba.core.ultility;

public final class NumberUtil {
    /**
     * True only for values parseInt accepts: "-12" passes, while "1.5", an out-of-range number or
     * null fail.
     */
    public static boolean isNumeric(String str)
    {
        try
        {
            int d = Integer.parseInt(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
}
