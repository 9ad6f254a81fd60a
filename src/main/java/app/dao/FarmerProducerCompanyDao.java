/*
 * Stores company profiles in InfoOfFarmerProducerCompany and reads them back by district and
 * taluka. insertAll stamps the given district and taluka ids onto every profile, overwriting the
 * caller's values, and inserts the batch in one transaction. Reading needs both ids to match.
 * Deleting removes rows that match either id. A null id becomes the text "null" in both.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.TalukaCompany;
import app.util.Logger;

import java.util.ArrayList;

public class FarmerProducerCompanyDao {

	SQLiteDatabase db;

	public FarmerProducerCompanyDao(Context ctx) {

		JALRELIAApp app = (JALRELIAApp) ctx.getApplicationContext();
		db = JALRELIAApp.database;
	}

	public TalukaCompany cursorToCompany(Cursor cursor) {
		TalukaCompany profile = new TalukaCompany();

		// Each getColumnIndexOrThrow throws if the query does not return that column, so the read
		// must select every column listed here.
		profile.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
		profile.talukaNameE = cursor.getString(cursor.getColumnIndexOrThrow("TalukaNameE"));
		profile.talukaNameM = cursor.getString(cursor.getColumnIndexOrThrow("TalukaNameM"));
		profile.cin = cursor.getString(cursor.getColumnIndexOrThrow("Cin"));
		profile.companyName = cursor.getString(cursor.getColumnIndexOrThrow("CompanyName"));
		profile.dateOfRegistration = cursor.getString(cursor.getColumnIndexOrThrow("DateOfRegistration"));
		profile.address = cursor.getString(cursor.getColumnIndexOrThrow("Address"));
		profile.contactPersonName = cursor.getString(cursor.getColumnIndexOrThrow("ContactPersonName"));
		profile.contactNo = cursor.getString(cursor.getColumnIndexOrThrow("ContactNo"));
		profile.email = cursor.getString(cursor.getColumnIndexOrThrow("Email"));
		profile.districtId = cursor.getString(cursor.getColumnIndexOrThrow("DistrictId"));
		profile.talukaId= cursor.getString(cursor.getColumnIndexOrThrow("TalukaId"));


		return profile;
	}

	public void insertAll(ArrayList<TalukaCompany> list, String districtId, String talukaId) {

		ContentValues values;
		db.beginTransaction();

		for (TalukaCompany profile : list) {

			// Mutates the caller's objects, so after the call every profile in the list carries
			// these two ids.
			profile.districtId = districtId;
			profile.talukaId = talukaId;

			values = toContentValues(profile);
			// A failed insert returns -1 and is not checked, so the remaining rows are still
			// written and committed.
			db.insert("InfoOfFarmerProducerCompany", null, values);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<TalukaCompany> getByDistrictAndTaluka(String districtId, String talukaId) {

		// null ids are matched as the text "null"
		Cursor cursor = db.rawQuery("Select * from InfoOfFarmerProducerCompany where DistrictId=? and TalukaId=?", new String[]{String.valueOf(districtId), String.valueOf(talukaId)});

		// Returned as null, not as an empty list, when no row matches.
		ArrayList<TalukaCompany> profileList = null;

		if (cursor != null && cursor.moveToFirst()) {

			profileList = new ArrayList<>();
			do {
				profileList.add(cursorToCompany(cursor));
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		return profileList;
	}

	/**
	 * Uses OR, so for districtId "D1" and talukaId "T9" it deletes every row of district D1 and
	 * also every row with taluka T9 in any other district.
	 */
	public void deleteByDistrictOrTaluka(String districtId, String talukaId) {

		String query = "delete from InfoOfFarmerProducerCompany where DistrictId=? or TalukaId=?";
		// Logs the statement text only; the bound ids are not shown.
		Logger.log("query", query);
		// execSQL returns nothing, so the caller cannot learn how many rows were removed;
		// String.valueOf turns a null id into the text "null".
		db.execSQL(query, new Object[]{String.valueOf(districtId), String.valueOf(talukaId)});
	}

	public ContentValues toContentValues(TalukaCompany profile) {

		ContentValues values = new ContentValues();

		// Id is not written; every other field read in cursorToCompany is stored.
		values.put("TalukaNameE", profile.talukaNameE);
		values.put("TalukaNameM", profile.talukaNameM);
		values.put("Cin", profile.cin);
		values.put("CompanyName", profile.companyName);
		values.put("DateOfRegistration", profile.dateOfRegistration);
		values.put("Address", profile.address);
		values.put("ContactPersonName", profile.contactPersonName);
		values.put("ContactNo", profile.contactNo);
		values.put("Email", profile.email);
		values.put("DistrictId", profile.districtId);
		values.put("TalukaId", profile.talukaId);

		return values;
	}

}
