package app.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.model.MenuItem2;
import app.util.CipherHelper;

import com.jalrelia.JALRELIAApp;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class SchemeSettingDao
{
    SQLiteDatabase database;

    public SchemeSettingDao(Context context)
    {
        JALRELIAApp application = (JALRELIAApp)context.getApplicationContext();
        // Uses the shared static handle from JALRELIAApp, so this class neither opens nor closes the
        // database.
        database = JALRELIAApp.database;
    }

    // Text columns are stored encrypted and decrypted on read
    public MenuItem2 fromCursor(Cursor cursor)
    {
        MenuItem2 item = new MenuItem2();
        // sortOrder comes from the table-assigned Id, because toValues never writes an Id.
        item.sortOrder = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        try {
            // Each column builds its own CipherHelper inside its own try block. A construction
            // failure or a decrypt failure only prints a stack trace and leaves that field unset,
            // and the item is returned regardless.
            CipherHelper cipherHelper = new CipherHelper();
            // Whatever is stored is handed to decrypt as is, including the "" written by toValues
            // for empty fields.
            String temp = (cursor.getString(cursor.getColumnIndexOrThrow("ContentE")));
            try {
                item.contentE = cipherHelper.decrypt(temp);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            CipherHelper cipherHelper = new CipherHelper();
            // Handled like ContentE, so a failure here does not affect the other three columns.
            String temp = (cursor.getString(cursor.getColumnIndexOrThrow("ContentM")));
            try {
                item.contentM = cipherHelper.decrypt(temp);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            CipherHelper cipherHelper = new CipherHelper();
            String temp = (cursor.getString(cursor.getColumnIndexOrThrow("MenuNameE")));
            try {
                item.menuNameE = cipherHelper.decrypt(temp);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            CipherHelper cipherHelper = new CipherHelper();
            String temp = (cursor.getString(cursor.getColumnIndexOrThrow("MenuNameM")));
            try {
                item.menuNameM = cipherHelper.decrypt(temp);
            } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return item;
    }

    public void insertAll(ArrayList<MenuItem2> items)
    {
        // One transaction covers the whole list. insert returns -1 instead of throwing on a failed
        // row, so the commit still happens.
        database.beginTransaction();
        for(MenuItem2 item : items)
        {
            ContentValues values = toValues(item);
            // No Id is supplied, so the table assigns one per row.
            database.insert("M_Setting_Scheme", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public ArrayList<MenuItem2> loadAll()
    {
        String query = "Select * from M_Setting_Scheme";
        Cursor cursor = database.rawQuery(query, null);
        // Left null when there are no rows, so callers must check for null rather than an empty
        // list.
        ArrayList<MenuItem2> list = null;
        if(cursor!=null && cursor.moveToFirst()){
            list = new ArrayList<MenuItem2>(); do{
                MenuItem2 obj = fromCursor(cursor);
                list.add(obj);
            }while(cursor.moveToNext());
        }
        if(cursor!=null){
            cursor.close();
        }
        return list;
    }

    public int deleteAll()
    {
        // Passing null as the where clause removes every row and returns how many were deleted.
        return database.delete("M_Setting_Scheme", null, null);
    }

    public ContentValues toValues(MenuItem2 item)
    {
        ContentValues values = new ContentValues();

        // Separate try blocks per column mean one failed encryption does not stop the remaining
        // columns.
        try {
            CipherHelper cipherHelper = new CipherHelper();
            // Null or empty text is written as "" and never encrypted. When encrypt throws,
            // nothing is put for this key, so the inserted row lacks the column.
            if(item.contentE != null && !TextUtils.isEmpty(item.contentE)){
                try {
                    values.put("ContentE", cipherHelper.encrypt(item.contentE));
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            }else{
                values.put("ContentE", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            CipherHelper cipherHelper = new CipherHelper();
            // Same rule as ContentE: an empty value becomes "", and an encryption failure omits
            // the column.
            if(item.contentM != null && !TextUtils.isEmpty(item.contentM)){
                try {
                    values.put("ContentM", cipherHelper.encrypt(item.contentM));
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            }else{
                values.put("ContentM", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            CipherHelper cipherHelper = new CipherHelper();
            if(item.menuNameE != null && !TextUtils.isEmpty(item.menuNameE)){
                try {
                    values.put("MenuNameE", cipherHelper.encrypt(item.menuNameE));
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            }else{
                values.put("MenuNameE", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            CipherHelper cipherHelper = new CipherHelper();
            if(item.menuNameM != null && !TextUtils.isEmpty(item.menuNameM)){
                try {
                    values.put("MenuNameM", cipherHelper.encrypt(item.menuNameM));
                } catch (InvalidAlgorithmParameterException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            }else{
                values.put("MenuNameM", "");
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return values;
    }
}
