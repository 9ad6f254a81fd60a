/*
 * Backs a filterable dropdown of NamedEntity entries. Each row shows valueTwo as its text and
 * stores valueOne as the TextView tag, so a caller holding the view can read the hidden value.
 * TextFilter rebuilds filteredItems from allItems on each query, and every lookup method reads
 * filteredItems, so positions refer to the current filtered list.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.NamedEntity;

public class TaggedFilterAdapter extends ArrayAdapter {

    Activity activity;
    /**
     * allItems is the unfiltered source. filteredItems is what the adapter exposes, and
     * publishResults replaces it wholesale.
     */
    ArrayList<NamedEntity> allItems, filteredItems;
    private Filter filter = new TextFilter();

    public TaggedFilterAdapter(Activity activity, int resId, ArrayList<NamedEntity> itemList) {
        super(activity, resId, itemList);

        this.activity = activity;
        this.allItems = itemList;

        // A copy, so the shown list is kept apart from the caller's list.
        filteredItems = new ArrayList<>(itemList);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int index) {
        return filteredItems.get(index);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id names a different item after the filter changes.
        return position;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public NamedEntity getFilteredItem(int position){
        return  filteredItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                android.R.layout.simple_list_item_1, parent, false
        );

        TextView textView = view.findViewById(android.R.id.text1);
        // The tag carries valueOne, which the row never displays.
        textView.setTag(filteredItems.get(position).valueOne
        );

        textView.setText(filteredItems.get(position).valueTwo);

        return view;
    }

    private class TextFilter extends Filter{

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<NamedEntity> matches = new ArrayList<>();
            if(allItems != null && constraint != null){
                // Both sides are lowercased, so the constraint "ab" matches a valueTwo of "Cab".
                String str = constraint.toString().toLowerCase();
                for(int i = 0; i < allItems.size(); i++){
                    if(allItems.get(i).valueTwo.toLowerCase().contains(str) ||
                            allItems.get(i).valueTwo.toLowerCase().contains(str))
                        matches.add(allItems.get(i));
                }
            }
            else if(constraint == null){
                matches.addAll(allItems);
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = matches;
            filterResults.count = matches.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers this on the UI thread. Zero matches invalidate the data set instead
            // of reporting a change.
            filteredItems = (ArrayList<NamedEntity>) results.values;
            if(results.count > 0)
                notifyDataSetChanged();
            else
                notifyDataSetInvalidated();
        }
    }
}
