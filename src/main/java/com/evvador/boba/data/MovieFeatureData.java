package com.evvador.boba.data;

/**
 * Declares no members, so an instance holds no state.
 */
public class MovieFeatureData {
}
