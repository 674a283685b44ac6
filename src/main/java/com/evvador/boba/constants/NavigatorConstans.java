/*
 * Declares an empty class with no fields or methods.
 */
package com.evvador.boba.constants;

public class NavigatorConstans {
}
