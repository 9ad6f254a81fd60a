/*
 * Writes a list of officer contacts to one table in a single transaction and reads them all back.
 * The query names Id, Name and Mobile, the three columns the cursor mapping needs. Rows come back
 * in SQLite's own order, since no ORDER BY is used. An empty table yields null.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.Contact;

import java.util.ArrayList;
import java.util.List;

/**
 * Officer names and mobile numbers, kept in M_JalreliaOfficerList.
 */
public class JalreliaOfficerDao {
    SQLiteDatabase db;

    public JalreliaOfficerDao(Context ctx) {

        JALRELIAApp application = (JALRELIAApp) ctx.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public Contact cursorToOfficer(Cursor cursor) {
        Contact officer = new Contact();

        // getColumnIndexOrThrow throws if a column is absent, so any query fed here must select
        // these three columns.
        officer.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        officer.name = cursor.getString(cursor.getColumnIndexOrThrow("Name"));
        officer.mobile = cursor.getString(cursor.getColumnIndexOrThrow("Mobile"));

        return officer;
    }

    /**
     * Accepts any List, and nothing on the objects is changed before insertion.
     */
    public void insertAll(List<Contact> list) {
        ContentValues values;
        db.beginTransaction();
        for (Contact contact : list) {
            values = toContentValues(contact);
            db.insert("M_JalreliaOfficerList", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<Contact> getAll(String orderBy) {
        Cursor cursor = db.rawQuery("SELECT Id,Name,Mobile from M_JalreliaOfficerList", null);
        // Stays null unless at least one row is read.
        ArrayList<Contact> list = null;
        if (cursor != null && cursor.moveToFirst()) {
            list = new ArrayList<>();
            do {
                list.add(cursorToOfficer(cursor));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }
    
    public int deleteAll() {
        // Returns the number of rows removed; a null where clause clears the table.
        return db.delete("M_JalreliaOfficerList", null, null);
    }

    public ContentValues toContentValues(Contact contact) {
        // Only name and mobile are stored; Id is left out.
        ContentValues values = new ContentValues();
        values.put("Name", contact.name);
        values.put("Mobile", contact.mobile);
        return values;
    }

}
