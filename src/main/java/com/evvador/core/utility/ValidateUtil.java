/*
 * Declares an empty class with no fields or methods.
 */
package com.evvador.core.utility;

public class ValidateUtil {
}
