/*
 * Starts voice recognition for SearchFragment. When no activity can handle the recognizer intent,
 * it shows a dialog offering to open the store page of a speech app. fragment must be assigned
 * before leanback calls recognizeSpeech.
 */
package com.evvador.boba.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.util.Log;

import androidx.leanback.widget.SpeechRecognitionCallback;

import com.evvador.boba.R;

public class SearchSpeechCallback implements SpeechRecognitionCallback {
  public SearchFragment fragment;

  @Override
  public void recognizeSpeech() {
    try {
      // Request code 0x10 is the value SearchFragment.onActivityResult checks before putting the
      // recognized text into the query.
      fragment.startActivityForResult(fragment.getRecognizerIntent(), 0x10);
    } catch (ActivityNotFoundException ex) {
      // startActivityForResult throws ActivityNotFoundException when nothing on the device handles
      // the recognizer intent.
      Log.e(SearchFragment.TAG, "onCreate() Cannot find activity for speech recognizer", ex);

      AlertDialog.Builder builder =
          new AlertDialog.Builder(fragment.getActivity())
              .setIcon(android.R.drawable.ic_dialog_alert)
              .setTitle(
                  fragment
                      .getResources()
                      .getString(R.string.install_quicksearch_title))
              .setMessage(
                  fragment
                      .getResources()
                      .getString(R.string.install_quicksearch_body))
              .setPositiveButton(
                  fragment
                      .getResources()
                      .getString(R.string.install_quicksearch_yes),
                  new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      // Passes the package name to openMarket, which opens that app's store page.
                      fragment.openMarket("com.google.android.googlequicksearchbox");
                    }
                  })
              .setNegativeButton(
                  fragment
                      .getResources()
                      .getString(R.string.install_quicksearch_no),
                  null);

      // Stored on the fragment so that its onDestroy can dismiss the dialog if it is still
      // showing.
      fragment.speechDialog = builder.create();
      fragment.speechDialog.show();
    }
  }
}
