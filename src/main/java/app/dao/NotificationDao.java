/*
 * Caches notification titles and descriptions in the table Notification. insertAll writes a list
 * in one transaction, and getAll reads every row back with fromCursor and logs its query.
 * deleteAll clears the table before new notifications are stored.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.PageItem;
import app.util.Logger;

import java.util.ArrayList;

public class NotificationDao {

    /**
     * This name is used only as the tag passed to Logger.i. Every statement in the class targets
     * the table Notification.
     */
    public static String tableName = "Tbl_Notification";

    SQLiteDatabase db;

    public NotificationDao(Context context) {
        JALRELIAApp app = ((JALRELIAApp)context.getApplicationContext());
        db = JALRELIAApp.database;
    }

    public PageItem fromCursor(Cursor cursor) {
        PageItem rec = new PageItem();
        // Id comes from the table, since toValues writes only Title and Description.
        rec.recordId = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        rec.title = cursor.getString(cursor.getColumnIndexOrThrow("Title"));
        rec.description = cursor.getString(cursor.getColumnIndexOrThrow("Description"));
        return rec;
    }

    public void insertAll(ArrayList<PageItem> recList) {
        ContentValues values;
        db.beginTransaction();
        for(PageItem rec : recList) {
            values = toValues(rec);
            db.insert("Notification", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();

    }

    public ArrayList<PageItem> getAll() {
        Cursor cursor;
        String query =  "Select * from Notification";
        Logger.i(tableName, query);
        cursor = db.rawQuery(query, null);
        // Null when there are no notifications, rather than an empty list.
        ArrayList<PageItem> rList = null;
        if(cursor != null && cursor.moveToFirst()) {
            rList = new ArrayList<>();
            do {
                rList.add(fromCursor(cursor));
            } while(cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return rList;
    }

    public int deleteAll() {
        // Returns how many rows were removed; with no where clause, every row is deleted.
        return db.delete("Notification", null, null);
    }

    public ContentValues toValues(PageItem rec) {
        ContentValues values = new ContentValues();
        values.put("Title", rec.title);
        values.put("Description", rec.description);
        return values;
    }

}
