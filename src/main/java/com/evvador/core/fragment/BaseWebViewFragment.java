/*
 * Hosts a WebView that loads a URL read under one key from the fragment arguments or saved state,
 * and shows a progress bar while pages load. onCreate reads the URL; onActivityCreated finds the
 * views, attaches the client, applies the settings and loads the page, and each resume reloads it.
 * Back presses step back through the WebView history first, and certain connection errors trigger
 * one automatic reload per resume.
 */
package com.evvador.core.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.evvador.core.R;

public class BaseWebViewFragment extends BaseFragment {

    public WebView webView;
    public String url;
    public ProgressBar progressBar;
    /**
     * Limits error-driven reloads to one per resume, so a failure that persists cannot loop
     * reloading.
     */
    private boolean reloadedAfterError;

    @Override
    public boolean handleBackPressed() {
        if (webView == null) {
            return true;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView() {
        WebSettings ws = webView.getSettings();
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setAppCacheEnabled(true);
        // Caching stays enabled, but LOAD_NO_CACHE makes each load go to the network.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setBuiltInZoomControls(false);
        ws.setSupportZoom(false);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setAllowFileAccess(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowContentAccess(true);
        // File URLs get no access to other files or origins; the version check restricts these
        // calls to API 16 and newer, where the setters exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_base_web_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        progressBar = getView().findViewById(R.id.progressBar);
        webView = getView().findViewById(R.id.base_webview);
        // The client is set before loadUrl so the first page's start and finish already drive the
        // progress bar.
        webView.setWebViewClient(new IMovieWebViewClient());
        configureWebView();
        webView.loadUrl(url);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Saved state takes precedence over the original arguments; both hold the URL under the
        // same key.
        if (savedInstanceState != null) {
            args = savedInstanceState;
        }
        if (args != null) {
            url = args.getString("BaseWebViewFragment#URL_BUNDLE");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("BaseWebViewFragment#URL_BUNDLE", url);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's extra processing, such as animations, while the fragment is not in
        // front.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        // Resetting the flag before reload gives the page one more error-driven retry after each
        // resume.
        reloadedAfterError = false;
        webView.reload();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Destroyed and nulled here, so handleBackPressed afterwards reports true instead of
        // touching a destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public class IMovieWebViewClient extends WebViewClient {

        /**
         * Private, so only this fragment creates the client.
         */
        private IMovieWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // hide progress bar
            getProgressBar(BaseWebViewFragment.this).setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // show progress bar
            getProgressBar(BaseWebViewFragment.this).setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Only these connection-type errors trigger a reload, once until the next resume.
            // Others, such as host lookup failure (-2), leave the error page shown.
            if (errorCode == WebViewClient.ERROR_REDIRECT_LOOP ||      // -9
                    errorCode == WebViewClient.ERROR_TIMEOUT ||  // -8
                    errorCode == WebViewClient.ERROR_IO ||          // -7
                    errorCode == WebViewClient.ERROR_CONNECT ||          // -6
                    errorCode == WebViewClient.ERROR_UNKNOWN) {        // -1
                // For example, a timeout (-8) reloads once, and if the reload times out again the
                // flag is already set and the error page stays.
                if (reloadedAfterError) {
                    return;
                }
                reloadedAfterError = true;
                // reload url
                view.reload();
            }
        }
    }

    /**
     * Static accessor the client uses to reach the progress bar; it returns null before
     * onActivityCreated.
     */
    public static ProgressBar getProgressBar(BaseWebViewFragment fragment) {
        return fragment.progressBar;
    }
}
