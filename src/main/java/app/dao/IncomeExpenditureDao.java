/*
 * Stores yearly income and expenditure rows for an APMC code in
 * IncomeExpenditure_APMCProfileDetail and reads them back by that code. insertAll stamps the code
 * onto each object in the list and inserts the batch in one transaction. getByApmcCode returns
 * every matching row, or null when there are none. All figures, including year and surplus or
 * deficit, are kept and returned as strings, with no arithmetic done here.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.IncomeExpenditure;

import java.util.ArrayList;

public class IncomeExpenditureDao {

	SQLiteDatabase db;

	/**
	 * The application of ctx must be an JALRELIAApp or the cast throws. The database handle is read
	 * once, here.
	 */
	public IncomeExpenditureDao(Context ctx) {

		JALRELIAApp app = (JALRELIAApp) ctx.getApplicationContext();
		db = JALRELIAApp.database;
	}

	public IncomeExpenditure cursorToProfile(Cursor cursor) {
		IncomeExpenditure profile = new IncomeExpenditure();

		profile.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
		profile.apmcCode = cursor.getString(cursor.getColumnIndexOrThrow("ApmcCode"));
		profile.year = cursor.getString(cursor.getColumnIndexOrThrow("Year"));
		// Read as strings, so any numeric parsing is left to the caller.
		profile.income = cursor.getString(cursor.getColumnIndexOrThrow("Income"));
		profile.expenditure = cursor.getString(cursor.getColumnIndexOrThrow("Expenditure"));
		profile.surplusDeficit = cursor.getString(cursor.getColumnIndexOrThrow("SurplusDeficit"));

		return profile;
	}

	public void insertAll(ArrayList<IncomeExpenditure> list, String apmcCode) {

		ContentValues values;
		db.beginTransaction();

		for (IncomeExpenditure profile : list) {

			// Overwrites the code on the caller's objects, so every row in the batch is filed
			// under apmcCode.
			profile.apmcCode = apmcCode;

			values = toContentValues(profile);
			// A rejected row makes insert return -1 without throwing, and the transaction is still
			// marked successful.
			db.insert("IncomeExpenditure_APMCProfileDetail", null, values);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<IncomeExpenditure> getByApmcCode(String apmcCode) {

		// a null code is matched as the text "null"
		Cursor cursor = db.rawQuery("Select * from IncomeExpenditure_APMCProfileDetail where ApmcCode=?", new String[]{String.valueOf(apmcCode)});

		// Stays null when no row matches, so callers must check for null rather than for an empty
		// list.
		ArrayList<IncomeExpenditure> profileList = null;

		if (cursor != null && cursor.moveToFirst()) {

			profileList = new ArrayList<>();
			do {
				profileList.add(cursorToProfile(cursor));
			} while (cursor.moveToNext());
		}

		if (cursor != null) {
			cursor.close();
		}

		return profileList;
	}

	public ContentValues toContentValues(IncomeExpenditure profile) {

		ContentValues values = new ContentValues();

		// Id is not put, so the table supplies whatever it stores for that column.
		values.put("ApmcCode", profile.apmcCode);
		values.put("Year", profile.year);
		values.put("Income", profile.income);
		values.put("Expenditure", profile.expenditure);
		values.put("SurplusDeficit", profile.surplusDeficit);

		return values;
	}

}
