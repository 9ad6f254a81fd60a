/*
 * Keeps the app settings in table M_Setting and maps each row to an AppConfig one column at a
 * time. toContentValues also passes the config's four child lists to DAOs reached through the
 * application object, so insertAll stores them while it builds each row. deleteAll clears
 * M_Setting first and then the same four child tables. getSetting, getDefaultTheme and
 * isTeamConditionEmpty read only the first row the query returns.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalrelia.JALRELIAApp;

import app.model.AppConfig;

import java.util.ArrayList;

/**
 * DAO for M_Setting. Inserting or deleting settings also inserts or deletes the About Us, project,
 * scheme and export lists through the DAOs held by JALRELIAApp.
 */
public class SettingDao {

	/**
	 * Copied from the static JALRELIAApp.database in the constructor, so it must already be set
	 * when the DAO is built.
	 */
	SQLiteDatabase db;
	/**
	 * Kept so deleteAll and toContentValues can reach the application object and its child DAOs;
	 * the application context is fetched again on each of those calls.
	 */
	Context context;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public SettingDao(Context context) {
		this.context = context;
		JALRELIAApp application = (JALRELIAApp) context.getApplicationContext();
		db = JALRELIAApp.database;
	}

	/**
	 * To get AppConfiguration form corresponding cursor
	 * 
	 * @param c
	 * @return
	 */
	public AppConfig fromCursor(Cursor c) {
		AppConfig appConfig = new AppConfig();
		// Id is read here but never written by toContentValues, so inserted rows get whatever the
		// table itself supplies for Id. A missing column makes getColumnIndexOrThrow throw
		// IllegalArgumentException.
		appConfig.id = c.getInt(c.getColumnIndexOrThrow("Id"));
		appConfig.contactUsE = c.getString(c.getColumnIndexOrThrow("ContactUsE"));
		appConfig.contactUsM = c.getString(c.getColumnIndexOrThrow("ContactUsM"));
		appConfig.faqE = c.getString(c.getColumnIndexOrThrow("FaqE"));
		appConfig.gircE = c.getString(c.getColumnIndexOrThrow("GIRCE"));
		appConfig.gircM = c.getString(c.getColumnIndexOrThrow("GIRCM"));
		appConfig.faqM = c.getString(c.getColumnIndexOrThrow("FaqM"));
		appConfig.horticultureExportTrainingCourse = c.getString(c.getColumnIndexOrThrow("HorticultureExportTrainingCourse"));
		appConfig.horticultureTrainingCenter = c.getString(c.getColumnIndexOrThrow("HorticultureTrainingCenter"));
		appConfig.infoOfFarmerMarket = c.getString(c.getColumnIndexOrThrow("InfoOfFarmerMarket"));
		appConfig.kpmMagazine = c.getString(c.getColumnIndexOrThrow("KpmMagazine"));
		appConfig.regulationE = c.getString(c.getColumnIndexOrThrow("RegulationE"));
		appConfig.regulationM = c.getString(c.getColumnIndexOrThrow("RegulationM"));
		// MaxArchivalInDays stays a string; no conversion to a number happens here.
		appConfig.maxArchivalInDays = c.getString(c.getColumnIndexOrThrow("MaxArchivalInDays"));
		appConfig.disclaimer = c.getString(c.getColumnIndexOrThrow("Disclaimer"));
		appConfig.privacyPolicy = c.getString(c.getColumnIndexOrThrow("PrivacyPolicy"));
		appConfig.teamConditionE = c.getString(c.getColumnIndexOrThrow("TeamConditionE"));
		appConfig.teamConditionM = c.getString(c.getColumnIndexOrThrow("TeamConditionM"));
		appConfig.mobilePolicyE = c.getString(c.getColumnIndexOrThrow("MobilePolicyE"));
		appConfig.mobilePolicyM = c.getString(c.getColumnIndexOrThrow("MobilePolicyM"));
		// The only place where the column name and field name differ: APMCAuctionUrl fills
		// auctionUrl, and toContentValues writes it back under the same column.
		appConfig.auctionUrl = c.getString(c.getColumnIndexOrThrow("APMCAuctionUrl"));
		appConfig.defaultTheme = c.getString(c.getColumnIndexOrThrow("DefaultTheme"));
		return appConfig;
	}

	/**
	 * To insert AppConfiguration data in Data base
	 * 
	 * @param appConfigList
	 */
	public void insertAll(ArrayList<AppConfig> appConfigList) {
		// Each toContentValues call in this loop also inserts that config's child lists. Those
		// inserts therefore happen after beginTransaction, and before the M_Setting row for the
		// same config is inserted.
		db.beginTransaction();
		for (AppConfig appConfig : appConfigList) {
			ContentValues cv = toContentValues(appConfig);
			db.insert("M_Setting", null, cv);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * To get All the AppConfiguration data i.e Settings
	 * 
	 * @return
	 */
	public ArrayList<AppConfig> findAll() {
		// Stays null when M_Setting has no rows, so callers must check for null rather than an
		// empty list.
		ArrayList<AppConfig> appConfigList = null;
		String tempQuery = "Select * from M_Setting";
		Cursor c = db.rawQuery(tempQuery, null);
		if (c != null && c.moveToFirst()) {
			appConfigList = new ArrayList<AppConfig>();
			do {
				appConfigList.add(fromCursor(c));
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return appConfigList;
	}
	
	/**
	 * Uses only the first row. With an empty table it returns the defaultTheme of a freshly built
	 * AppConfig, whatever that default is.
	 */
	public String getDefaultTheme() {
		AppConfig appConfig = new AppConfig();
		String tempQuery = "Select * from M_Setting";
		Cursor c = db.rawQuery(tempQuery, null);
		if (c != null && c.moveToFirst()) {
			appConfig = fromCursor(c);
		}
		if (c != null) {
			c.close();
		}
		return appConfig.defaultTheme;
	}

	/**
	 * To get AppConfiguration data from database
	 * 
	 * @return appConfig
	 */
	public AppConfig getSetting() {
		// Never returns null: an empty table yields a new AppConfig, and when there are several
		// rows only the first one is used.
		AppConfig appConfig = new AppConfig();
		String tempQuery = "Select * from M_Setting";
		Cursor c = db.rawQuery(tempQuery, null);
		if (c != null && c.moveToFirst()) {
			appConfig = fromCursor(c);
		}
		if (c != null) {
			c.close();
		}
		return appConfig;
	}

	/**
	 * To Delete All the data from database
	 * 
	 * @return
	 */
	public int deleteAll() {
		// The returned count covers only M_Setting rows; the counts from the four child deletions
		// below are discarded.
		int val = db.delete("M_Setting", null, null);
		((JALRELIAApp) context.getApplicationContext()).aboutUsDao.deleteAll();
		((JALRELIAApp) context.getApplicationContext()).projectDetailDao.deleteAll();
		((JALRELIAApp) context.getApplicationContext()).schemeSettingDao.deleteAll();
		((JALRELIAApp) context.getApplicationContext()).settingExportDao.deleteAll();

		return val;
	}

	/**
	 * To build the AppConfiguration content values and store its related
	 * lists in database
	 * 
	 * @param appConfig
	 * @return
	 */
	public ContentValues toContentValues(AppConfig appConfig) {
		ContentValues cv = new ContentValues();
		cv.put("ContactUsE", appConfig.contactUsE);
		cv.put("ContactUsM", appConfig.contactUsM);
		cv.put("FaqE", appConfig.faqE);
		cv.put("GIRCE", appConfig.gircE);
		cv.put("GIRCM", appConfig.gircM);
		cv.put("FaqM", appConfig.faqM);
		cv.put("HorticultureExportTrainingCourse",
				appConfig.horticultureExportTrainingCourse);
		cv.put("HorticultureTrainingCenter",
				appConfig.horticultureTrainingCenter);
		cv.put("InfoOfFarmerMarket", appConfig.infoOfFarmerMarket);
		cv.put("KpmMagazine", appConfig.kpmMagazine);
		cv.put("RegulationE", appConfig.regulationE);
		cv.put("RegulationM", appConfig.regulationM);
		cv.put("MaxArchivalInDays", appConfig.maxArchivalInDays);
		cv.put("Disclaimer", appConfig.disclaimer);
		cv.put("PrivacyPolicy", appConfig.privacyPolicy);
		cv.put("TeamConditionE", appConfig.teamConditionE);
		cv.put("TeamConditionM", appConfig.teamConditionM);
		cv.put("MobilePolicyE", appConfig.mobilePolicyE);
		cv.put("MobilePolicyM", appConfig.mobilePolicyM);
		cv.put("DefaultTheme", appConfig.defaultTheme);
		cv.put("APMCAuctionUrl", appConfig.auctionUrl);
		((JALRELIAApp) context.getApplicationContext()).aboutUsDao
				.insertAll(appConfig.aboutUsDetail);
		((JALRELIAApp) context.getApplicationContext()).projectDetailDao
				.insertAll(appConfig.projectDetail);
		((JALRELIAApp) context.getApplicationContext()).schemeSettingDao
				.insertAll(appConfig.schemes);
		((JALRELIAApp) context.getApplicationContext()).settingExportDao
				.saveAll(appConfig.exportDetail);

		// The four child lists have already been written by the time the values are returned.
		// Calling this method only to build values still inserts them, and calling it twice for
		// one config inserts them twice.
		return cv;
	}

	/**
	 * To check whether the Team condition is present or not
	 * 
	 * @return
	 */
	public boolean isTeamConditionEmpty() {
		// Starts as true, so a table with no rows counts as having no team condition.
		boolean isEmpty = true;
		String teamConditionE = "";
		String teamConditionM = "";
		String tempQuery = "Select TeamConditionE,TeamConditionM from M_Setting";
		Cursor c = db.rawQuery(tempQuery, null);
		if (c != null && c.moveToFirst()) {
			teamConditionE = c.getString(c
					.getColumnIndexOrThrow("TeamConditionE"));
			teamConditionM = c.getString(c
					.getColumnIndexOrThrow("TeamConditionM"));
			// Text in one language is enough. For example, TeamConditionE empty and TeamConditionM
			// "x" gives false. TextUtils.isEmpty also treats a null column as empty, so two nulls
			// keep the result true.
			if (!TextUtils.isEmpty(teamConditionE)
					|| !TextUtils.isEmpty(teamConditionM)) {
				isEmpty = false;
			}
		}
		if (c != null) {
			c.close();
		}
		return isEmpty;
	}

}
