/*
 * Receives Firebase Cloud Messaging pushes and reads the first data-payload value as JSON. It
 * routes that JSON by its "Type" field: a server block deletes stored movie ids and a VIP change
 * shows a toast on the main thread. onCreate builds the data service before any message arrives,
 * and dispatchMessage needs it for the block case. Messages with no data values go to
 * handleNotification, which does nothing.
 */
package com.evvador.boba.firebase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.evvador.boba.core.dao.DataServiceImpl;
import com.evvador.boba.core.dao.IDataServices;
import com.evvador.boba.core.firebase.IdMessage;
import com.evvador.boba.core.firebase.ServerBlockMessage;
import com.evvador.boba.core.firebase.VipChangedMessage;
import com.evvador.boba.core.firebase.VipInfo;
import com.evvador.boba.core.remoteservice.IRemoteService2;
import com.evvador.boba.core.remoteservice.RetrofitUtil;
import com.evvador.core.message.BaseFireBaseMessage;
import com.evvador.core.utility.StringUtil;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;

public class BobaMessagingService extends FirebaseMessagingService {
    public static final String tag = BobaMessagingService.class.getCanonicalName();

    public IRemoteService2 remoteService;
    public IDataServices dataService;

    @Override
    public void onCreate() {
        super.onCreate();
        dataService = new DataServiceImpl(getApplicationContext());
        // Create a remoteService
        Retrofit retrofit = RetrofitUtil.buildRetrofit();
        remoteService = retrofit.create(IRemoteService2.class);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data != null) {
            // Only the first value in the map's iteration order is parsed, and any other data
            // entries are ignored.
            Object[] values = data.values().toArray();
            if (values.length > 0) {
                try {
                    String notification = values[0].toString();
                    JSONObject jsonNotify = new JSONObject(notification);
                    // getString throws JSONException when "Type" is absent, so such payloads are
                    // only logged.
                    String msgType = jsonNotify.getString("Type");
                    dispatchMessage(msgType, notification);
                } catch (JSONException je) {
                    Log.e(tag, je.getMessage());
                }
                // Returning here keeps a data message from also reaching handleNotification, even
                // when parsing failed.
                return;
            }
        }
        if (remoteMessage.getNotification() != null) {
            handleNotification(remoteMessage.getNotification());
        }
    }

    public final void dispatchMessage(String msgType, String notification) {
        Gson gson = new Gson();
        // A type not listed here falls through with no action.
        switch (msgType) {
            case "SERVER_BLOCK_CHANGED":
                BaseFireBaseMessage serverIdMessage = gson.fromJson(notification, ServerBlockMessage.class);
                if (serverIdMessage != null && serverIdMessage.getData() != null) {
                    // The parsed id list is passed straight to the local data service for
                    // deletion.
                    dataService.deleteMovieIds((ArrayList) serverIdMessage.getData());
                }
                break;
            case "VIP_INFO_CHANGED":
                VipChangedMessage vipChangedMessage = gson.fromJson(notification, VipChangedMessage.class);
                VipInfo vipInfo = vipChangedMessage.getData();
                // A toast is shown only when the VIP message text is neither null nor blank.
                if (vipInfo != null && !StringUtil.isNullOrBlankText(vipInfo.getMessage())) {
                    showToast(vipInfo.getMessage());
                }
                break;
            case "MOVIE_DETAILS_CHANGED":
                IdMessage movieDetailMessage = gson.fromJson(notification, IdMessage.class);
                break;
        }
    }

    public final void handleNotification(RemoteMessage.Notification notification) {

    }

    public final void showToast(String message) {
        showToastFor(message, Toast.LENGTH_SHORT);
    }

    /**
     * Firebase calls onMessageReceived off the main thread, so the toast is posted to the main
     * looper before it is built and shown.
     */
    public final void showToastFor(final String message, final int duration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, duration).show();
            }
        });
    }

    @Override
    public void onNewToken(String s) {
    }
}
