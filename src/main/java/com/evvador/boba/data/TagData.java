/*
 * Empty class, used as the element type of the movie detail tags list.
 */
package com.evvador.boba.data;

public class TagData {
}
