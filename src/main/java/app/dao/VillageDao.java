/*
 * Caches villages in M_Village_BS under the taluka, district and state they were fetched for.
 * insertAll stamps those three ids onto each village and writes the rows in one transaction.
 * getVillages reads the rows matching all three ids and turns each into a NamedEntity that holds
 * the village id, name and taluka id in valueOne, valueTwo and valueThree. deleteAll clears the
 * table.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.NamedEntity;
import app.model.Village;

public class VillageDao {
    private final JALRELIAApp app;
    SQLiteDatabase db;

    public VillageDao(Context context) {
        this.app = (JALRELIAApp) context.getApplicationContext();
        JALRELIAApp application = (JALRELIAApp) context.getApplicationContext();
        this.db = JALRELIAApp.database;
    }

    public Village fromCursor(Cursor cursor) {
        Village entity = new Village();
        // Id is read back but not written by toContentValues, so it is assigned by the table.
        entity.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.talukaId = cursor.getString(cursor.getColumnIndexOrThrow("TalukaId"));
        entity.villageId = cursor.getString(cursor.getColumnIndexOrThrow("VillageId"));
        entity.villageName = cursor.getString(cursor.getColumnIndexOrThrow("VillageName"));
        entity.districtId = cursor.getString(cursor.getColumnIndexOrThrow("DistrictId"));
        entity.stateId = cursor.getString(cursor.getColumnIndexOrThrow("StateId"));

        return entity;
    }

    /**
     * The three id parameters overwrite the matching fields of every village in the caller's list.
     */
    public void insertAll(ArrayList<Village> temp, String t, String district, String stateid) {
        this.db.beginTransaction();
        for (Village c : temp) {
            c.talukaId = t;
            c.districtId = district;
            c.stateId = stateid;
            ContentValues values = toContentValues(c);
            this.db.insert("M_Village_BS", null, values);
        }
        // Commits all inserts from this call together; skipping it would make endTransaction roll
        // them back.
        this.db.setTransactionSuccessful();
        this.db.endTransaction();
    }

    public ArrayList<NamedEntity> getVillages(String talukaId, String stateId, String districtId) {
        // Declared as a raw list so NamedEntity objects can be returned; it stays null when no
        // village matches.
        ArrayList entities = null;
        // All three ids must match, so a taluka cached under another state or district returns
        // nothing.
        Cursor cursor = this.db.rawQuery("Select * from M_Village_BS where TalukaId=? and StateId=? and DistrictId=?",
                new String[]{String.valueOf(talukaId), String.valueOf(stateId), String.valueOf(districtId)});
        if (cursor != null && cursor.moveToFirst()) {
            entities = new ArrayList();
            do {
                Village village = fromCursor(cursor);
                NamedEntity entity = new NamedEntity();
                entity.valueThree = village.talukaId;// talukaid
                entity.valueTwo = village.villageName;//villageName
                entity.valueOne = village.villageId;//villageId
                entities.add(entity);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return entities;
    }

    public int deleteAll() {
        // Removes every cached village and returns the number of rows deleted.
        return this.db.delete("M_Village_BS", null, null);
    }

    public ContentValues toContentValues(Village entity) {
        ContentValues values = new ContentValues();
        values.put("TalukaId", entity.talukaId);
        values.put("VillageId", entity.villageId);
        values.put("VillageName", entity.villageName);
        values.put("StateId", entity.stateId);
        values.put("DistrictId", entity.districtId);
        return values;
    }
}
