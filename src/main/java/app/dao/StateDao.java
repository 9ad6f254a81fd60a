/*
 * Stores states in table M_State_BS together with their districts. insertAll writes each state
 * under a given country and hands its district list to the application's districtDao. findAll and
 * findByCountry read states back, the latter as generic NamedEntity rows. The DAO keeps the
 * application object because insertAll needs its districtDao.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.model.NamedEntity;
import app.model.StateWithDistricts;
import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

public class StateDao {
    SQLiteDatabase database;
    /**
     * Set from the application context in the constructor and used only by insertAll to reach
     * districtDao.
     */
    private final JALRELIAApp app;

    public StateDao(Context context) {
        app = (JALRELIAApp) context.getApplicationContext();
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        database = JALRELIAApp.database;
    }

    public StateWithDistricts fromCursor(Cursor cursor) {
        StateWithDistricts state = new StateWithDistricts();

        state.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        state.countryId = cursor.getString(cursor.getColumnIndexOrThrow("CountryId"));
        state.stateId = cursor.getString(cursor.getColumnIndexOrThrow("StateId"));
        state.stateName = cursor.getString(cursor.getColumnIndexOrThrow("StateName"));
        return state;
    }

    /**
     * Each state's countryId is overwritten with the countryId argument. A non-empty districtList
     * is passed to districtDao with the state's stateId before the state row itself is inserted,
     * while this method's transaction is open. A null or empty list is skipped.
     */
    public void insertAll(ArrayList<StateWithDistricts> states, String countryId) {
        database.beginTransaction();
        for (StateWithDistricts state : states) {
            state.countryId = countryId;
            ContentValues values = toValues(state);
            if (state.districtList != null && state.districtList.size()>0) {
                app.districtDao.insertAll(state.districtList, state.stateId);
            }
            database.insert("M_State_BS", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    /**
     * There is no ORDER BY, so rows come back in SQLite's own order. Returns null when the table
     * is empty.
     */
    public ArrayList<StateWithDistricts> findAll() {
        String queryString;
            queryString = "Select * from M_State_BS";
        Cursor cursor = database.rawQuery(queryString, null);
        ArrayList<StateWithDistricts> students = null;
        if (cursor != null && cursor.moveToFirst()) {
            students = new ArrayList<>();
            do {
                StateWithDistricts db = fromCursor(cursor);
                students.add(db);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return students;
    }

    /**
     * Maps each state to a NamedEntity with valueOne = stateId, valueTwo = stateName and
     * valueThree = countryId. Returns null when the country has no states.
     */
    public ArrayList<NamedEntity> findByCountry(String countryId) {
        String queryString = "Select * from M_State_BS where CountryId=?";
        Cursor cursor = database.rawQuery(queryString, new String[]{String.valueOf(countryId)});
        ArrayList<NamedEntity> rows = null;
        if (cursor != null && cursor.moveToFirst()) {
            rows = new ArrayList<>();
            do {
                StateWithDistricts state = fromCursor(cursor);

                NamedEntity entity = new NamedEntity();

                entity.valueThree = state.countryId;
                entity.valueTwo = state.stateName;
                entity.valueOne = state.stateId;

                rows.add(entity);
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return rows;
    }
    
    public int deleteAll() {
            return database.delete("M_State_BS", null, null);
    }
    
    public ContentValues toValues(StateWithDistricts state) {
        ContentValues values = new ContentValues();
        values.put("CountryId", state.countryId);
        values.put("StateId", state.stateId);
        values.put("StateName", state.stateName);
        return values;
    }
}
