/*
 * Spinner-style adapter over NamePair items that shows each pair's firstValue as plain text in
 * both the closed view and the drop-down list. getItem returns that text, and getItemAt returns
 * the whole pair for callers that need its other fields. The adapter keeps the caller's list
 * reference, so later edits to that list appear after a notify call.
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

import app.model.NamePair;

import app.util.AppConstants;
import app.util.AppUtils;

public   class ItemNameAdapter extends ArrayAdapter
{

    ArrayList<NamePair> items= new ArrayList<>();
    Context context;
    int resource;

    public ItemNameAdapter(Context context, int resource, ArrayList<NamePair> items) {
        super(context, resource,items);
        this.items = items;
        this.context=context;
        this.resource=resource;
    }
    /**
     * Position must be below getCount(), which is the size of the same list.
     */
    public NamePair getItemAt(int position)
    {
        return items.get(position);
    }

    @Override
    public String getItem(int position)
    {
        if  (AppUtils.getLanguageMode() == AppConstants.LANG_ENGLISH)
           return items.get(position).firstValue ;
        else
        return items.get(position).firstValue;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new TextView is built for every drop-down row and convertView is ignored; padding is
        // in raw pixels and text size in sp.
        TextView textView = new TextView(context);
        textView.setPadding(16, 16, 16, 16);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        if  (AppUtils.getLanguageMode() == AppConstants.LANG_ENGLISH)
         textView.setText(items.get(position).firstValue);
        else
        textView.setText(items.get(position).firstValue);
        textView.setTextColor(Color.parseColor("#000000"));
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params but is added only once by the list.
        View view= LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1,parent,false);
        TextView txtView=view.findViewById(android.R.id.text1);
        if  (AppUtils.getLanguageMode() == AppConstants.LANG_ENGLISH)
            txtView.setText(items.get(position).firstValue);
        else
            txtView.setText(items.get(position).firstValue);

        return view;
    }
}
