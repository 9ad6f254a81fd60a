/*
 * Feeds CommodityName entries into a text-entry dropdown and narrows them to those whose
 * commodityNameEn or commodityNameMr contains the typed text. items keeps the full list and
 * filteredItems the current matches. The filter computes a new list of matches, and publishResults
 * swaps it in; every position-based method reads from filteredItems. PrivateCommodityFragment
 * builds a new instance on each dropdown click and passes the chosen position to getValueAt to get
 * the commodity code.
 */
package app.mitanex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.model.CommodityName;

import app.util.AppConstants;
import app.util.AppUtils;

public class VarietyDropdownAdapter extends ArrayAdapter {
    Context context;
    private Filter filter;
    ArrayList<CommodityName> filteredItems;
    ArrayList<CommodityName> items = new ArrayList<>();

    /**
     * Matches by case-insensitive substring against both names. For example, "ON" keeps a
     * commodity named "Onion" and drops "Garlic".
     */
    private class VarietyDropdownFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<CommodityName> result = new ArrayList<>();
            // With null items or a null constraint, the result is empty, and publishResults then
            // invalidates the dropdown.
            if (VarietyDropdownAdapter.this.items != null && charSequence != null) {
                for (int i = 0; i < VarietyDropdownAdapter.this.items.size(); i++) {
                    if (VarietyDropdownAdapter.this.items.get(i).commodityNameEn.toLowerCase().contains(charSequence.toString().toLowerCase()) || VarietyDropdownAdapter.this.items.get(i).commodityNameMr.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        result.add(VarietyDropdownAdapter.this.items.get(i));
                    }
                }
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            filterResults.values = result;
            filterResults.count = result.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // Filter computes results on a worker thread and publishes them here on the UI thread,
            // replacing filteredItems as a whole.
            VarietyDropdownAdapter.this.filteredItems = (ArrayList<CommodityName>) filterResults.values;
            if (filterResults.count > 0) {
                VarietyDropdownAdapter.this.notifyDataSetChanged();
            } else {
                VarietyDropdownAdapter.this.notifyDataSetInvalidated();
            }
        }
    }

    public VarietyDropdownAdapter(Context context, int i, ArrayList<CommodityName> arrayList) {
        super(context, i, arrayList);
        this.filter = new VarietyDropdownFilter();
        this.items = arrayList;
        // This is a copy, so replacing it after filtering never touches the caller's list held in
        // items.
        this.filteredItems = new ArrayList<>(arrayList);
        this.context = context;
    }

    /**
     * Returns the code at a position in the current match list. With "ON" typed, position 0 is the
     * first match, not the first commodity overall.
     */
    public String getValueAt(int i) {
        return this.filteredItems.get(i).commodityCode;
    }

    @Override
    public String getItem(int i) {
        // English mode shows commodityNameEn, and any other mode shows commodityNameMr.
        return AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH ? this.filteredItems.get(i).commodityNameEn : this.filteredItems.get(i).commodityNameMr;
    }

    @Override
    public int getCount() {
        // The count follows the latest filter result, so the dropdown lists only matches.
        return this.filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated anew on every call, and the passed view is not reused.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_dropdown, viewGroup, false);
        AppUtils.setLocalizedText(this.filteredItems.get(i).commodityNameMr, this.filteredItems.get(i).commodityNameEn, (TextView) inflate.findViewById(R.id.row_dropdown_txtView));
        return inflate;
    }
}
