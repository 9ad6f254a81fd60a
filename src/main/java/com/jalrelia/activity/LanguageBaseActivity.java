/*
 * Applies the stored language preference to the app's resources. A stored value equal to
 * LANG_MARATHI selects the "hi" locale and any other value selects "en"; an unset preference
 * defaults to LANG_MARATHI. Subclasses get the locale reapplied on every creation and on every
 * configuration change they handle. The static setLocale is for switching language at runtime: it
 * edits the activity's current resource configuration and, only for MainActivity, can show a toast
 * naming the language and recreate the screen.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalrelia.R;

import java.util.Locale;

import app.util.AppConstants;
import app.util.AppUtils;

public class LanguageBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyLocale(this);
    }

    /**
     * Builds a new Configuration that carries only the locale, whereas setLocale edits the
     * resources' existing configuration.
     */
    private void applyLocale(Context context) {
        int lang = (int) AppUtils.getPref(context, AppConstants.PREF_LANGUAGE, AppConstants.LANG_MARATHI);
        String languageToLoad = lang == AppConstants.LANG_MARATHI ? "hi" : "en";
        Locale locale = new Locale(languageToLoad);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored language after the superclass has handled the new configuration.
        applyLocale(this);
    }

    /**
     * noRecreate skips rebuilding the screen and noToast skips the message; both only take effect
     * when the activity is a MainActivity.
     */
    public static void setLocale(Activity mActivity, boolean noRecreate, boolean noToast) {

        int lang = (int) AppUtils.getPref(mActivity, AppConstants.PREF_LANGUAGE, AppConstants.LANG_MARATHI);
        String LANGUAGE_ID = lang == AppConstants.LANG_MARATHI ? "hi" : "en";
        String languageStr = lang == AppConstants.LANG_MARATHI ? mActivity.getResources().getString(R.string.lang_marathi) : mActivity.getResources().getString(R.string.lang_eng);

        Locale myLocale = new Locale(LANGUAGE_ID);
        Locale.setDefault(myLocale);
        Resources res = mActivity.getResources();
        DisplayMetrics displayMetrics = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        res.updateConfiguration(conf, displayMetrics);
        if (mActivity instanceof MainActivity && !noToast) {
            // The "####" placeholder in msg_selected_lang is replaced with the language label
            // chosen above.
            Toast.makeText(mActivity, mActivity.getResources().getString(R.string.msg_selected_lang).replace("####", languageStr), Toast.LENGTH_SHORT).show();
        }
        // The extras go onto the activity's own intent, which recreate() reuses, so a screen
        // rebuilt from menu 20 reopens on menu 20 with the settings title.
        if (!noRecreate && mActivity instanceof MainActivity) {
            Intent refresh = mActivity.getIntent();
            if (((MainActivity) mActivity).menuId == 20) {
                refresh.putExtra("selectedMenuId", 20);
                refresh.putExtra("selectedMenuName", mActivity.getResources().getString(R.string.menu_setting));
            }
            mActivity.recreate();
        }
    }
}
