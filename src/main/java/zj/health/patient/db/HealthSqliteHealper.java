/*
 * Manages the app's SQLite database through OrmLite, creating the Medicine, Disease and
 * ModularClick tables and handing out a DAO for each. The super constructor is given the name
 * health.db, but both database getters open the file at AppContext.databasePath directly. One
 * process-wide instance is available through getHelper. Each DAO getter builds its DAO on the
 * first call and returns that same object afterwards.
 */
package zj.health.patient.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lanrelor.resource.AppContext;

import java.sql.SQLException;

import zj.health.patient.model.Disease;
import zj.health.patient.model.Medicine;
import zj.health.patient.model.ModularClick;

public class HealthSqliteHealper extends OrmLiteSqliteOpenHelper {

	private static final int DATA_BASE_VERSION = 1;

	/**
	 * Single shared instance returned by getHelper, created lazily while holding mLock.
	 */
	private static HealthSqliteHealper helper = null;
	private Dao medicineDao = null;
	private Dao diseaseDao = null;
	private Dao modularClickDao = null;
	private static final Object mLock = new Object();

	public static int getDBaseVersion() {
		return DATA_BASE_VERSION;
	}

	public HealthSqliteHealper(Context context) {
		super(context, "health.db", null, DATA_BASE_VERSION);
	}

	/**
	 * Creates the instance only on the first call; later calls return it whatever context they
	 * pass.
	 */
	public static HealthSqliteHealper getHelper(Context context) {
		synchronized (mLock) {
			if (helper == null) {
				helper = new HealthSqliteHealper(context);
			}
		}
		return helper;
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		return SQLiteDatabase.openDatabase(AppContext.databasePath, null,
				SQLiteDatabase.OPEN_READWRITE);
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		return SQLiteDatabase.openDatabase(AppContext.databasePath, null,
				SQLiteDatabase.OPEN_READONLY);
	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {

		// Creates the three tables in this order. An SQLException is printed and swallowed, so any
		// table after the failing one is not created.
		try {
			TableUtils.createTable(connectionSource, Medicine.class);
			TableUtils.createTable(connectionSource, Disease.class);
			TableUtils.createTable(connectionSource, ModularClick.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	// Uses the helper's own connectionSource field rather than the parameter
	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource source, int oldVersion, int newVersion) {
		// Drops all three tables, ignoring errors for tables that don't exist, then recreates
		// them, so every stored row is lost on a version change.
		try {
			TableUtils.dropTable(connectionSource, Disease.class, true);
			TableUtils.dropTable(connectionSource, Medicine.class, true);
			TableUtils.dropTable(connectionSource, ModularClick.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			Log.e(HealthSqliteHealper.class.getName(),
					"Unable to upgrade database from version " + oldVersion
							+ " to new " + newVersion, e);
		}
	}

	public Dao getMedicineDao() throws SQLException {
		if (medicineDao == null) {
			medicineDao = getDao(Medicine.class);
		}
		return medicineDao;
	}

	public Dao getDiseaseDao() throws SQLException {
		if (diseaseDao == null) {
			diseaseDao = getDao(Disease.class);
		}
		return diseaseDao;
	}
	
	public Dao getModularClickDao()throws SQLException{
		if(modularClickDao==null){
			modularClickDao=getDao(ModularClick.class);
		}
		return modularClickDao;
	}
};
