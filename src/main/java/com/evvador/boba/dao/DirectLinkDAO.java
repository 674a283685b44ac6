/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvador.boba.dao;

public class DirectLinkDAO {
}
