/*
 * Stores talukas in M_Taluka_BS and passes each taluka's nested villages to the application's
 * village DAO in the same insert pass. insertAll stamps each taluka with the given district and
 * state ids, writes its villages through app.villageDao, then writes the taluka row, all while one
 * transaction on JALRELIAApp.database is open. findTalukas reads the talukas of one district and
 * state back and reshapes them into NamedEntity values. deleteAll clears only this table.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.NamedEntity;
import app.model.TalukaWithVillages;
import app.model.Village;

import java.util.ArrayList;
import java.util.Iterator;

public class TalukaDao2 {
    /**
     * Held so insertAll can reach villageDao on the application object.
     */
    private final JALRELIAApp app;
    SQLiteDatabase database;

    public TalukaDao2(Context context) {
        // Throws ClassCastException when the application object is not a JALRELIAApp.
        this.app = (JALRELIAApp) context.getApplicationContext();
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.database = JALRELIAApp.database;
    }

    public TalukaWithVillages fromCursor(Cursor cursor) {
        TalukaWithVillages talukaWithVillages = new TalukaWithVillages();
        talukaWithVillages.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        talukaWithVillages.districtId = cursor.getString(cursor.getColumnIndexOrThrow("DistrictId"));
        talukaWithVillages.talukaId = cursor.getString(cursor.getColumnIndexOrThrow("TalukaId"));
        talukaWithVillages.talukaName = cursor.getString(cursor.getColumnIndexOrThrow("TalukaName"));
        talukaWithVillages.stateId = cursor.getString(cursor.getColumnIndexOrThrow("StateId"));
        return talukaWithVillages;
    }

    /**
     * Overwrites districtId and stateId on every taluka passed in, whatever they held before, so
     * the stored rows carry the arguments' ids.
     */
    public void insertAll(ArrayList<TalukaWithVillages> talukaList, String districtId, String stateId) {
        this.database.beginTransaction();
        Iterator<TalukaWithVillages> it = talukaList.iterator();
        while (it.hasNext()) {
            TalukaWithVillages talukaWithVillages = it.next();
            talukaWithVillages.districtId = districtId;
            talukaWithVillages.stateId = stateId;
            ContentValues contentValues = toContentValues(talukaWithVillages);
            ArrayList<Village> villages = talukaWithVillages.villageList;
            // Villages are written only when the list is non-null and non-empty. They are written
            // before the taluka row and while this method's transaction is still open, and they
            // receive the taluka's own talukaId along with the caller's district and state ids.
            if (villages != null && villages.size() > 0) {
                this.app.villageDao.insertAll(talukaWithVillages.villageList, talukaWithVillages.talukaId, districtId, stateId);
            }
            this.database.insert("M_Taluka_BS", null, contentValues);
        }
        // endTransaction commits only because the transaction was marked successful here; without
        // that mark, every taluka insert in this call would be rolled back.
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }

    /**
     * Both ids must match, so a district id stored under a different state returns nothing, and no
     * match returns null. Example: a row with TalukaId 7, TalukaName X and DistrictId 3 becomes a
     * NamedEntity with valueOne 7, valueTwo X and valueThree 3; Id and StateId are dropped.
     */
    public ArrayList<NamedEntity> findTalukas(String districtId, String stateId) {
        String query = "Select * from M_Taluka_BS where DistrictId=? and StateId=?";
        Cursor cursor = this.database.rawQuery(query, new String[]{String.valueOf(districtId), String.valueOf(stateId)});
        ArrayList<NamedEntity> dataList = null;
        if (cursor != null && cursor.moveToFirst()) {
            dataList = new ArrayList<>();
            do {
                TalukaWithVillages taluka = fromCursor(cursor);
                NamedEntity data = new NamedEntity();
                data.valueThree = taluka.districtId;
                data.valueTwo = taluka.talukaName;
                data.valueOne = taluka.talukaId;
                dataList.add(data);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return dataList;
    }

    public int deleteAll() {
        // Removes taluka rows only; village rows written through villageDao are not touched here.
        return this.database.delete("M_Taluka_BS", null, null);
    }

    public ContentValues toContentValues(TalukaWithVillages talukaWithVillages) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("DistrictId", talukaWithVillages.districtId);
        contentValues.put("TalukaId", talukaWithVillages.talukaId);
        contentValues.put("TalukaName", talukaWithVillages.talukaName);
        contentValues.put("StateId", talukaWithVillages.stateId);
        return contentValues;
    }
}
