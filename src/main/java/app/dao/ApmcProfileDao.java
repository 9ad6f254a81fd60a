package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.ApmcDetail;
import app.util.Logger;

import java.util.ArrayList;

/**
 * Reads and writes APMC rows in M_APMCOfAPMCProfile, grouped by DistrictId, through the shared
 * JALRELIAApp.database handle.
 */
public class ApmcProfileDao {

	SQLiteDatabase db;

	/**
	 * Constructor
	 * 
	 * @param context
	 */
	public ApmcProfileDao(Context context) {
		JALRELIAApp application = (JALRELIAApp) context.getApplicationContext();
		db = JALRELIAApp.database;
	}

	/**
	 * To get APMCProfile from corresponding cursor
	 * 
	 * @param c
	 * @return
	 */
	public ApmcDetail fromCursor(Cursor c) {
		ApmcDetail apmcDetail = new ApmcDetail();
		apmcDetail.id = c.getInt(c.getColumnIndexOrThrow("Id"));
		apmcDetail.districtId = c.getString(c
				.getColumnIndexOrThrow("DistrictId"));
		apmcDetail.apmcCode = c.getString(c.getColumnIndexOrThrow("ApmcCode"));
		apmcDetail.apmcNameE = c.getString(c
				.getColumnIndexOrThrow("ApmcNameE"));
		apmcDetail.apmcNameM = c.getString(c
				.getColumnIndexOrThrow("ApmcNameM"));

		return apmcDetail;
	}

	/**
	 * To insert APMCProfileList in database
	 * 
	 * @param apmcNameList
	 * @param districtId
	 */
	public void insertForDistrict(ArrayList<ApmcDetail> apmcNameList,
			String districtId) {
		// A null or empty list does nothing and opens no transaction.
		if (apmcNameList != null && apmcNameList.size() > 0) {
			// All inserts commit together. setTransactionSuccessful must run before
			// endTransaction, or the whole batch rolls back.
			db.beginTransaction();
			for (ApmcDetail apmcProfile : apmcNameList) {
				// Every item is stamped with the given districtId, which overwrites its own value,
				// so the whole list is stored under one district.
				apmcProfile.districtId = districtId;
				ContentValues cv = toContentValues(apmcProfile);
				db.insert("M_APMCOfAPMCProfile", null, cv);
			}
			db.setTransactionSuccessful();
			db.endTransaction();
		}
	}

	/**
	 * To get APMCProfile For Corresponding DistrictId
	 * 
	 * @param districtId
	 * @return
	 */
	public ArrayList<ApmcDetail> findByDistrict(String districtId) {
		// Returns null, not an empty list, when no row matches. Rows come back sorted by English
		// name.
		ArrayList<ApmcDetail> apmcProfileList = null;
		String tempQuery = "Select * from M_APMCOfAPMCProfile where DistrictId=? order by ApmcNameE ASC";
		Cursor c = db.rawQuery(tempQuery,
				new String[] { String.valueOf(districtId) });
		if (c != null && c.moveToFirst()) {
			apmcProfileList = new ArrayList<ApmcDetail>();
			do {
				apmcProfileList.add(fromCursor(c));
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}
		return apmcProfileList;
	}

	/**
	 * To delete APMCProfile for Corresponding districtId
	 * 
	 * @param districtId
	 */
	public void deleteByDistrict(String districtId) {
		String tempQuery = "delete from M_APMCOfAPMCProfile where DistrictId=?";
		Logger.log("query", tempQuery);
		db.execSQL(tempQuery, new Object[] { String.valueOf(districtId) });
	}

	/**
	 * To add ApmcDetail in Database
	 * 
	 * @param apmcDetail
	 * @return contentValues
	 */
	public ContentValues toContentValues(ApmcDetail apmcDetail) {
		ContentValues cv = new ContentValues();
		// Id is not put, so the table assigns it on insert.
		cv.put("DistrictId", apmcDetail.districtId);
		cv.put("ApmcCode", apmcDetail.apmcCode);
		cv.put("ApmcNameE", apmcDetail.apmcNameE);
		cv.put("ApmcNameM", apmcDetail.apmcNameM);
		return cv;
	}

}
