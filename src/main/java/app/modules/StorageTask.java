/*
 * Runs AsyncStorage database work as a GuardedAsyncTask, choosing by operation: 0 deletes every
 * row of catalystLocalStorage, and any other value reads all keys. Results go to the callback
 * error-first. The clear reports either an error or nothing, and the key listing reports either
 * (error, null) or (null, keys).
 */
package app.modules;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.GuardedAsyncTask;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.common.logging.FLog;
import com.reactnativecommunity.asyncstorage.AsyncStorageErrorUtil;
import com.reactnativecommunity.asyncstorage.AsyncStorageModule;

public final class StorageTask extends GuardedAsyncTask {
    public final AsyncStorageModule module;
    public final Callback callback;
    public final int operation;

    public StorageTask(
        AsyncStorageModule module, ReactApplicationContext context,
        Callback callback, int operation
    ) {
        super(context);
        this.operation = operation;
        this.module = module;
        this.callback = callback;
    }

    @Override
    public final void doInBackgroundGuarded(Object[] params) {
        switch (operation) {
            case 0:
                Void[] voids0 = (Void[]) params;
                // If ensureDatabase fails, the task stops early and reports a generic Database
                // Error.
                if (!module.ensureDatabase()) {
                    callback.invoke(AsyncStorageErrorUtil.getError(null, "Database Error"));
                    return;
                }
                try {
                    StorageDatabaseHelper database = module.mReactDatabaseSupplier;
                    // Locks the helper so the delete cannot overlap other code synchronized on it.
                    // The null selection deletes every row.
                    synchronized (database) {
                        database.getDatabase()
                            .delete("catalystLocalStorage", null, null);
                    }
                    // Calling back with no arguments signals success.
                    callback.invoke();
                    return;
                } catch (Exception e) {
                    FLog.w(
                        "ReactNative",
                        e.getMessage(), e
                    );
                    callback.invoke(AsyncStorageErrorUtil.getError(null, e.getMessage()));
                    return;
                }
            default:
                Void[] voids1 = (Void[]) params;
                Callback callback = this.callback;
                AsyncStorageModule module = this.module;
                if (!module.ensureDatabase()) {
                    // Passes two arguments here too, so the caller always gets the (error, keys)
                    // shape.
                    callback.invoke(AsyncStorageErrorUtil.getError(null, "Database Error"), null);
                    return;
                }
                WritableArray rows = Arguments.createArray();
                String[] columns = new String[] { "key" };
                // getDatabase and query run outside the try, so their exceptions are not turned
                // into a callback error.
                SQLiteDatabase database = module.mReactDatabaseSupplier.getDatabase();

                Cursor cursor = database.query(
                    "catalystLocalStorage", columns,
                    null, null, null, null, null
                );
                try {
                    // An empty table makes moveToFirst return false, and the callback receives an
                    // empty array.
                    if (cursor.moveToFirst()) {
                        do {
                            rows.pushString(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    FLog.w(
                        "ReactNative",
                        e.getMessage(), e
                    );
                    callback.invoke(AsyncStorageErrorUtil.getError(null, e.getMessage()), null);
                    return;
                } finally {
                    // The cursor is closed on both the error return and the normal path.
                    cursor.close();
                }
                callback.invoke(null, rows);
                return;
        }
    }
}
