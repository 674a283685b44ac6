/*
 * Builds dialogs on one Context: a single spinner-style progress dialog kept in a field, and one-
 * or two-button alerts whose buttons call back through small listener interfaces. Showing a
 * progress dialog replaces any one still open, and dismissProgress closes it and forgets it.
 * Alerts are returned to the caller, or null if showing them throws BadTokenException.
 */
package com.evvador.core.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.evvador.core.utility.StringUtil;

public class DialogManager {

    public ProgressDialog progressDialog;
    public Context context;

    public DialogManager(Context context) {
        this.context = context;
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the next showProgress builds a fresh
        // dialog.
        progressDialog = null;
    }

    public void showProgress(String title) {
        // A visible earlier dialog is dismissed first, so only one spinner is open and none is
        // left on screen when the field is overwritten.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        progressDialog = new ProgressDialog(context);

        progressDialog.setTitle(title);
        // Neither outside touches nor the back key close it, so it stays until dismissProgress or
        // another showProgress closes it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public interface SingleBtnAlertDlgListener {
        void onConfirm();
    }

    public AlertDialog showSingleButtonAlert(String title, String msg, String menuDesc, final boolean cancelatable, final SingleBtnAlertDlgListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // A null or blank title is left unset, so the alert shows only the message.
        if (!StringUtil.isNullOrBlankText(title)) {
            builder.setTitle(title);
        }

        builder.setMessage(msg);

        builder.setPositiveButton(menuDesc, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        builder.setCancelable(cancelatable);
        // BadTokenException occurs when the context's window is gone, for example after its
        // activity has finished; the caller then gets null.
        try {
            AlertDialog alertDialog = builder.show();
            return alertDialog;
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            return null;
        }
    }


    public interface TwinBtnAlertDlgListenerWithCancel {
        void onConfirm(boolean isPositive);

        void onCancel();
    }

    public AlertDialog showTwinButtonAlert(String msg, String positiveTitle, String negativeTitle,
                                           final boolean cancelatable, final boolean isCancelableOutside, final TwinBtnAlertDlgListenerWithCancel listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(msg);

        builder.setPositiveButton(positiveTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm(true);
                }
            }
        });

        builder.setNegativeButton(negativeTitle, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The negative button reports onCancel, not onConfirm(false), so onConfirm here
                // only ever receives true.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        builder.setCancelable(cancelatable);
        // Cancels by back key or outside touch also reach onCancel, so they report the same way as
        // the negative button.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        try {
            AlertDialog alertDialog = builder.show();
            // Touch-outside cancel is applied after show, and only when the dialog is cancelable
            // at all.
            alertDialog.setCanceledOnTouchOutside(cancelatable && isCancelableOutside);
            return alertDialog;
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
            return null;
        }
    }

}
