/*
 * Empty class in the player package; it declares no fields or methods.
 */
package com.evvador.boba.core.player;

public class PlayerConstant {
}
