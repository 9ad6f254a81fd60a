/*
 * Stores and reads district rows in the M_APMCDistrictCommodityWisePriceInfo table, converting
 * between District objects and table rows. insertAll writes a whole list in one transaction.
 * Before each row is inserted, it calls the application's bazaarDao to delete by that district's
 * code. getAll reads every row, sorted by the English or the other name column according to the
 * language set in the application at call time.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.District;
import app.util.AppConstants;

import java.util.ArrayList;

public class ApmcDistrictPriceDao {

	/**
	 * Used only in insertAll, to reach bazaarDao.
	 */
	JALRELIAApp app;
	SQLiteDatabase db;

	public ApmcDistrictPriceDao(Context ctx) {

		app = (JALRELIAApp) ctx.getApplicationContext();
		JALRELIAApp application = (JALRELIAApp) ctx.getApplicationContext();
		// The handle is copied once here, so a later reassignment of JALRELIAApp.database is not
		// seen by this instance.
		db = JALRELIAApp.database;
	}

	public District cursorToDistrictPrice(Cursor cursor) {
		District districtPrice = new District();

		// getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks a column, so
		// the query must return all four.
		districtPrice.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
		districtPrice.districtCode = cursor.getString(cursor.getColumnIndexOrThrow("DistrictId"));
		districtPrice.districtNameE = cursor.getString(cursor.getColumnIndexOrThrow("DistrictNameE"));
		districtPrice.districtNameM = cursor.getString(cursor.getColumnIndexOrThrow("DistrictNameM"));

		return districtPrice;
	}

	public void insertAll(ArrayList<District> list) {

		ContentValues values;
		db.beginTransaction();

		for (District districtPrice : list) {

			app.bazaarDao.deleteByDistrictId(districtPrice.districtCode);

			values = toContentValues(districtPrice);
			// db.insert returns -1 on a rejected row instead of throwing, so one bad row does not
			// stop the loop or the commit.
			db.insert("M_APMCDistrictCommodityWisePriceInfo", null, values);
		}

		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<District> getAll() {
		String query;
		if (JALRELIAApp.languageId == AppConstants.LANGUAGE_ENGLISH)
			query = "Select * from M_APMCDistrictCommodityWisePriceInfo order by DistrictNameE ASC";
		else
			query = "Select * from M_APMCDistrictCommodityWisePriceInfo order by DistrictNameM ASC";
		Cursor cursor = db.rawQuery(query, null);

		// Stays null when no row is found, so callers receive null rather than an empty list.
		ArrayList<District> priceList = null;

		if (cursor != null && cursor.moveToFirst()) {

			priceList = new ArrayList<>();
			do {
				priceList.add(cursorToDistrictPrice(cursor));
			} while (cursor.moveToNext());
		}

		if (cursor != null)
			cursor.close();

		return priceList;
	}

	public int deleteAll() {

		// A null where clause removes every row, and the return value is the number of rows
		// deleted.
		return db.delete("M_APMCDistrictCommodityWisePriceInfo", null, null);
	}

	/**
	 * Id is not written, so the value read back into id is whatever the table stores for that
	 * column.
	 */
	public ContentValues toContentValues(District districtPrice) {

		ContentValues values = new ContentValues();

		values.put("DistrictId", districtPrice.districtCode);
		values.put("DistrictNameE", districtPrice.districtNameE);
		values.put("DistrictNameM", districtPrice.districtNameM);


		return values;
	}

}
