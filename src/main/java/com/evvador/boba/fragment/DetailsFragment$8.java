/*
 * Confirms the network error alert by asking the given fragment's router to finish its host
 * activity.
 */
package com.evvador.boba.fragment;

import com.evvador.core.common.DialogManager;

public class DetailsFragment$8 implements DialogManager.SingleBtnAlertDlgListener {
    public DetailsFragment fragment;
    @Override
    public void onConfirm() {
        DetailsFragment.getRouter(fragment).onDetailsReady();
    }
}
