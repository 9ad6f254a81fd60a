/*
 * Bootstraps the app process before any activity runs. It sets up the analytics instance and reads
 * the saved language id into the static languageId. It then installs a view-inflation interceptor
 * that applies fonts and initialises the API client. Next it creates and opens the SQLite database
 * held in the static database field, builds one instance of every DAO, and finally runs
 * AppUtils.upgradeDatabase. The order matters: the context field is read by the database helper
 * and by every DAO constructor, so it is assigned first. Activities reach the DAOs by casting
 * getApplicationContext() to this class and reading the public fields.
 */
package com.jalrelia;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.calligraphy3.FontMapper;

import java.io.IOException;

import app.dao.AboutUsDao;
import app.dao.AgricultureDao;
import app.dao.AgricultureOfficerDao;
import app.dao.AnnualIncomeExpenseDao;
import app.dao.ApmcMitaNexDao;
import app.dao.ApmcCommodityDetailDao;
import app.dao.ApmcCommodityTypeDao;
import app.dao.ApmcDistrictPriceDao;
import app.dao.ApmcProfileDao;
import app.dao.ApmcProfileDao2;
import app.dao.MitaNexDao;
import app.dao.MitaNexDao2;
import app.dao.BazaarDao;
import app.dao.CommodityMitaNexDao;
import app.dao.CommodityDao;
import app.dao.CommodityDetailDao;
import app.dao.CommodityGradeDao2;
import app.dao.CommodityListDao;
import app.dao.CommodityOfferDao;
import app.dao.CommodityOfferDao2;
import app.dao.CommodityPriceDao;
import app.dao.CommodityTypeDao;
import app.dao.CommodityWeightDao;
import app.dao.CountryDao;
import app.dao.DailyArrivalDao;
import app.dao.DashboardBannerDao;
import app.dao.DatabaseHelper;
import app.dao.DepartmentDao;
import app.dao.DirectMarketArrivalDao;
import app.dao.DistrictCommodityDao;
import app.dao.DistrictDao;
import app.dao.DistrictOfApmcDao;
import app.dao.FacilityDao;
import app.dao.FarmerConsumerDistrictDao;
import app.dao.FarmerDao;
import app.dao.FarmerProducerCompanyDao;
import app.dao.FarmerProducerDistrictDao;
import app.dao.HarvestProductionDao;
import app.dao.ImpCommodityApmcDetailDao;
import app.dao.IncomeExpenditureDao;
import app.dao.LicenseDao;
import app.dao.MangoRegistrationDao;
import app.dao.MarketApmcDao;
import app.dao.MarketDao;
import app.dao.JalreliaOfficerDao;
import app.dao.NoArrivalReasonDao;
import app.dao.NotificationDao;
import app.dao.PrivateCommodityArrivalDao;
import app.dao.PrivateCommodityMitaNexDao;
import app.dao.PrivateMarketArrivalDao;
import app.dao.PrivateMarketCommodityDao;
import app.dao.ProjectDetailDao;
import app.dao.SchemeSettingDao;
import app.dao.SettingDao;
import app.dao.SettingExportDao;
import app.dao.StateDao;
import app.dao.StatusReportDao;
import app.dao.TalukaDao;
import app.dao.TalukaDao2;
import app.dao.UnitDailyArrivalDao;
import app.dao.UnitDao;
import app.dao.UserInfoDao;
import app.dao.VillageDao;
import app.dao.WareHouseDao;

import api.ApiClient;
import io.github.inflationx.viewpump.ViewPump;
import app.util.AppConstants;
import app.util.AppUtils;

public class JALRELIAApp extends Application {
    /**
     * Process-wide language id, readable without a Context. It holds the default until onCreate
     * replaces it with the saved preference.
     */
    public static int languageId= AppConstants.DEFAULT_LANGUAGE_ID;
    private DatabaseHelper databaseHelper;
    /**
     * Static so any code can reach the open database without an instance. It stays null until
     * onCreate has created and opened the database file.
     */
    public static SQLiteDatabase database;
    /**
     * Holds the application context assigned in onCreate. getContext and every DAO constructor in
     * initManagers read it, so it is null for any code running before that assignment.
     */
    Context context;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Each DAO field below is public and null until initManagers runs inside onCreate. Each one
     * holds exactly one instance for the life of the process.
     */
    public StateDao stateDao;
    public DistrictDao districtDao;
    public TalukaDao2 talukaDao2;
    public VillageDao villageDao;
    public UserInfoDao userInfoDao;
    public SettingDao settingDao;
    public TalukaDao talukaDao;
    public FarmerProducerDistrictDao farmerProducerDistrictDao;
    public FarmerProducerCompanyDao farmerProducerCompanyDao;
    public DistrictOfApmcDao districtOfApmcDao;
    public ApmcProfileDao apmcProfileDao;
    public ApmcProfileDao2 apmcProfileDao2;
    public FarmerConsumerDistrictDao farmerConsumerDistrictDao;
    public BazaarDao bazaarDao;
    public FarmerDao farmerDao;
    public MarketApmcDao marketApmcDao;
    public ImpCommodityApmcDetailDao impCommodityApmcDetailDao;
    public AnnualIncomeExpenseDao annualIncomeExpenseDao;
    public FacilityDao facilityDao;
    public WareHouseDao wareHouseDao;
    public LicenseDao licenseDao;
    public AgricultureDao agricultureDao;
    public ApmcCommodityTypeDao apmcCommodityTypeDao;
    public ApmcCommodityDetailDao apmcCommodityDetailDao;
    public CommodityGradeDao2 commodityGradeDao2;
    public CommodityListDao commodityListDao;
    public CommodityTypeDao commodityTypeDao;
    public JalreliaOfficerDao jalreliaOfficerDao;
    public AgricultureOfficerDao agricultureOfficerDao;
    public MangoRegistrationDao mangoRegistrationDao;
    public UnitDailyArrivalDao unitDailyArrivalDao;

    public DailyArrivalDao dailyArrivalDao;
    public CommodityOfferDao2 commodityOfferDao2;

    public UnitDao unitDao;
    public CommodityDetailDao commodityDetailDao;
    public CommodityOfferDao commodityOfferDao;

    public StatusReportDao statusReportDao;
    public DashboardBannerDao dashboardBannerDao;
    public NotificationDao notificationDao;
    public HarvestProductionDao harvestProductionDao;

    public CommodityMitaNexDao commodityMitaNexDao;

    public  DepartmentDao departmentDao;
    public PrivateCommodityMitaNexDao privateCommodityMitaNexDao;

    public CommodityWeightDao commodityWeightDao;

    public IncomeExpenditureDao incomeExpenditureDao;
    public NoArrivalReasonDao noArrivalReasonDao;
    public PrivateMarketCommodityDao privateMarketCommodityDao;
    public MarketDao marketDao;
    public CommodityDao commodityDao;
    public CommodityPriceDao commodityPriceDao;
    public PrivateCommodityArrivalDao privateCommodityArrivalDao;

    public DirectMarketArrivalDao directMarketArrivalDao;
    public PrivateMarketArrivalDao privateMarketArrivalDao;
    public MitaNexDao mitaNexDao;
    public ApmcMitaNexDao apmcMitaNexDao;
    public DistrictCommodityDao districtCommodityDao;
    public ApmcDistrictPriceDao apmcDistrictPriceDao;
    public MitaNexDao2 mitaNexDao2;
    public AboutUsDao aboutUsDao;
    public SettingExportDao settingExportDao;
    public ProjectDetailDao projectDetailDao;
    public SchemeSettingDao schemeSettingDao;
    public CountryDao countryDao;

    /**
     * Runs once per process, before any activity's onCreate, so every step here is complete by the
     * time a screen first reads the DAOs or the database.
     */
    @Override
    public void onCreate() {
        super.onCreate();


        // getInstance is given the Application itself, so the analytics instance is tied to the
        // process rather than to a screen.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // This must come before the DatabaseHelper construction and initManagers, because both
        // read the context field through getContext or directly.
        context= getApplicationContext();
        // The cast assumes the stored preference is an integer. When nothing has been saved yet,
        // the default language id is used.
        languageId = (int) AppUtils.getPref(context, AppConstants.PREF_LANGUAGE, AppConstants.DEFAULT_LANGUAGE_ID);

        // Views that name no font of their own get the default font path. Layouts can choose a
        // different font per view through the fontPath attribute.
        CalligraphyInterceptor calligraphyInterceptor = new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/Ubuntu-Medium.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .setFontMapper(new FontMapper() {
                            // An identity mapper, so font paths from layouts are used exactly as
                            // written, with no substitution.
                            @Override
                            public String map(String oldFont) {
                                return oldFont;
                            }
                        }).build()
        );

        // Registered globally here so the font interceptor is in place before any activity
        // inflates its views.
        ViewPump.init(ViewPump.builder().addInterceptor(calligraphyInterceptor).build());

        // The client is configured at startup, so ApiClient.getApi calls made later by activities
        // find it ready.
        ApiClient.init(this);

        //Database create operation
        databaseHelper = new DatabaseHelper(getContext());
        /**
         * create and open the database
         */
        try {
            // A creation failure stops startup, so openDatabase is only called once creation has
            // succeeded.
            databaseHelper.createDatabase();
        } catch (IOException ioe) {
            // Rethrowing as an unchecked exception aborts onCreate, so the process never continues
            // with a missing database file.
            ioe.printStackTrace();
            throw new RuntimeException(ioe);
        }

        // The opened handle is stored in the static field before initManagers runs, so the DAOs
        // are built only after the database is open.
        database = databaseHelper.openDatabase();
        //initialization
        initManagers();


        // Runs last, after the database is open and every DAO exists.
        AppUtils.upgradeDatabase();

    }

    /**
     * Every DAO is built with the application context rather than an activity, so the same
     * instances serve all screens for the whole process. The context field must already be set
     * when this runs.
     */
    private void initManagers() {
        aboutUsDao=new AboutUsDao(context);
        settingExportDao=new SettingExportDao(context);
        projectDetailDao =new ProjectDetailDao(context);
        schemeSettingDao=new SchemeSettingDao(context);

        districtCommodityDao=new DistrictCommodityDao(context);
        apmcDistrictPriceDao=new ApmcDistrictPriceDao(context);
        commodityMitaNexDao=new CommodityMitaNexDao(context);
        commodityDao=new CommodityDao(context);
        privateCommodityMitaNexDao =new PrivateCommodityMitaNexDao(context);
        marketDao=new MarketDao(context);
        privateMarketCommodityDao=new PrivateMarketCommodityDao(context);
        apmcMitaNexDao=new ApmcMitaNexDao(context);
        mitaNexDao2=new MitaNexDao2(context);
        mitaNexDao=new MitaNexDao(context);
        privateCommodityArrivalDao=new PrivateCommodityArrivalDao(context);
        directMarketArrivalDao=new DirectMarketArrivalDao(context);
        privateMarketArrivalDao=new PrivateMarketArrivalDao(context);
        commodityPriceDao=new CommodityPriceDao(context);
        noArrivalReasonDao=new NoArrivalReasonDao(context);
        userInfoDao=new UserInfoDao(context);
        countryDao=new CountryDao(context);
        stateDao=new StateDao(context);
        districtDao=new DistrictDao(context);
        talukaDao2=new TalukaDao2(context);
        villageDao=new VillageDao(context);
        settingDao=new SettingDao(context);
        talukaDao=new TalukaDao(context);
        farmerProducerDistrictDao=new FarmerProducerDistrictDao(context);
        farmerProducerCompanyDao=new FarmerProducerCompanyDao(context);
        districtOfApmcDao=new DistrictOfApmcDao(context);
        apmcProfileDao2=new ApmcProfileDao2(context);
        apmcProfileDao=new ApmcProfileDao(context);
        farmerConsumerDistrictDao=new FarmerConsumerDistrictDao(context);
        bazaarDao=new BazaarDao(context);
        farmerDao=new FarmerDao(context);
        marketApmcDao=new MarketApmcDao(context);
        impCommodityApmcDetailDao=new ImpCommodityApmcDetailDao(context);
        annualIncomeExpenseDao=new AnnualIncomeExpenseDao(context);
        facilityDao=new FacilityDao(context);
        wareHouseDao=new WareHouseDao(context);
        licenseDao=new LicenseDao(context);
        agricultureDao=new AgricultureDao(context);
        apmcCommodityTypeDao=new ApmcCommodityTypeDao(context);
        apmcCommodityDetailDao=new ApmcCommodityDetailDao(context);
        commodityGradeDao2=new CommodityGradeDao2(context);
        commodityListDao=new CommodityListDao(context);
        commodityTypeDao=new CommodityTypeDao(context);
        jalreliaOfficerDao=new JalreliaOfficerDao(context);
        agricultureOfficerDao=new AgricultureOfficerDao(context);
        mangoRegistrationDao=new MangoRegistrationDao(context);
        unitDailyArrivalDao=new UnitDailyArrivalDao(context);
        dailyArrivalDao=new DailyArrivalDao(context);
        commodityOfferDao2=new CommodityOfferDao2(context);
        unitDao=new UnitDao(context);
        commodityDetailDao =new CommodityDetailDao(context);
        commodityOfferDao =new CommodityOfferDao(context);
        statusReportDao=new StatusReportDao(context);
        dashboardBannerDao =new DashboardBannerDao(context);
        commodityDetailDao =new CommodityDetailDao(context);
        commodityOfferDao =new CommodityOfferDao(context);
        notificationDao=new NotificationDao(context);
        departmentDao=new DepartmentDao(context);
        harvestProductionDao=new HarvestProductionDao(context);

        commodityWeightDao=new CommodityWeightDao(context);
        incomeExpenditureDao=new IncomeExpenditureDao(context);
    }

    /**
     * Returns the application context captured in onCreate, or null if it is called earlier.
     */
    public Context getContext() {
        return this.context;
    }
}
