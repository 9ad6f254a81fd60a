/*
 * Supplies the rows and the text filter for a commodity dropdown. The full list stays in items,
 * while getCount, getItem, getView and getCode all read filteredItems. filteredItems starts as a
 * copy of the full list and is replaced by each filter result. CommodityFilter matches the typed
 * text case-insensitively against both name fields and publishes the matching sublist. Any
 * position handed to these methods therefore refers to the current filtered list, not the original
 * one.
 */
package app.mitanex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.model.Commodity;
import app.util.AppConstants;
import app.util.AppUtils;

import com.jalrelia.R;

import java.util.ArrayList;

public class CommodityDropdownAdapter extends ArrayAdapter {

    Context context;
    /**
     * Full unfiltered list. The constructor replaces this empty default with the caller's list,
     * which is also the list given to the ArrayAdapter superclass.
     */
    ArrayList<Commodity> items = new ArrayList<>();
    /**
     * Currently visible subset, kept as a separate list so that filtering never changes items.
     */
    ArrayList<Commodity> filteredItems;
    private Filter filter = new CommodityFilter();

    public CommodityDropdownAdapter(Context context, int textViewResourceId, ArrayList<Commodity> items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.filteredItems = new ArrayList<Commodity>(items);
        this.context = context;
    }


    /**
     * The index is a position in the filtered list: if typing "ri" narrows the list to one entry,
     * getCode(0) returns that entry's code, not the code of the first item in items.
     */
    public String getCode(int index) {
        return filteredItems.get(index).commodityCode;

    }


    @Override
    public String getItem(int position) {
        // The returned name, chosen by the active language mode, is the object the filter's
        // default conversion turns into field text when a row is picked.
        return AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH ? filteredItems.get(position).commodityNameE : filteredItems.get(position).commodityNameM;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so convertView is not reused.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dropdown, parent, false);

        TextView programmeNameText = (TextView) rowView
                .findViewById(R.id.row_dropdown_txtView);

        AppUtils.setLocalizedText(filteredItems.get(position).commodityNameM, filteredItems.get(position).commodityNameE, programmeNameText);

        return rowView;
    }


    /**
     * Filter runs performFiltering on a worker thread and publishResults on the UI thread, so
     * filteredItems is only reassigned on the UI thread.
     */
    private class CommodityFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Starts empty, so a null constraint or null items leaves the dropdown empty rather
            // than full.
            ArrayList<Commodity> filtered = new ArrayList<Commodity>();

            if (items != null && constraint != null) {
                // Both the query and each name are lowercased, so "RICE" matches "Rice". The test
                // is a substring match anywhere in either name field.
                String text = constraint.toString().toLowerCase();
                for (int index = 0; index < items.size(); index++) {
                    if (items.get(index).commodityNameE.toLowerCase().contains(text) || items.get(index).commodityNameM.toLowerCase().contains(text)) {
                        filtered.add(items.get(index));
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            filterResults.count = filtered.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence cS, FilterResults fR) {
            // A non-empty result notifies a data change so the dropdown redraws. An empty result
            // signals that the data set is invalid instead.
            filteredItems = (ArrayList<Commodity>) fR.values;
            if (fR.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }

        }
    }

}
