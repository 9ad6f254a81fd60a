/*
 * Keeps farmer producer company districts in M_DistrictInfoOfFarmerProducerCompany and writes each
 * district's talukas through the application's talukaDao during the same save. saveAll updates a
 * district whose DistrictId is already stored and inserts it otherwise. queryAll returns the rows
 * sorted by English name.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.FarmerProducerDistrict;
import app.util.AppUtils;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

public class FarmerProducerDistrictDao {
	SQLiteDatabase db;
	Context context;
	/**
	 * The application instance, kept so that saveAll can reach talukaDao.
	 */
	private final JALRELIAApp app;

	public FarmerProducerDistrictDao(Context context) {
		this.context = context;
		app = (JALRELIAApp) context.getApplicationContext();
		JALRELIAApp application = (JALRELIAApp) context.getApplicationContext();
		db = JALRELIAApp.database;
	}

	public FarmerProducerDistrict fromCursor(Cursor cs) {
		FarmerProducerDistrict d = new FarmerProducerDistrict();
		d.id = cs.getInt(cs.getColumnIndexOrThrow("Id"));
		d.districtId = cs.getString(cs.getColumnIndexOrThrow("DistrictId"));
		d.districtNameE = cs.getString(cs.getColumnIndexOrThrow("DistrictNameE"));
		d.districtNameM = cs.getString(cs.getColumnIndexOrThrow("DistrictNameM"));
		return d;
	}

	public void saveAll(ArrayList<FarmerProducerDistrict> districts) {
		db.beginTransaction();
		for (FarmerProducerDistrict d : districts) {
			// Each district's talukas are saved first, while this transaction is open, and
			// before the district row itself is written.
			app.talukaDao.insertAll(d.talukaList, d.districtId);
			ContentValues values = toValues(d);
			// Update the district if it is already stored, otherwise insert it
			if (AppUtils.recordExists(db, "M_DistrictInfoOfFarmerProducerCompany", "DistrictId", d.districtId))
				db.update("M_DistrictInfoOfFarmerProducerCompany", values, "DistrictId=?",
						new String[] { String.valueOf(d.districtId) });
			else
				db.insert("M_DistrictInfoOfFarmerProducerCompany", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<FarmerProducerDistrict> queryAll() {
		ArrayList<FarmerProducerDistrict> districts = null;
		// Always sorts by DistrictNameE, whatever language is selected.
		String SQL = "Select * from M_DistrictInfoOfFarmerProducerCompany order by DistrictNameE ASC";
		Cursor cs = db.rawQuery(SQL, null);
		if (cs != null && cs.moveToFirst()) {
			districts = new ArrayList<FarmerProducerDistrict>();
			do {
				districts.add(fromCursor(cs));
			} while (cs.moveToNext());
		}
		if (cs != null)
			cs.close();
		return districts;
	}

	/**
	 * Clears only the district table; talukas written during saveAll are not touched by this call.
	 */
	public int deleteAll() {
		return db.delete("M_DistrictInfoOfFarmerProducerCompany", null, null);
	}

	public ContentValues toValues(FarmerProducerDistrict d) {
		ContentValues values = new ContentValues();
		values.put("DistrictId", d.districtId);
		values.put("DistrictNameE", d.districtNameE);
		values.put("DistrictNameM", d.districtNameM);
		return values;
	}

}
