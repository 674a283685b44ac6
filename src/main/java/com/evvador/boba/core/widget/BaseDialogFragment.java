package com.evvador.boba.core.widget;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the player's own dialogs (the resume question and the next part notice). They are
 * androidx dialogs, so the player activity shows them through its support fragment manager, while
 * the player fragment itself and its setting dialogs stay on the platform fragment manager.
 */
public abstract class BaseDialogFragment extends DialogFragment {
}
