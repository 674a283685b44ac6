/*
 * Shows a dialog with no title bar that lists the links of one PartItem and passes the tapped link
 * to LinkCallBack before it closes. The caller sets the part, and optionally the callback, on a
 * new instance. onCreateView inflates the layout and binds the title view, the list view and the
 * format string. onViewCreated then calls showLinks to fill them. The dialog keeps no result of
 * its own, since each selection goes straight to the callback.
 */
package com.evvador.boba.fragment;

import android.app.DialogFragment;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvador.boba.R;
import com.evvador.boba.core.adapter.ListLinkAdapter;
import com.evvador.boba.core.remotemodel.LinkItem;
import com.evvador.boba.core.remotemodel.PartItem;
import com.evvador.core.utility.StringUtil;

import java.lang.reflect.Field;

public class LinkChooserDialogFragment extends DialogFragment {
    public static final String TAG = LinkChooserDialogFragment.class.getCanonicalName();

    @BindString(R.string.choose_part_link)
    public String mChoosePartLink;

    @BindView(R.id.dialog_title)
    public TextView mTitleTextView;
    @BindView(R.id.list_link)
    public ListView mLinkListView;

    public View rootView;
    public LinkCallBack callBack;
    public PartItem partItem;
    public ListLinkAdapter linkAdapter;

    public LinkChooserDialogFragment() {

    }

    public void setCallBack(LinkCallBack callBack) {
        this.callBack = callBack;
    }

    public void setPartItem(PartItem partItem) {
        this.partItem = partItem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_TITLE hides the platform dialog title, so the only heading is the bound
        // dialog_title view that showLinks fills.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_link_chooser_dialog, container, false);
        // Binding must follow inflation and come before onViewCreated, because showLinks reads the
        // bound views and mChoosePartLink.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Sets the platform Fragment's private mChildFragmentManager field to null by reflection
        // once detach has run. If the field is absent or not accessible, only the exception
        // message is logged and detach goes on.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        showLinks();
    }

    public final void showLinks() {
        // partItem must be set before the view is created, because it is read here without a null
        // check. A null or blank name hides the title instead of showing an empty heading.
        if (StringUtil.isNullOrBlankText(partItem.getName())) {
            mTitleTextView.setVisibility(View.GONE);
        } else {
            // mChoosePartLink is used as a format string, with the part name as its single
            // argument.
            mTitleTextView.setText(String.format(mChoosePartLink, partItem.getName()));
            mTitleTextView.setVisibility(View.VISIBLE);
        }
        // With a null link list the list view gets no adapter and no click handler, so the dialog
        // shows only the title.
        if (partItem.getLinks() != null) {
            linkAdapter = new ListLinkAdapter(getActivity(), partItem.getLinks());
            mLinkListView.setAdapter(linkAdapter);

            mLinkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (callBack != null) {
                        // The clicked position indexes partItem.getLinks() directly, which relies
                        // on the adapter showing the links in list order. The dialog is dismissed
                        // even when no callback is set.
                        callBack.onLinkSelected(partItem.getLinks().get(i));
                    }
                    dismiss();
                }
            });

            mLinkListView.setSelection(0);
        }
    }

    public interface LinkCallBack {
        void onLinkSelected(LinkItem linkItem);
    }
}
