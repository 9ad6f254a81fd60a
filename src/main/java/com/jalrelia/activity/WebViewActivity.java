/*
 * Shows a page in a WebView, using a title and content taken from the launching intent. onCreate
 * reads the "URL" and "title" extras and turns the "circular" and "c_other" keys into fixed labels
 * in the stored language. It then sets up the toolbar, which also starts a background device-info
 * report, and calls loadContent. For the news-gallery title and those two keys, the URL is opened
 * through the Google Docs viewer; otherwise the "URL" extra is rendered as HTML. When a page
 * finishes loading, a script removes the viewer's toolbar and the progress bar is hidden.
 */
package com.jalrelia.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.R;

import app.databinding.BaseWebViewBinding;

import app.util.AppConstants;
import app.util.AppUtils;

public class WebViewActivity extends AppCompatActivity {
    WebViewActivity activity;
    BaseWebViewBinding binding;
    private ProgressBar progressBar;
    /**
     * Depending on the title, url holds either a document address or raw HTML markup.
     */
    String url = "", title = "", screenTitle = "";
    // Removes the viewer's toolbar from the loaded page
    String hideToolbarJs = "javascript:(function() {document.querySelector('[role=\"toolbar\"]').remove();})()";

    /**
     * Besides configuring the toolbar, this starts ContentLoadTask, so a device-info report is
     * sent each time the toolbar is set up.
     */
    private void setupToolbar() {
        AppUtils.setThemeBackground(binding.coordinatorLayout, activity);
        AppBarLayout commonToolBar = (AppBarLayout) findViewById(R.id.commonToolBar);
        Toolbar toolbar = (Toolbar) commonToolBar.findViewById(R.id.toolbar_common);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(this::onToolbarNavigate);
        new ContentLoadTask().execute();
    }

    private void onToolbarNavigate(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishWithSlideOut(this);
    }

    private void loadContent() {
        showProgress();
        WebView view = (WebView) this.findViewById(R.id.commonwebview_webView);
        view.invalidate();
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setSupportZoom(true);
        // The "title" extra must be non-null because equals is called on it. For example, title
        // "circular" loads the viewer address with the URL percent-encoded by Uri.encode.
        if (getIntent().getStringExtra("title").equals(activity.getResources().getString(R.string.dashboard_news_gallery)) ||
            getIntent().getStringExtra("title").equals("circular") ||
            getIntent().getStringExtra("title").equals("c_other")) {
            view.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
        } else {
            // With a null base URL, the "URL" extra itself is rendered as the page content.
            view.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        }
        view.setWebViewClient(new WebViewClient() {

            // Each client instance has its own flag. If a finish arrives before any start has been
            // seen, loadContent runs again from the beginning with a new client and a fresh flag.
            boolean pageStarted = false;

            @Override
            public void onPageFinished(WebView webView, String url) {
                if (pageStarted) {
                    // Runs the script on the WebView captured from loadContent, not on the webView
                    // parameter.
                    view.loadUrl(hideToolbarJs);
                    hideProgress();
                } else {
                    loadContent();
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap icon) {
                pageStarted = true;
            }
        });
    }

    /**
     * Sends link clicks back into the same WebView and shows the shared AppUtils progress dialog
     * between page start and page finish.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppUtils.dismissProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            AppUtils.initProgress(activity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        progressBar = findViewById(R.id.progress);
        url = getIntent().getStringExtra("URL");
        // Unlike LanguageBaseActivity, an unset language preference is treated here as
        // LANG_ENGLISH.
        int lang = (int) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANG_ENGLISH);
        // "circular" maps to the council name and "c_other" maps to the other-organisations label,
        // each in English or Marathi; any other title is shown as it is.
        screenTitle = getIntent().getStringExtra("title").equals("circular") ? (lang == AppConstants.LANG_ENGLISH ? "Northwind Council" : "नॉर्थविंड परिषद") : getIntent().getStringExtra("title").equals("c_other") ? (lang == AppConstants.LANG_ENGLISH ? "Other Organisations" : "इतर संस्था") : getIntent().getStringExtra("title");
        title = screenTitle;
        // The title must be assigned before setupToolbar, which reads it, and the toolbar must
        // exist before loadContent starts loading the page.
        setupToolbar();
        loadContent();
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    private class ContentLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread and skips the report when there is no network.
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }
            // Reports the raw "title" extra, not the mapped screenTitle.
            AppUtils.sendDeviceInfo(activity, getIntent().getStringExtra("title"));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }
}
