/*
 * Lets the user pick one of four lookup modes in a first dropdown, which fills a second dropdown
 * with commodities, markets or APMCs, then on submit loads price rows for the chosen item into a
 * list. The mode and the picked row are held in selectedMode and selectedIndex, and the submit
 * handler reads the list that the mode filled to turn the row index into a code. Each list and
 * each price download is fetched with Retrofit when a network is available and written to a store
 * on JALRELIAApp; offline, those same stores are read instead. Price rows are always shown by
 * showCachedResults querying mitaNexDao2, whether the download succeeded, failed or was skipped.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import java.util.ArrayList;
import java.util.Objects;

import api.ApiClient;

import app.databinding.CommodityBinding;

import app.model.ApmcSummary;
import app.model.CommodityLabel;
import app.model.District;
import app.model.PriceRow;

import app.ui.MitaNexInfoAdapter;
import app.ui.CategoryDropdownAdapter;
import app.ui.SearchableDropdownAdapter;
import app.ui.StringDropdownAdapter;

import app.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import response.DistrictListResponse;
import response.ApmcListResponse;
import response.CommodityLabelListResponse;
import response.TotaledDataResponse;

import locale.LocaleWrapper;

public class MitaNexInfoAtAPMCActivity extends AppCompatActivity {

	Activity activity;
	CommodityBinding binding;
	/**
	 * Items of the second dropdown in modes 0 and 2; submit indexes it with selectedIndex, so it
	 * must be the same list the current adapter was built from.
	 */
	ArrayList<CommodityLabel> commodityList = new ArrayList<>();
	private StringDropdownAdapter apmcAdapter;
	private MitaNexInfoAdapter apmcCacheAdapter;
	/**
	 * Holds ApmcSummary rows for mode 3; submit reads apmcCode from the picked entry.
	 */
	private ArrayList<ApmcSummary> districtList = new ArrayList<ApmcSummary>();
	/**
	 * Holds District rows for mode 1; submit reads districtCode from the picked entry and sends it
	 * as the APMC code.
	 */
	private ArrayList<District> marketList = new ArrayList<District>();
	// Modes: 0=commodity/district, 1=district/commodity, 2=commodity, 3=APMC
	int modeCommodityApmc = 0;
	int modeDistrictCommodity = 1;
	int modeCommodityWise = 2;
	int modeApmcWise = 3;
	/**
	 * -99 means nothing chosen yet. selectedMode takes the first dropdown's position on each pick,
	 * and selectedIndex takes the second dropdown's position and is reset to -99 whenever the mode
	 * changes, so submit refuses until an item from the current list is picked.
	 */
	int selectedMode = -99;
	int selectedIndex = -99;

	@Override
	protected void attachBaseContext(Context newBase) {
		// The activity's resources resolve through whatever context LocaleWrapper returns, so the
		// wrapping must happen here before onCreate inflates any layout.
		super.attachBaseContext(LocaleWrapper.wrap(newBase));
	}

	@Override
	public void onBackPressed() {
		// Both the back key and the toolbar arrow end up here, closing the screen through the
		// AppUtils slide-out helper rather than the default back handling.
		AppUtils.finishWithSlideOut(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist before the styling calls and setupDropdowns below, which all
		// reach their views through it.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_arrival_price_info_at_apmc);
		activity = this;
		AppUtils.setThemeBackground(binding.coordinatorLayout, this);
		AppUtils.setGreenButtonBackground(binding.btnCommodityDetail,activity,35,0,activity.getColor(com.jalrelia.R.color.colorPrimary));
		AppUtils.setRoundedTopBackground(binding.linearLayout, activity,0,0,activity.getColor(R.color.reyclerview_cell_bg));
		setupToolbar();
		setupDropdowns();
	}

	private void setupToolbar() {
		AppBarLayout view = findViewById(R.id.commonToolBar);
		Toolbar toolbar = view.findViewById(R.id.toolbar_common);
		setSupportActionBar(toolbar);
		ActionBar actionBar = getSupportActionBar();
		// Fails at once with NullPointerException if setSupportActionBar did not install an action
		// bar.
		Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		setTitle(getResources().getString(R.string.dashboard_arrival_price_apmc));
		toolbar.setNavigationOnClickListener(view1 -> onNavigationClick(view1));
	}

	private void setupDropdowns() {
		// The label order must match the mode constants 0 to 3, because the position picked in the
		// first dropdown is stored directly as selectedMode.
		String dropdownItems[] = {getResources().getString(com.jalrelia.R.string.commodity_district_wise), getResources().getString(com.jalrelia.R.string.district_commodity_wise), getResources().getString(com.jalrelia.R.string.commodity_wise), getResources().getString(R.string.apmc_wise)};
		binding.btnCommodityDetail.setOnClickListener(view -> onSubmitClick(view));
		binding.spinnerCommodity.setAdapter(new ArrayAdapter<>(activity, R.layout.row_dropdown, dropdownItems));
		// With a threshold of 1, suggestions appear after a single typed character.
		binding.spinnerCommodity.setThreshold(1);
		binding.spinnerCommodity.setOnClickListener(view -> onModeDropdownClick(view));
		binding.spinnerCommodity.setOnItemClickListener((parent, view, pos, id) -> onModeItemSelected(parent, view, pos, id));
		binding.spinnerMainDropdown.setOnClickListener(view -> onSecondDropdownClick(view));
		binding.spinnerMainDropdown.setOnItemClickListener((parent, view, pos, id) -> onSecondItemSelected(parent, view, pos, id));
	}

	private void onNavigationClick(View view) {
		onBackPressed();
	}

	// First dropdown (mode selector)
	private void onModeDropdownClick(View view) {
		binding.spinnerCommodity.setEditableMode(false);
		binding.spinnerCommodity.showDropDown();
	}

	private void onModeItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Resets the second dropdown and the results: clears its text, drops the old row index,
		// swaps in an empty adapter and hides the list, so a row from the previous mode's list
		// can't be submitted against the new one.
		binding.spinnerMainDropdown.setHint(getResources().getString(R.string.select));
		binding.spinnerMainDropdown.setText("");
		selectedIndex = -99;
		binding.spinnerMainDropdown.setAdapter(new ArrayAdapter<>(activity, R.layout.row_dropdown, new ArrayList<String>()));
		binding.varietyRecycler.setVisibility(View.GONE);
		binding.textInputMainDropdown.setHintEnabled(false);
		// The old commodity entries are cleared before the new mode loads its own list.
		if (commodityList != null && commodityList.size() > 0)
			commodityList.clear();
		// With the network up, each branch below fills the second dropdown only later, in the
		// fetch callback. Offline, it fills it at once from the matching store held on JALRELIAApp.
		selectedMode = position;

		// Example: picking the third label gives position 2, which matches modeCommodityWise and
		// loads the commodity list from getCommoditiesForMitaNexInfo or commodityMitaNexDao.
		if (position == modeCommodityApmc) {
			// Commodity list, from the server or the local store
			if (AppUtils.isNetworkAvailable(activity))
				fetchCommodityList();
			else {
				// If the offline store is null or empty, the method returns and the second
				// dropdown keeps the empty adapter set above.
				commodityList = ((JALRELIAApp) activity.getApplicationContext()).districtCommodityDao.findAllOrdered();
				if (commodityList == null || commodityList.size() <= 0) return;
				apmcAdapter = new StringDropdownAdapter(activity, R.layout.row_dropdown, commodityList);
				binding.spinnerMainDropdown.setAdapter(apmcAdapter);
			}
		} else if (position == modeCommodityWise) {
			// Commodity-wise commodity list
			if (AppUtils.isNetworkAvailable(activity))
				fetchApmcWiseCommodityList();
			else {
				commodityList = ((JALRELIAApp) activity.getApplicationContext()).commodityMitaNexDao.findAll();
				if (commodityList == null || commodityList.size() <= 0) return;
				apmcAdapter = new StringDropdownAdapter(activity, R.layout.row_dropdown, commodityList);
				binding.spinnerMainDropdown.setAdapter(apmcAdapter);
			}
		} else if (position == modeDistrictCommodity) {
			// District+Commodity: market list
			if (AppUtils.isNetworkAvailable(activity))
				fetchMarketList();
			else {
				// Offline, District rows come from apmcDistrictPriceDao; an empty store returns
				// early with the second dropdown left empty.
				marketList = ((JALRELIAApp) getApplicationContext()).apmcDistrictPriceDao.getAll();
				if (marketList == null || marketList.size() <= 0) return;
				SearchableDropdownAdapter adapter = new SearchableDropdownAdapter(activity, R.layout.row_dropdown, marketList);
				binding.spinnerMainDropdown.setAdapter(adapter);
			}
		} else { // modeApmcWise
			// APMC-wise: APMC list
			if (AppUtils.isNetworkAvailable(activity))
				fetchDistrictList();
			else {
				// Offline, ApmcSummary rows come from apmcMitaNexDao; an empty store returns early
				// with the second dropdown left empty.
				districtList = ((JALRELIAApp) getApplicationContext()).apmcMitaNexDao.getAll();
				if (districtList == null || districtList.size() <= 0) return;
				CategoryDropdownAdapter adapter = new CategoryDropdownAdapter(activity, R.layout.row_dropdown, districtList);
				binding.spinnerMainDropdown.setAdapter(adapter);
			}
		}
	}

	// Second dropdown
	private void onSecondDropdownClick(View view) {
		binding.spinnerMainDropdown.setEditableMode(false);
		binding.textInputCommodity.setHintEnabled(false);
		binding.spinnerMainDropdown.showDropDown();
	}

	private void onSecondItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position is stored as given and later used as an index into the list that the
		// current mode filled.
		selectedIndex = position;
	}

	private void onSubmitClick(View view) {
		// The -99 sentinel means no row was picked since the last mode change, so a validation
		// dialog is shown and no request is made.
		if (selectedIndex == -99) {
			AppUtils.showDialog(activity, "", getResources().getString(R.string.validation_selectcommodity), null);
			return;
		}

		// Example: in mode 0 with the third row picked, selectedIndex is 2, so
		// commodityList.get(2).commodityCode is passed to fetchApmcsForCommodity.
		if (selectedMode == modeCommodityApmc) {
			// Commodity selected → fetch prices for this commodity
			fetchApmcsForCommodity(commodityList.get(selectedIndex).commodityCode);
		} else if (selectedMode == modeDistrictCommodity) {
			// Market selected → fetch prices for this market (APMC code)
			fetchCommoditiesForApmc(marketList.get(selectedIndex).districtCode);
		} else if (selectedMode == modeCommodityWise) {
			// Commodity selected → fetch prices for this commodity
			fetchCommoditiesForDistrict(commodityList.get(selectedIndex).commodityCode);
		} else if (selectedMode == modeApmcWise) {
			// APMC selected → fetch prices for this APMC
			fetchApmcsForDistrict(districtList.get(selectedIndex).apmcCode);
		}
	}

	/**
	 * District+Commodity mode: downloads the prices for the selected market, then shows the stored rows.
	 */
	private void fetchCommoditiesForApmc(String apmcCode) {
		// Offline, no request is sent and only rows already stored for this code are shown.
		if (!AppUtils.isNetworkAvailable(activity)) {
			showCachedResults(apmcCode);
			return;
		}
		AppUtils.initProgress(activity);
		// The market code is sent as the second argument. A non-empty result replaces the stored
		// rows for this code, tagged under column APMCCode, which is the column showCachedResults
		// searches in mode 1.
		ApiClient.getApi().getMitaNexInfoByDistrictWise("", apmcCode).enqueue(new Callback<TotaledDataResponse>() {
			@Override
			public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {
				// A missing body or an empty result leaves the store untouched, so rows stored by
				// an earlier download for this code still show.
				if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
					((JALRELIAApp) getApplicationContext()).mitaNexDao2.deleteByCodes(apmcCode, "0");
					((JALRELIAApp) getApplicationContext()).mitaNexDao2.insertAll(response.body().result, "APMCCode", apmcCode);
				}
				AppUtils.dismissProgress();
				showCachedResults(apmcCode);
			}
			@Override
			public void onFailure(Call<TotaledDataResponse> call, Throwable error) {
				// On failure the network error is shown and the list falls back to any rows stored
				// by earlier downloads.
				AppUtils.dismissProgress();
				AppUtils.showNetworkError(activity);
				showCachedResults(apmcCode);
			}
		});
	}

	/**
	 * Commodity/district mode: downloads the prices for the selected commodity, then shows the stored rows.
	 */
	private void fetchApmcsForCommodity(String commodityCode) {
		if (!AppUtils.isNetworkAvailable(activity)) {
			showCachedResults(commodityCode);
			return;
		}
		AppUtils.initProgress(activity);
		// The commodity code is sent as the first argument. A non-empty result is stored under
		// CommodityCode, which is the column showCachedResults searches in mode 0.
		ApiClient.getApi().getMitaNexInfoByDistrictWise(commodityCode, "").enqueue(new Callback<TotaledDataResponse>() {
			@Override
			public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {
				if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
					((JALRELIAApp) getApplicationContext()).mitaNexDao2.deleteByCodes("0", commodityCode);
					((JALRELIAApp) getApplicationContext()).mitaNexDao2.insertAll(response.body().result, "CommodityCode", commodityCode);
				}
				AppUtils.dismissProgress();
				showCachedResults(commodityCode);
			}
			@Override
			public void onFailure(Call<TotaledDataResponse> call, Throwable error) {
				AppUtils.dismissProgress();
				AppUtils.showNetworkError(activity);
				showCachedResults(commodityCode);
			}
		});
	}

	/**
	 * APMC-wise mode: downloads the prices for the selected APMC, then shows the stored rows.
	 */
	private void fetchApmcsForDistrict(String districtCode) {
		if (!AppUtils.isNetworkAvailable(activity)) {
			showCachedResults(districtCode);
			return;
		}
		AppUtils.initProgress(activity);
		// The APMC code is sent as the second argument of the commodity-wise call. A non-empty
		// result is stored under APMCCode, which matches the mode 3 lookup.
		ApiClient.getApi().getMitaNexInfoByCommodityWise("", districtCode).enqueue(new Callback<TotaledDataResponse>() {
			@Override
			public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {
				if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
					((JALRELIAApp) activity.getApplicationContext()).mitaNexDao2.deleteByCodes(districtCode, "0");
					((JALRELIAApp) activity.getApplicationContext()).mitaNexDao2.insertAll(response.body().result, "APMCCode", districtCode);
				}
				AppUtils.dismissProgress();
				showCachedResults(districtCode);
			}
			@Override
			public void onFailure(Call<TotaledDataResponse> call, Throwable error) {
				AppUtils.dismissProgress();
				AppUtils.showNetworkError(activity);
				showCachedResults(districtCode);
			}
		});
	}

	/**
	 * Commodity-wise mode: downloads the prices for the selected commodity, then shows the stored rows.
	 */
	private void fetchCommoditiesForDistrict(String districtCode) {
		if (!AppUtils.isNetworkAvailable(activity)) {
			showCachedResults(districtCode);
			return;
		}
		AppUtils.initProgress(activity);
		// The parameter holds a commodity code, picked from commodityList in mode 2; it is stored
		// under CommodityCode, which matches the mode 2 lookup.
		ApiClient.getApi().getMitaNexInfoByCommodityWise(districtCode, "").enqueue(new Callback<TotaledDataResponse>() {
			@Override
			public void onResponse(Call<TotaledDataResponse> call, Response<TotaledDataResponse> response) {
				if (response.body() != null && response.body().result != null && response.body().result.size() > 0) {
					((JALRELIAApp) getApplicationContext()).mitaNexDao2.deleteByCodes("0", districtCode);
					((JALRELIAApp) getApplicationContext()).mitaNexDao2.insertAll(response.body().result, "CommodityCode", districtCode);
				}
				AppUtils.dismissProgress();
				showCachedResults(districtCode);
			}
			@Override
			public void onFailure(Call<TotaledDataResponse> call, Throwable error) {
				AppUtils.dismissProgress();
				AppUtils.showNetworkError(activity);
				showCachedResults(districtCode);
			}
		});
	}

	/**
	 * Picks the search column from selectedMode: modes 1 and 3 search APMCCode, modes 0 and 2
	 * search CommodityCode. It shows the matching rows, or the empty layout when none match.
	 */
	private void showCachedResults(String searchCode) {
		binding.varietyRecycler.setVisibility(View.VISIBLE);
		binding.emptyLayout.root.setVisibility(View.GONE);
		// The previous adapter is dropped first, so a search with no match never leaves old rows
		// attached.
		apmcCacheAdapter = null;
		ArrayList<PriceRow> cachedList = null;
		if (selectedMode == modeApmcWise) {
			cachedList = ((JALRELIAApp) activity.getApplicationContext()).mitaNexDao2.findByColumn("APMCCode", searchCode);
		} else if (selectedMode == modeCommodityWise) {
			cachedList = ((JALRELIAApp) activity.getApplicationContext()).mitaNexDao2.findByColumn("CommodityCode", searchCode);
		} else if (selectedMode == modeDistrictCommodity) {
			cachedList = ((JALRELIAApp) activity.getApplicationContext()).mitaNexDao2.findByColumn("APMCCode", searchCode);
		} else if (selectedMode == modeCommodityApmc) {
			cachedList = ((JALRELIAApp) activity.getApplicationContext()).mitaNexDao2.findByColumn("CommodityCode", searchCode);
		}
		if (cachedList != null && cachedList.size() > 0) {
			apmcCacheAdapter = new MitaNexInfoAdapter(activity, cachedList, true);
			binding.varietyRecycler.setAdapter(apmcCacheAdapter);
		} else {
			// No match: the list is hidden and the empty layout shown, undoing the two visibility
			// calls at the top.
			binding.varietyRecycler.setVisibility(View.GONE);
			binding.emptyLayout.root.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Loads the APMC list for mode 3. The whole apmcMitaNexDao store is replaced only when the
	 * result is non-null.
	 */
	private void fetchDistrictList() {
		AppUtils.initProgress(activity);
		ApiClient.getApi().getApmcForMitaNexInfo().enqueue(new Callback<ApmcListResponse>() {
			@Override
			public void onResponse(Call<ApmcListResponse> call, Response<ApmcListResponse> response) {
				if (response.body() != null && response.body().result != null) {
					((JALRELIAApp) activity.getApplicationContext()).apmcMitaNexDao.deleteAll();
					((JALRELIAApp) activity.getApplicationContext()).apmcMitaNexDao.insertAll(response.body().result);
				}
				AppUtils.dismissProgress();
				// A null body makes districtList null and leaves the dropdown on the empty adapter
				// set at the mode change.
				districtList = response.body() != null ? response.body().result : null;
				if (districtList != null && districtList.size() > 0) {
					CategoryDropdownAdapter adapter = new CategoryDropdownAdapter(
						activity, R.layout.row_dropdown, districtList);
					binding.spinnerMainDropdown.setAdapter(adapter);
				}
			}
			@Override
			public void onFailure(Call<ApmcListResponse> call, Throwable error) {
				AppUtils.dismissProgress();
				// On failure the dropdown stays empty; the offline store is not read here.
				AppUtils.showNetworkError(activity);
			}
		});
	}

	/**
	 * Loads the commodity list for mode 0. districtCommodityDao is cleared whenever a body
	 * arrives, then refilled with its result.
	 */
	private void fetchCommodityList() {
		AppUtils.initProgress(activity);
		ApiClient.getApi().getCommoditiesDistrictWisePriceInfo().enqueue(new Callback<CommodityLabelListResponse>() {
			@Override
			public void onResponse(Call<CommodityLabelListResponse> call, Response<CommodityLabelListResponse> response) {
				if (response.body() != null) {
					((JALRELIAApp) activity.getApplicationContext()).districtCommodityDao.deleteAll();
					((JALRELIAApp) activity.getApplicationContext()).districtCommodityDao.insertAll(response.body().result);
				}
				AppUtils.dismissProgress();
				// Set even when the result is empty, so submit indexes this list and not entries
				// from an earlier mode.
				commodityList = response.body() != null ? response.body().result : null;
				if (commodityList != null && commodityList.size() > 0) {
					apmcAdapter = new StringDropdownAdapter(
						activity, R.layout.row_dropdown, commodityList);
					binding.spinnerMainDropdown.setAdapter(apmcAdapter);
				}
			}
			@Override
			public void onFailure(Call<CommodityLabelListResponse> call, Throwable error) {
				AppUtils.dismissProgress();
				AppUtils.showNetworkError(activity);
			}
		});
	}

	/**
	 * Loads the commodity list for mode 2, replacing the commodityMitaNexDao store in the same way
	 * as fetchCommodityList.
	 */
	private void fetchApmcWiseCommodityList() {
		AppUtils.initProgress(activity);
		ApiClient.getApi().getCommoditiesForMitaNexInfo().enqueue(new Callback<CommodityLabelListResponse>() {
			@Override
			public void onResponse(Call<CommodityLabelListResponse> call, Response<CommodityLabelListResponse> response) {
				if (response.body() != null) {
					((JALRELIAApp) activity.getApplicationContext()).commodityMitaNexDao.deleteAll();
					((JALRELIAApp) activity.getApplicationContext()).commodityMitaNexDao.insertAll(response.body().result);
				}
				AppUtils.dismissProgress();
				commodityList = response.body() != null ? response.body().result : null;
				if (commodityList != null && commodityList.size() > 0) {
					apmcAdapter = new StringDropdownAdapter(
						activity, R.layout.row_dropdown, commodityList);
					binding.spinnerMainDropdown.setAdapter(apmcAdapter);
				}
			}
			@Override
			public void onFailure(Call<CommodityLabelListResponse> call, Throwable error) {
				AppUtils.dismissProgress();
				AppUtils.showNetworkError(activity);
			}
		});
	}

	/**
	 * Loads the District list for mode 1, replacing the apmcDistrictPriceDao store whenever a body
	 * arrives and filling the dropdown with the searchable adapter.
	 */
	private void fetchMarketList() {
		AppUtils.initProgress(activity);
		ApiClient.getApi().getDistrictCommodityWisePriceInfo().enqueue(new Callback<DistrictListResponse>() {
			@Override
			public void onResponse(Call<DistrictListResponse> call, Response<DistrictListResponse> response) {
				if (response.body() != null) {
					((JALRELIAApp) activity.getApplicationContext()).apmcDistrictPriceDao.deleteAll();
					((JALRELIAApp) activity.getApplicationContext()).apmcDistrictPriceDao.insertAll(response.body().result);
				}
				AppUtils.dismissProgress();
				marketList = response.body() != null ? response.body().result : null;
				if (marketList != null && marketList.size() > 0) {
					SearchableDropdownAdapter adapter = new SearchableDropdownAdapter(
						activity, R.layout.row_dropdown, marketList);
					binding.spinnerMainDropdown.setAdapter(adapter);
				}
			}
			@Override
			public void onFailure(Call<DistrictListResponse> call, Throwable error) {
				AppUtils.dismissProgress();
				AppUtils.showNetworkError(activity);
			}
		});
	}
}
