package app.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the bundled database from the application assets and opens it
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	private static String packageName;

	private static String DB_PATH = "/data/data/" + DatabaseHelper.packageName + "/databases/";

	public static String DATABASE_NAME = "jalrelia.sqlite";

	public static int VERSION_1 = 1;

	public static int VERSION_2 = 2;

	public static int VERSION_3 = 3;

	private SQLiteDatabase db;

	private final Context context;

	/**
	 * The version passed to the superclass is 1, and onCreate and onUpgrade do nothing. The schema
	 * comes entirely from the copied asset file.
	 */
	public DatabaseHelper(Context context) {
		// 3rd argument to be passed is CursorFactory instance
		super(context, DATABASE_NAME, null, 1);
		packageName = context.getPackageName();
		// The path is rebuilt here because the static initializer above ran while packageName was
		// still null.
		DB_PATH = "/data/data/" + packageName + "/databases/";
		this.context = context;
	}

	// db will be copied only once i.e during very first time app launch
	public final void createDatabase() throws IOException {
		// The asset is copied only when the file is absent. A changed asset never replaces a
		// database that already exists on the device.
		boolean dbExist = databaseExists();
		if (!dbExist) {
			// create database
			this.getReadableDatabase().close();
			// copy db from assests folder
			copyDatabaseFromAssets();
		}
	}

	// Check whether db already copied or not
	private boolean databaseExists() {
		File dbFile;
		dbFile = new File(DB_PATH + DATABASE_NAME);
		return dbFile.exists();
	}

	// Copy database from local assets to the app's databases folder
	private void copyDatabaseFromAssets() throws IOException {
		// Open local db as the input stream
		InputStream myInput = context.getAssets().open(DATABASE_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DATABASE_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer the db from input to output stream
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, so the loop stops on any non-positive count.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	/**
	 * To open jalrelia.sql.lite database
	 */
	public final SQLiteDatabase openDatabase() {
		// Open the database
		String myPath = DB_PATH + DATABASE_NAME;
		// Any handle opened earlier is closed before reopening. A caller still holding the old
		// returned handle then has a closed database.
		if (db != null && db.isOpen()) {
			db.close();
		}
		db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
		return db;
	}

	/**
	 * Tables are not created here; they come from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
