/*
 * Reads and writes commodity grades in M_CommodityGradeBS, where each row is linked to its
 * commodity by CommodityCode. insertAll stamps every grade in a list with one code inside a
 * transaction. getByCommodityCode returns the grades of one commodity and deleteByCommodityCode
 * removes them. getCommodityCodeByGradeCode looks up the other way, from a grade to its commodity.
 * CommodityDetailDao calls delete and then insert to replace the grades of a commodity.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.CommodityGrade;

public class CommodityGradeDao {
    SQLiteDatabase db;

    public CommodityGradeDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.db = JALRELIAApp.database;
    }

    public String getCommodityCodeByGradeCode(String gradeCode) {
        String query = "SELECT CommodityCode from M_CommodityGradeBS where CommodityGradeCode =?";
        // Returned as an empty string when no grade matches; when several rows match, only the
        // first row's code is used.
        String commodityCode = "";
        Cursor cursor = this.db.rawQuery(query, new String[]{String.valueOf(gradeCode)});
        if (cursor != null && cursor.moveToFirst()) {
            commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityCode"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return commodityCode;
    }

    public CommodityGrade fromCursor(Cursor cursor) {
        CommodityGrade entity = new CommodityGrade();
        entity.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityCode"));
        entity.commodityGradeCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeCode"));
        entity.commodityGradeNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeNameE"));
        entity.commodityGradeNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeNameM"));

        return entity;
    }

    public void insertAll(ArrayList<CommodityGrade> grades, String commodityCode) {
        // Called from CommodityDetailDao.insertAll, this becomes a nested transaction on the
        // shared database and commits together with the outer one.
        this.db.beginTransaction();
        for (CommodityGrade c : grades) {
            // Overwrites the caller's grades so all rows in one call share this commodity code.
            c.commodityCode = commodityCode;
            ContentValues values = toContentValues(c);
            this.db.insert("M_CommodityGradeBS", null, values);
        }
        this.db.setTransactionSuccessful();
        this.db.endTransaction();
    }

    public ArrayList<CommodityGrade> getByCommodityCode(String language, String commodityCode) {
        String query = "SELECT Id,CommodityCode,CommodityGradeCode,CommodityGradeNameE,CommodityGradeNameM from M_CommodityGradeBS where CommodityCode=?";
        // Stays null when the commodity has no grades; CommodityDetailDao stores that null as the
        // commodity's grade list.
        ArrayList<CommodityGrade> entities = null;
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

    public int deleteByCommodityCode(String commodityCode) {
        // Returns the number of grade rows removed, zero if the code had none.
        return this.db.delete("M_CommodityGradeBS", "CommodityCode=?", new String[]{commodityCode});
    }

    public ContentValues toContentValues(CommodityGrade commodityGrade) {
        ContentValues values = new ContentValues();
        // Id is left out, so the table assigns it; fromCursor reads it back.
        values.put("CommodityCode", commodityGrade.commodityCode);
        values.put("CommodityGradeCode", commodityGrade.commodityGradeCode);
        values.put("CommodityGradeNameE", commodityGrade.commodityGradeNameEn);
        values.put("CommodityGradeNameM", commodityGrade.commodityGradeNameMr);
        return values;
    }
}
