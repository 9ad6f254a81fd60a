/*
 * Filterable list adapter for CommodityNode entries that are matched and displayed by commodity
 * name. It keeps the caller's list as items and a filtered copy as visibleItems, which every
 * getter and getView index into. ItemFilter rebuilds the copy from items off the main thread, and
 * publishResults installs it. getItem returns the name text rather than the node; getItemAt
 * returns the node.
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

import app.model.CommodityNode;
import app.util.AppConstants;
import app.util.AppUtils;

public class TextFilterAdapter extends ArrayAdapter {
    ArrayList<CommodityNode> items = new ArrayList<>();
    ArrayList<CommodityNode> visibleItems;
    Context context;
    private Filter filter = new ItemFilter();

    public TextFilterAdapter(Context context2, int textViewResourceId, ArrayList<CommodityNode> list) {
        super(context2, textViewResourceId, list);
        this.items = list;
        // This is a copy, because filtering replaces visibleItems with a list rebuilt from items.
        this.visibleItems = new ArrayList<>(list);
        this.context = context2;
    }

    /**
     * Returns the display string for the position, in English or Marathi by app language. Callers
     * that need the CommodityNode itself use getItemAt.
     */
    public String getItem(int position) {
        if (AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH) {
            return this.visibleItems.get(position).commodityNameEn;
        }
        return this.visibleItems.get(position).commodityNameMr;
    }

    public CommodityNode getItemAt(int position) {
        return this.visibleItems.get(position);
    }

    public int getCount() {
        return this.visibleItems.size();
    }

    public Filter getFilter() {
        return this.filter;
    }

    /**
     * Inflates a new row on each call, showing the name in the current app language.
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
            // A null constraint or null items gives an empty result. Otherwise an entry matches
            // when either name contains the lower-cased query; for example, "pot" matches
            // "Potato". An empty query matches all entries.
            ArrayList<CommodityNode> filtered = new ArrayList<>();
            if (!(TextFilterAdapter.this.items == null || constraint == null)) {
                String constraintStr = constraint.toString().toLowerCase();
                for (int i = 0; i < TextFilterAdapter.this.items.size(); i++) {
                    if (TextFilterAdapter.this.items.get(i).commodityNameEn.toLowerCase().contains(constraintStr) || TextFilterAdapter.this.items.get(i).commodityNameMr.toLowerCase().contains(constraintStr)) {
                        filtered.add(TextFilterAdapter.this.items.get(i));
                    }
                }
            }
            Filter.FilterResults results = new Filter.FilterResults();
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Runs on the main thread. items stays intact, so later queries search the whole list
            // again, and zero matches invalidate the data set.
            TextFilterAdapter.this.visibleItems = (ArrayList<CommodityNode>) results.values;
            if (results.count > 0) {
                TextFilterAdapter.this.notifyDataSetChanged();
            } else {
                TextFilterAdapter.this.notifyDataSetInvalidated();
            }
        }
    }
}
