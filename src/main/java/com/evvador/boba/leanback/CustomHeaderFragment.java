/*
 * Concrete subclass of CustomBaseRowFragment that adds no fields or methods.
 */
package com.evvador.boba.leanback;

public class CustomHeaderFragment extends CustomBaseRowFragment
{
}
