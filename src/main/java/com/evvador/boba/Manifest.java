/*
 * Declares a final class holding an empty nested permission class.
 */
package com.evvador.boba;

public final class Manifest {
    public static final class permission {}
}
