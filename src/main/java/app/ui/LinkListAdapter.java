/*
 * Lists CmsPage entries as title and short-content rows and opens the tapped one in
 * WebViewActivity. onCreateViewHolder builds a LinkViewHolder that caches the two text views.
 * onBindViewHolder fills them and attaches the click handler, and openLink sends the page name and
 * pageContent as intent extras.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;
import com.jalrelia.activity.WebViewActivity;

import java.util.ArrayList;

import app.model.CmsPage;
import app.util.AppUtils;

public class LinkListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    ArrayList<CmsPage> links;

    public LinkListAdapter(FragmentActivity activity, ArrayList<CmsPage> cmsPages) {
        this.activity = activity;
        this.links = cmsPages;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder creates only LinkViewHolder instances.
        LinkViewHolder linkView = (LinkViewHolder)holder;

        // Looked up on each bind rather than cached in the holder.
        ConstraintLayout constraintLayout = holder.itemView.findViewById(R.id.constLayout);
        AppUtils.setWhiteBackground(constraintLayout, activity,10, 0, activity.getColor(R.color.reyclerview_cell_bg));

        linkView.titleView.setText(links.get(position).cmsPageName);
        linkView.contentView.setText(links.get(position).pageShortContent);

        // The listener is replaced on every bind and captures the position bound now, so a reused
        // row opens the page it currently shows.
        constraintLayout.setOnClickListener(view1 -> {
            openLink(position, view1);
        });
    }

    /**
     * The view argument is not used. The receiving side has to read the extras under the exact
     * keys "title" and "URL".
     */
    private void openLink(int position, View view) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("title", links.get(position).cmsPageName);
        // pageContent, not a separate link field, is sent as the URL extra.
        intent.putExtra("URL", links.get(position).pageContent);
        AppUtils.startActivityWithAnim(intent, activity);
    }

    @Override
    public int getItemCount() {
        // links must be non-null; there is no empty fallback as in ClickableListAdapter.
        return links.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_layout_searchview_dashboard, parent, false);
        return new LinkViewHolder(v);
    }

    public class LinkViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;

        public LinkViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.row_search_content);
            titleView = itemView.findViewById(R.id.row_search_title);
        }
    }
}
