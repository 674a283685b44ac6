/*
 * Holds no fields or methods; the class is empty.
 */
package com.evvador.boba.ad_startapp;

public class StartAppConfig {
}
