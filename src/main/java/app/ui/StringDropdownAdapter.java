/*
 * Backs a filterable dropdown of CommodityLabel entries, shown by their E or M name and identified
 * by commodityCode. The constructor keeps the caller's list as allItems and a copy as
 * filteredItems, so all labels show until filtering starts. ItemFilter matches typed text against
 * both names, and publishResults installs the match list as filteredItems. getCount, getItem,
 * getItemName and getView all read filteredItems, so positions refer to the current filtered list
 * rather than the original.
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

import app.model.CommodityLabel;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

public class StringDropdownAdapter extends ArrayAdapter {
    ArrayList<CommodityLabel> allItems = new ArrayList<>();
    ArrayList<CommodityLabel> filteredItems;
    Context context;

    private android.widget.Filter filter = new ItemFilter();

    public StringDropdownAdapter(Context ctx, int layoutResourceId, ArrayList<CommodityLabel> items) {
        super(ctx, layoutResourceId, items);
        allItems = items;
        // A copy, so replacing filteredItems never changes allItems, which is the caller's list
        // held directly.
        filteredItems = new ArrayList<>(allItems);
        context = ctx;
    }

    /**
     * Returns commodityCode for the filtered position, letting a selected row be mapped to its
     * code instead of its displayed name.
     */
    public String getItemName(int i) {
        return filteredItems.get(i).commodityCode;
    }

    @Override
    public String getItem(int i) {
        // commodityNameE is returned only when the mode equals AppConstants.ENGLISH. Otherwise
        // commodityNameM is returned.
        if (AppUtils.getLanguageMode() == AppConstants.ENGLISH) {
            return filteredItems.get(i).commodityNameE;
        } else {
            return filteredItems.get(i).commodityNameM;
        }
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Built as a new list. A null constraint leaves it empty, and an empty constraint keeps
            // every label.
            ArrayList<CommodityLabel> matches = new ArrayList<>();
            if (allItems != null && constraint != null) {
                // Lowercased once and matched as a substring of both lowercased names. For
                // example, "WHE" becomes "whe" and matches an English name "Wheat". Every label
                // needs both names non-null.
                String filterString = constraint.toString().toLowerCase();

                for (int i = 0; i < allItems.size(); i++) {
                    if ((allItems.get(i).commodityNameE).toLowerCase().contains(filterString) || allItems.get(i).commodityNameM.toLowerCase().contains(filterString)) {
                        matches.add(allItems.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // results.values holds the matches and replaces filteredItems on the UI thread.
            filteredItems = (ArrayList<CommodityLabel>) results.values;
            // getCount already reports the new size by this point. An empty result takes the
            // invalidated branch.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_dropdown, parent, false);
        TextView inst = (TextView) view.findViewById(R.id.row_dropdown_txtView);
        // Passes commodityNameM first and commodityNameE second, into the row_dropdown layout's
        // text view.
        AppUtils.setLocalizedText(filteredItems.get(position).commodityNameM, filteredItems.get(position).commodityNameE, inst);
        return view;
    }

}
