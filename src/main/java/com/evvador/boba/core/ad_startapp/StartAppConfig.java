/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvador.boba.core.ad_startapp;

public class StartAppConfig{
}
