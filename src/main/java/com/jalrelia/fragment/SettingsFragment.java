/*
 * Builds the settings screen from data-bound views: a switch that picks English or Marathi, two
 * images that pick theme 1 or 2, and a text that opens SyncActivity. setupViews reads the stored
 * theme and language preferences to set the starting state, then attaches the listeners. A
 * language change writes both the preference and JALRELIAApp.languageId, then calls
 * LanguageBaseActivity.setLocale. Picking a theme writes KEY_THEME and recreates the activity so
 * the screen is rebuilt with it.
 */
package com.jalrelia.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.activity.DashboardClickActivity;
import com.jalrelia.activity.LanguageBaseActivity;
import com.jalrelia.activity.SyncActivity;

import app.databinding.SettingBinding;
import app.util.AppConstants;
import app.util.AppUtils;

public class SettingsFragment extends Fragment implements View.OnClickListener{
    Boolean storedFlag;
    SettingBinding binding;
    Activity activity;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        activity = getActivity();
        setupViews();
        return binding.getRoot();
    }

    public void setupViews() {
        storedFlag = (Boolean) AppUtils.getPreference(activity, AppConstants.KEY_STORED_FLAG, false);
        requireActivity().setTitle(getResources().getString(R.string.menu_setting));
        AppUtils.applyBackground(binding.rootLayout, activity, 0, 0, activity.getColor(R.color.reyclerview_cell_bg));
        setupLanguageSwitch();

        int theme = (int) AppUtils.getPreference(requireActivity(), AppConstants.KEY_THEME, 1);
        // KEY_THEME defaults to 1, and any other stored value is shown as theme 2. Both images get
        // their colours in either case, and only the selected one gets the checkmark.
        if (theme == 1) {

             binding.theme2Image.setBackgroundColor(getResources().getColor(R.color.theme2));
             binding.theme1Image.setBackgroundColor(getResources().getColor(R.color.buttontheme1));
            binding.theme1Image.setImageResource(R.drawable.checkmark);
        }
        else {
            binding.theme1Image.setBackgroundColor(getResources().getColor(R.color.buttontheme1));
            binding.theme2Image.setBackgroundColor(getResources().getColor(R.color.theme2));
            binding.theme2Image.setImageResource(R.drawable.checkmark);

        }

        binding.theme1Image.setOnClickListener(this);
        binding.theme2Image.setOnClickListener(this);
    }




    private void setupLanguageSwitch() {
        boolean isEnglishSelected = (int) AppUtils.getPreference(activity, AppConstants.KEY_LANGUAGE, AppConstants.LANGUAGE_ENGLISH) == AppConstants.LANGUAGE_ENGLISH;
        // The starting state is set before the listener below is attached, so restoring it does
        // not write the preference or call setLocale. An unset language counts as English.
        if (isEnglishSelected) {

            binding.syncSwitch.setChecked(true);
            binding.syncSwitch.setText(getActivity().getResources().getString(R.string.lang_eng));

        } else {

            binding.syncSwitch.setText(getActivity().getResources().getString(R.string.lang_marathi));
            binding.syncSwitch.setChecked(false);
        }

        binding.syncSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

                // Checked means English and unchecked means Marathi. The preference and
                // JALRELIAApp.languageId are updated together so that both hold the same value.
                if (isChecked) {

                    AppUtils.setPreference(activity, AppConstants.KEY_LANGUAGE, AppConstants.LANGUAGE_ENGLISH);
                    JALRELIAApp.languageId = AppConstants.LANGUAGE_ENGLISH;
                    binding.syncSwitch.setText(getActivity().getResources().getString(R.string.lang_eng));
                } else {
                    AppUtils.setPreference(activity, AppConstants.KEY_LANGUAGE, AppConstants.LANGUAGE_MARATHI);
                    JALRELIAApp.languageId = AppConstants.LANGUAGE_MARATHI;
                    binding.syncSwitch.setText(getActivity().getResources().getString(R.string.lang_marathi));
                }
                // The cast requires the host to be DashboardClickActivity; any other host throws
                // ClassCastException here.
                DashboardClickActivity dlvAdminActivity = (DashboardClickActivity) requireActivity();
                // Runs only after both the preference and languageId hold the new language, so
                // anything that reads either one already sees it.
                LanguageBaseActivity.setLocale(requireActivity(), false, false);

            }
        });

        binding.syncText.setOnClickListener(view -> openSyncActivity(view));

    }
    private void openSyncActivity(View view) {
        AppUtils.openActivity(activity, SyncActivity.class);
    }

    @Override
    public void onClick(View v) {
        // Tapping an image rewrites the theme and recreates the activity even when that theme is
        // already selected. Recreation runs onCreateView again, so setupViews moves the checkmark
        // to the new choice.
        if (v == binding.theme1Image) {
            AppUtils.setPreference(requireActivity(), AppConstants.KEY_THEME, 1);
         activity.recreate();
        }
        else if( v == binding.theme2Image)
        {
            AppUtils.setPreference(requireActivity(), AppConstants.KEY_THEME, 2);
            activity.recreate();
        }

    }
}
