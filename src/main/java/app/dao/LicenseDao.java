/*
 * Stores license counts per APMC code in License_APMCProfileDetail, with English and
 * other-language license names. insertAll stamps the given code onto each license and inserts the
 * batch in one transaction. getByApmcCode reads all rows for a code, or null when none exist. This
 * table spells its code column APMCCode, which is the spelling used in the query, the cursor
 * mapping and the values.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.License;

import java.util.ArrayList;

public class LicenseDao {

	SQLiteDatabase db;

	public LicenseDao(Context ctx) {

		JALRELIAApp app = (JALRELIAApp) ctx.getApplicationContext();
		db = JALRELIAApp.database;
	}

	public License cursorToLicense(Cursor cursor) {
		License profile = new License();

		profile.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
		profile.apmcCode = cursor.getString(cursor.getColumnIndexOrThrow("APMCCode"));
		profile.licenseNameE = cursor.getString(cursor.getColumnIndexOrThrow("LicenseNameE"));
		profile.licenseNameM = cursor.getString(cursor.getColumnIndexOrThrow("LicenseNameM"));
		// The count is kept as a string and not parsed here.
		profile.noOfLicense = cursor.getString(cursor.getColumnIndexOrThrow("NoOfLicense"));

		return profile;
	}

	public void insertAll(ArrayList<License> list, String apmcCode) {

		ContentValues values;
		db.beginTransaction();

		for (License profile : list) {

			// Replaces the caller's apmcCode on each object, so the whole batch shares the
			// argument's code.
			profile.apmcCode = apmcCode;
			values = toContentValues(profile);
			db.insert("License_APMCProfileDetail", null, values);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<License> getByApmcCode(String apmcCode) {

		// a null code is matched as the text "null"
		Cursor cursor = db.rawQuery("Select * from License_APMCProfileDetail where APMCCode=?", new String[]{String.valueOf(apmcCode)});

		// Null, not an empty list, when the code has no rows.
		ArrayList<License> profileList = null;

		if (cursor != null && cursor.moveToFirst()) {

			profileList = new ArrayList<>();
			do {
				profileList.add(cursorToLicense(cursor));
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		return profileList;
	}

	public ContentValues toContentValues(License profile) {

		ContentValues values = new ContentValues();

		// Id is omitted; the four written columns match those read in cursorToLicense.
		values.put("APMCCode", profile.apmcCode);
		values.put("LicenseNameE", profile.licenseNameE);
		values.put("LicenseNameM", profile.licenseNameM);
		values.put("NoOfLicense", profile.noOfLicense);

		return values;
	}

}
