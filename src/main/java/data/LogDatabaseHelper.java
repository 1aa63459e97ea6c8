/*
 * SQLite helper for mdgo_log.db, which holds a single log_hari_ini table created the first time
 * the database is opened. At version 1 onCreate builds the table; on an upgrade the table is
 * dropped and rebuilt, so every stored row is lost.
 */
package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The phone's own log of withdrawals (table log_hari_ini): one row per QR made, read back per day (tanggal yyyyMMdd). */
public class LogDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "mdgo_log.db";
    public static final int DATABASE_VERSION = 1;

    public LogDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is assigned by AUTOINCREMENT. from_tamu is 0 when an insert omits it, jumlah is
        // stored as an integer, and dates and status are free text.
        db.execSQL("CREATE TABLE log_hari_ini ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "tanggal TEXT, clientid TEXT, nama TEXT, jenis_simpanan TEXT, kode_simpanan TEXT, "
                + "jumlah INTEGER, kode_qr TEXT, foto_url TEXT, status TEXT, created_at TEXT, "
                + "from_tamu INTEGER DEFAULT 0, center TEXT, cabang TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising DATABASE_VERSION therefore wipes the whole log instead of migrating it.
        db.execSQL("DROP TABLE IF EXISTS log_hari_ini");
        onCreate(db);
    }
}
