/*
 * Keeps a flat list of commodity rows in CommodityListBS, each row holding a commodity's code and
 * names together with one grade, and rebuilds a two-level list from it. insertAll writes the rows
 * as given. getAll returns every row sorted by the name in the current language. getGrades
 * collapses one commodity's rows by English grade name. getDistinctCommodities groups the rows by
 * commodity code and attaches each commodity's grades as its children. deleteByAgricultureId and
 * deleteAll remove rows.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;
import java.util.List;

import app.model.CommodityNode;
import app.util.AppConstants;
import app.util.AppUtils;

public class CommodityListDao {
    SQLiteDatabase db;
    /**
     * Stored but not read anywhere in this class's shown methods.
     */
    private Context context;

    public CommodityListDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.db = JALRELIAApp.database;
        this.context = context;
    }

    public CommodityNode fromCursor(Cursor cursor) {
        CommodityNode entity = new CommodityNode();
        entity.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.agricultureId = cursor.getInt(cursor.getColumnIndexOrThrow("AgricultureId"));
        entity.commodityNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameE"));
        entity.commodityNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameM"));
        entity.commodityGradeEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeE"));
        entity.commodityGradeMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeM"));
        entity.commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityCode"));
        entity.commodityGradeCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeCode"));
        return entity;
    }

    /**
     * Unlike the other DAOs' insertAll methods, this one stamps no fields, so rows are stored
     * exactly as received.
     */
    public void insertAll(List<CommodityNode> commodities) {
        this.db.beginTransaction();
        for (CommodityNode c : commodities) {
            ContentValues values = toContentValues(c);
            this.db.insert("CommodityListBS", null, values);
        }

        // Commits the whole batch; without it endTransaction would undo every insert.
        this.db.setTransactionSuccessful();
        this.db.endTransaction();
    }

    public ArrayList<CommodityNode> getAll() {
        String query;
        // The language is checked on each call, so the order follows the mode at read time.
        if (AppUtils.getLanguageMode() == AppConstants.languageEnglish) {
            query = "Select * from CommodityListBS order by " + "CommodityNameE" + " ASC ";
        } else {
            query = "Select * from CommodityListBS order by " + "CommodityNameM" + " ASC ";
        }
        ArrayList<CommodityNode> entities = null;
        Cursor cursor = this.db.rawQuery(query, null);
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

    public ArrayList<CommodityNode> getGrades(String language, String commodityCode) {
        // GROUP BY keeps one row per distinct English grade name. For example, rows for code C
        // with grades A, A and B give two entries, A then B. Other columns in a grouped row come
        // from one of that group's rows.
        String query = "SELECT Id,AgricultureId,CommodityCode,CommodityNameE,CommodityNameM,CommodityGradeCode,CommodityGradeE,CommodityGradeM FROM CommodityListBS where CommodityCode=? Group by " + "CommodityGradeE" + " order by " + "CommodityGradeE";
        ArrayList<CommodityNode> entities = null;
        Cursor cursor = this.db.rawQuery(query, new String[]{String.valueOf(commodityCode)});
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

    // one entry per commodity, each carrying its list of grades
    public ArrayList<CommodityNode> getDistinctCommodities() {
        // GROUP BY gives one entry per commodity code, ordered by the English name whatever the
        // language mode. Id and AgricultureId come from one row of each group.
        String query = "SELECT Id,AgricultureId,CommodityCode,CommodityNameE,CommodityNameM FROM CommodityListBS Group by " + "CommodityCode" + "  order by " + "CommodityNameE";
        ArrayList<CommodityNode> entities = null;
        Cursor cursor = this.db.rawQuery(query, null);
        if (cursor != null && cursor.moveToFirst()) {
            entities = new ArrayList();
            do {
                CommodityNode entity = new CommodityNode();
                entity.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
                entity.commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityCode"));
                entity.agricultureId = cursor.getInt(cursor.getColumnIndexOrThrow("AgricultureId"));
                entity.commodityNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameE"));
                entity.commodityNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameM"));
                // One extra query per commodity. A non-null code always finds its own rows, so
                // children is non-empty; a null code is bound as the text "null" and leaves
                // children null.
                entity.children = getGrades(AppConstants.defaultType, entity.commodityCode);
                entities.add(entity);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return entities;
    }

    public int deleteByAgricultureId(int agricultureId) {
        // The id is passed as a string because delete only takes string arguments.
        return this.db.delete("CommodityListBS", "AgricultureId=?", new String[]{String.valueOf(agricultureId)});
    }

    public int deleteAll() {
        // Empties the whole table and returns the number of rows removed.
        return this.db.delete("CommodityListBS", null, null);
    }

    public ContentValues toContentValues(CommodityNode entity) {
        // Id is left out and assigned by the table; fromCursor and getDistinctCommodities read it
        // back.
        ContentValues values = new ContentValues();
        values.put("AgricultureId", Integer.valueOf(entity.agricultureId));
        values.put("CommodityNameE", entity.commodityNameEn);
        values.put("CommodityNameM", entity.commodityNameMr);
        values.put("CommodityGradeE", entity.commodityGradeEn);
        values.put("CommodityGradeM", entity.commodityGradeMr);
        values.put("CommodityCode", entity.commodityCode);
        values.put("CommodityGradeCode", entity.commodityGradeCode);
        return values;
    }

}
