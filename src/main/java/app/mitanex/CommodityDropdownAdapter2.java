/*
 * Supplies Market entries to a text-entry dropdown and narrows them as the user types. The full
 * list stays in items, while filteredItems holds what is currently shown. The filter builds a new
 * list of matches from the typed text, and publishResults swaps that list in. After that,
 * getCount, getItem, getValueAt and getView all index into the new list. A position therefore
 * means a position in the filtered list, so getValueAt must get the position the dropdown reported
 * before the next filter pass replaces the list.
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

import app.model.Market;

import app.util.AppConstants;
import app.util.AppUtils;

public class CommodityDropdownAdapter2 extends ArrayAdapter {
    Context context;
    private Filter filter;
    ArrayList<Market> filteredItems;
    ArrayList<Market> items = new ArrayList<>();

    /**
     * Keeps a market when the typed text appears, ignoring case, in either marketNameE or
     * marketNameM.
     */
    private class DropdownFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<Market> matched = new ArrayList<>();
            // A null constraint or a null items list gives an empty result, not the full list.
            if (CommodityDropdownAdapter2.this.items != null && charSequence != null) {
                for (int i = 0; i < CommodityDropdownAdapter2.this.items.size(); i++) {
                    // Both names and the typed text are lower-cased before the substring test. For
                    // example, typing "PUN" keeps a market named "Pune" and drops one named
                    // "Nagpur".
                    if (CommodityDropdownAdapter2.this.items.get(i).marketNameE.toLowerCase().contains(charSequence.toString().toLowerCase()) || CommodityDropdownAdapter2.this.items.get(i).marketNameM.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        matched.add(CommodityDropdownAdapter2.this.items.get(i));
                    }
                }
            }
            Filter.FilterResults filterResults = new Filter.FilterResults();
            filterResults.values = matched;
            filterResults.count = matched.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            // The whole list is replaced, not updated in place, so items still holds every market
            // for the next search.
            CommodityDropdownAdapter2.this.filteredItems = (ArrayList<Market>) filterResults.values;
            // When nothing matches, the dropdown is told its data is invalid instead of changed.
            if (filterResults.count > 0) {
                CommodityDropdownAdapter2.this.notifyDataSetChanged();
            } else {
                CommodityDropdownAdapter2.this.notifyDataSetInvalidated();
            }
        }
    }

    public CommodityDropdownAdapter2(Context context, int i, ArrayList<Market> arrayList) {
        // The list is also handed to ArrayAdapter, but the count, item and view overrides here
        // read only filteredItems.
        super(context, i, arrayList);
        this.filter = new DropdownFilter();
        this.items = arrayList;
        // Copied, so that later swaps of filteredItems leave the caller's list untouched.
        this.filteredItems = new ArrayList<>(arrayList);
        this.context = context;
    }

    public String getValueAt(int i) {
        return this.filteredItems.get(i).marketCode;
    }

    @Override
    public String getItem(int i) {
        // Picks the display name for the current language: marketNameE in English mode,
        // marketNameM in any other mode.
        return AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH ? this.filteredItems.get(i).marketNameE : this.filteredItems.get(i).marketNameM;
    }

    @Override
    public int getCount() {
        return this.filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return this.filter;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call, and the recycled view passed in is ignored.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_dropdown, viewGroup, false);
        AppUtils.setLocalizedText(this.filteredItems.get(i).marketNameM, this.filteredItems.get(i).marketNameE, (TextView) inflate.findViewById(R.id.row_dropdown_txtView));
        return inflate;
    }
}
