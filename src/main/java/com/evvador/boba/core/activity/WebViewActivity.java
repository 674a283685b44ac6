/*
 * Shows one article: the activity reads an article ID from its launch extras, asks the presenter
 * to load it, and receives the result through showDetails. showDetails posts the title,
 * description, related list, header image and HTML body onto the main thread. Tapping a related
 * item starts another instance of this same activity with that item's ID, so screens stack on top
 * of each other. The presenter's subscriptions are reset in onStart and released in onStop, and
 * each article shown is reported to the analytics tracker as a screen view.
 */
package com.evvador.boba.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.evvador.boba.R;
import com.evvador.boba.application.BobaApplication;
import com.evvador.boba.core.adapter.RelatedArticleAdapter;
import com.evvador.boba.core.presenter.ArticleDetailsPresenterImpl;
import com.evvador.boba.core.presenter.IArticleDetailsPresenter;
import com.evvador.boba.core.remotemodel.ArticleDetails;
import com.evvador.boba.core.remotemodel.ArticleItem;
import com.evvador.boba.core.router.BaseRouter;
import com.evvador.boba.core.router.IArticleDetailsRouter;
import com.evvador.boba.core.view.IArticleDetailsView;
import com.evvador.boba.core.widget.TouchyWebView;
import com.evvador.core.utility.StringUtil;
import com.evvador.core.utility.WidgetUtil;

import java.util.ArrayList;

public class WebViewActivity extends Activity implements IArticleDetailsView {

    public static final String CANONICAL_NAME = WebViewActivity.class.getCanonicalName();

    @BindString(R.string.article_label) String mArticleLabel;

    @BindView(R.id.article_title) TextView mTitle;
    @BindView(R.id.article_desc) TextView mDescription;
    @BindView(R.id.related_article) ListView mRelated;
    @BindView(R.id.article_content) TouchyWebView mContent;
    @BindView(R.id.article_avatar) ImageView mImage;

    private Handler handler;
    private Tracker tracker;

    private IArticleDetailsPresenter presenter;
    private IArticleDetailsRouter router;

    private Integer articleId;
    private ArrayList<ArticleItem> relatedItems;
    private ArticleDetails details;
    private RelatedArticleAdapter relatedAdapter;

    /**
     * Empty subclass that joins BaseRouter's behavior with the router interface and adds no
     * methods of its own.
     */
    private class DetailsRouter extends BaseRouter implements IArticleDetailsRouter { };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details);
        // Must follow setContentView, because binding looks up the views in the inflated layout
        // and fails if they are absent.
        ButterKnife.bind(this);

        // Created in onCreate, so it is tied to the main thread's looper; showDetails uses it to
        // move view updates onto that thread.
        handler = new Handler();
        tracker = ((BobaApplication) getApplication()).getTracker();
        router = new DetailsRouter();
        presenter = new ArticleDetailsPresenterImpl(this, this, router);

        // With a WebViewClient set, links clicked in the content open inside this WebView rather
        // than being handed to another app.
        mContent.setWebViewClient(new WebViewClient());
        mContent.clearCache(true);
        mContent.clearHistory();
        mContent.getSettings().setJavaScriptEnabled(true);
        mContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Without extras nothing is loaded and the adapter is never created; a missing "ID" key
        // makes getInt return 0, which is still passed to the presenter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            articleId = bundle.getInt("ID");
            relatedItems = new ArrayList<>();
            relatedAdapter = new RelatedArticleAdapter(this, relatedItems);
            mRelated.setAdapter(relatedAdapter);

            presenter.loadArticleDetails(articleId);
        }
    }

    @OnItemClick(R.id.related_article)
    void OnRelatedItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The ID goes under the same "ID" key that onCreate reads, so the new screen loads the
        // tapped related article.
        Intent intent = new Intent(this, WebViewActivity.class);
        ArticleItem item = relatedItems.get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("ID", item.getArticleId());
        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void showDetails(ArticleDetails details) {
        // Kept in a field because the posted Runnable reads it later; a second call before the
        // Runnable runs replaces what that Runnable will display.
        this.details = details;
        handler.post(new Runnable() {
            @Override
            public void run() {
                mTitle.setText(WebViewActivity.this.details.getTitle());
                mDescription.setText(WebViewActivity.this.details.getDescription());
                if(WebViewActivity.this.details.getRelatedArticles() != null) {
                    relatedItems = WebViewActivity.this.details.getRelatedArticles();
                    relatedAdapter.addAll(WebViewActivity.this.details.getRelatedArticles());
                    relatedAdapter.notifyDataSetChanged();
                    WidgetUtil.setListViewHeightToContent(mRelated);
                }

                if(!StringUtil.isEmpty(WebViewActivity.this.details.getImageUrl())) {
                    Glide.with(WebViewActivity.this)
                            .load(WebViewActivity.this.details.getImageUrl())
                            .centerCrop()
                            .into(mImage);
                }

                // A null base URL makes the WebView treat the HTML as coming from about:blank, so
                // relative links in the content have nothing to resolve against.
                mContent.loadDataWithBaseURL(null, WebViewActivity.this.details.getContent(), "text/html; charset=utf-8", "utf-8", null);
            }
        });

        // Runs at once on the calling thread, before the posted view updates; with a label of
        // Article, a title of Tea and an ID of 7 the screen name is "Article - Tea - 7".
        trackScreen(mArticleLabel + " - " + details.getTitle() + " - " + details.getId());
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with unsubscribe in onStop, so the presenter's subscriptions are set up again
        // each time the activity becomes visible.
        presenter.resetSubscriptions();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.unsubscribe();
    }

    @Override
    public void trackScreen(String screenName) {
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
