/*
 * Shows dashboard menu entries in a RecyclerView and turns each tap into navigation. For each row,
 * onBindViewHolder uses the entry's count as a string resource id for the title and also stores it
 * as the row's tag. It sizes the icon from a reference drawable and attaches a click listener that
 * maps the tag to a menu id for DashboardClickActivity. The buyer/seller entry first checks the
 * saved login flag and the user code. For code "A" it offers sign-out, and refreshSession then
 * calls the logout API, clears the session and sends the user to UserLogin.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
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
import com.jalrelia.activity.MitaNexInfoChooserActivity;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.MainActivity;
import com.jalrelia.activity.UserLogin;

import java.util.ArrayList;

import api.ApiClient;
import app.model.AppConfig.MenuEntry;
import app.util.AppConstants;
import app.util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import response.BaseResponse;

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {

    Activity activity;
    /**
     * Read by position during binding; each entry's count is a string resource id used as both
     * title and click tag, and its order value goes to setButtonBackground.
     */
    ArrayList<MenuEntry> items;
    /**
     * Starts empty and is overwritten on each logout response with the server text chosen for the
     * saved language before the dialog is shown.
     */
    String message = "";

    public DashboardAdapter(Activity activity, ArrayList<MenuEntry> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dashboard_item, null);
        return new DashboardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DashboardViewHolder holder, int position) {
        // count is treated as a string resource id, so getString throws
        // Resources.NotFoundException if it is not a valid id.
        holder.titleView.setText(activity.getResources().getString(items.get(position).count));

        // The arrival price selector drawable is only a size reference, so every row's icon gets
        // the same box whatever icon it shows.
        Drawable d = activity.getResources().getDrawable(R.drawable.sel_arrival_price);
        int h = d.getIntrinsicHeight();
        int w = d.getIntrinsicWidth();

        // Example: a 24x24 intrinsic size gives a 60x60 icon, since 24 * 2.5 = 60; the int cast
        // truncates fractions, so 25 * 2.5 = 62.5 becomes 62.
        holder.iconView.getLayoutParams().height = (int) (h * 2.5);
        holder.iconView.getLayoutParams().width = (int) (w * 2.5);
        // Needed so new width and height take effect on a recycled holder that was already
        // measured.
        holder.iconView.requestLayout();

        // The listener reads this tag rather than the position, so the menu mapping follows the
        // entry wherever it sits in the list.
        holder.itemView.setTag(items.get(position).count);
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // These MainActivity updates are skipped when the host is any other activity, and
                // they run before every branch below, including those that return early.
                Context context = (Context) activity;
                if (context instanceof MainActivity) {
                    ((MainActivity) context).nestedMenu = null;
                }
                if (context instanceof MainActivity) {
                    ((MainActivity) context).menuId = AppConstants.MENU_DASHBOARD;
                    ((MainActivity) context).menuTitle = context.getResources().getString(R.string.menu_dashboard);
                }

                Intent intent = new Intent(activity, DashboardClickActivity.class);
                // The cast works because the tag was set from count in onBindViewHolder just
                // above.
                int id = (Integer) v.getTag();
                // Any id that matches none of the branches below leaves this at 0, and
                // DashboardClickActivity is then started with menu id 0.
                int menuId = 0;
                // Arrival price opens its own chooser and returns, so the intent built above is
                // never started.
                if (id == R.string.dashboard_arrivalpriceinfo) {
                    AppUtils.openActivity(activity, MitaNexInfoChooserActivity.class);
                    return;
                } else if (id == R.string.dashboard_FarmerProducerCompany) {
                    menuId = 3;
                } else if (id == R.string.dashboard_GeographicalIndicationRegistrationCell) {
                    menuId = 45;
                } else if (id == R.string.dashboard_kpmmagazine) {
                    menuId = 4;
                } else if (id == R.string.dashboard_apmcprofile) {
                    menuId = 5;
                } else if (id == R.string.dashboard_hetc) {
                    menuId = 7;
                } else if (id == R.string.dashboard_htc) {
                    menuId = 8;
                } else if (id == R.string.dashboard_buyerseller_info) {
                    // The flag defaults to false, so a missing preference counts as logged out and
                    // opens UserLogin with EXTRA_FROM_DASHBOARD false.
                    boolean loggedIn = (boolean) AppUtils.getPref(activity, AppConstants.PREF_IS_LOGGED_IN, false);
                    if (!loggedIn) {

                        Intent intent1 = new Intent(activity, UserLogin.class);
                        intent1.putExtra(AppConstants.EXTRA_FROM_DASHBOARD, false);
                        AppUtils.startActivityWithAnim(intent1, activity);
                        return;
                    }

                    // A logged-in user whose code is "A" is offered sign-out instead of menu 9;
                    // any other code continues to menu id 9.
                    if (isUserType("A")) {
                        showSignOutDialog();
                        return;
                    }
                    menuId = 9;
                } else if (id == R.string.dashboard_news_gallery) {
                    menuId = 39;
                } else if (id == R.string.dashboard_circular) {
                    menuId = 40;
                } else if (id == R.string.dashboard_farmermarket) {
                    menuId = 6;
                }
                // Every branch that does not return reaches this point, so the extra is always
                // present, possibly as 0.
                intent.putExtra(AppConstants.EXTRA_MENU_ID, menuId);
                AppUtils.startActivityWithAnim(intent, activity);
            }
        });

        AppUtils.setButtonBackground(holder.iconView, activity, 30, 0, items.get(position).order);
    }

    /**
     * The case-insensitive comparison means stored codes "a" and "A" both match "A".
     */
    public boolean isUserType(String code) {
        return AppUtils.getUserCode(activity).equalsIgnoreCase(code);
    }

    /**
     * Picks the role text with the same "A" test as isUserType, replaces every "####" in
     * msg_signout with it, and starts refreshSession from the confirm button.
     */
    public void showSignOutDialog() {
        String role = AppUtils.getUserCode(activity).equalsIgnoreCase("A") ? activity.getResources().getString(R.string.logout_apmcUser) : activity.getResources().getString(R.string.logout_bsUser);
        String msg = activity.getResources().getString(R.string.msg_signout).replace("####", role);
        AppUtils.showConfirmDialog(activity, "", msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                refreshSession();
            }
        });
    }

    /**
     * Without a network it shows msg_internet_unavailable and makes no call, and the progress
     * indicator is never started; otherwise progress is shown and each callback branch dismisses
     * it.
     */
    private void refreshSession() {

        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(activity, "", activity.getString(R.string.msg_internet_unavailable), null);
            return;
        }
        AppUtils.initProgress(activity);

        // The user token is passed as both arguments of the logout call.
        Call<BaseResponse> call = ApiClient.getApi().logout(AppUtils.getUserToken(activity), AppUtils.getUserToken(activity));

        call.enqueue(new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                BaseResponse body = AppUtils.handleResponse(response, BaseResponse.class);
                // When handleAuthResponse returns true, the method only dismisses progress and
                // returns, leaving the local session uncleared and showing no logout dialog here.
                if (AppUtils.handleAuthResponse(activity, body.message, body.statusCode, true)) {
                    AppUtils.dismissProgress();
                    return;
                }

                // Fallback text: the parsed body's message, or msg_logout_success when that
                // message is empty.
                String msg = TextUtils.isEmpty(body.message) ? activity.getResources().getString(R.string.msg_logout_success) : body.message;
                // The session is cleared before the dialog appears, so it happens even if the
                // dialog button is never pressed.
                AppUtils.clearSession(activity);
                AppUtils.dismissProgress();
                // Message in the language saved in the preferences
                message = ((Integer) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE, Integer.valueOf(AppConstants.LANGUAGE_ENGLISH))).intValue() == AppConstants.LANGUAGE_ENGLISH ? response.body().message : response.body().messageM;
                // The message shown is message for LANGUAGE_ENGLISH and messageM for any other
                // language, read from the raw response body, or msg when that text is empty.
                AppUtils.showDialog(activity, "", TextUtils.isEmpty(message) ? msg : message, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same destination and extra as the not-logged-in path in the row click
                        // listener.
                        Intent intent = new Intent(activity, UserLogin.class);
                        intent.putExtra(AppConstants.EXTRA_FROM_DASHBOARD, false);
                        AppUtils.startActivityWithAnim(intent, activity);
                    }
                });
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable error) {
                // On a transport failure the session is kept and only a network error is shown.
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads items directly, so the owner must call a notify method after changing that list.
        return items.size();
    }

    /**
     * Looks up the title, icon and linearMain views once per inflated row so binding can reuse
     * them.
     */
    public class DashboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView;
        public ImageView iconView;
        LinearLayout menuLayout;

        public DashboardViewHolder(View v) {
            super(v);
            menuLayout = (LinearLayout) v.findViewById(R.id.linearMain);
            titleView = (TextView) v.findViewById(R.id.textview);
            iconView = (ImageView) v.findViewById(R.id.imageview);
        }

        /**
         * Branches on the int returned by getAdapterPosition(). Positions 1–8 map to menu ids 3, 4, 5, 7, 8, 9, 39
         * and 40. Position 0 opens the arrival price chooser, and any other value sends menu id 0.
         */
        @Override
        public void onClick(View v) {

            Context context = (Context) activity;
            if (context instanceof MainActivity) {
                ((MainActivity) context).menuId = AppConstants.MENU_DASHBOARD;
                ((MainActivity) context).menuTitle = context.getResources().getString(R.string.menu_dashboard);
            }

            Intent intent = new Intent(activity, DashboardClickActivity.class);
            // RecyclerView.NO_POSITION (-1), returned for a holder being removed, falls to the
            // default branch.
            int pos = getAdapterPosition();
            switch (pos) {
                case 0: {
                    AppUtils.openActivity(activity, MitaNexInfoChooserActivity.class);
                    return;
                }
                case 1: {
                    intent.putExtra(AppConstants.EXTRA_MENU_ID, 3);
                    break;
                }
                case 2: {
                    intent.putExtra(AppConstants.EXTRA_MENU_ID, 4);
                    break;
                }
                case 3: {
                    intent.putExtra(AppConstants.EXTRA_MENU_ID, 5);
                    break;
                }
                case 4: {
                    intent.putExtra(AppConstants.EXTRA_MENU_ID, 7);
                    break;
                }
                case 5: {
                    intent.putExtra(AppConstants.EXTRA_MENU_ID, 8);
                    break;
                }
                case 6: {
                    // Same login and user-code checks as the tag-based listener in
                    // onBindViewHolder.
                    boolean loggedIn = (boolean) AppUtils.getPref(activity, AppConstants.PREF_IS_LOGGED_IN, false);
                    if (!loggedIn) {
                        Intent intent1 = new Intent(activity, UserLogin.class);
                        intent1.putExtra(AppConstants.EXTRA_FROM_DASHBOARD, false);
                        AppUtils.startActivityWithAnim(intent1, activity);
                        return;
                    }

                    if (isUserType("A")) {
                        showSignOutDialog();
                        return;
                    }
                    intent.putExtra(AppConstants.EXTRA_MENU_ID, 9);
                    break;
                }
                case 7: {
                    intent.putExtra(AppConstants.EXTRA_MENU_ID, 39);
                    break;
                }
                case 8: {
                    intent.putExtra(AppConstants.EXTRA_MENU_ID, 40);
                    break;
                }
                default: {
                    intent.putExtra(AppConstants.EXTRA_MENU_ID, 0);
                    break;
                }
            }
            AppUtils.startActivityWithAnim(intent, activity);
        }
    }

    int[] menuTitleIds = {R.string.dashboard_arrivalpriceinfo, R.string.dashboard_FarmerProducerCompany, R.string.dashboard_GeographicalIndicationRegistrationCell, R.string.dashboard_CIAMI, R.string.dashboard_kpmmagazine, R.string.dashboard_apmcprofile, R.string.dashboard_hetc, R.string.dashboard_htc, R.string.dashboard_buyerseller_info, R.string.dashboard_news_gallery, R.string.dashboard_circular};
}
