/*
 * Backs a filterable list of DistrictWithTalukas entries, shown by their single districtName.
 * allItems holds the full list given to the constructor, and filteredItems holds the visible
 * subset that getCount, getItem, getFilteredItem and getView all read. NameFilter keeps the items
 * whose lowercased districtName contains the lowercased text and publishes them as the new
 * filteredItems.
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

import app.model.DistrictWithTalukas;
import app.util.AppConstants;
import app.util.AppUtils;

public class NameListAdapter extends ArrayAdapter {

    ArrayList<DistrictWithTalukas> allItems = new ArrayList<>();
    ArrayList<DistrictWithTalukas> filteredItems;
    Context context;

    /**
     * resourceId goes only to the ArrayAdapter superclass; getView draws rows from
     * simple_list_item_1.
     */
    public NameListAdapter(Context context, int resourceId, ArrayList<DistrictWithTalukas> items) {
        super(context, resourceId, items);
        allItems = items;
        // A separate copy, so filtering never alters allItems, the caller's list.
        filteredItems = new ArrayList<>(items);
        this.context=context;

    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    // The same name is shown in either language mode
    @Override
    public String getItem(int position) {
        return  AppUtils.getLanguageMode()== AppConstants.LANGUAGE_ENGLISH?filteredItems.get(position).districtName:filteredItems.get(position).districtName;
    }

    /**
     * The index is into filteredItems, not allItems, so it matches the row the user sees after
     * filtering.
     */
    public DistrictWithTalukas getFilteredItem (int position)
    {
        return filteredItems.get(position);
    }
    /**
     * Created once with the adapter; getFilter returns this same instance each time.
     */
    private Filter itemFilter = new NameFilter();

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class NameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Example: text "Sat" becomes "sat" and keeps "Satara". Empty text keeps all items,
            // and null text or a null allItems returns an empty list.
            ArrayList<DistrictWithTalukas> newItems = new ArrayList<>();

            if(allItems!=null && constraint!=null ) {
                String filterString = constraint.toString().toLowerCase();
                for (int i = 0; i < allItems.size(); i++) {
                    if (allItems.get(i).districtName.toLowerCase().contains(filterString) || allItems.get(i).districtName.toLowerCase().contains(filterString)) {
                        newItems.add(allItems.get(i));
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = newItems;
            filterResults.count = newItems.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering runs off the UI thread and this method runs on it; after
            // construction, filteredItems is reassigned only here.
            filteredItems = (ArrayList<DistrictWithTalukas>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }


    /**
     * Ignores convertView and inflates a new simple_list_item_1 row on each call, filling text1.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        View view=inflater.inflate(android.R.layout.simple_list_item_1,parent,false);
        TextView textView=view.findViewById(android.R.id.text1);
        if(AppUtils.getLanguageMode()== AppConstants.LANGUAGE_ENGLISH)
        {
            textView.setText(filteredItems.get(position).districtName);

        }
        else
        {
            textView.setText(filteredItems.get(position).districtName);
        }
        return view;
    }



}
