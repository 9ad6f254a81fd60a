/*
 * Filterable dropdown adapter over District records. Rows show the district name through
 * setLocalizedText, getItem returns districtNameE or districtNameM by language mode, and getNameAt
 * returns the district code. ItemFilter matches typed text against both name fields ignoring case
 * and swaps the matches into filteredItems, which every lookup reads, while items stays the full
 * list.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.jalrelia.R;

import app.model.District;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

public    class SearchableDropdownAdapter extends ArrayAdapter
{
    private Filter                   filter= new ItemFilter();
    ArrayList<District> items = new ArrayList<>();


    ArrayList<District> filteredItems;
    Context context;

    public SearchableDropdownAdapter(Context context, int resource, ArrayList<District> items) {
        super(context, resource,items);
        this.items = items;
        // A separate list, so replacing it after filtering leaves items and the list passed to
        // super untouched.
        this.filteredItems=new ArrayList(items);
        this.context=context;
    }
    /**
     * Returns districtCode of the row in the filtered list, so the position must come from the
     * current filter result.
     */
    public String getNameAt(int position)
    {
        return filteredItems.get(position).districtCode;
    }


    @Override
    public String getItem(int position) {
        int langMode=AppUtils.getLanguageMode();
        if(langMode== AppConstants.LANG_ENGLISH)
        {
            return filteredItems.get(position).districtNameE;
        }
        else
            return filteredItems.get(position).districtNameM;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Inflates a fresh row on each call without reusing convertView, and setLocalizedText picks
     * between the M and E names.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_dropdown,parent,false);
        TextView txtView=view.findViewById(R.id.row_dropdown_txtView);
        AppUtils.setLocalizedText(filteredItems.get(position).districtNameM
                ,filteredItems.get(position).districtNameE,txtView);
        return view;
    }

    /**
     * performFiltering runs on a worker thread and publishResults on the UI thread, so
     * filteredItems changes only on the UI thread.
     */
    private   class ItemFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence)
        {

            // Started empty before the null checks, so a null query leaves no rows rather than the
            // full list.
            ArrayList<District> newItems = new ArrayList<>();

            if (items != null && charSequence != null)
            {
                // names are compared in lower case, so the query is lowered too
                String filterString=charSequence.toString().toLowerCase();
                for (int i = 0; i < items.size(); i++)
                {
                    // Example: query "pu" keeps a district whose English name contains "Pu"
                    // anywhere, not only at the start.
                    if (items.get(i).districtNameE.toLowerCase().contains(filterString) || items.get(i).districtNameM.toLowerCase().contains(filterString))
                        newItems.add(items.get(i));
                }
            }
            FilterResults results = new FilterResults();
            results.values = newItems;
            results.count = newItems.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results)
        {
            filteredItems = (ArrayList<District>) results.values;
            // An empty match list invalidates the data set rather than only reporting a change, so
            // the dropdown shows no rows.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
