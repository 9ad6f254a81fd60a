/*
 * Backs a dropdown or autocomplete list of CommodityNode entries that shows and matches either
 * commodity names or grade names, chosen by languageMode. The caller's list is kept in items and a
 * copy in visibleItems. Every positional getter and getView read visibleItems, so positions refer
 * to the current filtered result. Typed text runs ItemFilter: performFiltering builds a new list
 * from items off the main thread, and publishResults swaps it into visibleItems and notifies the
 * view. The English or regional field shown is picked on each call from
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

import java.util.ArrayList;

import app.model.CommodityNode;
import app.util.AppConstants;
import app.util.AppUtils;

public class BilingualFilterAdapter extends ArrayAdapter {
    ArrayList<CommodityNode> items = new ArrayList<>();
    ArrayList<CommodityNode> visibleItems;
    Context context;
    private Filter filter = new BilingualFilterAdapter.ItemFilter();
    // 1 shows and filters commodity names, 2 shows and filters grade names
    int languageMode;

    public BilingualFilterAdapter(Context context, int resource, int languageMode, ArrayList<CommodityNode> items) {
        super(context, resource, items);
        this.items = items;
        // This is a separate copy. Filtering replaces visibleItems with a new list built from
        // items, so the source list is never changed.
        visibleItems = new ArrayList<>(items);
        this.context = context;
        this.languageMode = languageMode;
    }

    /**
     * Returns the grade name, not the commodity name, whatever languageMode is. It gives English
     * when the app language is English and the regional text otherwise.
     */
    public String getDisplayName(int position) {
        if (AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH) {
            return getEnglishName(position);
        } else {
            return getRegionalName(position);
        }
    }

    /**
     * Returns the grade code of the entry at this position in the filtered list, not in the full
     * list.
     */
    public String getTagText(int position) {
        return visibleItems.get(position).commodityGradeCode;
    }

    public String getEnglishName(int position) {
        return visibleItems.get(position).commodityGradeEn;
    }

    public String getRegionalName(int position) {
        return visibleItems.get(position).commodityGradeMr;
    }

    /**
     * Returns the commodity name in the current app language, independent of languageMode.
     */
    public String getLocalizedLabel(int position) {
        if (AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH) {
            return visibleItems.get(position).commodityNameEn;
        } else {
            return visibleItems.get(position).commodityNameMr;
        }
    }

    public CommodityNode getItemAt(int position) {
        return visibleItems.get(position);
    }

    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    public int getCount() {
        return visibleItems.size();
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * Inflates a new simple_list_item_1 row on each call. The nested choice picks the app language
     * first, then languageMode: 1 shows commodity names and any other value shows grade names.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);

        TextView textView = (TextView) view.findViewById(android.R.id.text1);
        textView.setText(AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH ? this.languageMode == 1 ? this.visibleItems.get(position).commodityNameEn : this.visibleItems.get(position).commodityGradeEn : this.languageMode == 1 ? this.visibleItems.get(position).commodityNameMr : this.visibleItems.get(position).commodityGradeMr);
        return view;
    }

    private class ItemFilter extends Filter {
        private ItemFilter() {
        }

        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this off the main thread. It starts from an empty list, so a null constraint or a
            // null items list leaves nothing visible rather than everything.
            ArrayList<CommodityNode> filtered = new ArrayList<>();
            if (!(BilingualFilterAdapter.this.items == null || constraint == null)) {
                // Matching is a case-insensitive substring test against both the English and the
                // regional text, so a query typed in either language works. For example, "MAT"
                // becomes "mat" and matches "Tomato". An empty constraint matches every entry
                // because every string contains "".
                String constraintStr = constraint.toString().toLowerCase();
                for (int i = 0; i < BilingualFilterAdapter.this.items.size(); i++) {
                    // With languageMode 1 only names are tested, and with 2 only grades; any other
                    // mode matches nothing.
                    if (BilingualFilterAdapter.this.languageMode == 1) {
                        if (BilingualFilterAdapter.this.items.get(i).commodityNameEn.toLowerCase().contains(constraintStr) || BilingualFilterAdapter.this.items.get(i).commodityNameMr.toLowerCase().contains(constraintStr)) {
                            filtered.add(BilingualFilterAdapter.this.items.get(i));
                        }
                    } else if (BilingualFilterAdapter.this.languageMode == 2 && (BilingualFilterAdapter.this.items.get(i).commodityGradeEn.toLowerCase().contains(constraintStr) || BilingualFilterAdapter.this.items.get(i).commodityGradeMr.toLowerCase().contains(constraintStr))) {
                        filtered.add(BilingualFilterAdapter.this.items.get(i));
                    }
                }
            }
            Filter.FilterResults results = new Filter.FilterResults();
            results.values = filtered;
            results.count = filtered.size();
            return results;
        }

        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Runs on the main thread and replaces visibleItems wholesale. items is untouched, so
            // the next query again searches the full list.
            BilingualFilterAdapter.this.visibleItems = (ArrayList<CommodityNode>) results.values;
            // A non-empty result signals a change; an empty one invalidates the data set, so no
            // rows are shown.
            if (results.count > 0) {
                BilingualFilterAdapter.this.notifyDataSetChanged();
            } else {
                BilingualFilterAdapter.this.notifyDataSetInvalidated();
            }
        }
    }
}
