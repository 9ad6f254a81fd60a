/*
 * Adapts StringPair items for a spinner-style widget. Dropdown rows show firstText in black
 * TextViews built in code. The selected view shows secondText with firstText as its hint, so that
 * label appears only while secondText is empty.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import app.model.StringPair;

public class HintedTextAdapter extends ArrayAdapter {

    Context context;
    /**
     * The constructor replaces this with its argument. getCount and both view methods read that
     * list.
     */
    ArrayList<StringPair> items = new ArrayList<>();

    public HintedTextAdapter(Context context, int resId, ArrayList<StringPair> items) {
        super(context, resId, items);

        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TextView label = new TextView(context);
        // setPadding takes raw pixels, while setTextSize with one argument uses sp, so padding
        // does not scale like the text.
        label.setPadding(16, 16, 16, 16);
        label.setTextSize(18);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setText(items.get(position).firstText);
        label.setTextColor(Color.parseColor("#000000"));
        return label;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // convertView is ignored, so each call inflates a new platform single-text row.
        View view = LayoutInflater.from(context).inflate(
                android.R.layout.simple_list_item_1, parent, false
        );

        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(items.get(position).secondText);
        textView.setHint(items.get(position).firstText);

        return view;
    }
}
