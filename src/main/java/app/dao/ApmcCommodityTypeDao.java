/*
 * Reads and writes commodity type groups in table M_CommodityTypeForAPMCUser on the database held
 * in the static field JALRELIAApp.database. insertAll writes each group's row and hands the
 * group's commodityList to the application's apmcCommodityDetailDao under that group's type code,
 * all inside one transaction opened on this database. getAll reads the rows back, sorted by the
 * name column that matches the current language mode. Rows are read and written through fromCursor
 * and toContentValues, which share the same column names.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.CommodityGroup;
import app.util.AppConstants;
import app.util.AppUtils;

public class ApmcCommodityTypeDao {
    SQLiteDatabase db;
    private final JALRELIAApp app;

    public ApmcCommodityTypeDao(Context context) {
        app = (JALRELIAApp) context.getApplicationContext();
        JALRELIAApp aapp = (JALRELIAApp) context.getApplicationContext();
        // The static field is read once, when the object is built, so a later change to
        // JALRELIAApp.database is not seen by this instance.
        db = JALRELIAApp.database;
    }

    public CommodityGroup fromCursor(Cursor c) {
        CommodityGroup model = new CommodityGroup();
        // The database-assigned Id lands in sortOrder; toContentValues never writes Id, so it
        // comes only from the insert.
        model.sortOrder = c.getInt(c.getColumnIndexOrThrow("Id"));
        model.commodityTypeCode = c.getString(c.getColumnIndexOrThrow("CommodityTypeCode"));
        model.commodityTypeNameEn = c.getString(c.getColumnIndexOrThrow("CommodityTypeNameE"));
        model.commodityTypeNameMr = c.getString(c.getColumnIndexOrThrow("CommodityTypeNameM"));

        return model;
    }

    public ContentValues toContentValues(CommodityGroup model) {
        ContentValues values = new ContentValues();
        values.put("CommodityTypeCode", model.commodityTypeCode);
        values.put("CommodityTypeNameE", model.commodityTypeNameEn);
        values.put("CommodityTypeNameM", model.commodityTypeNameMr);
        return values;
    }

    public void insertAll(ArrayList<CommodityGroup> groupList) {

        db.beginTransaction();

        for (CommodityGroup group : groupList) {
            ContentValues values = toContentValues(group);
            // The group's detail rows are inserted before its own row, while the transaction begun
            // above is still open.
            app.apmcCommodityDetailDao.insertAll(group.commodityList, group.commodityTypeCode);
            db.insert("M_CommodityTypeForAPMCUser", null, values);
        }

        // Marking success before endTransaction commits every insert of the loop together; an
        // empty list commits nothing.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<CommodityGroup> getAll() {

        String query;
        // Sorting by the English name column happens only in English mode; any other mode sorts by
        // the CommodityTypeNameM column.
        if (AppUtils.getLanguageMode() == AppConstants.LANGUAGE_ENGLISH) {
            query = "Select * from M_CommodityTypeForAPMCUser order by CommodityTypeNameE ASC";
        } else {
            query = "Select * from M_CommodityTypeForAPMCUser order by CommodityTypeNameM ASC";
        }

        Cursor c = db.rawQuery(query, null);
        // This stays null when the query returns no rows, so callers get null rather than an empty
        // list.
        ArrayList<CommodityGroup> list = null;

        if (c != null && c.moveToFirst()) {
            list = new ArrayList<CommodityGroup>();

            do {
                CommodityGroup model = fromCursor(c);
                list.add(model);
            }
            while (c.moveToNext());
        }

        if (c != null) {
            c.close();
        }

        return list;
    }

    public int deleteAll() {
        return db.delete("M_CommodityTypeForAPMCUser", null, null);
    }
}
