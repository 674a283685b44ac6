/*
 * Lets a host tell content it was hidden and pass it key-down events.
 */
package com.evvador.boba.core.widget;

import android.view.KeyEvent;

public interface IContentFragment {
    void onContentHidden();

    boolean onKeyDown(int keyCode, KeyEvent event);
}
