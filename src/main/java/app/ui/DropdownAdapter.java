/*
 * Backs a filterable dropdown of CommodityEntry items, showing each one by its English or Mr name.
 * The constructor keeps the caller's list as allItems and a copy as filteredItems, so all entries
 * show before any filtering. ItemFilter matches typed text against both names, and publishResults
 * replaces filteredItems with the matches. getCount, getItem, getItemAt and getView all read
 * filteredItems, so indexes passed to them refer to the current filtered view, not the original
 * list.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.model.CommodityEntry;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

public class DropdownAdapter extends ArrayAdapter {
    ArrayList<CommodityEntry> allItems = new ArrayList<>();
    ArrayList<CommodityEntry> filteredItems;
    Context context;
    int resourceId;
    private Filter filter = new ItemFilter();

    public DropdownAdapter(Context ctx, int layoutResourceId, ArrayList<CommodityEntry> items) {
        super(ctx, layoutResourceId, items);
        allItems = items;
        // A separate copy, so replacing filteredItems leaves the caller's list, held in allItems,
        // unchanged.
        filteredItems = new ArrayList<>(allItems);
        context = ctx;
        resourceId = layoutResourceId;
    }

    @Override
    public String getItem(int i) {
        // commodityNameEn is returned only when the language mode equals AppConstants.ENGLISH. Any
        // other mode gives commodityNameMr.
        if (AppUtils.getLanguageMode() == AppConstants.ENGLISH) {
            return filteredItems.get(i).commodityNameEn;
        } else {
            return filteredItems.get(i).commodityNameMr;
        }
    }

    /**
     * Returns the whole CommodityEntry at a filtered position, in the same index space as getItem
     * and getCount.
     */
    public CommodityEntry getItemAt(int i) {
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

            // The filter builds a new list for filteredItems. A null constraint leaves it empty, while
            // an empty one matches every entry.
            ArrayList<CommodityEntry> newItems = new ArrayList<>();
            if (allItems != null && constraint != null) {
                // Lowercased once and tested as a substring of both lowercased names. For example,
                // "ON" becomes "on" and matches an English name "Onion". Both names must be
                // non-null on every entry.
                String filterString = constraint.toString().toLowerCase();

                for (int i = 0; i < allItems.size(); i++) {
                    if ((allItems.get(i).commodityNameEn).toLowerCase().contains(filterString) || allItems.get(i).commodityNameMr.toLowerCase().contains(filterString)) {
                        newItems.add(allItems.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = newItems;
            results.count = newItems.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // results.values replaces filteredItems here, on the UI thread.
            filteredItems = (ArrayList<CommodityEntry>) results.values;
            // By this point getCount reflects the new list. A zero count notifies invalidation
            // rather than a change.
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
        // Reads the language through getLanguageChoice(context), a separate call from the
        // getLanguageMode() used by getItem. The text goes into text1 of the platform's
        // simple_list_item_1 row.
        inst.setText(AppUtils.getLanguageChoice(context) == AppConstants.ENGLISH ? filteredItems.get(position).commodityNameEn : filteredItems.get(position).commodityNameMr);
        return view;
    }

}
