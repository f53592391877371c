/*
 * Owns the single SQLite connection to the RKStorage key-value table. getInstance creates the
 * helper once, and getDatabase opens the connection lazily through openDatabase. A failed open is
 * retried once after the database file is deleted, and onUpgrade also deletes the file, so every
 * stored key is lost in either case.
 */
package app.modules;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class StorageDatabaseHelper extends SQLiteOpenHelper {
    public static StorageDatabaseHelper instance = null;
    public Context context;
    public SQLiteDatabase database;
    /**
     * Size cap of 6 MiB, which is 6291456 bytes, applied whenever a new connection is opened.
     */
    public long maxSize = 6L * 1024L * 1024L;

    public StorageDatabaseHelper(
            Context context, String name,
            SQLiteDatabase.CursorFactory factory, int version
    ) {
        super(context, name, factory, version);
        this.context = context;
    }

    /**
     * The one helper of the RKStorage database (version 1), on the application context.
     */
    public static synchronized StorageDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context. Later calls return this same helper whatever context
            // they pass.
            instance = new StorageDatabaseHelper(context.getApplicationContext(), "RKStorage", null, 1);
        }
        return instance;
    }

    public final synchronized void closeDatabase() {
        SQLiteDatabase database = this.database;
        // Does nothing when no open connection exists. Afterwards the database is null, so the
        // next open builds a fresh connection.
        if (database != null && database.isOpen()) {
            this.database.close();
            this.database = null;
        }
    }

    public final void openDatabase() {
        synchronized (this) {
            SQLiteDatabase db = this.database;
            if (db != null && db.isOpen()) {
                return;
            }
            // A failed first open deletes the database file before the retry.
            int tries = 2;
            int tryCount = 0;
            SQLiteException lastError = null;
            while (tryCount < tries) {
                try {
                    if (tryCount > 0) {
                        synchronized (this) {
                            this.closeDatabase();
                            this.context.deleteDatabase("RKStorage");
                        }
                    }
                    this.database = this.getWritableDatabase();
                    break;
                } catch (SQLiteException sQLiteException) {
                    lastError = sQLiteException;
                    try {
                        Thread.sleep(30L);
                    } catch (InterruptedException interruptedException) {
                        Thread.currentThread().interrupt();
                    }
                    ++tryCount;
                }
            }
            SQLiteDatabase dbInstance = this.database;
            if (dbInstance == null) {
                // Rethrows the last open failure once both tries have failed.
                throw lastError;
            }
            // Applied only on a fresh open, not when an already open connection is reused.
            dbInstance.setMaximumSize(this.maxSize);
            return;
        }
    }

    public final synchronized SQLiteDatabase getDatabase() {
        this.openDatabase();
        return this.database;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE catalystLocalStorage (key TEXT PRIMARY KEY, value TEXT NOT NULL)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Reached through SQLiteOpenHelper when the stored version differs from 1. It deletes the
        // RKStorage file, then runs onCreate on the connection it was given.
        if (oldVersion != newVersion) {
            synchronized (this) {
                this.closeDatabase();
                this.context.deleteDatabase("RKStorage");
            }
            this.onCreate(database);
        }
    }
}
