/*
 * Backs a filterable list of GradeItem entries, showing the En or Mr commodity grade name.
 * allItems keeps the full list, and filteredItems holds the visible rows read by getCount,
 * getItem, getFilteredItem and getView. ResourceFilter matches the typed text against both grade
 * name fields and publishes the matches as filteredItems. getView picks the name by
 * getLanguageChoice(context), while getItem uses getLanguageMode().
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

import app.model.GradeItem;
import app.util.AppConstants;
import app.util.AppUtils;

public class ResourceListAdapter extends ArrayAdapter {

    ArrayList<GradeItem> allItems = new ArrayList<>();
    ArrayList<GradeItem> filteredItems;
    Context context;
    /**
     * Stores the constructor's resourceId; getView in this class draws rows from
     * simple_list_item_1 instead.
     */
    int layoutResId;
    public ResourceListAdapter(Context context, int resourceId, ArrayList<GradeItem> items) {
        super(context, resourceId, items);
        allItems = items;
        // A separate copy, so filtering can replace it while allItems, the caller's list, stays
        // whole.
        filteredItems = new ArrayList<>(items);
        this.context=context;
        layoutResId=resourceId;

    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the grade name string for that row: the En name only under LANGUAGE_ENGLISH,
        // otherwise the Mr name.
        return  AppUtils.getLanguageMode()== AppConstants.LANGUAGE_ENGLISH?filteredItems.get(position).commodityGradeNameEn:filteredItems.get(position).commodityGradeNameMr;
    }

    public GradeItem getFilteredItem (int position)
    {
        return filteredItems.get(position);
    }
    private Filter itemFilter = new ResourceFilter();

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class ResourceFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Substring match ignoring case on either name: text "A" becomes "a" and keeps a grade
            // named "Grade A". Empty text keeps all items; null text keeps none.
            ArrayList<GradeItem> matches = new ArrayList<>();

            if(allItems!=null && constraint!=null ) {
                String filterString = constraint.toString().toLowerCase();
                for (int i = 0; i < allItems.size(); i++) {
                    if (allItems.get(i).commodityGradeNameEn.toLowerCase().contains(filterString) || allItems.get(i).commodityGradeNameMr.toLowerCase().contains(filterString)) {
                        matches.add(allItems.get(i));
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = matches;
            filterResults.count = matches.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The count check only chooses the notification: zero matches invalidates the list,
            // and any other count refreshes it.
            filteredItems = (ArrayList<GradeItem>) results.values;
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
        // Each call inflates a fresh row rather than reusing convertView.
        View view=inflater.inflate(android.R.layout.simple_list_item_1,parent,false);
        TextView textView=view.findViewById(android.R.id.text1);
        if(AppUtils.getLanguageChoice(context)== AppConstants.LANGUAGE_ENGLISH)
        {
            textView.setText(filteredItems.get(position).commodityGradeNameEn);

        }
        else
            textView.setText(filteredItems.get(position).commodityGradeNameMr);

        return view;
    }



}
