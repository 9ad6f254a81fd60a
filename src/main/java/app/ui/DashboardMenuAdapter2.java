/*
 * Builds the dashboard menu grid for a buyer/seller dashboard screen. The constructor picks title
 * and icon arrays from the stored user code, binding shows them, and a tap routes by login state,
 * user code and position. Sellers ("S") and buyers ("B") get four entries and are sent to
 * DashboardClickActivity with a click type, while any other code gets five entries that each open
 * their own screen. For code "A" every tap asks to sign out instead, and confirming runs a logout
 * call whose success clears the session and returns to UserLogin.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.R;
import com.jalrelia.activity.BuyerSellerDashboardActivity;
import com.jalrelia.activity.CommodityBuySellActivity;
import com.jalrelia.activity.CommodityBuyersSellerListActivity;
import com.jalrelia.activity.CommodityLocationBuyersSellerListActivity;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.OfferDetailActivity;
import com.jalrelia.activity.UserLogin;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import response.BaseResponse;

import app.util.AppConstants;
import app.util.AppUtils;

public class DashboardMenuAdapter2 extends RecyclerView.Adapter<DashboardMenuAdapter2.DashboardMenuViewHolder>
{
    /**
     * Host screen, used as the Context for prefs, resources and dialogs and as the launcher for
     * every navigation.
     */
    BuyerSellerDashboardActivity activity;
    /**
     * String resource ids in the same order as icons, so the cell at position n uses titles[n]
     * with icons[n].
     */
    int[] titles;
    int[] icons;
    /**
     * Language-specific logout text copied from the server reply in logout(); empty until a reply
     * arrives.
     */
    String message ="";

   /**
    * One menu cell that is also its own click handler, so onClick can read getAdapterPosition() of
    * the tapped row.
    */
   public class DashboardMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
   {
       public TextView  title;
       public ImageView icon;
       LinearLayout row;

       public DashboardMenuViewHolder(View view)
       {
           super(view);

           row    = view.findViewById(R.id.lin);
           title     = view.findViewById(R.id.textview);
           icon      = view.findViewById(R.id.imageview);
           // The whole cell reacts to taps, not just the icon or the text.
           view.setOnClickListener(this);
       }

       @Override
       public void onClick(View view)
       {
           // Checked on every tap, so a session cleared elsewhere sends the user to login rather
           // than into a menu screen.
           boolean isUserLoggedIn=  (boolean) AppUtils.getPref(activity, AppConstants.PREF_IS_LOGGED_IN,false);
           if(!isUserLoggedIn)
           {
               Intent i=new Intent(activity,UserLogin.class);
               i.putExtra(AppConstants.EXTRA_LOGIN_FLAG,false);
               AppUtils.startActivityWithAnim(i,activity);
               return;
           }
           // The "A" check comes before any position check, so for that code every entry acts as
           // sign-out.
           if(isUserType("A"))
           {
               confirmSignOut();
               return;
           }
           // If getAdapterPosition() returns anything outside 0 to 3, the intent still opens with type 0.
           int notificationDataType=0;
           String userCode = AppUtils.getUserCode(activity);

           // sellers and buyers open DashboardClickActivity with a screen type
           if(userCode.equalsIgnoreCase("S")||userCode.equalsIgnoreCase("B")) {
               // Example: a seller tapping the fourth cell (position 3) opens
               // DashboardClickActivity with click type 43, the same type the fifth cell passes
               // for other user codes.
               switch (getAdapterPosition()) {
                   case 0:
                       notificationDataType = 30;
                       break;
                   case 1:
                       notificationDataType = 31;
                       break;
                   case 2:
                       notificationDataType = 32;
                       break;
                   case 3:
                       notificationDataType = 43;
                       break;
               }
               Intent i = new Intent(activity, DashboardClickActivity.class);
               i.putExtra(AppConstants.EXTRA_CLICK_TYPE, notificationDataType);
               AppUtils.startActivityWithAnim(i, activity);
           } else
               switch (getAdapterPosition()) {
                   case 0:
                       AppUtils.openActivity(activity, CommodityBuyersSellerListActivity.class);
                       return;
                   case 1:
                       AppUtils.openActivity(activity, CommodityLocationBuyersSellerListActivity.class);
                       return;
                   case 2:
                       AppUtils.openActivity(activity, OfferDetailActivity.class);
                       return;
                   case 3:
                       AppUtils.openActivity(activity, CommodityBuySellActivity.class);
                       return;
                   case 4:
                       Intent j = new Intent(activity, DashboardClickActivity.class);
                       j.putExtra(AppConstants.EXTRA_CLICK_TYPE, 43);
                       AppUtils.startActivityWithAnim(j, activity);
                       return;
               }
       }
   }




   /**
    * Compares the stored user code ignoring case, so both "a" and "A" match "A".
    */
   public boolean isUserType(String code)
   {
       if(AppUtils.getUserCode(activity).equalsIgnoreCase(code))
           return true;
       else
           return false;
    }



    /**
     * Menu contents are fixed here once; changing the user code later does not rebuild titles or
     * icons.
     */
    public DashboardMenuAdapter2(BuyerSellerDashboardActivity a)
    {
        activity=a;
        String userCode = AppUtils.getUserCode(a);

         // icons are drawable resource ids
         if(userCode.equalsIgnoreCase("S")) {
             // Seller and buyer menus use the same icons and differ only in the second and third
             // titles (offer to sell versus buy, buyer versus seller detail).
             titles = new int[]{R.string.menu_buyerseller_addcommodity, R.string.menu_offertosell,
                     R.string.menu_buyerdetail,R.string.menu_changePassword};
             icons = new int[]{2131230894, 2131231093,
                     2131230876, 2131230883};
         }
         else if(userCode.equalsIgnoreCase("B"))
         {
             titles=new int[]{R.string.menu_buyerseller_addcommodity,R.string.menu_offertobuy,
                     R.string.menu_sellerdetail,R.string.menu_changePassword};
             icons=new int[]{2131230894,2131231093,
                     2131230876,2131230883};
         }
         else
         {
             // Any code other than S or B, including A, gets this five-entry list.
             titles=new int[]{R.string.menu_commodity_buyerseller,R.string
                     .fragment_commodity_buy_sell,R.string.offer_details,R.string.menu_commodity_location_buyerseller,R.string.menu_changePassword};
             icons=new int[]{2131230891,2131231154,
                     2131231092,2131230895,2131230883};
         }

    }


    /**
     * Sends the logout request with the stored token and, on a handled reply, clears the local
     * session and shows a message whose OK button opens UserLogin and finishes the dashboard.
     */
    private void logout()
    {

        // Checked before the progress spinner starts, so nothing is left spinning when offline.
        if(!AppUtils.isNetworkAvailable(activity))
        {
            AppUtils.showDialog(activity,"",activity.getString(R.string.msg_internet_unavailable),null);
            return; }

        AppUtils.initProgress(activity);
        ApiClient.getApi().logout(AppUtils.getUserToken(activity),
                AppUtils.getUserToken(activity)).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse res = AppUtils.handleResponse(response,
                        BaseResponse.class);
                // When handleAuthResponse reports true, this callback only closes the spinner and
                // does nothing further.
                if (AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true))
                {
                    AppUtils.dismissProgress();
                    return;
                }
                // Fallback text: the parsed reply's message, or the default logout string when
                // that is empty.
                String msg = TextUtils.isEmpty(res.message) ? activity.getResources().getString(R.string.msg_logout_success) : res.message;
                AppUtils.clearSession(activity);
                AppUtils.dismissProgress();
                // English mode reads message and any other language reads messageM; if the chosen
                // text is empty, msg is shown instead.
                if ((Integer) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, AppConstants.LANG_ENGLISH) == AppConstants.LANG_ENGLISH)
                {
                    message =  response.body().message;
                } else {
                    message =  response.body().messageM;
                }
                AppUtils.showDialog(activity,"",TextUtils.isEmpty(message) ? msg : message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Intent i =new Intent(activity, UserLogin.class);
                        i.putExtra(AppConstants.EXTRA_LOGIN_FLAG,false);
                        AppUtils.startActivityWithAnim(i,activity);
                           // Finishing the dashboard keeps the back button from returning to it
                           // after logout.
                           activity.finish();

                    }
                });

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A transport failure leaves the session in place; only the spinner closes and a
                // network error is shown.
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);

            }

        });
    }

    @Override
    public DashboardMenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int type)
    {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_dashboard_item,null);
        return new DashboardMenuViewHolder(view);
    }


    /**
     * Picks the user-type wording (logout_apmcUser for code A, logout_bsUser otherwise) and calls
     * logout() only if the user confirms the dialog.
     */
    public void confirmSignOut()
    {
        String userTypeMsg="";
        if(AppUtils.getUserCode(activity).equalsIgnoreCase("A"))
            userTypeMsg=activity.getResources().getString(R.string.logout_apmcUser);
        else
            userTypeMsg=activity.getResources().getString(R.string.logout_bsUser);

        // "####" in the sign-out message is replaced by the user type
        AppUtils.showConfirmDialog(activity,"",activity.getResources().getString(R.string.msg_signout).replace
                        ("####",userTypeMsg),
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                logout();

            }
        });

    }

    @Override
    public int getItemCount()
    {
        // icons and titles have equal lengths in every branch (4, 4 or 5), so titles[position]
        // stays in range for every counted row.
        return icons.length;
    }


    /**
     * Each icon view is sized to twice the intrinsic size of the sel_arrival_price drawable, so
     * all cells share one icon box whatever icons[position] holds; for example a 24x24 drawable
     * gives a 48x48 view.
     */
    @Override
    public void onBindViewHolder(DashboardMenuViewHolder holder, int position)
    {
        holder.title.setText(activity.getResources().getString(titles[position]));



        Drawable ico=activity.getResources().getDrawable(R.drawable.sel_arrival_price);

        int h=ico.getIntrinsicHeight();
        int w=ico.getIntrinsicWidth();


        holder.icon.getLayoutParams().height=h*2;
        holder.icon.getLayoutParams().width=w*2;
        // Editing the LayoutParams fields in place does not start a layout pass by itself, so the
        // new size needs requestLayout.
        holder.icon.requestLayout();
        AppUtils.setButtonBackground(holder.icon,activity,30,0,icons[position]);

    }

}
