/*
 * Declares the public class IOClass, which has no fields or methods.
 */
package com.evvador.boba.player.subtitle;

public class IOClass {

}
