/*
 * Backs a filterable list of StateWithDistricts entries, each shown by stateName. The complete
 * list is kept in items for searching, while positions, counts and rows all read filteredItems.
 * SimpleTextFilter builds matches on the filter's worker thread, and publishResults replaces
 * filteredItems on the UI thread. After that, every position indexes the new filtered list.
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

import app.model.StateWithDistricts;
import app.util.AppConstants;
import app.util.AppUtils;

public class SimpleTextAdapter2 extends ArrayAdapter {

    Context context;
    /**
     * The initial empty list is replaced in the constructor; only the filter reads items
     * afterwards.
     */
    ArrayList<StateWithDistricts> items = new ArrayList<>();
    ArrayList<StateWithDistricts> filteredItems;
    private Filter filter = new SimpleTextFilter();

    public SimpleTextAdapter2(Context context, int textViewResourceId, ArrayList<StateWithDistricts> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        // Filtering replaces filteredItems with a new list, so it must be a separate list from items.
        // Every position in this adapter indexes filteredItems.
        this.filteredItems = new ArrayList<>(this.items);
        this.context = context;
    }

    @Override
    public String getItem(int position) {

        int mode = AppUtils.getLanguageMode();
        return mode == AppConstants.LANGUAGE_ENGLISH ? filteredItems.get(position).stateName : filteredItems.get(position).stateName;
    }

    public StateWithDistricts getItemAt(int position) {
        return filteredItems.get(position);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates a new simple_list_item_1 row each time, ignoring convertView.
        View v = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView textView = (TextView) v.findViewById(android.R.id.text1);
        int mode = AppUtils.getLanguageMode();
        textView.setText(mode == AppConstants.LANGUAGE_ENGLISH ? filteredItems.get(position).stateName : filteredItems.get(position).stateName);
        return v;
    }

    private class SimpleTextFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<StateWithDistricts> result = new ArrayList<>();
            // A null query or null items yields an empty result, so the list shows nothing.
            if (items != null && charSequence != null) {
                // The lowercased query must appear somewhere in the lowercased stateName, so "era"
                // matches "Kerala", and an empty query keeps every state.
                String filter = charSequence.toString().toLowerCase();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).stateName.toLowerCase().contains(filter) || items.get(i).stateName.toLowerCase().contains(filter)) {
                        result.add(items.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Even zero matches replace filteredItems, so getCount becomes 0 and
            // notifyDataSetInvalidated is sent instead of notifyDataSetChanged.
            filteredItems = (ArrayList<StateWithDistricts>) filterResults.values;
            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
