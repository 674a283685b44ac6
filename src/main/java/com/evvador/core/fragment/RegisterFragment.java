/*
 * Full-screen sign-up form that checks email, password, name and phone and sends them, with the
 * address, through AppService.register. On success it stores the returned user the same way a
 * login does and then notifies the host. onAttach takes the host activity as the RegisterListener,
 * which is used by the login link and by the success callback. initViews runs from
 * onActivityCreated; it binds the views, the two buttons and the show-password box, and applies
 * the optional app_version and app_logo arguments. registerCallback hides the progress bar, then
 * either saves the user or shows a message and resets the form.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.evvador.core.R;
import com.evvador.core.listener.RegisterListener;
import com.evvador.core.model.RegisterResponse;
import com.evvador.core.model.User;
import com.evvador.core.service.AppService;
import com.evvador.core.service.IRegisterAccountCallBack;
import com.evvador.core.utility.CommonUtil;
import com.evvador.core.utility.JSONUtil;
import com.evvador.core.utility.StringUtil;
import com.evvador.core.utility.ValidateUtil;
import com.evvador.core.volley.VolleyIntance;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends BaseFragment {
	public static final String KEY_FRAGMENT_TAG = RegisterFragment.class.getCanonicalName();
	
	private RegisterListener listener;
	private View rootView;
	private ImageView logoImage;
	private TextView appVersionText;
	private EditText emailInput;
	private EditText nameInput;
	private EditText phoneInput;
	private EditText addressInput;
	private EditText passwordInput;
	private Button loginButton;
	private Button registerButton;
	private ProgressBar progressBar;
	
	private CheckBox showPasswordCheckBox;
	
	private ImageLoader imageLoader;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		try {
			// If the host isn't a RegisterListener, the exception is only logged and listener
			// stays null. The listener calls below therefore need a host that implements it.
			listener = (RegisterListener) activity;
		} catch (ClassCastException e) {
			Log.e(KEY_FRAGMENT_TAG, e.getMessage());
		}
	}
	
	@Override
	public boolean isFullScreen() {
		return true;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_register_fragment, container, false);
		// Inflate the layout for this fragment
		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		initViews();
	}
	
	private void initViews() {
		imageLoader = VolleyIntance.getInstance(getActivity()).getImageLoader();
		
		logoImage = (ImageView) rootView.findViewById(R.id.register_fragment_logo);
		appVersionText = (TextView) rootView.findViewById(R.id.app_version);
		
		emailInput = (EditText) rootView.findViewById(R.id.register_fragment_email);
		passwordInput = (EditText) rootView.findViewById(R.id.register_fragment_pass);
		nameInput = (EditText) rootView.findViewById(R.id.register_fragment_name);
		phoneInput = (EditText) rootView.findViewById(R.id.register_fragment_phone);
		addressInput = (EditText) rootView.findViewById(R.id.register_fragment_address);
		
		loginButton = (Button) rootView.findViewById(R.id.bt_login);
		registerButton = (Button) rootView.findViewById(R.id.bt_register);
		progressBar = (ProgressBar) rootView.findViewById(R.id.loading);
		
		showPasswordCheckBox = (CheckBox) rootView.findViewById(R.id.show_password);
		emailInput.requestFocus();
		
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.showLogin();
			}
		});
		
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Focus moves from the inputs to the button before the fields are checked.
				registerButton.requestFocus();
				// Every field is checked before returning, so all errors show at once. A blank
				// name and a blank phone, with email and password passing, give errorCount 2 and
				// no request.
				int errorCount = 0;

				// The else-if keeps one message per field. A blank email reports the placeholder
				// text; a non-blank one that fails ValidateUtil.isValidEmail reports the format
				// error.
				if (StringUtil.isBlank(emailInput.getText().toString())) {
					emailInput.setError(getString(R.string.email_placeholder));
					errorCount++;
				} else if (!ValidateUtil.isValidEmail(emailInput.getText().toString())) {
					emailInput.setError(getString(R.string.email_not_valid_format));
					errorCount++;
				}

				if (StringUtil.isBlank(passwordInput.getText().toString())) {
					passwordInput.setError(getString(R.string.password_placeholder));
					errorCount++;
				} else if (!ValidateUtil.isValidPassword(passwordInput.getText().toString())) {
					// The number 6 is formatted into the password_not_valid_length string, which
					// is shown when a non-blank password fails ValidateUtil.isValidPassword.
					passwordInput.setError(String.format(getString(R.string.password_not_valid_length), 6));
					errorCount++;
				}

				// Name and phone only need to be non-blank; the address is sent without any check.
				if(StringUtil.isBlank(nameInput.getText().toString())){
					nameInput.setError(getString(R.string.name_placeholder));
					errorCount++;
				}

				if(StringUtil.isBlank(phoneInput.getText().toString())){
					phoneInput.setError(getString(R.string.phone_placeholder));
					errorCount++;
				}

				if (errorCount > 0) {
					return;
				}

				JSONObject jsonObject = new JSONObject();
				try {
					jsonObject.put("Email", emailInput.getText().toString());
					jsonObject.put("Password", passwordInput.getText().toString());
					jsonObject.put("Name", nameInput.getText().toString());
					jsonObject.put("Phone", phoneInput.getText().toString());
					jsonObject.put("Address", addressInput.getText().toString());
					// The body sent is whatever JSONUtil.prepareParams returns for these five
					// fields, not the object built above.
					jsonObject = JSONUtil.prepareParams(getActivity(), jsonObject);
					// As in the login form, the progress bar appears only when building the body
					// didn't throw.
					progressBar.setVisibility(View.VISIBLE);
					AppService.register(getActivity(), jsonObject, registerCallback);
				} catch (JSONException e) {
					Log.e(KEY_FRAGMENT_TAG, e.getMessage());
				}

			}
		});
		
		showPasswordCheckBox.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (showPasswordCheckBox.isChecked()) {
					// restore default password transformation behavior
					passwordInput.setTransformationMethod(null);
				}else {
					// use password transformation behavior
					passwordInput.setTransformationMethod(new PasswordTransformationMethod());
				}
			}
		});

		// Same pre-API-21 background setup as the login form, applied to both buttons.
		if (Build.VERSION.SDK_INT < 21) {
			loginButton.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
			registerButton.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
		}
		
		Bundle bundle = getArguments();
		if(bundle != null) {
			// Combines the version label with the app_version argument; the text view is updated
			// only when the result is non-empty.
			String appVersion = StringUtil.join(" ", getString(R.string.version), bundle.getString("app_version"));
			if(!StringUtil.isEmpty(appVersion)) {
				appVersionText.setText(appVersion);
			}
			
			// -1 is the default when app_logo is absent; any other id replaces the logo image.
			Integer logoResourceId = bundle.getInt("app_logo", -1);
			if(logoResourceId != -1) {
				logoImage.setImageResource(logoResourceId);
			}
		}
	}
	
	/**
	 * Resets the errors on email, phone, address and name; the password field's error is left as
	 * validation set it.
	 */
	private void clearErrors(){
		emailInput.setError(null);
		phoneInput.setError(null);
		addressInput.setError(null);
		nameInput.setError(null);
	}
	
	private IRegisterAccountCallBack registerCallback = new IRegisterAccountCallBack() {

		@Override
		public void onSuccess(RegisterResponse result) {
			// Skips all UI work when the reply arrives after the fragment has left its activity.
			if(getActivity() == null || isDetached()){
				return;
			}
			
			// A null result is treated as a connection failure: the progress bar is hidden, a
			// generic toast is shown, and the form is reset.
			if(result == null){
				progressBar.setVisibility(View.GONE);
				Toast.makeText(getActivity().getApplicationContext(), R.string.notify_server_connection_error, Toast.LENGTH_LONG).show();
				clearErrors();
				emailInput.requestFocus();
				return;
			}
			
			progressBar.setVisibility(View.GONE);
			
			if(result.isSuccess()){
				if(result.getData() != null){
					User user = result.getData();
					// The user is stored under the same User_Info key as a login, with the login
					// time set to now.
					user.setLoginTime(new Date());
					String userData = user.serialize();
					// A null serialization saves nothing and skips onRegisterSuccess, ending in
					// the same form reset as a failure.
					if(userData != null){
						CommonUtil.saveSetting(getActivity().getApplicationContext(),
								"User_Info",
								userData);
						
						listener.onRegisterSuccess();
						return;
					}
				}
				clearErrors();
				emailInput.requestFocus();
				return;
			}else {
				// Falls back to the generic connection-error text when the server gives no
				// message.
				String message = result.getMessage() != null ? result.getMessage() :
						getString(R.string.notify_server_connection_error);
				
				Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
				clearErrors();
				emailInput.requestFocus();
				return;
			}
		}

		@Override
		public void onError(VolleyError error) {
			if(getActivity() == null || isDetached()){
				return;
			}

			// Any Volley failure hides the progress bar and gets the generic connection-error
			// toast.
			progressBar.setVisibility(View.GONE);
			
			Toast.makeText(getActivity(), R.string.notify_server_connection_error, Toast.LENGTH_LONG).show();
			clearErrors();
			emailInput.requestFocus();
		}
	};
	
}
