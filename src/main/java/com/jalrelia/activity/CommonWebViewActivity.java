/*
 * Shows one menu entry's HTML content in a WebView. onCreate parses a MenuItem2 from the JSON
 * intent extra. setupToolbar then titles the toolbar in the current language, stores the English
 * menu name in pageUrl and starts PageLoadTask, which syncs page data off the main thread when the
 * network is up. setupWebView loads the entry's content for the current language, after swapping
 * theme names to match the saved theme preference. A loader shown before loading is hidden when
 * the page finishes or progress reaches 100.
 */
package com.jalrelia.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.jalrelia.R;

import app.databinding.AbstractWebViewBinding;

import app.model.MenuItem2;

import app.util.AppUtils;
import app.util.AppConstants;

public class CommonWebViewActivity extends AppCompatActivity {

    CommonWebViewActivity activity;
    private MenuItem2 menu;
    String pageUrl;
    //BINDING
    AbstractWebViewBinding binding;

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subactivity_click);
        activity = this;
        // Both setupToolbar and setupWebView dereference menu, so the intent must carry a valid
        // menu JSON extra; it must also be parsed before either call.
        menu = new Gson().fromJson(getIntent().getStringExtra("INTENT_MENU_JSON"), MenuItem2.class);
        setupToolbar();
        setupWebView();
    }

    private void setupToolbar() {
        AppUtils.applyTheme(binding.coordinatorLayout, activity);

        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);
        toolbar.setTitle(AppUtils.getLanguage() == AppConstants.LANGUAGE_ENGLISH ? menu.menuNameE : menu.menuNameM);
        // The English name is used whatever the display language, so the sync key stays the same
        // across languages; it has to be set before the task below starts, because the background
        // thread reads it.
        pageUrl = menu.menuNameE;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(this::goBack);
        new PageLoadTask().execute();
    }

    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is applied after super.onBackPressed has started finishing the activity.
        AppUtils.applyBackTransition(activity);
    }

    public void setupWebView() {
        WebView wb = findViewById(R.id.commonwebview_webView);

        wb.getSettings().setJavaScriptEnabled(true);
        wb.getSettings().setPluginState(WebSettings.PluginState.ON);
        wb.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        wb.getSettings().setSupportMultipleWindows(false);
        wb.getSettings().setSupportZoom(true);
        wb.getSettings().setBuiltInZoomControls(true);

        wb.setVerticalScrollBarEnabled(false);
        wb.setHorizontalScrollBarEnabled(false);
        wb.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        //CHECK NETWORK AVAILABILITY
        if (!AppUtils.isNetworkAvailable(activity)) {
            // When offline, no client is attached and nothing is loaded, so the WebView stays
            // blank and no loader is shown.
            AppUtils.showAlert(activity, "", getResources().getString(R.string.msg_internet_unavailable), null);
        } else {
            wb.setWebViewClient(new MyBrowser());
            wb.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // The loader is also hidden by MyBrowser.onPageFinished, whichever of the two
                    // callbacks fires first.
                    if (progress >= 100) {
                        AppUtils.hideLoader();
                    }
                }
            });

            //SHOW LOADER
            AppUtils.showLoader(activity);
            String webData;
            if (AppUtils.getLanguage() == AppConstants.LANGUAGE_ENGLISH) {
                // The theme preference defaults to 1 and must be stored as an Integer for this
                // cast. With 1, every "defaulttheme" in the HTML becomes "brunswicktheme"; any
                // other value does the reverse.
                webData = (Integer) AppUtils.getPreference(activity, AppConstants.PREF_THEME, 1) == 1 ?
                        menu.contentE.replace("defaulttheme", "brunswicktheme")
                        : menu.contentE.replace("brunswicktheme", "defaulttheme");
            } else {
                webData = (Integer) AppUtils.getPreference(activity, AppConstants.PREF_THEME, 1) == 1 ?
                        menu.contentM.replace("defaulttheme", "brunswicktheme")
                        : menu.contentM.replace("brunswicktheme", "defaulttheme");


            }


            // With a null base URL, relative links in the content have no origin to resolve
            // against.
            wb.loadDataWithBaseURL(null, webData, "text/html", "UTF-8", null);
        }

    }


    /**
     * Only doInBackground does work; it skips the sync when offline and returns nothing to the UI
     * thread.
     */
    private class PageLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            } else {
                AppUtils.syncPageData(activity, pageUrl);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private class MyBrowser extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded inside this same WebView, and returning true stops the system
            // from opening it in another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loader is shown again for each navigation, so followed links also get a loader
            // until onPageFinished.
            AppUtils.showLoader(activity);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppUtils.hideLoader();
        }
    }
}
