package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.ApmcSummary;
import app.util.AppConstants;

import java.util.ArrayList;

/**
 * APMC entries for arrival prices, stored in M_APMCMitaNexInfo with two name columns,
 * ApmcNameE and ApmcNameM.
 */
public class ApmcMitaNexDao {

	SQLiteDatabase db;

	public ApmcMitaNexDao(Context ctx) {

		JALRELIAApp app = (JALRELIAApp) ctx.getApplicationContext();
		db = JALRELIAApp.database;
	}

	public ApmcSummary cursorToMitaNex(Cursor cursor) {
		ApmcSummary mitaNex = new ApmcSummary();

		mitaNex.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
		mitaNex.apmcCode = cursor.getString(cursor.getColumnIndexOrThrow("ApmcCode"));
		mitaNex.apmcNameE = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameE"));
		mitaNex.apmcNameM = cursor.getString(cursor.getColumnIndexOrThrow("ApmcNameM"));

		return mitaNex;
	}

	/**
	 * This method only adds rows. Existing rows stay until deleteAll removes them.
	 */
	public void insertAll(ArrayList<ApmcSummary> list) {

		ContentValues values;
		db.beginTransaction();

		for (ApmcSummary mitaNex : list) {

			values = toContentValues(mitaNex);
			db.insert("M_APMCMitaNexInfo", null, values);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Sort order follows JALRELIAApp.languageId at the time of the call. LANGUAGE_ENGLISH sorts by
	 * ApmcNameE, any other value by ApmcNameM. A list that is already loaded is not re-sorted when
	 * the language changes. Returns null when the table is empty.
	 */
	public ArrayList<ApmcSummary> getAll() {
		String query;
		if (JALRELIAApp.languageId == AppConstants.LANGUAGE_ENGLISH) {
			query = "Select * from M_APMCMitaNexInfo order by ApmcNameE ASC";
		} else {
			query = "Select * from M_APMCMitaNexInfo order by ApmcNameM ASC";
		}
		Cursor cursor = db.rawQuery(query, null);

		ArrayList<ApmcSummary> priceList = null;

		if (cursor != null && cursor.moveToFirst()) {

			priceList = new ArrayList<>();
			do {
				priceList.add(cursorToMitaNex(cursor));
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		return priceList;
	}

	public int deleteAll() {

		return db.delete("M_APMCMitaNexInfo", null, null);
	}

	public ContentValues toContentValues(ApmcSummary mitaNex) {

		ContentValues values = new ContentValues();

		values.put("ApmcCode", mitaNex.apmcCode);
		values.put("ApmcNameE", mitaNex.apmcNameE);
		values.put("ApmcNameM", mitaNex.apmcNameM);

		return values;
	}

}
