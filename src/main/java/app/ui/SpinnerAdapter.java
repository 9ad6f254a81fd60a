/*
 * Backs a filterable spinner or dropdown of CommodityGroup entries, named by commodityTypeNameEn
 * or commodityTypeNameMr. The constructor stores the caller's list as allItems and copies it into
 * filteredItems, so every group appears before any filter runs. ItemFilter matches typed text
 * against both names, and publishResults replaces filteredItems with the result. getCount,
 * getItem, getItemAt and getView all index filteredItems, so every position refers to the latest
 * filtered list.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.model.CommodityGroup;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter {
    ArrayList<CommodityGroup> allItems = new ArrayList<>();
    ArrayList<CommodityGroup> filteredItems;
    Context context;
    int resourceId;
    private Filter filter = new ItemFilter();

    public SpinnerAdapter(Context ctx, int layoutResourceId, ArrayList<CommodityGroup> items) {
        super(ctx, layoutResourceId, items);
        allItems = items;
        // A separate copy, so swapping filteredItems later leaves allItems, the caller's own list,
        // untouched.
        filteredItems = new ArrayList<>(allItems);
        context = ctx;
        resourceId = layoutResourceId;
    }

    @Override
    public String getItem(int i) {
        // commodityTypeNameEn is returned only when the mode equals AppConstants.ENGLISH. All
        // other modes return commodityTypeNameMr.
        if (AppUtils.getLanguageMode() == AppConstants.ENGLISH) {
            return filteredItems.get(i).commodityTypeNameEn;
        } else {
            return filteredItems.get(i).commodityTypeNameMr;
        }
    }

    /**
     * Returns the whole CommodityGroup at a filtered index, the same one that getItem and getCount
     * refer to.
     */
    public CommodityGroup getItemAt(int i) {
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

            // Matches are gathered into a new list, so a null constraint yields no rows and an
            // empty one yields every group.
            ArrayList<CommodityGroup> matches = new ArrayList<>();
            if (allItems != null && constraint != null) {
                // Lowercased once, then tested as a substring of both lowercased names. For
                // example, "FRU" becomes "fru" and matches an English name "Fruits". Both names
                // must be non-null on each entry.
                String filterString = constraint.toString().toLowerCase();

                for (int i = 0; i < allItems.size(); i++) {
                    if ((allItems.get(i).commodityTypeNameEn).toLowerCase().contains(filterString) || allItems.get(i).commodityTypeNameMr.toLowerCase().contains(filterString)) {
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

            // The new list is swapped in on the UI thread before the count is consulted.
            filteredItems = (ArrayList<CommodityGroup>) results.values;
            // getCount already uses the new list when either notification fires. A zero count goes
            // to notifyDataSetInvalidated.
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
        // The language comes from getLanguageChoice(context), while getItem uses
        // getLanguageMode(). Each call inflates the platform's simple_list_item_1 and writes into
        // its text1 view.
        inst.setText(AppUtils.getLanguageChoice(context)== AppConstants.ENGLISH ? filteredItems.get(position).commodityTypeNameEn : filteredItems.get(position).commodityTypeNameMr);
        return view;
    }

}
