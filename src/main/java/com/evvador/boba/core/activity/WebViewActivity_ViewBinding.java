/*
 * The constructor must receive a source view that already holds the activity's layout, since every
 * view lookup is required. unbind reverses the field assignments and detaches the click listener,
 * and it may run only once per binding.
 */
package com.evvador.boba.core.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvador.boba.R;
import com.evvador.boba.core.widget.TouchyWebView;

/**
 * Binding for WebViewActivity: fills the view fields and the label string, and wires the
 * related-list item click.
 */
public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the item click listener from the same list view after the activity's
   * field has been cleared.
   */
  private View relatedArticleView;

  @UiThread
  public WebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'mTitle'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.article_desc, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.related_article, "field 'mRelated' and method 'OnRelatedItemClick'");
    target.mRelated = Utils.castView(view, R.id.related_article, "field 'mRelated'", ListView.class);
    relatedArticleView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.OnRelatedItemClick(parent, itemView, position, id);
      }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.article_content, "field 'mContent'", TouchyWebView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.article_avatar, "field 'mImage'", ImageView.class);
    target.mArticleLabel = source.getResources().getString(R.string.article_label);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mDescription = null;
    target.mRelated = null;
    target.mContent = null;
    target.mImage = null;

    ((AdapterView<?>) relatedArticleView).setOnItemClickListener(null);
    relatedArticleView = null;

    this.target = null;
  }
}
