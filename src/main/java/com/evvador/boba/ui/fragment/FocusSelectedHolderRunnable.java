/*
 * Selects and focuses the selectedHolder of the fragment it refers to, and does nothing while that
 * holder is null.
 */
package com.evvador.boba.ui.fragment;

class FocusSelectedHolderRunnable implements Runnable {
    RowFragment fragment;

    @Override
    public void run() {
        if (fragment.selectedHolder != null) {
            fragment.selectedHolder.itemView.setSelected(true);
            fragment.selectedHolder.itemView.requestFocus();
        }
    }
}
