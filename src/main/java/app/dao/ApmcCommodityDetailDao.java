/*
 * Caches commodity rows for an APMC user in the SQLite table M_CommodityDetailForAPMCUser, using
 * the database held in a static field of the application class. insertAll stamps each entry with
 * the given type code, passes its grade list to the application's commodityGradeDao2 keyed by the
 * commodity code, and then inserts the commodity row. getByTypeCode reads the rows back through
 * fromCursor, sorted by the name column of the current language. fromCursor and toContentValues
 * map the same four data columns in opposite directions.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.CommodityEntry;
import app.util.AppConstants;
import app.util.AppUtils;

public class ApmcCommodityDetailDao {
    /**
     * Kept so insertAll can reach commodityGradeDao2 on the application object.
     */
    private final JALRELIAApp app;
    SQLiteDatabase db;

    public ApmcCommodityDetailDao(Context context) {
        this.app = (JALRELIAApp) context.getApplicationContext();
        JALRELIAApp application = (JALRELIAApp) context.getApplicationContext();
        this.db = JALRELIAApp.database;
    }

    public CommodityEntry fromCursor(Cursor cursor) {
        CommodityEntry entity = new CommodityEntry();
        // Id is read here but never written by toContentValues, so its value is whatever the table
        // assigns on insert.
        entity.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.commodityTypeCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityTypeCode"));
        entity.commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityCode"));
        entity.commodityNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameE"));
        entity.commodityNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameM"));

        return entity;
    }

    public void insertAll(ArrayList<CommodityEntry> temp, String typeCode) {
        // All rows share one transaction; setTransactionSuccessful must run before endTransaction,
        // otherwise every insert from this call is rolled back.
        this.db.beginTransaction();
        for (CommodityEntry c : temp) {
            // Overwrites the caller's own objects, so entries passed in keep this type code
            // afterwards.
            c.commodityTypeCode = typeCode;
            ContentValues values = toContentValues(c);
            // Grades are written before their commodity row, keyed by commodityCode rather than by
            // the row Id.
            this.app.commodityGradeDao2.insertAll(c.commodityGradeList, c.commodityCode);
            this.db.insert("M_CommodityDetailForAPMCUser", null, values);
        }
        this.db.setTransactionSuccessful();
        this.db.endTransaction();
    }

    public ArrayList<CommodityEntry> getByTypeCode(String typeCode) {
        String query;
        // sort by the name in the selected language
        if (AppUtils.getLanguageMode() == AppConstants.languageEnglish) {
            query = "Select * from M_CommodityDetailForAPMCUser where CommodityTypeCode=? order by " + "CommodityNameE" + " ASC";
        } else {
            query = "Select * from M_CommodityDetailForAPMCUser where CommodityTypeCode=? order by " + "CommodityNameM" + " ASC";
        }
        // Stays null when nothing matches, so callers get null rather than an empty list.
        ArrayList<CommodityEntry> entities = null;
        // String.valueOf turns a null typeCode into the text "null", which is then bound as an
        // ordinary value.
        Cursor cursor = this.db.rawQuery(query, new String[]{String.valueOf(typeCode)});
        if (cursor != null && cursor.moveToFirst()) {
            entities = new ArrayList();
            do {
                entities.add(fromCursor(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return entities;
    }

    public ContentValues toContentValues(CommodityEntry entity) {
        ContentValues values = new ContentValues();
        values.put("CommodityTypeCode", entity.commodityTypeCode);
        values.put("CommodityCode", entity.commodityCode);
        values.put("CommodityNameE", entity.commodityNameEn);
        values.put("CommodityNameM", entity.commodityNameMr);
        return values;
    }
}
