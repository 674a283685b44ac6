/*
 * Binds BuyPackageConfirmDialog's fields to one inflated layout. The constructor finds each
 * required view by id, casts it and stores it on the target, attaches debounced click handlers for
 * confirm and cancel, and loads the confirmation format string. unbind reverses this by clearing
 * the target's view fields and both click listeners. It can succeed only once per binding
 * instance.
 */
package com.evvador.core.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvador.core.R;

/**
 * Holds the target and the two clickable views, so unbind can detach exactly what the constructor
 * attached.
 */
public class BuyPackageConfirmDialog_ViewBinding implements Unbinder {
    public BuyPackageConfirmDialog target;

    public View confirmButtonView;
    public View cancelButtonView;

    @UiThread
    public BuyPackageConfirmDialog_ViewBinding(final BuyPackageConfirmDialog target, View source) {
        this.target = target;

        View view;
        target.mPackageTitle = Utils.findRequiredViewAsType(source, R.id.package_title, "field 'mPackageTitle'", TextView.class);
        target.mCoinCost = Utils.findRequiredViewAsType(source, R.id.package_coin_cost, "field 'mCoinCost'", TextView.class);
        target.mPackageName = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'mPackageName'", TextView.class);
        target.mPackageDesc = Utils.findRequiredViewAsType(source, R.id.package_desc, "field 'mPackageDesc'", TextView.class);
        target.mConfirmView = Utils.findRequiredViewAsType(source, R.id.confirm_text, "field 'mConfirmView'", TextView.class);
        // One lookup serves both the button field and the click handler. The description string
        // names both, for the error raised when the id is absent.
        view = Utils.findRequiredView(source, R.id.package_confirm, "field 'mConfirmButton' and method 'onConfirmClick'");
        target.mConfirmButton = Utils.castView(view, R.id.package_confirm, "field 'mConfirmButton'", Button.class);
        confirmButtonView = view;
        // The debouncing listener suppresses closely repeated clicks, so a fast double tap does
        // not run onConfirmClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onConfirmClick();
            }
        });
        // Cancel has no field on the dialog; the view is kept here only so its listener can be
        // removed later.
        view = Utils.findRequiredView(source, R.id.package_cancel, "method 'onCancelClick'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCancelClick();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        // Read through the source view's context, so the string comes from the same resources the
        // layout was inflated with.
        target.mConfirmText = res.getString(R.string.confirm_buy_package);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyPackageConfirmDialog target = this.target;
        // The target is nulled on the first call, so a second unbind fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPackageTitle = null;
        target.mCoinCost = null;
        target.mPackageName = null;
        target.mPackageDesc = null;
        target.mConfirmView = null;
        target.mConfirmButton = null;

        // Removing the listeners stops the views from keeping references to the dialog after
        // unbinding.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
