package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import app.model.Unit;
import app.util.AppConstants;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Dropdown over units. Positions index filteredItems throughout.
 */
public class UnitDropdownAdapter extends ArrayAdapter {
    ArrayList<Unit> allItems = new ArrayList<>();
    ArrayList<Unit> filteredItems;
    Context context;
    int resourceId;

    private android.widget.Filter filter = new ItemFilter();

    public UnitDropdownAdapter(Context ctx, int layoutResourceId, ArrayList<Unit> items) {
        super(ctx, layoutResourceId, items);
        allItems = items;
        // A copy of the full list, so all units show before the first filter.
        filteredItems = new ArrayList<>(allItems);
        context = ctx;
        resourceId = layoutResourceId;
    }

    /**
     * Unit name in the current language. getItemAt returns the unit object.
     */
    @Override
    public String getItem(int i) {
        if (AppUtils.getLanguageMode() == AppConstants.ENGLISH) {
            return filteredItems.get(i).unitNameEn;
        } else {
            return filteredItems.get(i).unitNameMr;
        }
    }

    public Unit getItemAt(int i) {
        return filteredItems.get(i);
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

            // Starts empty, so a null constraint shows nothing and an empty one shows
            // every unit.
            ArrayList<Unit> list = new ArrayList<>();
            if (allItems != null && constraint != null) {
                // Case-insensitive substring match on either unit name, so neither may be null.
                String filterString = constraint.toString().toLowerCase();

                for (int i = 0; i < allItems.size(); i++) {
                    if ((allItems.get(i).unitNameEn).toLowerCase().contains(filterString) || allItems.get(i).unitNameMr.toLowerCase().contains(filterString)) {
                        list.add(allItems.get(i));
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = list;
            results.count = list.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Only the count is checked, because filteredItems is replaced here.
            filteredItems = (ArrayList<Unit>) results.values;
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
        View view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        TextView inst = (TextView) view.findViewById(android.R.id.text1);
        // Picks the language with getLanguageMode, the same check getItem uses.
        inst.setText(AppUtils.getLanguageMode() == AppConstants.ENGLISH ? filteredItems.get(position).unitNameEn : filteredItems.get(position).unitNameMr);
        return view;
    }

}
