/*
 * Shows one web page in a WebView, picked by the integer pageType given to the constructor.
 * onCreateView keeps the host activity and calls initViews, which sets up the WebView and, when a
 * network is available, calls loadContent and then BackgroundTask. loadContent reads the AppConfig
 * settings and either loads a remote URL or renders stored HTML for the current language and
 * theme. It also sets screenName and shows a progress indicator that a page-finished or
 * full-progress callback hides. BackgroundTask then logs a visit for that screenName on a worker
 * thread.
 */
package com.jalrelia.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.model.AppConfig;
import app.util.AppConstants;
import app.util.AppUtils;
import util.ScreenNames;

public class FragCommonWebView extends Fragment {
    /**
     * Set only by the constructors. The no-argument constructor leaves it 0, which matches no
     * branch in loadContent, so the indicator is shown and hidden again and nothing loads.
     */
    private final int pageType;
    String title;
    private WebView webView;
    @SuppressLint("ValidFragment")
    Activity activity;
    /**
     * Refreshed from the settings DAO on every loadContent call. Each branch takes its URL or HTML
     * from here.
     */
    private AppConfig urls;
    /**
     * Written by loadContent and read by BackgroundTask on its worker thread, so loadContent must
     * run first. A pageType with no branch, or pageType 8, leaves it at its previous value, null
     * on first use.
     */
    String screenName;

    public FragCommonWebView() {   //blank constructor
        this.pageType = 0;
    }



    /**
     * Used when the fragment is created in code. When Android recreates a fragment it uses the
     * no-argument constructor, so title is then null and pageType is 0.
     */
    @SuppressLint("ValidFragment")
    public FragCommonWebView(final String title, final int pageType) {
        this.title = title;
        this.pageType = pageType;
    }


    /**
     * Requires activity and webView to be set, which onCreateView and initViews do before calling
     * it.
     */
    private void loadContent() {
        urls = ((JALRELIAApp) activity.getApplicationContext()).settingDao.getSetting();
        // Page 8 is the only type that uses MyBrowser: links stay in this WebView and the
        // indicator closes in onPageFinished. Every other type closes it from the chrome client
        // once progress reaches 100.
        if (pageType == 8) {
            screenName = ScreenNames.SCREEN_PAGE_8;
            webView.setWebViewClient(new MyBrowser());
            AppUtils.showProgress(getActivity());
            webView.loadUrl(urls.horticultureTrainingCenter);
        } else {

            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {
                    if (progress >= 100)

                        AppUtils.hideProgress();
                }
            });

            AppUtils.showProgress(getActivity());

            if (pageType == 4) {
                screenName = ScreenNames.SCREEN_PAGE_4;
                webView.loadUrl(urls.kpmMagazine);
            } else if (pageType == 55) {
                screenName = ScreenNames.SCREEN_PAGE_55;
                webView.loadUrl(urls.auctionUrl);
            } else if (pageType == 6) {
                screenName = ScreenNames.SCREEN_PAGE_6;
                webView.loadUrl(urls.infoOfFarmerMarket);
            }  else if (pageType == 7) {
                screenName = ScreenNames.SCREEN_DOCUMENT;
                // The configured document address is passed as the url parameter of an online
                // document viewer rather than loaded directly.
                webView.loadUrl("https://docs.google.com/viewer?url=" + urls.horticultureExportTrainingCourse);
            } else if (pageType == 88) {
                screenName = ScreenNames.SCREEN_PAGE_88;

                // The stored HTML names a theme that is swapped to match the chosen one. With
                // theme 1 (also the default when unset), each "defaulttheme" becomes
                // "brunswicktheme". With any other value, for example 2, each "brunswicktheme"
                // becomes "defaulttheme". Pages 45, 16, 18 and 11 repeat this with their own E and
                // M HTML, and M is used for any language other than English.
                if (AppUtils.getLanguage() == (AppConstants.LANGUAGE_ENGLISH)) {
                    int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
                    if (theme == 1) {

                        // A null base URL means the string is rendered as HTML directly, with no
                        // base for relative links to resolve against.
                        webView.loadDataWithBaseURL(null, urls.mobilePolicyE.replace("defaulttheme","brunswicktheme"), "text/html", "UTF-8", null);
                    } else {

                        webView.loadDataWithBaseURL(null, urls.mobilePolicyE.replace("brunswicktheme","defaulttheme"), "text/html", "UTF-8", null);
                    }

                } else {
                    int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
                    if (theme == 1) {

                        webView.loadDataWithBaseURL(null, urls.mobilePolicyM.replace("defaulttheme","brunswicktheme"), "text/html", "UTF-8", null);
                    } else {

                        webView.loadDataWithBaseURL(null, urls.mobilePolicyM.replace("brunswicktheme","defaulttheme"), "text/html", "UTF-8", null);
                    }
                }



            } else if (pageType == 45) {
                screenName = ScreenNames.SCREEN_PAGE_45;

                if (AppUtils.getLanguage() == (AppConstants.LANGUAGE_ENGLISH)) {
                    int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
                    if (theme == 1) {

                        webView.loadDataWithBaseURL(null, urls.gircE.replace("defaulttheme","brunswicktheme"), "text/html", "UTF-8", null);
                    } else {

                        webView.loadDataWithBaseURL(null, urls.gircE.replace("brunswicktheme","defaulttheme"), "text/html", "UTF-8", null);
                    }

                } else {
                    int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
                    if (theme == 1) {

                        webView.loadDataWithBaseURL(null, urls.gircM.replace("defaulttheme","brunswicktheme"), "text/html", "UTF-8", null);
                    } else {

                        webView.loadDataWithBaseURL(null, urls.gircM.replace("brunswicktheme","defaulttheme"), "text/html", "UTF-8", null);
                    }
                }



            }else if (pageType == 16) {
                screenName = ScreenNames.SCREEN_PAGE_16;

                if (AppUtils.getLanguage() == (AppConstants.LANGUAGE_ENGLISH)) {
                    int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
                    if (theme == 1) {

                        webView.loadDataWithBaseURL(null, urls.faqE.replace("defaulttheme","brunswicktheme"), "text/html", "UTF-8", null);
                    } else {

                        webView.loadDataWithBaseURL(null, urls.faqE.replace("brunswicktheme","defaulttheme"), "text/html", "UTF-8", null);
                    }

                } else {

                    int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
                    if (theme == 1) {
                        webView.loadDataWithBaseURL(null, urls.faqM.replace("defaulttheme","brunswicktheme"), "text/html", "UTF-8", null);
                    } else {

                        webView.loadDataWithBaseURL(null, urls.faqM.replace("brunswicktheme","defaulttheme"), "text/html", "UTF-8", null);
                    }
                }
            } else if (pageType == 18) {
                screenName = ScreenNames.SCREEN_PAGE_18;

                if (AppUtils.getLanguage() == (AppConstants.LANGUAGE_ENGLISH)) {
                    int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
                    if (theme == 1) {

                        webView.loadDataWithBaseURL(null, urls.contactUsE.replace("defaulttheme","brunswicktheme"), "text/html", "UTF-8", null);
                    } else {

                        webView.loadDataWithBaseURL(null, urls.contactUsE.replace("brunswicktheme","defaulttheme"), "text/html", "UTF-8", null);
                    }

                } else {

                    int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
                    if (theme == 1) {
                        webView.loadDataWithBaseURL(null, urls.contactUsM.replace("defaulttheme","brunswicktheme"), "text/html", "UTF-8", null);
                    } else {

                        webView.loadDataWithBaseURL(null, urls.contactUsM.replace("brunswicktheme","defaulttheme"), "text/html", "UTF-8", null);
                    }
                }
            } else if (pageType == 11) {

                screenName = ScreenNames.SCREEN_PAGE_11;
                if (AppUtils.getLanguage() == (AppConstants.LANGUAGE_ENGLISH)) {
                    int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
                    if (theme == 1) {

                        webView.loadDataWithBaseURL(null, urls.regulationE.replace("defaulttheme","brunswicktheme"), "text/html", "UTF-8", null);
                    } else {

                        webView.loadDataWithBaseURL(null, urls.regulationE.replace("brunswicktheme","defaulttheme"), "text/html", "UTF-8", null);
                    }

                } else {
                    int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
                    if (theme == 1) {
                        webView.loadDataWithBaseURL(null, urls.regulationM.replace("defaulttheme","brunswicktheme"), "text/html", "UTF-8", null);
                    } else {

                        webView.loadDataWithBaseURL(null, urls.regulationM.replace("brunswicktheme","defaulttheme"), "text/html", "UTF-8", null);
                    }
                }
            } else if (pageType == 34) {
                // The page is scaled to fit the screen with zoom enabled. LOAD_CACHE_ELSE_NETWORK
                // uses any cached copy, even an expired one, before going to the network.
                screenName = ScreenNames.SCREEN_MARKET_ARRIVALS;
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                webView.loadUrl("https://agmarknet.gov.in/PriceAndArrivals/arrivals1.aspx");
            }else if (pageType == 35) {
                screenName = ScreenNames.SCREEN_PAGE_35;
                // Unlike the other HTML pages, these strings load without any theme substitution.
                if (AppUtils.getLanguage() == (AppConstants.LANGUAGE_ENGLISH)) {

                    webView.loadDataWithBaseURL(null, urls.teamConditionE, "text/html", "UTF-8", null);
                } else {

                    webView.loadDataWithBaseURL(null, urls.teamConditionM, "text/html", "UTF-8", null);
                }
            } else {
                // Nothing loads for this page type, so no progress event closes the indicator.
                AppUtils.hideProgress();
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // activity is stored before initViews runs because loadContent reaches the application
        // context through it.
        final View v = inflater.inflate(R.layout.fragment_commonwebview, container, false);
        activity = getActivity();
        initViews(v);
        return v;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initViews(View v) {

         // Reloads the stored language into JALRELIAApp.languageId before loadContent chooses
         // the English or Marathi content.
         JALRELIAApp.languageId = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_LANGUAGE, AppConstants.LANGUAGE_ENGLISH);

        requireActivity().setTitle(title);
        AppUtils.applyBackground((FrameLayout) v.findViewById(R.id.frameCommonWebView), requireActivity(), 0, 0, requireActivity().getColor(R.color.reyclerview_cell_bg));
        webView = (WebView) v.findViewById(R.id.commonwebview_webView);
        // JavaScript and DOM storage are enabled for the loaded pages, while script-opened windows
        // are turned off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);


        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Without a network only an alert appears: no content loads and no screen visit is logged.
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            loadContent();
            // Started after loadContent so that screenName is already set. Submitting work to the
            // executor makes that earlier write visible to the worker thread.
            new BackgroundTask().execute();
        } else {
            AppUtils.showAlertDialog(getActivity(), "", getResources().getString(R.string.msg_internet_unavailable), null);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static, so it holds no reference to the fragment and reaches the progress indicator only
     * through AppUtils.
     */
    private static class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation, including links to other sites, loads in this same WebView.
            // Returning true tells the WebView the URL has been handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppUtils.hideProgress();
        }
    }

    /**
     * Follows the AsyncTask lifecycle: onPreExecute runs on the calling thread, doInBackground
     * runs on a single-thread executor, and onPostExecute is posted to the main looper. Each
     * instance owns its own executor.
     */
    public class BackgroundTask {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private final Handler handler = new Handler(Looper.getMainLooper());

        protected void onPreExecute() {
        }

        // Records the screen visit off the main thread when online
        private void doInBackground() {
            // Checked again on the worker thread. When offline, the visit is not logged and
            // onPostExecute is not posted.
            if (!AppUtils.isNetworkAvailable(FragCommonWebView.this.activity)) {
                return;
            }
            AppUtils.logScreenVisit(FragCommonWebView.this.activity, FragCommonWebView.this.screenName);
            // Posting to the main-looper Handler means any UI work put in onPostExecute runs on
            // the main thread.
            handler.post(this::onPostExecute);
        }

        protected void onPostExecute() {
        }

        public void execute() {
            this.onPreExecute();

            executor.execute(() -> this.doInBackground());
        }
    }
}
