/*
 * Shows four dashboard tiles and opens the matching screen when one is tapped. labels and icons
 * are parallel arrays indexed by adapter position, and getItemCount follows icons, so both arrays
 * must keep the same length and order. The click handler in the holder also decides by position.
 * Position 0 opens ApmcDashboard, and the other positions open DashboardClickActivity; each launch
 * carries a dashboard-type extra.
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

import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.arrivalpriceinfo.ApmcDashboard;
import com.jalrelia.activity.arrivalpriceinfo.MitaNexInfoDashBoardActivity;

import app.util.AppConstants;
import app.util.AppUtils;

public class DashboardMenuAdapter extends RecyclerView.Adapter<DashboardMenuAdapter.MenuViewHolder> {
    MitaNexInfoDashBoardActivity activity;
    int[] icons;
    int[] labels;

    /**
     * The holder is its own click listener, so a tap anywhere on a row's view triggers onClick.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout container;
        public ImageView iconView;
        public TextView titleText;

        public MenuViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.lin);
            this.titleText = (TextView) view.findViewById(R.id.textview);
            this.iconView = (ImageView) view.findViewById(R.id.imageview);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Starts as DashboardClickActivity and is replaced only for the first tile.
            Intent intent = new Intent(DashboardMenuAdapter.this.activity, DashboardClickActivity.class);
            int i = 0;
            // Any position outside 0 to 3, such as the no-position value during a layout change,
            // leaves the type at 0 and still launches DashboardClickActivity.
            int position = getAdapterPosition();
            if (position == 0) {
                i = AppConstants.ARRIVAL_TYPE_APMC;
                intent = new Intent(DashboardMenuAdapter.this.activity, ApmcDashboard.class);
            } else if (position == 1) {
                // Positions 1, 2 and 3 send 56, 54 and 55 in that order, so reordering labels or
                // icons means changing this chain too.
                i = 56;
            } else if (position == 2) {
                i = 54;
            } else if (position == 3) {
                i = 55;
            }
            // The extra is always set, including the default of 0.
            intent.putExtra(AppConstants.EXTRA_DASHBOARD_TYPE, i);
            AppUtils.startActivityWithAnim(intent, DashboardMenuAdapter.this.activity);
        }
    }

    public DashboardMenuAdapter(MitaNexInfoDashBoardActivity mitaNexInfoDashBoardActivity) {
        this.activity = mitaNexInfoDashBoardActivity;
        this.labels = new int[]{R.string.dashboard_arrival_price_apmc, R.string.dashboard_arrival_price_private_market, R.string.dashboard_arrival_price_direct_marketing, R.string.dashboard_eauction};
        this.icons = new int[]{R.drawable.img_apmc_hall, R.drawable.img_private_market, R.drawable.sel_direct_marketing, R.drawable.img_eauction};
    }

    @Override
    public int getItemCount() {
        // The count comes from icons alone, while binding also indexes labels by the same
        // position.
        return this.icons.length;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder menuViewHolder, int i) {
        menuViewHolder.titleText.setText(this.activity.getResources().getString(this.labels[i]));
        // The sel_arrival_price drawable is loaded only for its size, and every icon is sized to
        // twice that size. For example, a 48 by 48 drawable gives a 96 by 96 icon, and a drawable
        // that cannot be loaded gives 0 by 0.
        Drawable drawable = ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.sel_arrival_price, null);
        int intrinsicHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
        int intrinsicWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
        menuViewHolder.iconView.getLayoutParams().height = intrinsicHeight * 2;
        menuViewHolder.iconView.getLayoutParams().width = intrinsicWidth * 2;
        // Changing the LayoutParams fields alone does not start a layout pass, so requestLayout is
        // needed for the new size to apply.
        menuViewHolder.iconView.requestLayout();
        // The tile's own image from icons is applied after sizing.
        AppUtils.setButtonBackground(menuViewHolder.iconView, this.activity, 30, 0, this.icons[i]);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MenuViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_apmcdashboard_item, null));
    }
}
