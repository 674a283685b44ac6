/*
 * Sends JSON POST requests to server API endpoints through a shared Volley request queue. Each
 * method puts its own fields into a JSONObject, lets JSONUtil.appendDefaultParams add the common
 * fields for the activity, and queues a JsonObjectRequest to a URL taken from ApiUtil. Three
 * methods parse the reply with Gson into a response class and pass it, or the VolleyError, to a
 * callback. The other three ignore both the reply and any error. Every method returns as soon as
 * the request is queued, and callbacks run later when Volley delivers the result.
 */
package com.evvador.boba.service;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.evvador.boba.response.GetGooglePlayUrlResponse;
import com.evvador.boba.response.GetServerAccountByServerIdResponse;
import com.evvador.boba.response.LogAccountFShareResponse;
import com.evvador.boba.util.ApiUtil;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;
import com.evvador.core.volley.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerServices {
	public static final String TAG = ServerServices.class.getCanonicalName();
	/**
	 * Posts ServerId and passes the parsed GetServerAccountByServerIdResponse to
	 * onServerAccountLoaded, or the VolleyError to onServerAccountError, so each delivered request
	 * reaches one of the two.
	 */
	public static void getServerAccountByServerId(Activity activity, int serverId, final IGetServerAccountByServerCallback callback) {
		JSONObject params = new JSONObject();

		try {
			params.put("ServerId", serverId);
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}

		// Must run before the JsonObjectRequest is built, because Volley turns the body into a
		// string in that constructor, so fields added afterwards would not be sent.
		JSONUtil.appendDefaultParams(activity, params);

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUtil.getServerAccountByServerIdUrl(), params, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject objectResponse) {
						Gson gson = new Gson();
						// Gson matches JSON keys to field names; a field with no matching key
						// keeps its Java default value.
						GetServerAccountByServerIdResponse rs = gson.fromJson(objectResponse.toString(), GetServerAccountByServerIdResponse.class);
						
						callback.onServerAccountLoaded(rs);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callback.onServerAccountError(error);
					}
				});

		
		// Only queues the request; the network call and the callbacks happen after this method has
		// returned.
		VolleySingleton.getInstance(activity).addToRequestQueue(request);
	}
	
	/**
	 * Posts AccountId with the default fields. The reply and any error are dropped, so the caller
	 * learns nothing about the outcome.
	 */
	public static void deleteAccount (Activity activity, int accountId) {
		JSONObject params = new JSONObject();

		try {
			params.put("AccountId", accountId);
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}

		JSONUtil.appendDefaultParams(activity, params);

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUtil.getDeleteAccountUrl(), params, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject objectResponse) {
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});

		
		VolleySingleton.getInstance(activity).addToRequestQueue(request);
	}
	
	/**
	 * Sends linkStatus under the key Status exactly as given, with no range check. As with
	 * deleteAccount, the result is never reported.
	 */
	public static void updateLinkStatus (Activity activity, int accountId, int linkId, int linkStatus) {
		JSONObject params = new JSONObject();

		try {
			params.put("AccountId", accountId);
			params.put("LinkId", linkId);
			params.put("Status", linkStatus);
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}

		JSONUtil.appendDefaultParams(activity, params);

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUtil.getUpdateLinkStatusUrl(), params, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject objectResponse) {
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});

		
		VolleySingleton.getInstance(activity).addToRequestQueue(request);
	}
	
	/**
	 * Posts LinkId only and, as with the other methods that take no callback, never reports
	 * success or failure.
	 */
	public static void deleteLink (Activity activity, int linkId) {
		JSONObject params = new JSONObject();

		try {
			params.put("LinkId", linkId);
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}

		JSONUtil.appendDefaultParams(activity, params);

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUtil.getDeleteLinkUrl(), params, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject objectResponse) {
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});

		
		VolleySingleton.getInstance(activity).addToRequestQueue(request);
	}
	
	/**
	 * Email and Password go into the JSON body as passed. The reply is parsed into
	 * LogAccountFShareResponse for onLogSuccess, and failures go to onLogError.
	 */
	public static void loginFShare (Activity activity, String email, String password, final ILogAccountFShareCallback callback) {
		JSONObject params = new JSONObject();

		try {
			params.put("Email", email);
			params.put("Password", password);
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}

		JSONUtil.appendDefaultParams(activity, params);

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUtil.getLogAccountFShareUrl(), params, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject objectResponse) {
						Gson gson = new Gson();
						LogAccountFShareResponse result = gson.fromJson(objectResponse.toString(), LogAccountFShareResponse.class);
						
						callback.onLogSuccess(result);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callback.onLogError(error);
					}
				});

		
		VolleySingleton.getInstance(activity).addToRequestQueue(request);
	}
	
	/**
	 * Delegates with an empty tag, so the request is queued with no tag.
	 */
	public static void getGooglePlayUrl (Activity activity, int linkId, final IGetGooglePLayUrlCallback callback) {
		getGooglePlayUrlWithTag(activity, linkId, callback, "");
	}
	
	/**
	 * Works like getGooglePlayUrl, but can tag the request so that other requests in the queue
	 * with the same tag can be found again, for example with Volley's cancelAll(tag).
	 */
	public static void getGooglePlayUrlWithTag (Activity activity, int linkId, final IGetGooglePLayUrlCallback callback, String tag) {
		JSONObject params = new JSONObject();

		try {
			params.put("LinkId", linkId);
		} catch (JSONException e) {
			Log.e(TAG, e.getMessage());
		}

		JSONUtil.appendDefaultParams(activity, params);

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
				ApiUtil.getGooglePlayUrlApiUrl(), params, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject objectResponse) {
						Gson gson = new Gson();
						GetGooglePlayUrlResponse rs = gson.fromJson(objectResponse.toString(), GetGooglePlayUrlResponse.class);
						
						callback.onGooglePlayUrlLoaded(rs);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callback.onGooglePlayUrlError(error);
					}
				});

		// A null or empty tag leaves the request untagged; only a non-empty tag is set.
		if (!StringUtil.isNullOrEmpty(tag)) {
			request.setTag(tag);
		}
		
		VolleySingleton.getInstance(activity).addToRequestQueue(request);
	}
}
