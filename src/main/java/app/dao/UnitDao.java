/*
 * Keeps a lookup table of units in M_UnitForOffer, each unit with a code and a name in two name
 * columns. insertAll writes a list through toContentValues in one transaction, and deleteAll
 * empties the table. findByName and getByUnitCode each run a bound query and turn only the first
 * matching row into a UnitRecord through fromCursor. All work goes through the static
 * JALRELIAApp.database handle.
 */
package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalrelia.JALRELIAApp;

import app.model.UnitRecord;

import java.util.List;

public class UnitDao {
    private final JALRELIAApp app;
    SQLiteDatabase database;

    public UnitDao(Context context) {
        // The cast throws ClassCastException if the application object is not a JALRELIAApp.
        this.app = (JALRELIAApp) context.getApplicationContext();
        JALRELIAApp app = (JALRELIAApp) context.getApplicationContext();
        this.database = JALRELIAApp.database;
    }

    public UnitRecord fromCursor(Cursor cursor) {
        UnitRecord unitRecord = new UnitRecord();
        unitRecord.id = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        unitRecord.unitCode = cursor.getString(cursor.getColumnIndexOrThrow("UnitCode"));
        unitRecord.unitNameE = cursor.getString(cursor.getColumnIndexOrThrow("UnitNameE"));
        unitRecord.unitNameM = cursor.getString(cursor.getColumnIndexOrThrow("UnitNameM"));
        return unitRecord;
    }

    /**
     * The same unitName is bound to both placeholders, so a unit matches on either its UnitNameE
     * or its UnitNameM text. When several rows match, only the first one the cursor returns is
     * used, and no ORDER BY fixes which row that is. Returns null when nothing matches, and a null
     * name is bound as the text "null".
     */
    public UnitRecord findByName(String unitName) {
        String query = "Select * from M_UnitForOffer where UnitNameE=? or UnitNameM=?";
        Cursor cursor = this.database.rawQuery(query, new String[]{String.valueOf(unitName), String.valueOf(unitName)});
        UnitRecord unitRecord = null;
        if (cursor != null && cursor.moveToFirst()) {
            unitRecord = fromCursor(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return unitRecord;
    }

    /**
     * The row whose UnitCode is the given code; null when none matches.
     */
    public UnitRecord getByUnitCode(String unitCode) {
        String query = "Select * from M_UnitForOffer where UnitCode=?";
        Cursor cursor = this.database.rawQuery(query, new String[]{String.valueOf(unitCode)});
        // Only the first row is read, even if the code appears in more than one row.
        UnitRecord unitRecord = null;
        if (cursor != null && cursor.moveToFirst()) {
            unitRecord = fromCursor(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }
        return unitRecord;
    }

    public void insertAll(List<UnitRecord> list) {
        this.database.beginTransaction();
        for (UnitRecord unitRecord : list) {
            // insert returns -1 on a failed row instead of throwing, so the rest of the list is
            // still written and committed.
            this.database.insert("M_UnitForOffer", null, toContentValues(unitRecord));
        }
        this.database.setTransactionSuccessful();
        this.database.endTransaction();
    }

    public int deleteAll() {
        // Deletes every row, because no where clause is given, and returns the number removed.
        return this.database.delete("M_UnitForOffer", null, null);
    }

    public ContentValues toContentValues(UnitRecord unitRecord) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("UnitCode", unitRecord.unitCode);
        contentValues.put("UnitNameE", unitRecord.unitNameE);
        contentValues.put("UnitNameM", unitRecord.unitNameM);
        return contentValues;
    }
}
