/*
 * Caches commodity grade names per commodity, state and district in GetVarietyDetails. insertAll
 * stamps each grade with the location and stores the commodity id beside it.
 * getByCommodityAndLocation reads back the grades for that same triple. fromCursor does not read
 * CommodityId back, so a returned grade does not carry it; the id is used only as a filter in the
 * query.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;
import java.util.List;

import app.commodity.CommodityBuySell;

public class VarietyDetailsDao {

    SQLiteDatabase database;

    public VarietyDetailsDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database =  JALRELIAApp.database;
    }

    /**
     * Reads the current row. stateId and districtId are read as ints from lowercase-named columns,
     * matching the names toContentValues writes.
     */
    public CommodityBuySell.CommodityGrade fromCursor(Cursor cursor) {
        CommodityBuySell.CommodityGrade entity = new CommodityBuySell.CommodityGrade();
        entity.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.gradeNameEn = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeNameE"));
        entity.gradeNameMr = cursor.getString(cursor.getColumnIndexOrThrow("CommodityGradeNameM"));
        entity.stateId = cursor.getInt(cursor.getColumnIndexOrThrow("stateId"));
        entity.districtId = cursor.getInt(cursor.getColumnIndexOrThrow("districtId"));

        return entity;
    }

    /**
     * Sets stateId and districtId on the caller's grade objects before writing, so those objects
     * keep the values afterwards. One transaction covers the whole list.
     */
    public void insertAll(List<CommodityBuySell.CommodityGrade> list, int commodityId, int stateId, int districtId) {
        database.beginTransaction();
        for (CommodityBuySell.CommodityGrade entity : list) {
            entity.stateId = stateId;
            entity.districtId = districtId;
            ContentValues values = toContentValues(entity, commodityId);
            database.insert("GetVarietyDetails", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public ArrayList<CommodityBuySell.CommodityGrade> getByCommodityAndLocation(int commodityId, int stateId, int districtId) {
        // The three values are built into the SQL text as quoted literals. Example: commodityId
        // 12, stateId 27 and districtId 4 give WHERE CommodityId='12'AND stateId='27' AND
        // districtId='4'. SQLite accepts the missing space because the closing quote ends the
        // literal.
        String query = "Select * from GetVarietyDetails where CommodityId='" + commodityId + "'AND stateId='" + stateId + "' AND districtId='" + districtId + "'";
        Cursor cursor = database.rawQuery(query, null);
        // Stays null when no grade matches, so callers get null instead of an empty list.
        ArrayList<CommodityBuySell.CommodityGrade> gradeList = null;
        if (cursor != null && cursor.moveToFirst()) {
            gradeList = new ArrayList<>();
            do {
                CommodityBuySell.CommodityGrade grade = fromCursor(cursor);
                gradeList.add(grade);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }

        return gradeList;
    }


    /**
     * Removes the grades for every commodity and location at once, and returns how many rows were
     * deleted.
     */
    public int deleteAll() {
        return database.delete("GetVarietyDetails", null, null);
    }


    /**
     * commodityId arrives boxed as an Integer and is stored beside the grade. Id is not written,
     * so the table supplies it.
     */
    public ContentValues toContentValues(CommodityBuySell.CommodityGrade grade, Integer commodityId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("CommodityId", commodityId);
        contentValues.put("CommodityGradeNameE", grade.gradeNameEn);
        contentValues.put("CommodityGradeNameM", grade.gradeNameMr);
        contentValues.put("stateId", grade.stateId);
        contentValues.put("districtId", grade.districtId);

        return contentValues;
    }
}
