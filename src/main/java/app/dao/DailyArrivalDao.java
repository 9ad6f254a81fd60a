/*
 * Moves daily commodity arrival rows between the GetDailyArrivalForAPMCUser table and DailyArrival
 * objects. toValues and fromCursor are the two halves of one column mapping. saveAll feeds each
 * model through toValues inside a single transaction, and the three query methods bind their
 * arguments into SQL and pass each cursor row through fromCursor. Queries return a list, or null
 * when nothing matches, and the delete methods clear either all rows or those of one data entry.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.DailyArrival;
import app.util.AppUtils;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

/**
 * Data access for the GetDailyArrivalForAPMCUser table. Every instance uses the shared
 * JALRELIAApp.database handle, so all of these DAOs write through the same connection.
 */
public class DailyArrivalDao {
	/**
	 * Copied from the static JALRELIAApp.database at construction, so that field must be set
	 * before this DAO is created, and a later change to it is not seen here.
	 */
	SQLiteDatabase db;
	Context context;

	public DailyArrivalDao(Context context) {
		this.context = context;
		JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
		db = JALRELIAApp.database;
	}

	/**
	 * Reads the row at the cursor's current position, which the caller must set.
	 * getColumnIndexOrThrow throws IllegalArgumentException for a missing column instead of
	 * reading a wrong index, so the query must return every column named here, as Select * does.
	 */
	public DailyArrival fromCursor(Cursor cs) {
		DailyArrival a = new DailyArrival();
		a.id = cs.getInt(cs.getColumnIndexOrThrow("Id"));
		a.dataEntryId = cs.getInt(cs.getColumnIndexOrThrow("DataEntryId"));
		a.apmcCode = cs.getString(cs.getColumnIndexOrThrow("ApmcCode"));
		a.dataEntryDate = cs.getString(cs.getColumnIndexOrThrow("DataEntryDate"));
		a.arrivalDate = cs.getString(cs.getColumnIndexOrThrow("ArrivalDate"));
		a.commodityCode = cs.getString(cs.getColumnIndexOrThrow("CommodityCode"));
		a.commodityNameE = cs.getString(cs.getColumnIndexOrThrow("CommodityNameE"));
		a.commodityNameM = cs.getString(cs.getColumnIndexOrThrow("CommodityNameM"));
		a.commodityGradeCode = cs.getString(cs.getColumnIndexOrThrow("CommodityGradeCode"));
		a.commodityGradeNameE = cs.getString(cs.getColumnIndexOrThrow("CommodityGradeNameE"));
		a.commodityGradeNameM = cs.getString(cs.getColumnIndexOrThrow("CommodityGradeNameM"));
		a.unitCode = cs.getString(cs.getColumnIndexOrThrow("UnitCode"));
		a.unitNameE = cs.getString(cs.getColumnIndexOrThrow("UnitNameE"));
		a.unitNameM = cs.getString(cs.getColumnIndexOrThrow("UnitNameM"));
		a.totalArrivals = cs.getInt(cs.getColumnIndexOrThrow("TotalArrivals"));
		a.minRate = cs.getInt(cs.getColumnIndexOrThrow("MinRate"));
		a.minInward = cs.getInt(cs.getColumnIndexOrThrow("MinInward"));
		a.maxRate = cs.getInt(cs.getColumnIndexOrThrow("MaxRate"));
		a.maxInward = cs.getInt(cs.getColumnIndexOrThrow("MaxInward"));
		a.averageRate = cs.getInt(cs.getColumnIndexOrThrow("AverageRate"));
		a.averageInward = cs.getInt(cs.getColumnIndexOrThrow("AverageInward"));
		a.faqMinRate = cs.getInt(cs.getColumnIndexOrThrow("FaqMinRate"));
		a.faqMinInward = cs.getInt(cs.getColumnIndexOrThrow("FaqMinInward"));
		a.faqMaxRate = cs.getInt(cs.getColumnIndexOrThrow("FaqMaxRate"));
		a.faqMaxInward = cs.getInt(cs.getColumnIndexOrThrow("FaqMaxInward"));
		a.faqAverageRate = cs.getInt(cs.getColumnIndexOrThrow("FaqAverageRate"));
		a.faqAverageInward = cs.getInt(cs.getColumnIndexOrThrow("FaqAverageInward"));
		a.nonFaqMinRate = cs.getInt(cs.getColumnIndexOrThrow("NonFaqMinRate"));
		a.nonFaqMinInward = cs.getInt(cs.getColumnIndexOrThrow("NonFaqMinInward"));
		a.nonFaqMaxRate = cs.getInt(cs.getColumnIndexOrThrow("NonFaqMaxRate"));
		a.nonFaqMaxInward = cs.getInt(cs.getColumnIndexOrThrow("NonFaqMaxInward"));
		a.nonFaqAverageRate = cs.getInt(cs.getColumnIndexOrThrow("NonFaqAverageRate"));
		a.nonFaqAverageInward = cs.getInt(cs.getColumnIndexOrThrow("NonFaqAverageInward"));
		a.transactionFlag = cs.getString(cs.getColumnIndexOrThrow("TransactionFlag"));
		// ShowInRed comes back as an integer because toValues stores the boolean as 1 or 0; any
		// value above zero reads as true.
		a.showInRed = (cs.getInt(cs.getColumnIndexOrThrow("ShowInRed")) > 0);
		return a;
	}

	/**
	 * Inserts every arrival as a new row in one transaction, so the batch commits together. No
	 * existing row is checked or replaced, so saving the same list twice stores each arrival
	 * twice.
	 */
	public void saveAll(ArrayList<DailyArrival> arrivals) {
		db.beginTransaction();
		for (DailyArrival l : arrivals) {
			ContentValues values = toValues(l);
			// insert returns -1 for a rejected row instead of throwing, and the loop carries on,
			// so the other rows still commit.
			db.insert("GetDailyArrivalForAPMCUser", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<DailyArrival> queryByCommodityAndDate(String startDate,
			String endDate, String commodityCode) {
		ArrayList<DailyArrival> arrivals = null;
		// strftime rewrites each bound date as 'YYYY-MM-DD HH:MM:SS' text, and BETWEEN then
		// compares text, so ArrivalDate must be stored in exactly that form. A bare 'YYYY-MM-DD'
		// end date becomes 'YYYY-MM-DD 00:00:00', so later arrivals on that day fall outside the
		// range. An argument that strftime cannot parse gives NULL, and the query returns no rows.
		String SQL = "Select * from GetDailyArrivalForAPMCUser where "
				+ "CommodityCode=? AND "
				+ "ArrivalDate BETWEEN strftime('%Y-%m-%d %H:%M:%S', ?)"
				+ " AND strftime('%Y-%m-%d %H:%M:%S', ?)";
		// Bind order follows the placeholders: commodity code, then start, then end.
		// String.valueOf turns a null argument into the text "null", not SQL NULL.
		Cursor cs = db.rawQuery(SQL, new String[] { String.valueOf(commodityCode),
				String.valueOf(startDate), String.valueOf(endDate) });
		// moveToFirst is false for an empty result, so the list stays null and callers must test
		// for null, not for an empty list.
		if (cs != null && cs.moveToFirst()) {
			arrivals = new ArrayList<DailyArrival>();
			do {
				arrivals.add(fromCursor(cs));
			} while (cs.moveToNext());
		}
		if (cs != null)
			cs.close();
		return arrivals;
	}
	
	/**
	 * Same inclusive range query as queryByCommodityAndDate, but without the commodity filter, so
	 * arrivals of every commodity come back.
	 */
	public ArrayList<DailyArrival> queryByDateRange(String startDate,
			String endDate) {
		ArrayList<DailyArrival> arrivals = null;
		String SQL = "Select * from GetDailyArrivalForAPMCUser where "
				+ "ArrivalDate BETWEEN strftime('%Y-%m-%d %H:%M:%S', ?)"
				+ " AND strftime('%Y-%m-%d %H:%M:%S', ?)";
		Cursor cs = db.rawQuery(SQL, new String[] { String.valueOf(startDate),
				String.valueOf(endDate) });
		if (cs != null && cs.moveToFirst()) {
			arrivals = new ArrayList<DailyArrival>();
			do {
				arrivals.add(fromCursor(cs));
			} while (cs.moveToNext());
		}
		if (cs != null)
			cs.close();
		return arrivals;
	}

	public ArrayList<DailyArrival> queryByDate(String date) {
		ArrayList<DailyArrival> arrivals = null;
		// The dd/MM/yyyy input is converted to the yyyy-MM-dd HH:mm:ss form, and the query uses
		// plain equality. A row matches only when its stored ArrivalDate text equals the converted
		// string exactly, time part included.
		String NEW_DATE = AppUtils.convertDate("dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss", date);
		String SQL = "Select * from GetDailyArrivalForAPMCUser where "
				+ "ArrivalDate=?";
		Cursor cs = db.rawQuery(SQL, new String[] { String.valueOf(NEW_DATE) });
		if (cs != null && cs.moveToFirst()) {
			arrivals = new ArrayList<DailyArrival>();
			do {
				arrivals.add(fromCursor(cs));
			} while (cs.moveToNext());
		}
		if (cs != null)
			cs.close();
		return arrivals;
	}

	public int deleteAll() {
		return db.delete("GetDailyArrivalForAPMCUser", null, null);
	}

	public void deleteByDataEntryId(int id) {
		// The int is joined straight into the where clause, so every row with that DataEntryId is
		// removed.
		String SQL = "DataEntryId=" + id;
		db.delete("GetDailyArrivalForAPMCUser", SQL, null);
	}

	/**
	 * Puts every column except Id, so inserts never write the model's id and leave Id to the
	 * table.
	 */
	public ContentValues toValues(DailyArrival a) {
		ContentValues values = new ContentValues();
		values.put("DataEntryId", a.dataEntryId);
		values.put("ApmcCode", a.apmcCode);
		values.put("DataEntryDate", a.dataEntryDate);
		values.put("ArrivalDate", a.arrivalDate);
		values.put("CommodityCode", a.commodityCode);
		values.put("CommodityNameE", a.commodityNameE);
		values.put("CommodityNameM", a.commodityNameM);
		values.put("CommodityGradeCode", a.commodityGradeCode);
		values.put("CommodityGradeNameE", a.commodityGradeNameE);
		values.put("CommodityGradeNameM", a.commodityGradeNameM);
		values.put("UnitCode", a.unitCode);
		values.put("UnitNameE", a.unitNameE);
		values.put("UnitNameM", a.unitNameM);
		values.put("TotalArrivals", a.totalArrivals);
		values.put("MinRate", a.minRate);
		values.put("MinInward", a.minInward);
		values.put("MaxRate", a.maxRate);
		values.put("MaxInward", a.maxInward);
		values.put("AverageRate", a.averageRate);
		values.put("AverageInward", a.averageInward);
		values.put("FaqMinRate", a.faqMinRate);
		values.put("FaqMinInward", a.faqMinInward);
		values.put("FaqMaxRate", a.faqMaxRate);
		values.put("FaqMaxInward", a.faqMaxInward);
		values.put("FaqAverageRate", a.faqAverageRate);
		values.put("FaqAverageInward", a.faqAverageInward);
		values.put("NonFaqMinRate", a.nonFaqMinRate);
		values.put("NonFaqMinInward", a.nonFaqMinInward);
		values.put("NonFaqMaxRate", a.nonFaqMaxRate);
		values.put("NonFaqMaxInward", a.nonFaqMaxInward);
		values.put("NonFaqAverageRate", a.nonFaqAverageRate);
		values.put("NonFaqAverageInward", a.nonFaqAverageInward);
		values.put("TransactionFlag", a.transactionFlag);
		values.put("ShowInRed", a.showInRed);
		return values;
	}
}
