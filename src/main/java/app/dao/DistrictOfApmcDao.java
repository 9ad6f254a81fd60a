/*
 * Stores and lists the districts of APMC profiles in M_DistrictOfAPMCProfile. Saving a district
 * also refreshes its APMC profile entry through the application's apmcProfileDao, and listing
 * sorts by the district name in the current language.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.DistrictOfApmc;
import app.util.AppConstants;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

public class DistrictOfApmcDao {
	SQLiteDatabase db;
	JALRELIAApp app;

	public DistrictOfApmcDao(Context context) {
		this.app = (JALRELIAApp) context.getApplicationContext();
		JALRELIAApp application = (JALRELIAApp) context.getApplicationContext();
		db = JALRELIAApp.database;
	}

	public DistrictOfApmc fromCursor(Cursor cs) {
		DistrictOfApmc d = new DistrictOfApmc();
		d.id = cs.getInt(cs.getColumnIndexOrThrow("Id"));
		d.districtId = cs.getString(cs.getColumnIndexOrThrow("DistrictId"));
		d.districtNameE = cs.getString(cs.getColumnIndexOrThrow("DistrictNameE"));
		d.districtNameM = cs.getString(cs.getColumnIndexOrThrow("DistrictNameM"));
		return d;
	}

	/**
	 * For each district, the profile rows for its DistrictId are deleted and one is inserted with
	 * the district's apmcCode, and only then is the district row added, all while this transaction
	 * is open. apmcCode reaches only the profile table, because toValues leaves it out. The
	 * district table is appended to without a duplicate check.
	 */
	public void saveAll(ArrayList<DistrictOfApmc> districts) {
		db.beginTransaction();
		for (DistrictOfApmc d : districts) {
			app.apmcProfileDao.deleteByDistrict(d.districtId);
			app.apmcProfileDao.insertForDistrict(d.apmcCode,d.districtId);
			ContentValues values = toValues(d);
			db.insert("M_DistrictOfAPMCProfile", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<DistrictOfApmc> queryAll() {
		ArrayList<DistrictOfApmc> districts = null;
		String SQL = "";
		// Sort by the district name in the selected language
		if (JALRELIAApp.languageId == AppConstants.LANGUAGE_ENGLISH)
			SQL = "Select * from M_DistrictOfAPMCProfile order by DistrictNameE ASC";
		else
			SQL = "Select * from M_DistrictOfAPMCProfile order by DistrictNameM ASC";

		Cursor cs = db.rawQuery(SQL, null);
		// An empty table leaves the result null rather than an empty list.
		if (cs != null && cs.moveToFirst()) {
			districts = new ArrayList<DistrictOfApmc>();
			do {
				districts.add(fromCursor(cs));
			} while (cs.moveToNext());
		}
		if (cs != null)
			cs.close();
		return districts;
	}

	public int deleteAll() {
		return db.delete("M_DistrictOfAPMCProfile", null, null);
	}

	public ContentValues toValues(DistrictOfApmc d) {
		ContentValues values = new ContentValues();
		values.put("DistrictId", d.districtId);
		values.put("DistrictNameE", d.districtNameE);
		values.put("DistrictNameM", d.districtNameM);
		return values;
	}
}
