/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvador.boba.core.common;

public class SLIM_CONFIG {
}
