/*
 * Empty class in the subtitle package, with no fields or methods.
 */
package com.evvador.boba.core.player.subtitle;

public class IOClass {
}
