/*
 * Sends the currently playing movie to every stored client device, opening one TCP connection per
 * device on port 8898. The constructor saves the movie through ClientDeviceDao and loads the
 * device list. run() then wraps the movie in a type 7 MovieItemCommandMessage, turns it into JSON
 * and writes it to each device's IP in turn. Before each device it checks the stopped flag.
 */
package com.evvador.boba.task;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.evvador.boba.dao.ClientDeviceDao;
import com.evvador.boba.model.ClientDeviceModel;
import com.evvador.boba.model.DeviceItemModel;
import com.evvador.boba.model.MovieItemCommandMessage;
import com.evvador.boba.model.MoviePlayingModel;

import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.net.UnknownHostException;

public class SendToAllClientThread extends Thread {

	private static final String TAG = SendToAllClientThread.class
			.getCanonicalName();
	private ClientDeviceModel clientDevice = null;
	private MoviePlayingModel moviePlaying;
	private Object lock = new Object();
	/**
	 * Checked before each device in run(). Setting it stops sends to the devices that follow, but
	 * not a send already in progress.
	 */
	private boolean stopped = false;

	/**
	 * Saves the playing movie and loads the known client devices.
	 * Without a context or movie the thread is created already stopped.
	 */
	public SendToAllClientThread(Context context, MoviePlayingModel moviePlaying) {
		super();
		
		if (context == null || moviePlaying == null) {
			stopped = true;
			return;
		}

		ClientDeviceDao.saveMoviePlaying(context, moviePlaying);

		clientDevice = ClientDeviceDao.loadClientDevice(context);
		this.moviePlaying = moviePlaying;
	}
	
	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}
	
	@Override
	public void run() {
		super.run();
		// This is false when the constructor returned early on null input, or when no
		// ClientDeviceModel was loaded; in that case nothing is sent.
		if (clientDevice != null && moviePlaying != null) {
			
			for (DeviceItemModel deviceItem : clientDevice.getDeviceList()) {
				if (!stopped) {
					Gson gson = new Gson();
					MovieItemCommandMessage movieCommandItem = new MovieItemCommandMessage();
					movieCommandItem.setType(7);
					movieCommandItem.setMessage(moviePlaying);
					String requestData = gson.toJson(movieCommandItem);
					
					sendMessage(deviceItem.getDeviceIp(), requestData);
				} else {
					return;
				}
			}
		}
	}
	
	/**
	 * Follows the same connect, write and close steps as SendCommandTask. Errors are only logged,
	 * so the loop carries on with the next device.
	 */
	private void sendMessage(String host, String message) {
		Socket socket = null;

		try {
			Log.d(TAG, "IP " + host + "Message " + message);
			socket = new Socket(host, 8898);
			PrintStream out = new PrintStream(socket.getOutputStream());
			out.print(message);
			out.close();

		} catch (UnknownHostException e) {
			Log.d(TAG, e.getMessage());
		} catch (IOException e) {
			Log.d(TAG, e.getMessage());
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
