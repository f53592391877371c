// Stand-in for @react-native-async-storage/async-storage's AsyncStorageModule
// (com.reactnativecommunity.asyncstorage), the native module "RNCAsyncStorage" behind JS
// AsyncStorage (npm only, not on Maven). The rest of the library is in the tree as app.modules:
// the RKStorage database (StorageDatabaseHelper), clear/getAllKeys (StorageTask) and the package
// (ModulePackage kind 0). This class adds the module around them: multiGet, multiSet, multiRemove,
// multiMerge with bound SQL parameters. Operations run one at a time, in call order, off the
// calling thread; each answers through its callback with (error) or (error, result).
package com.reactnativecommunity.asyncstorage;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.facebook.common.logging.FLog;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.GuardedAsyncTask;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.module.annotations.ReactModule;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.modules.StorageDatabaseHelper;
import app.modules.StorageTask;

@ReactModule(name = AsyncStorageModule.NAME)
public final class AsyncStorageModule extends ReactContextBaseJavaModule {
    public static final String NAME = "RNCAsyncStorage";
    private static final String TABLE = "catalystLocalStorage";

    /** The RKStorage database; StorageTask reaches it here. */
    public final StorageDatabaseHelper mReactDatabaseSupplier;

    /** One worker thread: operations run one at a time in the order JS made them. */
    private final Executor mExecutor = Executors.newSingleThreadExecutor();

    public AsyncStorageModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mReactDatabaseSupplier = StorageDatabaseHelper.getInstance(reactContext);
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** Opens the database if needed; false when it cannot be opened. */
    public boolean ensureDatabase() {
        try {
            mReactDatabaseSupplier.openDatabase();
            return true;
        } catch (RuntimeException e) {
            FLog.w("ReactNative", "Cannot open RKStorage", e);
            return false;
        }
    }

    /** Answers (null, [[key, value or null], ...]) in the order of the keys. */
    @ReactMethod
    public void multiGet(final ReadableArray keys, final Callback callback) {
        run(new Job() {
            @Override
            public void run() {
                if (!ensureDatabase()) {
                    callback.invoke(AsyncStorageErrorUtil.getError(null, "Database Error"), null);
                    return;
                }
                WritableArray data = Arguments.createArray();
                SQLiteDatabase database = mReactDatabaseSupplier.getDatabase();
                // Each key is read with its own query here, where the library groups keys into
                // batched key IN (...) queries; the answer holds the same rows in the same key
                // order either way.
                for (int i = 0; i < keys.size(); i++) {
                    String key = keys.getString(i);
                    WritableArray row = Arguments.createArray();
                    row.pushString(key);
                    row.pushString(readValue(database, key));
                    data.pushArray(row);
                }
                callback.invoke(null, data);
            }

            @Override
            public void fail(Exception e) {
                callback.invoke(AsyncStorageErrorUtil.getError(null, e.getMessage()), null);
            }
        });
    }

    /** Stores each [key, value] pair; answers () or (error). */
    @ReactMethod
    public void multiSet(final ReadableArray keyValueArray, final Callback callback) {
        writeAll(keyValueArray, callback, false);
    }

    /** Merges each [key, JSON object] pair into the stored object; answers () or (error). */
    @ReactMethod
    public void multiMerge(final ReadableArray keyValueArray, final Callback callback) {
        writeAll(keyValueArray, callback, true);
    }

    /** Removes the keys; answers () or (error). */
    @ReactMethod
    public void multiRemove(final ReadableArray keys, final Callback callback) {
        run(new Job() {
            @Override
            public void run() {
                if (keys.size() == 0) {
                    callback.invoke();
                    return;
                }
                if (!ensureDatabase()) {
                    callback.invoke(AsyncStorageErrorUtil.getError(null, "Database Error"));
                    return;
                }
                SQLiteDatabase database = mReactDatabaseSupplier.getDatabase();
                database.beginTransaction();
                try {
                    // One delete runs per key here, where the library deletes keys in batched key
                    // IN (...) statements; the keys removed are the same.
                    for (int i = 0; i < keys.size(); i++) {
                        database.delete(TABLE, "key=?", new String[] {keys.getString(i)});
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                callback.invoke();
            }

            @Override
            public void fail(Exception e) {
                callback.invoke(AsyncStorageErrorUtil.getError(null, e.getMessage()));
            }
        });
    }

    /** Deletes every pair; answers () or (error). */
    @ReactMethod
    public void clear(final Callback callback) {
        new StorageTask(this, getReactApplicationContext(), callback, 0)
                .executeOnExecutor(mExecutor, new Void[0]);
    }

    /** Answers (null, [key, ...]) or (error, null). */
    @ReactMethod
    public void getAllKeys(final Callback callback) {
        new StorageTask(this, getReactApplicationContext(), callback, 1)
                .executeOnExecutor(mExecutor, new Void[0]);
    }

    private void writeAll(final ReadableArray keyValueArray, final Callback callback, final boolean merge) {
        run(new Job() {
            @Override
            public void run() throws JSONException {
                if (keyValueArray.size() == 0) {
                    callback.invoke();
                    return;
                }
                if (!ensureDatabase()) {
                    callback.invoke(AsyncStorageErrorUtil.getError(null, "Database Error"));
                    return;
                }
                SQLiteDatabase database = mReactDatabaseSupplier.getDatabase();
                SQLiteStatement statement =
                        database.compileStatement("INSERT OR REPLACE INTO " + TABLE + " VALUES (?, ?);");
                database.beginTransaction();
                try {
                    for (int i = 0; i < keyValueArray.size(); i++) {
                        ReadableArray pair = keyValueArray.getArray(i);
                        if (pair.size() != 2) {
                            callback.invoke(AsyncStorageErrorUtil.getError(null, "Invalid Value"));
                            return;
                        }
                        String key = pair.getString(0);
                        String value = pair.getString(1);
                        if (key == null) {
                            callback.invoke(AsyncStorageErrorUtil.getError(null, "Invalid key"));
                            return;
                        }
                        if (value == null) {
                            callback.invoke(AsyncStorageErrorUtil.getError(key, "Invalid Value"));
                            return;
                        }
                        if (merge) {
                            String oldValue = readValue(database, key);
                            if (oldValue != null) {
                                JSONObject merged = new JSONObject(oldValue);
                                deepMerge(merged, new JSONObject(value));
                                value = merged.toString();
                            }
                        }
                        statement.clearBindings();
                        statement.bindString(1, key);
                        statement.bindString(2, value);
                        statement.execute();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                callback.invoke();
            }

            @Override
            public void fail(Exception e) {
                callback.invoke(AsyncStorageErrorUtil.getError(null, e.getMessage()));
            }
        });
    }

    private static String readValue(SQLiteDatabase database, String key) {
        Cursor cursor = database.query(TABLE, new String[] {"value"}, "key=?", new String[] {key},
                null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** Copies newValue's members into oldValue, merging nested objects member by member. */
    private static void deepMerge(JSONObject oldValue, JSONObject newValue) throws JSONException {
        Iterator<String> keys = newValue.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject newChild = newValue.optJSONObject(key);
            JSONObject oldChild = oldValue.optJSONObject(key);
            if (newChild != null && oldChild != null) {
                deepMerge(oldChild, newChild);
            } else {
                oldValue.put(key, newValue.get(key));
            }
        }
    }

    private interface Job {
        void run() throws Exception;

        void fail(Exception e);
    }

    private void run(final Job job) {
        new GuardedAsyncTask<Void, Void>(getReactApplicationContext()) {
            @Override
            protected void doInBackgroundGuarded(Void... params) {
                try {
                    job.run();
                } catch (Exception e) {
                    FLog.w("ReactNative", e.getMessage(), e);
                    job.fail(e);
                }
            }
        }.executeOnExecutor(mExecutor);
    }
}
