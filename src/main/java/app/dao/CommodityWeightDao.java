/*
 * Writes grade weight entries into M_CommodityWeightDetailsForMangoBS and can clear that table;
 * this class never reads the rows back. Each GradeWeight becomes one row holding the grade name,
 * the sell purpose and the weight in two forms, Weight and WeightMar.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.List;

import app.model.GradeWeight;

public class CommodityWeightDao {

    SQLiteDatabase db;

    public CommodityWeightDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public ContentValues toContentValues(GradeWeight model) {

        ContentValues values = new ContentValues();
        values.put("CommodityGradeName", model.commodityGradeName);
        values.put("SellPurpose", model.sellPurpose);
        values.put("Weight", model.weight);
        values.put("WeightMar", model.weightMr);
        return values;
    }

    public void insertAll(List<GradeWeight> weightList) {
        db.beginTransaction();

        for (GradeWeight model : weightList) {
            ContentValues values = toContentValues(model);
            db.insert("M_CommodityWeightDetailsForMangoBS", null, values);
        }

        // All rows commit together; an empty list leaves the table unchanged.
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public int deleteAll() {

        // Returns the number of rows removed; a null where-clause matches every row.
        return db.delete("M_CommodityWeightDetailsForMangoBS", null, null);
    }
}
