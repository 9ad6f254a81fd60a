/*
 * Filterable list adapter for CommodityCategory entries that shows the category type name in the
 * app language. The constructor keeps the caller's list as items and a copy as visibleItems;
 * getView, getCount and the getters all read visibleItems. ItemFilter searches items on a worker
 * thread, and publishResults swaps the matches into visibleItems. As a result, positions given to
 * the getters refer to the latest filtered list.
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

import app.model.CommodityCategory;
import app.util.AppConstants;
import app.util.AppUtils;

public class CommodityFilterAdapter extends ArrayAdapter {
    ArrayList<CommodityCategory> items = new ArrayList<>();
    ArrayList<CommodityCategory> visibleItems;
    Context context;
    private Filter filter = new ItemFilter();

    public CommodityFilterAdapter(Context context2, int textViewResourceId, ArrayList<CommodityCategory> list) {
        super(context2, textViewResourceId, list);
        this.items = list;
        // This is a copy, because filtering replaces visibleItems with lists built from items.
        this.visibleItems = new ArrayList<>(list);
        this.context = context2;
    }

    /**
     * Position -1 yields an empty string instead of an index error, so a caller can pass an
     * unselected position directly.
     */
    public String getDisplayName(int position) {
        if (position == -1) {
            return "";
        }
        if (AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH) {
            return this.visibleItems.get(position).commodityTypeNameEn;
        }
        return this.visibleItems.get(position).commodityTypeNameMr;
    }

    public CommodityCategory getItemAt(int position) {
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
     * Inflates a fresh simple_list_item_1 row on each call and fills it with the English or
     * regional type name.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH ? this.visibleItems.get(position).commodityTypeNameEn : this.visibleItems.get(position).commodityTypeNameMr);
        return view;
    }

    private class ItemFilter extends Filter {
        private ItemFilter() {
        }

        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // Because the result starts empty, a null constraint or null items leaves nothing
            // visible. Otherwise an entry matches when either its English or regional type name
            // contains the lower-cased query; for example, "RI" matches "Rice". An empty query
            // keeps every entry.
            ArrayList<CommodityCategory> filtered = new ArrayList<>();
            if (!(CommodityFilterAdapter.this.items == null || constraint == null)) {
                String constraintStr = constraint.toString().toLowerCase();
                for (int i = 0; i < CommodityFilterAdapter.this.items.size(); i++) {
                    if (CommodityFilterAdapter.this.items.get(i).commodityTypeNameEn.toLowerCase().contains(constraintStr) || CommodityFilterAdapter.this.items.get(i).commodityTypeNameMr.toLowerCase().contains(constraintStr)) {
                        filtered.add(CommodityFilterAdapter.this.items.get(i));
                    }
                }
            }
            Filter.FilterResults results = new Filter.FilterResults();
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Replaces the visible list on the main thread. A zero count invalidates the data set
            // instead of just signalling a change.
            CommodityFilterAdapter.this.visibleItems = (ArrayList<CommodityCategory>) results.values;
            if (results.count > 0) {
                CommodityFilterAdapter.this.notifyDataSetChanged();
            } else {
                CommodityFilterAdapter.this.notifyDataSetInvalidated();
            }
        }
    }
}
