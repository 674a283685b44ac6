/*
 * Acts as the view for MainPresenterImpl on the home screen. It keeps a header list on one side
 * and swaps one child fragment (list rows, grid, movie grid or settings) into the inner_content
 * frame as the presenter calls the show methods. onCreateView must run first to bind the views and
 * create the handler. onActivityCreated then builds the presenter and router and queues the first
 * loads on that handler. Login and children-mode changes arrive through update() from two
 * observables, which are registered in onViewCreated and removed in onDestroyView. The host
 * activity forwards key presses through dispatchKeyToContent to whichever content fragment was
 * last shown.
 */
package com.evvador.boba.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evvador.boba.R;
import com.evvador.boba.activity.MainActivity;
import com.evvador.boba.activity.SearchActivity;
import com.evvador.boba.adapter.MainHeaderAdapter;
import com.evvador.boba.core.common.ChildrenModeObservable;
import com.evvador.boba.core.dao.ChildrenModeConfigDao;
import com.evvador.boba.core.data.ConfigChildrenData;
import com.evvador.boba.core.listener.IMainActivityCallback;
import com.evvador.boba.core.presenter.MainPresenterImpl;
import com.evvador.boba.core.remotemodel.BasePageGridResponse;
import com.evvador.boba.core.remotemodel.BasePageListResponse;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;
import com.evvador.boba.core.remotemodel.BaseRemoteRowItem;
import com.evvador.boba.core.remotemodel.GetMovieRequest;
import com.evvador.boba.core.remotemodel.HeaderItem;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.boba.core.router.BaseRouter;
import com.evvador.boba.core.router.IMainRouter;
import com.evvador.boba.core.view.IMainView;
import com.evvador.boba.core.widget.IContentFragment;
import com.evvador.boba.core.widget.SearchButton;
import com.evvador.core.activity.BaseActivity;
import com.evvador.core.common.DialogManager;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.fragment.AdsHomeCenterDialogFragment;
import com.evvador.core.listener.IOnServerRepsonseListener;
import com.evvador.core.model.AdsItem;
import com.evvador.core.remotemodel.LoginInfo;
import com.evvador.core.remoteservices.ICoreRemoteServices2;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;
import com.evvador.core.utility.WidgetUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen of Boba app.
 * It will show list of categories (HomeHeaders) and a content fragment.
 * Using IContentFragment to navigate between some fragments.
 */
public class MainFragment extends Fragment implements IMainView, Observer {
    public static final String TAG = MainFragment.class.getCanonicalName();
    /**
     * Backing list for the header ListView; it is replaced by setHeaderItems and extended in place
     * by appendHeaderItems, and clicks index into it.
     */
    public List<HeaderItem> headerItems;
    public MainHeaderAdapter headerAdapter;

    public View rootView;
    public IMainRouter router;
    public MainPresenterImpl presenter;
    public BaseActivity activity;
    public IMainActivityCallback mainActivityCallback;
    public FirebaseAnalytics firebaseAnalytics;
    public IContentFragment contentFragment;
    public DialogManager dialogManager;
    @BindView(R.id.header_list)
    public ListView mHeaderList;
    @BindView(R.id.home_search_layout)
    public LinearLayout mSearchWrapper;
    @BindView(R.id.screen_name)
    public TextView mScreenName;
    @BindView(R.id.screen_desc)
    public TextView mScreenDesc;
    @BindView(R.id.inner_content)
    public FrameLayout mRowContent;
    @BindView(R.id.img_children_mode)
    public ImageView mImageChildrenMode;
    @BindView(R.id.main_search_image)
    public SearchButton mSearchButton;
    @BindView(R.id.active_vip)
    public Button mActiveVip;
    @BindView(R.id.device_ip)
    public TextView mDeviceIp;
    @BindView(R.id.device_code)
    public TextView mDeviceCode;
    @BindView(R.id.user_email)
    public TextView mUserEmail;
    @BindView(R.id.view_all)
    public Button mViewAllButton;
    @BindView(R.id.main_overlay_bg)
    public FrameLayout mOverlayBackground;
    @BindView(R.id.search_text)
    public TextView mSearchText;

    @BindString(R.string.header_title_search)
    public String mSearchTitleText;

    @BindString(R.string.header_title_search_focused)
    public String mSearchFocusedText;

    @BindString(R.string.active_vip)
    public String mActiveVipString;

    @BindString(R.string.extend_vip)
    public String mExtendVipString;

    @BindString(R.string.not_active_yet)
    public String mNotActiveYetString;

    @BindString(R.string.liked_label)
    public String mLikedLabel;

    @BindString(R.string.watched_label)
    public String mWatchedLabel;

    @BindString(R.string.news_label)
    public String mNewsLabel;

    @BindString(R.string.support_label)
    public String mSupportLabel;

    @BindString(R.string.setting)
    public String mSettingLabel;

    @BindString(R.string.check_vip_error_message)
    public String mCheckVipErrorMessage;

    @BindString(R.string.dialog_ok)
    public String mDialogOkString;

    @BindString(R.string.dialog_notice)
    public String mDialogNoticeString;

    @BindString(R.string.old_version_mess)
    public String mOldVersionMessage;

    @BindString(R.string.login)
    public String mLoginText;

    @BindString(R.string.logout)
    public String mLogoutText;

    @BindString(R.string.vip_full_hd)
    public String mVipFullHDLabel;

    @BindString(R.string.vip_hd_bluray)
    public String mVipBlurayLabel;

    @BindView(R.id.login)
    public Button mLogin;
    /**
     * loggedIn is derived in updateLoginInfo from a non-blank email and decides whether the login
     * button logs in or out. searchFocused mirrors the search button focus and changes how
     * dispatchKeyToContent treats up and down keys.
     */
    public boolean loggedIn = false, searchFocused = false;
    /**
     * Set between onPause and onResume; showListRowPage, showGrid and showMovieGrid return at once
     * while it is true, so no child transaction starts then.
     */
    public boolean paused = false;
    /**
     * 0 after showListRowPage and 1 after showMovieGrid; showGrid and showSettingPage leave it
     * unchanged. Each of those two methods forces a new fragment when the value belongs to the
     * other kind. Because it starts at 0, the first showMovieGrid always builds a fresh
     * MovieGridFragment.
     */
    public int currentPageType = 0;
    /**
     * Created in onCreateView on the thread that runs the fragment callbacks; it is used for the
     * delayed content callbacks and the posts from update(), which returns early while this is
     * still null.
     */
    public Handler handler;
    public ICoreRemoteServices2 remoteServices;
    public IOnServerRepsonseListener serverResponseListener;
    /**
     * Switches the search label between its normal and focused strings and records the focus state
     * for key dispatch.
     */
    public SearchButton.OnFocusChangedListener searchFocusChangedListener = new SearchButton.OnFocusChangedListener() {
        @Override
        public void onFocusChanged(boolean hasFocused) {
            if (hasFocused) {
                mSearchText.setText(mSearchFocusedText);
            } else {
                mSearchText.setText(mSearchTitleText);
            }
            searchFocused = hasFocused;
        }
    };
    public AdsHomeCenterDialogFragment.PopupBannerListener popupBannerListener = new AdsHomeCenterDialogFragment.PopupBannerListener() {
        @Override
        public void onBannerClick(AdsItem item) {

        }

        @Override
        public void onDismiss() {

        }
    };

    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Override
    public void showLiked() {
        trackScreen(mLikedLabel);
    }

    @Override
    public void showWatched() {trackScreen(mWatchedLabel);}

    @Override
    public void showSupport() {
        trackScreen(mSupportLabel);
    }

    public void showSettingLabel() {
        trackScreen(mSettingLabel);
    }

    /**
     * Reports the screen name to Firebase Analytics with this class name as the screen class;
     * activity must already be set by onActivityCreated.
     */
    @Override
    public void trackScreen(String screenName) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, MainFragment.class.getCanonicalName());
    }

    @Override
    public void showOverlay() {
        mOverlayBackground.setVisibility(View.VISIBLE);
    }

    public void hideOverlay() {
        mOverlayBackground.setVisibility(View.GONE);
    }

    @Override
    public void setScreenInfo(String screenName, String description) {
        mScreenName.setText(screenName);
        mScreenDesc.setText(description);
    }

    /**
     * A non-blank email marks the user as logged in and turns the button into logout, otherwise
     * the email row is hidden. The device code is used as the user id for both Analytics and
     * Crashlytics. loginInfo must not be null, since its getters are called directly.
     */
    @Override
    public void updateLoginInfo(LoginInfo loginInfo) {
        if (!StringUtil.isNullOrBlankText(loginInfo.getUserEmail())) {
            mUserEmail.setVisibility(View.VISIBLE);
            mUserEmail.setText(loginInfo.getUserEmail());
            loggedIn = true;
            mLogin.setText(mLogoutText);
        } else {
            mUserEmail.setVisibility(View.GONE);
            loggedIn = false;
            mLogin.setText(mLoginText);
        }

        // The IP row is hidden when no address is found, so the layout does not show an empty
        // label.
        String currentIpAddress = CommonUtil.getIpAddress(true);
        if (!StringUtil.isNullOrBlankText(currentIpAddress)) {
            mDeviceIp.setText(currentIpAddress);
            mDeviceIp.setVisibility(View.VISIBLE);
        } else {
            mDeviceIp.setVisibility(View.GONE);
        }
        mDeviceCode.setText(loginInfo.getDeviceCode());
        firebaseAnalytics.setUserId(loginInfo.getDeviceCode());
        FirebaseCrashlytics.getInstance().setUserId(loginInfo.getDeviceCode());
    }

    /**
     * Builds a new adapter on each call and sizes the ListView to the height of its rows through
     * WidgetUtil, then selects the first header.
     */
    @Override
    public void setHeaderItems(List<HeaderItem> items) {
        headerItems = items;
        headerAdapter = new MainHeaderAdapter(activity, headerItems);
        mHeaderList.setAdapter(headerAdapter);
        WidgetUtil.setListViewHeightToContent(mHeaderList);
        mHeaderList.setSelection(0);
    }

    /**
     * Inserts the new headers at index 3 of the existing list, so the first three entries stay on
     * top. For example, [A,B,C,D] plus [X,Y] becomes [A,B,C,X,Y,D]. The existing list needs at
     * least three items, or addAll throws IndexOutOfBoundsException.
     */
    @Override
    public void appendHeaderItems(List<HeaderItem> headerItem) {
        if (headerItems == null) {
            headerItems = new ArrayList<>(headerItem);
        } else {
            headerItems.addAll(3, headerItem);
        }
        headerAdapter.notifyDataSetChanged();
        WidgetUtil.setListViewHeightToContent(mHeaderList);
    }

    /**
     * Ignored when MainActivity reports it is not in the foreground, so background calls do not
     * change the selected header.
     */
    public void selectHeader(int headerId) {
        if (!MainActivity.isInForeground)
            return;

        presenter.selectHeaderById(headerId);
    }

    /**
     * Reuses the tagged ListRowFragment and reloads it when one exists, is attached and the last
     * page was not a movie grid. Otherwise it replaces the content frame with a new instance built
     * from the response.
     */
    @Override
    public <T extends BaseRemoteRowItem<TItem>, TItem extends BaseRemoteItem> void showListRowPage(BasePageListResponse<T, TItem> listResponse) {
        if (paused)
            return;
        String msg = "Render ListRow Page " + listResponse.getScreenName();

        trackScreen(listResponse.getScreenName());

        // Puts the search wrapper above the content frame in drawing order; every show method
        // repeats this before it swaps content.
        mSearchWrapper.setZ(1.0f);
        mRowContent.setZ(0.0f);

        if (activity == null || activity.isDestroyed() || activity.isFinishing())
            return;

        Fragment fragment = null;

        FragmentManager fragmentManager = getChildFragmentManager();

        fragment = fragmentManager.findFragmentByTag(ListRowFragment.TAG);

        if (fragment == null || fragment.isDetached() || currentPageType == 1) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment = ListRowFragment.newInstance(listResponse);
            // commitAllowingStateLoss lets the replace go through even if the activity has already
            // saved its state, at the cost of the change not being part of that saved state.
            transaction.replace(R.id.inner_content, fragment, ListRowFragment.TAG).commitAllowingStateLoss();
        } else {
            ((ListRowFragment)fragment).reload(listResponse);
        }
        currentPageType = 0;
        contentFragment = (IContentFragment)fragment;
        // After 600 ms the activity is told the main screen changed and the overlay shown by the
        // grid pages is hidden.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mainActivityCallback != null)
                    mainActivityCallback.onMainActivityUpdate();
                hideOverlay();
            }
        }, 600);
    }

    /**
     * Wraps the list and grid type in a BasePageGridResponse. It either creates the tagged
     * GridFragment or hands the response to the existing one, with no check on currentPageType.
     * Its delayed task only notifies the activity and does not hide the overlay.
     */
    @Override
    public <T extends BaseRemoteItem> void showGrid(ArrayList<T> list, int gridType) {
        if (paused)
            return;

        mSearchWrapper.setZ(1.0f);
        mRowContent.setZ(0.0f);

        BasePageGridResponse gridResponse = new BasePageGridResponse();
        gridResponse.setData(list);
        gridResponse.setType(gridType);
        showOverlay();

        FragmentManager fragmentManager = getChildFragmentManager();
        GridFragment fragment = (GridFragment) fragmentManager.findFragmentByTag(GridFragment.tag);

        if (fragment == null) {
            if (activity == null || activity.isDestroyed())
                return;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment = GridFragment.newInstance(gridResponse);
            transaction.replace(R.id.inner_content, fragment, GridFragment.tag);
            transaction.commitAllowingStateLoss();
        } else {
            fragment.replaceResponse(gridResponse);
        }
        contentFragment = fragment;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mainActivityCallback != null)
                    mainActivityCallback.onMainActivityUpdate();
            }
        }, 600);
    }

    /**
     * Builds a GetMovieRequest from the header parameters when it has any. The existing
     * MovieGridFragment only gets the new request when the previous page was also a movie grid;
     * otherwise a new fragment replaces the content.
     */
    @Override
    public void showMovieGrid(HeaderItem headerItem) {
        if (paused)
            return;
        mSearchWrapper.setZ(1.0f);
        mRowContent.setZ(0.0f);

        GetMovieRequest request = new GetMovieRequest();

        if (headerItem.getParams() != null)
            request.applyParams(headerItem.getParams());

        showOverlay();

        FragmentManager fragmentManager = getChildFragmentManager();
        MovieGridFragment fragment =
                (MovieGridFragment) fragmentManager.findFragmentByTag(MovieGridFragment.TAG);

        if (fragment == null || currentPageType == 0) {
            if (activity == null || activity.isDestroyed())
                return;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment = MovieGridFragment.newInstance(request);
            transaction.replace(R.id.inner_content, fragment, MovieGridFragment.TAG);
            transaction.commitAllowingStateLoss();
        } else {
            fragment.updateRequest(request);
        }

        currentPageType = 1;
        contentFragment = fragment;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mainActivityCallback != null)
                    mainActivityCallback.onMainActivityUpdate();
            }
        }, 600);
    }

    /**
     * Show the Setting page in the content area
     */
    @Override
    public void showSettingPage() {

        mSearchWrapper.setZ(1.0f);
        mRowContent.setZ(0.0f);
        Fragment fragment = null;

        // Tracks the setting screen. An existing SettingFragment is kept as it is, with no reload,
        // and currentPageType is left unchanged.
        showSettingLabel();

        FragmentManager fragmentManager = getChildFragmentManager();

        fragment = fragmentManager.findFragmentByTag(SettingFragment.TAG);
        if (fragment == null) {
            if (activity == null || activity.isDestroyed())
                return;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment = SettingFragment.newInstance();
            transaction.replace(R.id.inner_content, fragment, SettingFragment.TAG);
            transaction.commitAllowingStateLoss();
        }
        contentFragment = (IContentFragment)fragment;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mainActivityCallback != null)
                    mainActivityCallback.onMainActivityUpdate();
            }
        }, 600);
    }

    @Override
    public void showViewAll() {
        mViewAllButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewAll() {
        mViewAllButton.setVisibility(View.GONE);
    }

    @Override
    public void showAdsDialog(AdsItem ads) {
        // Shown on the child fragment manager, so the dialog is tied to this fragment rather than
        // to the activity.
        AdsHomeCenterDialogFragment fragment = AdsHomeCenterDialogFragment.newInstance(ads, popupBannerListener);
        fragment.show(getChildFragmentManager(), AdsHomeCenterDialogFragment.TAG);
    }

    @Override
    public void showVipErrorDialog() {
        // Confirming the VIP error alert finishes the host activity.
        dialogManager.showSingleButtonAlert(mDialogNoticeString, mCheckVipErrorMessage, mDialogOkString, true, new DialogManager.SingleBtnAlertDlgListener() {
            @Override
            public void onConfirm() {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity is cast to BaseActivity, IMainActivityCallback and
        // IOnServerRepsonseListener, so it must implement all three or a ClassCastException is
        // thrown here.
        activity = (BaseActivity) getActivity();
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        dialogManager = new DialogManager(getActivity());
        mainActivityCallback = (IMainActivityCallback) getActivity();
        serverResponseListener = (IOnServerRepsonseListener) getActivity();
        remoteServices = RetrofitUtil.buildRetrofit().create(ICoreRemoteServices2.class);
        router = new MainRouter(activity);
        presenter = new MainPresenterImpl(activity, this, router);

        // The three posts run in order on the main looper after this callback returns. They load
        // login info and headers, then check for an update and set the children-mode icon, then
        // focus the search button.
        handler.post(new Runnable() {
            @Override
            public void run() {
                presenter.loadLoginInfo();
                presenter.initHeaders();
                presenter.loadHeaders();
            }
        });

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The children-mode icon shows only when a saved config exists and is limited;
                // update() repeats the same check when ChildrenModeObservable fires.
                MainFragment.this.presenter.checkAppUpdate();



                // Check if child mode is here.
                ConfigChildrenData configData = ChildrenModeConfigDao.load(activity);


                // If child mode is limited, show child mode icon
                if (configData != null && configData.isLimited()) {
                    mImageChildrenMode.setVisibility(View.VISIBLE);
                } else {
                    mImageChildrenMode.setVisibility(View.GONE);
                }
            }
        });

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The initial focus fires searchFocusChangedListener, so the screen starts with
                // the focused search label and searchFocused set to true.
                mSearchButton.requestFocus();
            }
        });
    }

    /**
     * Binds views and creates the handler; this must come before onActivityCreated, which posts to
     * the handler straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, rootView);
        mSearchButton.setOnFocusChangedListener(searchFocusChangedListener);
        handler = new Handler();
        return rootView;

    }

    @OnItemClick(R.id.header_list)
    public void onHeaderItemOnClick(int position) {
        // Ignores positions outside the current list, such as a click that arrives after the list
        // has shrunk.
        if (headerItems == null || headerItems.size() == 0 || position > headerItems.size() -1)
            return;
        HeaderItem item = headerItems.get(position);
        presenter.selectHeader(item);
    }

    @OnClick({R.id.search, R.id.main_search_image})
    public void onSearchClick() {
        startActivity(new Intent(SearchActivity.createIntent(getActivity().getApplicationContext())));
    }

    @OnClick(R.id.active_vip)
    public void onActiveVipClick() {
        // The VIP button only calls onSuccess on the host activity.
        activity.onSuccess();
    }

    /**
     * When logged out it opens the login dialog through the presenter. When logged in it calls the
     * logout service and, on any HTTP response, clears the stored login locally and asks
     * MGSyncUserManager to update the user. The button and email row are then refreshed through
     * update() when that manager notifies its observers. On a network failure an empty message
     * goes to the server response listener.
     */
    @OnClick(R.id.login)
    public void onLogonClick() {
        if (!loggedIn) {
            presenter.showLoginDialog(null, true, null);
        } else {
            Call<Boolean> call = remoteServices.logOut(CommonUtil.fillRequestWithUser(activity, null));
            call.enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    // The callback can arrive after the fragment lost its activity, so the local
                    // logout is skipped then.
                    if (activity == null) {
                        return;
                    }
                    AuthUtil.clearLoginInfo(activity);
                    MGSyncUserManager.getInstance(activity.getApplicationContext()).updateUser();
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    if (serverResponseListener != null) {
                        serverResponseListener.onServerResponse("");
                    }
                }
            });
        }
    }

    @OnClick(R.id.view_all)
    public void onViewAllClick() {
        presenter.reloadCurrentHeader();
    }

    /**
     * Uses reflection to set the private mChildFragmentManager field of android.app.Fragment to
     * null, so the next getChildFragmentManager call builds a new manager. If the field is missing
     * or cannot be accessed, the exception is only logged.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            Log.e(TAG, e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // presenter is set in onActivityCreated, which runs before onStart, so the forward here
        // finds it set.
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both observables are obtained from the application context; the observers are removed
        // again in onDestroyView, so updates reach this fragment only while its view exists.
        MGSyncUserManager.getInstance(getActivity().getApplicationContext()).addObserver(MainFragment.this);
        ChildrenModeObservable.getInstance(getActivity().getApplicationContext()).addObserver(this);
    }

    @Override
    public void onDestroyView() {
        MGSyncUserManager.getInstance(getActivity().getApplicationContext()).deleteObserver(MainFragment.this);
        ChildrenModeObservable.getInstance(getActivity().getApplicationContext()).deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * Returns true when the key is consumed. While search has focus, DPAD_UP is swallowed.
     * DPAD_DOWN calls onContentHidden on the content and is consumed without reaching its
     * onKeyDown. Any other key goes to the content's onKeyDown. With no content fragment yet, it
     * returns false.
     */
    public boolean dispatchKeyToContent(int keyCode, KeyEvent event) {
        if (contentFragment != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (searchFocused)
                        return true;
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (searchFocused) {
                        contentFragment.onContentHidden();
                        return true;
                    }
                    break;
            }
            return contentFragment.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * True once the fragment is detached or has no activity; the posted tasks in update() use it
     * because they may run after that.
     */
    public final boolean isFragmentUnavailable() {
        return isDetached() || getActivity() == null;
    }

    /**
     * Work is posted to the handler so that view changes run on the thread that created it in
     * onCreateView. Each task checks the fragment is still attached when it runs. The arg value is
     * not used; login info and the children-mode config are read fresh.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (handler == null)
            return;
        if (o instanceof MGSyncUserManager) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFragmentUnavailable())
                        return;

                    LoginInfo loginInfo = AuthUtil.getLoginInfo(getActivity());
                    updateLoginInfo(loginInfo);
                }
            });
        } else if (o instanceof ChildrenModeObservable) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isFragmentUnavailable())
                        return;

                    // Check if child mode is here.
                    ConfigChildrenData configData = ChildrenModeConfigDao.load(activity);


                    // If child mode is limited, show child mode icon
                    if (configData != null && configData.isLimited()) {
                        mImageChildrenMode.setVisibility(View.VISIBLE);
                    } else {
                        mImageChildrenMode.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Router handed to the presenter; it uses the enclosing fragment's activity and string
     * resources.
     */
    public class MainRouter extends BaseRouter implements IMainRouter {

        public MainRouter(BaseActivity baseActivity) {
            super(baseActivity);
        }

        @Override
        public void openCategory(String reason, boolean toLogin) {
            // Shows the update dialog with the old-version message, the given reason and whether
            // to go on to login.
            MainFragment.this.activity.showUpdateDialog(mOldVersionMessage, reason, toLogin);
        }
    }
}
