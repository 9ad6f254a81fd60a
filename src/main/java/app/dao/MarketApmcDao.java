/*
 * Caches the market entries of an APMC in Market_APMCProfileDetail, keyed by APMC code. insertAll
 * stamps every MarketDetail with the given code and writes it through toValues in one transaction.
 * getByApmcCode reads the rows for that code back through fromCursor.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.MarketDetail;

import java.util.ArrayList;

/**
 * Data access for Market_APMCProfileDetail, using the shared database held statically by JALRELIAApp
 * rather than opening its own.
 */
public class MarketApmcDao {

	SQLiteDatabase db;
	
	/**
	 * Public and non-final, these two names are used by both fromCursor and toValues, so
	 * reassigning either changes the column that is both read and written. getColumnIndexOrThrow
	 * throws if the query result lacks the named column.
	 */
	public static String marketNameEColumn = "MainMarketNameE";
	public static String marketNameMColumn = "MainMarketNameM";
	
	public MarketApmcDao(Context context) {
		JALRELIAApp app = ((JALRELIAApp)context.getApplicationContext());
		db = JALRELIAApp.database;
	}
	
	public MarketDetail fromCursor(Cursor cursor){		
		MarketDetail record = new MarketDetail();
		// Id comes from the table, because toValues never writes it.
		record.marketId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
		record.apmcCode = cursor.getString(cursor.getColumnIndexOrThrow("APMCCode"));
		record.marketNameEn = cursor.getString(cursor.getColumnIndexOrThrow("MarketNameE"));
		record.marketNameMr = cursor.getString(cursor.getColumnIndexOrThrow("MarketNameM"));
		record.marketDate = cursor.getString(cursor.getColumnIndexOrThrow("MarketDate"));
		record.area = cursor.getString(cursor.getColumnIndexOrThrow("Area"));
		record.mainMarketNameEn = cursor.getString(cursor.getColumnIndexOrThrow(marketNameEColumn));
		record.mainMarketNameMr = cursor.getString(cursor.getColumnIndexOrThrow(marketNameMColumn));		
				
		return record;
	}
	
	public void insertAll(ArrayList<MarketDetail> marketList, String apmcCode) {
		ContentValues values;
		db.beginTransaction();
		
		for(MarketDetail record : marketList) {
			// Overwrites apmcCode on the caller's objects, so the list itself carries the code
			// after the call.
			record.apmcCode = apmcCode;			
			values = toValues(record);
			db.insert("Market_APMCProfileDetail" , null, values);
		}
		
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	
	public ArrayList<MarketDetail> getByApmcCode(String code) {
		Cursor cursor;
		String query = "Select * from Market_APMCProfileDetail where APMCCode=?";
		cursor = db.rawQuery(query, new String[] { String.valueOf(code) });
		// Null, not an empty list, when the APMC code has no rows. A null code is bound as the
		// text "null".
		ArrayList<MarketDetail> marketList = null;
		if(cursor != null && cursor.moveToFirst()) {
			marketList = new ArrayList<MarketDetail>();
			do {
				marketList.add((fromCursor(cursor)));
			} while(cursor.moveToNext());
		}
		if(cursor != null) {
			cursor.close();
		}
		return marketList;
	}
	
	public ContentValues toValues(MarketDetail record) {
		ContentValues values = new ContentValues();
		values.put("APMCCode", record.apmcCode);		
		values.put("MarketNameE", record.marketNameEn);
		values.put("MarketNameM", record.marketNameMr);
		values.put("MarketDate", record.marketDate);
		values.put("Area", record.area);
		values.put(marketNameEColumn, record.mainMarketNameEn);
		values.put(marketNameMColumn, record.mainMarketNameMr);
		
		return values;
	}
}
