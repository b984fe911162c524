/*
 * Keeps the app's local data in one SQLite database: origin cities, destination cities tagged with
 * their origin's code, one checksum per origin, passengers, tickets, favorite routes and favorite
 * cities. A second list of favorite routes is kept as JSON in SharedPreferences. Most public
 * methods open the database through the nested SQLiteOpenHelper, run one statement, turn cursor
 * rows into data-model objects and close it again through cerrar, so mDb is only usable inside
 * those calls. query, compileStatement and the transaction methods use mDb as it stands and need
 * it already open.
 */
package com.daltetra.alsa.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;
import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.CityDM;
import com.daltetra.alsa.datamodel.DocumentTypeEnum;
import com.daltetra.alsa.datamodel.ExpeditionTypeEnum;
import com.daltetra.alsa.datamodel.FavoriteDM;
import com.daltetra.alsa.datamodel.LineTypeEnum;
import com.daltetra.alsa.datamodel.PassengerDM;
import com.daltetra.alsa.datamodel.TicketDM;
import com.daltetra.alsa.utils.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * Methods share mDb and mDateFormat as instance state, so one instance should serve one caller at
 * a time.
 */
public class DBAdapter {

	// CONSTANTES Y ENUMERADORES

	public static final String TAG = DBAdapter.class.getSimpleName();

	/**
	 * Name of the file the helper opens in the app's private database storage; a different name
	 * would point at a new, empty database.
	 */
	public static final String DATABASE_FILE_NAME = "DB_ALSA";
	/**
	 * Passed to the helper: a brand-new file runs onCreate, and a file whose stored version is
	 * lower runs onUpgrade.
	 */
	private static final int DATABASE_VERSION = 7;
	
	
	/**
	 * The integer ids pick a table in dropTabla and query, whose switches only handle
	 * ID_TABLA_CIUDADES_ORIGEN; any other id makes dropTabla do nothing and query return null. The
	 * favorite-cities table has no id.
	 */
	public static interface TABLAS {
		public static final int ID_TABLA_CIUDADES_ORIGEN = 1;
		public static final String TABLA_CIUDADES_ORIGEN = "tabla_ciudades_origen"; 

		public static final int ID_TABLA_CIUDADES_DESTINO = 2;
		public static final String TABLA_CIUDADES_DESTINO = "tabla_ciudades_destino";

		public static final int ID_TABLA_CIUDADES_DESTINO_MD5 = 3;
		public static final String TABLA_CIUDADES_DESTINO_MD5 = "tabla_ciudades_destino_md5";

		public static final int ID_TABLA_PASAJEROS = 4;
		public static final String TABLA_PASAJEROS = "tabla_pasajeros";
		
		public static final int ID_TABLA_BILLETES = 5;
		public static final String TABLA_BILLETES = "tabla_billetes";

		public static final int ID_TABLA_FAVORITOS = 6;
		public static final String TABLA_FAVORITOS = "tabla_favoritos";
		
		public static final String TABLA_CIUDADES_FAVORITAS = "tabla_ciudades_favoritas";
	}

	/**
	 * ID is named _id, the column name Android's CursorAdapter expects when a cursor over the
	 * table is shown in a list.
	 */
	public static interface COLUMNAS_CIUDADES_ORIGEN {
		public static final String ID = "_id";
		public static final String NAME = "name";
		public static final String CODE = "code";
	}

	public static interface COLUMNAS_CIUDADES_DESTINO {
		public static final String ID = "_id";
		/**
		 * Holds the origin's code, not its _id, as text; agregarCiudadesDestino writes it and the
		 * lookups compare it with origin.getCode() turned into a string.
		 */
		public static final String ID_ORIGIN = "id_origin";
		public static final String NAME = "name";
		public static final String CODE = "code";
	}

	public static interface COLUMNAS_CIUDADES_DESTINO_MD5 {
		public static final String ID = "_id";
		public static final String CODE = "code";
		/**
		 * One checksum per origin code. insertarMD5 only appends, so borrarMD5 must run first to
		 * keep one row per code; obtenerMD5 reads only the first match.
		 */
		public static final String MD5 = "md5";
	}

	public static interface COLUMNAS_PASAJEROS {
		public static final String ID = "_id";
		public static final String NOMBRE = "nombre";
		public static final String APELLIDOS = "apellidos";
		/**
		 * Declared unique, so each document number maps to at most one passenger; insertPassengers
		 * skips a clash and insertPassenger replaces the old row.
		 */
		public static final String NUMERO_DOCUMENTO = "numero_documento";
		public static final String TIPO_DOCUMENTO = "tipo_documento";
	}
	
	public static interface COLUMNAS_CIUDADES_FAVORITAS {
		public static final String ID = "_id";
		public static final String NAME = "name";
		public static final String CODE = "code";
	}

	public static interface COLUMNAS_BILLETES {
		public static final String ID = "_id";
		public static final String ID_ORIGEN = "id_origen";
		public static final String ID_DESTINO = "id_destino";
		public static final String NOMBRE_ORIGEN = "nombre_origen";		
		public static final String NOMBRE_DESTINO = "nombre_destino";
		/**
		 * FECHA_SALIDA and FECHA_LLEGADA each hold a date and a time joined by "|" in
		 * insertTickets; the readers split on that character to get them back.
		 */
		public static final String FECHA_SALIDA = "fecha_salida";		
		public static final String FECHA_LLEGADA = "fecha_llegada";	
		public static final String NOMBRE_PASAJERO = "nombre_pasajero";
		public static final String ASIENTO = "asiento";	
		public static final String TIPO_BUS = "tipo_bus";	
		public static final String TIPO_VIAJE = "tipo_viaje";
		public static final String NUMERO_BUS = "numero_bus";	
		public static final String LOCALIZADOR = "localizador";		
		public static final String NUMERO_BILLETE = "numero_billete";
	}	
	
	/**
	 * No _id: origin and destination ids together form the primary key, so there is one row per
	 * route.
	 */
	public static interface COLUMNAS_FAVORITOS {
		public static final String ID_ORIGEN = "id_origen";
		public static final String ID_DESTINO = "id_destino";
		public static final String NOMBRE_ORIGEN = "nombre_origen";		
		public static final String NOMBRE_DESTINO = "nombre_destino";
		public static final String FECHA = "fecha";
	}
	
	
	// CREATE TABLES CONSTANTS

	private static final String DATABASE_CREATE_CIUDADES_ORIGEN = "create table if not exists "
			+ TABLAS.TABLA_CIUDADES_ORIGEN
			+ " ("
			+ COLUMNAS_CIUDADES_ORIGEN.ID
			+ " integer primary key autoincrement, "
			+ COLUMNAS_CIUDADES_ORIGEN.NAME
			+ " text, " + COLUMNAS_CIUDADES_ORIGEN.CODE + " text);";

	/**
	 * ID_ORIGIN is a text column, so it is compared with origin codes as strings.
	 */
	private static final String DATABASE_CREATE_CIUDADES_DESTINO = "create table if not exists "
			+ TABLAS.TABLA_CIUDADES_DESTINO
			+ " ("
			+ COLUMNAS_CIUDADES_DESTINO.ID
			+ " integer primary key autoincrement, "
			+ COLUMNAS_CIUDADES_DESTINO.NAME
			+ " text, "
			+ COLUMNAS_CIUDADES_DESTINO.CODE
			+ " text, "
			+ COLUMNAS_CIUDADES_DESTINO.ID_ORIGIN + " text);";

	private static final String DATABASE_CREATE_CIUDADES_DESTINO_MD5 = "create table if not exists "
			+ TABLAS.TABLA_CIUDADES_DESTINO_MD5
			+ " ("
			+ COLUMNAS_CIUDADES_DESTINO_MD5.ID
			+ " integer primary key autoincrement, "
			+ COLUMNAS_CIUDADES_DESTINO_MD5.CODE
			+ " text, "
			+ COLUMNAS_CIUDADES_DESTINO_MD5.MD5 + " text);";

	private static final String DATABASE_CREATE_PASAJEROS = "create table if not exists "
			+ TABLAS.TABLA_PASAJEROS
			+ " ("
			+ COLUMNAS_PASAJEROS.ID
			+ " integer primary key autoincrement, "
			+ COLUMNAS_PASAJEROS.NOMBRE
			+ " text, "
			+ COLUMNAS_PASAJEROS.APELLIDOS
			+ " text, "
			+ COLUMNAS_PASAJEROS.NUMERO_DOCUMENTO
			+ " text unique, "
			+ COLUMNAS_PASAJEROS.TIPO_DOCUMENTO + " text);";

	/**
	 * ASIENTO and NUMERO_BUS are integer columns; the readers fetch NUMERO_BUS with getString and
	 * ASIENTO with getInt, and SQLite converts the stored value in either case.
	 */
	private static final String DATABASE_CREATE_BILLETES = "create table if not exists "
			+ TABLAS.TABLA_BILLETES
			+ " ("
			+ COLUMNAS_BILLETES.ID
			+ " integer primary key autoincrement, "
			+ COLUMNAS_BILLETES.LOCALIZADOR
			+ " text, "
			+ COLUMNAS_BILLETES.ID_ORIGEN
			+ " integer, "
			+ COLUMNAS_BILLETES.ID_DESTINO
			+ " integer, "
			+ COLUMNAS_BILLETES.NOMBRE_ORIGEN
			+ " text, "
			+ COLUMNAS_BILLETES.NOMBRE_DESTINO
			+ " text, "
			+ COLUMNAS_BILLETES.FECHA_SALIDA
			+ " text, "
			+ COLUMNAS_BILLETES.FECHA_LLEGADA
			+ " text, "
			+ COLUMNAS_BILLETES.NOMBRE_PASAJERO
			+ " text, "
			+ COLUMNAS_BILLETES.ASIENTO
			+ " integer, "
			+ COLUMNAS_BILLETES.TIPO_BUS
			+ " text, "
			+ COLUMNAS_BILLETES.TIPO_VIAJE
			+ " text, "
			+ COLUMNAS_BILLETES.NUMERO_BUS
			+ " integer, "
			+ COLUMNAS_BILLETES.NUMERO_BILLETE + " text );";

	/**
	 * The composite primary key is what lets insertFavorite's CONFLICT_REPLACE overwrite the row
	 * of a route already saved.
	 */
	private static final String DATABASE_CREATE_FAVORITOS = "create table if not exists "
		+ TABLAS.TABLA_FAVORITOS
		+ " ("
		+ COLUMNAS_FAVORITOS.ID_ORIGEN
		+ " integer, "
		+ COLUMNAS_FAVORITOS.ID_DESTINO
		+ " integer, "
		+ COLUMNAS_FAVORITOS.NOMBRE_ORIGEN
		+ " text, "
		+ COLUMNAS_FAVORITOS.NOMBRE_DESTINO
		+ " text, "
		+ COLUMNAS_FAVORITOS.FECHA
		+ " text, "
		+ "primary key (" + COLUMNAS_FAVORITOS.ID_ORIGEN +", " +
				COLUMNAS_FAVORITOS.ID_DESTINO + ") );";

	/**
	 * Only _id is a key here; NAME and CODE carry no unique constraint.
	 */
	private static final String DATABASE_CREATE_CIUDADES_FAVORITAS = "create table if not exists "
		+ TABLAS.TABLA_CIUDADES_FAVORITAS
		+ " ("
		+ COLUMNAS_CIUDADES_FAVORITAS.ID
		+ " integer primary key autoincrement, "
		+ COLUMNAS_CIUDADES_FAVORITAS.NAME
		+ " text, "
		+ COLUMNAS_CIUDADES_FAVORITAS.CODE + " text );";
	
	
	// INTERNAL VARIABLES

	private DatabaseHelper mDbHelper;
	/**
	 * Replaced by every abrirEscritura or abrirLectura call and left assigned after cerrar closes
	 * it, which is why estaAbierta checks isOpen and not just null.
	 */
	private SQLiteDatabase mDb;
	private final Context mContext;

	/**
	 * Shared by getFavorites and insertFavorite. SimpleDateFormat keeps internal state while it
	 * formats or parses, so this instance must be used from one thread at a time.
	 */
	private SimpleDateFormat mDateFormat;

	// CLASS METHOD

	public DBAdapter(Context ctx) {
		this.mContext = ctx;
		// SQLiteOpenHelper creates or opens the file lazily, on the first getWritableDatabase or
		// getReadableDatabase call, not here.
		this.mDbHelper = new DatabaseHelper(mContext);

		// The pattern runs from largest to smallest field with fixed widths, which lets FECHA be
		// sorted as plain text in getFavorites. insertFavorite writes with this same pattern; a
		// change here must keep both in step.
		mDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
	}

	/**
	 * Stores a writable handle in mDb; on the first call for a fresh or older file, this is where
	 * onCreate or onUpgrade runs.
	 */
	private DBAdapter abrirEscritura() throws SQLException {
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Stores the handle in mDb; like abrirEscritura it triggers onCreate or onUpgrade when the
	 * file needs them.
	 */
	private DBAdapter abrirLectura() throws SQLException {
		mDb = mDbHelper.getReadableDatabase();
		return this;
	}

	/**
	 * Closes only if a handle was opened at least once; before the first abrir call mDb is null
	 * and the method only logs.
	 */
	public void cerrar() {
		Log.d("Debug", "DB Cerrada!");
		if (mDbHelper != null && mDb != null) {
			Log.d("Debug", "Cerrando DB");
			mDbHelper.close();
			mDb.close();
			Log.d("Debug", "DB Cerrada!");
		}

	}

	/**
	 * True only between an abrir call and the next cerrar, since the data methods close the
	 * database on their way out.
	 */
	public boolean estaAbierta() {
		return (mDb != null && mDb.isOpen());
	}

	/**
	 * Needs mDb open for writing. For the origin-city id it drops the table and runs its create
	 * statement again, leaving it empty with the current columns; other ids do nothing.
	 */
	public void dropTabla(int tabla) {
		switch (tabla) {
		case TABLAS.ID_TABLA_CIUDADES_ORIGEN:
			mDb.execSQL("DROP TABLE IF EXISTS "
					+ TABLAS.TABLA_CIUDADES_ORIGEN);
			mDb.execSQL(DATABASE_CREATE_CIUDADES_ORIGEN);

			break;

		}
	}

	// INSERTAR, AGREGAR
	public void agregarCiudadOrigen(String name, String code) {

		// Builds "INSERT INTO tabla_ciudades_origen(name, code) VALUES (?, ?);" and binds the two
		// values to the placeholders, so quotes inside a name can't alter the statement.
		// bindString throws IllegalArgumentException when given null.
		StringBuilder sql = new StringBuilder();
		sql.append("INSERT INTO ");
		sql.append(TABLAS.TABLA_CIUDADES_ORIGEN);
		sql.append("(");
		sql.append(COLUMNAS_CIUDADES_ORIGEN.NAME);
		sql.append(", ");
		sql.append(COLUMNAS_CIUDADES_ORIGEN.CODE);
		sql.append(") VALUES (?, ?);");

		// Must come before compileStatement, which compiles against the current mDb.
		abrirEscritura();
		SQLiteStatement insert = compileStatement(sql.toString());

		insert.bindString(1, name);
		insert.bindString(2, code);

		insert.execute(); // Ejecuta la consulta de inserción.
		insert.clearBindings();
		cerrar();

	}

	/**
	 * Agrega una ciudad  a la lista de las ciudades guardadas
	 * de origen de viaje.
	 * @param city 
	 * @return boolean, true si se inserta y false sino
	 */
	public boolean agregarCiudadOrigen(CityDM city) {
		// Opens and closes the database itself, as borrarCityByCode and borrarCityByName do.
		// query and the transaction helpers use mDb as it was last opened.
		ContentValues valores = new ContentValues();

		valores.put(COLUMNAS_CIUDADES_ORIGEN.NAME, city.getName());
		valores.put(COLUMNAS_CIUDADES_ORIGEN.CODE,
				city.getCode());

		abrirEscritura();
		// insert returns the new row id, or -1 when SQLite reports an error instead of throwing;
		// that -1 is what yields false.
		boolean insertado = mDb.insert(TABLAS.TABLA_CIUDADES_ORIGEN, null, valores) != -1;
		cerrar();
		return insertado;

	}

	/**
	 * Replaces the whole origin list: dropTabla empties the table first, then all cities go in
	 * through one transaction, which commits once at the end instead of once per row. An empty
	 * list leaves the table empty.
	 */
	public void agregarCiudadesOrigen(ArrayList<CityDM> cities) {
		Log.e(this, "DbAdapter: Agregando ciudades");
		long tiempoAntes = System.currentTimeMillis();
		abrirEscritura();
		dropTabla(TABLAS.ID_TABLA_CIUDADES_ORIGEN);
		// The loop walks an array copied from the list.
		CityDM[] arrayCities = cities
				.toArray(new CityDM[cities.size()]);

		beginTransaction();
		for (CityDM cityDM : arrayCities) {
			ContentValues valores = new ContentValues();
			valores.put(COLUMNAS_CIUDADES_ORIGEN.NAME,
					cityDM.getName());
			valores.put(COLUMNAS_CIUDADES_ORIGEN.CODE, cityDM.getCode());

			mDb.insert(TABLAS.TABLA_CIUDADES_ORIGEN, null, valores);

		}

		// Marks the inserts for commit; endTransaction without this call rolls every insert back.
		setTransactionSuccessful();
		endTransaction();
		cerrar();
		
		long tiempoDespues = System.currentTimeMillis();
		// Wall-clock duration in milliseconds, e.g. a start of 1200 and an end of 1500 log 300.
		long tiempoTotal = (tiempoDespues - tiempoAntes);
		Log.e(this, "TIEMPO AGREGACION (mseg):" + tiempoTotal);
		Log.e(this, "DbAdapter: ciudades agregadas");
	}

	/**
	 * Appends destinations for one origin, tagging each row with origin.getCode(); rows already
	 * stored for that origin stay, so replacing a list needs borrarCiudadesDestino first. All
	 * inserts share one transaction, committed at the end.
	 */
	public void agregarCiudadesDestino(CityDM origin,
			ArrayList<CityDM> cities) {

		Log.e(this, "DbAdapter: Agregando destinos");
		long tiempoAntes = System.currentTimeMillis();

		abrirEscritura();
		beginTransaction();

		for (CityDM cityDM : cities) {
			ContentValues valores = new ContentValues();
			// The code goes into a text column; a code of 42 is stored as "42", the same text the
			// lookups build with origin.getCode() + "".
			valores.put(COLUMNAS_CIUDADES_DESTINO.ID_ORIGIN,
					origin.getCode());
			valores.put(COLUMNAS_CIUDADES_DESTINO.NAME, cityDM.getName());
			valores.put(COLUMNAS_CIUDADES_DESTINO.CODE, cityDM.getCode());

			mDb.insert(TABLAS.TABLA_CIUDADES_DESTINO, null, valores);

		}

		setTransactionSuccessful();
		endTransaction();
		cerrar();
		long tiempoDespues = System.currentTimeMillis();
		long tiempoTotal = (tiempoDespues - tiempoAntes);
		Log.e("TIEMPO AGREGACION DE DESTINOS (mseg):", ""
				+ tiempoTotal);
		Log.e(this, "DbAdapter: destinos agregados");

	}

	/**
	 * Deletes every destination tagged with origin's code. Appending "" turns the code into text
	 * so it matches the text column, e.g. 42 becomes "42".
	 */
	public void borrarCiudadesDestino(CityDM origin) {

		abrirEscritura();
		mDb.delete(TABLAS.TABLA_CIUDADES_DESTINO,
				COLUMNAS_CIUDADES_DESTINO.ID_ORIGIN + "= ?",
				new String[] { origin.getCode() + "" });
		cerrar();
	}

	// TABLA MD5

	public String obtenerMD5(CityDM origin) {
		// Returns the checksum of the first row stored for origin's code, or an empty string when
		// there is none.
		String md5 = "";
		abrirLectura();
		// SQLite accepts == as an equality operator, so "code== ?" behaves like "code = ?".
		Cursor temp = mDb.query(TABLAS.TABLA_CIUDADES_DESTINO_MD5,
				new String[] { COLUMNAS_CIUDADES_DESTINO_MD5.MD5 },
				COLUMNAS_CIUDADES_DESTINO_MD5.CODE
						+ "== ?",
				new String[] { origin.getCode() + "" }, null, null, null);

		// moveToFirst returns false on an empty cursor, which sends control to the empty-result
		// branch.
		if (temp.moveToFirst()) {
			cerrar();
			md5 = temp.getString(temp
					.getColumnIndex(COLUMNAS_CIUDADES_DESTINO_MD5.MD5));

		} else {
			cerrar();
			// MD5 vacio
			md5 = "";

		}

		temp.close();
		return md5;

	}

	/**
	 * Removes every checksum row for origin's code, so a following insertarMD5 leaves just the new
	 * one.
	 */
	public void borrarMD5(CityDM origin) {

		abrirEscritura();

		mDb.delete(TABLAS.TABLA_CIUDADES_DESTINO_MD5,
				COLUMNAS_CIUDADES_DESTINO_MD5.CODE
						+ "== ?",
				new String[] { origin.getCode() + "" });
		cerrar();

	}

	/**
	 * Inserts one checksum row inside a transaction. Any exception is logged and swallowed;
	 * endTransaction in finally runs either way and rolls the insert back when
	 * setTransactionSuccessful was not reached, and cerrar then closes the database.
	 */
	public void insertarMD5(CityDM origin, String md5) {

		abrirEscritura();
		ContentValues values = new ContentValues();
		try {
			beginTransaction();
			values.put(COLUMNAS_CIUDADES_DESTINO_MD5.CODE,
					origin.getCode());
			values.put(COLUMNAS_CIUDADES_DESTINO_MD5.MD5, md5);

			mDb.insert(TABLAS.TABLA_CIUDADES_DESTINO_MD5, null,
					values);

			setTransactionSuccessful();

		} catch (Exception ex) {
			Log.e(TAG, ex.getMessage());
		} finally {
			endTransaction();
		}
		cerrar();

	}

	// CONSULTAR, OBTENER
	public ArrayList<CityDM> obtenerCiudadesDestino(CityDM origin) {
		// Returns null, not an empty list, when the origin has no destinations. getCities,
		// getPassengers, getTickets and getFavorites follow the same rule.
		ArrayList<CityDM> cities = null;
		abrirLectura();

		// Selects name and code of the rows whose ID_ORIGIN text equals origin's code as text; the
		// remaining null arguments mean no grouping, no ordering and no limit.
		Cursor cursor = mDb.query(TABLAS.TABLA_CIUDADES_DESTINO,
				new String[] { COLUMNAS_CIUDADES_DESTINO.NAME,
						COLUMNAS_CIUDADES_DESTINO.CODE },
				COLUMNAS_CIUDADES_DESTINO.ID_ORIGIN + "== ?",
				new String[] { origin.getCode() + "" }, null, null,
				null, null);

		ArrayList<CityDM> list = new ArrayList<CityDM>();

		// CHECK IF RECORD EXISTS
		if (cursor.getCount() > 0) {

			// The cursor starts before the first row, so moveToNext visits each row once and
			// returns false after the last.
			while (cursor.moveToNext()) {

				// Codes are stored as text and parsed back with Integer.parseInt, e.g. "42" gives
				// 42; a non-numeric code throws NumberFormatException.
				list.add(new CityDM(
						cursor.getString(cursor
								.getColumnIndexOrThrow(COLUMNAS_CIUDADES_DESTINO.NAME)),
						Integer.parseInt(cursor.getString(cursor
								.getColumnIndexOrThrow(COLUMNAS_CIUDADES_DESTINO.CODE)))));

			}

			cursor.close();
			cerrar();

			cities = list;
		} else {

			cursor.close();
			cerrar();
		}

		return cities;
	}

	// QUERIES
	public Cursor query(boolean distinct, int idTabla, String[] columns,
			String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy, String limit)
			throws SQLException {

		// Forwards all arguments to SQLiteDatabase.query for the origin-city table and returns
		// null for any other idTabla. It neither opens nor closes mDb, so a handle must already be
		// open, and the caller must close the returned cursor.
		Cursor temp = null;

		switch (idTabla) {
		case TABLAS.ID_TABLA_CIUDADES_ORIGEN:
			temp = mDb.query(distinct, TABLAS.TABLA_CIUDADES_ORIGEN,
					columns, selection, selectionArgs, groupBy, having,
					orderBy, limit);
			break;

		}

		return temp;
	}

	/**
	 * Like the two methods below, works on the current mDb without opening it. Each
	 * beginTransaction needs a matching endTransaction, with setTransactionSuccessful called in
	 * between for the changes to commit.
	 */
	public void beginTransaction() {
		mDb.beginTransaction();
	}

	public void endTransaction() {
		mDb.endTransaction();
	}

	public void setTransactionSuccessful() {
		mDb.setTransactionSuccessful();
	}

	/**
	 * The compiled statement belongs to the connection mDb holds now and can't run once that
	 * connection is closed.
	 */
	public SQLiteStatement compileStatement(String sql) {
		return mDb.compileStatement(sql);
	}

	/**
	 * Creates, opens and upgrades the file named DATABASE_FILE_NAME at DATABASE_VERSION; it keeps
	 * the context to read a resource in onCreate.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		Context ctx;

		DatabaseHelper(Context context) {
			super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
			ctx = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The version comes from a string resource; Integer.valueOf throws
			// NumberFormatException if that text is not a decimal integer.
			db.setVersion(Integer.valueOf(ctx.getString(R.string.db_version)));
			// Every statement uses "if not exists", so a table already present is left untouched.
			db.execSQL(DATABASE_CREATE_CIUDADES_ORIGEN);
			db.execSQL(DATABASE_CREATE_CIUDADES_DESTINO);
			db.execSQL(DATABASE_CREATE_CIUDADES_DESTINO_MD5);
			db.execSQL(DATABASE_CREATE_PASAJEROS);
			db.execSQL(DATABASE_CREATE_BILLETES);
			db.execSQL(DATABASE_CREATE_FAVORITOS);
			db.execSQL(DATABASE_CREATE_CIUDADES_FAVORITAS);
		}

		/**
		 * Runs the same seven create statements: tables missing from the old file are created,
		 * while tables that exist keep their columns and rows, since nothing is dropped or
		 * altered.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			android.util.Log.d("DEBUG DB", "OLD DB " + oldVersion + " NEW DB "
					+ newVersion);
			db.execSQL(DATABASE_CREATE_CIUDADES_ORIGEN);
			db.execSQL(DATABASE_CREATE_CIUDADES_DESTINO);
			db.execSQL(DATABASE_CREATE_CIUDADES_DESTINO_MD5);
			db.execSQL(DATABASE_CREATE_PASAJEROS);
			db.execSQL(DATABASE_CREATE_BILLETES);
			db.execSQL(DATABASE_CREATE_FAVORITOS);
			db.execSQL(DATABASE_CREATE_CIUDADES_FAVORITAS);
		}
	}

	/**
	 * Deletes every origin row whose code text equals code; a failure is logged and cerrar runs
	 * either way.
	 */
	public void borrarCityByCode(String code) {
		abrirEscritura();
		try {
			mDb.delete(TABLAS.TABLA_CIUDADES_ORIGEN,
					COLUMNAS_CIUDADES_ORIGEN.CODE + "=?",
					new String[] { code });
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		cerrar();

	}

	/**
	 * Borra una ciudad por su nombre
	 * 
	 * @param name
	 */
	public void borrarCityByName(String name) {
		// Deletes every origin row whose name equals name; SQLite's default comparison is
		// case-sensitive, so a name differing only in letter case is kept.
		abrirEscritura();
		try {
			mDb.delete(TABLAS.TABLA_CIUDADES_ORIGEN,
					COLUMNAS_CIUDADES_ORIGEN.NAME + "=?",
					new String[] { name });
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		cerrar();

	}

	/**
	 * Returns every origin city, reading all columns; with no ORDER BY the order is whatever
	 * SQLite returns.
	 */
	public ArrayList<CityDM> getCities() {
		ArrayList<CityDM> cities = null;

		abrirLectura();

		Cursor cursor = mDb.query(TABLAS.TABLA_CIUDADES_ORIGEN, null,
				null, null, null, null, null);

		ArrayList<CityDM> list = new ArrayList<CityDM>();

		// Comprobamos si existe algún registro
		if (cursor.getCount() > 0) {

			while (cursor.moveToNext()) {

				list.add(new CityDM(cursor.getString(cursor
						.getColumnIndexOrThrow(COLUMNAS_CIUDADES_ORIGEN.NAME)),
						Integer.parseInt(cursor.getString(cursor
								.getColumnIndexOrThrow(COLUMNAS_CIUDADES_ORIGEN.CODE)))));
			}

			cursor.close();
			cerrar();

			cities = list;
		} else {
			// VACIO
			cursor.close();
			cerrar();
		}

		return cities;
	}

	/**
	 * Returns the first origin city whose code equals code, or null when none matches; any
	 * exception, such as a non-numeric stored code, is logged and also gives null.
	 */
	public CityDM obtenerCiudadOrigen(String code) {
		CityDM city = null;

		try {

			abrirLectura();

			// Realizamos la consulta

			Cursor cursor = mDb.query(TABLAS.TABLA_CIUDADES_ORIGEN,
					null, COLUMNAS_CIUDADES_ORIGEN.CODE + " =? ",
					new String[] { code }, null, null, null);

			// Comprobamos si existe algún registro
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {

					city = new CityDM(
							cursor.getString(cursor
									.getColumnIndex(COLUMNAS_CIUDADES_ORIGEN.NAME)),
							Integer.parseInt(cursor.getString(cursor
									.getColumnIndex(COLUMNAS_CIUDADES_ORIGEN.CODE))));
				}

			}

			cursor.close();
			cerrar();

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}

		return city;
	}

	/**
	 * Searches all destination rows regardless of origin, so when the same code is stored under
	 * several origins the first row SQLite returns wins; null when none matches or on an
	 * exception.
	 */
	public CityDM obtenerCiudadDestino(String code) {
		CityDM city = null;

		try {

			abrirLectura();

			// Realizamos la consulta

			Cursor cursor = mDb.query(
					TABLAS.TABLA_CIUDADES_DESTINO, null,
					COLUMNAS_CIUDADES_DESTINO.CODE + " =? ",
					new String[] { code }, null, null, null);

			// Comprobamos si existe algún registro
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {

					city = new CityDM(
							cursor.getString(cursor
									.getColumnIndex(COLUMNAS_CIUDADES_DESTINO.NAME)),
							Integer.parseInt(cursor.getString(cursor
									.getColumnIndex(COLUMNAS_CIUDADES_DESTINO.CODE))));
				}

			}

			cursor.close();
			cerrar();

		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}

		return city;
	}

	/**
	 * *******************************************************************************
	 * METODOS DE ACCESO A LA TABLA DE PASAJEROS.
	 * *******************************************************************************
	 */

	/**
	 * Devuelve una lista de todos los pasajeros guardados
	 * 
	 * @return ArrayList con todos los Passangers guardados
	 */
	public ArrayList<PassengerDM> getPassengers() {

		// Returns all stored passengers, or null when the table is empty.
		abrirLectura();

		ArrayList<PassengerDM> pass = null;

		Cursor c = mDb.query(TABLAS.TABLA_PASAJEROS, null, null,
				null, null, null, null);

		if (c.getCount() > 0) {
			pass = new ArrayList<PassengerDM>();

			PassengerDM etemp;

			while (c.moveToNext()) {
				etemp = new PassengerDM();

				etemp.setName(c.getString(c
						.getColumnIndex(COLUMNAS_PASAJEROS.NOMBRE)));
				etemp.setSurname(c.getString(c
						.getColumnIndex(COLUMNAS_PASAJEROS.APELLIDOS)));
				etemp.setDocumentNumber(c.getString(c
						.getColumnIndex(COLUMNAS_PASAJEROS.NUMERO_DOCUMENTO)));
				// The insert methods store getDocumentType().toString(); valueOf reads it back and
				// throws IllegalArgumentException unless the text is exactly a constant name.
				etemp.setDocumentType(DocumentTypeEnum.valueOf(c.getString(c
						.getColumnIndex(COLUMNAS_PASAJEROS.TIPO_DOCUMENTO))));

				pass.add(etemp);

			}

		}

		c.close();
		cerrar();
		return pass;
	}

	/**
	 * Dado un numero de identificacion
	 * (Nacional,Internacional,Pasaporte) busca al
	 * pasajero que coincida y lo devuelve.
	 * 
	 * @param idNation
	 *            String numero de documento
	 */
	public PassengerDM getPassenger(String idNation) {

		// NUMERO_DOCUMENTO is unique, so at most one row matches; null when none does.
		abrirLectura();

		PassengerDM pass = null;

		Cursor c = mDb.query(TABLAS.TABLA_PASAJEROS, null,
				COLUMNAS_PASAJEROS.NUMERO_DOCUMENTO + "=?",
				new String[] { idNation }, null, null, null);

		if (c.getCount() > 0 && c.moveToFirst()) {

			pass = new PassengerDM();

			pass.setName(c.getString(c.getColumnIndex(COLUMNAS_PASAJEROS.NOMBRE)));
			pass.setSurname(c.getString(c.getColumnIndex(COLUMNAS_PASAJEROS.APELLIDOS)));
			pass.setDocumentNumber(c.getString(c
					.getColumnIndex(COLUMNAS_PASAJEROS.NUMERO_DOCUMENTO)));
			pass.setDocumentType(DocumentTypeEnum.valueOf(c.getString(c
					.getColumnIndex(COLUMNAS_PASAJEROS.TIPO_DOCUMENTO))));

		}

		c.close();
		cerrar();
		return pass;
	}

	/**
	 * Dado un ArrayList de pasajeros los agrega a la base de
	 * datos
	 * 
	 * @param passengers
	 *            ArrayList de pasajeros
	 */
	public void insertPassengers(ArrayList<PassengerDM> passengers) {

		// Each insert commits on its own since no transaction wraps the loop. CONFLICT_IGNORE
		// skips a passenger whose document number is already stored, keeping the stored name and
		// surname.
		abrirEscritura();

		for (PassengerDM passengerDM : passengers) {

			ContentValues valores = new ContentValues();

			valores.put(COLUMNAS_PASAJEROS.NOMBRE, passengerDM.getName());
			valores.put(COLUMNAS_PASAJEROS.APELLIDOS,
					passengerDM.getSurname());
			valores.put(COLUMNAS_PASAJEROS.NUMERO_DOCUMENTO,
					passengerDM.getDocumentNumber());
			valores.put(COLUMNAS_PASAJEROS.TIPO_DOCUMENTO,
					passengerDM.getDocumentType().toString());

			mDb.insertWithOnConflict(TABLAS.TABLA_PASAJEROS, null,
					valores, SQLiteDatabase.CONFLICT_IGNORE);
		}

		cerrar();
	}

	public void insertPassenger(PassengerDM passenger) {
		abrirEscritura();

		ContentValues valores = new ContentValues();

		valores.put(COLUMNAS_PASAJEROS.NOMBRE, passenger.getName());
		valores.put(COLUMNAS_PASAJEROS.APELLIDOS, passenger.getSurname());
		valores.put(COLUMNAS_PASAJEROS.NUMERO_DOCUMENTO,
				passenger.getDocumentNumber());
		valores.put(COLUMNAS_PASAJEROS.TIPO_DOCUMENTO, passenger
				.getDocumentType().toString());

		// CONFLICT_REPLACE deletes the row holding the same document number and inserts this one,
		// so the passenger's data is overwritten and the row gets a new _id.
		mDb.insertWithOnConflict(TABLAS.TABLA_PASAJEROS, null, valores,
				SQLiteDatabase.CONFLICT_REPLACE);

		cerrar();
	}

	/**
	 * Dado el numero de documento de un passanger lo borra de la
	 * db
	 * 
	 * @param id
	 *            numero de documento del pasajero
	 */
	public void deletePassenger(String id) {
		// Deletes the passenger with this document number; an error prints a stack trace and
		// cerrar still runs.
		abrirEscritura();

		try {
			mDb.delete(TABLAS.TABLA_PASAJEROS,
					COLUMNAS_PASAJEROS.NUMERO_DOCUMENTO + "=?",
					new String[] { id });
		} catch (Exception e) {
			e.printStackTrace();
		}

		cerrar();

	}

	/**
	 * *******************************************************************************
	 * METODOS DE ACCESO A LA TABLA DE BILLETES
	 * *******************************************************************************
	 */

	/**
	 * Devuelve una lista de todos los billetes guardados
	 * 
	 * @return ArrayList con todos los Tickets guardados
	 */
	public ArrayList<TicketDM> getTickets() {

		// Returns every ticket with its full details, newest _id first, or null when there are
		// none.
		abrirLectura();

		ArrayList<TicketDM> tickets = null;

		Cursor c = mDb.query(TABLAS.TABLA_BILLETES, null, null,
				null, null, null, COLUMNAS_BILLETES.ID + " DESC");

		if (c.getCount() > 0) {
			tickets = new ArrayList<TicketDM>();

			TicketDM ticket;
			while (c.moveToNext()) {
				ticket = new TicketDM();

				ticket.setId(c.getInt(c
						.getColumnIndex(COLUMNAS_BILLETES.ID)));

				ticket.setOrigCityId(c.getInt(c
						.getColumnIndex(COLUMNAS_BILLETES.ID_ORIGEN)));

				ticket.setDestCityId(c.getInt(c
						.getColumnIndex(COLUMNAS_BILLETES.ID_DESTINO)));

				ticket.setOrigCityName(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.NOMBRE_ORIGEN)));
				ticket.setDestCityName(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.NOMBRE_DESTINO)));

				// split without a limit drops trailing empty strings, while the -1 limit keeps
				// them: stored "D|" gives ["D"] and ["D", ""], so the time becomes "". Text with
				// no "|" has no index 1 and throws ArrayIndexOutOfBoundsException.
				ticket.setmDepartureDateStr(c.getString(
						c.getColumnIndex(COLUMNAS_BILLETES.FECHA_SALIDA))
						.split("\\|")[0]);
				ticket.setmDepartureTimeStr(c.getString(
						c.getColumnIndex(COLUMNAS_BILLETES.FECHA_SALIDA))
						.split("\\|", -1)[1]);

				ticket.setmArrivalDateStr(c.getString(
						c.getColumnIndex(COLUMNAS_BILLETES.FECHA_LLEGADA))
						.split("\\|")[0]);
				ticket.setmArrivalTimeStr(c.getString(
						c.getColumnIndex(COLUMNAS_BILLETES.FECHA_LLEGADA))
						.split("\\|", -1)[1]);

				ticket.setmPassengerName(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.NOMBRE_PASAJERO)));

				// ASIENTO is read as an int and turned back into text, e.g. 12 becomes "12".
				ticket.setSeatNumber(String
						.valueOf(c.getInt(c
								.getColumnIndex(COLUMNAS_BILLETES.ASIENTO))));
				// Same rule as the document type: the stored text must be exactly an
				// ExpeditionTypeEnum constant name.
				ticket.setExpeditionType(ExpeditionTypeEnum.valueOf(c.getString(c
								.getColumnIndex(COLUMNAS_BILLETES.TIPO_VIAJE))));

				// valueOf throws IllegalArgumentException for any text that is not a constant
				// name. The empty string written for a ticket without a bus type leaves it unset.
				String tipoBus = c.getString(c
						.getColumnIndex(COLUMNAS_BILLETES.TIPO_BUS));
				if (!"".equals(tipoBus))
					ticket.setLineType(LineTypeEnum.valueOf(tipoBus));

				ticket.setBusNumber(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.NUMERO_BUS)));

				ticket.setTicketLocator(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.LOCALIZADOR)));

				ticket.setTicketNumber(c.getString(c
						.getColumnIndex(COLUMNAS_BILLETES.NUMERO_BILLETE)));

				tickets.add(ticket);

			}

		}

		c.close();
		cerrar();
		return tickets;
	}

	/**
	 * Devuelve una lista de todos los tickets guardados
	 * agrupados por localizador
	 * 
	 * @return ArrayList con todos los Tickets guardados
	 */
	public ArrayList<TicketDM> getTicketsByLocator() {

		// Returns one ticket per locator. GROUP BY LOCALIZADOR folds all tickets of a booking into
		// one row, and SQLite takes the other columns from one row of the group without a defined
		// choice. FECHA_SALIDA is sorted as text, character by character. Only route, locator,
		// expedition type and dates are filled in.
		abrirLectura();

		ArrayList<TicketDM> tickets = null;

		Cursor c = mDb.query(TABLAS.TABLA_BILLETES, null, null,
				null, COLUMNAS_BILLETES.LOCALIZADOR, null,
				COLUMNAS_BILLETES.FECHA_SALIDA + " DESC");

		if (c.getCount() > 0) {
			tickets = new ArrayList<TicketDM>();

			TicketDM ticket;
			while (c.moveToNext()) {
				ticket = new TicketDM();

				ticket.setTicketLocator(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.LOCALIZADOR)));
				ticket.setOrigCityId(c.getInt(c
						.getColumnIndex(COLUMNAS_BILLETES.ID_ORIGEN)));
				ticket.setDestCityId(c.getInt(c
						.getColumnIndex(COLUMNAS_BILLETES.ID_DESTINO)));
				ticket.setOrigCityName(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.NOMBRE_ORIGEN)));
				ticket.setDestCityName(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.NOMBRE_DESTINO)));

				ticket.setExpeditionType(ExpeditionTypeEnum.valueOf(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.TIPO_VIAJE))));

				try {

					String[] departureDate = c.getString(
							c.getColumnIndex(COLUMNAS_BILLETES.FECHA_SALIDA)).split("\\|");

					// Plain split drops a trailing empty part, so "D|T" gives two parts while "D|"
					// or "D" give one, and then the whole stored text becomes the date, e.g. "D|"
					// stays "D|".
					if (departureDate.length > 1) {
						ticket.setmDepartureDateStr(departureDate[0]);
						ticket.setmDepartureTimeStr(departureDate[1]);
					} else {
						ticket.setmDepartureDateStr(c.getString(c
								.getColumnIndex(COLUMNAS_BILLETES.FECHA_SALIDA)));
					}

					String[] arrivalDate = c.getString(
							c.getColumnIndex(COLUMNAS_BILLETES.FECHA_LLEGADA)).split("\\|");

					if (arrivalDate.length > 1) {
						ticket.setmArrivalDateStr(arrivalDate[0]);
						ticket.setmArrivalTimeStr(arrivalDate[1]);
					} else {
						ticket.setmArrivalDateStr(c.getString(c
								.getColumnIndex(COLUMNAS_BILLETES.FECHA_LLEGADA)));
					}

				} catch (Exception e) {
					// Fechas no legibles: el billete se devuelve sin ellas
				}

				tickets.add(ticket);
			}
		}

		c.close();
		cerrar();
		return tickets;
	}

	/**
	 * Retorna toda la informacion del ticket a partir del el
	 * localizador como texto
	 * 
	 * @param localizador
	 */
	public ArrayList<TicketDM> getTicketsByLocator(String localizador) {

		// Returns every ticket with this locator, newest _id first, or null when none; rows are
		// decoded as in getTickets, including the split rules on the date columns.
		abrirLectura();

		ArrayList<TicketDM> tickets = null;

		Cursor c = mDb.query(TABLAS.TABLA_BILLETES, null,
				COLUMNAS_BILLETES.LOCALIZADOR + "=?",
				new String[] { localizador }, null, null,
				COLUMNAS_BILLETES.ID + " DESC");

		if (c.getCount() > 0) {
			tickets = new ArrayList<TicketDM>();

			TicketDM ticket;
			while (c.moveToNext()) {
				ticket = new TicketDM();

				ticket.setId(c.getInt(c
						.getColumnIndex(COLUMNAS_BILLETES.ID)));

				ticket.setOrigCityId(c.getInt(c
						.getColumnIndex(COLUMNAS_BILLETES.ID_ORIGEN)));

				ticket.setDestCityId(c.getInt(c
						.getColumnIndex(COLUMNAS_BILLETES.ID_DESTINO)));

				ticket.setOrigCityName(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.NOMBRE_ORIGEN)));
				ticket.setDestCityName(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.NOMBRE_DESTINO)));

				ticket.setmDepartureDateStr(c.getString(
						c.getColumnIndex(COLUMNAS_BILLETES.FECHA_SALIDA))
						.split("\\|")[0]);
				ticket.setmDepartureTimeStr(c.getString(
						c.getColumnIndex(COLUMNAS_BILLETES.FECHA_SALIDA))
						.split("\\|", -1)[1]);

				ticket.setmArrivalDateStr(c.getString(
						c.getColumnIndex(COLUMNAS_BILLETES.FECHA_LLEGADA))
						.split("\\|")[0]);
				ticket.setmArrivalTimeStr(c.getString(
						c.getColumnIndex(COLUMNAS_BILLETES.FECHA_LLEGADA))
						.split("\\|", -1)[1]);

				ticket.setmPassengerName(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.NOMBRE_PASAJERO)));

				ticket.setSeatNumber(String
						.valueOf(c.getInt(c
								.getColumnIndex(COLUMNAS_BILLETES.ASIENTO))));

				String tipoBus = c.getString(c
						.getColumnIndex(COLUMNAS_BILLETES.TIPO_BUS));
				if (!"".equals(tipoBus))
					ticket.setLineType(LineTypeEnum.valueOf(tipoBus));

				ticket.setExpeditionType(ExpeditionTypeEnum.valueOf(c.getString(c
						.getColumnIndex(COLUMNAS_BILLETES.TIPO_VIAJE))));

				ticket.setBusNumber(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.NUMERO_BUS)));

				ticket.setTicketLocator(c
						.getString(c.getColumnIndex(COLUMNAS_BILLETES.LOCALIZADOR)));

				ticket.setTicketNumber(c.getString(c
						.getColumnIndex(COLUMNAS_BILLETES.NUMERO_BILLETE)));

				tickets.add(ticket);

			}

		}

		c.close();
		cerrar();
		return tickets;
	}

	/**
	 * Dado un ArrayList de tickets los agrega a la db
	 * 
	 * @param tickets
	 *            ArrayList de tickets
	 */
	public void insertTickets(ArrayList<TicketDM> tickets) {

		// Writes each ticket as its own row without a transaction. Only _id is a key and it isn't
		// supplied, so CONFLICT_IGNORE finds nothing to clash with and each call adds new rows.
		abrirEscritura();

		for (TicketDM ticketDM : tickets) {

			ContentValues valores = new ContentValues();

			valores.put(COLUMNAS_BILLETES.ID_ORIGEN,
					ticketDM.getOrigCityId());
			valores.put(COLUMNAS_BILLETES.ID_DESTINO,
					ticketDM.getDestCityId());
			valores.put(COLUMNAS_BILLETES.NOMBRE_ORIGEN,
					ticketDM.getOrigCityName());
			valores.put(COLUMNAS_BILLETES.NOMBRE_DESTINO,
					ticketDM.getDestCityName());
			
			// Joins date and time with "|" for the readers to split; a null part becomes the text
			// "null" through string concatenation.
			valores.put(COLUMNAS_BILLETES.FECHA_SALIDA, ticketDM.getmDepartureDateStr()
					+ "|" + ticketDM.getmDepartureTimeStr());
			valores.put(COLUMNAS_BILLETES.FECHA_LLEGADA, ticketDM.getmArrivalDateStr()
					+ "|" + ticketDM.getmArrivalTimeStr());

			valores.put(COLUMNAS_BILLETES.NOMBRE_PASAJERO,
					ticketDM.getmPassengerName());
			valores.put(COLUMNAS_BILLETES.ASIENTO,
					ticketDM.getSeatNumber());
			
			// Stores an empty string when getmBusTypeStr is null, which the readers treat as no
			// line type; otherwise getLineType must be non-null because toString is called on it.
			if(ticketDM.getmBusTypeStr()!=null)
				valores.put(COLUMNAS_BILLETES.TIPO_BUS,
					ticketDM.getLineType().toString());
			else
				valores.put(COLUMNAS_BILLETES.TIPO_BUS,"");
			
			// getExpeditionType must be non-null; the readers rebuild it with
			// ExpeditionTypeEnum.valueOf.
			valores.put(COLUMNAS_BILLETES.TIPO_VIAJE,
					ticketDM.getExpeditionType().toString());			

			valores.put(COLUMNAS_BILLETES.NUMERO_BUS,
					ticketDM.getmBusNumber());
			valores.put(COLUMNAS_BILLETES.LOCALIZADOR,
					ticketDM.getTicketLocator());
			valores.put(COLUMNAS_BILLETES.NUMERO_BILLETE,
					ticketDM.getTicketNumber());

			mDb.insertWithOnConflict(TABLAS.TABLA_BILLETES, null,
					valores, SQLiteDatabase.CONFLICT_IGNORE);
		}

		cerrar();
	}

	/**
	 * Borra un ticket por su id
	 * 
	 * @param id
	 *            identificador del ticket a borrar
	 */
	public void deleteTicketById(int id) {
		// Deletes the ticket with this _id; id + "" turns the number into the text argument delete
		// expects.
		abrirEscritura();

		try {

			mDb.delete(TABLAS.TABLA_BILLETES, COLUMNAS_BILLETES.ID
					+ "= ?", new String[] { id + "" });

		} catch (Exception e) {
			e.printStackTrace();
		}

		cerrar();

	}

	/**
	 * Borra un ticket por su localizador
	 * 
	 * @param localizador
	 */
	public void deleteTicketByLocator(String localizador) {
		// Deletes every ticket sharing this locator, i.e. a whole booking. Appending "" turns a
		// null locator into the text "null".
		abrirEscritura();

		try {

			mDb.delete(TABLAS.TABLA_BILLETES,
					COLUMNAS_BILLETES.LOCALIZADOR + "= ?",
					new String[] { localizador + "" });

		} catch (Exception e) {
			e.printStackTrace();
		}

		cerrar();

	}

	/**
	 * *******************************************************************************
	 * METODOS DE ACCESO A LA TABLA DE FAVORITOS
	 * *******************************************************************************
	 */


	/**
	 * Devuelve una lista con los ultimos 5 favoritos
	 * guardados ordenados por fecha descendente
	 * 
	 * @return ArrayList con las ultimas rutas guardadas
	 */
	public ArrayList<FavoriteDM> getFavorites() {

		// Returns up to the five newest routes, or null when none are stored.
		abrirLectura();

		ArrayList<FavoriteDM> favs = null;

		// The limit is appended to the orderBy text, so the SQL ends in "ORDER BY fecha DESC LIMIT
		// 0,5": skip none, return five.
		Cursor c = mDb.query(TABLAS.TABLA_FAVORITOS, null, null,
				null, null, null, COLUMNAS_FAVORITOS.FECHA + " DESC LIMIT 0,5");

		if (c.getCount() > 0) {
			favs = new ArrayList<FavoriteDM>();

			FavoriteDM ftemp;
			while (c.moveToNext()) {
				ftemp = new FavoriteDM();
				CityDM origCity = new CityDM();
				CityDM destCity = new CityDM();
				
				// The stored ids come back as the city codes, with names from the same row; the
				// city tables are not consulted.
				origCity.setCode(c.getInt(c
						.getColumnIndex(COLUMNAS_FAVORITOS.ID_ORIGEN)));
				origCity.setName(c.getString(c
						.getColumnIndex(COLUMNAS_FAVORITOS.NOMBRE_ORIGEN)));
				destCity.setCode(c.getInt(c
						.getColumnIndex(COLUMNAS_FAVORITOS.ID_DESTINO)));
				destCity.setName(c.getString(c
						.getColumnIndex(COLUMNAS_FAVORITOS.NOMBRE_DESTINO)));
				
				ftemp.setOrigCity(origCity);
				ftemp.setDestCity(destCity);	
				

				// A date that fails to parse only prints a stack trace; the favorite is still
				// returned, with its added date unset.
				try {

					Calendar calendar = new GregorianCalendar();
					calendar.setTime(mDateFormat.parse(c.getString(c
							.getColumnIndex(COLUMNAS_FAVORITOS.FECHA))));
					ftemp.setAdded(calendar);
					
				} catch (Exception e) {
					e.printStackTrace();
				}

				favs.add(ftemp);

			}

		}

		c.close();
		cerrar();
		return favs;
	}


	/**
	 * Dado una ruta favorita ultima ruta la agrega a la db
	 *
	 * @param fav
	 *            Ruta a guardar
	 */
	public void insertFavorite(FavoriteDM fav) {

		// Saving a route already stored replaces its row through the (origin, destination) key,
		// refreshing names and date, so the route moves to the top of getFavorites.
		abrirEscritura();

			ContentValues valores = new ContentValues();

			valores.put(COLUMNAS_FAVORITOS.ID_ORIGEN,fav.getOrigCity().getCode());
			valores.put(COLUMNAS_FAVORITOS.ID_DESTINO,fav.getDestCity().getCode());
			valores.put(COLUMNAS_FAVORITOS.NOMBRE_ORIGEN, fav.getOrigCity().getName());
			valores.put(COLUMNAS_FAVORITOS.NOMBRE_DESTINO, fav.getDestCity().getName());
			// fav.getAdded() must be non-null. The text written here is what getFavorites sorts
			// and parses.
			valores.put(COLUMNAS_FAVORITOS.FECHA, mDateFormat.format(fav.getAdded().getTime()));

			mDb.insertWithOnConflict(TABLAS.TABLA_FAVORITOS, null,
					valores, SQLiteDatabase.CONFLICT_REPLACE);

		cerrar();
	}

	/**
	 * Borra todos los registros de la tabla de favoritos.
	 *
	 */
	public void deleteFavorites() {
		// A null where clause deletes every row of the favorites table; the SharedPreferences list
		// is cleared separately by deleteFavoritesShared.
		abrirEscritura();

		try {

			mDb.delete(TABLAS.TABLA_FAVORITOS, null,	null);

		} catch (Exception e) {
			e.printStackTrace();
		}

		cerrar();
	}

	/************************************************************************************
	 * CIUDADES FAVORITAS, metodos gestion tabla ciudades favoritas.					*
	 ************************************************************************************/

	public void insertFavoriteCity(CityDM city){
		// Stores a favorite city; CONFLICT_REPLACE can only act on _id, which isn't supplied, so
		// each call adds a row.
		abrirEscritura();

		ContentValues valores = new ContentValues();

		valores.put(COLUMNAS_CIUDADES_FAVORITAS.NAME, city.getName());
		valores.put(COLUMNAS_CIUDADES_FAVORITAS.CODE, city.getCode());

		mDb.insertWithOnConflict(TABLAS.TABLA_CIUDADES_FAVORITAS, null, valores,
				SQLiteDatabase.CONFLICT_REPLACE);

		cerrar();
	}
	
	/**
	 * Devuelve una lista de todas las ciudades favoritas guardadas
	 * 
	 * @return ArrayList con todas las ciudades favoritas guardadas
	 */
	public ArrayList<CityDM> getFavoriteCities() {
		// Unlike the other list readers, returns an empty list, never null, when no favorite city
		// is stored.
		Log.e(this , "Llamando a ciudades favoritas...");
		abrirLectura();

		ArrayList<CityDM> favCitiesList;
		Cursor c = mDb.query(TABLAS.TABLA_CIUDADES_FAVORITAS, null, null,
				null, null, null, null);

		favCitiesList = new ArrayList<CityDM>();
		if (c.getCount() > 0) {
			
			CityDM etemp;
			String nameCity , codeCity;
			while (c.moveToNext()) {
				
				nameCity = c.getString(c.getColumnIndex(COLUMNAS_CIUDADES_FAVORITAS.NAME )); 
				codeCity = c.getString(c.getColumnIndex(COLUMNAS_CIUDADES_FAVORITAS.CODE ));
				// The code column is text; Integer.parseInt turns "42" into 42 and throws
				// NumberFormatException on non-numeric text.
				etemp = new CityDM(nameCity, Integer.parseInt(codeCity));
				
				favCitiesList.add(etemp);

			}
			

		}
		c.close();
		cerrar();
		return favCitiesList;
	}
	
	
	/**
	 * Inserta una ruta favorita en el Shared Preferences
	 * que funciona de manera similar a un Map
	 * @param fav
	 */
	public void insertFavoriteShared(FavoriteDM fav, Context ctx) {

		// Serializes the whole favorite to JSON with Gson and stores it under a key made from its
		// added date, unless isEntryInMemoryShared already finds an equal route, in which case the
		// entry stored first keeps its date. fav.getAdded() must be non-null.
		Gson gson = new Gson();

		String strFavorite = gson.toJson(fav);

		// All four preference methods open the same private file by the same name; changing it in
		// one place would split the stored favorites.
		SharedPreferences shared = ctx.getSharedPreferences("AlsaFavorites",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shared.edit();

		// La fecha del favorito como String sirve de key.
		String key = fav.getAdded().toString();

		// Verifica que no exista en la memoria el favorito antes de insertarlo
		// como un nuevo registro
		if (!isEntryInMemoryShared(ctx, fav)) {
			editor.putString(key, strFavorite);
			// commit writes to disk synchronously before returning.
			editor.commit();
		}

	}

	/**
	 * Obtiene los favoritos del Shared Preferences
	 * @param ctx Contexto(Activity) para poder recuperar la informacion del
	 * 			  SharedPreferences
	 */
	public ArrayList<FavoriteDM> getFavoritesShared(Context ctx){

		// Decodes every stored value back into a FavoriteDM; getAll returns a map with no defined
		// order, so the list need not follow insertion order. Returns an empty list when nothing
		// is stored.
		ArrayList<FavoriteDM> listFavs = new ArrayList<FavoriteDM>();

		SharedPreferences shared = ctx.getSharedPreferences("AlsaFavorites",
				Context.MODE_PRIVATE);

		Gson gson = new Gson();
		Map<String, ?> keys = shared.getAll();

		for (Map.Entry<String, ?> entry : keys.entrySet()) {

			// Values are the JSON strings written by insertFavoriteShared; toString on a String
			// returns it unchanged.
			String strFavorite = entry.getValue().toString();
			FavoriteDM fav = gson.fromJson(strFavorite, FavoriteDM.class);
			listFavs.add(fav);
		}

		return listFavs;
	}

	/**
	 * Verifica si existe en memoria una ruta similar a la elegida,
	 * con el fin de no guardar secuencias favoritas repetidas
	 * @param ctx Contexto(Activity) para poder recuperar la informacion del
	 * 			  SharedPreferences
	 * @param favortie Objeto ruta candidato a verificar si existe en el SharedPreferences
	 * @return Valor booleano que define si el favoritos ya esta guardado en la memoria
	 */
	private boolean isEntryInMemoryShared(Context ctx, FavoriteDM favortie){

		// Decodes each stored favorite and stops at the first one that isFavEquals reports equal
		// to the candidate; false when the file is empty.
		boolean flagFind = false;

		SharedPreferences shared = ctx.getSharedPreferences("AlsaFavorites",
				Context.MODE_PRIVATE);
		Map<String, ?> keys = shared.getAll();

		Gson gson = new Gson();

		for (Map.Entry<String, ?> entry : keys.entrySet()) {
			String strFavorite = entry.getValue().toString();
			FavoriteDM favAux = gson.fromJson(strFavorite, FavoriteDM.class);

			if (favortie.isFavEquals(favAux) ){
				flagFind = true;
				break;
			}

		}

		return flagFind;
	}

	/**
	 * Elimina todos los favoritos guardados del Shared Preferences
	 * @param ctx Contexto(Activity) para poder recuperar la informacion del
	 * 			  SharedPreferences
	 */
	public void deleteFavoritesShared(Context ctx) {

		SharedPreferences shared = ctx.getSharedPreferences("AlsaFavorites",
				Context.MODE_PRIVATE);

		// clear removes every key in the file once committed; the SQLite favorites table is not
		// touched.
		shared.edit().clear().commit();
	}
}
