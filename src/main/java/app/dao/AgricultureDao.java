/*
 * Keeps a local SQLite copy of commodity and grade rows in the GetAgricultureListForAPMCUser table
 * and hands them back as CommodityItem objects. Writes go through toContentValues and reads go
 * through fromCursor, so the column names in those two methods must agree. Every list reader
 * returns null, not an empty list, when no row matches. Each reader also sets the selected flag
 * from the current language mode as it reads, so the flag reflects the language at query time.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.CommodityItem;
import app.util.AppConstants;
import app.util.AppUtils;

public class AgricultureDao {

    /**
     * Connection taken from the static JALRELIAApp.database when the object is built; if that
     * field is still null then, every later call here throws NullPointerException.
     */
    SQLiteDatabase database;

    public AgricultureDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database =  JALRELIAApp.database;
    }

    /**
     * Reads only the row the cursor is already on; the caller positions it. getColumnIndexOrThrow
     * throws IllegalArgumentException if a query leaves out any of these columns, so every query
     * that feeds this method must select all of them.
     */
    public CommodityItem fromCursor(Cursor cursor) {
        CommodityItem entity = new CommodityItem();
        entity.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.agricultureId = cursor.getString(cursor.getColumnIndexOrThrow("AgricultureId"));
        entity.commodityNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameE"));
        entity.commodityNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameM"));
        entity.commodityGradeEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeE"));
        entity.commodityGradeMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeM"));
        entity.commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityCode"));
        entity.commodityGradeCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeCode"));

        return entity;
    }

    /**
     * All inserts share one transaction, so the list is committed once rather than row by row. Id
     * is not written, so the table supplies its value. The result of insert is not checked: a row
     * that SQLite rejects returns -1 and the remaining rows still commit.
     */
    public void insertAll(ArrayList<CommodityItem> list) {
        database.beginTransaction();
        for (CommodityItem entity : list) {
            ContentValues values = toContentValues(entity);
            database.insert("GetAgricultureListForAPMCUser", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Returns null when the table is empty, so callers must null-check before iterating.
     */
    public ArrayList<CommodityItem> getAll() {
        String query = "Select * from GetAgricultureListForAPMCUser order by AgricultureId desc";
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<CommodityItem> commodityList = null;
        if (cursor != null && cursor.moveToFirst()) {
            commodityList = new ArrayList<>();
            do {
                CommodityItem commodityItem = fromCursor(cursor);
                // selected is recomputed for each row at read time and is never stored. It is true
                // only when getLanguageMode() returns LANGUAGE_ENGLISH.
                commodityItem.selected = AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH ;
                commodityList.add(commodityItem);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return commodityList;
    }

    /**
     * Returns one row per distinct CommodityCode. In each result, the columns other than
     * CommodityCode come from a row of that group that SQLite picks, with no ordering. Example:
     * three rows with code C1 and grades G1, G2 and G3 give one item with code C1 and any one of
     * those grades.
     */
    public ArrayList<CommodityItem> getGroupedByCommodityCode() {
        String query = "Select * from GetAgricultureListForAPMCUser group by CommodityCode";
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<CommodityItem> commodityList = null;
        if (cursor != null && cursor.moveToFirst()) {
            commodityList = new ArrayList<>();
            do {
                CommodityItem commodityItem = fromCursor(cursor);
                commodityItem.selected = AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH ;
                commodityList.add(commodityItem);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return commodityList;
    }

    public ArrayList<CommodityItem> getByCommodityCode(String commodityCode) {
        String query = "Select * from GetAgricultureListForAPMCUser where CommodityCode=?";
        // String.valueOf turns a null code into the text "null", so a null argument matches only
        // rows that store that literal text.
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(commodityCode)});
        ArrayList<CommodityItem> commodityList = null;
        if (cursor != null && cursor.moveToFirst()) {
            commodityList = new ArrayList<>();
            do {
                CommodityItem commodityItem = fromCursor(cursor);
                commodityItem.selected = AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH ;
                commodityList.add(commodityItem);
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();
        return commodityList;
    }

    /**
     * Returns true when at least one row had this AgricultureId; if several rows share the id, all
     * of them are removed.
     */
    public boolean deleteByAgricultureId(String id) {
        return database.delete("GetAgricultureListForAPMCUser", "AgricultureId=?", new String[]{String.valueOf(id)}) > 0;
    }

    /**
     * A null where clause deletes every row, and the return value is the number of rows removed.
     */
    public int deleteAll() {
        return database.delete("GetAgricultureListForAPMCUser", null, null);
    }


    /**
     * Id and selected are left out, so an insert never copies the row id or the language flag into
     * the table.
     */
    public ContentValues toContentValues(CommodityItem commodity) {
        ContentValues cv = new ContentValues();
        cv.put("AgricultureId", commodity.agricultureId);
        cv.put("CommodityNameE", commodity.commodityNameEn);
        cv.put("CommodityNameM", commodity.commodityNameMr);
        cv.put("CommodityGradeE", commodity.commodityGradeEn);
        cv.put("CommodityGradeM", commodity.commodityGradeMr);
        cv.put("CommodityCode", commodity.commodityCode);
        cv.put("CommodityGradeCode", commodity.commodityGradeCode);

        return cv;
    }
}
