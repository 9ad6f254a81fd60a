/*
 * Keeps a list of registration numbers in M_MangoRegistrationList. Rows can be added as a batch or
 * one at a time, each inside its own transaction. They can be read back all at once or deleted
 * entirely or by number. Each row holds only an id and the registration number.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.Registration;

import java.util.ArrayList;
import java.util.List;

public class MangoRegistrationDao {
    SQLiteDatabase db;

    public MangoRegistrationDao(Context ctx) {
        JALRELIAApp application = (JALRELIAApp) ctx.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public Registration cursorToRegistration(Cursor cursor) {
        Registration registration = new Registration();

        registration.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        registration.registrationNo = cursor.getString(cursor.getColumnIndexOrThrow("RegistrationNo"));

        return registration;
    }

    public void insertAll(List<Registration> list) {
        ContentValues values;
        // The whole batch commits together, so a large list costs one commit instead of one per
        // row.
        db.beginTransaction();
        for (Registration registration : list) {
            values = toContentValues(registration);
            db.insert("M_MangoRegistrationList", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Wraps a single insert in a transaction, so calling this in a loop commits once per row.
     */
    public void insert(Registration registration) {

        ContentValues values;
        db.beginTransaction();

        values = toContentValues(registration);
        db.insert("M_MangoRegistrationList", null, values);
        
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<Registration> getAll() {
        Cursor cursor = db.rawQuery("Select * from M_MangoRegistrationList", null);
        // Stays null when the table is empty.
        ArrayList<Registration> list = null;
        if (cursor != null && cursor.moveToFirst()) {
            list = new ArrayList<>();
            do {
                list.add(cursorToRegistration(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }
    
    public int deleteAll() {
        return db.delete("M_MangoRegistrationList", null, null);
    }

    /**
     * Returns how many rows were removed, and every duplicate of the number goes at once.
     * registrationNo is bound as given, with no String.valueOf, and Android rejects a null bind
     * argument with IllegalArgumentException.
     */
    public int deleteByRegistrationNo(String registrationNo) {
        return db.delete("M_MangoRegistrationList",
                "RegistrationNo=?",
                new String[]{registrationNo});
    }

    public ContentValues toContentValues(Registration registration) {
        ContentValues values = new ContentValues();
        
        // Id is not written; only the number is stored.
        values.put("RegistrationNo", registration.registrationNo);
        
        return values;
    }
    
}
