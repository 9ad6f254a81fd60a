package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.model.SelectableItem;

/**
 * Rows of the APMC-user nested menu: each row shows the item's label; the item is kept as the tag
 * of the text view, and getItem returns the position like NestedMenuAdapter2.
 */
public class NestedMenuAdapter extends BaseAdapter {

    ArrayList<SelectableItem> items;
    Activity activity;

    public NestedMenuAdapter(Activity activity, ArrayList<SelectableItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        convertView = inflater.inflate(R.layout.row_nestedmenu_list, null);

        TextView txt = (TextView) convertView.findViewById(R.id.txtNestedMenuitem);
        txt.setText(items.get(position).label);
        txt.setTag(items.get(position));

        return convertView;
    }
}
