/*
 * Hosts SearchFragment and routes clicked results by item type, as the other screens do. Unlike
 * them, it uses the support fragment manager. setupFragment stores the fragment in searchFragment,
 * and the key and search handlers read it to decide what to do. While the field is still null,
 * those handlers fall back to defaults. Whether results are shown decides how D-pad left and the
 * search key behave.
 */
package com.evvador.boba.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.google.gson.Gson;
import com.evvador.boba.R;
import com.evvador.boba.core.activity.WebViewActivity;
import com.evvador.boba.core.activity.YoutubeActivity;
import com.evvador.boba.core.remotemodel.ArticleItem;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.VideoClipItem;
import com.evvador.boba.fragment.ListRowFragment;
import com.evvador.boba.fragment.SearchFragment;
import com.evvador.core.activity.BaseActivity;

public class SearchActivity extends BaseActivity implements ListRowFragment.OnItemClickedListener {
    //region Class Members
    public SearchFragment searchFragment;
    //endregion

    //region Static Methods
    public static Intent createIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }
    //endregion

    //region Abstract Methods & Inherit Methods
    @Override
    public boolean isHomeUpEnabled() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public int getLogoResId() {
        return R.drawable.boba_logo;
    }

    @Override
    public boolean isSearchEnabled() {
        return false;
    }

    @Override
    public boolean isMenuEnabled() {
        return false;
    }

    @Override
    public void setupFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A new fragment is created on every call, and the field always points to the latest one
        // for the key handlers.
        searchFragment = new SearchFragment();
        fragmentTransaction.replace(R.id.container, searchFragment, SearchFragment.TAG);
        // commitAllowingStateLoss lets the replace happen even after state was saved, at the risk
        // of losing it on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        Gson gson = new Gson();
        // Type 0 opens details with "_preData" JSON, 12 opens YouTube with "VIDEO_ID", 7 opens the
        // web view with the article id under "ID", and other types do nothing.
        switch (((BaseRemoteItem)item).getItemType()) {
            case 0:
                MovieItem obj =(MovieItem)item;
                Intent intent = new Intent(this, DetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("_preData", gson.toJson(obj));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 12:
                VideoClipItem videoObj = (VideoClipItem)item;
                Intent youtubeIntent = new Intent(this, YoutubeActivity.class);
                Bundle youtubeBundle = new Bundle();
                youtubeBundle.putString("VIDEO_ID", videoObj.getUrl());
                youtubeIntent.putExtras(youtubeBundle);
                startActivity(youtubeIntent);
                break;
            case 7:
                Intent wvIntent = new Intent(this, WebViewActivity.class);
                ArticleItem articleObj = (ArticleItem)item;
                Bundle wvBundle = new Bundle();
                wvBundle.putInt("ID", articleObj.getArticleId());
                wvIntent.putExtras(wvBundle);
                startActivity(wvIntent);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before setupFragment has run, every key goes straight to default handling.
        if (searchFragment == null) {
            return super.onKeyDown(keyCode, event);
        }

        // D-pad left while no results are shown moves focus to the search bar. The key still goes
        // on to default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && !searchFragment.hasResults()) {
            searchFragment.focusSearchBar();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSearchRequested() {
        if (searchFragment == null) {
            // With no fragment yet, the request is still reported as handled, so nothing else
            // reacts to it.
            return true;
        }

        // The search key while results are shown starts a fresh SearchActivity; otherwise it
        // starts recognition.
        if (searchFragment.hasResults()) {
            startActivity(new Intent(this, SearchActivity.class));
        } else {
            searchFragment.startRecognition();
        }

        // Every path reports the search request as consumed.
        return true;
    }

    @Override
    public String getVersionName() {
        return getString(R.string.app_version_name);
    }
    //endregion
}
