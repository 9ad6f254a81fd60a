/*
 * Backs a filterable list of DistrictOfApmc entries, showing each district's name in the current
 * language mode. allItems keeps the full list passed in, while filteredItems holds what is shown;
 * getCount, getItem, getFilteredItem and getView all read filteredItems. ItemFilter matches the
 * typed text against both name fields, replaces filteredItems with the matches and then notifies
 * the list.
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

import app.model.DistrictOfApmc;
import app.util.AppConstants;
import app.util.AppUtils;

public class LanguageListAdapter extends ArrayAdapter {

    ArrayList<DistrictOfApmc> allItems = new ArrayList<>();
    ArrayList<DistrictOfApmc> filteredItems;
    Context context;

    public LanguageListAdapter(Context context, int resourceId, ArrayList<DistrictOfApmc> items) {
        super(context, resourceId, items);
        allItems = items;
        // A copy, so swapping in filter results never changes allItems, the caller's list.
        filteredItems = new ArrayList<>(items);
        this.context=context;

    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the display string for the row, not the model; use getFilteredItem for the
        // DistrictOfApmc itself.
        return  AppUtils.getLanguageMode()== AppConstants.LANGUAGE_ENGLISH?filteredItems.get(position).districtNameE:filteredItems.get(position).districtNameM;
    }

    public DistrictOfApmc getFilteredItem (int position)
    {
        return filteredItems.get(position);
    }
    private Filter itemFilter = new ItemFilter();

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching is a case-insensitive substring test on either name: "na" hits a
            // districtNameE of "Nashik". An empty constraint matches every item, while a null one
            // yields an empty list.
            ArrayList<DistrictOfApmc> list = new ArrayList<>();

            if(allItems!=null && constraint!=null ) {
                String filterString = constraint.toString().toLowerCase();
                for (int i = 0; i < allItems.size(); i++) {
                    if (allItems.get(i).districtNameE.toLowerCase().contains(filterString) || allItems.get(i).districtNameM.toLowerCase().contains(filterString)) {
                        list.add(allItems.get(i));
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = list;
            filterResults.count = list.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; an empty result calls notifyDataSetInvalidated instead of
            // notifyDataSetChanged.
            filteredItems = (ArrayList<DistrictOfApmc>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        // convertView is not used; each call inflates a fresh simple_list_item_1 row.
        View view=inflater.inflate(android.R.layout.simple_list_item_1,parent,false);
        TextView textView=view.findViewById(android.R.id.text1);
        if(AppUtils.getLanguageMode()== AppConstants.LANGUAGE_ENGLISH)
        {
            textView.setText(filteredItems.get(position).districtNameE);

        }
        else
            textView.setText(filteredItems.get(position).districtNameM);

        return view;
    }



}
