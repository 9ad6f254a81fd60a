/*
 * Filterable adapter over CommodityItem that shows either the commodity name or its grade, in the
 * En or Mr field chosen by the app language mode. LocalizedFilter matches typed text against both
 * the En and Mr fields of that kind and swaps the matches into filteredItems. getItem, getItemAt,
 * getCount and getView all read filteredItems, while items stays the full source list, so every
 * position refers to the current filter result.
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

import app.model.CommodityItem;

import app.util.AppConstants;
import app.util.AppUtils;

public    class LocalizedSearchAdapter extends ArrayAdapter
{
    private Filter                   filter= new LocalizedFilter();
    ArrayList<CommodityItem> items   = new ArrayList<>();


    ArrayList<CommodityItem> filteredItems;
    Context                  context;
    int resource;
    /**
     * True selects the commodityName fields and false the commodityGrade fields, for display and
     * filtering alike.
     */
    boolean isPrimaryLanguage;

    public LocalizedSearchAdapter(Context context, int resource, ArrayList<CommodityItem> items, boolean isPrimaryLanguage) {
        super(context, resource,items);
        this.items = items;
        // A separate list, so filtering can replace it without touching items.
        this.filteredItems=new ArrayList(items);
        this.context=context;
        this.resource=resource;
        this.isPrimaryLanguage=isPrimaryLanguage;
    }



    /**
     * Example: with isPrimaryLanguage false and a non-English language mode, this returns
     * commodityGradeMr of the filtered row.
     */
    @Override
    public String getItem(int position) {
        int langMode=AppUtils.getLanguageMode();
        if(langMode== AppConstants.LANG_ENGLISH)
        {
            if(isPrimaryLanguage)
                return filteredItems.get(position).commodityNameEn;
            else
            return filteredItems.get(position).commodityGradeEn;
        }
        else
        {
            if(isPrimaryLanguage)
            return filteredItems.get(position).commodityNameMr;
            else
                return filteredItems.get(position).commodityGradeMr;

        }

    }

    /**
     * Gives the whole item for a chosen row; the position indexes filteredItems, not items.
     */
    public CommodityItem getItemAt(int position)
    {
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
        View view= LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1,parent,false);
        TextView txtView=view.findViewById(android.R.id.text1);
        int langMode=AppUtils.getLanguageMode();
        if(langMode== AppConstants.LANG_ENGLISH)
        {
            if(isPrimaryLanguage)
            txtView.setText(filteredItems.get(position).commodityNameEn);
            else
                txtView.setText(filteredItems.get(position).commodityGradeEn);
        }
        else
        {
            if(isPrimaryLanguage)
            txtView.setText(filteredItems.get(position).commodityNameMr);
            else
                txtView.setText(filteredItems.get(position).commodityGradeMr);


        }

        return view;
    }

    private   class LocalizedFilter extends Filter
    {
        /**
         * Runs off the UI thread and only reads items, so the shown filteredItems stays unchanged
         * until publishResults.
         */
        @Override
        protected FilterResults performFiltering(CharSequence charSequence)
        {

            // Built empty before the null checks, so a null query leaves no rows.
            ArrayList<CommodityItem> newList = new ArrayList<>();
            if (items != null && charSequence != null)
            {
                // The query is lowered here and each field is lowered when compared, so case is
                // ignored on both sides; for example "ON" matches "Onion".
                String filterString=charSequence.toString().toLowerCase();
                for (int i = 0; i < items.size(); i++)
                {
                    if(isPrimaryLanguage)
                    {
                        // Matching either language lets a query in one language find items while
                        // the other language is displayed.
                        if(items.get(i).commodityNameEn.toLowerCase().contains(filterString) ||
                                items.get(i).commodityNameMr.toLowerCase().contains(filterString))
                            newList.add(items.get(i));

                    }
                    else
                    {

                        if(items.get(i).commodityGradeEn.toLowerCase().contains(filterString) ||
                                items.get(i).commodityGradeMr.toLowerCase().contains(filterString))
                            newList.add(items.get(i));

                    }

                }
            }
            FilterResults results = new FilterResults();
            results.values = newList;
            results.count = newList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results)
        {
            filteredItems = (ArrayList<CommodityItem>) results.values;
            // An empty result invalidates the data set instead of only reporting a change, so the
            // widget treats the list as having no data.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
