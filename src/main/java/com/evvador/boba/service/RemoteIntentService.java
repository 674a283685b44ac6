/*
 * Runs a blocking TCP command server, on port 8899, for remote-control clients on the local
 * network. The first intent after onCreate starts runServer on the IntentService worker thread.
 * Each accepted connection is read to end-of-stream, parsed as JSON with an integer Type, and
 * dispatched: it may open screens in MainActivity, inject a key, broadcast a player control, or
 * send a JSON reply to the sender's port 8898. Every connection's source IP is then recorded on a
 * background thread, which keeps a time-stamped client list in ClientDeviceDao.
 */
package com.evvador.boba.service;

import android.app.Instrumentation;
import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.evvador.boba.dao.ClientDeviceDao;
import com.evvador.boba.data.CategoryData;
import com.evvador.boba.data.OpenCategoryCommandMessage;
import com.evvador.boba.model.ClientDeviceModel;
import com.evvador.boba.model.DeviceCommandMessage;
import com.evvador.boba.model.DeviceItemModel;
import com.evvador.boba.model.MovieItemCommandMessage;
import com.evvador.boba.model.MoviePlayingModel;
import com.evvador.boba.ui.activity.DetailsActivity;
import com.evvador.boba.ui.activity.MainActivity;
import com.evvador.boba.util.VideoUtil;
import com.evvador.core.utility.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteIntentService extends IntentService {
    public static final String TAG = RemoteIntentService.class.getCanonicalName();
    /**
     * Kept as a field so that the outer catch in runServer can close it after a failure.
     */
    private ServerSocket serverSocket;
    /**
     * Set in onCreate and cleared by the first onHandleIntent, so only one server loop is started
     * per service instance.
     */
    private boolean pendingStart = false;
    private android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());

    /**
     * Serializes the load-modify-save of the client list across the threads that saveClientIp
     * starts.
     */
    private Object lock = new Object();

    private int count = 0;

    public RemoteIntentService() {
        super("RemoteIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pendingStart = true;
    }

    /**
     * runServer never returns unless the socket fails, so this intent occupies the worker thread.
     * Later intents, such as the periodic alarm starts, queue behind it and find pendingStart
     * false.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (pendingStart) {
            pendingStart = false;
            runServer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pendingStart = false;
    }

    /**
     * Serves one client at a time on this thread. A slow or silent client blocks all others until
     * it closes its side of the connection.
     */
    private void runServer() {
        try {
            serverSocket = new ServerSocket(8899);
            while (true) {
                Log.d("RemoteIntentService", "server start...");
                Socket client = serverSocket.accept();
                try {
                String line = "";
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(
                        1024);
                byte[] buffer = new byte[1024];
                int len;
                InputStream is = client.getInputStream();
                // Reading stops only at end-of-stream, so the sender must close its output. The
                // whole buffer is decoded again after every read, so a UTF-8 character split
                // across two reads is correct in the final string.
                while ((len = is.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, len);
                    line = byteArrayOutputStream.toString("UTF-8");
                }

                String echoString = "Reply from " + CommonUtil.getIpAddress(true);
                String receivedFromAddress = client.getInetAddress().getHostAddress();
                try {
                    // Input that is not JSON, or that has no integer Type, raises JSONException.
                    // That skips the dispatch, but the client IP is still saved below.
                    JSONObject jsonObject = new JSONObject(line);
                    int type = jsonObject.getInt("Type");
                    Gson gson;
                    switch (type) {
                        case 0: // ping: reply with this device's info
                            Log.d(TAG, "TYPE_PING " + line);
                            DeviceItemModel deviceItemModel = new DeviceItemModel();
                            deviceItemModel.setDeviceIp(CommonUtil.getIpAddress(true));
                            deviceItemModel.setDeviceName(Build.MODEL);
                            deviceItemModel.setDeviceMac(CommonUtil.getMacAddress(getApplicationContext()));

                            DeviceCommandMessage message = new DeviceCommandMessage();
                            message.setType(0);
                            message.setMessage(deviceItemModel);
                            gson = new Gson();
                            String responseMsg = gson.toJson(message);
                            sendReply(receivedFromAddress, responseMsg);
                            break;
                        case 1:
                            // getJSONObject throws JSONException when Message is absent or not an
                            // object. The catch below handles that, so these branches go on only
                            // with an object Message.
                            if (jsonObject.getJSONObject("Message") != null) {
                                // The raw command text and its type are handed to MainActivity,
                                // with category -1.
                                MainActivity.openMainActivity(this, -1, line, type);
                            }
                            break;
                        case 2:
                            if (jsonObject.getJSONObject("Message") != null) {
                                MainActivity.openMainActivity(this, -1, line, type);
                            }
                            break;
                        case 3: // open category
                            if (jsonObject.getJSONObject("Message") != null) {
                                gson = new Gson();
                                // The whole line is parsed again with Gson into the typed message,
                                // so that the category id can be read.
                                OpenCategoryCommandMessage categoryMessage = gson.fromJson(line, OpenCategoryCommandMessage.class);
                                final CategoryData categoryData = categoryMessage != null ? categoryMessage.getMessage() : null;
                                if (categoryData != null) {
                                    MainActivity.openMainActivity(this, categoryData.getId(), null, 3);
                                }
                            }
                            break;
                        case 4: // open main app
                            MainActivity.openMainActivity(this, -1, null, -1);
                            break;
                        case 5: // send key
                            // Here Message must be an integer key code. Any other value throws
                            // JSONException, and no key is sent.
                            final int key = jsonObject.getInt("Message");
                            sendKey(key);
                            break;
                        case 7: // reply with the movie being played
                            MoviePlayingModel moviePlayingModel = ClientDeviceDao.loadMoviePlaying(getApplicationContext());
                            // A reply is sent only when a saved movie exists and either video is
                            // playing or the details screen is not active. Otherwise the client
                            // gets no answer.
                            if ((VideoUtil.isPlaying || !DetailsActivity.isActive) && moviePlayingModel != null) {
                                gson = new Gson();
                                MovieItemCommandMessage movieItemCommandMessage = new MovieItemCommandMessage();
                                movieItemCommandMessage.setType(7);
                                movieItemCommandMessage.setMessage(moviePlayingModel);
                                String responseString = gson.toJson(movieItemCommandMessage);
                                sendReply(receivedFromAddress, responseString);
                            }
                            break;
                        case 8:
                        case 9:
                        case 10: // forward player control to the player
                            // Types 8, 9 and 10 are not handled here. They are broadcast with the
                            // type as ACTION_FROM_REMOTE, for whatever receiver registers this
                            // action.
                            final Intent intent = new Intent("CONTROL_PLAYER_BROAD_CAST_RECEIVER");
                            intent.putExtra("ACTION_FROM_REMOTE", type);
                            getApplicationContext().sendBroadcast(intent);
                            break;
                        default:
                            break;
                    }
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                }

                // Runs for every connection that was read without an IOException, whether or not
                // the command was understood.
                saveClientIp(receivedFromAddress);
                } catch (IOException e) {
                    Log.d(TAG, "Client connection error", e);
                } finally {
                    try {
                        client.close();
                    } catch (IOException closeError) {
                        closeError.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            Log.d("Socket Log", e.getMessage());
            e.printStackTrace();
            try {
                if (serverSocket != null) {
                    serverSocket.close();
                }
            } catch (IOException closeError) {
                Log.d("Socket Log", closeError.getMessage());
                closeError.printStackTrace();
            }
        }
    }

    /**
     * Opens a new connection back to the sender rather than replying on the incoming socket.
     * PrintStream swallows write errors, so only connection failures are logged. The message is
     * otherwise dropped without notice.
     */
    private void sendReply(String ipAddress, String responseMsg) {
        Socket echoSocket = null;
        try {
            try {
                echoSocket = new Socket(ipAddress, 8898);
                OutputStream os = echoSocket.getOutputStream();
                PrintStream out = new PrintStream(os);
                out.print(responseMsg);
                out.close();
            } catch (UnknownHostException e) {
                Log.d(TAG, e.getMessage());
            } catch (IOException e) {
                Log.d(TAG, e.getMessage());
            }
        } finally {
            if (echoSocket != null) {
                try {
                    echoSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The synchronized modifier only covers starting the thread. The lock object is what keeps
     * concurrent updates from interleaving.
     */
    private synchronized void saveClientIp(final String ip) {

        new Thread() {
            @Override
            public void run() {
                super.run();
                synchronized (lock) {
                    DeviceItemModel deviceItemModel = new DeviceItemModel();
                    deviceItemModel.setDeviceIp(ip);
                    deviceItemModel.setTime(System.currentTimeMillis());

                    ClientDeviceModel clientDeviceModel = ClientDeviceDao.loadClientDevice(getApplicationContext());
                    if (clientDeviceModel == null) {
                        clientDeviceModel = new ClientDeviceModel();
                    }

                    List<DeviceItemModel> deviceItemModels = new ArrayList<>();

                    // Drop entries older than 8 hours, with a future time, or for the same IP
                    if (clientDeviceModel.getDeviceList() != null) {
                        for (DeviceItemModel deviceItem : clientDeviceModel.getDeviceList()) {
                            // An entry stamped 9 hours ago is 32,400,000 ms old. That exceeds
                            // 28,800,000, so the entry is collected for removal.
                            if ((System.currentTimeMillis() - deviceItem.getTime() > 28800000
                                    || deviceItem.getDeviceIp().equalsIgnoreCase(ip))
                                    || System.currentTimeMillis() < deviceItem.getTime()) {
                                deviceItemModels.add(deviceItem);
                            }
                        }
                    }

                    clientDeviceModel.getDeviceList().removeAll(deviceItemModels);

                    // The new entry carries the current time. Since any older entry for this IP
                    // was removed first, the list keeps at most one entry per IP from this path.
                    clientDeviceModel.getDeviceList().add(deviceItemModel);
                    ClientDeviceDao.saveClientDevice(getApplicationContext(), clientDeviceModel);
                    Log.d(TAG, "Save IP completed");
                }
            }
        }.start();
    }

    /**
     * Runs on the IntentService worker thread, which sendKeyDownUpSync requires because it cannot
     * be called from the main thread. Back while a video is playing reopens MainActivity instead
     * of injecting the key. Any injection failure is logged, and the key is dropped.
     */
    private void sendKey(final int key) {
        if (key == KeyEvent.KEYCODE_BACK && VideoUtil.isPlaying) {
            MainActivity.openMainActivity(this, -1, null, -1);
        } else {
            final Instrumentation instrumentation = new Instrumentation();
            try {
                instrumentation.sendKeyDownUpSync(key);
            } catch (Exception e) {
                Log.d(TAG, e.getMessage());
            }
        }
    }
}
