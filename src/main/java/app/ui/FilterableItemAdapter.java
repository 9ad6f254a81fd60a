/*
 * Backs a filterable dropdown of CommodityGrade entries and shows commodityGradeNameEn or
 * commodityGradeNameMr according to the app language mode. getFilter returns one ItemFilter that
 * rebuilds filteredItems from allItems on each query. getCount, getItem, getFilteredItem,
 * getLocalizedName and getView all read filteredItems, so every position refers to the current
 * filtered list, not the original.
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

import app.model.CommodityGrade;
import app.util.AppConstants;
import app.util.AppUtils;

public class FilterableItemAdapter extends ArrayAdapter {

    Context context;
    /**
     * allItems is the unfiltered source. filteredItems is what the adapter exposes, and
     * publishResults replaces it wholesale.
     */
    ArrayList<CommodityGrade> allItems = new ArrayList<>(), filteredItems;
    /**
     * One instance serves every getFilter call.
     */
    private Filter filter = new ItemFilter();

    public FilterableItemAdapter(Context context, int resId, ArrayList<CommodityGrade> commodityPriceInfoList) {
        super(context, resId, commodityPriceInfoList);

        this.allItems = commodityPriceInfoList;
        this.context = context;

        // A copy, so replacing it while filtering never empties allItems, which is the caller's own
        // list.
        filteredItems = new ArrayList<>(commodityPriceInfoList);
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
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    /**
     * Typed form of getItem. position must lie within the current filtered list.
     */
    public CommodityGrade getFilteredItem(int position){
        return filteredItems.get(position);
    }

    public String getLocalizedName(int position){
        // Any language mode other than LANGUAGE_ENGLISH yields the Mr name. getView repeats the
        // same choice.
        String localizedName = AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH?
                filteredItems.get(position).commodityGradeNameEn:filteredItems.get(position).commodityGradeNameMr;

        return localizedName;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // convertView is ignored, so each call inflates a fresh platform single-text row.
        View view = LayoutInflater.from(context).inflate(
                android.R.layout.simple_list_item_1, parent, false
        );

        TextView textView = view.findViewById(android.R.id.text1);

        String localizedName = AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH?
                filteredItems.get(position).commodityGradeNameEn:filteredItems.get(position).commodityGradeNameMr;

        textView.setText(localizedName.toString()
        );
        return view;
    }

    private class ItemFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Starts empty, so a null constraint leaves no rows at all. The match is a
            // case-insensitive substring test, so an empty constraint keeps every item.
            ArrayList<CommodityGrade> matches = new ArrayList<>();
            if(allItems != null && constraint != null){
                String str = constraint.toString().toLowerCase();
                for(int i = 0; i < allItems.size(); i++){
                    // Both sides are lowercased. For example, the constraint "ric" matches a grade
                    // whose English name is "Rice". Both name fields are tested, so either
                    // language can match.
                    if(allItems.get(i).commodityGradeNameEn.toLowerCase().contains(str) ||
                            allItems.get(i).commodityGradeNameMr.toLowerCase().contains(str))
                        matches.add(allItems.get(i));
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = matches;
            filterResults.count = matches.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers this on the UI thread after performFiltering. Zero matches
            // invalidate the data set instead of reporting a change.
            filteredItems = (ArrayList<CommodityGrade>) results.values;
            if(results.count > 0)
                notifyDataSetChanged();
            else
                notifyDataSetInvalidated();
        }
    }
}
