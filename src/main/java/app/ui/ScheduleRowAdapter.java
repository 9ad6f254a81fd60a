/*
 * Lists MonthlyTotal rows through StatusReportRowBinding, striping them by position and theme.
 * onBindViewHolder picks the row color and stores in label the value convertDate returns for the
 * dd display layout. Only then does it bind the item, so the layout sees the new label. The theme
 * comes from the THEME_PREF_KEY preference, which is read again on each odd-row bind.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.databinding.StatusReportRowBinding;
import app.model.MonthlyTotal;
import app.util.AppConstants;
import app.util.AppUtils;

public class ScheduleRowAdapter extends RecyclerView.Adapter<ScheduleRowAdapter.ScheduleRowHolder> {

    private ArrayList<MonthlyTotal> items;
    private Context context;

    public ScheduleRowAdapter(Context context, ArrayList<MonthlyTotal> items) {
        this.context=context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items==null?0:items.size();
    }

    @Override
    public void onBindViewHolder(ScheduleRowHolder holder, final int position) {

        // Even rows are white, odd rows take the tint of the selected theme
        if(position % 2 == 0)
        {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        else
        {
            // A missing preference defaults to 1. Theme 1 gives light green and any other value
            // gives light blue; for example, position 3 with theme 2 is light blue.
            int selectedTheme = (int) AppUtils.getPref(context, AppConstants.THEME_PREF_KEY, 1);
            if(selectedTheme==1)
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.status_report_theme_light_green));
            else
                holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.status_report_theme_light_blue));

        }
        // This overwrites label on the shared list item itself, so the caller's MonthlyTotal
        // objects carry the converted value afterwards; it must come before bindItem.
        items.get(position).label=AppUtils.convertDate("yyyy-MM-dd HH:mm:ss","dd",items.get(position).date);
        holder.bindItem(items.get(position));
        AppUtils.clearBackground(holder.itemView);
    }

    @Override
    public ScheduleRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatusReportRowBinding binding =
                StatusReportRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ScheduleRowHolder(binding);
    }

    class ScheduleRowHolder extends RecyclerView.ViewHolder {

        private final StatusReportRowBinding binding;

        ScheduleRowHolder(StatusReportRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindItem(MonthlyTotal Item) {
            binding.setRow(Item);
            binding.executePendingBindings();
        }
    }
}
