/*
 * Lets a signed-in user top up coins with a phone card. The view holds a carrier spinner,
 * card-number and serial fields, a charge button, and a button that opens a price-list dialog. A
 * click on charge checks the stored user, validates both fields, asks for confirmation and then
 * calls submitCharge, which sends the card as JSON through AppService and shows a loading dialog.
 * chargeCallback closes that dialog and then either reports an error, routes to login through the
 * host's KeyCodeListener, or shows the server message and saves the new coin balance via
 * MGSyncUserManager. Requests carry CHARGE_COIN_TAG so onDestroy can cancel any still pending.
 */
package com.evvador.core.fragment.keycode;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.evvador.core.R;
import com.evvador.core.common.DialogManager;
import com.evvador.core.common.MGSyncUserManager;
import com.evvador.core.listener.KeyCodeListener;
import com.evvador.core.model.BaseApiResponse;
import com.evvador.core.model.ChargeCoinData;
import com.evvador.core.model.User;
import com.evvador.core.service.AppService;
import com.evvador.core.service.ICoinCallback;
import com.evvador.core.utility.AuthUtil;
import com.evvador.core.utility.StringUtil;
import com.evvador.core.volley.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinFragment extends Fragment {

    public static final String TAG = CoinFragment.class.getCanonicalName();
    /**
     * Tags every charge request so onDestroy can cancel only this fragment's pending calls in the
     * shared Volley queue.
     */
    private static final String CHARGE_COIN_TAG = "CoinFragmentCHARGE_COIN_TAG";
    private View rootView;
    private Spinner cardSpinner;
    private EditText keyCardEditText, seriEditText;
    private Button chargeButton, showDetailPriceButton;
    /**
     * Null when the host activity does not implement KeyCodeListener; every login prompt checks
     * for that, and confirming then does nothing.
     */
    private KeyCodeListener keyCodeListener;
    private DialogManager dialogManager;
    /**
     * Spinner entries, sent verbatim as CardType. With a non-empty adapter the spinner starts on
     * the first entry, so submitCharge finds a selection.
     */
    private final String[] cardTypes = {"VIETTEL", "MOBIFONE", "VINAPHONE"};

    public CoinFragment() {
    }

    public static CoinFragment newInstance() {
        CoinFragment fragment = new CoinFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            keyCodeListener = (KeyCodeListener) activity;
        } catch (ClassCastException e) {
            // A failed cast is only logged, so the fragment still works but cannot ask the host to
            // log in.
            Log.e(TAG, e.getMessage());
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
        rootView = inflater.inflate(R.layout.fragment_coin, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            // Dropping pending charge requests keeps chargeCallback from being delivered after the
            // fragment is destroyed.
            VolleySingleton.getInstance(getActivity().getApplicationContext()).getRequestQueue().cancelAll(CHARGE_COIN_TAG);
        }
        super.onDestroy();
    }

    private void initViews() {
        // Must exist before any click, since both button listeners and chargeCallback show their
        // dialogs through it.
        dialogManager = new DialogManager(getActivity());
        cardSpinner = (Spinner) rootView.findViewById(R.id.fragment_coin_choose_card_spinner);
        ArrayAdapter cardArrayAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, cardTypes);
        cardArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        cardSpinner.setAdapter(cardArrayAdapter);
        cardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        chargeButton = (Button) rootView.findViewById(R.id.fragment_coin_button);
        // The listener reads keyCardEditText and seriEditText only when clicked, so it works even
        // though they are assigned further down in initViews.
        chargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User user = AuthUtil.getUser(getActivity().getApplicationContext());
                // No stored user, or a user of type 3, gets a login prompt instead of the charge
                // flow. Confirming hands off to the host via requestLogin.
                if (user == null || user.getUserType() == 3) {
                    dialogManager.showTwinButtonDialog(getString(R.string.msg_account_agency),
                            getString(R.string.dialog_ok), getString(R.string.dialog_cancel), false,
                            false, new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                                @Override
                                public void onConfirm(boolean closeByBack) {
                                    if (keyCodeListener != null) {
                                        keyCodeListener.requestLogin();
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else {
                    // Both fields are checked before deciding, so each empty one shows its own
                    // error at once. For example, both blank gives invalidAmount 2 and no
                    // confirmation dialog.
                    int invalidAmount = 0;
                    if (StringUtil.isEmpty(keyCardEditText.getText().toString())) {
                        keyCardEditText.setError(getString(R.string.coin_key_card_hint));
                        invalidAmount++;
                    }
                    if (StringUtil.isEmpty(seriEditText.getText().toString())) {
                        seriEditText.setError(getString(R.string.coin_seri_hint));
                        invalidAmount++;
                    }
                    if (invalidAmount <= 0) {
                        dialogManager.showTwinButtonDialog(getString(R.string.coin_charge_comfirm),
                                getString(R.string.dialog_ok), getString(R.string.dialog_cancel), false,
                                false, new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                                    @Override
                                    public void onConfirm(boolean closeByBack) {
                                        // The request is only sent after the user confirms this
                                        // second dialog.
                                        submitCharge();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }
            }
        });
        keyCardEditText = (EditText) rootView.findViewById(R.id.fragment_coin_key_card_editext);
        seriEditText = (EditText) rootView.findViewById(R.id.fragment_coin_seri_editext);
        showDetailPriceButton = (Button) rootView.findViewById(R.id.fragment_coin_show_detail_price_button);
        showDetailPriceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment chargeCoinPriceDialogFragment = new MenuChargeCoinDialogFragment();
                chargeCoinPriceDialogFragment.show(getChildFragmentManager(), MenuChargeCoinDialogFragment.TAG);
            }
        });
    }

    /**
     * Builds the body from the spinner and field values as they are at confirm time. The request
     * is queued first and the loading dialog shown after it; a JSONException skips both, so no
     * loading dialog is left open.
     */
    private void submitCharge() {
        JSONObject chargeCoinObject = new JSONObject();

        try {
            chargeCoinObject.put("CardType", cardSpinner.getSelectedItem().toString());
            chargeCoinObject.put("NumberCard", keyCardEditText.getText().toString());
            chargeCoinObject.put("SeriesCard", seriEditText.getText().toString());
            AppService.chargeCoin(getActivity(), chargeCoinObject, chargeCallback, CHARGE_COIN_TAG);
            dialogManager.showLoadingDialog(getString(R.string.coin_charge_loading));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the charge request finishes. Both paths first close the loading dialog opened by
     * submitCharge, but only while the fragment still has an activity and is not detached, since
     * dialogs, Toast and getString need it.
     */
    private ICoinCallback chargeCallback = new ICoinCallback() {

        @Override
        public void onError(VolleyError error) {
            if (getActivity() != null && !isDetached()) {
                dialogManager.dismissDialog();
                Toast.makeText(getActivity(), R.string.notify_server_connection_error, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(BaseApiResponse api) {
            if (getActivity() != null && !isDetached()) {
                dialogManager.dismissDialog();
                if (api == null) {
                    Toast.makeText(getActivity(), R.string.notify_server_connection_error, Toast.LENGTH_SHORT).show();
                } else {
                    // Checked before isSuccess, so a login-required reply always leads to the
                    // login prompt whatever its success flag.
                    if (api.isLoginRequired()) {
                        dialogManager.showTwinButtonDialog(getString(R.string.msg_account_agency),
                                getString(R.string.dialog_ok), getString(R.string.dialog_cancel), false,
                                false, new DialogManager.TwinBtnAlertDlgListenerWithCancel() {
                                    @Override
                                    public void onConfirm(boolean closeByBack) {
                                        if (keyCodeListener != null) {
                                            keyCodeListener.requestLogin();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    } else if (!api.isSuccess()) {
                        dialogManager.showAlertDialog(null, api.getMessage(), getString(R.string.dialog_close), true, null);
                    } else if (api.isSuccess()) {
                        dialogManager.showAlertDialog(null, api.getMessage(), getString(R.string.dialog_close), true, null);
                        // On success the payload is expected to be a ChargeCoinData; its coin
                        // value becomes the stored user's balance.
                        ChargeCoinData chargeCoinData = (ChargeCoinData) api.getData();

                        // Update user coin amount
                        User user = AuthUtil.getUser(getActivity());
                        user.setBalance(chargeCoinData.getCoin());
                        // Saving through MGSyncUserManager lets its observers, such as
                        // InputKeyCodeFragment, rebind when the manager notifies them.
                        MGSyncUserManager.getInstance(getActivity().getApplicationContext()).updateUser(user);
                    }
                }
            }
        }
    };

}
