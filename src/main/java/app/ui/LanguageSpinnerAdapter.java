/*
 * Supplies FarmerProducerDistrict entries to a filterable dropdown or spinner. Each entry shows
 * districtNameE when the language mode is English and districtNameM otherwise. The full list lives
 * in items for searching, while positions, counts and views use filteredItems.
 * LanguageSpinnerFilter computes matches on the filter's worker thread, and publishResults
 * replaces filteredItems on the UI thread, so positions then point into the new list.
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

import app.model.FarmerProducerDistrict;
import app.util.AppConstants;
import app.util.AppUtils;

public class LanguageSpinnerAdapter extends ArrayAdapter {

    Context context;
    /**
     * The initial empty list is replaced in the constructor; filtering reads items but never
     * modifies it.
     */
    ArrayList<FarmerProducerDistrict> items = new ArrayList<>();
    ArrayList<FarmerProducerDistrict> filteredItems;
    private Filter filter = new LanguageSpinnerFilter();

    public LanguageSpinnerAdapter(Context context, int textViewResourceId, ArrayList<FarmerProducerDistrict> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        // Filtering replaces filteredItems with a newly built list, kept separate from items.
        // Every position in this adapter indexes filteredItems.
        this.filteredItems = new ArrayList<>(this.items);
        this.context = context;
    }

    @Override
    public String getItem(int position) {
        int mode = AppUtils.getLanguageMode();
        return mode == AppConstants.LANGUAGE_ENGLISH ? filteredItems.get(position).districtNameE : filteredItems.get(position).districtNameM;
    }

    public FarmerProducerDistrict getItemAt(int position) {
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
        // A new row is created per call, with convertView left unused.
        View v = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView textView = (TextView) v.findViewById(android.R.id.text1);
        int mode = AppUtils.getLanguageMode();
        textView.setText(mode == AppConstants.LANGUAGE_ENGLISH ? filteredItems.get(position).districtNameE : filteredItems.get(position).districtNameM);
        return v;
    }

    private class LanguageSpinnerFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<FarmerProducerDistrict> matches = new ArrayList<>();
            // If either items or the query is null, no entries match and the list shown becomes
            // empty.
            if (items != null && charSequence != null) {
                // The query and both names are compared in lowercase as substrings, so "pun"
                // matches "Pune" and "PUNE", and an empty string keeps all entries.
                String filter = charSequence.toString().toLowerCase();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).districtNameE.toLowerCase().contains(filter) || items.get(i).districtNameM.toLowerCase().contains(filter)) {
                        matches.add(items.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // With no matches, filteredItems is still replaced by an empty list, so getCount
            // returns 0, and notifyDataSetInvalidated is sent instead of notifyDataSetChanged.
            filteredItems = (ArrayList<FarmerProducerDistrict>) filterResults.values;
            if (filterResults.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
