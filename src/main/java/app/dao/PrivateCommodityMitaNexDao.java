/*
 * Stores and reads a commodity list in table M_CommoditiesMitaNexPrivate, with the same columns
 * and flow as the list kept in M_CommoditiesMitaNexInfo. toValues and insertAll write
 * CommodityName objects. fromCursor and findAll read them back, sorted by the name column of the
 * current language. deleteAll empties the table.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.CommodityName;
import app.util.AppConstants;
import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

/**
 * Holds the commodity list in table M_CommoditiesMitaNexPrivate, same columns as the
 * MitaNexInfo list.
 */
public class PrivateCommodityMitaNexDao {
    SQLiteDatabase database;

    public PrivateCommodityMitaNexDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database = JALRELIAApp.database;
    }

    /**
     * CommodityName_M fills commodityNameMr, CommodityName_E fills commodityNameEn, and
     * CommodityId becomes commodityCode.
     */
    public CommodityName fromCursor(Cursor cursor) {
        CommodityName commodity = new CommodityName();

        commodity.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        commodity.commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityId"));
        commodity.commodityNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityName_M"));
        commodity.commodityNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityName_E"));
        return commodity;
    }

    /**
     * One transaction covers all inserts. A failed insert returns -1 and is skipped without
     * stopping the commit.
     */
    public void insertAll(ArrayList<CommodityName> commoditiesList) {
        database.beginTransaction();
        for (CommodityName commodity : commoditiesList) {
            ContentValues values = toValues(commodity);
            database.insert("M_CommoditiesMitaNexPrivate", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Orders by CommodityName_E when the language is English and by CommodityName_M otherwise.
     * Returns null rather than an empty list when the table is empty.
     */
    public ArrayList<CommodityName> findAll() {
        String queryString;
        if (JALRELIAApp.languageId == AppConstants.ENGLISH)
            queryString = "Select * from M_CommoditiesMitaNexPrivate order by CommodityName_E ASC";
        else
            queryString = "Select * from M_CommoditiesMitaNexPrivate order by CommodityName_M ASC";
        Cursor cursor = database.rawQuery(queryString, null);
        ArrayList<CommodityName> students = null;
        if (cursor != null && cursor.moveToFirst()) {
            students = new ArrayList<>();
            do {
                CommodityName db = fromCursor(cursor);
                students.add(db);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return students;
    }
    
    /**
     * A null where clause matches every row, so the whole table is emptied.
     */
    public int deleteAll() {
            return database.delete("M_CommoditiesMitaNexPrivate", null, null);
    }
    
    public ContentValues toValues(CommodityName commodity) {
        ContentValues values = new ContentValues();
        values.put("CommodityId", commodity.commodityCode);
        values.put("CommodityName_M", commodity.commodityNameMr);
        values.put("CommodityName_E", commodity.commodityNameEn);

        return values;
    }

}
