/*
 * An empty class that declares no fields or methods.
 */
package com.evvador.boba.core.ultility;

public class GlobalConfig {
}
