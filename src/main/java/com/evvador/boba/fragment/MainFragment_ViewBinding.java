/*
 * Connects a MainFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it on the fragment, attaches listeners that forward clicks to fragment
 * methods, and copies string resources into fragment fields. unbind reverses the view part: it
 * clears the fragment's view fields, detaches every listener and drops the saved views. The six
 * View fields exist so that unbind can reach the views that got listeners, and a binding can be
 * unbound only once.
 */
package com.evvador.boba.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.boba.R;
import com.evvador.boba.core.widget.SearchButton;

public class MainFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the fragment; null afterwards marks the binding as already cleared.
     */
    public MainFragment target;

    /**
     * Typed as View and cast back to AdapterView in unbind, where the item listener is removed.
     */
    public View headerListView;

    public View activeVipView;

    public View loginView;

    public View searchButtonView;

    public View searchTextView;

    public View viewAllView;

    /**
     * Must run on the UI thread; source is the root of the fragment's inflated layout that every
     * id below is searched under.
     */
    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        View view;
        target.mDeviceCode = Utils.findRequiredViewAsType(source, R.id.device_code, "field 'mDeviceCode'", TextView.class);
        target.mDeviceIp = Utils.findRequiredViewAsType(source, R.id.device_ip, "field 'mDeviceIp'", TextView.class);
        target.mUserEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'mUserEmail'", TextView.class);
        target.mImageChildrenMode = Utils.findRequiredViewAsType(source, R.id.img_children_mode, "field 'mImageChildrenMode'", ImageView.class);
        // The description names both the field and the handler method because this one view feeds
        // both, and Butter Knife uses it in the error when the id is absent.
        view = Utils.findRequiredView(source, R.id.header_list, "field 'mHeaderList' and method 'onHeaderItemOnClick'");
        target.mHeaderList = Utils.castView(view, R.id.header_list, "field 'mHeaderList'", ListView.class);
        // Saved so unbind can remove the item click listener set just below.
        headerListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent,
                    View itemView,
                    int position,
                    long id
            ) {
                // Only the row position is forwarded; the parent, clicked view and row id are
                // dropped.
                target.onHeaderItemOnClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.active_vip, "field 'mActiveVip' and method 'onActiveVipClick'");
        target.mActiveVip = Utils.castView(view, R.id.active_vip, "field 'mActiveVip'", Button.class);
        activeVipView = view;
        // Butter Knife's debouncing listener ignores a second click that arrives before the first
        // one has been handled, so the fragment handler is not run twice for a rapid double press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onActiveVipClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onLogonClick'");
        target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", Button.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLogonClick();
            }
        });
        target.mScreenName = Utils.findRequiredViewAsType(source, R.id.screen_name, "field 'mScreenName'", TextView.class);
        target.mScreenDesc = Utils.findRequiredViewAsType(source, R.id.screen_desc, "field 'mScreenDesc'", TextView.class);
        // The search image and the search text below both route to onSearchClick, so tapping
        // either opens the same search flow.
        view = Utils.findRequiredView(source, R.id.main_search_image, "field 'mSearchButton' and method 'onSearchClick'");
        target.mSearchButton = Utils.castView(view, R.id.main_search_image, "field 'mSearchButton'", SearchButton.class);
        searchButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.search_text, "field 'mSearchText' and method 'onSearchClick'");
        target.mSearchText = Utils.castView(view, R.id.search_text, "field 'mSearchText'", TextView.class);
        searchTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSearchClick();
            }
        });
        // Plain lookups with no listener, so these views get no saved field here and need no
        // detaching later.
        target.mSearchWrapper = Utils.findRequiredViewAsType(source, R.id.home_search_layout, "field 'mSearchWrapper'", LinearLayout.class);
        target.mRowContent = Utils.findRequiredViewAsType(source, R.id.inner_content, "field 'mRowContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.view_all, "field 'mViewAllButton' and method 'onViewAllClick'");
        target.mViewAllButton = Utils.castView(view, R.id.view_all, "field 'mViewAllButton'", Button.class);
        viewAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewAllClick();
            }
        });
        target.mOverlayBackground = Utils.findRequiredViewAsType(source, R.id.main_overlay_bg, "field 'mOverlayBackground'", FrameLayout.class);
        // Strings are read from the source view's context at bind time, so the fragment holds
        // fixed String values that reflect the configuration in effect when binding happened.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mLoginText = res.getString(R.string.login);
        target.mLogoutText = res.getString(R.string.logout);
        target.mSearchTitleText = res.getString(R.string.header_title_search);
        target.mSearchFocusedText = res.getString(R.string.header_title_search_focused);
        target.mWatchedLabel = res.getString(R.string.watched_label);
        target.mLikedLabel = res.getString(R.string.liked_label);
        target.mSettingLabel = res.getString(R.string.setting);
        target.mNewsLabel = res.getString(R.string.news_label);
        target.mSupportLabel = res.getString(R.string.support_label);
        target.mDialogNoticeString = res.getString(R.string.dialog_notice);
        target.mDialogOkString = res.getString(R.string.dialog_ok);
        target.mCheckVipErrorMessage = res.getString(R.string.check_vip_error_message);
        target.mOldVersionMessage = res.getString(R.string.old_version_mess);
        target.mVipFullHDLabel = res.getString(R.string.vip_full_hd);
        target.mVipBlurayLabel = res.getString(R.string.vip_hd_bluray);
        target.mNotActiveYetString = res.getString(R.string.not_active_yet);
        target.mExtendVipString = res.getString(R.string.extend_vip);
        target.mActiveVipString = res.getString(R.string.active_vip);
    }

    /**
     * Subclasses that override unbind must call this version so the fragment's views and listeners
     * are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind finds target already null and fails instead of touching views that were
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the rest so the binding counts as unbound; the local variable still
            // holds the fragment for the clearing steps below.
            this.target = null;
            target.mDeviceCode = null;
            target.mDeviceIp = null;
            target.mUserEmail = null;
            target.mImageChildrenMode = null;
            target.mHeaderList = null;
            target.mActiveVip = null;
            target.mLogin = null;
            target.mScreenName = null;
            target.mScreenDesc = null;
            target.mSearchButton = null;
            target.mSearchText = null;
            target.mSearchWrapper = null;
            target.mRowContent = null;
            target.mViewAllButton = null;
            target.mOverlayBackground = null;
            ((AdapterView<?>) this.headerListView).setOnItemClickListener(null);
            this.headerListView = null;
            // Each listener is removed before its field is nulled, since the field is the only
            // remaining handle to the view; the same order is kept for the login, search and
            // view-all views below.
            this.activeVipView.setOnClickListener(null);
            this.activeVipView = null;
            this.loginView.setOnClickListener(null);
            this.loginView = null;
            this.searchButtonView.setOnClickListener(null);
            this.searchButtonView = null;
            this.searchTextView.setOnClickListener(null);
            this.searchTextView = null;
            this.viewAllView.setOnClickListener(null);
            this.viewAllView = null;
        }
    }
}
