/*
 * Lets the user submit a mango registration that ties a registration number to a picked jalrelia
 * officer and agriculture officer, and delete registrations from a list. On start, the officer and
 * registration tables are either downloaded once and then shown, or shown from local storage while
 * only the registrations are refreshed. populateForm builds a fresh MangoNetRecord and resets the
 * pick positions. The dropdown handlers set those positions and fill the mobile fields, and the
 * submit button copies the fields into the record, validates it and posts it. A list tap runs
 * requestDelete, then a confirm dialog, then deleteRecord, which changes the local table and
 * adapter only after the server accepts.
 */
package com.jalrelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.FilterableItemAdapter;
import app.ui.MarketListAdapter;
import app.ui.OfficerAdapter;
import app.ui.SimpleTextAdapter;

import api.ApiClient;

import com.google.gson.annotations.SerializedName;
import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;

import app.dao.CommodityGradeDao;
import app.dao.MangoRegistrationDao;

import app.databinding.MarketDetailBinding;

import java.util.ArrayList;
import java.util.List;

import locale.LocaleWrapper;

import app.model.CommodityGrade;
import app.model.Contact;
import app.model.Member;
import app.model.Registration;

import request.MangoNetRecord;

import response.OfficerListResponse;
import response.BaseResponse;
import response.RegistrationItemsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppConstants;
import app.util.AppUtils;

/**
 * Screen for submitting a mango registration record and deleting existing ones. Dropdown data and
 * the record list come from stores held on JALRELIAApp, which earlier calls fill.
 */
public class ManageMangoNetBSActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate before initScreen; every method reaches the form views through it.
     */
    MarketDetailBinding binding;
    /**
     * Same object as this; the callbacks and lambdas pass it as the Context for dialogs, progress
     * and DAOs.
     */
    Activity activity;
    /**
     * Rebuilt from the full grade list on every touch of spinnerMarket, so it always reflects the
     * latest touch.
     */
    FilterableItemAdapter varietyAdapter;
    /**
     * Null until loadRecordList finds at least one registration; deleteRecord's success dialog
     * removes rows from it by position.
     */
    MarketListAdapter recordAdapter;

    /**
     * The payload posted by submitForm. populateForm creates it with the APMC and commodity
     * fields, and onClick fills the rest at submit time. It is null only between a successful
     * submit and the populateForm call that follows.
     */
    MangoNetRecord record;

    /**
     * Index in the full grade list of the picked variety, or -1 for none; validateForm does not
     * read it.
     */
    private int varietyPosition = -1;
    /**
     * Adapter position of the picked agriculture officer, or -1 for none; validateForm refuses to
     * submit while it is -1.
     */
    private int seasonPosition = -1;
    /**
     * Adapter position of the picked jalrelia officer, or -1; unlike seasonPosition, it is reset
     * whenever the agent dropdown is rebuilt.
     */
    int agentPosition = -1;

    private void initScreen() {
        setupToolbar();
        // Officer master data is fetched once; afterwards only the registrations are refreshed.
        if (AppUtils.countRecords(activity, "M_JalreliaOfficerList") <= 0) {
            // With no officers stored, this download fills all three tables and then builds the
            // form itself.
            fetchOfficerList();
        } else {
            // The form is built from the local tables first, so the list shows stored
            // registrations while syncMasterData refreshes them.
            populateForm();
            syncMasterData();
        }
        AppUtils.setThemeBackground(binding.coordinatorLayout, activity);
    }

    /**
     * Downloads jalrelia officers, agriculture officers and registrations for the saved APMC id in
     * one call, then replaces the three local tables with them.
     */
    private void fetchOfficerList() {
        AppUtils.initProgress(activity);
        ApiClient.getApi().getBuyerSellerMangoDetails(AppUtils.getUserToken(activity), AppUtils.getSavedApmcId(activity) + "").enqueue(new Callback<OfficerListResponse>() {
            @Override
            public void onResponse(Call<OfficerListResponse> call, Response<OfficerListResponse> response) {
                AppUtils.dismissProgress();
                OfficerListResponse data = AppUtils.handleResponse(response, OfficerListResponse.class);
                // When handleAuthResponse reports the response handled, the method stops here and
                // neither stores data nor builds the form.
                if (AppUtils.handleAuthResponse(activity, data.message, data.statusCode, true)) return;
                // Only an OK status touches storage. All three tables are cleared first, so a list
                // that comes back null or empty leaves its table empty rather than keeping old
                // rows.
                if (response.body() != null && response.body().status.equalsIgnoreCase(AppConstants.STATUS_OK)) {
                    ((JALRELIAApp) activity.getApplicationContext()).mangoRegistrationDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).agricultureOfficerDao.deleteAll();
                    ((JALRELIAApp) activity.getApplicationContext()).jalreliaOfficerDao.deleteAll();
                    // Only the first element of result is read.
                    List<Contact> contacts = response.body().result.get(0).jalreliaOfficerList;
                    if (contacts != null && contacts.size() > 0)
                        ((JALRELIAApp) activity.getApplicationContext()).jalreliaOfficerDao.insertAll(contacts);
                    List<Registration> registrations = response.body().result.get(0).mangoRegistrationList;
                    if (registrations != null && registrations.size() > 0)
                        ((JALRELIAApp) activity.getApplicationContext()).mangoRegistrationDao.insertAll(registrations);
                    List<Member> members = response.body().result.get(0).agricultureOfficerList;
                    if (members != null && members.size() > 0)
                        ((JALRELIAApp) activity.getApplicationContext()).agricultureOfficerDao.insertAll(members);
                }
                // Runs for any response that passed the auth check, OK or not, so the form is
                // built from whatever the tables hold.
                populateForm();
            }

            @Override
            public void onFailure(Call<OfficerListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                // Other kinds of failure dismiss the progress and show nothing.
                if (AppUtils.isConnectionFailure(t)) {
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), null);
                }
            }
        });
    }

    public void setupToolbar() {
        setSupportActionBar(binding.toolbarCommon.toolbar);
        setTitle(getString(R.string.mgt_mangonet_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Re-run after each successful submit, it rebuilds the whole form from the intent extras:
     * dropdowns, a new record, reset pick positions and the registration list.
     */
    private void populateForm() {
        // getExtras() is dereferenced four times, so the screen needs an intent that carries an
        // extras Bundle.
        String commodityCode = getIntent().getExtras().getString(AppConstants.EXTRA_RECORD_ID);
        String commodityName = getIntent().getExtras().getString(AppConstants.EXTRA_OFFICER_NAME);
        String officerCode = getIntent().getExtras().getString(AppConstants.EXTRA_OFFICER_CODE);
        String commodityLabel = getIntent().getExtras().getString(AppConstants.EXTRA_MARKET_NAME);

        setupVarietyDropdown(commodityCode, commodityName, officerCode);
        binding.spinnerCommodity.setText(commodityName);

        // spinnerMarket starts with the label from the intent, and validateForm checks this text
        // for emptiness. So a non-empty label passes that check even before any grade is picked,
        // and picking a grade replaces the text.
        binding.spinnerMarket.setText(commodityLabel);
        // A fresh record on every form build means nothing from a previous submission carries
        // over; apmcId is the saved id turned into a string.
        record = new MangoNetRecord();
        record.apmcId = AppUtils.getSavedApmcId(activity) + "";
        record.apmcName = AppUtils.getApmcName(activity);
        record.commodityCode = commodityCode;

        // Positions go back to -1 here because setupAgentDropdown resets agentPosition only when
        // it finds officers, and setupOfficerDropdown never resets seasonPosition.
        varietyPosition = -1;
        seasonPosition = -1;
        agentPosition = -1;
        setupAgentDropdown();
        setupOfficerDropdown();
        binding.edtTwo.setOnClickListener(this);
        binding.spinnerVariety.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        // Runs last so the list reflects the local table after any insert made just before.
        loadRecordList();
    }

    /**
     * Asks the server to delete registration id, sending the saved APMC id as UserCode; position
     * is the adapter row captured when the user tapped.
     */
    private void deleteRecord(final int position, String id) {
        AppUtils.initProgress(activity);
        final MangoNetRequest req = new MangoNetRequest();
        req.regNo = id;
        req.userCode = AppUtils.getSavedApmcId(activity) + "";
        ApiClient.getApi().deleteMangoNetRegNo(AppUtils.getUserToken(activity), req).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                AppUtils.dismissProgress();
                BaseResponse data = AppUtils.handleResponse(response, BaseResponse.class);
                if (AppUtils.handleAuthResponse(activity, data.message, data.statusCode, true))
                    return;
                // A null body dismisses the progress and shows nothing.
                if (response.body() != null) {
                    if (response.body().status.equalsIgnoreCase(AppConstants.STATUS_OK)) {
                        // The local row and the adapter row are removed only when the user
                        // dismisses the success dialog, so both change only after the server has
                        // accepted the delete.
                        AppUtils.showDialog(activity, "", response.body().message, (dialogInterface, i) -> {
                            new MangoRegistrationDao(activity).deleteByRegistrationNo(req.regNo);
                            recordAdapter.removeAt(position);
                        });
                    } else {
                        AppUtils.showDialog(activity, "", response.body().message, null);
                    }
                }
            }

            // No-op listener for the connection-failure dialog below.
            private static void ignore(DialogInterface dialog, int which) {
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                if (AppUtils.isConnectionFailure(t)) {
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), (dialog, which) -> ignore(dialog, which));
                }
            }
        });
    }

    /**
     * Fills the variety dropdown on spinnerMarket with grades for mango and this commodity code.
     * The touch listener is attached only when grades exist, but the item listener is always
     * attached and may receive a null list.
     */
    private void setupVarietyDropdown(final String commodityCode, String commodityName, String officerCode) {
        final ArrayList<CommodityGrade> varietyList = new CommodityGradeDao(activity).getByCommodityCode(AppConstants.COMMODITY_MANGO, commodityCode);
        if (varietyList != null && varietyList.size() > 0) {
            varietyAdapter = new FilterableItemAdapter(activity, R.layout.row_dropdown, varietyList);
            binding.spinnerMarket.setAdapter(varietyAdapter);
            binding.spinnerMarket.setOnTouchListener((view, motionEvent) -> showVarietyDropdownOnTouch(varietyList, view, motionEvent));
        }
        binding.spinnerMarket.setOnItemClickListener((adapterView, view, position, id) -> onVarietySelected(varietyList, adapterView, view, position, id));
    }

    /**
     * Returning false leaves the touch unconsumed, so the field still handles it after the
     * dropdown opens with a freshly built adapter.
     */
    private boolean showVarietyDropdownOnTouch(final ArrayList<CommodityGrade> varietyList, View view, MotionEvent motionEvent) {
        varietyAdapter = new FilterableItemAdapter(activity, R.layout.row_dropdown, varietyList);
        binding.spinnerMarket.setAdapter(varietyAdapter);
        binding.spinnerMarket.showDropDown();
        return false;
    }

    private void onVarietySelected(ArrayList<CommodityGrade> varietyList, AdapterView<?> adapterView, View view, int position, long id) {
        CommodityGrade grade = (CommodityGrade) adapterView.getItemAtPosition(position);
        // indexOf locates the clicked grade in varietyList by equals rather than trusting the
        // adapter position; a grade at adapter position 0 that sits fourth in varietyList gives 3.
        // With no list, the raw position is kept.
        varietyPosition = varietyList != null ? varietyList.indexOf(grade) : position;
        // The shown text comes from commodityGradeNameEn in English mode and from
        // commodityGradeNameMr otherwise; with a null list the position is still set but the text
        // is left unchanged.
        if (AppUtils.getLanguageMode() == AppConstants.LANG_ENGLISH) {
            if (varietyList == null) return;
            binding.spinnerMarket.setText(grade.commodityGradeNameEn.toString());
        } else {
            if (varietyList == null) return;
            binding.spinnerMarket.setText(grade.commodityGradeNameMr.toString());
        }
    }

    /**
     * Loads mango agriculture officers into edtTwo. Each call clears edtFour but leaves
     * seasonPosition, so reopening the list from onClick without picking again leaves the mobile
     * empty, and validateForm stops at its mobile check.
     */
    private void setupOfficerDropdown() {
        final ArrayList<Member> memberList = ((JALRELIAApp) activity.getApplicationContext()).agricultureOfficerDao.findAll(AppConstants.COMMODITY_MANGO);
        if (memberList != null && memberList.size() > 0) {
            OfficerAdapter officerAdapter = new OfficerAdapter(activity, R.layout.row_dropdown, memberList);
            binding.edtTwo.setAdapter(officerAdapter);
            binding.edtTwo.setSelection(0);
            binding.edtFour.setText("");
            binding.edtTwo.setOnItemClickListener((adapterView, view, position, id) -> onSeasonSelected(memberList, adapterView, view, position, id));
        }
    }

    private void onSeasonSelected(ArrayList<Member> memberList, AdapterView<?> adapterView, View view, int position, long id) {
        // position is used directly as an index into memberList, and that member's name and mobile
        // fill edtTwo and edtFour.
        seasonPosition = position;
        binding.edtTwo.setText(memberList.get(position).name);
        binding.edtFour.setText(memberList.get(position).mobile);
    }

    /**
     * Loads mango jalrelia officers into spinnerVariety. Each rebuild clears edtThree and resets
     * agentPosition, so opening the list again requires a fresh pick before submit.
     */
    private void setupAgentDropdown() {
        final ArrayList<Contact> agentList = ((JALRELIAApp) activity.getApplicationContext()).jalreliaOfficerDao.getAll(AppConstants.COMMODITY_MANGO);
        if (agentList != null && agentList.size() > 0) {
            SimpleTextAdapter agentAdapter = new SimpleTextAdapter(activity, R.layout.row_dropdown, agentList);
            binding.spinnerVariety.setAdapter(agentAdapter);
            binding.spinnerVariety.setSelection(0);
            binding.edtThree.setText("");
            agentPosition = -1;
            binding.spinnerVariety.setOnItemClickListener((adapterView, view, position, id) -> onAgentSelected(agentList, adapterView, view, position, id));
        }
    }

    private void onAgentSelected(ArrayList<Contact> agentList, AdapterView<?> adapterView, View view, int position, long id) {
        // As with the agriculture officer, position indexes agentList directly; the name and
        // mobile fill spinnerVariety and edtThree.
        agentPosition = position;
        binding.spinnerVariety.setText(agentList.get(position).name);
        binding.edtThree.setText(agentList.get(position).mobile);
    }

    /**
     * Runs after onClick has copied the fields into record. When the variety field is non-empty,
     * it checks the registration number, the jalrelia officer pick, the agriculture officer pick
     * and the agriculture officer mobile, in that order, and shows one dialog for the first miss.
     * officerMobile is not checked.
     */
    private boolean validateForm() {
        if (!TextUtils.isEmpty(binding.spinnerMarket.getText().toString())) {
            if (TextUtils.isEmpty(record.regNo)) {
                AppUtils.showDialog(activity, "", getString(R.string.validation_register_number), null);
                return false;
            } else if (agentPosition == -1) {
                AppUtils.showDialog(activity, "", getString(R.string.validation_jalrelia_officer), null);
                return false;
            } else if (seasonPosition == -1) {
                AppUtils.showDialog(activity, "", getString(R.string.validation_agriculture_officer), null);
                return false;
            } else if (TextUtils.isEmpty(record.agriOfficerMobile)) {
                AppUtils.showDialog(activity, "", AppConstants.ERROR_PREFIX + AppConstants.MESSAGE_SEPARATOR + getString(R.string.mgt_mangonet_mobileno), null);
                return false;
            }
            return true;
        } else {
            // An empty variety field shows the mango commodity constant and the variety label
            // joined by MESSAGE_SEPARATOR.
            String msg = AppConstants.COMMODITY_MANGO + AppConstants.MESSAGE_SEPARATOR + getString(R.string.mgt_mangonet_variety);
            AppUtils.showDialog(activity, "", msg, null);
            return false;
        }
    }

    /**
     * Posts record. For a response that passes the auth check, it shows the server message and,
     * once that is dismissed, stores the registration number locally and resets the form.
     */
    private void submitForm() {
        AppUtils.initProgress(activity);
        ApiClient.getApi().addMangonetDetail(AppUtils.getUserToken(activity), record).enqueue(new Callback<OfficerListResponse>() {
            @Override
            public void onResponse(Call<OfficerListResponse> call, Response<OfficerListResponse> response) {
                AppUtils.dismissProgress();
                OfficerListResponse data = AppUtils.handleResponse(response, OfficerListResponse.class);
                if (AppUtils.handleAuthResponse(activity, data.message, data.statusCode, true))
                    return;
                // The status field is not consulted here, so the local insert and the reset follow
                // any response that reaches this dialog.
                AppUtils.showDialog(activity, "", response.body().message, (dialogInterface, i) -> {
                    Registration reg = new Registration();
                    reg.registrationNo = record.regNo;
                    // Only registrationNo is set on the stored row.
                    new MangoRegistrationDao(activity).insert(reg);
                    // populateForm replaces record right after. The three fields cleared here hold
                    // the registration number and the two officer names, while populateForm's
                    // dropdown setup clears the mobiles when officers exist.
                    record = null;
                    binding.edtOne.setText("");
                    binding.edtTwo.setText("");
                    binding.spinnerVariety.setText("");
                    populateForm();
                });
            }

            @Override
            public void onFailure(Call<OfficerListResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                if (AppUtils.isConnectionFailure(t)) {
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), null);
                }
            }
        });
    }

    /**
     * Rebuilds the list from the local registration table. An existing adapter is cleared first,
     * so an empty table leaves an empty list, and a new adapter is created only when rows exist.
     */
    private void loadRecordList() {
        ArrayList<Registration> dataList = ((JALRELIAApp) activity.getApplicationContext()).mangoRegistrationDao.getAll();
        if (recordAdapter != null && recordAdapter.getItemCount() > 0) {
            recordAdapter.clearItems();
        }
        if (dataList != null && dataList.size() > 0) {
            recordAdapter = new MarketListAdapter(activity, dataList);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            binding.recyclerView.setAdapter(recordAdapter);
            // Tapping a row starts deletion with that row's position and registration id.
            recordAdapter.setOnItemClickListener((position, item) -> requestDelete(position, item));
        }
    }

    /**
     * Checks that the row has an id and that a network is available before asking for
     * confirmation; each failed check shows its own dialog and sends nothing.
     */
    private void requestDelete(final int position, final String id) {
        if (TextUtils.isEmpty(id)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_something_went_wrong), null);
            return;
        }
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showDialog(activity, "", getString(R.string.msg_internet_unavailable), null);
            return;
        }
        AppUtils.showConfirmDialog(activity, "", getString(R.string.msg_common_delete), (dialog, which) -> onDeleteConfirmed(position, id, dialog, which));
    }

    private void onDeleteConfirmed(int position, String id, DialogInterface dialogInterface, int i) {
        deleteRecord(position, id);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding and activity must both be set before initScreen, which reads them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_mangonet);
        activity = this;
        initScreen();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context makes getString and layout inflation use the locale that
        // LocaleWrapper applies.
        super.attachBaseContext(LocaleWrapper.wrap(base));
    }

    @Override
    public void onClick(View view) {
        // Tapping either officer field rebuilds its dropdown from the local table before showing
        // it; nothing opens when no officers are stored.
        if (view == binding.edtTwo) {
            setupOfficerDropdown();
            if (binding.edtTwo.getAdapter() != null && binding.edtTwo.getAdapter().getCount() > 0) {
                binding.edtTwo.showDropDown();
            }
        } else if (view == binding.spinnerVariety) {
            setupAgentDropdown();
            if (binding.spinnerVariety.getAdapter() != null && binding.spinnerVariety.getAdapter().getCount() > 0) {
                binding.spinnerVariety.showDropDown();
            }
        } else if (view == binding.btnSubmit) {
            // spinnerVariety and edtThree hold the picked jalrelia officer, and edtTwo and edtFour
            // hold the agriculture officer, as set by the two selection handlers. Values are
            // trimmed before validation.
            record.regNo = binding.edtOne.getText().toString().trim();
            record.officerName = binding.spinnerVariety.getText().toString().trim();
            record.officerMobile = binding.edtThree.getText().toString().trim();
            record.agriOfficerMobile = binding.edtFour.getText().toString().trim();
            record.agriOfficerName = binding.edtTwo.getText().toString().trim();
            if (validateForm()) {
                submitForm();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes with the slide transition and still falls through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            AppUtils.finishWithSlideOut(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Body of the delete call; Gson writes the fields as RegNo and UserCode.
     */
    public class MangoNetRequest {
        @SerializedName("RegNo")
        public String regNo;
        @SerializedName("UserCode")
        public String userCode;
    }

    /**
     * Refreshes only the registration table for the saved APMC id. Existing rows are replaced only
     * when the server returns OK with at least one item, so an empty result keeps the stored rows.
     */
    private void syncMasterData() {
        AppUtils.initProgress(activity);
        ApiClient.getApi().getMangoRegistration(AppUtils.getUserToken(activity), AppUtils.getSavedApmcId(activity) + "").enqueue(new Callback<RegistrationItemsResponse>() {
            @Override
            public void onResponse(Call<RegistrationItemsResponse> call, Response<RegistrationItemsResponse> response) {
                AppUtils.dismissProgress();
                RegistrationItemsResponse data = AppUtils.handleResponse(response, RegistrationItemsResponse.class);
                if (AppUtils.handleAuthResponse(activity, data.message, data.statusCode, true))
                    return;
                if (response.body() != null && response.body().status.equalsIgnoreCase(AppConstants.STATUS_OK)) {
                    List<Registration> itemList = response.body().result;
                    if (itemList != null && itemList.size() > 0) {
                        ((JALRELIAApp) activity.getApplicationContext()).mangoRegistrationDao.deleteAll();
                        ((JALRELIAApp) activity.getApplicationContext()).mangoRegistrationDao.insertAll(itemList);
                    }
                }
                // The list is reloaded after any response that passed the auth check, so it shows
                // the stored rows even when nothing was replaced.
                loadRecordList();
            }

            @Override
            public void onFailure(Call<RegistrationItemsResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                if (AppUtils.isConnectionFailure(t)) {
                    AppUtils.showDialog(activity, "", getString(R.string.msg_cantload_data), null);
                }
            }
        });
    }
}
