/*
 * Copies farmer consumer company districts, each with its farmer, group and market counts, between
 * District objects and M_DistrictOfFarmerConsumerCompany, using a batch insert, a full read and a
 * full delete.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.District;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

public class FarmerConsumerDistrictDao {
	SQLiteDatabase db;

	public FarmerConsumerDistrictDao(Context context) {
		JALRELIAApp application = (JALRELIAApp) context.getApplicationContext();
		db = JALRELIAApp.database;
	}

	public District fromCursor(Cursor cs) {
		District d = new District();
		d.id = cs.getInt(cs.getColumnIndexOrThrow("Id"));
		d.districtId = cs.getString(cs.getColumnIndexOrThrow("DistrictId"));
		d.districtNameE = cs.getString(cs
				.getColumnIndexOrThrow("DistrictNameE"));
		d.districtNameM = cs.getString(cs
				.getColumnIndexOrThrow("DistrictNameM"));
		// The three counts are read and written as strings, so they are returned as stored and are
		// neither parsed nor summed here.
		d.noOfFarmers = cs.getString(cs.getColumnIndexOrThrow("NoOfFarmers"));
		d.noOfGroups = cs.getString(cs.getColumnIndexOrThrow("NoOfGroups"));
		d.noOfMarkets = cs.getString(cs.getColumnIndexOrThrow("NoOfMarkets"));
		return d;
	}

	/**
	 * Appends each district in one transaction without looking for an existing DistrictId, so
	 * saving a district that is already stored adds a second row. Calling deleteAll before saving
	 * keeps one row per district.
	 */
	public void saveAll(ArrayList<District> districts) {
		db.beginTransaction();
		for (District d : districts) {
			ContentValues values = toValues(d);
			db.insert("M_DistrictOfFarmerConsumerCompany", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<District> queryAll() {
		ArrayList<District> districts = null;
		// There is no order by clause, so rows are not sorted by name and come in whatever order
		// SQLite returns them.
		String SQL = "Select * from M_DistrictOfFarmerConsumerCompany";
		Cursor cs = db.rawQuery(SQL, null);
		if (cs != null && cs.moveToFirst()) {
			districts = new ArrayList<District>();
			do {
				districts.add(fromCursor(cs));
			} while (cs.moveToNext());
		}
		if (cs != null) {
			cs.close();
		}
		return districts;
	}

	public int deleteAll() {
		return db.delete("M_DistrictOfFarmerConsumerCompany", null, null);
	}

	public ContentValues toValues(District d) {
		ContentValues values = new ContentValues();
		values.put("DistrictId", d.districtId);
		values.put("DistrictNameE", d.districtNameE);
		values.put("DistrictNameM", d.districtNameM);
		values.put("NoOfFarmers", d.noOfFarmers);
		values.put("NoOfGroups", d.noOfGroups);
		values.put("NoOfMarkets", d.noOfMarkets);
		return values;
	}
}
