/*
 * Backs a filterable list of ApmcDetail entries, showing each APMC name in English or its M form.
 * allItems keeps the full list, while filteredItems holds the rows that getCount, getItem,
 * getFilteredItem and getView read. LocalizedNameFilter searches both name fields and publishes
 * the matches as the new filteredItems. getView decides the language with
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

import app.model.ApmcDetail;
import app.util.AppConstants;
import app.util.AppUtils;

public class LocalizedNameListAdapter extends ArrayAdapter {

    ArrayList<ApmcDetail> allItems = new ArrayList<>();
    ArrayList<ApmcDetail> filteredItems;
    Context context;

    public LocalizedNameListAdapter(Context context, int resourceId, ArrayList<ApmcDetail> items) {
        super(context, resourceId, items);
        allItems = items;
        // A separate copy, so filtering can replace it without touching allItems, the caller's list.
        filteredItems = new ArrayList<>(items);
        this.context=context;

    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public String getItem(int position) {
        // Gives the display name string, not the ApmcDetail; getFilteredItem returns the model at
        // the same position.
        return  AppUtils.getLanguageMode()== AppConstants.LANGUAGE_ENGLISH?filteredItems.get(position).apmcNameE:filteredItems.get(position).apmcNameM;
    }

    public ApmcDetail getFilteredItem (int position)
    {
        return filteredItems.get(position);
    }
    /**
     * One filter instance is created per adapter and handed out on every getFilter call.
     */
    private Filter itemFilter = new LocalizedNameFilter();

    @Override
    public Filter getFilter() {
        return itemFilter;
    }

    private class LocalizedNameFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both name fields are lowercased and searched for the lowercased text, so "PUN" and
            // "pun" both match "Pune". Empty text keeps every item; null text leaves no matches.
            ArrayList<ApmcDetail> matches = new ArrayList<>();

            if(allItems!=null && constraint!=null ) {
                String filterString = constraint.toString().toLowerCase();
                for (int i = 0; i < allItems.size(); i++) {
                    if (allItems.get(i).apmcNameE.toLowerCase().contains(filterString) || allItems.get(i).apmcNameM.toLowerCase().contains(filterString)) {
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
            // Called on the UI thread with the result of performFiltering; with zero matches the
            // list is invalidated rather than refreshed.
            filteredItems = (ArrayList<ApmcDetail>) results.values;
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
        View view=inflater.inflate(android.R.layout.simple_list_item_1,parent,false);
        TextView textView=view.findViewById(android.R.id.text1);
        if(AppUtils.getLanguageChoice(context)== AppConstants.LANGUAGE_ENGLISH)
        {
            textView.setText(filteredItems.get(position).apmcNameE);

        }
        else
            textView.setText(filteredItems.get(position).apmcNameM);

        return view;
    }



}
