/*
 * Feeds dashboard menu entries to an AdapterView, pairing the string resource in labelIds with the
 * image resource in iconIds at the same index. getView inflates a fresh row on every call and
 * picks a border background by position. It then sizes the icon to double a reference drawable and
 * applies the icon.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jalrelia.R;

import app.util.AppUtils;

public class DashboardMenuAdapter extends BaseAdapter {

    Activity activity;

    /**
     * Must keep the same length and order as iconIds. getCount uses iconIds.length, and getView
     * indexes both arrays with the same position.
     */
    public int[] labelIds = {R.string.menu_dashboard,
            R.string.menu_aboutus,
            R.string.menu_APMC,
            R.string.menu_apmc_userlogin,
            R.string.menu_export,
            R.string.menu_project,
            R.string.menu_scheme,
            R.string.menu_faq,
            R.string.menu_feedback,
            R.string.menu_contactus,
            R.string.menu_notification,
            R.string.menu_Policies

    };
    /**
     * Passed as image resource ids to setImageResource and setButtonBackground. Entry i belongs
     * with labelIds entry i.
     */
    int[] iconIds = {2131230919,
            2131230840, 2131230842,
            2131231000,
            2131230938, 2131231100,
            2131231117, 2131230939,
            2131230945, 2131230917, 2131231078,
            2131231098};

    public DashboardMenuAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return iconIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a data object. getItemId does the same.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // convertView is ignored, so each call inflates a new row. With a null parent, the
        // layout's root layout parameters are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.row_dashboard_item , null);

        LinearLayout linLayout = view.findViewById(R.id.lin);

        LinearLayout linMain = view.findViewById(R.id.linearMain);

        // Positions 0 to 2 get the right-border variant; every later position gets the plain
        // bordered one.
        Drawable bg = ResourcesCompat.getDrawable(activity.getResources() , position > 2?
                R.drawable.rectangle_with_border:R.drawable.rectangle_with_border_right, null);
        linMain.setBackground(bg);



        TextView textView = view.findViewById(R.id.textview);
        ImageView imgView = view.findViewById(R.id.imageview);
        textView.setText(activity.getResources().getString(labelIds[position]));

        // Icons are sized to twice the intrinsic size of a reference drawable
        Drawable drawable = ResourcesCompat.getDrawable(activity.getResources(),R.drawable.sel_arrival_price,null);
        if(drawable != null) {
            int height = drawable.getIntrinsicHeight();
            int width = drawable.getIntrinsicWidth();
            // For example, a 24 by 24 pixel reference drawable makes the icon view 48 by 48. If
            // the drawable is null, the icon keeps its layout size.
            imgView.getLayoutParams().height = height*2;
            imgView.getLayoutParams().width = width*2;
        }

        // Makes the changed LayoutParams take effect.
        imgView.requestLayout();
        imgView.setImageResource(iconIds[position]);
        AppUtils.setButtonBackground(imgView, activity, 30, 0, iconIds[position]);


        return view;
    }
}
