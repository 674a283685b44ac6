/*
 * Empty base class; FShareData extends it without adding members.
 */
package com.evvador.boba.data;

public class ServerData {
}
