/*
 * Fills a four-row list of dashboard tiles for the ApmcDashboard screen, and opens
 * DashboardClickActivity with a screen id when a tile is tapped. The parallel arrays titles and
 * icons are indexed by adapter position, so row n shows the text titles[n] and the background
 * icons[n]. getItemCount uses icons.length, so both arrays must keep the same length. Each holder
 * registers itself as its row's click listener and maps the current adapter position to the screen
 * id placed in the intent.
 */
package app.mitanex;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppConstants;
import app.util.AppUtils;

import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.arrivalpriceinfo.ApmcDashboard;

public class ApmcDashboardAdapter extends RecyclerView.Adapter<ApmcDashboardAdapter.ApmcDashboardHolder> {

    /**
     * String resource ids for the row titles, kept in the same order as icons.
     */
    int[] titles;
    int[] icons;

    ApmcDashboard dashboard;

    public ApmcDashboardAdapter(ApmcDashboard dashboard) {
        this.dashboard = dashboard;
        this.titles = new int[]{R.string.apmcDashboardCommodityWise, R.string.apmcDashboardApmcs, R.string.apmcDashboardCommodityDistrictWise,
                R.string.apmcDashboardDistrictCommodityWise};
        // Drawable ids passed to AppUtils.setButtonBackground, one per row, in the same order as
        // titles.
        this.icons = new int[]{2131230896, 2131230845, 2131230892, 2131230930};
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    @Override
    public void onBindViewHolder(ApmcDashboardHolder holder, int position) {

        holder.titleText.setText(dashboard.getResources().getString(titles[position]));

        // The selector is loaded only to read its intrinsic size, and the icon view is sized to
        // twice that: a 24 by 24 drawable gives a 48 by 48 view. A null drawable yields 0 for both
        // sides.
        Drawable drawable = ResourcesCompat.getDrawable(dashboard.getResources(), R.drawable.sel_arrival_price, null);

        // The last row hides its divider so that no line trails the final tile.
        if (position == titles.length - 1)
            holder.divider.setVisibility(View.GONE);

        int width = drawable != null ? drawable.getIntrinsicHeight() : 0;
        int height = drawable != null ? drawable.getIntrinsicWidth() : 0;

        holder.iconImage.getLayoutParams().height = width * 2;
        holder.iconImage.getLayoutParams().width = height * 2;
        // Changing LayoutParams fields in place does not start a new measure pass by itself, so
        // requestLayout is needed for the new size to show.
        holder.iconImage.requestLayout();

        AppUtils.setButtonBackground(holder.iconImage, dashboard, 30, 0, icons[position]);
    }

    @Override
    public ApmcDashboardHolder onCreateViewHolder(ViewGroup parent2, int i) {

        View rootView = LayoutInflater.from(parent2.getContext()).inflate(R.layout.row_apmcdashboard_item, null);
        return new ApmcDashboardHolder(rootView);

    }

    public class ApmcDashboardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText;
        public ImageView iconImage;
        public View divider;
        LinearLayout linearLayout;

        public ApmcDashboardHolder(View rootView) {
            super(rootView);

            linearLayout = (LinearLayout) rootView.findViewById(R.id.lin);
            titleText = (TextView) rootView.findViewById(R.id.textview);
            iconImage = (ImageView) rootView.findViewById(R.id.imageview);
            divider = rootView.findViewById(R.id.view);

            rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The hosting ApmcDashboard serves as the Context both for the intent and for the
            // animated start.
            Intent intent2 = new Intent(dashboard, DashboardClickActivity.class);

            // Screen ids opened by DashboardClickActivity
            int id = 0;

            // Rows 0 to 3 map to screen ids 59, 57, 58 and 60. Any other value, such as
            // NO_POSITION (-1) while the row is not bound, leaves id at 0.
            switch (getAdapterPosition()) {
                case 0:
                    id = 59;
                    break;

                case 1:
                    id = 57;
                    break;

                case 2:
                    id = 58;
                    break;

                case 3:
                    id = 60;
                    break;
            }

            intent2.putExtra(AppConstants.EXTRA_SCREEN_ID, id);

            AppUtils.startActivityWithAnim(intent2, dashboard);

        }
    }

}
