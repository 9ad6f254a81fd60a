/*
 * Stores countries in M_Country_BS. While each country is inserted, its nested state list is
 * passed, with the country id, to the application's stateDao. Reading flattens each row into an
 * id/name NamedEntity pair and returns null when the table is empty.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.Country;
import app.model.NamedEntity;

public class CountryDao {

    SQLiteDatabase database;
    /**
     * Kept only so insertAll can reach stateDao.
     */
    private final JALRELIAApp app;

    public CountryDao(Context context) {
        app = ((JALRELIAApp) context.getApplicationContext());
        database = JALRELIAApp.database;
    }

    public Country fromCursor(Cursor cursor) {
        Country entity = new Country();
        entity.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        entity.countryId = cursor.getString(cursor.getColumnIndexOrThrow("CountryId"));
        entity.countryName = cursor.getString(cursor.getColumnIndexOrThrow("CountryName"));
        return entity;
    }

    /**
     * For each country, the states go to stateDao first and the country row is inserted after, all
     * inside this transaction. A country whose stateList is null or empty writes only its own row.
     */
    public void insertAll(ArrayList<Country> list) {
        database.beginTransaction();
        for (Country entity : list) {
            ContentValues values = toContentValues(entity);
            if (entity.stateList != null && entity.stateList.size() > 0) {
                app.stateDao.insertAll(entity.stateList,entity.countryId);
            }
            database.insert("M_Country_BS", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * Maps each row to a NamedEntity, with valueOne holding CountryId and valueTwo holding
     * CountryName; the Id column is read but not kept.
     */
    public ArrayList<NamedEntity> getAll() {
        String query = "Select * from M_Country_BS";
        Cursor cursor = database.rawQuery(query, null);
        ArrayList<NamedEntity> countryList = null;
        if (cursor != null && cursor.moveToFirst()) {
            countryList = new ArrayList<>();
            do {
                Country country = fromCursor(cursor);
                NamedEntity item = new NamedEntity();
                item.valueOne = country.countryId;
                item.valueTwo = country.countryName;
                countryList.add(item);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return countryList;
    }


    /**
     * Empties only M_Country_BS; this method does not touch state rows written through stateDao.
     */
    public int deleteAll() {
        return database.delete("M_Country_BS", null, null);
    }


    public ContentValues toContentValues(Country city) {
        ContentValues cv = new ContentValues();
        cv.put("CountryId", city.countryId);
        cv.put("CountryName", city.countryName);
        return cv;
    }
}
