/*
 * Keeps commodity categories in M_CommodityTypeBS together with their commodity lists, which are
 * stored through CommodityDetailDao under each category's type code. insertAll writes each
 * category row. For a category that carries a non-empty list, it replaces the stored list for that
 * code by deleting and then inserting, inside the transaction begun on the shared database.
 * getAllWithGrades reads every category and attaches the commodity list fetched for
 * AppConstants.marketCode and that category's type code.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;
import java.util.List;

import app.model.CommodityCategory;
import app.util.AppConstants;

public class CommodityTypeDao {

    SQLiteDatabase db;
    private Context context;

    public CommodityTypeDao(Context context) {
        this.context = context;

        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public CommodityCategory fromCursor(Cursor c) {

        CommodityCategory model = new CommodityCategory();
        model.recordId = c.getInt(c.getColumnIndexOrThrow("Id"));
        model.commodityTypeCode = c.getString(c.getColumnIndexOrThrow("CommodityTypeCode"));
        model.commodityTypeNameEn = c.getString(c.getColumnIndexOrThrow("CommodityTypeNameE"));
        model.commodityTypeNameMr = c.getString(c.getColumnIndexOrThrow("CommodityTypeNameM"));

        return model;
    }

    public ContentValues toContentValues(CommodityCategory model) {

        ContentValues values = new ContentValues();
        values.put("CommodityTypeCode", model.commodityTypeCode);
        values.put("CommodityTypeNameE", model.commodityTypeNameEn);
        values.put("CommodityTypeNameM", model.commodityTypeNameMr);
        return values;
    }

    public void insertAll(List<CommodityCategory> typeList) {

        db.beginTransaction();

        for (CommodityCategory model : typeList) {
            ContentValues values = toContentValues(model);
            db.insert("M_CommodityTypeBS", null, values);

            // Null or empty lists skip both the delete and the insert, so a category sent without
            // commodities keeps whatever list was stored for its code before.
            if(model.commodityList!=null && model.commodityList.size()>0) {
                // Delete the stored commodity list for this type code.
                CommodityDetailDao commodityGradeDao = new CommodityDetailDao(context);
                // The delete has to come before the insert, so that afterwards the code holds only
                // the new list; in the reverse order the rows just inserted would be removed.
                commodityGradeDao.deleteByCommodityCode(model.commodityTypeCode);

                // Insert the new commodity list for this type code.
                commodityGradeDao = new CommodityDetailDao(context);
                commodityGradeDao.insertAll(model.commodityList, model.commodityTypeCode);
            }
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<CommodityCategory> getAllWithGrades(String apmcCode) {

        // There is no WHERE or ORDER BY clause, so every category row is returned in the order
        // SQLite yields.
        String query = "SELECT Id,CommodityTypeCode,CommodityTypeNameE,CommodityTypeNameM from M_CommodityTypeBS";

        Cursor c = db.rawQuery(query, null);

        // This stays null when no category rows exist.
        ArrayList<CommodityCategory> list = null;

        if (c != null && c.moveToFirst()) {
            list = new ArrayList<CommodityCategory>();

            do {
                CommodityCategory model = fromCursor(c);

                // Get all commodities for this commodity type code.
                model.commodityList = new CommodityDetailDao(context).getByTypeCode(AppConstants.marketCode, model.commodityTypeCode);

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
        return db.delete("M_CommodityTypeBS", null, null);
    }
}
