/*
 * Shows notifications a page at a time in a RecyclerView, with the local notification table as the
 * list's only source. Each page from the server is written to the DAO, and then the whole table is
 * reloaded into the adapter. setupViews builds the list, adds a scroll listener that asks for the
 * next page, fetches the first page and starts a device-info task. currentPage, pageCount and
 * loading are shared by the scroll listener and the fetch callbacks. With no network, or on
 * failure, the cached rows are shown, and an empty view replaces the list when there are no items.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;

import app.ui.ProductListAdapter;
import api.ApiClient;
import app.databinding.RecyclerEmptyBinding;
import app.model.PageItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import response.NotificationPageResponse;
import app.util.AppConstants2;
import app.util.AppUtils;

public class NotificationFragment extends Fragment {
    /**
     * Next page to request; it starts at 1 and advances only after a response that passes the auth
     * check.
     */
    public int currentPage = 1;
    /**
     * Total pages from the latest response; it stays 0 until then, so the scroll check (1 <= 0)
     * requests nothing before the first reply.
     */
    public int pageCount;
    /**
     * True while a page request is out, so scrolling asks for no page twice.
     */
    boolean loading;
    RecyclerEmptyBinding binding;
    Activity activity;
    ArrayList<PageItem> notifications;
    ProductListAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Shows the list when the adapter has items, and the empty layout otherwise, including when
     * the adapter is null.
     */
    private void updateEmptyView() {
        if (adapter != null && adapter.getItemCount() > 0) {
            binding.emptyLayout.root.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.root.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears and refills the same list object the adapter holds, so notifyDataSetChanged is enough
     * to redraw it.
     */
    private void loadFromCache() {
        notifications.clear();
        ArrayList<PageItem> items = ((JALRELIAApp) activity.getApplicationContext()).notificationDao.getAll();
        if (items != null && items.size() > 0) {
            notifications.addAll(items);
        }
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void fetchNotifications() {

        // Offline: shows a dialog and the cached rows; loading stays false and currentPage is
        // unchanged.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            loadFromCache();
            return;
        }

        AppUtils.initProgress(activity);
        // Set before enqueue so the scroll listener cannot start a second request while this one
        // is out.
        loading = true;

        final Call<NotificationPageResponse> call = ApiClient.getApi().getNotifications(currentPage);
        call.enqueue(new Callback<NotificationPageResponse>() {
            @Override
            public void onResponse(Call<NotificationPageResponse> call, Response<NotificationPageResponse> apiResponse) {
                // Cleared first, so scrolling can request again even when the auth check returns
                // early.
                loading = false;
                AppUtils.dismissProgress();
                NotificationPageResponse response = AppUtils.handleResponse(apiResponse, NotificationPageResponse.class);
                if (AppUtils.handleAuthResponse(activity, response.message, response.statusCode, true)) {
                    return;
                }

                // Page data comes from the first element of result.
                pageCount = response.result.get(0).totalPages;

                // The first page replaces the cached notifications
                if (currentPage == 1) {
                    ((JALRELIAApp) activity.getApplicationContext()).notificationDao.deleteAll();
                }
                // An empty page still advances currentPage. For example, with pageCount 3, after
                // page 3 currentPage becomes 4 and the scroll check 4 <= 3 stops further requests.
                if (response.result.get(0).notifications != null && response.result.get(0).notifications.size() > 0) {
                    ((JALRELIAApp) activity.getApplicationContext()).notificationDao.insertAll(response.result.get(0).notifications);
                }
                currentPage++;
                loadFromCache();
            }

            @Override
            public void onFailure(Call<NotificationPageResponse> call, Throwable t) {
                // currentPage is not advanced, so the next scroll to the end retries the same
                // page.
                loading = false;
                AppUtils.dismissProgress();
                loadFromCache();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = (RecyclerEmptyBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.fragment_notification, viewGroup, false);
        activity = getActivity();
        setupViews();
        return binding.getRoot();
    }

    public void setupViews() {
        getActivity().setTitle(getResources().getString(R.string.menu_notification));
        AppUtils.setRoundedTopBackground(binding.rootLayout, activity, 0, 0,
                activity.getColor(R.color.reyclerview_cell_bg));
        notifications = new ArrayList<>();
        adapter = new ProductListAdapter(activity, notifications);
        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        layoutManager.findLastCompletelyVisibleItemPosition();
        binding.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the last item is reached
                if (layoutManager.findLastCompletelyVisibleItemPosition() == (adapter.getItemCount() - 1) && currentPage <= pageCount && !loading) {
                    fetchNotifications();
                }
            }
        });
        // Requests page 1, which also clears the cached table when it succeeds.
        fetchNotifications();
        new NotificationFragment.NotificationSyncTask().execute();
    }



    /**
     * Reports device info tagged NOTIFICATION only while a network is available; the other hooks
     * only call super.
     */
    private class NotificationSyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            if (AppUtils.isNetworkAvailable(activity)) {
                AppUtils.sendDeviceInfo(activity, AppConstants2.NOTIFICATION);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
