/*
 * Caches minimum support prices per commodity and grade in M_CommodityPriceForAPMCUser. insertAll
 * stores CommodityDetail records through toValues in one transaction, and getAll returns every
 * cached row. getByCommodityAndGrade picks the price for one grade, falling back to a
 * whole-commodity row. deleteAll empties the table before a reload.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.CommodityDetail;

import java.util.ArrayList;

/**
 * Data access for M_CommodityPriceForAPMCUser, using the database held by JALRELIAApp.
 */
public class CommodityPriceDao {

	SQLiteDatabase db;

	public CommodityPriceDao(Context context) {
		JALRELIAApp app = ((JALRELIAApp) context.getApplicationContext());
		db = JALRELIAApp.database;
	}

	public CommodityDetail fromCursor(Cursor cursor) {
		CommodityDetail record = new CommodityDetail();
		record.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
		record.commodityCode = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityCode"));
		record.commodityNameEn = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityNameE"));
		record.commodityNameMr = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityNameM"));
		record.commodityGradeCode = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityGradeCode"));
		record.commodityGradeNameEn = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityGradeNameE"));
		record.commodityGradeNameMr = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityGradeNameM"));
		record.msp = cursor.getString(cursor.getColumnIndexOrThrow("MSP"));

		return record;
	}

	public void insertAll(ArrayList<CommodityDetail> priceList) {
		ContentValues values;
		db.beginTransaction();
		for (CommodityDetail record : priceList) {
			values = toValues(record);
			db.insert("M_CommodityPriceForAPMCUser", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<CommodityDetail> getAll() {
		Cursor cursor;

		cursor = db.rawQuery("Select * from M_CommodityPriceForAPMCUser", null);
		// Null, not empty, when the table has no rows.
		ArrayList<CommodityDetail> commodityList = null;
		if (cursor != null && cursor.moveToFirst()) {
			commodityList = new ArrayList<CommodityDetail>();
			do {
				commodityList.add((fromCursor(cursor)));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return commodityList;
	}

	/**
	 * Accepts either the exact grade or a row whose grade code is empty, which covers the whole
	 * commodity. Because of limit 1 at most one row comes back. When both kinds of row exist, the
	 * exact grade's row comes first.
	 */
	public CommodityDetail getByCommodityAndGrade(String commodityCode,
			String gradeCode) {
		Cursor cursor;
		// Ordering on the boolean CommodityGradeCode='' sorts 0 before 1. For commodity C with
		// rows graded "G1" and "", asking for G1 gives the "G1" row key 0 and the blank row key 1,
		// so the "G1" row is the one kept by limit 1. Asking for G2 leaves only the blank row. A
		// NULL grade code satisfies neither condition, so such a row is never returned.
		String query = "Select * from M_CommodityPriceForAPMCUser where CommodityCode=?"
				+ " and (CommodityGradeCode=?"
				+ " or CommodityGradeCode='') order by CommodityGradeCode='' limit 1";

		// A null gradeCode is bound as the text "null", so the exact branch can match only a grade
		// stored as that text.
		cursor = db.rawQuery(query, new String[] { String.valueOf(commodityCode),
				String.valueOf(gradeCode) });
		// Null when neither an exact row nor a blank-grade row exists. The loop runs at most once
		// because of limit 1.
		CommodityDetail commodity = null;
		if (cursor != null && cursor.moveToFirst()) {
			do {
				commodity = fromCursor(cursor);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return commodity;
	}

	public int deleteAll() {
		return db.delete("M_CommodityPriceForAPMCUser", null, null);
	}

	public ContentValues toValues(CommodityDetail record) {
		ContentValues values = new ContentValues();
		values.put("CommodityCode", record.commodityCode);
		values.put("CommodityNameE", record.commodityNameEn);
		values.put("CommodityNameM", record.commodityNameMr);
		// An empty commodityGradeCode stored here is what makes the row a fallback for every grade
		// of its commodity.
		values.put("CommodityGradeCode", record.commodityGradeCode);
		values.put("CommodityGradeNameE", record.commodityGradeNameEn);
		values.put("CommodityGradeNameM", record.commodityGradeNameMr);
		values.put("MSP", record.msp);
		return values;
	}
}
