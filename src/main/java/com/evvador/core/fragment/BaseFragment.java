/*
 * Requires each subclass fragment to answer back presses through handleBackPressed.
 */
package com.evvador.core.fragment;

import android.app.Fragment;

public abstract class BaseFragment extends Fragment {

    public abstract boolean handleBackPressed();
}
