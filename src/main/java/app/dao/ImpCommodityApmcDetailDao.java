/*
 * Saves the imported commodities of one APMC to ImpCommodity_APMCProfileDetail and lists them
 * again by APMC code, using a cursor mapper and a ContentValues builder for the two directions.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.ImportCommodity;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

public class ImpCommodityApmcDetailDao {
	SQLiteDatabase db;

	public ImpCommodityApmcDetailDao(Context context) {
		JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
		db = JALRELIAApp.database;
	}

	public ImportCommodity fromCursor(Cursor cs) {
		ImportCommodity ic = new ImportCommodity();
		ic.id = cs.getInt(cs.getColumnIndexOrThrow("Id"));
		ic.apmcCode = cs.getString(cs.getColumnIndexOrThrow("APMCCode"));
		ic.commodityNameE = cs.getString(cs
				.getColumnIndexOrThrow("CommodityNameE"));
		ic.commodityNameM = cs.getString(cs
				.getColumnIndexOrThrow("CommodityNameM"));
		return ic;
	}

	/**
	 * Writes every commodity in one transaction and tags each one with the given apmcCode.
	 */
	public void saveAll(ArrayList<ImportCommodity> importCommodity,
			String apmcCode) {
		db.beginTransaction();
		for (ImportCommodity l : importCommodity) {
			// Sets the field on the caller's own objects, so after saving, each list item carries
			// this apmcCode in place of any code it had.
			l.apmcCode = apmcCode;
			ContentValues values = toValues(l);
			db.insert("ImpCommodity_APMCProfileDetail", null, values);
		}
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	public ArrayList<ImportCommodity> queryByApmcCode(String apmcCode) {
		// Stays null when the APMC has no rows. APMCCode is matched as exact text, and a null code
		// binds as the text "null".
		ArrayList<ImportCommodity> list = null;
		String SQL = "Select * from ImpCommodity_APMCProfileDetail"
				+ " where APMCCode=?";
		Cursor cs = db.rawQuery(SQL, new String[] { String.valueOf(apmcCode) });
		if (cs != null && cs.moveToFirst()) {
			list = new ArrayList<ImportCommodity>();
			do {
				list.add(fromCursor(cs));
			} while (cs.moveToNext());
		}
		if (cs != null) {
			cs.close();
		}
		return list;
	}

	public ContentValues toValues(ImportCommodity c) {
		ContentValues values = new ContentValues();
		values.put("APMCCode", c.apmcCode);
		values.put("CommodityNameE", c.commodityNameE);
		values.put("CommodityNameM", c.commodityNameM);
		return values;
	}
}
