/*
 * Binds each TenderLink to a row_circular_list row: a localized underlined title, a NEW badge, the
 * type and the two dates. A tap on the title starts WebViewActivity with the link's file name as
 * the URL. The title extra depends only on tenderType.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;
import com.jalrelia.activity.WebViewActivity;

import app.model.TenderLink;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * List of circulars and other organisations' tenders. Tapping a title opens its document in
 * WebViewActivity, under the "circular" or "c_other" title key that screen knows.
 */
public class CircularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * Kept by reference. It must not be null, because getItemCount reads its size directly.
     */
    ArrayList<TenderLink> items;

    public CircularAdapter(FragmentActivity activity, ArrayList<TenderLink> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row gets the parent's layout params
        // and RecyclerView attaches it itself.
        View rootview = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_circular_list, parent, false);
        return new CircularViewHolder(rootview);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CircularViewHolder viewHolder = (CircularViewHolder) holder;
        TenderLink item = items.get(position);
        // Runs on every bind, because rows are recycled and may still carry an earlier item's
        // look.
        AppUtils.setWhiteBackground(holder.itemView, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.setLocalizedText(item.linkNameMr, item.linkName, viewHolder.titleView);
        // isNew is boxed, so an absent flag leaves the badge hidden.
        viewHolder.newBadgeView.setVisibility(Boolean.TRUE.equals(item.isNew) ? View.VISIBLE : View.GONE);
        viewHolder.typeView.setText(item.tenderType);
        viewHolder.publishDateView.setText(item.fromDate);
        viewHolder.lastDateView.setText(item.toDate);

        // OR keeps the flags already set. Applying it again on a recycled row changes nothing.
        viewHolder.titleView.setPaintFlags(viewHolder.titleView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // A new listener replaces the old one on each bind, so a tap always acts on the item bound
        // last.
        viewHolder.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("URL", item.fileName);
                // equalsIgnoreCase on the literal handles any case and null. "Circular" or
                // "CIRCULAR" give "circular"; "Tender" or null give "c_other".
                intent.putExtra("title", "circular".equalsIgnoreCase(item.tenderType) ? "circular" : "c_other");
                AppUtils.startActivityWithAnim(intent, activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the five views once per inflated row, so binds skip findViewById.
     */
    public class CircularViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView newBadgeView;
        public TextView typeView;
        public TextView publishDateView;
        public TextView lastDateView;

        public CircularViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.row_txt_news);
            newBadgeView = itemView.findViewById(R.id.row_txt_NEW);
            typeView = itemView.findViewById(R.id.row_txt_Type);
            publishDateView = itemView.findViewById(R.id.row_txt_publishDate);
            lastDateView = itemView.findViewById(R.id.row_txt_lastDate);
        }
    }
}
