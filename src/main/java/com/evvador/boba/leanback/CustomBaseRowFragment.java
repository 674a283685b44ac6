/*
 * Abstract Fragment subclass that declares no members of its own.
 */
package com.evvador.boba.leanback;

import android.app.Fragment;

public abstract class CustomBaseRowFragment extends Fragment
{
}
