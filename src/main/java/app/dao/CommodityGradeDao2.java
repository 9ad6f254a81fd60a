/*
 * Caches commodity grades in the table M_CommodityGradeForAPMCUser and reads them back by
 * commodity code. insertAll stamps each GradeItem with the given code and writes it through
 * toValues in one transaction. getByCommodityCode queries on that same code and rebuilds items
 * with fromCursor, so the code passed at insert time is the key that later lookups need.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.GradeItem;

import java.util.ArrayList;

/**
 * Data access for M_CommodityGradeForAPMCUser, using the database held by JALRELIAApp.
 */
public class CommodityGradeDao2 {

	SQLiteDatabase db;

	public CommodityGradeDao2(Context context) {
		JALRELIAApp app = ((JALRELIAApp) context.getApplicationContext());
		db = JALRELIAApp.database;
	}

	public GradeItem fromCursor(Cursor cursor) {
		GradeItem commodity = new GradeItem();
		// The table's Id column is read into sortOrder. toValues never writes Id, so this value
		// always comes from the table itself.
		commodity.sortOrder = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
		commodity.commodityGradeCode = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityGradeCode"));
		commodity.commodityCode = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityCode"));
		commodity.commodityGradeNameEn = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityGradeNameE"));
		commodity.commodityGradeNameMr = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityGradeNameM"));

		return commodity;
	}

	public void insertAll(ArrayList<GradeItem> gradeList, String commodityCode) {
		ContentValues values;
		db.beginTransaction();

		for (GradeItem record : gradeList) {
			// The caller's list items are modified in place: each one's commodityCode is
			// overwritten with the argument before it is stored.
			record.commodityCode = commodityCode;
			values = toValues(record);
			db.insert("M_CommodityGradeForAPMCUser", null, values);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<GradeItem> getByCommodityCode(String code) {
		Cursor cursor;
		String query = "Select * from M_CommodityGradeForAPMCUser where CommodityCode=?";
		cursor = db.rawQuery(query, new String[] { String.valueOf(code) });
		// Stays null when no row matches, so callers get null rather than an empty list.
		// String.valueOf turns a null code into the text "null", which is then bound as the
		// argument.
		ArrayList<GradeItem> gradeList = null;
		if (cursor != null && cursor.moveToFirst()) {
			gradeList = new ArrayList<GradeItem>();
			do {
				gradeList.add((fromCursor(cursor)));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return gradeList;
	}

	public ContentValues toValues(GradeItem record) {
		ContentValues values = new ContentValues();
		values.put("CommodityGradeCode", record.commodityGradeCode);
		values.put("CommodityCode", record.commodityCode);
		values.put("CommodityGradeNameE", record.commodityGradeNameEn);
		values.put("CommodityGradeNameM", record.commodityGradeNameMr);
		return values;
	}
}
