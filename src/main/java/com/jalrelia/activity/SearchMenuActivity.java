/*
 * Runs a search over CMS pages and lists the results as links. onCreate binds the layout and calls
 * initViews, which styles the screen, sets up the toolbar and the action button, and reports the
 * screen view in the background when online. Tapping the action button derives a one-letter search
 * type from the stored user type and calls the search API. Its callback switches between the
 * result list and the empty layout and rebuilds the list adapter from the returned pages.
 */
package com.jalrelia.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import api.ApiClient;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.R;

import java.util.ArrayList;

import app.databinding.SearchMenuBinding;
import app.model.ApiDataResponse;
import app.model.CmsPage;
import app.ui.LinkListAdapter;
import app.util.AppConstants;
import util.ScreenConstants;
import app.util.AppUtils;

public class SearchMenuActivity extends AppCompatActivity implements View.OnClickListener {

    SearchMenuActivity activity;
    SearchMenuBinding binding;
    /**
     * Replaced by each non-empty response; setupResultList builds its adapter from this field, so
     * the field must be assigned first.
     */
    private ArrayList<CmsPage> items = new ArrayList<>();
    /**
     * Holds the letter sent with the most recent search, or "" before any search.
     */
    String searchType = "";

    private void initViews() {
        AppUtils.setThemeBackground(binding.rootLayout, activity);
        AppUtils.setGreenButtonBackground(binding.actionButton, activity, 0, 0, getColor(R.color.colorPrimary));
        AppUtils.setRoundedTopBackground(binding.listLayout, activity, 0, 0, getColor(R.color.reyclerview_cell_bg));

        AppBarLayout appBarLayout = findViewById(R.id.commonToolBar);
        Toolbar toolbar = appBarLayout.findViewById(R.id.toolbar_common);

        toolbar.setTitle(getResources().getString(R.string.title_search));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onNavigationBack(v));

        bindClickListeners();

        new LoadSearchMenuTask().execute();
    }

    private void bindClickListeners() {
        binding.actionButton.setOnClickListener(this);
    }

    private void onNavigationBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppUtils.finishWithSlideOut(this);
    }

    /**
     * Each call creates a new layout manager and adapter over the current items; nothing is reused
     * from an earlier search.
     */
    private void setupResultList() {
        RecyclerView recyclerView = findViewById(R.id.recycleView_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(new LinkListAdapter(SearchMenuActivity.this, this.items));
    }

    private void loadSearchResults(String searchText, String searchType2) {
        Call<ApiDataResponse> resultCall = ApiClient.getApi().searchResult(searchText, searchType2);
        resultCall.enqueue(new Callback<ApiDataResponse>() {
            @Override
            public void onResponse(Call<ApiDataResponse> call, Response<ApiDataResponse> response) {
                ApiDataResponse body = AppUtils.handleResponse(response, ApiDataResponse.class);
                // A null body, a null result or a size of zero all show the empty layout. Earlier
                // items stay in the field but are hidden.
                if (body == null || body.result == null || body.result.size() <= 0) {
                    binding.emptyLayoutBinding.root.setVisibility(View.VISIBLE);
                    binding.itemRecycler.setVisibility(View.GONE);
                } else {
                    binding.emptyLayoutBinding.root.setVisibility(View.GONE);
                    binding.itemRecycler.setVisibility(View.VISIBLE);
                    items = body.result;
                    if (items != null && items.size() > 0) {
                        setupResultList();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiDataResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                if (AppUtils.isConnectionFailure(t)) {
                    // The dialog is shown only for connection failures, and its button sets
                    // RESULT_OK on the activity without finishing it.
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), (d, w) -> {
                        onErrorDialogDismissed(d, w);
                    });
                }
            }

            private void onErrorDialogDismissed(DialogInterface d, int w) {
                activity.setResult(RESULT_OK);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (binding.actionButton == v) {

            // The stored user type defaults to USER_TYPE_E, so with no stored preference the
            // search type is "E"; any other stored value gives "M".
            searchType = (int) AppUtils.getPref(activity, AppConstants.PREF_USER_TYPE, AppConstants.USER_TYPE_E) == AppConstants.USER_TYPE_E ? "E" : "M";
            // The search text is sent as typed, including an empty string.
            loadSearchResults(binding.searchEdit.getText().toString(), searchType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_menu);
        activity = this;
        initViews();
    }

    private class LoadSearchMenuTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The screen report is skipped offline; the task returns null on both paths because it
            // produces no result.
            if (!AppUtils.isNetworkAvailable(activity))
                return null;

            AppUtils.sendDeviceInfo(activity, ScreenConstants.SCREEN_SEARCH_MENU);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
