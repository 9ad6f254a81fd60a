/*
 * Stores commodities per type code in M_CommodityDetailBS and keeps each commodity's grades in
 * step through CommodityGradeDao. insertAll stamps the type code, inserts the row, and for a
 * non-empty grade list deletes and then re-inserts that commodity's grades. getByTypeCode reads
 * the rows and attaches to each the grades stored under its code. Both DAOs use the same static
 * database, so the grade DAO's transactions nest inside the one opened here.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.CommodityType;
import app.util.AppConstants;

public class CommodityDetailDao {
    private Context context;
    SQLiteDatabase db;

    public CommodityDetailDao(Context context) {
        this.context = context;
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.db = JALRELIAApp.database;
    }

    public CommodityType fromCursor(Cursor cursor) {
        CommodityType entity = new CommodityType();
        entity.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.commodityTypeCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityTypeCode"));
        entity.commodityCode = cursor.getString(cursor.getColumnIndexOrThrow("CommodityCode"));
        entity.commodityNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameE"));
        entity.commodityNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityNameM"));

        return entity;
    }

    public void insertAll(ArrayList<CommodityType> types, String typeCode) {
        this.db.beginTransaction();
        for (CommodityType type : types) {
            // Overwrites the type code on the caller's objects before conversion.
            type.commodityTypeCode = typeCode;
            ContentValues values = toContentValues(type);

            this.db.insert("M_CommodityDetailBS", null, values);
            // replace the stored grades of this commodity with the received ones
            if (type.commodityGradeList != null && type.commodityGradeList.size() > 0) {
                // Deleting first keeps a repeated sync from duplicating grades. A null or empty
                // grade list skips both steps and leaves the stored grades as they were.
                new CommodityGradeDao(this.context).deleteByCommodityCode(type.commodityCode);
                // A fresh DAO is built for each call; it holds only the shared database reference,
                // so no state carries over between instances.
                new CommodityGradeDao(this.context).insertAll(type.commodityGradeList, type.commodityCode);
            }
        }
        // The nested grade transactions commit only when this outer transaction is marked
        // successful and ended.
        this.db.setTransactionSuccessful();
        this.db.endTransaction();
    }

    public ArrayList<CommodityType> getByTypeCode(String language, String typeCode) {
        String query = "SELECT Id,CommodityTypeCode,CommodityCode,CommodityNameE,CommodityNameM from M_CommodityDetailBS where CommodityTypeCode=?";
        ArrayList<CommodityType> entities = null;
        Cursor cursor = this.db.rawQuery(query, new String[]{String.valueOf(typeCode)});
        if (cursor != null && cursor.moveToFirst()) {
            entities = new ArrayList();
            do {
                CommodityType c = fromCursor(cursor);
                // Runs one extra query per commodity; the grade list is null when none are stored
                // for that code.
                c.commodityGradeList = new CommodityGradeDao(this.context).getByCommodityCode(AppConstants.defaultType, c.commodityCode);
                entities.add(c);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        // Null when no commodity has this type code.
        return entities;
    }

    public int deleteByCommodityCode(String commodityCode) {
        // Removes only commodity rows; grades under the same code stay in M_CommodityGradeBS and
        // need CommodityGradeDao.deleteByCommodityCode.
        return this.db.delete("M_CommodityDetailBS", "CommodityCode=?", new String[]{commodityCode});
    }

    public ContentValues toContentValues(CommodityType entity) {
        ContentValues values = new ContentValues();
        values.put("CommodityTypeCode", entity.commodityTypeCode);
        values.put("CommodityCode", entity.commodityCode);
        values.put("CommodityNameE", entity.commodityNameEn);
        values.put("CommodityNameM", entity.commodityNameMr);
        return values;
    }

}
