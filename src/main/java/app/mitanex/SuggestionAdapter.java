/*
 * Feeds the market dropdown. It keeps the full market list and a filtered copy, and every read
 * (count, item text, row view and code lookup) goes to the filtered copy. Typing runs
 * SuggestionFilter over the full list, matching the text case-insensitively against marketNameEn
 * or marketNameMr, and swaps in the matches.
 */
package app.mitanex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.model.Market2;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

public class SuggestionAdapter extends ArrayAdapter {

    private Filter suggestionFilter  = new SuggestionFilter();
    ArrayList<Market2> items = new ArrayList<Market2>();
    ArrayList<Market2> filteredItems;
    Context context;

    public SuggestionAdapter(final Context context, final int resId, final ArrayList<Market2> items) {
        super(context, resId, items);
        this.items = items;
        // The separate copy lists every market before any text is typed. Because `filteredItems`
        // is its own list, replacing it during filtering leaves `items` intact.
        this.filteredItems = new ArrayList<Market2>(items);
        this.context = context;
    }

    /**
     * Returns the market code rather than the name for a position in the filtered list; callers
     * use it for network requests and store lookups.
     */
    public String getNameAt(int position) {
        return filteredItems.get(position).marketCode;
    }

    @Override
    public String getItem(int position) {
        // The text placed in the field after a pick follows the app language mode: marketNameEn
        // for English, marketNameMr otherwise.
        if(AppUtils.getLanguageMode() == AppConstants.LANG_ENGLISH){
            return filteredItems.get(position).marketNameEn;
        }else{
            return filteredItems.get(position).marketNameMr;
        }
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return suggestionFilter;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, and convertView is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.jalrelia.R.layout.row_dropdown, parent, false);
        TextView rowDropdownTxtView = view.findViewById(com.jalrelia.R.id.row_dropdown_txtView);
        AppUtils.setLocalizedText(filteredItems.get(position).marketNameMr, filteredItems.get(position).marketNameEn, rowDropdownTxtView);

        return view;
    }


    private class SuggestionFilter extends Filter {
        @Override
        protected FilterResults performFiltering(final CharSequence constraint) {
            final ArrayList<Market2> matches = new ArrayList<Market2>();
                // A null constraint yields no matches, so the dropdown empties instead of listing
                // every market.
                if (items != null && constraint != null) {
                    for (int i = 0; i < items.size(); i++) {
                        // Both sides are lower-cased before the substring test. For example,
                        // typing "CEN" becomes "cen" and matches an English name "Central Yard" as
                        // well as any marketNameMr containing those letters.
                        if (items.get(i).marketNameEn.toLowerCase().contains(constraint.toString().toLowerCase()) || items.get(i).marketNameMr.toLowerCase().contains(constraint.toString().toLowerCase())) {
                            matches.add(items.get(i));
                        }
                    }
                }
            FilterResults fr = new FilterResults();
            fr.values = matches;
            fr.count = matches.size();
            return fr;
        }

        @Override
        protected void publishResults(final CharSequence constraint, final FilterResults results) {
                // Filter delivers results on the main thread, so the dropdown reads the new list
                // at once; an empty result invalidates the data set instead of reporting a change.
                filteredItems = (ArrayList<Market2>) results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
        }
    }

}
