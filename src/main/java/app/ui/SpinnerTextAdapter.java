/*
 * Adapts Department entries for a spinner. Dropdown rows and the selected view both show
 * departmentName. getValueAt and getLabelAt let callers read a position's email or name without
 * casting items.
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

import app.model.Department;

public class SpinnerTextAdapter extends ArrayAdapter {

    Context context;
    /**
     * The constructor replaces this with its argument. Every accessor and view method indexes it
     * by position.
     */
    ArrayList<Department> items = new ArrayList<>();

    public SpinnerTextAdapter(Context context, int resId, ArrayList<Department> items) {
        super(context, resId, items);

        this.items = items;
        this.context = context;
    }

    /**
     * Returns the e-mail rather than the shown name; getLabelAt gives the name.
     */
    public String getValueAt(int position){
        return items.get(position).departmentEmail;
    }

    /**
     * Returns the same text that both views display.
     */
    public String getLabelAt(int position){
        return items.get(position).departmentName;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        TextView label = new TextView(context);
        // setPadding takes raw pixels, while setTextSize with one argument uses sp.
        label.setPadding(16, 16, 16, 16);
        label.setTextSize(18);
        label.setGravity(Gravity.CENTER_VERTICAL);
        label.setText(items.get(position).departmentName);
        label.setTextColor(Color.parseColor("#000000"));
        return label;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // convertView is ignored, and the text colour is left at the platform default, unlike the
        // black dropdown rows.
        View view = LayoutInflater.from(context).inflate(
                android.R.layout.simple_list_item_1, parent, false
        );

        TextView textView = view.findViewById(android.R.id.text1);
        textView.setText(items.get(position).departmentName);

        return view;
    }
}
