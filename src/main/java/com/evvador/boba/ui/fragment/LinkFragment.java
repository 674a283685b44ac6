/*
 * Lists links in a title-less dialog and returns the one the user clicks. The caller supplies the
 * list and the callback through setLinks or setLinksWithSelection before the view is created.
 * setupList, run from onViewCreated, builds the adapter with the index of the preselected link and
 * scrolls to it. A click hands the link to the callback and dismisses the dialog.
 */
package com.evvador.boba.ui.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvador.boba.R;
import com.evvador.boba.adapter.LinkAdapter;
import com.evvador.boba.model.LinkModel;

import java.util.List;

public class LinkFragment extends DialogFragment {
    public static String TAG = LinkFragment.class.getCanonicalName();

    public interface LinkCallBack {
        public void onLinkSelected(LinkModel link);
    }

    private LinkAdapter adapter;
    private List<LinkModel> links;
    private View rootView;
    private ListView listView;
    private LinkCallBack callback;
    /**
     * Id of the preselected link; 0 means none, which selects the first row.
     */
    private Integer selectedId = 0;

    public void setLinks(List<LinkModel> links, LinkCallBack callback) {
        this.links = links;
        this.callback = callback;
    }

    public void setLinksWithSelection(List<LinkModel> links, int selectedId, LinkCallBack callback) {
        this.links = links;
        this.callback = callback;
        this.selectedId = selectedId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_link, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupList();
    }

    private void setupList() {
        listView = (ListView) rootView.findViewById(R.id.fragment_link_list_view);

        // Without links the list gets no adapter, so it shows nothing and no clicks can occur.
        if (links != null) {
            int selectedIndex = 0;
            // Example: ids 5, 9 and 12 with selectedId 9 give index 1; an id that is not found,
            // such as 7, falls back to 0.
            if (selectedId != 0) {
                selectedIndex = indexOfLink(selectedId);
            }
            adapter = new LinkAdapter(getActivity(), links, selectedIndex);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The callback must be set; setLinks and setLinksWithSelection both set it
                    // together with the list.
                    callback.onLinkSelected(links.get(i));
                    dismiss();
                }
            });

            listView.setSelection(selectedIndex);
        }
    }

    /**
     * Returns the first index with a matching id, or 0 when there are no links or no match, so the
     * caller cannot tell a miss from the first row.
     */
    private int indexOfLink(int linkId) {
        int index = 0;
        if (links != null) {
            for (int i = 0; i < links.size(); i++) {
                if (links.get(i).getId().equals(linkId)) {
                    return i;
                }
            }
        }
        return index;
    }
}
