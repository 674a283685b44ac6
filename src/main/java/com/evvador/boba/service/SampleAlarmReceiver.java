/*
 * Starts RemoteIntentService each time its repeating alarm fires, holding a wake lock through
 * WakefulBroadcastReceiver. scheduleAlarm registers that alarm and enables SampleBootReceiver.
 */
package com.evvador.boba.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.WakefulBroadcastReceiver;

public class SampleAlarmReceiver extends WakefulBroadcastReceiver {
    // The app's AlarmManager, which provides access to the system alarm services.
    private AlarmManager alarmManager;
    // The pending intent that is triggered when the alarm fires.
    private PendingIntent pendingIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Because the service ignores starts while its server loop is running, these periodic
        // starts only matter once that loop has ended.
        Intent service = new Intent(context, RemoteIntentService.class);
        startWakefulService(context, service);
    }

    /**
     * The trigger time of 60000 ms in RTC wall-clock time is long past, so the alarm fires almost
     * at once and then repeats on the inexact interval.
     */
    public void scheduleAlarm(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, SampleAlarmReceiver.class);
        pendingIntent = PendingIntent
                .getBroadcast(context, 0, intent, 0);

        // Repeat roughly every minute.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                60000L, 60000L,
                pendingIntent);

        // Enabling SampleBootReceiver persists across restarts, and DONT_KILL_APP keeps the
        // running app alive while the setting changes.
        ComponentName receiver = new ComponentName(context, SampleBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
