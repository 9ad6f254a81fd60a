/*
 * Shows two choice cards whose backgrounds and icons follow the saved theme. Each card opens a
 * different screen and passes it its own EXTRA_TYPE value. A background task started on creation
 * sends device info when a network is available; the toolbar arrow goes back through
 * onBackPressed.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.R;
import com.jalrelia.activity.arrivalpriceinfo.MitaNexInfoDashBoardActivity;

import java.util.Objects;

import app.databinding.ArrivalChooserBaseBinding;

import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;

public class MitaNexInfoChooserActivity extends AppCompatActivity {

	ArrivalChooserBaseBinding binding;
	Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.dialog_before_arrival_priceinfo);
		activity = this;

		AppUtils.setRoundedTopBackground(binding.arrivalChooserLayout, this,0,0,getColor(R.color.reyclerview_cell_bg));
		AppUtils.setThemeBackground(binding.containerLayout, activity);

		// Set theme-specific background and icons for the choice cards
		int theme = (Integer) AppUtils.getPref(activity, AppConstants.PREF_THEME, 1);
		if (theme == 1) {
			binding.stateInfoLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.arrival_chooserstate_theme1, null));
			binding.otherStateInfoLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.arrival_chooserother_theme1, null));
			binding.stateImage.setImageResource(2131231152);
			binding.otherStateImage.setImageResource(2131230992);
		} else {
			binding.otherStateInfoLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.arrival_chooserother_theme2, null));
			binding.stateInfoLayout.setBackground(ResourcesCompat.getDrawable(getResources(),R.drawable.arrival_chooserstate_theme2, null));
			binding.stateImage.setImageResource(2131231151);
			binding.otherStateImage.setImageResource(2131230991);
		}

		// Set up toolbar with back navigation
		AppBarLayout view = findViewById(R.id.commonToolBar);
		Toolbar toolbar = view.findViewById(R.id.toolbar_common);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		// Fails at once with NullPointerException if no action bar was installed.
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		setTitle(getResources().getString(R.string.menu_arrivalpriceinfo));
		toolbar.setNavigationOnClickListener(view2 -> onBackClick(view2));

		RelativeLayout stateInfoLayout = findViewById(R.id.relStateInfo);
		RelativeLayout otherStateInfoLayout = findViewById(R.id.relOtherStateInfo);
		stateInfoLayout.setOnClickListener(view1 -> onStateClick(view1));
		otherStateInfoLayout.setOnClickListener(view1 -> onOtherStateClick(view1));

		// Started on every onCreate, so recreating the activity sends the device info again.
		// Nothing waits for it or reads its result.
		new PreloadTask().execute();
	}

	private void onBackClick(View view) {
		onBackPressed();
	}

	private void onStateClick(View view) {
		Intent dashboardClickActivity = new Intent(activity, MitaNexInfoDashBoardActivity.class);
		// The two cards send different EXTRA_TYPE values, 2 here and 34 for the other card, to
		// different target screens.
		dashboardClickActivity.putExtra(AppConstants.EXTRA_TYPE, 2);
		AppUtils.startActivityWithAnim(dashboardClickActivity, activity);
	}

	private void onOtherStateClick(View view) {
		Intent intent = new Intent(activity, DashboardClickActivity.class);
		intent.putExtra(AppConstants.EXTRA_TYPE, 34);
		AppUtils.startActivityWithAnim(intent, activity);
	}

	/**
	 * Background task - calls AppUtils.sendDeviceInfo when a network is available
	 */
	private class PreloadTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... voids) {
			// Offline, the task returns at once and sends nothing.
			if (!AppUtils.isNetworkAvailable(activity)) {
				return null;
			}
			AppUtils.sendDeviceInfo(activity ,AppConstants2.DEVICE_INFO);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}
}
