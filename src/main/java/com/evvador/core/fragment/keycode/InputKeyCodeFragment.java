/*
 * Shows the signed-in user's profile (name, email, status, gold, coin, device code) along with a
 * help button and optional VIP-registration and hotline entries taken from the stored ConfigData.
 * After the view is built, initViews registers the fragment as an Observer of MGSyncUserManager
 * and binds the config, and then bindUserInfo fills the profile. Each later update from that
 * manager is posted to a Handler and rebinds the profile if the fragment is still attached.
 * onDestroy unregisters the observer.
 */
package com.evvador.core.fragment.keycode;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evvador.core.R;
import com.evvador.core.activity.BaseActivity;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.fragment.help.HelpFragment;
import com.evvador.core.model.ConfigData;
import com.evvador.core.model.ConfigDataDao;
import com.evvador.core.model.User;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.StringUtil;

import java.util.Observable;
import java.util.Observer;

public class InputKeyCodeFragment extends Fragment implements Observer {

    public static final String TAG = InputKeyCodeFragment.class.getCanonicalName();
    private View rootView;
    private TextView userNameTextView, emailTextView, statusTextView, goldTextView, coinTextView, deviceCodeTextView,
            seeMoreRegisterVipTextView, seeMoreRegisterVipHeaderTextView, hotlineTextView;
    private Button helpButton;
    /**
     * Set only when the host is a BaseActivity; otherwise taps on the VIP header do nothing.
     */
    private BaseActivity baseActivity;
    /**
     * Created along with the fragment, so it posts to that thread's looper; update uses it so
     * rebinding runs there whichever thread calls update.
     */
    private Handler handler = new Handler();

    public InputKeyCodeFragment() {
    }

    public static InputKeyCodeFragment newInstance() {
        InputKeyCodeFragment fragment = new InputKeyCodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_input_key_code, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first, because bindUserInfo writes into the text views it looks up.
        initViews();
        bindUserInfo();
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            // Unregisters the observer added in initViews, so later notifications no longer reach
            // this fragment.
            MGSyncUserManager.getInstance(getActivity().getApplicationContext()).deleteObserver(this);
        }
        super.onDestroy();
    }

    private void initViews() {
        userNameTextView = (TextView) rootView.findViewById(R.id.fragment_input_key_code_user_name_text_view);
        emailTextView = (TextView) rootView.findViewById(R.id.fragment_input_key_code_email_text_view);
        statusTextView = (TextView) rootView.findViewById(R.id.fragment_input_key_user_status_text_view);
        goldTextView = (TextView) rootView.findViewById(R.id.fragment_input_key_user_info_gold);
        coinTextView = (TextView) rootView.findViewById(R.id.fragment_input_key_user_info_coin);
        deviceCodeTextView = (TextView) rootView.findViewById(R.id.fragment_input_device_code);
        seeMoreRegisterVipTextView = (TextView) rootView.findViewById(R.id.keycode_see_more_guilde_register_vip_textview);
        seeMoreRegisterVipHeaderTextView = (TextView) rootView.findViewById(R.id.keycode_see_more_guilde_register_vip_in_hear_textview);
        hotlineTextView = (TextView) rootView.findViewById(R.id.keycode_hotline_textview);
        helpButton = (Button) rootView.findViewById(R.id.input_keycode_help_button);
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment dialog = HelpFragment.newInstance();
                dialog.show(getChildFragmentManager(), HelpFragment.TAG);
            }
        });
        // Registration happens only after the views are looked up, because any notification leads
        // to bindUserInfo.
        MGSyncUserManager.getInstance(getActivity().getApplicationContext()).addObserver(this);
        bindConfigData();
    }

    private void bindUserInfo() {
        User user = AuthUtil.getUser(getActivity());
        // With no stored user, the views keep whatever the layout inflated them with. Gold and
        // coin are formatted through toString, so both must be non-null for a stored user.
        if (user != null) {
            userNameTextView.setText(user.getUserName());
            emailTextView.setText(user.getEmail());
            goldTextView.setText(String.format(getString(R.string.key_code_gold_value), user.getGold().toString()));
            coinTextView.setText(String.format(getString(R.string.key_code_coin_value), user.getCoin().toString()));
            statusTextView.setText(user.getStatus());
            deviceCodeTextView.setText(String.format(getString(R.string.device_code), user.getDeviceCode()));
        }
    }

    private void bindConfigData() {
        // Each entry is shown only when its value is present, and a null ConfigData hides all
        // three.
        final ConfigData configData = ConfigDataDao.load(getActivity().getApplicationContext());
        if (configData == null) {
            seeMoreRegisterVipTextView.setVisibility(View.GONE);
            seeMoreRegisterVipHeaderTextView.setVisibility(View.GONE);
            hotlineTextView.setVisibility(View.GONE);
        } else {
            if (!StringUtil.isNullOrEmpty(configData.getRegisterVipLink())) {
                seeMoreRegisterVipTextView.setVisibility(View.VISIBLE);
                seeMoreRegisterVipHeaderTextView.setVisibility(View.VISIBLE);
                // Only the header text opens the link. The click uses the configData captured here
                // rather than reloading it.
                seeMoreRegisterVipHeaderTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (baseActivity != null) {
                            baseActivity.openLink(configData.getRegisterVipLink());
                        }
                    }
                });
            } else {
                seeMoreRegisterVipTextView.setVisibility(View.GONE);
                seeMoreRegisterVipHeaderTextView.setVisibility(View.GONE);
            }
            if (!StringUtil.isNullOrEmpty(configData.getHotline())) {
                hotlineTextView.setVisibility(View.VISIBLE);
                hotlineTextView.setText(String.format(getString(R.string.hot_line_register_vip), configData.getHotline()));
            } else {
                hotlineTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications from any other Observable are ignored.
        if (handler != null && observable instanceof MGSyncUserManager) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The check runs inside the posted task because the fragment can detach
                    // between posting and running.
                    if (isViewUnavailable()) {
                        return;
                    }
                    bindUserInfo();
                }
            });
        }
    }

    private boolean isViewUnavailable() {
        return isDetached() || getActivity() == null;
    }

}
