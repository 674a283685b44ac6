/*
 * Shows a confirmation dialog for buying one package. newInstance stores the package data and a
 * listener in fields. onCreateView inflates the layout and binds the views, and onActivityCreated
 * then fills them from that data. Each way of closing reports to the listener: the cancel button,
 * the confirm button (which passes back the same package data), and cancelling by back or an
 * outside touch.
 */
package com.evvador.core.fragment;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvador.core.R;
import com.evvador.core.R2;
import com.evvador.core.model.PackagesData;

public class BuyPackageConfirmDialog extends DialogFragment {
    public static final String CANONICAL_NAME = BuyPackageConfirmDialog.class.getCanonicalName();
    @BindView(R2.id.package_title)
    public TextView mPackageTitle;
    @BindView(R2.id.package_coin_cost)
    public TextView mCoinCost;
    @BindView(R2.id.package_name)
    public TextView mPackageName;
    @BindView(R2.id.package_confirm)
    public Button mConfirmButton;
    @BindView(R2.id.package_desc)
    public TextView mPackageDesc;
    @BindView(R2.id.confirm_text)
    public TextView mConfirmView;
    @BindString(R2.string.confirm_buy_package)
    public String mConfirmText;
    public PackagesData mPackagesData;
    public PackageConfirmListener mListener;

    /**
     * Factory that sets plain fields rather than fragment arguments. Either value may be null,
     * which the later null checks tolerate.
     */
    public static BuyPackageConfirmDialog newInstance(PackagesData data, PackageConfirmListener listener) {
        BuyPackageConfirmDialog fragment = new BuyPackageConfirmDialog();
        fragment.setPackagesData(data);
        fragment.setListener(listener);
        return fragment;
    }

    public void setPackagesData(PackagesData packagesData) {
        mPackagesData = packagesData;
    }

    public void setListener(PackageConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity();
        // Starts focus on the confirm button, so key or D-pad navigation lands there first.
        mConfirmButton.requestFocus();
        // With no package data the bound views keep whatever text the layout gives them.
        if (mPackagesData != null) {
            mPackageTitle.setText(mPackagesData.getName());
            mPackageName.setText(mPackagesData.getName());
            mCoinCost.setText(String.valueOf(mPackagesData.getCost()));
            // The description is parsed as HTML, so markup in it renders as styled text rather
            // than raw tags.
            mPackageDesc.setText(Html.fromHtml(mPackagesData.getDescription()));
            // The format string receives cost then coin count as its first and second arguments.
            // For cost 50 and coins 500, those two placeholders get 50 and 500.
            mConfirmView.setText(String.format(mConfirmText, mPackagesData.getCost(), mPackagesData.getCoins()));
        }
    }

    /**
     * Runs only when the dialog is cancelled by back or an outside touch. The button handlers
     * close it with dismiss(), which does not route here, so the listener's onCancel is not
     * reported twice.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null)
            mListener.onCancel();
    }

    @OnClick(R2.id.package_cancel)
    public void onCancelClick() {
        // Dismiss first, so the dialog is already closing when the listener reacts.
        this.dismiss();
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @OnClick(R2.id.package_confirm)
    public void onConfirmClick() {
        this.dismiss();
        if (mListener != null) {
            mListener.onConfirm(mPackagesData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the window title; theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_package_info, container, false);
        // Fills the bound fields and click handlers. This must happen before onActivityCreated
        // reads those fields.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Callback for the dialog's outcome: onConfirm receives the package shown, and onCancel covers
     * both the cancel button and cancellation.
     */
    public interface PackageConfirmListener {
        void onConfirm(final PackagesData data);

        void onCancel();
    }
}
