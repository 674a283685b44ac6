/*
 * Full-screen login form that checks email and password, sends them through AppService.login and,
 * on success, stores the returned user as a serialized setting before handing control to the host
 * activity. onAttach requires the host to implement LoginListener, which receives both
 * onLoginSuccess and showRegister. initViews runs from onActivityCreated; it binds the views and
 * listeners and applies the optional app_version and app_logo arguments. The progress bar is shown
 * just before the request and hidden by either callback while the fragment is still attached.
 */
package com.evvador.core.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.evvador.core.R;
import com.evvador.core.listener.LoginListener;
import com.evvador.core.model.RegisterResponse;
import com.evvador.core.model.User;
import com.evvador.core.service.AppService;
import com.evvador.core.service.ILoginCallback;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.StringUtil;
import com.evvador.core.volley.VolleyIntance;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment{
	public static final String KEY_FRAGMENT_TAG = LoginFragment.class.getCanonicalName();
	
	private LoginListener listener;
	private ImageView logoImage;
	private EditText emailInput;
	private EditText passwordInput;
	private TextView loginButton;
	private TextView registerButton;
	private TextView appVersionText;
	private ProgressBar progressBar;
	private View rootView;
	private CheckBox showPasswordCheckBox;
	
	private ImageLoader imageLoader;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that isn't a LoginListener fails here with a ClassCastException naming that
			// activity, so the problem surfaces at attach time rather than on the first click.
			listener = (LoginListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement LoginListen");
		}
	}
	
	@Override
	public boolean isFullScreen() {
		return true;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.layout_login_fragment, container, false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		initViews();
	}
	
	private void initViews() {
		imageLoader = VolleyIntance.getInstance(getActivity()).getImageLoader();
		
		logoImage = (ImageView) rootView.findViewById(R.id.login_fragment_logo);
		emailInput = (EditText) rootView.findViewById(R.id.login_fragment_email);
		passwordInput = (EditText) rootView.findViewById(R.id.login_fragment_pass);
		loginButton = (TextView) rootView.findViewById(R.id.bt_login);
		registerButton = (TextView) rootView.findViewById(R.id.bt_register);
		appVersionText = (TextView) rootView.findViewById(R.id.app_version);
		progressBar = (ProgressBar) rootView.findViewById(R.id.loading);
		showPasswordCheckBox = (CheckBox) rootView.findViewById(R.id.show_password);
		
		emailInput.requestFocus();
		
		loginButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Focus moves from the inputs to the button before the fields are checked.
				loginButton.requestFocus();
				// Both fields are checked before returning, so both errors show at once. If both
				// are empty, errorCount is 2 and no request is sent.
				int errorCount = 0;
				
				if(StringUtil.isEmpty(emailInput.getText().toString())){
					emailInput.setError(getString(R.string.email_placeholder));
					errorCount++;
				}

				if(StringUtil.isEmpty(passwordInput.getText().toString())){
					passwordInput.setError(getString(R.string.password_placeholder));
					errorCount++;
				}

				if(errorCount > 0){
					return;
				}

				// The body keys are Email and Password, taken from the raw field text.
				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("Email", emailInput.getText().toString());
					jsonObject.put("Password", passwordInput.getText().toString());
					// The progress bar is shown only after both puts succeed. On a JSONException
					// the error is logged and no request is sent.
					progressBar.setVisibility(View.VISIBLE);
					AppService.login(getActivity(), jsonObject, loginCallback);
				} catch (JSONException e) {
					Log.e(KEY_FRAGMENT_TAG, e.getMessage());
				}
			}
		});
		
		registerButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				listener.showRegister();
			}
		});
		
		showPasswordCheckBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A null transformation shows the password as typed; PasswordTransformationMethod
				// masks it again.
				if (showPasswordCheckBox.isChecked()) {
					// restore default password transformation behavior
					passwordInput.setTransformationMethod(null);
				}else {
					// use password transformation behavior
					passwordInput.setTransformationMethod(new PasswordTransformationMethod());
				}
			}
		});

		// Below API 21 both buttons get the login_button_bg drawable in code; from API 21 on they
		// keep the layout's background.
		if (Build.VERSION.SDK_INT < 21) {
			loginButton.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
			registerButton.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
		}
		
		Bundle bundle = getArguments();
		if(bundle != null){
			// Combines the version label with the app_version argument; the text view is updated
			// only when the result is non-empty.
			String appVersion = StringUtil.join(" ", getString(R.string.version), bundle.getString("app_version"));
			if(!StringUtil.isEmpty(appVersion)){
				appVersionText.setText(appVersion);
			}
			
			// -1 is the default when app_logo is absent. The boxed value is unboxed for the
			// comparison, so any other id replaces the logo.
			Integer logoResourceId = bundle.getInt("app_logo", -1);
			if(logoResourceId != -1){
				logoImage.setImageResource(logoResourceId);
			}
		}
	}
	
	/**
	 * Clears only the email and password errors left by validation.
	 */
	private void clearErrors(){
		emailInput.setError(null);
		passwordInput.setError(null);
	}
	
	private ILoginCallback loginCallback = new ILoginCallback() {
		
		@Override
		public void onSuccess(RegisterResponse result) {
			// Skips all UI work when the reply arrives after the fragment has left its activity.
			if(isDetached() || getActivity() == null){
				return;
			}
			
			progressBar.setVisibility(View.GONE);
			
			// A null result returns without a toast; it only clears errors and refocuses the email
			// field.
			if(result == null){
				clearErrors();
				emailInput.requestFocus();
				return;
			}
			if(result.isSuccess()){
				if(result.getData() != null){
					User user = result.getData();
					// The login time is set before serializing, so the stored User_Info carries
					// it.
					user.setLoginTime(new Date());
					String userData = user.serialize();
					// If serialize returns null, nothing is saved and the listener isn't told; the
					// code falls through to reset the form as it does for a failure.
					if(userData != null){
						CommonUtil.saveSetting(getActivity().getApplicationContext(),
								"User_Info",
								userData);
						
						listener.onLoginSuccess();
						return;
					}
				}
				clearErrors();
				emailInput.requestFocus();
				return;
			}else {
				// Shows the server's own message for a failed login.
				Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_LONG).show();
				clearErrors();
				emailInput.requestFocus();
				return;
			}
		}
		
		@Override
		public void onError(VolleyError error) {
			if(isDetached() || getActivity() == null){
				return;
			}
			
			// Any Volley failure gets the generic connection-error toast.
			progressBar.setVisibility(View.GONE);
			Toast.makeText(getActivity(), R.string.notify_server_connection_error, Toast.LENGTH_LONG).show();
			clearErrors();
			emailInput.requestFocus();
		}
	};
	
}
