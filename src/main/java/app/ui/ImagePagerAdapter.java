/*
 * Supplies ViewPager pages for a banner carousel. When the Banner list is non-empty, each page
 * loads that banner's URL with Glide and shows its localized title. Otherwise pages come from
 * fallbackImages and show no title. Page count, title and image source all use the same non-empty
 * check. Each page's title background follows the theme preference.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalrelia.R;

import java.util.ArrayList;

import app.model.Banner;
import app.util.AppConstants;
import app.util.AppUtils;

public class ImagePagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<Banner> items;
    LayoutInflater inflater;
    int[] fallbackImages;

    public ImagePagerAdapter(Context context,int[] images, ArrayList<Banner> items) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        fallbackImages = images;
    }

    @Override
    public int getCount() {
        // A null or empty banner list switches to fallbackImages, which must then be non-null.
        return  (items != null && items.size() > 0)? items.size():fallbackImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = inflater.inflate(R.layout.row_info_pager, container, false);

        TextView textView = itemView.findViewById(R.id.row_info_pager_txtView);
        if (items != null && items.size() > 0) {
            textView.setText(AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH?items.get(position).titleEn:items.get(position).titleMr);
        }
        // Theme preference 1, which is also the default when unset, picks the green colour; any
        // other value picks the gradient colour.
        textView.setBackgroundColor(((int)AppUtils.getPref(context, AppConstants.PREF_THEME, 1) == 1)?
                ContextCompat.getColor(context, R.color.green_theme_button_color):ContextCompat.getColor(context, R.color.gradiant_theme_button_color));

        ImageView imageView = itemView.findViewById(R.id.dashboard_info_img);

        // Sizes the image view from the placeholder drawable before any image is loaded into it.
        fitImageHeight(imageView);

        if(items != null && items.size() > 0) {
            // The placeholder resource shows until Glide finishes loading the banner URL.
            RequestBuilder req =  Glide.with(context).
                    load(items.get(position).bannerUrl).
                    placeholder(2131230863);

            req.into(imageView);
        }
        else{
            RequestBuilder req = Glide.
                    with(context).
                    load(fallbackImages[position]).
                    placeholder(2131230863);

            req.into(imageView);

            imageView.setImageResource(fallbackImages[position]);
        }

        // PagerAdapter expects the page to be added to the container here and removed in
        // destroyItem.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        // The cast expects the row_info_pager root view to be a FrameLayout.
        collection.removeView((FrameLayout) view);
    }

    /**
     * Sets only the height, to the intrinsic height of the placeholder drawable; the width stays
     * as the layout gave it. The drawable must resolve, or getIntrinsicHeight fails on null.
     */
    void fitImageHeight(ImageView img){
        Drawable d = ContextCompat.getDrawable(context, 2131230863);
        int height = d.getIntrinsicHeight();
        int width = d.getIntrinsicWidth();
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.height = height;
    }
}
