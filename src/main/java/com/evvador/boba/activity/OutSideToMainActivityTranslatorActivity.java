/*
 * Forwards an outside launch to MainActivity. Any data URI on the incoming intent is stored as the
 * application's session key, which MainActivity later dispatches through UriAction and then
 * clears. The launcher intent uses SINGLE_TOP and CLEAR_TOP, so an existing MainActivity in the
 * task is reused and activities above it are cleared. This activity finishes right away, so it
 * never stays on the back stack.
 */
package com.evvador.boba.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.evvador.boba.application.BobaApplication;

public class OutSideToMainActivityTranslatorActivity extends FragmentActivity {
    //region Abstract Methods & Inherit Methods
    @Override
    public void onResume() {
        super.onResume();
        Intent outsideIntent = getIntent();
        Intent mainLauncherIntent = new Intent(Intent.ACTION_MAIN);
        mainLauncherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainLauncherIntent.setComponent(new ComponentName(this, MainActivity.class));

        Uri data = outsideIntent.getData();
        if (data != null) {
            String intentUri = data.toString();
            // Without a data URI, any key stored earlier is left as it was.
            BobaApplication.getInstance().setSessionKey(intentUri);
        }
        mainLauncherIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        startActivity(mainLauncherIntent);
        finish();
    }
    //endregion
}
