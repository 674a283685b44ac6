/*
 * Shows the details screen for one movie, carried between screens as a Gson-serialized MovieItem
 * under the "_preData" extra. onContentReady passes the launching intent through onNewIntent,
 * which parses that JSON into movieItem. setupFragment builds a DetailsFragment from movieItem, or
 * from an empty item if nothing was parsed. Clicks on rows inside the screen are routed by item
 * type to another details screen, a YouTube player or a web view. Back resets the fragment's views
 * before default back handling runs.
 */
package com.evvador.boba.activity;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.evvador.boba.fragment.DetailsFragment;
import com.evvador.boba.fragment.ListRowFragment;
import com.evvador.core.activity.BaseActivity;
import com.evvador.core.utility.StringUtil;

public class DetailsActivity extends BaseActivity implements ListRowFragment.OnItemClickedListener {
    //region Class Members
    public MovieItem movieItem;
    //endregion

    //region Static Methods
    public static Intent createIntent(Context context, int movieId) {
        // Passes null data so createIntentWithData builds a stub item that carries only the id.
        return createIntentWithData(context, movieId, null);
    }

    public static Intent createIntentWithData(Context context, int movieId, String data) {
        Intent intent = new Intent(context, DetailsActivity.class);
        // With blank or null data, a MovieItem with only its id set is serialized instead, so the
        // receiver always finds JSON under "_preData". For example, movieId 42 yields the JSON of
        // a fresh item whose id is 42.
        if (StringUtil.isBlank(data)) {
            Gson gson = new Gson();
            MovieItem clickedMovie = new MovieItem();
            clickedMovie.setId(movieId);
            data = gson.toJson(clickedMovie);
        }
        intent.putExtra("_preData", data);
        return intent;
    }
    //endregion

    //region Abstract Methods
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
        // Skips the transaction once the activity is destroyed, so the fragment manager of a dead
        // activity is never touched.
        if (isDestroyed()) {
            return;
        }

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Falls back to an empty item so DetailsFragment.newInstance never gets null when no
        // "_preData" has been parsed yet.
        if (movieItem == null) {
            movieItem = new MovieItem();
        }
        fragmentTransaction.replace(getContainerId(), DetailsFragment.newInstance(movieItem), DetailsFragment.TAG);
        // commitAllowingStateLoss lets the replace go through even after state was saved; the
        // transaction may then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean isHomeUpEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Uses the same tag that setupFragment gives the fragment, so this finds the one it
        // placed.
        DetailsFragment detailsFragment = (DetailsFragment) getFragmentManager().findFragmentByTag(DetailsFragment.TAG);
        if (detailsFragment != null) {
            detailsFragment.resetViews();
        }
        super.onBackPressed();
    }
    //endregion

    //region OnItemClickedListener Methods
    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        Gson gson = new Gson();
        // Type 0 is a movie and opens DetailsActivity with its JSON under "_preData". Type 12 is a
        // clip and opens YoutubeActivity with its URL under "VIDEO_ID". Type 7 is an article and
        // opens WebViewActivity with its id under "ID". Other types are ignored. Each cast
        // requires that the type code match the item's class, or it throws ClassCastException.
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
    //endregion

    //region Inherit Methods
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            Gson gson = new Gson();
            String preData = extras.getString("_preData");
            // A missing or blank "_preData" keeps the current movieItem.
            if (StringUtil.isNullOrBlankText(preData)) {
                return;
            }
            // Gson throws JsonSyntaxException on malformed JSON, and it is not caught here.
            movieItem = gson.fromJson(preData, MovieItem.class);
        }
    }

    @Override
    public void onContentReady() {
        // Reuses onNewIntent, so the first launch and later intents take the same parsing path.
        onNewIntent(getIntent());
    }

    @Override
    public String getVersionName() {
        return getString(R.string.app_version_name);
    }
    //endregion
}
