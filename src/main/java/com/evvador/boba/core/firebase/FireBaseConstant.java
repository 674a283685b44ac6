/*
 * Empty class with no members.
 */
package com.evvador.boba.core.firebase;

public class FireBaseConstant {
}
