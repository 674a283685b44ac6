/*
 * Holds two package-visible flags, shown and enabled, both initialised to true.
 */
package com.evvador.boba.loader.data;

public class MovieFeatureResponse {
    boolean shown = true;
    boolean enabled = true;
}
