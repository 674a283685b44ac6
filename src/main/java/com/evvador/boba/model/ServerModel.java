/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.evvador.boba.model;

public class ServerModel {
}
