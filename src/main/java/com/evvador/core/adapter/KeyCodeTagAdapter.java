/*
 * Supplies a two-page pager where position 0 builds a fresh ChargeCoinFragment and position 1 a
 * fresh BuyPackageFragment, each titled in Vietnamese as a numbered step.
 */
package com.evvador.core.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.legacy.app.FragmentPagerAdapter;

import com.evvador.core.fragment.keycode.BuyPackageFragment;
import com.evvador.core.fragment.keycode.ChargeCoinFragment;

public class KeyCodeTagAdapter extends FragmentPagerAdapter {

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ChargeCoinFragment();
            case 1:
                return new BuyPackageFragment();
        }
        // Positions outside 0 and 1 yield null, and getCount returning 2 keeps the pager from
        // asking for them.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "BƯỚC 1 - NẠP XU";
            case 1:
                return "BƯỚC 2 - MUA GÓI VIP";
        }
        return "";
    }

    /**
     * Protected, so only subclasses or classes in the same package can create this adapter.
     */
    protected KeyCodeTagAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
