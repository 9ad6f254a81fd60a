/*
 * Keeps the commodity list table on the static database of JALRELIAApp. saveAll writes Commodity
 * items through toContentValues, findAll reads them back through fromCursor sorted by name in the
 * current UI language, and deleteAll empties the table.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.Commodity;
import app.util.AppConstants;

import java.util.ArrayList;

/**
 * Holds the commodity list in M_CommoditiesMitaNexDirect. commodityCode is kept in the
 * CommodityId column.
 */
public class CommodityDao {

    SQLiteDatabase db;

    /**
     * The cast throws ClassCastException unless the application is a JALRELIAApp; only the static
     * database is kept.
     */
    public CommodityDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    /**
     * The name columns use underscore suffixes (CommodityName_M, CommodityName_E), unlike the
     * ...E/...M columns in the other tables here.
     */
    public Commodity fromCursor(Cursor c) {
        Commodity item = new Commodity();

        item.id = c.getInt(c.getColumnIndexOrThrow("Id"));
        item.commodityCode = c.getString(c.getColumnIndexOrThrow("CommodityId"));
        item.commodityNameM = c.getString(c.getColumnIndexOrThrow("CommodityName_M"));
        item.commodityNameE = c.getString(c.getColumnIndexOrThrow("CommodityName_E"));

        return item;
    }

    /**
     * Appends without clearing, so call deleteAll first to replace the list rather than add to it.
     * Rows are written in one transaction, and an insert that fails returns -1 and is skipped.
     */
    public void saveAll(ArrayList<Commodity> list) {
        db.beginTransaction();
        for (Commodity item : list) {

            ContentValues cv = toContentValues(item);
            db.insert("M_CommoditiesMitaNexDirect", null, cv);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * The sort column follows JALRELIAApp.languageId at call time: CommodityName_E for
     * LANGUAGE_ENGLISH, otherwise CommodityName_M. Only those two fixed names reach the SQL text.
     * Returns null when the table is empty.
     */
    public ArrayList<Commodity> findAll() {
        String orderBy = JALRELIAApp.languageId == AppConstants.LANGUAGE_ENGLISH ? "CommodityName_E" : "CommodityName_M";
        String query = "Select * from M_CommoditiesMitaNexDirect order by " + orderBy + " ASC";
        Cursor c = db.rawQuery(query, null);
        ArrayList<Commodity> list = null;
        if (c != null && c.moveToFirst()) {
            list = new ArrayList<Commodity>();
            do {
                list.add(fromCursor(c));
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        return list;
    }

    /**
     * A null where clause deletes every row, and SQLiteDatabase then returns how many were
     * removed.
     */
    public int deleteAll() {
        return db.delete("M_CommoditiesMitaNexDirect", null, null);
    }


    /**
     * Id is left to the table.
     */
    public ContentValues toContentValues(Commodity item) {
        ContentValues cv = new ContentValues();
        cv.put("CommodityId", item.commodityCode);
        cv.put("CommodityName_M", item.commodityNameM);
        cv.put("CommodityName_E", item.commodityNameE);
        return cv;
    }

}
