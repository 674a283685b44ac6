/*
 * Opens a TCP connection on a background thread to the given host on port 8898, writes the message
 * text and closes the connection. Nothing is read back from the host.
 */
package com.evvador.boba.task;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.net.UnknownHostException;

public class SendCommandTask extends AsyncTask<Void, Void, String> {
	private String message;
	private String host;
	private String response;
	private static final String TAG = SendCommandTask.class.getCanonicalName();

	public SendCommandTask(String host, String message) {
		this.host = host;
		this.message = message;
	}
	
	@Override
	protected String doInBackground(Void... params) {
		Socket socket = null;

		try {
			response = "";
			// The Socket constructor resolves the host and connects, blocking this worker thread.
			// If it fails, the error is only logged.
			socket = new Socket(host, 8898);
			PrintStream out = new PrintStream(socket.getOutputStream());
			out.print(message);
			// Closing the PrintStream also closes the socket's output stream, which flushes the
			// message before the finally block closes the socket.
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

		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}
}
