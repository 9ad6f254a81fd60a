/*
 * Drives a sign-up form: it collects personal details and a cascading location choice (country,
 * state, district, taluka, village), validates them, builds a SignUpRequest and posts it with
 * Retrofit. Location lists come from local DAOs on the application object. Each location field
 * keeps the chosen entity's valueOne in its hint and valueTwo in its text. Later lookups,
 * validation and the request codes all read a parent's hint, so choosing a level clears every
 * level below it. onCreate must set the binding before initViews runs, because initViews styles
 * views through it.
 */
package com.jalrelia.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.jalrelia.JALRELIAApp;
import com.jalrelia.R;
import com.jalrelia.utils.InstantAutoComplete;

import java.util.ArrayList;

import api.ApiClient;
import app.databinding.SellerFormBinding;
import locale.LocaleWrapper;
import app.model.AppConfig;
import app.model.NamedEntity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import request.SignUpRequest;
import app.ui.TaggedFilterAdapter;
import app.util.AppConstants;
import app.util.AppConstants2;
import app.util.AppUtils;
import app.util.Logger;

import org.json.JSONObject;

import response.BaseResponse;
import response.AppConfigListResponse;

/**
 * Serves as its own click listener, so onClick tells the submit button and the five location
 * inputs apart by view identity.
 */
public class SignUpActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this in onCreate before initViews, then used as the Context, the click listener and
     * the dialog owner throughout.
     */
    SignUpActivity activity;

    InstantAutoComplete countryInput, stateInput, districtInput, talukaInput, villageInput;

    TaggedFilterAdapter countryAdapter, stateAdapter, districtAdapter, talukaAdapter,
            villageAdapter;

    /**
     * Each list holds the last lookup result for its level, and buildRequest sends a level's code
     * only when that list is non-empty.
     */
    ArrayList<NamedEntity> countries, states, districts, talukas, villages;

    EditText nameInput, organizationInput, address1Input, address2Input,
            phoneInput, panInput, aadharInput, emailInput, usernameInput;

    RadioGroup userTypeGroup;
    Button submitButton;

    CheckBox termsCheckBox;
    AppConfig cache;

    TextView termsText;

    /**
     * Assigned by DataBindingUtil in onCreate; initViews reads footerLayout, contentLayout and
     * submitButton from it, so it must not be null by then.
     */
    SellerFormBinding binding;

    /**
     * Finds every view and wires the listeners, fills the country dropdown, hooks up the terms
     * link, applies backgrounds, and finally starts InitTask in the background.
     */
    private void initViews() {
        setupToolbar();
        submitButton = findViewById(R.id.signup_btnSubmit);
        submitButton.setOnClickListener(activity);

        userTypeGroup = findViewById(R.id.signup_radioGroup);

        nameInput = findViewById(R.id.signup_edtName);
        organizationInput = findViewById(R.id.signup_edtOrg);
        address1Input = findViewById(R.id.signup_edtadd1);
        address2Input = findViewById(R.id.signup_edtadd2);
        phoneInput = findViewById(R.id.signup_edtphone);
        panInput = findViewById(R.id.signup_edtPanNo);
        aadharInput = findViewById(R.id.signup_edtAadharNo);
        emailInput = findViewById(R.id.signup_edtEmail);
        usernameInput = findViewById(R.id.signup_edtUserNam);
        // Keeps spaces out of the username as the user types or pastes; for example "ab c" becomes
        // "abc", with the cursor placed at the end.
        usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String eString = editable.toString();
                String result = eString.replaceAll(" ", "");
                // setText fires afterTextChanged again, but the second pass finds no spaces and
                // skips this branch, so the watcher does not loop.
                if (!editable.toString().equals(result)) {
                    usernameInput.setText(result);
                    usernameInput.setSelection(result.length());
                }
            }
        });
        termsCheckBox = findViewById(R.id.signup_chkTermsCondition);
        termsText = findViewById(R.id.signup_txtTermsCondition);

        countryInput = findViewById(R.id.signup_spinCountry);
        stateInput = findViewById(R.id.signup_spinState);
        districtInput = findViewById(R.id.signup_spinDistrict);
        talukaInput = findViewById(R.id.signup_spinTaluka);
        villageInput = findViewById(R.id.signup_spinVillage);
        countryInput.setOnClickListener(activity);
        stateInput.setOnClickListener(activity);
        districtInput.setOnClickListener(activity);
        talukaInput.setOnClickListener(activity);
        villageInput.setOnClickListener(activity);

        //state, district, taluka and village inputs start visible
        setViewsVisible(true, districtInput, stateInput, villageInput, talukaInput);

        // Runs at start so the country dropdown has its adapter before the first tap; onClick
        // reloads it on every tap as well.
        loadCountries();
        setupTermsLink();
        // The footer, content area and submit button get their backgrounds from AppUtils helpers;
        // the numbers and colours are passed straight to those helpers.
        AppUtils.setThemeBackground(binding.footerLayout, activity);
        AppUtils.setRoundedTopBackground(binding.contentLayout, activity, 0, 0,
                activity.getColor(R.color.reyclerview_cell_bg));
        AppUtils.setGreenButtonBackground(binding.submitButton, activity, 35, 0,
                activity.getColor(R.color.colorPrimary));
        //init task
        new SignUpActivity.InitTask().execute();
    }

    /**
     * Copies the form into a SignUpRequest. validateInput must have passed first, because a
     * missing radio choice would fall through to "B" here.
     */
    private SignUpRequest buildRequest() {
        SignUpRequest request = new SignUpRequest();
        request.name = nameInput.getText().toString();
        // The seller radio button gives "S"; any other checked button gives "B".
        request.userType = userTypeGroup.getCheckedRadioButtonId() == R.id.signup_radioSeller ? "S" : "B";
        request.email = emailInput.getText().toString();
        request.phone = phoneInput.getText().toString();
        request.username = usernameInput.getText().toString();
        request.organization = organizationInput.getText().toString();
        request.address = address1Input.getText().toString() + " " + address2Input.getText().toString();
        request.pan = panInput.getText().toString();
        request.aadhar = aadharInput.getText().toString();
        request.state = stateInput.getText().toString();
        request.district = districtInput.getText().toString();
        request.taluka = talukaInput.getText().toString();
        request.village = villageInput.getText().toString();
        request.country = TextUtils.isEmpty(countryInput.getText().toString()) ? "" : countryInput.getText().toString();
        if (states != null && states.size() > 0) {
            // The code is the hint text before its first dot; for example a hint of "12.0" gives
            // "12", and a hint without a dot is sent whole. When the state list is empty this
            // field is left unassigned.
            request.stateCode = TextUtils.isEmpty(stateInput.getHint()) ? "" : stateInput.getHint().toString().split("\\.")[0];
        }
        if (districts != null && districts.size() > 0) {
            request.districtCode = TextUtils.isEmpty(districtInput.getHint()) ? "" : districtInput.getHint().toString().split("\\.")[0];
        }

        if (talukas != null && talukas.size() > 0) {
            request.talukaCode = TextUtils.isEmpty(talukaInput.getHint()) ? "" : talukaInput.getHint().toString().split("\\.")[0];
        }
        if (villages != null && villages.size() > 0) {
            request.villageCode = TextUtils.isEmpty(villageInput.getHint()) ? "" : villageInput.getHint().toString().split("\\.")[0];
        }
        return request;
    }

    /**
     * Reads the stored settings into cache and sends taps on the terms text to onLinkClick.
     */
    private void setupTermsLink() {
        cache = ((JALRELIAApp) activity.getApplicationContext()).settingDao.getSetting();
        termsText.setOnClickListener(this::onLinkClick);
    }

    /**
     * Checks the fields in a fixed order and shows a dialog for the first one that fails; it
     * returns true only when every check passes and the terms box is ticked. For example, a phone
     * of "98765" has 5 characters, fewer than 10, so the phone-length message is shown and false
     * is returned.
     */
    private boolean validateInput() {
        if (userTypeGroup.getCheckedRadioButtonId() == -1) {
            String msg = getResources().getString(R.string.msg_signup_selectusertype);
            AppUtils.showDialog(activity, "", msg, null);
        } else if (TextUtils.isEmpty(nameInput.getText())) {
            String msg = getResources().getString(R.string.msg_signup_validname);
            AppUtils.showDialog(activity, "", msg, null);
        } else if (TextUtils.isEmpty(phoneInput.getText())) {
            String msg = getResources().getString(R.string.msg_signup_validphone);
            AppUtils.showDialog(activity, "", msg, null);
        } else if (phoneInput.getText().toString().length() < 10) {
            String msg = getResources().getString(R.string.msg_signup_validphone_error);
            AppUtils.showDialog(activity, "", msg, null);
        } else if (TextUtils.isEmpty(emailInput.getText()) || !Patterns.EMAIL_ADDRESS.matcher(emailInput.getText()
                .toString()).matches()) {
            String msg = getResources().getString(R.string.msg_signup_validEmail);
            AppUtils.showDialog(activity, "", msg, null);
        } else if (TextUtils.isEmpty(usernameInput.getText())) {
            String msg = getResources().getString(R.string.msg_signup_username);
            AppUtils.showDialog(activity, "", msg, null);
        } else if (usernameInput.getText().toString().length() < 6) {
            String msg = getResources().getString(R.string.msg_signup_username_error);
            AppUtils.showDialog(activity, "", msg, null);
        } else if (countryInput.getHint() != null && countryInput.getHint().length() > 0) {
            // India needs a state and district, Maharashtra also needs a district and taluka
            if (countryInput.getText().toString().length() > 0 && countryInput.getText().toString().equalsIgnoreCase("India")) {
                if (stateInput.getHint() == null || stateInput.getHint().length() <= 0) {
                    String msg = getResources().getString(R.string.msg_select_state);
                    AppUtils.showDialog(activity, "", msg, null);
                    return false;
                }
                if (districtInput.getHint() == null || districtInput.getHint().length() <= 0) {
                    String msg = getResources().getString(R.string.msg_select_district);
                    AppUtils.showDialog(activity, "", msg, null);
                    return false;
                }
            }
            // This rule is keyed on the state text alone and runs whatever the country is;
            // "Maharashtra" (any case) also needs a district and a taluka picked.
            if (stateInput.getText().toString().length() > 0 && stateInput.getText().toString().equalsIgnoreCase("Maharashtra")) {
                if (districtInput.getHint() == null || districtInput.getHint().length() <= 0) {
                    String msg = getResources().getString(R.string.msg_select_district);
                    AppUtils.showDialog(activity, "", msg, null);
                    return false;
                }
                if (talukaInput.getHint() == null || talukaInput.getHint().length() <= 0) {
                    String msg = getResources().getString(R.string.msg_select_Taluka);
                    AppUtils.showDialog(activity, "", msg, null);
                    return false;
                }
            }
            // The terms box is checked last, so its message appears only after every other field
            // is valid.
            if (termsCheckBox.isChecked()) {
                return true;
            } else {
                String msg = getResources().getString(R.string.msg_signup_termcond);
                AppUtils.showDialog(activity, "", msg, null);
            }
        } else {
            String msg = getResources().getString(R.string.msg_select_country);
            AppUtils.showDialog(activity, "", msg, null);
        }
        return false;
    }

    /**
     * When the stored terms setting is empty it fetches settings first through loadTerms;
     * otherwise it opens DashboardClickActivity at screen 35 straight away.
     */
    private void onLinkClick(View view) {
        if (((JALRELIAApp) getApplicationContext()).settingDao.isTeamConditionEmpty()) {
            loadTerms();
        } else {
            Intent intent = new Intent(activity, DashboardClickActivity.class);
            intent.putExtra(AppConstants.EXTRA_SCREEN, 35);
            AppUtils.startActivityWithAnim(intent, activity);
        }
    }


    /**
     * Wraps the base context with LocaleWrapper before the activity reads any resources, so the
     * strings and layouts here come from that wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleWrapper.wrap(newBase));
    }

    /**
     * The order matters: activity must be set and the layout bound before initViews, which uses
     * both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_signup);
        initViews();

    }

    /**
     * Turns on the home-as-up arrow, whose tap onOptionsItemSelected handles.
     */
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_common);
        toolbar.setTitle(getResources().getString(R.string.signup_header));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The home arrow closes the screen with a slide-out, and the event is still passed to super
     * afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            AppUtils.finishWithSlideOut(activity);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each location tap reloads that level's list from the parent's current hint and then opens
     * the dropdown, so the list matches the current parent choice even before any typing. An unset
     * parent hint is passed as "".
     */
    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            if (validateInput()) {
                SignUpRequest request = buildRequest();
                submitSignUp(request);
            }
        } else if (view == countryInput) {
            loadCountries();
            countryInput.showDropDown();
        } else if (view == stateInput) {
            String country = !TextUtils.isEmpty(countryInput.getHint()) ? countryInput.getHint().toString() : "";
            loadStates(country);
            stateInput.showDropDown();
        } else if (view == districtInput) {
            String state = !TextUtils.isEmpty(stateInput.getHint()) ? stateInput.getHint().toString() : "";
            loadDistricts(state);
            districtInput.showDropDown();
        } else if (view == talukaInput) {
            String district = !TextUtils.isEmpty(districtInput.getHint()) ? districtInput.getHint().toString() : "";
            loadTalukas(district);
            talukaInput.showDropDown();
        } else if (view == villageInput) {
            String taluka = !TextUtils.isEmpty(talukaInput.getHint()) ? talukaInput.getHint().toString() : "";
            loadVillages(taluka);
            villageInput.showDropDown();
        }
    }

    /**
     * position indexes the filtered list the user saw, so the entity comes from getFilteredItem.
     * Choosing a country clears the text and hints of all four lower levels, so no stale code from
     * an earlier country can reach validation or the request, and then loads that country's
     * states.
     */
    private void onCountrySelected(AdapterView parent, View view, int position, long id) {
        NamedEntity entity = countryAdapter.getFilteredItem(position);
        countryInput.setHint(entity.valueOne);
        countryInput.setText(entity.valueTwo);

        stateInput.setText("");
        stateInput.setHint("");
        districtInput.setText("");
        districtInput.setHint("");
        talukaInput.setText("");
        talukaInput.setHint("");
        villageInput.setText("");
        villageInput.setHint("");
        loadStates(entity.valueOne);
    }

    /**
     * Clears taluka and village only, since state and country stay valid, and then loads the
     * talukas for the chosen district.
     */
    private void onDistrictSelected(AdapterView parent, View view, int position, long id) {

        NamedEntity entity = districtAdapter.getFilteredItem(position);
        districtInput.setHint(entity.valueOne);
        districtInput.setText(entity.valueTwo);

        talukaInput.setText("");
        talukaInput.setHint("");
        villageInput.setText("");
        villageInput.setHint("");
        loadTalukas(entity.valueOne);
    }

    /**
     * Clears district, taluka and village, then loads the districts for the chosen state's key.
     */
    private void onStateSelected(AdapterView parent, View view, int position, long id) {
        NamedEntity entity = stateAdapter.getFilteredItem(position);
        stateInput.setHint(entity.valueOne);
        stateInput.setText(entity.valueTwo);
        districtInput.setText("");
        districtInput.setHint("");
        talukaInput.setText("");
        talukaInput.setHint("");
        villageInput.setText("");
        villageInput.setHint("");
        loadDistricts(entity.valueOne);
    }

    /**
     * Clears the village, then loads the villages under the chosen taluka.
     */
    private void onTalukaSelected(AdapterView parent, View view, int position, long id) {
        NamedEntity entity = talukaAdapter.getFilteredItem(position);
        talukaInput.setHint(entity.valueOne);
        talukaInput.setText(entity.valueTwo);

        villageInput.setText("");
        villageInput.setHint("");

        loadVillages(entity.valueOne);
    }

    /**
     * The village is the last level, so nothing below it needs clearing.
     */
    private void onVillageSelected(AdapterView parent, View view, int position, long id) {
        NamedEntity entity = villageAdapter.getFilteredItem(position);
        villageInput.setHint(entity.valueOne);
        villageInput.setText(entity.valueTwo);
    }

    /**
     * Unlike the other loaders it has no else branch: an empty or null result leaves any earlier
     * adapter in place. A threshold of 1 starts filtering after one typed character.
     */
    private void loadCountries() {
        countries = ((JALRELIAApp) getApplicationContext()).countryDao.getAll();

        if (countries != null && countries.size() > 0) {
            countryAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, countries);
            countryInput.setAdapter(countryAdapter);
            countryInput.setThreshold(1);

            countryInput.setOnItemClickListener((parent, view, position, id) -> onCountrySelected(parent, view, position, id));
        }
    }

    /**
     * An empty result still installs an empty adapter, so districts from an earlier state are not
     * offered; the item listener from a previous load is left as it was.
     */
    private void loadDistricts(String state) {
        districts = ((JALRELIAApp) getApplicationContext()).districtDao.getSummariesByStateId(state);

        if (districts != null && districts.size() > 0) {
            districtAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, districts);
            districtInput.setAdapter(districtAdapter);
            districtInput.setThreshold(1);

            districtInput.setOnItemClickListener((parent, view, position, id) -> onDistrictSelected(parent, view, position, id));
        } else {
            districtAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, new ArrayList<NamedEntity>());
            districtInput.setAdapter(districtAdapter);
        }
    }

    /**
     * Same pattern as loadDistricts: a non-empty result gets a live adapter and selection
     * listener, and an empty one gets an empty adapter.
     */
    private void loadStates(String country) {
        states = ((JALRELIAApp) getApplicationContext()).stateDao.findByCountry(country);

        if (states != null && states.size() > 0) {
            stateAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, states);
            stateInput.setAdapter(stateAdapter);
            stateInput.setThreshold(1);

            stateInput.setOnItemClickListener((parent, view, position, id) -> onStateSelected(parent, view, position, id));
        } else {
            stateAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, new ArrayList<NamedEntity>());
            stateInput.setAdapter(stateAdapter);
        }
    }

    /**
     * Talukas are looked up by both district and state; the state key is read from the state hint,
     * or "" when none is chosen.
     */
    private void loadTalukas(String district) {
        String state = TextUtils.isEmpty(stateInput.getHint()) ? "" : stateInput.getHint().toString();
        talukas = ((JALRELIAApp) getApplicationContext()).talukaDao2.findTalukas(district, state);

        if (talukas != null && talukas.size() > 0) {
            talukaAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, talukas);
            talukaInput.setAdapter(talukaAdapter);
            talukaInput.setThreshold(1);

            talukaInput.setOnItemClickListener((parent, view, position, id) -> onTalukaSelected(parent, view, position, id));
        } else {
            talukaAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, new ArrayList<NamedEntity>());
            talukaInput.setAdapter(talukaAdapter);
        }
    }

    /**
     * Villages are looked up by taluka, state and district together, each parent key taken from
     * its field's hint, with "" for any that is unset.
     */
    private void loadVillages(String taluka) {
        String state = TextUtils.isEmpty(stateInput.getHint()) ? "" : stateInput.getHint().toString();
        String district = !TextUtils.isEmpty(districtInput.getHint()) ? districtInput.getHint().toString() : "";
        villages = ((JALRELIAApp) getApplicationContext()).villageDao.getVillages(taluka, state, district);

        if (villages != null && villages.size() > 0) {
            villageAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, villages);
            villageInput.setAdapter(villageAdapter);
            villageInput.setThreshold(1);

            villageInput.setOnItemClickListener((parent, view, position, id) -> onVillageSelected(parent, view, position, id));
        } else {
            villageAdapter = new TaggedFilterAdapter(activity, R.layout.row_dropdown, new ArrayList<NamedEntity>());
            villageInput.setAdapter(villageAdapter);
        }
    }

    /**
     * Hidden views use GONE rather than INVISIBLE, so they also give up their layout space.
     */
    private void setViewsVisible(boolean visible, View... views) {
        for (View view : views) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends device info with the sign-up source tag off the main thread; when there is no network
     * it does nothing. Its pre and post steps only call super.
     */
    private class InitTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                return null;
            }
            AppUtils.sendDeviceInfo(activity, AppConstants2.SIGN_UP_SOURCE);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * When offline it returns at once and shows no progress or message. Otherwise it fetches the
     * settings, stores them and opens the terms screen.
     */
    private void loadTerms() {
        if (!AppUtils.isNetworkAvailable(activity))
            return;
        AppUtils.initProgress(activity);
        ApiClient.getApi().getSettings().enqueue(new Callback<AppConfigListResponse>() {
            @Override
            public void onResponse(Call<AppConfigListResponse> call,
                                   Response<AppConfigListResponse> response) {
                AppUtils.dismissProgress();
                AppConfigListResponse res = AppUtils.handleResponse(response, AppConfigListResponse.class);

                // When handleAuthResponse returns true the activity finishes and no settings are
                // stored.
                if (AppUtils.handleAuthResponse(activity, res.message, res.statusCode, true))
                    finish();
                else {
                    // Stored settings are replaced only when the server sends at least one entry;
                    // deleteAll runs before insertAll, so an empty result keeps the old settings
                    // and nothing is opened.
                    if (res.result != null && res.result.size() > 0) {
                        ((JALRELIAApp) getApplicationContext()).settingDao.deleteAll();
                        if (response.body() != null) {
                            ((JALRELIAApp) getApplicationContext()).settingDao.insertAll(response.body().result);
                        }
                        Intent intent = new Intent(activity, DashboardClickActivity.class);
                        intent.putExtra(AppConstants.EXTRA_SCREEN, 35);
                        AppUtils.startActivityWithAnim(intent, activity);
                    }
                }

            }

            @Override
            public void onFailure(Call<AppConfigListResponse> call, Throwable t) {
                // On a network failure it logs the error and hides the progress; the user gets no
                // dialog.
                Logger.log("error", t.getMessage());
                AppUtils.dismissProgress();
            }

        });
    }


    /**
     * A field rather than a local, so the callback can assign it; if a 200 response has no body,
     * whatever it last held (initially "") is shown.
     */
    String message = "";

    /**
     * Shows progress, posts the request and answers on the main thread through the callback. Each
     * path dismisses the progress first.
     */
    private void submitSignUp(SignUpRequest request) {
        AppUtils.initProgress(activity);
        ApiClient.getApi().signUp(request).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call,
                                   Response<BaseResponse> response) {
                AppUtils.dismissProgress();
                if (response.code() == 200) {
                    // The saved language preference decides the message: the default language uses
                    // message, and any other value uses messageM.
                    int position = (int) AppUtils.getPref(activity, AppConstants.PREF_LANGUAGE,
                            AppConstants.LANGUAGE_DEFAULT);
                    if (position == AppConstants.LANGUAGE_DEFAULT) {
                        if (response.body() != null) {
                            message = response.body().message;
                        }
                    } else {
                        if (response.body() != null) {
                            message = response.body().messageM;
                        }
                    }
                    // Pressing OK on the success dialog closes the screen through onDialogOk.
                    AppUtils.showDialog(activity, "", message, (dialog, which) -> onDialogOk(dialog, which));
                } else {
                    // A non-200 reply is read as JSON and its "Message" value is shown in a toast.
                    // A body that fails to parse, or has no such key, shows the exception text
                    // instead.
                    try {
                        if (response.errorBody() != null) {
                            JSONObject json = new JSONObject(response.errorBody().string());
                            String msg = json.getString("Message");
                            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            private void onDialogOk(DialogInterface dialog, int which) {
                AppUtils.finishWithSlideOut(activity);
            }

            // A transport failure, not an HTTP error status, ends up here and shows the shared
            // network-error message.
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                AppUtils.dismissProgress();
                AppUtils.showNetworkError(activity);
            }
        });
    }
}
