/*
 * Backs a filterable dropdown of District entries, showing districtNameE in English mode and
 * districtNameM otherwise, as read from AppUtils.getLanguageMode() at each call. Counts, items and
 * views all read filteredItems, while items keeps the full list for the search.
 * LanguageItemAdapterFilter builds the matching list off the UI thread, and publishResults then
 * swaps it in. Once the swap happens, every position refers to the filtered list.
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

import app.model.District;
import app.util.AppConstants;
import app.util.AppUtils;

public class LanguageItemAdapter extends ArrayAdapter {

    Context context;
    /**
     * The empty list is overwritten by the constructor; the filter only reads items and never
     * changes it.
     */
    ArrayList<District> items = new ArrayList<>();
    ArrayList<District> filteredItems;
    private Filter filter = new LanguageItemAdapterFilter();
    /**
     * Keeps the resource id passed to the constructor; getView inflates simple_list_item_1 rather
     * than this id.
     */
    int layoutResId;

    public LanguageItemAdapter(Context context, int textViewResourceId, ArrayList<District> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        // Filtering replaces filteredItems with a new list on the UI thread.
        // Every position in this adapter indexes filteredItems.
        this.filteredItems = new ArrayList<District>(this.items);
        this.context = context;
        this.layoutResId = textViewResourceId;
    }

    @Override
    public String getItem(int position) {
        int mode = AppUtils.getLanguageMode();
        return mode == AppConstants.LANGUAGE_ENGLISH ? filteredItems.get(position).districtNameE : filteredItems.get(position).districtNameM;
    }

    public District getItemAt(int position) {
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
        // Each call inflates a fresh row and does not reuse convertView.
        View v = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView textView = (TextView) v.findViewById(android.R.id.text1);
        int mode = AppUtils.getLanguageMode();
        textView.setText(mode == AppConstants.LANGUAGE_ENGLISH ? filteredItems.get(position).districtNameE : filteredItems.get(position).districtNameM);
        return v;
    }

    private class LanguageItemAdapterFilter extends android.widget.Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<District> newItems = new ArrayList<District>();
            // When the query or items is null, the result is an empty list and the dropdown
            // becomes empty.
            if (items != null && charSequence != null) {
                // Both names are lowercased and tested for the lowercased query as a substring;
                // for example "nag" matches "Nagpur" or "NAGAR", and an empty query keeps every
                // district.
                String filter = charSequence.toString().toLowerCase();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).districtNameE.toLowerCase().contains(filter) || items.get(i).districtNameM.toLowerCase().contains(filter)) {
                        newItems.add(items.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = newItems;
            results.count = newItems.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Zero matches still replace filteredItems, making getCount 0, and trigger
            // notifyDataSetInvalidated instead of notifyDataSetChanged.
            filteredItems = (ArrayList<District>) filterResults.values;
            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
