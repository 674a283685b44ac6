/*
 * Shows search results by placing a new SearchFragment into the search container. It supplies the
 * layout, container, version string and logo that the base activity asks for.
 */
package com.evvador.boba.ui.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.evvador.boba.R;
import com.evvador.boba.ui.fragment.SearchFragment;

/**
 * Activity for displaying the search result.
 */
public class SearchActivity extends BobaBaseActivity
{
	/**
	 * Uses the same R.id.search_container that getContainerResId returns, and tags the fragment
	 * "SearchFragment".
	 */
	@Override
	protected void showMainFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // replace removes any fragment already in the container, so each call leaves exactly one
        // fresh SearchFragment there.
        fragmentTransaction.replace(R.id.search_container,
                new SearchFragment(), "SearchFragment");
        fragmentTransaction.commit();
	}

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search;
    }

    @Override
    protected int getContainerResId() {
        return R.id.search_container;
    }

    @Override
    protected String getAppVersion() {
        return getString(R.string.app_version);
    }

    @Override
    protected int getLogoResId() {
        return R.drawable.imovies_v3_1;
    }
}
