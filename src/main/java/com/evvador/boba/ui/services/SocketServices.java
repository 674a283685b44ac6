/*
 * Starts a thread that runs a blocking TCP server on port 8080 each time the service is started.
 * Each connection is handled one at a time: every line is read until the client ends its output,
 * the joined text is logged, and a reply carrying a running count is written before the socket is
 * closed. Closing the server socket in onDestroy makes the blocked accept throw, which ends the
 * thread's loop.
 */
package com.evvador.boba.ui.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;

public class SocketServices extends Service {
    public static final String logTag = SocketServices.class.getCanonicalName();

    private ServerSocket serverSocket;
    private int messageCount = 0;

    private Runnable serverTask = new Runnable() {
        @Override
        public void run() {
            try {
                serverSocket = new ServerSocket(8080);
                Log.d(logTag, "Start server socket");
                while (true) {
                    // Blocks until a client connects; the next client waits until this one is
                    // closed.
                    Socket dumbSocket = serverSocket.accept();
                    try {
                        BufferedReader input = new BufferedReader(new InputStreamReader(dumbSocket.getInputStream()));
                        StringBuffer messageBuffer = new StringBuffer();
                        String line = null;
                        // readLine returns null only once the client shuts down its output, and
                        // the line breaks are dropped, so the lines are joined without separators.
                        while ((line = input.readLine()) != null) {
                            messageBuffer.append(line);
                        }
                        Log.d(logTag, messageBuffer.toString());
                        // Closing the reader would close the socket before the reply is written
                        dumbSocket.shutdownInput();

                        BufferedWriter out = new BufferedWriter(new OutputStreamWriter(dumbSocket.getOutputStream()));
                        // The count starts at 0 and goes up once for each reply written.
                        out.write("Received message " + (messageCount++));
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            // This always runs, so a connection that fails partway is still closed
                            // before the next accept.
                            dumbSocket.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }
                }
            } catch (InterruptedIOException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(logTag, "Start server socket Handler");
        Thread t = new Thread(serverTask);
        t.start();
        // START_STICKY asks the system to restart the service if it is killed.
        return START_STICKY;
    }


    public class LocalBinder extends Binder {

    }
    private final IBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Closing here is what stops the server thread, since accept then throws and the loop
            // is left through the outer catch.
            serverSocket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        serverSocket = null;
    }
}
