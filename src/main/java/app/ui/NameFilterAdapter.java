/*
 * Filterable list adapter for CommodityType entries that shows and matches commodity names in
 * English and Marathi. items keeps the caller's list, and visibleItems holds the current filtered
 * subset that getCount, getItem, getItemAt, getDisplayName and getView index into. ItemFilter
 * rebuilds the subset from items on a worker thread, and publishResults swaps it in and notifies
 * the widget.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.CommodityType;
import app.util.AppConstants;
import app.util.AppUtils;

public class NameFilterAdapter extends ArrayAdapter {
    ArrayList<CommodityType> items = new ArrayList<>();
    ArrayList<CommodityType> visibleItems;
    Context context;
    private Filter filter = new ItemFilter();

    public NameFilterAdapter(Context context2, int textViewResourceId, ArrayList<CommodityType> list) {
        super(context2, textViewResourceId, list);
        this.items = list;
        // This is a copy, because filtering replaces visibleItems with a list rebuilt from items.
        this.visibleItems = new ArrayList<>(list);
        this.context = context2;
    }

    /**
     * Reads visibleItems, so position is relative to the filtered list, not to the full list given
     * to the constructor.
     */
    public String getDisplayName(int position) {
        if (AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH) {
            return this.visibleItems.get(position).commodityNameEn;
        }
        return this.visibleItems.get(position).commodityNameMr;
    }

    public CommodityType getItemAt(int position) {
        return this.visibleItems.get(position);
    }

    public Object getItem(int position) {
        return this.visibleItems.get(position);
    }

    public int getCount() {
        return this.visibleItems.size();
    }

    public Filter getFilter() {
        return this.filter;
    }

    /**
     * Inflates a new row on each call and shows the name in the current app language.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH ? this.visibleItems.get(position).commodityNameEn : this.visibleItems.get(position).commodityNameMr);
        return view;
    }

    private class ItemFilter extends Filter {
        private ItemFilter() {
        }

        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // A null constraint or null items leaves the result empty. Otherwise both name fields
            // are compared in lower case, so "ON" matches "Onion" through "on", and an empty query
            // keeps all entries.
            ArrayList<CommodityType> filtered = new ArrayList<>();
            if (!(NameFilterAdapter.this.items == null || constraint == null)) {
                String constraintStr = constraint.toString().toLowerCase();
                for (int i = 0; i < NameFilterAdapter.this.items.size(); i++) {
                    if (NameFilterAdapter.this.items.get(i).commodityNameEn.toLowerCase().contains(constraintStr) || NameFilterAdapter.this.items.get(i).commodityNameMr.toLowerCase().contains(constraintStr)) {
                        filtered.add(NameFilterAdapter.this.items.get(i));
                    }
                }
            }
            Filter.FilterResults results = new Filter.FilterResults();
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        /**
         * Called on the main thread. Zero results invalidate the data set; any other count signals
         * a change.
         */
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            NameFilterAdapter.this.visibleItems = (ArrayList<CommodityType>) results.values;
            if (results.count > 0) {
                NameFilterAdapter.this.notifyDataSetChanged();
            } else {
                NameFilterAdapter.this.notifyDataSetInvalidated();
            }
        }
    }
}
