/*
 * Adapts a list of Member to a spinner: getCount, getView and getDropDownView all index that list
 * by position and show its name field.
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

import app.model.Member;

/**
 * Spinner adapter for agriculture officers (members). It shows the name in both the closed view
 * and the dropdown, always in black.
 */
public class OfficerAdapter extends ArrayAdapter {

    Context context;
    ArrayList<Member> items = new ArrayList<>();

    public OfficerAdapter(Context context, int resId, ArrayList<Member> items) {
        super(context, resId, items);

        // Replaces the empty list the field started with, so later changes to the caller's list
        // show on the next getCount.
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
        // A new label is built for every call and convertView is not reused; padding is in pixels
        // and the text size in scaled pixels.
        TextView label = new TextView(context);
        label.setPadding(16, 16, 16, 16);
        label.setTextSize(18);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setText(items.get(position).name);
        label.setTextColor(Color.parseColor("#000000"));
        return label;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // Inflated with parent false, so the view gets the parent's layout params without being
        // added to it.
        View view = LayoutInflater.from(context).inflate(
                android.R.layout.simple_list_item_1, parent, false
        );

        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(items.get(position).name);
        textView.setTextColor(Color.parseColor("#000000"));

        return view;
    }
}
