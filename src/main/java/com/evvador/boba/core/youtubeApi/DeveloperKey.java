/*
 * Declares an empty public class; it has no fields or methods of its own.
 */
package com.evvador.boba.core.youtubeApi;

public class DeveloperKey {
}
