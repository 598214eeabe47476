/*
 * ORMLite SQLite helper for a prebuilt quote database. The constructor stores the context in a
 * static field and checks for the database file in the app's database folder. On first run it
 * copies the bundled asset there and, when external storage is writable, also copies it to the
 * storage root; otherwise it opens and closes the file as a probe. onCreate and onUpgrade build or
 * rebuild the Category and Quote tables. Lazily cached DAOs serve queries such as getFavorite, and
 * close clears them.
 */
package com.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.telvalio.hindishayari2016.MainActivity;
import com.telvalio.hindishayari2016.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DB_Helper extends OrmLiteSqliteOpenHelper {

	/**
	 * The same name is used for the asset that is copied and for the file inside the app's
	 * database folder.
	 */
	public static String DATABASE_NAME = "kwote.db";
	// Storage Path;
	private static String DB_PATH = Environment.getExternalStorageDirectory() + "/" + MainActivity.applicationName
			+ "/" + DATABASE_NAME;
	
	/**
	 * Raising this makes onUpgrade drop both tables and recreate them empty, so the copied quotes
	 * and favourite flags would be lost.
	 */
	private static final int DATABASE_VERSION = 1;
	
	/**
	 * Both DAOs stay null until their getter first runs and are reset to null by close.
	 */
	private Dao<Category,Integer> categoryDao = null;
	private Dao<Quote,Integer> quoteDao = null;
	
	private RuntimeExceptionDao<Quote, Integer> QuoteRunTimeDao = null;
	
	static File databaseFile;

	/**
	 * Static context set by every constructor call; checkdatabase, createdatabase and opendatabase
	 * read it, so a DB_Helper must be constructed before any of them is called.
	 */
	static Context ctx;

	public DB_Helper(Context context){
		// The raw ormlite_config resource gives ORMLite the table configuration for the entity
		// classes.
		super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
		boolean dbexist;
		ctx = context;

		// Runs after ctx is assigned, because checkdatabase reads it.
		dbexist = checkdatabase();

		if (dbexist) {
			try {
				opendatabase();
			} catch (SQLException sqle) {
				sqle.printStackTrace();
			}
		} else {
			try {
				createdatabase();// if the database doesn't exist,
				// creates a new one.
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
		
	@Override
	public SQLiteDatabase getReadableDatabase() {
		return super.getReadableDatabase();
	}
	
	/**
	 * Does nothing when the file already exists, so it can be called again, as
	 * FavoriteQuoteActivity does, without overwriting data.
	 */
	public static void createdatabase() throws IOException {
		boolean dbexist;
		dbexist = checkdatabase();
		if (dbexist) {
		} else {			
			try {
				copyDatabase(ctx); // 1st time Copying DB to SQLite DB Folder					
			} catch (IOException e) {
				// An IOException from the copy becomes an unchecked Error, which the constructor's
				// IOException handler does not catch.
				throw new Error("Error copying database");
			}
		}
	}

	// check if the database already exist to avoid re-copying
	private static boolean checkdatabase() {
		boolean checkdb;
		try {
			// Only the file's existence is checked, not whether it holds valid tables.
			File dbfile = ctx.getDatabasePath(DATABASE_NAME);
			checkdb = dbfile.exists();
		} catch (SQLiteException e) {
			System.out.println("Database doesn't exist");
			checkdb = false;
		}
		return checkdb;
	}	 
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource cs) {
		try
		{
			//createTables		
			TableUtils.createTable(cs, Category.class);
			TableUtils.createTable(cs, Quote.class);
		}
		catch(SQLException e)
		{
			e.printStackTrace();
			Log.e("DB", "Can't create database", e);
		} 
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource cs, int oldVersion, int newVersion) {
		try
		{
			// The true flag ignores errors from absent tables, so the drop-then-recreate runs even
			// on a partly built database.
			TableUtils.dropTable(cs, Category.class, true);
			TableUtils.dropTable(cs, Quote.class, true);
			onCreate(db, cs);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Log.e("db", "Unable to upgrade database from version " + oldVersion + " to new " + newVersion, ex);
		}

	}

	public Dao<Category, Integer> getCategoryDao() throws SQLException
	{
		if (null == this.categoryDao)
		{
			this.categoryDao = getDao(Category.class);
		}
		return this.categoryDao;
	}

	public Dao<Quote, Integer> getQuoteDao() throws SQLException
	{
		if (null == this.quoteDao)
		{
			this.quoteDao = getDao(Quote.class);
		}
		return this.quoteDao;
	}

	// Open the database according to the Path, then close this handle; the helper opens its own.
	public static void opendatabase() throws SQLException {
		String myPath = ctx.getDatabasePath(DATABASE_NAME).getPath();
		// Opening read-write confirms the file can be opened; the handle is closed at once.
		SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE).close();
		Log.d("DB", "***getPackageName:-" + ctx.getPackageName());

	}

	// Copy the bundled database from assets into the app database folder,
	// then back it up to external storage.
	public static void copyDatabase(Context mContext) throws IOException {
		InputStream inputStream = mContext.getAssets().open(DATABASE_NAME);
		Log.d("DB", "***InputStream:-" + inputStream);
		
		databaseFile = mContext.getDatabasePath(DATABASE_NAME);
		// Parent folders are made first because the database directory may not exist on a fresh
		// install.
		if (!databaseFile.exists()) {
			databaseFile.getParentFile().mkdirs();
			databaseFile.createNewFile();
		}
		Log.d("DB", "***databasePath:-" + databaseFile);
		FileOutputStream outputStream = new FileOutputStream(databaseFile);
		Log.d("DB", "New database is being copied to device:- \n FileOutputStream : " + outputStream);

		writeExtractedFileToDisk(inputStream, outputStream);
		Log.d("DB", "***database has been copied to device!");

		try {
			File sd = Environment.getExternalStorageDirectory();

			// The backup goes to the external storage root under the database name, only when that
			// root is writable; any failure here is silently ignored.
			if (sd.canWrite()) {
				File backupDB = new File(sd, DATABASE_NAME);

				if (databaseFile.exists()) {
					@SuppressWarnings("resource")
					FileChannel src = new FileInputStream(databaseFile).getChannel();
					@SuppressWarnings("resource")
					FileChannel dst = new FileOutputStream(backupDB).getChannel();
					dst.transferFrom(src, 0, src.size());
					src.close();
					dst.close();

				}
			}
		} catch (Exception e) {
		}		
	}
	
	private static void writeExtractedFileToDisk(InputStream inputstream, OutputStream outputstream)
			throws IOException {
		// Copies in 1 KB chunks until read returns -1 at end of stream, then closes both streams,
		// so callers must not reuse them.
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputstream.read(buffer)) > 0) {
			outputstream.write(buffer, 0, length);
		}
		outputstream.flush();
		outputstream.close();
		inputstream.close();
	}

	/**
	 * Returns quotes whose favorite column equals id, so getFavorite(1) lists favourites; on a SQL
	 * error it returns an empty list instead of throwing.
	 */
	public List<Quote> getFavorite(Integer id) {

		List<Quote> records = new ArrayList<Quote>();
		try {
			QueryBuilder<Quote, Integer> favouriteQB = getQuoteDao().queryBuilder();
			PreparedQuery<Quote> favouriteQ = favouriteQB.where().eq("favorite", id).prepare();
			records = getQuoteDao().query(favouriteQ);
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return records;
	}
	
	/**
	 * Returns the RuntimeExceptionDao (Database Access Object) version of a
	 * Dao for our Quote class. It will create it or just give the cached one.
	 * RuntimeExceptionDao's methods do not throw checked exceptions.
	 */
	public RuntimeExceptionDao<Quote, Integer> getQuoteRuntimeExceptionDao() {
		if (QuoteRunTimeDao == null) {
			QuoteRunTimeDao = getRuntimeExceptionDao(Quote.class);
		}
		return QuoteRunTimeDao;
	}

	/**
	 * Close the database connections and clear any cached DAOs.
	 */
	@Override
	public void close() {
		// The superclass closes the connection first; clearing the caches afterwards makes the
		// next getter build a DAO on the new connection.
		super.close();
		categoryDao = null;
		quoteDao = null;
		
		QuoteRunTimeDao = null;
	}
}
