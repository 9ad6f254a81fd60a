/*
 * Caches buyer and seller contact rows in CommodityLocationBuyerSellerList and reads them back by
 * state and user type. insertAll writes each FarmerRecord through toValues inside one transaction.
 * getByStateAndType maps a short type code to the stored Type value and rebuilds records with
 * fromCursor. deleteAll clears the table so a fresh list can be inserted.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.FarmerRecord;

import java.util.ArrayList;

/**
 * Data access for CommodityLocationBuyerSellerList, using the database held by JALRELIAApp.
 */
public class CommodityLocationDao {

	SQLiteDatabase db;

	public CommodityLocationDao(Context context) {
		JALRELIAApp app = ((JALRELIAApp) context.getApplicationContext());
		db = JALRELIAApp.database;
	}

	public FarmerRecord fromCursor(Cursor cursor) {
		FarmerRecord location = new FarmerRecord();
		location.rowNumber = cursor.getInt(cursor
				.getColumnIndexOrThrow("RowNumber"));
		location.state = cursor.getString(cursor.getColumnIndexOrThrow("State"));
		location.district = cursor.getString(cursor
				.getColumnIndexOrThrow("District"));
		location.taluka = cursor.getString(cursor
				.getColumnIndexOrThrow("Taluka"));
		location.village = cursor.getString(cursor
				.getColumnIndexOrThrow("Village"));
		location.name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
		location.mobileNo = cursor.getString(cursor
				.getColumnIndexOrThrow("MobileNo"));
		location.type = cursor.getString(cursor.getColumnIndexOrThrow("Type"));

		return location;
	}

	public void insertAll(ArrayList<FarmerRecord> locList) {
		ContentValues values;
		db.beginTransaction();
		for (FarmerRecord rec : locList) {
			values = toValues(rec);
			db.insert("CommodityLocationBuyerSellerList", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<FarmerRecord> getByStateAndType(String stateNameEn,
			String type) {
		Cursor cursor;
		String query;

		// Only "B" and "S" add a Type filter: "B" selects 'B_USER' rows, "S" selects 'S_USER'
		// rows, and any other value, including null, returns every row for the state.
		if ("B".equals(type)) {
			query = "Select * from CommodityLocationBuyerSellerList where State=?"
					+ " and " + "Type" + "='B_USER'";
		} else if ("S".equals(type)) {
			query = "Select * from CommodityLocationBuyerSellerList where State=?"
					+ " and " + "Type" + "='S_USER'";
		} else {
			query = "Select * from CommodityLocationBuyerSellerList where State=?";
		}

		// The state is bound as an argument rather than placed in the SQL text. A null state
		// becomes the text "null" through String.valueOf.
		cursor = db.rawQuery(query, new String[] { String.valueOf(stateNameEn) });
		// Null is returned, not an empty list, when nothing matches.
		ArrayList<FarmerRecord> locList = null;
		if (cursor != null && cursor.moveToFirst()) {
			locList = new ArrayList<FarmerRecord>();
			do {
				locList.add((fromCursor(cursor)));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return locList;
	}

	public int deleteAll() {
		// Returns the number of rows removed; with no where clause every row is deleted.
		return db.delete("CommodityLocationBuyerSellerList", null, null);
	}

	public ContentValues toValues(FarmerRecord record) {
		ContentValues values = new ContentValues();
		values.put("RowNumber", record.rowNumber);
		values.put("State", record.state);
		values.put("District", record.district);
		values.put("Taluka", record.taluka);
		values.put("Village", record.village);
		values.put("Name", record.name);
		values.put("MobileNo", record.mobileNo);
		// Type is trimmed so the stored value compares equal to the exact 'B_USER' and 'S_USER'
		// literals used by getByStateAndType. The record's type must not be null, because trim is
		// called on it.
		values.put("Type", record.type.trim());
		return values;
	}
}
