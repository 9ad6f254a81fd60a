/*
 * Backs a filterable dropdown of ApmcSummary entries, showing each one by its English or M name
 * and matching typed text against both. The constructor keeps the passed list as allItems and
 * copies it into filteredItems, so every entry is visible until a filter runs. ItemFilter builds a
 * new match list from allItems, and publishResults swaps it into filteredItems. getCount, getItem,
 * getItemName and getView all index filteredItems, so a position always refers to the latest
 * filtered list.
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

import app.model.ApmcSummary;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

public class CategoryDropdownAdapter extends ArrayAdapter {
    ArrayList<ApmcSummary> allItems = new ArrayList<>();
    ArrayList<ApmcSummary> filteredItems;
    Context context;

    private android.widget.Filter filter = new ItemFilter();

    public CategoryDropdownAdapter(Context ctx, int layoutResourceId, ArrayList<ApmcSummary> items) {
        super(ctx, layoutResourceId, items);
        allItems = items;
        // A copy, so replacing filteredItems never touches allItems. allItems itself is the
        // caller's list, assigned without copying.
        filteredItems = new ArrayList<>(allItems);
        context = ctx;
    }

    /**
     * Returns the apmcCode of the entry at a filtered position, so a chosen row can be mapped to
     * its code instead of its shown name.
     */
    public String getItemName(int i) {
        return filteredItems.get(i).apmcCode;
    }

    @Override
    public String getItem(int i) {
        // Only a mode equal to AppConstants.ENGLISH returns apmcNameE. Every other mode returns
        // apmcNameM.
        if (AppUtils.getLanguageMode() == AppConstants.ENGLISH) {
            return filteredItems.get(i).apmcNameE;
        } else {
            return filteredItems.get(i).apmcNameM;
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

            // Starts empty, so a null constraint gives an empty list and an empty one matches
            // every entry.
            ArrayList<ApmcSummary> matched = new ArrayList<>();
            if (allItems != null && constraint != null) {
                // The constraint is lowercased once and checked as a substring of both lowercased
                // names. For example, "NAS" becomes "nas" and matches an English name "Nashik".
                // Each entry needs both names non-null, because both are lowercased.
                String filterString = constraint.toString().toLowerCase();

                for (int i = 0; i < allItems.size(); i++) {
                    if ((allItems.get(i).apmcNameE).toLowerCase().contains(filterString) || allItems.get(i).apmcNameM.toLowerCase().contains(filterString)) {
                        matched.add(allItems.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = matched;
            results.count = matched.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The new list is swapped in here, on the UI thread.
            filteredItems = (ArrayList<ApmcSummary>) results.values;
            // getCount already reads the new list here, so the count matches before either
            // notification fires. Zero matches takes the invalidated path.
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
        // setLocalizedText receives the M name first and the E name second, the same order used in
        // StringDropdownAdapter.
        AppUtils.setLocalizedText(filteredItems.get(position).apmcNameM, filteredItems.get(position).apmcNameE, inst);
        return view;
    }

}
