/*
 * Lists MenuItem2 entries as single text rows, showing menuNameE when the saved language choice is
 * English and menuNameM otherwise. Each row's TextView carries its MenuItem2 as a tag, so a click
 * handler can read the entry straight from the view.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrelia.R;

import java.util.ArrayList;

import app.model.MenuItem2;
import app.util.AppConstants;
import app.util.AppUtils;

public class NestedMenuAdapter2 extends BaseAdapter {

    ArrayList<MenuItem2> items;
    Activity activity;

    public NestedMenuAdapter2(Activity activity, ArrayList<MenuItem2> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the MenuItem2, so callers must take the entry from
        // items or from the TextView tag.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A new row is inflated on every call, so convertView is never reused.
        convertView = inflater.inflate(R.layout.row_nestedmenu_list, null);

        TextView txt = (TextView) convertView.findViewById(R.id.txtNestedMenuitem);
        txt.setText(AppUtils.getLanguageChoice(activity) == AppConstants.LANGUAGE_ENGLISH ? items.get(position).menuNameE : items.get(position).menuNameM);
        txt.setTag(items.get(position));

        return convertView;
    }
}
