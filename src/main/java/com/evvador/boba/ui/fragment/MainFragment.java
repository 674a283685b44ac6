/*
 * Drives the main screen: a startup content load fills a loading screen, then installs a category
 * header on the left, fills the account panel and reacts to category picks by putting a content
 * fragment in the right container. Header picks go through headerListener, which dispatches by
 * category id to loaders that either build a fragment directly or request rows through
 * MovieServices under one of four request keys. The response callbacks then build the fragment
 * through MovieFragmentBuilder and swap it in. Local broadcasts push view-more screens onto the
 * child back stack with a matching title on titleStack, and handleBack pops both together. All
 * loads share one progress overlay driven by loadDataListener.
 */
package com.evvador.boba.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.app.BackgroundManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evvador.boba.R;
import com.evvador.boba.ad_startapp.StartAppAds;
import com.evvador.boba.analytics.AnalyticConfig;
import com.evvador.boba.application.ImovieApplication;
import com.evvador.boba.common.ContentManager;
import com.evvador.boba.common.MGUserManager;
import com.evvador.boba.data.CategoryData;
import com.evvador.boba.data.Param;
import com.evvador.boba.loader.data.MovieRowItemReponse;
import com.evvador.boba.movie.MovieConfig;
import com.evvador.boba.movie.MovieFragmentBuilder;
import com.evvador.boba.network.ApiExecutor;
import com.evvador.boba.service.MovieServices;
import com.evvador.boba.ui.activity.MainActivity;
import com.evvador.boba.ui.activity.OnLoadDataListener;
import com.evvador.boba.ui.activity.SearchActivity;
import com.evvador.boba.ui.fragment.main.MainContentLoader;
import com.evvador.boba.ui.widget.MyTextView;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.listener.IOnServerRepsonseListener;
import com.evvador.core.listener.KeyCodeListener;
import com.evvador.core.listener.RegisterListener;
import com.evvador.core.model.User;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;

import java.util.Observable;
import java.util.Observer;
import java.util.Stack;

/**
 * Main screen with the category menu, the content area and the user account info.
 */
public class MainFragment extends Fragment implements Observer {
    /**
     * Used as the log tag when a listener cast fails in onAttach.
     */
    public static final String logTag = MainFragment.class.getCanonicalName();

    /**
     * Content fragments report through this whether they have anything to show; false reveals the
     * empty-data text and the background, true hides the text.
     */
    public interface OnNotifyListener {
        void onNotify(boolean hasData);
    }

    /**
     * Id of the last selected category; createArguments copies it into ContentFragment arguments
     * when a home or ranking response arrives, so it must be set before dispatching, as
     * onCategorySelected does.
     */
    private int categoryId = 0;
    /**
     * Title shown above home content; updateUserInfo sets it from the user's profile or a string
     * resource, and it stays null until the first update.
     */
    private String screenName = null;

    /**
     * Created on the thread that constructs the fragment, so the runnables posted to it touch
     * views on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Pending hide of the progress overlay, kept so a newer fade can cancel the older one and
     * onDestroy can drop it.
     */
    private Runnable hideRunnable;
    private MGUserManager userManager = null;
    private View rootView;
    private RelativeLayout progressLayout;
    private MainContentLoader contentLoader = null;
    /**
     * Titles of the screens beneath each pushed view-more screen, popped by handleBack and emptied
     * by clearBackStack; only pushes that carried a screen name add an entry, so this can hold
     * fewer entries than the back stack.
     */
    private Stack<String> titleStack = new Stack<>();

    private DisplayMetrics displayMetrics;
    private TextView notifyText;
    private BackgroundManager backgroundManager;
    private ImageView backgroundImage;

    private RegisterListener registerListener;
    private KeyCodeListener keyCodeListener;
    private IOnServerRepsonseListener serverResponseListener;

    private StartAppAds startAppAds;


    private View homeHeader;
    private TextView deviceIp, deviceCode;
    private TextView userEmail, accountType, userGold, userCoin, serverMessage;
    private ImageView vipImage, freeImage, searchImage;
    private Button activeVipButton;
    private View loadingScreen;
    private TextView loadingAppName, loadingVersion, loadingMessage;
    private ImageView loadingLogo;


    /**
     * Refreshes the shown IP address whenever connectivity or Wi-Fi state changes, and asks
     * ContentManager to reload its detail cache on every such broadcast.
     */
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast can arrive before initViews binds deviceIp or after the fragment
            // leaves its activity, so both are checked.
            if (getActivity() == null || deviceIp == null) {
                return;
            }
            String ipValue = CommonUtil.getIpAddress(true);
            if (!StringUtil.isEmpty(ipValue)) {
                deviceIp.setText(ipValue);
                deviceIp.setVisibility(View.VISIBLE);
            } else {
                deviceIp.setVisibility(View.GONE);
            }
            ContentManager.getInstance(getActivity()).loadDetailCache();
        }
    };

    /**
     * Dispatches a header category pick: zero loads home, the ids -9, -5, -6, -7 and -8 go to
     * ranking, watched, favourites, search and settings, and any other id is loaded as a regular
     * category.
     */
    private HeaderFragment.OnHeaderFragmentListener headerListener = new HeaderFragment.OnHeaderFragmentListener() {
        @Override
        public void onCategorySelected(CategoryData menu) {
            // Picks made while MainActivity.isActive is false are dropped.
            if (!MainActivity.isActive || getActivity() == null || menu == null) {
                return;
            }
            // Stored before dispatch because createArguments reads it when the home or ranking
            // response arrives.
            categoryId = menu.getId();
            hideNotifyText();
            switch (categoryId) {
                case 0:
                    loadHome();
                    break;
                case -9:
                    loadRanking();
                    break;
                case -5:
                    loadWatchedMovies(menu);
                    break;
                case -6:
                    loadFavoriteMovies(menu);
                    break;
                case -7:
                    openSearch();
                    break;
                case -8:
                    openSettings();
                    break;
                default:
                    loadCategory(categoryId, menu);
                    break;
            }
            // Focus returns to the header menu for every pick, including search, which starts a
            // separate activity.
            focusHeader(categoryId);
        }
    };
    /**
     * Lets content rows ask for a header category; the id is forwarded to the HeaderFragment found
     * by tag, and nothing happens if the header is not added yet.
     */
    private ControlRowFragment.OnControlRowFragmentListener controlRowListener = new ControlRowFragment.OnControlRowFragmentListener() {
        @Override
        public void onControlSelected(int categoryId) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(HeaderFragment.TAG);
            if (fragment != null) {
                ((HeaderFragment) fragment).selectCategory(categoryId);
            }
        }
    };
    /**
     * Shared overlay control handed to every content fragment: start and failure both show the
     * overlay at full opacity, while success and cancel both fade it out over 500 ms and then set
     * it GONE.
     */
    private OnLoadDataListener loadDataListener = new OnLoadDataListener() {
        @Override
        public void onLoadStarted() {
            // Only acts when the overlay is not already visible, so repeated start calls are
            // harmless.
            if (progressLayout != null && progressLayout.getVisibility() != View.VISIBLE) {
                progressLayout.setAlpha(1f);
                progressLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoadSucceeded() {
            if (progressLayout != null && progressLayout.getVisibility() != View.GONE) {
                progressLayout.setAlpha(1f);
                progressLayout.animate().alpha(0f).setDuration(500);
                // Removing the earlier runnable keeps one pending hide: two successes 200 ms apart
                // give one GONE at 500 ms after the second call, not one at 500 ms after the
                // first.
                if (hideRunnable != null) {
                    handler.removeCallbacks(hideRunnable);
                }
                hideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        progressLayout.setVisibility(View.GONE);
                    }
                };
                // The delay matches the fade duration, so the view goes GONE as its alpha reaches
                // zero.
                handler.postDelayed(hideRunnable, 500);
            }
        }

        @Override
        public void onLoadFailed() {
            if (progressLayout != null && progressLayout.getVisibility() != View.VISIBLE) {
                progressLayout.setAlpha(1f);
                progressLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoadCancelled() {
            if (progressLayout != null && progressLayout.getVisibility() != View.GONE) {
                progressLayout.setAlpha(1f);
                progressLayout.animate().alpha(0f).setDuration(500);
                if (hideRunnable != null) {
                    handler.removeCallbacks(hideRunnable);
                }
                hideRunnable = new Runnable() {
                    @Override
                    public void run() {
                        progressLayout.setVisibility(View.GONE);
                    }
                };
                handler.postDelayed(hideRunnable, 500);
            }
        }
    };
    /**
     * Turns a content fragment's has-data report into showing or hiding the empty-data text.
     */
    private OnNotifyListener notifyListener = new OnNotifyListener() {
        @Override
        public void onNotify(boolean hasData) {
            if (!hasData) {
                showNotifyText();
            } else {
                hideNotifyText();
            }
        }
    };
    /**
     * Handles the home request: the response must be non-null, report success and carry items;
     * then a ROW fragment is built, or a ContentFragment when the builder returns null for ROW.
     */
    private ApiExecutor.ResponseCallback<MovieRowItemReponse> homeCallback = new ApiExecutor.ResponseCallback<MovieRowItemReponse>() {
        @Override
        public void onStart() {
            // onLoadFailed makes the overlay visible, so the overlay appears as the request
            // starts.
            if (loadDataListener != null) {
                loadDataListener.onLoadFailed();
            }
        }

        @Override
        public void onSuccess(MovieRowItemReponse response) {
            // Responses that arrive after detach or without an activity are dropped, since the
            // steps below need both.
            if (isUnavailable()) {
                return;
            }
            // A null response is reported to the activity as a server error with no detail.
            if (response == null) {
                serverResponseListener.onServerError(null);
                return;
            }
            // An unsuccessful response makes the activity open login instead of showing an error.
            if (!response.isSuccess()) {
                if (keyCodeListener != null) {
                    keyCodeListener.openLogin();
                }
                return;
            }
            if (response != null && !response.getItems().isEmpty()) {
                if (loadDataListener != null) {
                    // onLoadCancelled starts the overlay fade-out before the new fragment is
                    // swapped in.
                    loadDataListener.onLoadCancelled();
                }
                MovieFragmentBuilder.BuildViewInfo viewInfo = new MovieFragmentBuilder.BuildViewInfo();
                viewInfo.setNotifyListener(notifyListener);
                viewInfo.setLoadDataListener(loadDataListener);
                viewInfo.setShowEmpty(true);
                viewInfo.setRowItems(response.getItems());
                String fragTag = null;
                // The ROW fragment, when present, is added with no tag; the fallback
                // ContentFragment is tagged with ContentFragment.TAG and given both listeners and
                // a CATEGORY_ID argument.
                Fragment fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.ROW.getValue(), viewInfo);
                if (fragment == null) {
                    fragTag = ContentFragment.TAG;
                    fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.CONTENT_FRAGMENT.getValue(), viewInfo);
                    ((ContentFragment) fragment).setNotifyListener(notifyListener);
                    ((ContentFragment) fragment).setControlRowListener(controlRowListener);
                    Bundle arguments = createArguments();
                    // IS_RANKING false marks this ContentFragment as the home variant;
                    // rankingCallback sets it true.
                    arguments.putBoolean("IS_RANKING", false);
                    ((ContentFragment) fragment).setArguments(arguments);
                }
                showFragment(fragment, fragTag);

            } else {
                // An empty item list leaves the right container cleared by loadHome and shows the
                // empty-data text.
                notifyListener.onNotify(false);
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (isUnavailable()) {
                return;
            }
            // Network errors are also reported with a null detail, the same way as a null
            // response.
            serverResponseListener.onServerError(null);
        }
    };
    /**
     * Same flow as homeCallback for the ranking request, except that setShowEmpty is not called
     * and the fallback ContentFragment gets IS_RANKING true.
     */
    private ApiExecutor.ResponseCallback<MovieRowItemReponse> rankingCallback = new ApiExecutor.ResponseCallback<MovieRowItemReponse>() {
        @Override
        public void onStart() {
            if (loadDataListener != null) {
                loadDataListener.onLoadFailed();
            }
        }

        @Override
        public void onSuccess(MovieRowItemReponse response) {
            if (isUnavailable()) {
                return;
            }
            if (response == null) {
                serverResponseListener.onServerError(null);
                return;
            }
            if (!response.isSuccess()) {
                if (keyCodeListener != null) {
                    keyCodeListener.openLogin();
                }
                return;
            }
            if (response != null && !response.getItems().isEmpty()) {
                if (loadDataListener != null) {
                    loadDataListener.onLoadCancelled();
                }
                MovieFragmentBuilder.BuildViewInfo viewInfo = new MovieFragmentBuilder.BuildViewInfo();
                viewInfo.setNotifyListener(notifyListener);
                viewInfo.setLoadDataListener(loadDataListener);
                viewInfo.setRowItems(response.getItems());

                String fragTag = null;
                Fragment fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.ROW.getValue(), viewInfo);
                if (fragment == null) {
                    fragTag = ContentFragment.TAG;
                    fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.CONTENT_FRAGMENT.getValue(), viewInfo);
                    ((ContentFragment) fragment).setNotifyListener(notifyListener);
                    ((ContentFragment) fragment).setControlRowListener(controlRowListener);
                    Bundle arguments = createArguments();
                    arguments.putBoolean("IS_RANKING", true);
                    ((ContentFragment) fragment).setArguments(arguments);
                }
                showFragment(fragment, fragTag);

            } else {
                notifyListener.onNotify(false);
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (isUnavailable()) {
                return;
            }
            serverResponseListener.onServerError(null);
        }
    };

    /**
     * Handles in-app broadcasts: the view-more action opens a deeper screen over the current
     * content, and the header-select action forwards an id to controlRowListener.
     */
    private BroadcastReceiver localReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("MainFragment#ACTION_VIEW_MORE_RECEIVER")) {
                // Every keyed request still in flight is cancelled before the view-more screen
                // starts.
                cancelRequests();
                String name = intent.getStringExtra("MainFragment#SCREEN_NAME_RECEIVER");
                if (!StringUtil.isEmpty(name)) {
                    AnalyticConfig.getAnalytics().trackScreen(name);
                    // The title shown now is saved before it is replaced, so handleBack can
                    // restore it when this screen is popped.
                    String categoryName = serverMessage.getText().toString();
                    titleStack.push(categoryName);
                    showServerMessage(name);
                }
                String url = "http://catalog.example/" + intent.getStringExtra("MainFragment#URL_LOCAL");
                // The view type is 0 when the extra is missing; GRID builds a grid fragment here,
                // and any other type fetches rows for viewMoreCallback.
                int type = intent.getIntExtra("MainFragment#VIEW_TYPE", 0);
                if (type == MovieConfig.ViewType.GRID.getValue()) {
                    MovieFragmentBuilder.BuildViewInfo builder = new MovieFragmentBuilder.BuildViewInfo();
                    builder.setNotifyListener(notifyListener);
                    builder.setLoadDataListener(loadDataListener);
                    builder.setTitle(url);
                    // Bundle values are copied into builder fields with the same key-to-field
                    // pairing loadCategory uses for Param entries; a missing bundle leaves the
                    // builder defaults.
                    Bundle bundle = intent.getBundleExtra("MainFragment#DATA_BUNDLE_RECEIVER");
                    if (bundle != null) {
                        builder.setPage(bundle.getInt("CateId"));
                        builder.setTotalPages(bundle.getInt("GroupId"));
                        builder.setColumnCount(bundle.getInt("OrderBy"));
                        builder.setOffset(bundle.getInt("YearId"));
                        builder.setSpanCount(bundle.getInt("CountryId"));
                    }

                    Fragment fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.GRID.getValue(), builder);
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    ft.replace(R.id.fragment_main_right_container, fragment, null);
                    // Unlike showFragment, this replace is added to the back stack so handleBack
                    // can return to the screen underneath.
                    ft.addToBackStack(null);
                    ft.commit();
                } else {
                    // Shares the GET_MORE key with row category loads, so cancelRequests stops
                    // either one.
                    MovieServices.getMoreMovies(getActivity().getApplicationContext(), url, type, viewMoreCallback, "MainFragment#GET_MORE_APIEXCUTOR_KEY");
                }

            } else if (intent.getAction().equalsIgnoreCase("MainFragment#ACTION_SELECTED_HEADER_RECEIVER")) {
                // A missing id extra forwards 0.
                controlRowListener.onControlSelected(intent.getIntExtra("MainFragment#ID_RECEIVER", 0));
            }
        }
    };
    /**
     * Handles view-more row responses; unlike rowCallback it adds the ROW fragment to the back
     * stack, so the previous screen stays reachable through handleBack.
     */
    private ApiExecutor.ResponseCallback<MovieRowItemReponse> viewMoreCallback = new ApiExecutor.ResponseCallback<MovieRowItemReponse>() {
        @Override
        public void onStart() {
            // Unlike homeCallback, onStart here checks availability before touching the overlay.
            if (isUnavailable()) {
                return;
            }
            if (loadDataListener != null) {
                loadDataListener.onLoadFailed();
            }
        }

        @Override
        public void onSuccess(MovieRowItemReponse response) {
            if (isUnavailable()) {
                return;
            }
            if (response == null) {
                serverResponseListener.onServerError(null);
                return;
            }
            if (!response.isSuccess()) {
                if (keyCodeListener != null) {
                    keyCodeListener.openLogin();
                }
                return;
            }
            if (response != null && !response.getItems().isEmpty()) {
                if (loadDataListener != null) {
                    loadDataListener.onLoadCancelled();
                }
                MovieFragmentBuilder.BuildViewInfo viewInfo = new MovieFragmentBuilder.BuildViewInfo();
                viewInfo.setNotifyListener(notifyListener);
                viewInfo.setLoadDataListener(loadDataListener);
                viewInfo.setRowItems(response.getItems());
                Fragment fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.ROW.getValue(), viewInfo);
                // If the builder returns no ROW fragment nothing is shown, although the overlay
                // fade has already begun.
                if (fragment != null) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    ft.replace(R.id.fragment_main_right_container, fragment, null);
                    ft.addToBackStack(null);
                    ft.commit();
                }
            } else {
                notifyListener.onNotify(false);
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (isUnavailable()) {
                return;
            }
            serverResponseListener.onServerError(null);
        }
    };

    /**
     * Handles row category responses for loadCategory; the fragment goes in through showFragment,
     * which also clears any view-more back stack.
     */
    private ApiExecutor.ResponseCallback<MovieRowItemReponse> rowCallback = new ApiExecutor.ResponseCallback<MovieRowItemReponse>() {
        @Override
        public void onStart() {
            if (isUnavailable()) {
                return;
            }
            if (loadDataListener != null) {
                loadDataListener.onLoadFailed();
            }
        }

        @Override
        public void onSuccess(MovieRowItemReponse response) {
            if (isUnavailable()) {
                return;
            }
            if (response == null) {
                serverResponseListener.onServerError(null);
                return;
            }
            if (!response.isSuccess()) {
                if (keyCodeListener != null) {
                    keyCodeListener.openLogin();
                }
                return;
            }

            if (response != null && !response.getItems().isEmpty()) {
                if (loadDataListener != null) {
                    loadDataListener.onLoadCancelled();
                }
                MovieFragmentBuilder.BuildViewInfo viewInfo = new MovieFragmentBuilder.BuildViewInfo();
                viewInfo.setNotifyListener(notifyListener);
                viewInfo.setLoadDataListener(loadDataListener);
                viewInfo.setRowItems(response.getItems());
                Fragment fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.ROW.getValue(), viewInfo);
                if (fragment != null) {
                    showFragment(fragment, null);
                }

            } else {
                notifyListener.onNotify(false);
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (isUnavailable()) {
                return;
            }
            serverResponseListener.onServerError(null);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement all three interfaces; a failed cast is only logged,
        // listeners assigned before the failing cast keep their value, and the rest stay null.
        try {
            registerListener = (RegisterListener) activity;
            keyCodeListener = (KeyCodeListener) activity;
            serverResponseListener = (IOnServerRepsonseListener) activity;
        } catch (ClassCastException e) {
            Log.e(logTag, e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userManager = ImovieApplication.getInstance().getUserManager();
        userManager.refreshUser();
        showAds();
        // connectionReceiver is registered with the activity for system broadcasts, while
        // localReceiver goes through LocalBroadcastManager so only in-process senders reach it;
        // both are unregistered in onDestroy, so they live for the whole fragment lifetime, not
        // just the view's.
        getActivity().registerReceiver(connectionReceiver, createConnectivityFilter());
        LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(localReceiver, createViewMoreFilter());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // Registered after initViews so update can fill the bound account views; onDestroy removes
        // it.
        MGSyncUserManager.getInstance(getActivity().getApplicationContext()).addObserver(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The background drawable is set here and released in onStop, so it is only held while the
        // fragment is started.
        restoreBackground();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        clearBackground();
    }

    /**
     * Installs the left header menu once the startup load finishes; the fragment arguments are
     * passed on only when OPEN_MAIN_ACTIVITY_FROM_REMOTE holds a value other than -1.
     */
    private void showHeader() {
        HeaderFragment headerFragment = new HeaderFragment();
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getInt("OPEN_MAIN_ACTIVITY_FROM_REMOTE", -1) != -1) {
            headerFragment.setArguments(bundle);
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        headerFragment.setHeaderListener(headerListener);
        ft.replace(R.id.fragment_main_menu_left, headerFragment, HeaderFragment.TAG);
        ft.commit();
    }

    /**
     * The ad SDK is set up only for non-VIP users, judged once at creation; update does not touch
     * it when VIP status changes later.
     */
    private void showAds() {
        if (!userManager.isVip()) {
            startAppAds = new StartAppAds(getActivity());
            startAppAds.initSdk();
        }
    }

    /**
     * The focus request is posted so it runs after the current message, once selection handling
     * has returned; nothing is posted when no header is added yet.
     */
    private void focusHeader(int categoryId) {
        HeaderFragment headerFragment = (HeaderFragment) getChildFragmentManager().findFragmentByTag(HeaderFragment.TAG);
        if (headerFragment != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    View view = getView().findViewById(R.id.fragment_main_menu_left);
                    view.requestFocus();
                }
            });
        }
    }

    /**
     * Fills the account panel: a null user or a logged-out state hides the account fields and
     * makes the button open login, otherwise the fields are filled and the button opens VIP
     * activation with a label that depends on VIP status. IP, device code and screenName are
     * updated in both cases.
     */
    private void updateUserInfo(User user) {
        ImageView userGoldImageView = (ImageView) rootView.findViewById(R.id.user_info_gold_img);
        ImageView userCoinImageView = (ImageView) rootView.findViewById(R.id.user_info_coin_img);

        if (user == null || !AuthUtil.isLoggedIn(getActivity().getApplicationContext())) {
            userEmail.setVisibility(View.GONE);
            userGold.setVisibility(View.GONE);
            userCoin.setVisibility(View.GONE);
            accountType.setVisibility(View.GONE);
            vipImage.setVisibility(View.GONE);
            freeImage.setVisibility(View.GONE);
            vipImage.setVisibility(View.GONE);
            freeImage.setVisibility(View.GONE);
            userGoldImageView.setVisibility(View.GONE);
            userCoinImageView.setVisibility(View.GONE);
            activeVipButton.setText(getString(R.string.login));
            activeVipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (keyCodeListener != null) {
                        keyCodeListener.openLogin();
                    }
                }
            });
        } else {
            userEmail.setVisibility(View.VISIBLE);
            userGold.setVisibility(View.VISIBLE);
            userCoin.setVisibility(View.VISIBLE);
            accountType.setVisibility(View.VISIBLE);

            userGoldImageView.setVisibility(View.VISIBLE);
            userCoinImageView.setVisibility(View.VISIBLE);
            userEmail.setText(user.getEmail());
            userGold.setText(user.getGold().toString());
            userCoin.setText(user.getCoin().toString());
            accountType.setText(user.getAccountType());
            if (user.isVip()) {
                vipImage.setVisibility(View.VISIBLE);
                freeImage.setVisibility(View.GONE);
                activeVipButton.setText(getResources().getString(R.string.extend_vip));
            } else {
                vipImage.setVisibility(View.GONE);
                freeImage.setVisibility(View.VISIBLE);
                activeVipButton.setText(getResources().getString(R.string.active_vip));
            }
            activeVipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (keyCodeListener != null) {
                        keyCodeListener.openVipActivation();
                    }
                }
            });
        }
        // Same IP refresh as connectionReceiver, done here so the panel is right before the first
        // connectivity broadcast.
        String ipAddress = CommonUtil.getIpAddress(true);
        if (!StringUtil.isEmpty(ipAddress)) {
            deviceIp.setText(ipAddress);
            deviceIp.setVisibility(View.VISIBLE);
        } else {
            deviceIp.setVisibility(View.GONE);
        }
        // Without a user the device code is set to an empty string.
        String code = user != null ? user.getDeviceCode() : "";
        deviceCode.setText(code);
        // Falls back to the string resource when the user, the profile or its screen title is
        // missing or empty; loadHome shows this value.
        screenName = user == null || user.getProfile() == null || StringUtil.isEmpty(user.getProfile().getScreenTitle())
                ? getString(R.string.screen_name_title) : user.getProfile().getScreenTitle();
    }

    /**
     * Binds the views, then starts the startup content load whose listener hides the loading
     * screen, fills the account panel and installs the header; category navigation only becomes
     * possible after onLoadFinished.
     */
    private void initViews() {
        searchImage = (ImageView) rootView.findViewById(R.id.main_search_ln);
        homeHeader = rootView.findViewById(R.id.main_home_header);
        deviceCode = (TextView) rootView.findViewById(R.id.txt_device_code);
        userEmail = (TextView) rootView.findViewById(R.id.txt_user_info_email);
        deviceIp = (TextView) rootView.findViewById(R.id.txt_device_ip);
        accountType = (TextView) rootView.findViewById(R.id.user_info_account_type);
        userGold = (TextView) rootView.findViewById(R.id.user_info_gold);
        userCoin = (TextView) rootView.findViewById(R.id.user_info_coin);
        vipImage = (ImageView) rootView.findViewById(R.id.img_user_info_vip);
        freeImage = (ImageView) rootView.findViewById(R.id.img_user_info_free);
        activeVipButton = (Button) rootView.findViewById(R.id.btn_active_vip);
        serverMessage = (TextView) rootView.findViewById(R.id.main_server_mesage);

        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch();
            }
        });

        progressLayout = (RelativeLayout) rootView.findViewById(R.id.progressBar);
        backgroundImage = (ImageView) rootView.findViewById(R.id.fragment_image_view_main_background);
        loadingScreen = rootView.findViewById(R.id.loading_screen);
        // Loading-screen texts are only bound when the layout contains that view.
        if (loadingScreen != null) {
            loadingAppName = (TextView) loadingScreen.findViewById(R.id.loading_screen_app_name);
            loadingVersion = (TextView) loadingScreen.findViewById(R.id.loading_screen_version);
            loadingLogo = (ImageView) loadingScreen.findViewById(R.id.loading_screen_logo);
            loadingMessage = (TextView) loadingScreen.findViewById(R.id.loading_screen_message);
            loadingAppName.setText(getString(R.string.app_name));
            loadingVersion.setText(getString(R.string.app_version));
            loadingLogo.setImageResource(R.drawable.imovies_v3_1);
        }
        // Must be bound here because hideNotifyText runs on every category pick.
        notifyText = (MyTextView) rootView.findViewById(R.id.main_fragment_text_view_notify_data);
        initBackground();

        contentLoader = new MainContentLoader(getActivity().getApplicationContext(), new MainContentLoader.OnMainLoadListener() {
            @Override
            public void onLoadFinished() {
                if (isUnavailable()) {
                    return;
                }
                loadingScreen.setVisibility(View.GONE);
                User user = AuthUtil.getUser(getActivity());
                updateUserInfo(user);
                showHeader();
            }

            @Override
            public void onLoadFailed(String errorMessage) {
                if (isUnavailable()) {
                    return;
                }
                // An empty error message is replaced by the generic network-error text before the
                // toast is shown.
                if (StringUtil.isEmpty(errorMessage)) {
                    errorMessage = getResources().getString(R.string.notify_network_error);
                }
                Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgressChanged(String progressMessage) {
                if (isUnavailable()) {
                    return;
                }
                loadingMessage.setText(progressMessage);
            }

            @Override
            public void onUpdateRequired(String newVersion, String message) {
                if (isUnavailable()) {
                    return;
                }
                // Forced updates are handed to the activity.
                serverResponseListener.onUpdateRequired(newVersion, message);
            }
        });
        // Started last so every view the listener uses is bound before loading begins.
        contentLoader.load();
    }

    /**
     * Loads a regular category by its type: GRID builds a paged grid from the category URL and
     * Params, ROW clears the content and requests rows for rowCallback, and any other type builds
     * a two-column NORMAL_GRID whose page is the category id.
     */
    private void loadCategory(int categoryId, CategoryData data) {
        cancelRequests();
        AnalyticConfig.getAnalytics().trackScreen(data.getScreenName());
        // Hiding first means an empty screen name leaves the title hidden instead of keeping the
        // previous one.
        hideServerMessage();
        showServerMessage(data.getScreenName());
        MovieFragmentBuilder.BuildViewInfo viewInfo = new MovieFragmentBuilder.BuildViewInfo();
        viewInfo.setNotifyListener(notifyListener);
        viewInfo.setLoadDataListener(loadDataListener);

        Fragment fragment = null;
        if (data.getType() == MovieConfig.ViewType.GRID.getValue()) {
            viewInfo.setTitle("http://catalog.example/" + data.getUrl());
            // Each Param key is matched case-insensitively and copied into one builder field, e.g.
            // a Param with key groupid and value 3 sets totalPages to 3; other keys are ignored.
            if (data.getParams() != null) {
                for (Param param : data.getParams()) {
                    if (param.getKey().equalsIgnoreCase("GroupId")) {
                        viewInfo.setTotalPages(param.getValue());
                    }
                    if (param.getKey().equalsIgnoreCase("OrderBy")) {
                        viewInfo.setColumnCount(param.getValue());
                    }
                    if (param.getKey().equalsIgnoreCase("YearId")) {
                        viewInfo.setOffset(param.getValue());
                    }
                    if (param.getKey().equalsIgnoreCase("CountryId")) {
                        viewInfo.setSpanCount(param.getValue());
                    }
                    if (param.getKey().equalsIgnoreCase("CateId")) {
                        viewInfo.setPage(param.getValue());
                    }
                }
            }
            fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.GRID.getValue(), viewInfo);
        } else if (data.getType() == MovieConfig.ViewType.ROW.getValue()) {
            // The old content is removed right away because the ROW fragment only arrives with the
            // response.
            clearRightContainer();
            MovieServices.getMoreMovies(getActivity().getApplicationContext(), "http://catalog.example/" + data.getUrl(), data.getType(), rowCallback, "MainFragment#GET_MORE_APIEXCUTOR_KEY");
        } else {
            viewInfo.setColumnCount(2);
            viewInfo.setPage(categoryId);
            fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.NORMAL_GRID.getValue(), viewInfo);
        }
        // For ROW the fragment stays null here and rowCallback shows it later.
        if (fragment != null) {
            showFragment(fragment, null);
        }
    }

    private void hideServerMessage() {
        serverMessage.setVisibility(View.INVISIBLE);
    }

    /**
     * Empty messages leave the view unchanged, so callers hide it first when they want a blank
     * title.
     */
    private void showServerMessage(String message) {
        if (!StringUtil.isEmpty(message)) {
            serverMessage.setVisibility(View.VISIBLE);
            serverMessage.setText(message);
        }
    }

    /**
     * Watched and favourite lists are built from a fixed view type, with no request issued here.
     */
    private void loadWatchedMovies(CategoryData data) {
        cancelRequests();
        AnalyticConfig.getAnalytics().trackScreen("Phim đã xem");
        hideServerMessage();
        showServerMessage(data.getScreenName());
        MovieFragmentBuilder.BuildViewInfo builder = new MovieFragmentBuilder.BuildViewInfo();
        builder.setNotifyListener(notifyListener);
        builder.setLoadDataListener(loadDataListener);
        Fragment fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.WATCHED_GRID.getValue(), builder);
        showFragment(fragment, null);
    }

    private void loadFavoriteMovies(CategoryData data) {
        cancelRequests();
        AnalyticConfig.getAnalytics().trackScreen("Phim yêu thích");
        hideServerMessage();
        showServerMessage(data.getScreenName());
        MovieFragmentBuilder.BuildViewInfo builder = new MovieFragmentBuilder.BuildViewInfo();
        builder.setNotifyListener(notifyListener);
        builder.setLoadDataListener(loadDataListener);
        Fragment fragment = MovieFragmentBuilder.getInstance().createFragment(MovieConfig.ViewType.FAVORITE_GRID.getValue(), builder);
        showFragment(fragment, null);
    }

    /**
     * Home and ranking clear the content before their requests, so the overlay and the empty-data
     * text are the only feedback until the callback runs.
     */
    private void loadHome() {
        AnalyticConfig.getAnalytics().trackScreen("Trang chủ");
        hideNotifyText();
        clearRightContainer();
        hideServerMessage();
        showServerMessage(screenName);
        // Cancels all keyed requests, including an earlier home request, before issuing the new
        // one under the home key.
        cancelRequests();
        MovieServices.getHomeMovies(getActivity().getApplicationContext(), homeCallback, "MainFragment#GET_HOME_APIEXCUTOR_KEY");
    }

    private void loadRanking() {
        AnalyticConfig.getAnalytics().trackScreen("Bảng xếp hạng");
        hideNotifyText();
        clearRightContainer();
        hideServerMessage();
        showServerMessage(getString(R.string.screen_name_ranking));
        cancelRequests();
        MovieServices.getRankingMovies(getActivity().getApplicationContext(), rankingCallback, "MainFragment#GET_RANKING_APIEXCUTOR_KEY");
    }

    /**
     * Search opens as a separate activity; the content in the right container is left as it was.
     */
    private void openSearch() {
        AnalyticConfig.getAnalytics().trackScreen("Tìm kiếm");
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Settings replaces the content without a title; SettingFragment.TAG lets it be found by tag.
     */
    private void openSettings() {
        AnalyticConfig.getAnalytics().trackScreen("Cài đặt");
        hideNotifyText();
        hideServerMessage();
        cancelRequests();
        showFragment(new SettingFragment(), SettingFragment.TAG);
    }

    /**
     * Arguments for the fallback ContentFragment; CATEGORY_ID carries categoryId at response time,
     * e.g. 0 for home or -9 for ranking.
     */
    private Bundle createArguments() {
        Bundle args = new Bundle();
        args.putInt("CATEGORY_ID", categoryId);
        return args;
    }

    private void hideNotifyText() {
        notifyText.setVisibility(View.GONE);
    }

    /**
     * Each time the empty-data text is shown, the background fades in from transparent over 500
     * ms.
     */
    private void showNotifyText() {
        notifyText.setVisibility(View.VISIBLE);
        backgroundImage.setAlpha(0f);
        backgroundImage.setImageResource(R.drawable.hp_background);
        backgroundImage.animate().alpha(1f).setDuration(500);
    }

    /**
     * Attaches the Leanback BackgroundManager to the activity window and records the default
     * display metrics.
     */
    private void initBackground() {
        backgroundManager = BackgroundManager.getInstance(getActivity());
        backgroundManager.attach(getActivity().getWindow());

        displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Called by the host with a key; true means the key was consumed. Only DPAD_DOWN over a
     * NewGridFragment can return false, when the grid does not handle it; while the VIP button has
     * focus, the grid focus is reset and the key consumed.
     */
    public boolean handleKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
                Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_main_right_container);
                if (fragment instanceof NewGridFragment) {
                    if (activeVipButton.isFocused()) {
                        ((NewGridFragment) fragment).resetGridFocus();
                        return true;
                    } else if (!((NewGridFragment) fragment).handleKeyDown(keyCode, event)) {
                        return false;
                    }
                }
                // otherwise falls through: the key counts as handled
            default:
                return true;
        }
    }

    /**
     * isDetached only covers an explicit detach, so the missing activity catches the time after
     * onDetach.
     */
    private boolean isUnavailable() {
        return isDetached() || getActivity() == null;
    }

    /**
     * Tears down what setup started: requests and the startup loader are cancelled, receivers and
     * the observer are removed while the activity is still reachable, and the pending overlay hide
     * is dropped.
     */
    @Override
    public void onDestroy() {
        cancelRequests();
        if (contentLoader != null) {
            contentLoader.cancel();
            contentLoader = null;
        }
        if (getActivity() != null) {
            getActivity().unregisterReceiver(connectionReceiver);
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(localReceiver);
            MGSyncUserManager.getInstance(getActivity().getApplicationContext()).deleteObserver(this);
        }
        if (handler != null) {
            handler.removeCallbacks(hideRunnable);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only MGSyncUserManager notifications are handled.
        if (isDetached() || !(observable instanceof MGSyncUserManager)) {
            return;
        }
        // The current user is read from AuthUtil rather than from data; a VIP user also triggers a
        // detail-cache reload before the panel is refreshed.
        User user = AuthUtil.getUser(getActivity());
        if (user != null && user.isVip()) {
            ContentManager.getInstance(getActivity()).loadDetailCache();
        }
        updateUserInfo(user);
    }

    /**
     * Releases the drawable while stopped; restoreBackground puts it back in onStart.
     */
    private void clearBackground() {
        backgroundImage.setImageDrawable(null);
    }

    private void restoreBackground() {
        backgroundImage.setImageResource(R.drawable.hp_background);
    }

    /**
     * Filter for the two in-app actions localReceiver handles; the action strings must match what
     * senders broadcast.
     */
    public static IntentFilter createViewMoreFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MainFragment#ACTION_VIEW_MORE_RECEIVER");
        intentFilter.addAction("MainFragment#ACTION_SELECTED_HEADER_RECEIVER");
        return intentFilter;
    }

    /**
     * System connectivity and Wi-Fi state actions for connectionReceiver.
     */
    public static IntentFilter createConnectivityFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        return intentFilter;
    }

    /**
     * Returns true when a view-more screen was popped and restores its saved title if non-empty;
     * false lets the host handle back itself.
     */
    public boolean handleBack() {
        FragmentManager fm = getChildFragmentManager();
        int backStackCount = fm.getBackStackEntryCount();
        if (backStackCount > 0) {
            // popBackStack is asynchronous, so the content swap happens after this returns while
            // the title changes right away.
            fm.popBackStack();
            if (!titleStack.isEmpty()) {
                String categoryName = titleStack.pop();
                if (!StringUtil.isEmpty(categoryName)) {
                    showServerMessage(categoryName);
                }
            }

            return true;
        }
        return false;
    }

    /**
     * Pops every back-stack entry and forgets all saved titles, so a new top-level screen never
     * returns to an older view-more screen.
     */
    private void clearBackStack() {
        FragmentManager fm = getChildFragmentManager();
        int backStackCount = fm.getBackStackEntryCount();
        // One asynchronous pop is queued per entry, e.g. two view-more screens queue two pops
        // ahead of the replace in showFragment.
        for (int i = 0; i < backStackCount; i++) {
            fm.popBackStack();
        }
        titleStack.clear();
    }

    /**
     * Removes whatever sits in the right container; when it is empty nothing is committed.
     */
    private void clearRightContainer() {
        Fragment rightFragment = getChildFragmentManager().findFragmentById(R.id.fragment_main_right_container);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (rightFragment != null) {
            ft.remove(rightFragment);
            ft.commit();
        }
    }

    /**
     * Replaces the content with a new top-level screen after clearing the view-more back stack; a
     * null fragment leaves everything as it is.
     */
    private void showFragment(Fragment fragment, String tag) {
        if (fragment != null) {
            clearBackStack();
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_main_right_container, fragment, tag);
            // commitAllowingStateLoss lets the swap go through when a response arrives after state
            // was saved, at the cost of that change not being kept in the saved state.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Cancels requests under all four keys used with MovieServices; callers run it before starting
     * a new screen.
     */
    private void cancelRequests() {
        MovieServices.cancelRequest("MainFragment#GET_CATEGORY_APIEXCUTOR_KEY");
        MovieServices.cancelRequest("MainFragment#GET_RANKING_APIEXCUTOR_KEY");
        MovieServices.cancelRequest("MainFragment#GET_HOME_APIEXCUTOR_KEY");
        MovieServices.cancelRequest("MainFragment#GET_MORE_APIEXCUTOR_KEY");
    }
}
