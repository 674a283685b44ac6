/*
 * Shows a dialog for reporting a problem with a movie. newInstance turns a part index into a part
 * id and stores it with the movie id in the arguments. Setting up the views loads the log types
 * into one spinner. A second spinner, preselected on the current part, appears only when there is
 * more than one part. The two spinners keep title, logTypeId and partId up to date, and
 * buildReportJson reads them when OK is pressed. OK restarts ErrorLoader with the JSON. The
 * loader's Boolean result either dismisses the dialog with a success toast or leaves it open with
 * a failure toast.
 */
package com.evvador.boba.ui.fragment;

import android.app.DialogFragment;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.evvador.boba.R;
import com.evvador.boba.dao.MovieDAO;
import com.evvador.boba.data.ErrorData;
import com.evvador.boba.data.PartData;
import com.evvador.boba.loader.LoaderResult;
import com.evvador.boba.loader.parser.ErrorLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callbacks use raw types, so onLoadFinished receives an Object and casts it to LoaderResult.
 */
public class ReportErrorFragment extends DialogFragment implements LoaderManager.LoaderCallbacks {
    public static final String className = ReportErrorFragment.class.getCanonicalName();
    private Button cancelButton;
    private Button okButton;
    private EditText messageEdit;
    private Spinner logTypeSpinner;
    private ArrayAdapter<String> logTypeAdapter;
    private Spinner partSpinner;
    private ArrayList<String> logTypeNames;
    /**
     * Runs parallel to logTypeNames: spinner position i describes errors.get(i).
     */
    private List<ErrorData> errors = null;
    private List<PartData> parts = null;
    private String title;
    /**
     * title and logTypeId change only through the log-type spinner. Until it reports a selection,
     * they keep their defaults, null and 0.
     */
    private int logTypeId;
    private View rootView;
    private int movieId;
    /**
     * -1 means "no part". In that case buildReportJson leaves PartId out.
     */
    private int partId;
    private ProgressBar progressBar;

    /**
     * A null list, or an index past the end, gives partId -1. For example, parts with ids [11, 12]
     * and index 1 give 12, while index 2 gives -1. The parts go into a field and only the ids go
     * into the arguments.
     */
    public static ReportErrorFragment newInstance(int movieId, int partIndex, List<PartData> parts) {
        int partId = -1;
        if (parts != null && parts.size() > partIndex) {
            partId = parts.get(partIndex).getId();
        }
        ReportErrorFragment fragment = new ReportErrorFragment();
        fragment.setParts(parts);
        Bundle arguments = new Bundle();
        arguments.putInt("MovieId", movieId);
        arguments.putInt("PartId", partId);
        fragment.setArguments(arguments);
        return fragment;
    }

    public ReportErrorFragment() {
        // Required empty public constructor
    }

    /**
     * Copies the list so that later changes by the caller are not seen here. With null, the field
     * keeps its current value.
     */
    public void setParts(List<PartData> parts) {
        if (parts != null) {
            this.parts = new ArrayList<>();
            this.parts.addAll(parts);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (getArguments() != null) {
            movieId = getArguments().getInt("MovieId");
            partId = getArguments().getInt("PartId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_report_error, container, false);
        return rootView;
    }

    /**
     * The views are wired here because setUpViews looks them up in rootView, which onCreateView
     * has just created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A report still kept from before the dialog was recreated delivers to this instance.
        if (getLoaderManager().getLoader(R.id.loader_report_error_movie) != null) {
            getLoaderManager().initLoader(R.id.loader_report_error_movie, null, this);
        }
    }

    private void setUpViews() {
        cancelButton = (Button) rootView.findViewById(R.id.fragment_report_button_cancel);
        okButton = (Button) rootView.findViewById(R.id.fragment_report_button_ok);
        messageEdit = (EditText) rootView.findViewById(R.id.fragment_report_edit_text);
        logTypeSpinner = (Spinner) rootView.findViewById(R.id.fragment_report_spinner_view);
        partSpinner = (Spinner) rootView.findViewById(R.id.fragment_part_data_spinner_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar_child);

        // The adapter wraps logTypeNames itself, so populateViews can clear and refill that list
        // and then call notifyDataSetChanged to refresh the spinner.
        errors = new ArrayList<>();
        logTypeNames = new ArrayList<>();
        logTypeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, logTypeNames);
        logTypeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        logTypeSpinner.setAdapter(logTypeAdapter);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReport();
            }
        });

        logTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes errors directly, because names were added in the same order
                // as the entries of errors.
                title = errors.get(position).getTitle();
                logTypeId = errors.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        messageEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The soft keyboard opens when the message box gains focus, rather than waiting
                // for a separate click.
                if (hasFocus) {
                    showKeyboard(v);
                }
            }
        });
        // The bar is shown before the synchronous populateViews call, which hides it again at its
        // end.
        progressBar.setVisibility(View.VISIBLE);
        populateViews();
    }

    private void populateViews() {
        // A null result leaves both lists empty, and the log-type spinner shows nothing.
        List<ErrorData> tempErrors = MovieDAO.loadLogTypes(getActivity().getApplicationContext());
        errors.clear();
        logTypeNames.clear();
        if (tempErrors != null) {
            errors.addAll(tempErrors);
            for (int i = 0; i < errors.size(); i++) {
                logTypeNames.add(errors.get(i).getTitle());
            }
        }
        logTypeAdapter.notifyDataSetChanged();

        // With one part or none, the part spinner stays hidden and partId keeps the value from the
        // arguments.
        if (parts != null && parts.size() > 1) {
            partSpinner.setVisibility(View.VISIBLE);
            ArrayList<String> partNames = new ArrayList<>();
            // part_title is used as a format string, with each part's name filled in.
            String json = getString(R.string.part_title);
            int selectedIndex = 0;
            for (int i = 0; i < parts.size(); i++) {
                partNames.add(String.format(json, parts.get(i).getName()));
                // The preselected entry is the part whose id equals partId, and the first part if
                // none matches. For example, ids [11, 12] with partId 12 give index 1.
                if (parts.get(i).getId() == partId) {
                    selectedIndex = i;
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, partNames);
            adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
            partSpinner.setAdapter(adapter);
            partSpinner.setSelection(selectedIndex);
            partSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position maps straight into parts, because partNames was built in the
                    // same order.
                    partId = parts.get(position).getId();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The JSON report travels to the loader in the args Bundle under "parameter".
     */
    private void submitReport() {
        Bundle bundle = new Bundle();
        bundle.putString("parameter", buildReportJson());
        LoaderManager loaderManager = getLoaderManager();
        assert loaderManager != null;
        // restartLoader makes every press of OK send a new request instead of reusing a finished
        // loader's result. The fragment's own LoaderManager is used, with this fragment as the
        // callbacks.
        loaderManager.restartLoader(R.id.loader_report_error_movie, bundle, this);
    }

    private String buildReportJson() {
        // Fields are read at the moment OK is pressed, so the latest spinner selections and
        // message text are sent. On a JSONException, whatever had been added so far is returned.
        JSONObject object = new JSONObject();
        try {
            object.put("MovieId", movieId);
            object.put("Title", title);
            object.put("Message", messageEdit.getText());
            object.put("LogTypeId", logTypeId);
            if (partId != -1) {
                object.put("PartId", partId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    private void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    @Override
    public Loader<LoaderResult> onCreateLoader(int id, Bundle args) {
        // Only the report loader id is known here, and any other id throws.
        switch (id) {
            case R.id.loader_report_error_movie:
                return new ErrorLoader(getActivity(), args);
            default:
                throw new IllegalArgumentException("Unknown loader id " + id);
        }
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadResult(loader, (LoaderResult) data);
    }

    /**
     * The result's value must be a Boolean. A true value dismisses the dialog before showing the
     * success toast, and the toast uses the application context.
     */
    public void handleLoadResult(Loader<LoaderResult> loader, LoaderResult result) {
        switch (loader.getId()) {
            case R.id.loader_report_error_movie:
                assert result != null;
                Boolean success = (Boolean) result.getValue();
                if (success) {
                    dismiss();
                    Toast.makeText(getActivity().getApplicationContext(), R.string.notify_send_error_success, Toast.LENGTH_LONG).show();
                } else {
                    // Failure is shown with a fixed literal rather than a string resource. The
                    // dialog stays open, so the user can press OK again.
                    String text = "Gửi thất bại!";
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(getActivity().getApplicationContext(), text, duration);
                    toast.show();
                }
                break;
        }
    }

    /**
     * Nothing from a result is kept in a field, so a reset has nothing to release.
     */
    @Override
    public void onLoaderReset(Loader loader) {

    }
}
