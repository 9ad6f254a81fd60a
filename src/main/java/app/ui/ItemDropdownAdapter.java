/*
 * Backs a filterable dropdown of NoArrivalReason entries, shown by their reasonE or reasonM text.
 * The constructor keeps the caller's list as allItems and copies it into filteredItems, so every
 * reason is listed until filtering starts. ItemFilter matches typed text against both texts, and
 * publishResults puts the result in filteredItems. getCount, getItem, getItemAt and getView all
 * index that filtered list. Both getItem and getView choose the language through
 * AppUtils.getLanguageMode().
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.model.NoArrivalReason;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

public class ItemDropdownAdapter extends ArrayAdapter {
    ArrayList<NoArrivalReason> allItems = new ArrayList<>();
    ArrayList<NoArrivalReason> filteredItems;
    Context context;
    int resourceId;

    private android.widget.Filter filter = new ItemFilter();

    public ItemDropdownAdapter(Context ctx, int layoutResourceId, ArrayList<NoArrivalReason> items) {
        super(ctx, layoutResourceId, items);
        allItems = items;
        // A copy, so the filter's later replacement of filteredItems never changes allItems, which
        // is the caller's own list.
        filteredItems = new ArrayList<>(allItems);
        context = ctx;
        resourceId = layoutResourceId;
    }

    @Override
    public String getItem(int i) {
        // reasonE is returned only when the mode equals AppConstants.ENGLISH. Every other mode
        // returns reasonM.
        if (AppUtils.getLanguageMode() == AppConstants.ENGLISH) {
            return filteredItems.get(i).reasonE;
        } else {
            return filteredItems.get(i).reasonM;
        }
    }

    /**
     * Gives the full NoArrivalReason at a filtered position, matching the indexes that getItem and
     * getCount use.
     */
    public NoArrivalReason getItemAt(int i) {
        return filteredItems.get(i);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Starts empty, so a null constraint shows nothing and an empty one shows
            // every reason.
            ArrayList<NoArrivalReason> matches = new ArrayList<>();
            if (allItems != null && constraint != null) {
                // Lowercased once and checked as a substring of both lowercased reason texts. For
                // example, "RAIN" becomes "rain" and matches "Heavy rain". Every entry needs both
                // texts non-null.
                String filterString = constraint.toString().toLowerCase();

                for (int i = 0; i < allItems.size(); i++) {
                    if ((allItems.get(i).reasonE).toLowerCase().contains(filterString) || allItems.get(i).reasonM.toLowerCase().contains(filterString)) {
                        matches.add(allItems.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The new list is swapped in on the UI thread, then the count picks the notification.
            filteredItems = (ArrayList<NoArrivalReason>) results.values;
            // getCount already returns the new size here. No matches leads to
            // notifyDataSetInvalidated.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView inst = (TextView) view.findViewById(android.R.id.text1);
        // Uses the same language check as getItem, so the shown text and the returned item text
        // agree. Each call inflates the platform's simple_list_item_1 and fills its text1 view.
        inst.setText(AppUtils.getLanguageMode() == AppConstants.ENGLISH ? filteredItems.get(position).reasonE : filteredItems.get(position).reasonM);
        return view;
    }

}
