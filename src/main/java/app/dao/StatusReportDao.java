/*
 * Holds monthly status report rows in StatusReportForAPMCUser, each with a month name, an integer
 * total, a date and a data string. insertAll writes a batch in one transaction. getMonthNames
 * lists the distinct month names, and getByMonth returns the rows for one of them, so a caller can
 * pass each listed name back to fetch its rows. deleteAll empties the table.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import java.util.ArrayList;

import app.model.MonthlyTotal;

public class StatusReportDao {

    SQLiteDatabase db;

    public StatusReportDao(Context context) {
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        db = JALRELIAApp.database;
    }

    public MonthlyTotal fromCursor(Cursor c) {

        MonthlyTotal model = new MonthlyTotal();
        model.recordId = c.getInt(c.getColumnIndexOrThrow("Id"));
        model.monthName = c.getString(c.getColumnIndexOrThrow("MonthName"));
        // Total is read with getInt, matching the int that toContentValues puts into the column.
        model.total = c.getInt(c.getColumnIndexOrThrow("Total"));
        model.date = c.getString(c.getColumnIndexOrThrow("Date"));
        model.data = c.getString(c.getColumnIndexOrThrow("Data"));
        return model;
    }

    public ContentValues toContentValues(MonthlyTotal model) {

        ContentValues values = new ContentValues();
        values.put("MonthName", model.monthName);
        values.put("Total", model.total);
        values.put("Date", model.date);
        values.put("Data", model.data);
        return values;
    }

    public void insertAll(ArrayList<MonthlyTotal> modelList) {

        db.beginTransaction();

        for (MonthlyTotal model : modelList) {
            ContentValues values = toContentValues(model);
            db.insert("StatusReportForAPMCUser", null, values);
        }

        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public ArrayList<MonthlyTotal> getByMonth(String monthName) {

        // The month name must match exactly, as bound text.
        String query = "Select * from StatusReportForAPMCUser where MonthName=?";
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(monthName)});

        // This stays null when no row has that month name.
        ArrayList<MonthlyTotal> list = null;

        if (c != null && c.moveToFirst()) {
            list = new ArrayList<MonthlyTotal>();

            do {
                MonthlyTotal model = fromCursor(c);
                list.add(model);
            }
            while (c.moveToNext());
        }

        if (c != null) {
            c.close();
        }

        return list;
    }

    public int deleteAll() {
        return db.delete("StatusReportForAPMCUser", null, null);
    }

    public ArrayList<String> getMonthNames() {

        // GROUP BY collapses repeated month names into one entry each, e.g. twelve rows spread
        // over three months give three names.
        String query = "Select MonthName from StatusReportForAPMCUser group by MonthName order by Id";

        Cursor c = db.rawQuery(query, null);

        // This stays null when the table is empty.
        ArrayList<String> list = null;

        if (c != null && c.moveToFirst()) {
            list = new ArrayList<String>();
            do {
                String monthName = c.getString(c.getColumnIndexOrThrow("MonthName"));
                list.add(monthName);
            }
            while (c.moveToNext());
        }

        if (c != null) {
            c.close();
        }

        return list;
    }
}
