/*
 * Home screen that hosts MainFragment, routes item clicks to the details, YouTube or web view
 * screens, and acts on deep-link URIs. A URI stored as the application's session key is dispatched
 * through UriAction only when several conditions hold: this activity is not finishing,
 * uriActionListener is registered, and MainFragment is present. Both onResume and
 * onMainActivityUpdate attempt that dispatch. The listener turns URI actions into header
 * selections in MainFragment or into other activities. Leaving by back needs a second press within
 * five seconds, tracked by exitPending and a CountDownTimer.
 */
package com.evvador.boba.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import com.google.gson.Gson;
import com.evvador.boba.R;
import com.evvador.boba.application.BobaApplication;
import com.evvador.boba.core.activity.WebViewActivity;
import com.evvador.boba.core.activity.YoutubeActivity;
import com.evvador.boba.core.listener.IMainActivityCallback;
import com.evvador.boba.core.remotemodel.ArticleItem;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;
import com.evvador.boba.core.remotemodel.MovieItem;
import com.evvador.boba.core.remotemodel.VideoClipItem;
import com.evvador.boba.core.ultility.NumberUtil;
import com.evvador.boba.fragment.ListRowFragment;
import com.evvador.boba.fragment.MainFragment;
import com.evvador.boba.uri.UriAction;
import com.evvador.core.activity.BaseActivity;
import com.evvador.core.fragment.KeyCodeV2Fragment;
import com.evvador.core.utility.StringUtil;

public class MainActivity extends BaseActivity implements ListRowFragment.OnItemClickedListener, IMainActivityCallback {
    //region Declare Variables
    public boolean exitPending = false;
    /**
     * Created on the first back press that needs it, then reused for later ones.
     */
    public CountDownTimer exitTimer;
    /**
     * Static, so it is shared by all instances; set true in onResume and onContentReady, false in
     * onStop and onDestroy.
     */
    public static boolean isInForeground = false;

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
    public boolean isHomeUpEnabled() {
        return true;
    }

    @Override
    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    @Override
    public boolean isMenuEnabled() {
        return false;
    }

    @Override
    public void setupFragment() {
        if (isDestroyed()) {
            return;
        }

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        // Replaces whatever sits in the container, including the key-code fragment, which is how
        // onBackPressed leaves that screen.
        fragmentTransaction.replace(getContainerId(), MainFragment.newInstance(), MainFragment.TAG);
        fragmentTransaction.commitAllowingStateLoss();
    }
    //endregion

    public static boolean setExitPending(MainActivity activity, boolean pending) {
        // Static helper that the timer's onFinish uses to clear the flag; it returns the value it
        // set.
        activity.exitPending = pending;
        return pending;
    }

    public final void createExitTimer() {
        // Runs 5000 ms with 1000 ms ticks, but only onFinish acts. A back press more than five
        // seconds after the first one shows the toast again instead of exiting.
        exitTimer = new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                MainActivity.setExitPending(MainActivity.this, false);
            }
        };
    }

    //region OnItemClickedListener Methods
    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        Gson gson = new Gson();
        // Same routing as in DetailsActivity: type 0 opens details with "_preData" JSON, 12 opens
        // YouTube with "VIDEO_ID", 7 opens the web view with "ID", and anything else is ignored.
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

    //region Inherent Methods
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        MainFragment fragment = (MainFragment)getFragmentManager().findFragmentByTag(MainFragment.TAG);
        // MainFragment gets the key first; default handling runs only if the fragment is absent or
        // does not consume the key, because && binds tighter than ||.
        return fragment != null && fragment.dispatchKeyToContent(keyCode, event)
                || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Either inherited check can end back handling before any of the steps below run.
        if (!canHandleBack()) {
            return;
        }
        if (isBackBlocked()) {
            return;
        }

        // While the key-code fragment is shown, back restores MainFragment instead of starting the
        // exit sequence.
        Fragment keyCodeFragment = getFragmentManager().findFragmentByTag(KeyCodeV2Fragment.TAG);
        if (keyCodeFragment != null) {
            setupFragment();
        } else if (exitPending) {
            super.onBackPressed();
        } else {
            // On the first press, show the hint, arm the flag and start the countdown. The timer
            // only starts while exitPending was false, which means any earlier countdown has
            // already finished.
            Toast.makeText(getBaseContext(), getString(R.string.notify_back_back_pressed), Toast.LENGTH_LONG).show();
            exitPending = true;
            if (exitTimer == null) {
                createExitTimer();
            }
            exitTimer.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInForeground = false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Rebuilds MainFragment after a restart only when it is missing, so an existing fragment
        // keeps its state.
        Fragment fragment = getFragmentManager().findFragmentByTag(MainFragment.TAG);
        if (fragment == null) {
            setupFragment();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isInForeground = true;
        // On the first resume this listener is not yet registered, so handlePendingUri leaves the
        // key for onMainActivityUpdate, which MainFragment calls once its headers and first page
        // are there. Later resumes dispatch at once.
        handlePendingUri();
        registerUriActionListener();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the activity as not visible as soon as it stops.
        isInForeground = false;
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        isInForeground = true;
    }

    @Override
    public String getVersionName() {
        return getString(R.string.app_version_name);
    }
    //endregion

    //region Uri Actions
    public final void registerUriActionListener() {
        UriAction.addExtension(uriActionListener);
    }

    public final void handlePendingUri() {
        // Guards run in order: the activity is not finishing, a session key exists, the listener
        // is registered, and MainFragment exists. If any one fails, the key stays stored for a
        // later attempt.
        if (isFinishing()) {
            return;
        }

        String sessionKey = BobaApplication.getInstance().getSessionKey();
        if (StringUtil.isNullOrBlankText(sessionKey)) {
            return;
        }

        if (!UriAction.containsExtension(uriActionListener)) {
            return;
        }

        Fragment currentFragment = getFragmentManager().findFragmentByTag(MainFragment.TAG);
        if (currentFragment == null) {
            return;
        }
        // The key is cleared before dispatch, so each stored URI is acted on at most once even if
        // dispatching leads to another resume.
        BobaApplication.getInstance().setSessionKey("");
        UriAction.getInstance(getApplicationContext()).dispatch(sessionKey);
    }

    @Override
    public void onMainActivityUpdate() {
        // Second entry point into the same guarded dispatch as onResume.
        handlePendingUri();
    }

    /**
     * Handlers return false for non-numeric ids and for the actor, country, director, group and
     * tag actions. Header ids chosen here are -1 home, -2 watched, -3 favourites, -4 settings; a
     * positive number selects that category.
     */
    public UriAction.UriActionExtendInterface uriActionListener = new UriAction.UriActionExtendInterface() {
        @Override
        public boolean openCategoryScreen(String movieGroupId) {
            // Non-numeric ids return false before parseInt runs; for example, "12" selects header
            // 12.
            if (NumberUtil.isNumeric(movieGroupId)) {
                int categoryId = Integer.parseInt(movieGroupId);
                MainFragment mainFragment = (MainFragment)getFragmentManager().findFragmentByTag(MainFragment.TAG);
                if (mainFragment != null) {
                    mainFragment.selectHeader(categoryId);
                }
                // Returns true even when MainFragment is absent, so the action counts as handled
                // although nothing changes on screen.
                return true;
            }
            return false;
        }

        @Override
        public boolean openFavouriteScreen(String ignoredData) {
            MainFragment mainFragment = (MainFragment)getFragmentManager().findFragmentByTag(MainFragment.TAG);
            if (mainFragment != null) {
                mainFragment.selectHeader(-3);
            }
            return true;
        }

        @Override
        public boolean openHomeScreen(String ignoredData) {
            MainFragment mainFragment = (MainFragment)getFragmentManager().findFragmentByTag(MainFragment.TAG);
            if (mainFragment != null) {
                mainFragment.selectHeader(-1);
            }
            return true;
        }

        @Override
        public boolean openKeyCode(String ignoredData) {
            showKeyCodeScreen();
            return true;
        }

        @Override
        public boolean openLoginScreen(String ignoredData) {
            showLoginScreen();
            return true;
        }

        @Override
        public boolean openMovieDetail(String movieId) {
            if (NumberUtil.isNumeric(movieId)) {
                int id = Integer.parseInt(movieId);
                // Uses the id-only path, so DetailsActivity receives a stub item holding just this
                // id.
                startActivity(DetailsActivity.createIntent(getApplicationContext(), id));
                return true;
            }
            return false;
        }

        @Override
        public boolean openMovieDetailWithData(String movieId, String data) {
            if (NumberUtil.isNumeric(movieId)) {
                int id = Integer.parseInt(movieId);
                // A blank data string falls back to the id-only stub inside createIntentWithData.
                startActivity(DetailsActivity.createIntentWithData(getApplicationContext(), id, data));
                return true;
            }
            return false;
        }

        @Override
        public boolean openSearchScreen(String query) {
            Intent searchIntent = new Intent(SearchActivity.createIntent(getApplicationContext()));
            startActivity(searchIntent);
            return true;
        }

        @Override
        public boolean openSettingScreen(String ignoredData) {
            MainFragment mainFragment = (MainFragment)getFragmentManager().findFragmentByTag(MainFragment.TAG);
            if (mainFragment != null) {
                mainFragment.selectHeader(-4);
            }
            return true;
        }

        @Override
        public boolean openWatchedScreen(String ignoredData) {
            MainFragment mainFragment = (MainFragment)getFragmentManager().findFragmentByTag(MainFragment.TAG);
            if (mainFragment != null) {
                mainFragment.selectHeader(-2);
            }
            return true;
        }

        @Override
        public boolean openActorScreen(String actorId) {
            return false;
        }

        @Override
        public boolean openCountryScreen(String countryId) {
            return false;
        }

        @Override
        public boolean openDirectorScreen(String directorId) {
            return false;
        }

        @Override
        public boolean openGroupScreen(String groupId) {
            return false;
        }

        @Override
        public boolean openMXPlayerScreen(String movieId, String partId, String episodeTitle) {
            return true;
        }

        @Override
        public boolean openRankingScreen(String ignoredData) {
            return true;
        }

        @Override
        public boolean openTagScreen(String tagId) {
            return false;
        }
    };
    //endregion
}
