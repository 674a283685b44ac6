/*
 * Hosts the main fragment and carries out remote "open" commands for categories, movie details and
 * playback. The static openMainActivity is the entry point: while the activity is inactive it
 * saves the command in static pending fields and launches the activity, and onResume later replays
 * the saved command through dispatchPendingOpen. Otherwise it sends a local OPEN_FROM_REMOTE
 * broadcast at once. The receiver registered in onCreate handles that broadcast by selecting a
 * category in the HeaderFragment or by starting DetailsActivity. The activity also lazily builds a
 * URI action listener, attached between onResume and onPause, and requires a second back press
 * within a timer to exit.
 */
package com.evvador.boba.ui.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evvador.boba.R;
import com.evvador.boba.application.ImovieApplication;
import com.evvador.boba.data.MovieData;
import com.evvador.boba.model.OpenDetailCommandMessage;
import com.evvador.boba.service.IDetailsFragmentCallback;
import com.evvador.boba.service.SampleAlarmReceiver;
import com.evvador.boba.ui.fragment.ContentFragment;
import com.evvador.boba.ui.fragment.HeaderFragment;
import com.evvador.boba.ui.fragment.MainFragment;
import com.evvador.boba.uri.UriAction;
import com.evvador.boba.util.NumberUtil;
import com.evvador.boba.util.VideoUtil;
import com.evvador.core.fragment.KeyCodeFragment;
import com.evvador.core.utility.StringUtil;

public class MainActivity extends BobaBaseActivity implements IDetailsFragmentCallback
{
    // Remote command kept until the activity is resumed
    private static int pendingType = -1;
    /**
     * Holds the detail JSON for type 1 or the video link for type 2. It is cleared to null in
     * onResume after dispatch.
     */
    private static String pendingMessage = null;
    /**
     * Only openMainActivity's type 3 branch sets this. After each resume it is reset to -1, which
     * sendOpenCategoryBroadcast treats as no category.
     */
    private static int pendingCategoryId = -1;

    public static final String TAG = MainActivity.class
            .getCanonicalName();
    /**
     * Set true in onCreate and onResume and false in onStop and onDestroy. openMainActivity reads
     * it to choose between launching the activity and broadcasting, and showMainFragment does
     * nothing while it is false.
     */
    public static boolean isActive = false;

    private SampleAlarmReceiver alarmReceiver;
    private UriAction.UriActionExtendInterface uriActionListener;
    /**
     * True after a first back press, until backTimer finishes or the activity exits.
     */
    private boolean exitPending = false;
    private CountDownTimer backTimer;
    private BroadcastReceiver remoteCommandReceiver;

    public MainActivity() {
        super();
        alarmReceiver = new SampleAlarmReceiver();
        // Extras are checked in a fixed order, so an intent with both OPEN_CATEGORY and
        // OPEN_DETAIL is treated as a category command.
        remoteCommandReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if("OPEN_FROM_REMOTE".equalsIgnoreCase(intent.getAction()))
                {
                    if(intent.hasExtra("OPEN_CATEGORY"))
                    {
                        openCategoryFromIntent(intent);
                    }
                    else if(intent.hasExtra("OPEN_DETAIL"))
                    {
                        String message = intent.getStringExtra("MESSAGE");
                        // MESSAGE is JSON for an OpenDetailCommandMessage, and only the id of its
                        // MovieData is passed to DetailsActivity.
                        OpenDetailCommandMessage detailCommand = new Gson().fromJson(message, OpenDetailCommandMessage.class);
                        MovieData data = detailCommand.getMessage();
                        Intent detailIntent = new Intent(MainActivity.this, DetailsActivity.class);
                        detailIntent.putExtra("MovieDetailFragment#MOVIE_ID", data.getId());
                        startActivity(detailIntent);
                    }
                    else if(intent.hasExtra("OPEN_PLAYER"))
                    {
                        String link = intent.getStringExtra("MESSAGE");
                        Intent detailIntent = new Intent(MainActivity.this, DetailsActivity.class);
                        detailIntent.putExtra("MovieDetailFragment#PLAY_VIDEO", link);
                        startActivity(detailIntent);
                    }
                }
            }
        };
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Rebuilds the main fragment when the activity returns from stopped and no fragment with
        // that tag remains.
        Fragment mainFragment = getFragmentManager().findFragmentByTag(MainFragment.logTag);
        if(mainFragment == null)
        {
            showMainFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate, so a showMainFragment call made during base setup passes its
        // isActive check.
        isActive = true;
        super.onCreate(savedInstanceState);
        Log.d(TAG, TAG + ":onCreate");

        // In-app only: other apps cannot reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(remoteCommandReceiver, new IntentFilter("OPEN_FROM_REMOTE"));
        // Runs on every onCreate, so each new instance of the activity schedules the alarm again.
        alarmReceiver.scheduleAlarm(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // A command saved by openMainActivity while the activity was inactive is replayed here as
        // a local broadcast. The receiver registered in onCreate then handles it.
        if(pendingType != -1)
        {
            dispatchPendingOpen(this, pendingType, pendingCategoryId, pendingMessage);
        }
        Log.d(TAG, "MXPlayer has stop");
        VideoUtil.isPlaying = false;
        isActive = true;

        // Clearing the fields after dispatch stops the same command replaying on later resumes.
        // The broadcast already carries the values in its extras.
        pendingMessage = null;
        pendingCategoryId = pendingType = -1;

        refreshUserStatus();
        // Paired with the removal in onPause, so URI actions reach this activity only while it is
        // in the foreground.
        UriAction.addExtendListener(uriActionListener);
        // The session key is read and then reset to empty, so each key is handled once. An empty
        // key is skipped.
        String sessionKey = ImovieApplication.getInstance().getSessionKey();
        ImovieApplication.getInstance().setSessionKey("");
        if(!StringUtil.isEmpty(sessionKey)) {
            UriAction.getInstance(getApplicationContext()).handleUri(sessionKey);
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        UriAction.removeExtendListener(uriActionListener);
    }

    @Override
    protected void showMainFragment()
    {
        if(isActive)
        {
            MainFragment mainFragment = new MainFragment();
            Intent openIntent = getIntent();
            // Passes the remote category id to MainFragment as an argument, defaulting to -1 when
            // the extra is not an int.
            if(openIntent != null && openIntent.hasExtra("OPEN_MAIN_ACTIVITY_FROM_REMOTE"))
            {
                Bundle bundle = new Bundle();
                bundle.putInt("OPEN_MAIN_ACTIVITY_FROM_REMOTE",openIntent.getIntExtra("OPEN_MAIN_ACTIVITY_FROM_REMOTE", -1));
                mainFragment.setArguments(bundle);
            }
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager
                    .beginTransaction();
            // The tag is what onRestart, onBackPressed, onKeyDown and openCategoryFromIntent use
            // to find this fragment later.
            fragmentTransaction.replace(getContainerResId(), mainFragment,
                    MainFragment.logTag);
            fragmentTransaction.commit();

            // Creates backTimer, which onBackPressed starts.
            checkLoginStatus();
            refreshUserStatus();
        }
    }

    private void checkLoginStatus()
    {
        // Counts 5000 ms with unused 1000 ms ticks. When it finishes it clears exitPending, so a
        // back press 5 s after the first shows the toast again instead of exiting.
        backTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished)
            {
            }

            @Override
            public void onFinish()
            {
                exitPending = false;
            }
        };
    }

    /**
     * Builds the listener once. Later calls find it non-null and keep the same instance, so add
     * and remove in onResume and onPause act on one object.
     */
    private synchronized void refreshUserStatus()
    {
        if(this.uriActionListener == null)
        {
            this.uriActionListener = new UriAction.UriActionExtendInterface() {
                @Override
                public boolean openMovieDetail(String movieId)
                {
                    boolean result = false;
                    // Only numeric ids open details: "42" starts DetailsActivity with id 42 and
                    // returns true, while "abc" returns false.
                    if(NumberUtil.isNumber(movieId))
                    {
                        int id = Integer.parseInt(movieId);
                        Intent detailIntent = new Intent(MainActivity.this, DetailsActivity.class);
                        detailIntent.putExtra("MovieDetailFragment#MOVIE_ID", id);
                        startActivity(detailIntent);
                        result = true;
                    }
                    return result;
                }

                @Override
                public boolean openKeyCode(String categoryId)
                {
                    openKeycodeScreen();
                    return true;
                }

                @Override
                public boolean openLoginScreen(String categoryId)
                {
                    showLoginFragment(true);
                    return true;
                }
            };
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_main;
    }

    @Override
    protected int getContainerResId()
    {
        return R.id.container;
    }

    @Override
    protected String getAppVersion()
    {
        return getString(R.string.app_version);
    }

    @Override
    protected int getLogoResId()
    {
        return R.drawable.imovies_v3_1;
    }

    @Override
    public void onBackPressed()
    {
        // Order matters: an open KeyCodeFragment is closed first, then MainFragment may consume
        // the press, and only then does the double-press exit logic run.
        if (isBackEnabled())
        {
            if (!isBackBlocked())
            {
                Fragment fragment = getFragmentManager().findFragmentByTag(
                        KeyCodeFragment.TAG);
                if (fragment != null)
                {
                    closeKeyCodeFragment();
                }
                else
                {
                    fragment = getFragmentManager().findFragmentByTag(
                            MainFragment.logTag);
                    if (fragment != null && fragment instanceof MainFragment)
                    {
                        MainFragment mf = (MainFragment) fragment;
                        if (mf.handleBack())
                        {
                            return;
                        }
                    }

                    // Require a second back press within the timer to exit
                    if(!exitPending)
                    {
                        Toast.makeText(
                                getBaseContext(),
                                getString(
                                        R.string.notify_back_back_pressed),
                                Toast.LENGTH_LONG).show();
                        exitPending = true;
                        // backTimer is still null if showMainFragment never ran, because it is
                        // created there through checkLoginStatus.
                        if(backTimer == null)
                        {
                            checkLoginStatus();
                        }
                        backTimer.start();
                    }
                    else
                    {
                        super.onBackPressed();
                    }

                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean handled = false;
        // ContentFragment is looked up in MainFragment's child fragment manager, so it stays null
        // when MainFragment is absent.
        Fragment mainFragment = getFragmentManager().findFragmentByTag(MainFragment.logTag);
        Fragment contentFragment = null;
        if(mainFragment != null)
        {
            contentFragment = mainFragment.getChildFragmentManager().findFragmentByTag(ContentFragment.TAG);
        }
        // Only DPAD_DOWN with a MainFragment present can leave handled false, through handleKey.
        // With no MainFragment, DOWN falls through to the UP case and counts as handled. Handled
        // keys go to the base onKeyDown. Otherwise false is returned, leaving the event
        // unconsumed.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                handled = true;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if(contentFragment != null)
                {
                    ((ContentFragment) contentFragment).notifyKeyDownListeners();
                    handled = true;
                    break;
                }
                handled = true;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if(mainFragment != null)
                {
                    handled = ((MainFragment) mainFragment).handleKey(keyCode, event);
                    break;
                }
            case KeyEvent.KEYCODE_DPAD_UP:
                handled = true;
                break;
            default:
                handled = true;
                break;
        }
        if(handled)
        {
            return super.onKeyDown(keyCode, event);
        }
        else
        {
            return false;
        }
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Once stopped, openMainActivity launches the activity and saves the command instead of
        // broadcasting to an activity in the background.
        isActive = false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        isActive = false;
        // Matches the registration in onCreate, so a destroyed instance no longer receives remote
        // commands.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(remoteCommandReceiver);
        Log.d(TAG, "MXPlayer has stop");
        VideoUtil.isPlaying = false;
    }

    @Override
    public void onDetailsError(String message)
    {

    }

    /**
     * Does nothing when MainFragment or its HeaderFragment child is missing. A category id missing
     * from the intent is read as -1.
     */
    private void openCategoryFromIntent(Intent intent)
    {
        Fragment mainFragment = getFragmentManager().findFragmentByTag(MainFragment.logTag);
        if(mainFragment != null)
        {
            Fragment headerFragment = mainFragment.getChildFragmentManager().findFragmentByTag(HeaderFragment.TAG);
            if(headerFragment != null)
            {

                int categoryId = intent.getIntExtra("OPEN_MAIN_ACTIVITY_FROM_REMOTE", -1);
                ((HeaderFragment)headerFragment).selectCategory(categoryId);
            }
        }
    }

    @Override
    protected boolean isCloseOnBackAllowed() {
        return true;
    }

    /**
     * Types are 1 for detail, 2 for player and 3 for category. Any other type is ignored.
     */
    private void dispatchPendingOpen(Context context, int type, int categoryId, String message)
    {
        switch (type)
        {
            case 1:
                sendOpenDetailBroadcast(context, pendingMessage);
                break;
            case 2:
                sendOpenPlayerBroadcast(context, message);
                break;
            case 3:
                sendOpenCategoryBroadcast(context, categoryId);
                break;
            default:
                break;
        }
    }

    private static void sendOpenCategoryBroadcast(Context context, int categoryId)
    {
        // -1 means no category was given, so no broadcast is sent.
        if(categoryId != -1)
        {
            Intent broadcast = new Intent("OPEN_FROM_REMOTE");
            broadcast.putExtra("OPEN_MAIN_ACTIVITY_FROM_REMOTE", categoryId);
            broadcast.putExtra("OPEN_CATEGORY", true);
            LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
        }
    }

    private static void sendOpenDetailBroadcast(Context context, String message)
    {
        Intent broadcast = new Intent("OPEN_FROM_REMOTE");
        broadcast.putExtra("OPEN_DETAIL", true);
        broadcast.putExtra("MESSAGE", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
    }

    private static void sendOpenPlayerBroadcast(Context context, String message)
    {
        Intent broadcast = new Intent("OPEN_FROM_REMOTE");
        broadcast.putExtra("OPEN_PLAYER", true);
        broadcast.putExtra("MESSAGE", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
    }

    /**
     * Starts the activity and stores the command if it is not running,
     * otherwise forwards the command as a broadcast.
     */
    public static void openMainActivity(Context context, int categoryId, String message, int type)
    {
        // Example: type 3 with categoryId 7 while inactive saves 7 and adds it to the launch
        // intent. onResume then broadcasts OPEN_CATEGORY with 7, and the receiver selects category
        // 7 in the HeaderFragment.
        if(isActive == false)
        {

            MainActivity.pendingType = type;
            MainActivity.pendingMessage = message;
            Intent openIntent = new Intent();
            openIntent.setComponent(new ComponentName(context, MainActivity.class));
            // NEW_TASK lets a non-Activity context, such as a service or receiver, start the
            // activity.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            switch(type)
            {
                case 3:
                    MainActivity.pendingCategoryId = categoryId;
                    openIntent.putExtra("OPEN_MAIN_ACTIVITY_FROM_REMOTE", categoryId);
                    break;
            }
            context.startActivity(openIntent);
        }
        else
        {
            // While active, the command is broadcast at once without touching the pending fields.
            // Types other than 1 to 3 do nothing.
            switch (type)
            {
                case 1:
                    sendOpenDetailBroadcast(context, message);
                    break;
                case 2:
                    sendOpenPlayerBroadcast(context, message);
                    break;
                case 3:
                    sendOpenCategoryBroadcast(context, categoryId);
                    break;
            }

        }
    }
}
