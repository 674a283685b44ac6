/*
 * List dialog that shows LinkItems and reports the one the user taps. setData must be called
 * before the dialog is shown, since the click handler uses callBack and the list is only built
 * when links is not null. After onCreateView inflates the layout, onViewCreated calls initList,
 * which finds the row whose LinkItem id matches selectedId, hands it to LinkAdapter as the marked
 * row and scrolls there. A tap sends the chosen item to the callback and then dismisses the
 * dialog.
 */
package com.evvador.boba.core.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvador.boba.core.R;
import com.evvador.boba.core.adapter.LinkAdapter;
import com.evvador.boba.core.remotemodel.LinkItem;

import java.util.List;

public class LinkFragment extends DialogFragment {
    public static String TAG = LinkFragment.class.getCanonicalName();

    public List<LinkItem> links;
    public LinkCallBack callBack;
    public Integer selectedId;
    public ListView listView;
    public LinkAdapter adapter;

    public View rootView;

    public LinkFragment(){
        super();
        // Zero is the "nothing selected" value; initList then skips the search and uses row 0.
        selectedId = 0;
    }

    /**
     * Linear search by LinkItem id; falls back to 0 when links is null or no id matches. With ids
     * 5, 8, 12, asking for 8 gives 1 and asking for 7 gives 0.
     */
    public final int findPosition(int selectedId){
        if (links == null) return 0;
        for (int i = 0; i < links.size(); i++){
            // getId returns an object, so equals compares it against the boxed selectedId instead
            // of comparing with ==.
            if (links.get(i).getId().equals(selectedId))
                return i;
        }
        return 0;
    }

    public final void initList(){
        listView = (ListView) rootView.findViewById(R.id.fragment_link_list_view);

        if (links != null){
            int selected = 0;
            if (selectedId != 0)
                selected = findPosition(selectedId);
            adapter = new LinkAdapter(this.getActivity(), links, selected);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes links directly, so the adapter's rows must stay in the
                    // same order as that list.
                    callBack.onLinkSelected(links.get(position));
                    dismiss();
                }
            });
            // Scrolls so the selected row is visible when the dialog opens.
            listView.setSelection(selected);
        }
    }

    /**
     * Stores references only; nothing is shown until the view is created.
     */
    public void setData(List<LinkItem> links, int selectedId, LinkCallBack callBack){
        this.links = links;
        this.callBack = callBack;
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
        initList();
    }

    public interface LinkCallBack{
        void onLinkSelected(LinkItem link);
    }
}
