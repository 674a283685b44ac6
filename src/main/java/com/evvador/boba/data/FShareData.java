/*
 * Empty subclass of the equally empty ServerData, adding no members.
 */
package com.evvador.boba.data;

public class FShareData extends ServerData {
}
