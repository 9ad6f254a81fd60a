/*
 * Stores project-detail menu entries in the M_Setting_Projectdetail table, with their four text
 * columns encrypted through CipherHelper. toValues encrypts each non-empty E and M name and
 * content value before insertAll writes the batch in one transaction. loadAll reads every row, and
 * fromCursor decrypts the same four columns back into MenuItem2 objects, using the row Id as the
 * sort order. deleteAll empties the table, and all calls run over the database handle held
 * statically by JALRELIAApp.
 */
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

public class ProjectDetailDao
{
    SQLiteDatabase database;

    public ProjectDetailDao(Context context)
    {
        JALRELIAApp application = (JALRELIAApp)context.getApplicationContext();
        // Uses the shared static handle from JALRELIAApp, so every DAO instance works on the same
        // database and this class never opens or closes it.
        database = JALRELIAApp.database;
    }

    // Text columns are stored encrypted and decrypted on read
    public MenuItem2 fromCursor(Cursor cursor)
    {
        MenuItem2 item = new MenuItem2();
        // The row Id doubles as sortOrder. toValues never writes it, so the value is whatever Id
        // the table assigned on insert.
        item.sortOrder = cursor.getInt(cursor.getColumnIndexOrThrow("Id"));
        try {
            // A new CipherHelper is built for each column. Its constructor exceptions are caught
            // by the outer block, and decrypt failures by the inner one. Either way only a stack
            // trace is printed and the field stays unset, so the item is still returned with its
            // other columns filled.
            CipherHelper cipherHelper = new CipherHelper();
            // The stored value goes to decrypt unchanged, including the "" that toValues writes
            // for empty text.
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
            // Same two-level handling as ContentE, so each column fails independently of the
            // others.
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
        // All items commit together. A failed insert returns -1 without throwing and does not stop
        // the commit.
        database.beginTransaction();
        for(MenuItem2 item : items)
        {
            ContentValues values = toValues(item);
            // toValues supplies no Id, so the table assigns one to each row.
            database.insert("M_Setting_Projectdetail", null, values);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    public ArrayList<MenuItem2> loadAll()
    {
        String query = "Select * from M_Setting_Projectdetail";
        Cursor cursor = database.rawQuery(query, null);
        // Stays null, not an empty list, when the table has no rows.
        ArrayList<MenuItem2> list = null;
        if(cursor!=null && cursor.moveToFirst())
        {
            list = new ArrayList<MenuItem2>(); do
            {
                MenuItem2 obj = fromCursor(cursor);
                list.add(obj);
            }while(cursor.moveToNext());
        }
        if(cursor!=null)
            cursor.close();
        return list;
    }

    public int deleteAll()
    {
        // A null where clause deletes every row, and the returned count is the number removed.
        return database.delete("M_Setting_Projectdetail", null, null);
    }

    public ContentValues toValues(MenuItem2 item)
    {
        ContentValues values = new ContentValues();

        // Each column has its own try block, so a failure on one leaves the others encrypted and
        // stored.
        try {
            CipherHelper cipherHelper = new CipherHelper();
            // Null or empty text is stored as "" without passing through encrypt. If encrypt
            // throws, the key is left out of the values entirely, so the insert omits that column.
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
