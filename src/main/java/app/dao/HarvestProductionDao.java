/*
 * Stores monthly harvest production figures in HarvestProductionListBS and reads back one month
 * for one commodity grade. Each row holds a month, export, local and total production, and fifteen
 * Date columns, all as text. saveAll stamps every row with the grade name and user code it is
 * given, and queryByMonthAndGrade finds rows by month and grade name.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.MonthlyProduction;

import com.jalrelia.JALRELIAApp;

import java.util.List;

public class HarvestProductionDao {
	SQLiteDatabase db;

	public HarvestProductionDao(Context context) {
		JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
		db = JALRELIAApp.database;
	}

	public MonthlyProduction fromCursor(Cursor cs) {
		MonthlyProduction m = new MonthlyProduction();
		m.id = cs.getInt(cs.getColumnIndexOrThrow("Id"));
		m.month = cs.getString(cs.getColumnIndexOrThrow("Month"));
		m.userCode = cs.getString(cs.getColumnIndexOrThrow("UserCode"));
		m.commodityGradeName = cs.getString(cs
				.getColumnIndexOrThrow("CommodityGradeName"));
		m.export = cs.getString(cs.getColumnIndexOrThrow("Export"));
		m.local = cs.getString(cs.getColumnIndexOrThrow("Local"));
		m.totalProduction = cs.getString(cs
				.getColumnIndexOrThrow("TotalProduction"));
		m.date1 = cs.getString(cs.getColumnIndexOrThrow("Date1"));
		m.date2 = cs.getString(cs.getColumnIndexOrThrow("Date2"));
		m.date3 = cs.getString(cs.getColumnIndexOrThrow("Date3"));
		m.date4 = cs.getString(cs.getColumnIndexOrThrow("Date4"));
		m.date5 = cs.getString(cs.getColumnIndexOrThrow("Date5"));
		m.date6 = cs.getString(cs.getColumnIndexOrThrow("Date6"));
		m.date7 = cs.getString(cs.getColumnIndexOrThrow("Date7"));
		m.date8 = cs.getString(cs.getColumnIndexOrThrow("Date8"));
		m.date9 = cs.getString(cs.getColumnIndexOrThrow("Date9"));
		m.date10 = cs.getString(cs.getColumnIndexOrThrow("Date10"));
		m.date11 = cs.getString(cs.getColumnIndexOrThrow("Date11"));
		m.date12 = cs.getString(cs.getColumnIndexOrThrow("Date12"));
		m.date13 = cs.getString(cs.getColumnIndexOrThrow("Date13"));
		m.date14 = cs.getString(cs.getColumnIndexOrThrow("Date14"));
		m.date15 = cs.getString(cs.getColumnIndexOrThrow("Date15"));
		return m;
	}

	/**
	 * Inserts every production row in one transaction. No existing row is replaced, so saving the
	 * same month and grade twice leaves two matching rows, and the lookup then reads only the
	 * first of them.
	 */
	public void saveAll(List<MonthlyProduction> productions,
			String commodityGradeName, String userCode) {
		db.beginTransaction();
		for (MonthlyProduction p : productions) {
			ContentValues values = toValues(p);
			// put replaces the values that toValues already took from the model, so the arguments
			// win: a model with a different or null grade name is still stored under
			// commodityGradeName.
			values.put("CommodityGradeName", commodityGradeName);
			values.put("UserCode", userCode);
			db.insert("HarvestProductionListBS", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	/**
	 * Returns a blank MonthlyProduction, not null, when no row matches, so callers get an object
	 * with unset fields. When several rows match, only the first one the cursor returns is read.
	 */
	public MonthlyProduction queryByMonthAndGrade(String month,
			String commodityGradeName) {
		MonthlyProduction mp = new MonthlyProduction();
		String SQL = "Select * from HarvestProductionListBS where "
				+ "Month=?" + " and "
				+ "CommodityGradeName=?";
		// The user code is not part of the filter, so rows saved for different users with the same
		// month and grade can all match.
		Cursor cs = db.rawQuery(SQL, new String[] { String.valueOf(month),
				String.valueOf(commodityGradeName) });
		if (cs != null && cs.moveToFirst()) {
			mp = fromCursor(cs);
		}
		if (cs != null) {
			cs.close();
		}
		return mp;
	}

	public int deleteAll() {
		return db.delete("HarvestProductionListBS", null, null);
	}

	public ContentValues toValues(MonthlyProduction m) {
		ContentValues values = new ContentValues();
		values.put("Month", m.month);
		values.put("UserCode", m.userCode);
		values.put("CommodityGradeName", m.commodityGradeName);
		values.put("Export", m.export);
		values.put("Local", m.local);
		values.put("TotalProduction", m.totalProduction);
		values.put("Date1", m.date1);
		values.put("Date2", m.date2);
		values.put("Date3", m.date3);
		values.put("Date4", m.date4);
		values.put("Date5", m.date5);
		values.put("Date6", m.date6);
		values.put("Date7", m.date7);
		values.put("Date8", m.date8);
		values.put("Date9", m.date9);
		values.put("Date10", m.date10);
		values.put("Date11", m.date11);
		values.put("Date12", m.date12);
		values.put("Date13", m.date13);
		values.put("Date14", m.date14);
		values.put("Date15", m.date15);
		return values;
	}

}
