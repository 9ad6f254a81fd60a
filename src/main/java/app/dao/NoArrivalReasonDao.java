/*
 * Stores reasons for no arrival, each with a code and texts in two languages, in
 * M_NoArrivalReasonsForAPMCUser. insertAll writes a list in one transaction. getAll returns every
 * row in SQLite's order, with no sort by language. getByReasonCode looks up one reason by its
 * code. Both readers return null when nothing is found, and deleteAll clears the table.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.NoArrivalReason;

import java.util.ArrayList;

public class NoArrivalReasonDao {
    SQLiteDatabase db;

    public NoArrivalReasonDao(Context ctx) {

        JALRELIAApp application = (JALRELIAApp) ctx.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public NoArrivalReason cursorToReason(Cursor cursor) {
        NoArrivalReason reason = new NoArrivalReason();

        reason.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        // The code is read as a string, so lookups compare it as text.
        reason.reasonCode = cursor.getString(cursor.getColumnIndexOrThrow("ReasonCode"));
        reason.reasonE = cursor.getString(cursor.getColumnIndexOrThrow("ReasonE"));
        reason.reasonM = cursor.getString(cursor.getColumnIndexOrThrow("ReasonM"));

        return reason;
    }

    public void insertAll(ArrayList<NoArrivalReason> list) {
        ContentValues values;
        db.beginTransaction();
        // The caller's objects are inserted unchanged, so a duplicate code in the list produces
        // two rows.
        for (NoArrivalReason reason : list) {
            values = toContentValues(reason);
            db.insert("M_NoArrivalReasonsForAPMCUser", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<NoArrivalReason> getAll() {

        Cursor cursor = db.rawQuery("Select * from M_NoArrivalReasonsForAPMCUser", null);

        // Returned as null when the table is empty, so callers must check for null before
        // iterating.
        ArrayList<NoArrivalReason> list = null;

        if (cursor != null && cursor.moveToFirst()) {

            list = new ArrayList<>();
            do {
                list.add(cursorToReason(cursor));
            } while (cursor.moveToNext());
        }

        if (cursor != null) {
            cursor.close();
        }

        return list;
    }

    /**
     * Returns only the first row the cursor yields. With duplicate codes, which one comes back
     * depends on SQLite's row order.
     */
    public NoArrivalReason getByReasonCode(String code) {

        // a null code is matched as the text "null"
        Cursor cursor = db.rawQuery("Select * from M_NoArrivalReasonsForAPMCUser where ReasonCode =?", new String[]{String.valueOf(code)});

        NoArrivalReason reason = null;

        if (cursor != null && cursor.moveToFirst()) {

            // Only the first row is converted; any further matches are dropped when the cursor
            // closes.
            reason = cursorToReason(cursor);
        }

        if (cursor != null) {
            cursor.close();
        }

        return reason;
    }

    public int deleteAll() {
        // The return value counts the removed rows, and is 0 on an empty table.
        return db.delete("M_NoArrivalReasonsForAPMCUser", null, null);
    }

    public ContentValues toContentValues(NoArrivalReason reason) {
        ContentValues values = new ContentValues();

        // Id is omitted; the three stored fields are the ones cursorToReason reads besides Id.
        values.put("ReasonCode", reason.reasonCode);
        values.put("ReasonE", reason.reasonE);
        values.put("ReasonM", reason.reasonM);

        return values;
    }

}
