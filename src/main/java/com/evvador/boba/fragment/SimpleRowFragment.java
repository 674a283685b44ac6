/*
 * Shows one horizontal row of remote items inside a leanback rows fragment. newInstance stores the
 * title, row type and list. When the activity is created, the fragment keeps the activity and its
 * click listener, and setupRows builds an adapter holding a single ListRow whose item presenter is
 * picked by rowType. appendItems and replaceItems later change that one row and notify position 0.
 * The padding dimension is bound in onCreateView, which runs before onActivityCreated, so
 * setupRows can use it.
 */
package com.evvador.boba.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.ButterKnife;

import com.evvador.boba.R;
import com.evvador.boba.core.remotemodel.BaseRemoteItem;
import com.evvador.boba.leanback.ArticlePresenter;
import com.evvador.boba.leanback.DetailsInfoPresenter;
import com.evvador.boba.leanback.MoviePresenter;
import com.evvador.boba.leanback.PartPresenter;
import com.evvador.boba.leanback.VideoClipPresenter;
import com.evvador.core.utility.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SimpleRowFragment<T extends BaseRemoteItem> extends RowsFragment {
   public static final String TAG = SimpleRowFragment.class.getCanonicalName();

   /**
    * Filled by ButterKnife.bind in onCreateView and passed to setAlignment in setupRows.
    */
   @BindDimen(R.dimen.related_movie_padding_top)
   public int mRelatedPaddingTop;

   /**
    * Static accessor used by the click listener in setupRows; returns null until onActivityCreated
    * sets the listener.
    */
   public static ListRowFragment.OnItemClickedListener getItemClickedListener(SimpleRowFragment fragment) {
      return fragment.itemClickedListener;
   }

   /**
    * Null until setupRows runs; appendItems and replaceItems dereference it, so they must only be
    * called after onActivityCreated.
    */
   public ArrayObjectAdapter rowsAdapter = null;
   public ListRowFragment.OnItemClickedListener itemClickedListener;

   public Activity activity;

   public RecyclerView containerList;

   /**
    * Can be the caller's own list, because setItems and replaceItems store the reference they are
    * given rather than a copy.
    */
   public List<T> items;

   public String title;

   /**
    * Selects the presenter in createPresenter; a value without a case gives a null presenter.
    */
   public int rowType;

   /**
    * Create new instance to show row
    *
    * @param title Row title
    * @param type  Row layout type
    * @param list  Item list
    * @param <T>   Item type
    * @return the instance
    */
   public static <T extends BaseRemoteItem> SimpleRowFragment<T> newInstance(String title,
                                                                             int type,
                                                                             List<T> list) {
      SimpleRowFragment<T> rowFragment = new SimpleRowFragment<>();
      rowFragment.setItems(list);
      rowFragment.setRowTitle(title);
      rowFragment.setRowType(type);

      return rowFragment;
   }

   /**
    * Add more items to the item list and show them in the row
    *
    * @param items Item list
    */
   public void appendItems(ArrayList<T> items) {
      appendItems(items, null);
   }

   /**
    * Add more items to the item list and show them in the row
    *
    * @param items    Item list
    * @param newTitle New row title
    */
   public void appendItems(ArrayList<T> items, String newTitle) {
      // Null or empty input, or an activity that is missing, destroyed or finishing, makes the
      // call do nothing.
      if (items != null && items.size() != 0 && activity != null && !activity.isDestroyed() &&
            !activity.isFinishing()) {
         if (this.items == null) {
            this.items = new ArrayList<>();
         }

         this.items.addAll(items);

         // With a row already present, its adapter is cleared and refilled from the whole
         // accumulated list; for example 3 stored items plus 2 appended leave 5 items shown, in
         // order.
         if (rowsAdapter.size() > 0) {
            ArrayObjectAdapter listRowAdapter =
                  (ArrayObjectAdapter) ((ListRow) rowsAdapter.get(0)).getAdapter();
            listRowAdapter.clear();
            for (T item : this.items) {
               listRowAdapter.add(item);
            }
         }
         else {
            // With no row yet, a new row is built from only the items passed in this call, with a
            // header only when newTitle is not blank.
            this.title = newTitle;
            ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(createPresenter());
            for (T item : items) {
               listRowAdapter.add(item);
            }
            HeaderItem header = !StringUtil.isNullOrBlankText(newTitle)
                  ? new HeaderItem(0, this.title)
                  : null;

            ListRow listRow = new ListRow(header, listRowAdapter);
            rowsAdapter.add(listRow);
         }

         // Tells the rows adapter that the single row at position 0 changed, so it is redrawn.
         rowsAdapter.notifyArrayItemRangeChanged(0, 1);
      }

   }

   /**
    * Create item presenter
    *
    * @return Item presenter, or null for an unknown row type
    */
   public final <T extends BaseRemoteItem> Presenter createPresenter() {
      // Case 11 passes the activity field, which onActivityCreated assigns before setupRows calls
      // this.
      switch (rowType) {
         case 0:
            return new MoviePresenter();
         case 10:
            return new PartPresenter();
         case 12:
            return new VideoClipPresenter();
         case 11:
            return new DetailsInfoPresenter(activity);
         case 7:
            return new ArticlePresenter();
         default:
            return null;
      }
   }

   /**
    * Prepare data to show
    */
   public final void setupRows() {
      setAlignment(mRelatedPaddingTop);

      ListRowPresenter mRowsPresenter = new ListRowPresenter();
      rowsAdapter = new ArrayObjectAdapter(mRowsPresenter);

      //Create row
      ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(createPresenter());
      if (items != null && items.size() > 0) {
         for (T item : items) {
            listRowAdapter.add(item);
         }
      }
      // A null or blank title gives a row with no header.
      HeaderItem header = !StringUtil.isNullOrBlankText(title) ? new HeaderItem(0, title) : null;

      ListRow listRow = new ListRow(header, listRowAdapter);
      rowsAdapter.add(listRow);

      // Forward item clicks to the activity's listener
      setAdapter(rowsAdapter);
      setOnItemViewClickedListener(new BaseOnItemViewClickedListener() {
         @Override
         public void onItemClicked(Presenter.ViewHolder itemViewHolder,
                                   Object item,
                                   RowPresenter.ViewHolder rowViewHolder,
                                   Object row) {
            // The listener is read on every click, so while it is null clicks are ignored.
            if (getItemClickedListener(SimpleRowFragment.this) != null) {
               getItemClickedListener(SimpleRowFragment.this).onItemClicked(itemViewHolder, item,
                     rowViewHolder, row);
            }
         }
      });
   }

   public void replaceItems(ArrayList<T> items, String newRowTitle) {
      if (items == null || items.size() == 0) {
         return;
      }

      // Unlike appendItems, the existing row is discarded and rebuilt from the new list, so the
      // title is replaced as well as the items.
      if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;

      this.items = items;

      rowsAdapter.clear();

      this.title = newRowTitle;
      ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(createPresenter());
      for (T item : items) {
         listRowAdapter.add(item);
      }
      HeaderItem header = !StringUtil.isNullOrBlankText(newRowTitle)
            ? new HeaderItem(0, this.title)
            : null;

      ListRow listRow = new ListRow(header, listRowAdapter);
      rowsAdapter.add(listRow);

      rowsAdapter.notifyArrayItemRangeChanged(0, 1);
   }

   public void setItems(List<T> items) {
      this.items = items;
   }

   public void setRowType(int rowType) {
      this.rowType = rowType;
   }

   public void setRowTitle(String title) {
      this.title = title;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {

      super.onActivityCreated(savedInstanceState);

      activity = getActivity();

      // The hosting activity must implement ListRowFragment.OnItemClickedListener, or this cast
      // throws ClassCastException.
      itemClickedListener = (ListRowFragment.OnItemClickedListener) getActivity();

      // Runs on each activity creation and replaces rowsAdapter with a fresh one built from the
      // current items.
      setupRows();
   }

   @Override
   public View onCreateView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {

      View view = super.onCreateView(inflater, container, savedInstanceState);
      // ButterKnife binds against the container list view; for this class that only loads
      // mRelatedPaddingTop.
      containerList = view.findViewById(R.id.container_list);
      ButterKnife.bind(this, containerList);
      return view;
   }

   @Override
   public void onDetach() {
      super.onDetach();
      try {
         // After detaching, sets the platform Fragment's private mChildFragmentManager to null
         // through reflection; if that field is absent or cannot be written, the exception message
         // is logged and detach still completes.
         Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
         childFragmentManager.setAccessible(true);
         childFragmentManager.set(this, null);
      } catch (NoSuchFieldException | IllegalAccessException e) {
         Log.e(TAG, e.getMessage());
      }
   }
}
