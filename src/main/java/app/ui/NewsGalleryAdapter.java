/*
 * Lists LinkItem entries in a RecyclerView, each row showing a localized, underlined title with
 * start and end dates and a badge for new items. Tapping a title opens WebViewActivity on the
 * entry's linkUrl. onCreateViewHolder inflates the row, and its holder caches four text views.
 * onBindViewHolder styles and fills the holder and attaches the click handler. The list is held by
 * reference, so items read at click time come from its current contents.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;
import com.jalrelia.activity.WebViewActivity;

import app.model.LinkItem;
import app.util.AppUtils;

import java.util.ArrayList;

public class NewsGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    ArrayList<LinkItem> items;

    public NewsGalleryAdapter(FragmentActivity activity, ArrayList<LinkItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_newgallery_list, parent, false);
        return new NewsGalleryViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsGalleryViewHolder viewHolder = (NewsGalleryViewHolder) holder;
        LinearLayout row = holder.itemView.findViewById(R.id.linearNewsGallery);
        // The row layout is looked up on every bind and styled with 0, 0 in the two numeric slots.
        AppUtils.setWhiteBackground(row, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));
        // linkNameMr is passed first and linkName second, to setLocalizedText.
        AppUtils.setLocalizedText(items.get(position).linkNameMr, items.get(position).linkName, ((NewsGalleryViewHolder) holder).titleView);
        // The badge is shown only for entries flagged isNew and hidden for all others.
        viewHolder.newBadgeView.setVisibility(items.get(position).isNew ? View.VISIBLE : View.GONE);
        // startDate goes into publishDateView and endDate into lastDateView, as plain strings with
        // no reformatting.
        viewHolder.lastDateView.setText(items.get(position).endDate);
        viewHolder.publishDateView.setText(items.get(position).startDate);

        // ORs the underline flag into the existing paint flags, so other flags are kept. Repeating
        // this on a rebind leaves the flags unchanged.
        viewHolder.titleView.setPaintFlags(viewHolder.titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        viewHolder.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        // A new listener replaces the previous one on each bind. It captures the bind-time
        // position and reads items.get(position) only when the title is clicked.
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("URL", items.get(position).linkUrl);
                // The title extra comes from a string resource, so every row opens the web view
                // with the same title.
                intent.putExtra("title", activity.getResources().getString(R.string.dashboard_news_gallery));
                AppUtils.startActivityWithAnim(intent, activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NewsGalleryViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView publishDateView;
        public TextView lastDateView;
        public TextView newBadgeView;

        public NewsGalleryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.row_txt_news);
            publishDateView = itemView.findViewById(R.id.row_txt_publishDate);
            lastDateView = itemView.findViewById(R.id.row_txt_lastDate);
            newBadgeView = itemView.findViewById(R.id.row_txt_NEW);
        }
    }
}
