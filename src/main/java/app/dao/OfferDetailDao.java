/*
 * Caches offer-detail rows in GetOfferDetails, keyed by the date range and buyer/seller type they
 * were fetched for. insertAll passes the two dates through AppUtils.convertDate with the patterns
 * dd/MM/yyyy and yyyy-MM-dd, stamps them and the type onto each record, and writes the record with
 * toValues. getByDateRangeAndBuyerSeller applies the same call to its own arguments and matches on
 * all three columns. A lookup therefore finds stored rows only when it is given the same date
 * strings and type that were used at insert time.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.data.CommodityDetailData;

import app.util.AppUtils;

import java.util.ArrayList;

public class OfferDetailDao {

	SQLiteDatabase db;

	public OfferDetailDao(Context context) {
		JALRELIAApp app = ((JALRELIAApp) context.getApplicationContext());
		db = JALRELIAApp.database;
	}

	public CommodityDetailData fromCursor(Cursor cursor) {
		CommodityDetailData record = new CommodityDetailData();

		record.rowNumber = cursor.getInt(cursor
				.getColumnIndexOrThrow("RowNumber"));
		record.commodityNameE = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityNameE"));
		record.commodityNameM = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityNameM"));
		record.commodityGradeNameE = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityGradeNameE"));
		record.commodityGradeNameM = cursor.getString(cursor
				.getColumnIndexOrThrow("CommodityGradeNameM"));
		// Quantity and Rate are read as text and parsed with Float.valueOf, so a NULL column
		// throws NullPointerException and non-numeric text throws NumberFormatException.
		record.quantity = Float.valueOf(cursor.getString(cursor
				.getColumnIndexOrThrow("Quantity")));
		record.rate = Float.valueOf(cursor.getString(cursor
				.getColumnIndexOrThrow("Rate")));
		record.uom = cursor.getString(cursor.getColumnIndexOrThrow("UOM"));
		record.name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
		record.type = cursor.getString(cursor.getColumnIndexOrThrow("Type"));
		record.mobileNo = cursor.getString(cursor
				.getColumnIndexOrThrow("MobileNo"));
		record.buyerSeller = cursor.getString(cursor
				.getColumnIndexOrThrow("BuyerSeller"));
		record.offerValidTill = cursor.getString(cursor
				.getColumnIndexOrThrow("OfferValidTill"));
		record.fromDate=cursor.getString(cursor
				.getColumnIndexOrThrow("fromDate"));
		record.toDate=cursor.getString(cursor
				.getColumnIndexOrThrow("toDate"));

		return record;
	}

	public void insertAll(ArrayList<CommodityDetailData> offerList,
			String type, String fromDate, String toDate) {
		ContentValues values;
		db.beginTransaction();

		// Converted once before the loop, so every record in the list gets the same two stored
		// dates.
		String fromDatef = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd",
				fromDate);
		String toDatef = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd",
				toDate);
		for (CommodityDetailData record : offerList) {
			// The caller's records are modified in place: buyerSeller, fromDate and toDate are
			// overwritten before each insert.
			record.buyerSeller = type;
			record.fromDate = fromDatef;
			record.toDate = toDatef;
			values = toValues(record, type);
			db.insert("GetOfferDetails", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<CommodityDetailData> getByDateRangeAndBuyerSeller(
			String fromDateStr, String toDateStr, String buyerSeller) {
		Cursor cursor;
		String fromDate = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd",
				fromDateStr);
		String toDate = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd",
				toDateStr);
		// All three values are bound as arguments. The dates go through the same convertDate call
		// as in insertAll, so equal input strings produce equal stored and queried text.
		String query = "Select * from GetOfferDetails where fromDate=?"
				+ " AND toDate=?"
				+ " AND BuyerSeller=?";
		cursor = db.rawQuery(query, new String[] { String.valueOf(fromDate),
				String.valueOf(toDate), String.valueOf(buyerSeller) });
		// Null, not an empty list, when no rows were cached for this range and type.
		ArrayList<CommodityDetailData> offerList = null;
		if (cursor != null && cursor.moveToFirst()) {
			offerList = new ArrayList<CommodityDetailData>();
			do {
				offerList.add((fromCursor(cursor)));
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return offerList;
	}

	public int deleteAll() {
		return db.delete("GetOfferDetails", null, null);
	}

	public ContentValues toValues(CommodityDetailData record, String type) {
		ContentValues values = new ContentValues();
		values.put("RowNumber", record.rowNumber);
		values.put("CommodityNameE", record.commodityNameE);
		values.put("CommodityNameM", record.commodityNameM);
		values.put("CommodityGradeNameE", record.commodityGradeNameE);
		values.put("CommodityGradeNameM", record.commodityGradeNameM);
		// Quantity and Rate are stored as floats, and fromCursor reads them back as strings before
		// parsing them.
		values.put("Quantity", record.quantity);
		values.put("Rate", record.rate);
		values.put("UOM", record.uom);
		values.put("Name", record.name);
		values.put("Type", record.type);
		values.put("MobileNo", record.mobileNo);
		values.put("BuyerSeller", record.buyerSeller);
		values.put("OfferValidTill", record.offerValidTill);
		values.put("fromDate", record.fromDate);
		values.put("toDate", record.toDate);

		return values;
	}
}
