/*
 * Keeps a key/content/time cache in one SQLite table and opens the database only while a call
 * needs it. Each public method wraps its work between incrementReferenceCount and
 * decrementReferenceCount. The increment creates the helper on demand. Once the count falls back
 * to zero, the decrement posts a close five seconds later on a private handler thread. saveCache
 * upserts one row by key, while the two removal methods read every row, copy the kept ones into
 * the caller's map and delete the rest in batches inside one transaction.
 */
package com.evvador.boba.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;

import com.evvador.boba.data.CacheData;
import com.evvador.boba.network.RequestConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class DatabaseManager {

    public static final String TAG = DatabaseManager.class.getCanonicalName();

    /**
     * Guards referenceCount and dbHelper together, and closeDbHelper takes it too, so a close
     * check and a new caller's increment cannot interleave.
     */
    private final ReentrantLock lock = new ReentrantLock();


    /**
     * Number of public calls currently using the database; the helper is closed only after this
     * reaches zero and stays there for the whole close delay.
     */
    private volatile int referenceCount = 0;
    /**
     * Null whenever the database is closed; incrementReferenceCount creates it on demand.
     */
    private volatile MGDatabaseHelper dbHelper;
    private final Context context;
    /**
     * Runs closeTask on the background looper started in the constructor, so closing never happens
     * on a caller's thread.
     */
    private final Handler handler;

    private final Runnable closeTask = new Runnable() {
        @Override
        public void run() {
            closeDbHelper();
        }
    };

    public DatabaseManager(Context context) {
        this.context = context;

        // This dedicated looper thread exists here only to run the delayed close task.
        HandlerThread handlerThread = new HandlerThread("DbMgrHandler", Process.THREAD_PRIORITY_FOREGROUND);
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Assumes dbHelper is set, so it may only be called between incrementReferenceCount and the
     * matching decrement; the same holds for getWritableDatabase.
     */
    private SQLiteDatabase getReadableDatabase() {
        return dbHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        return dbHelper.getWritableDatabase();
    }

    private void incrementReferenceCount() {
        lock.lock();
        try {
            // Cancels a pending close, so a call arriving within the five-second window reuses the
            // open helper instead of having it closed underneath it.
            handler.removeCallbacks(closeTask);
            Log.d(TAG, "pushReferenceCount() mReferenceCount=" + referenceCount + "call from" + Thread.currentThread().getStackTrace()[3]);
            // A helper is created only when none exists; at count zero a helper may still be open
            // because its close is only scheduled.
            if (referenceCount == 0 && dbHelper == null) {
                Log.d(TAG, "pushReferenceCount() create dbHelper");
                dbHelper = new MGDatabaseHelper(context);
            }
            referenceCount++;
        } finally {
            lock.unlock();
        }
    }

    private void decrementReferenceCount() {
        lock.lock();
        try {
            Log.d(TAG, "popReferenceCount() mReferenceCount=" + referenceCount + "call from" + Thread.currentThread().getStackTrace()[3]);
            referenceCount--;
            // At zero the close is delayed rather than immediate, so back-to-back calls do not
            // reopen the database each time.
            if (referenceCount == 0) {
                scheduleClose();
            }
            }finally {
            lock.unlock();
        }
    }

    private void closeDbHelper() {
        lock.lock();
        try {
            // Rechecks state under the lock: a caller may have raised the count after the task was
            // posted but before it ran, and then the helper must stay open.
            if (dbHelper == null){
                return;
            }
            if (referenceCount != 0){
                return;
            }
            dbHelper.close();
            dbHelper = null;
            Log.d(TAG, "closeDbHelper() close dbHelper");
        }finally {
            lock.unlock();
        }
    }

    private void scheduleClose() {
        handler.removeCallbacks(closeTask);
        // Removing first and then reposting means only the most recent release starts the 5000 ms
        // countdown.
        handler.postDelayed(closeTask, 5000);
    }

    public void saveCache(CacheData cacheData) {

        // Null input returns at once without touching the reference count.
        if (cacheData == null) {
            return;
        }
        incrementReferenceCount();
        try {
            SQLiteDatabase db = getWritableDatabase();

            db.beginTransaction();
            try {

                ContentValues values = new ContentValues();
                values.put(DatabaseContans.CACHE_TABLE.ID_COLUMN.getValue(), cacheData.getKey());
                values.put(DatabaseContans.CACHE_TABLE.CONTENT_COLUMN.getValue(), cacheData.getContent());
                // The column is declared text, so the write time goes in as the decimal string of
                // System.currentTimeMillis.
                values.put(DatabaseContans.CACHE_TABLE.TIME_COLUMN.getValue(), String.valueOf(System.currentTimeMillis()));
                String whereClause = DatabaseContans.CACHE_TABLE.ID_COLUMN.getValue() + "= ?"; //SQL where filter
                String[] whereArgs = new String[]{cacheData.getKey()};

                // Update-then-insert acts as an upsert on the primary key: an existing row is
                // overwritten, and only when the update matched 0 rows is a new row inserted.
                int affectedRows = db.update(DatabaseContans.CACHE_TABLE.TABLE.getValue(), values, whereClause, whereArgs);
                if (affectedRows == 0) {
                    db.insert(DatabaseContans.CACHE_TABLE.TABLE.getValue(), null, values);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        } finally {
            decrementReferenceCount();
        }
    }

    /**
     * Reads the whole table into the given map keyed by ID and returns how many rows were read.
     * Columns are taken by position 0, 1, 2, matching the ID, CONTENT, TIME order of the CREATE
     * TABLE in onCreate. After an SQLException the map keeps the rows read so far.
     */
    private int loadCacheRows(Map<String, CacheData> allCacheData, SQLiteDatabase db) {
        Cursor cursor = null;
        int entryCount = 0;

        String sqlCommand = "SELECT * FROM "
                + DatabaseContans.CACHE_TABLE.TABLE.getValue() + ";";
        String[] args = null;
        try {
            cursor = db.rawQuery(sqlCommand, args);
            // moveToFirst is false on an empty table, so the loop is skipped and 0 is returned.
            if (cursor.moveToFirst()) {
                do {
                    String key = null;
                    // NULL columns become null fields rather than strings.
                    if (!cursor.isNull(0)) {
                        key = cursor.getString(0);
                    }
                    String content = null;
                    if (!cursor.isNull(1)) {
                        content = cursor.getString(1);
                    }
                    String timestamp = null;
                    if (!cursor.isNull(2)) {
                        timestamp = cursor.getString(2);
                    }

                    CacheData cacheData = new CacheData();
                    cacheData.setKey(key);
                    cacheData.setContent(content);
                    cacheData.setTimestamp(timestamp);
                    allCacheData.put(cacheData.getKey(), cacheData);
                    entryCount++;
                } while (cursor.moveToNext());
            }

        } catch (SQLException e) {
            e.printStackTrace();

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return entryCount;
    }

    /**
     * Sorts every cached row by key prefix. FSHARE keys are deleted once older than the threshold,
     * DETAIL keys are always deleted, and keys matching neither prefix are always kept. Every kept
     * entry is copied into staleCacheData; deleted ones are not.
     */
    public void removeStaleEntries(Map<String, CacheData> staleCacheData)
    {
    	incrementReferenceCount();
        try {
            SQLiteDatabase db = getReadableDatabase();

            // The transaction is opened before the read, so the snapshot and the deletes form one
            // unit.
            db.beginTransaction();

            Map<String, CacheData> allCacheData = new HashMap<>();
            loadCacheRows(allCacheData, db);
            List<String> toBeRemoved = new ArrayList<>();


            for (Map.Entry<String, CacheData> entry : allCacheData.entrySet()) {
                String key = entry.getKey();
                CacheData value = entry.getValue();
                boolean removed = false;

                // The FSHARE prefix is tested first, so a key matching both prefixes follows the
                // age rule.
                if (key.startsWith(RequestConfig.RequestType.FSHARE.getValue())) {
                    // 12 hours
                    removed = value.isOlderThan(43200000);
                    if (removed) {
                        toBeRemoved.add(key);
                    }
                } else if (key.startsWith(RequestConfig.RequestType.DETAIL.getValue())) {
                    removed = true;
                    toBeRemoved.add(key);
                }

                if (!removed) {
                    staleCacheData.put(key, value);
                }
            }

            try {
                // Deletes go in batches of at most 100 keys to keep each statement's bound
                // arguments within SQLite's host-parameter limit; for example, 250 keys give the
                // ranges [0,100), [100,200) and [200,250).
                int whereVariableMax = 100;
                final int count = toBeRemoved.size();
                for (int i = 0; i < count; i += whereVariableMax) {
                    int start = i;
                    int end = i + whereVariableMax;
                    // Clamps the last batch to the end of the list.
                    end = end > count ? count : end;

                    final List<String> subList = toBeRemoved.subList(start, end);

                    StringBuilder builder = new StringBuilder();
                    int subCount = subList.size();
                    builder.append(DatabaseContans.CACHE_TABLE.ID_COLUMN.getValue())
                            .append(" in(");
                    for (int j = 0; j < subCount; j++) {
                        builder.append("?,");
                    }
                    // Turns the trailing "?," into "?)", giving "ID in(?,?,?)" for three keys. A
                    // batch is never empty, because the loop runs only while i < count.
                    builder.replace(builder.length() - 1, builder.length(), ")");
                    String whereCondition = builder.toString();
                    String[] whereArgs = subList.toArray(new String[0]);
                    db.delete(DatabaseContans.CACHE_TABLE.TABLE.getValue(), whereCondition, whereArgs);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }finally {
            decrementReferenceCount();
        }
    }
    
    /**
     * Follows the same read, split and delete flow as removeStaleEntries. Here a key is deleted
     * when it starts with any requested type's prefix and kept otherwise, and kept entries go into
     * freshCacheData.
     */
    public void removeEntriesOfTypes(Map<String, CacheData> freshCacheData,
                                     List<RequestConfig.RequestType> requestTypesToRemove) {
    	incrementReferenceCount();
        try {
            SQLiteDatabase db = getReadableDatabase();

            db.beginTransaction();

            Map<String, CacheData> allCacheData = new HashMap<>();
            loadCacheRows(allCacheData, db);
            List<String> toBeRemoved = new ArrayList<>();

            boolean removed;
            // A null type list is treated as empty, so nothing is deleted and every row is copied
            // into freshCacheData.
            if (requestTypesToRemove == null){
                requestTypesToRemove = new ArrayList<>();
            }

            for (Map.Entry<String, CacheData> entry : allCacheData.entrySet()) {
                String key = entry.getKey();
                CacheData value = entry.getValue();
                removed = false;

                for (RequestConfig.RequestType requestType : requestTypesToRemove) {
                    if (key.startsWith(requestType.getValue())) {
                        removed = true;
                        toBeRemoved.add(key);
                        // Stopping at the first matching prefix queues each key for deletion only
                        // once.
                        break;
                    }
                }

                if (!removed) {
                    freshCacheData.put(key, value);
                }
            }

            try {
                int whereVariableMax = 100;
                final int count = toBeRemoved.size();
                for (int i = 0; i < count; i += whereVariableMax) {
                    int start = i;
                    int end = i + whereVariableMax;
                    end = end > count ? count : end;

                    final List<String> subList = toBeRemoved.subList(start, end);

                    StringBuilder builder = new StringBuilder();
                    int subCount = subList.size();
                    builder.append(DatabaseContans.CACHE_TABLE.ID_COLUMN.getValue())
                            .append(" in(");
                    for (int j = 0; j < subCount; j++) {
                        builder.append("?,");
                    }
                    builder.replace(builder.length() - 1, builder.length(), ")");
                    String whereCondition = builder.toString();
                    String[] whereArgs = subList.toArray(new String[0]);
                    // Keys are bound as arguments to the IN list, not concatenated into the SQL
                    // text.
                    db.delete(DatabaseContans.CACHE_TABLE.TABLE.getValue(), whereCondition, whereArgs);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }

        }finally {
            decrementReferenceCount();
        }
    }
    /**
     * Helper for creating and upgrading the cache database.
     */
    class MGDatabaseHelper extends SQLiteOpenHelper {

        private final Context context;

        public MGDatabaseHelper(Context context) {
            // Fixes the database file name and schema version 1; onCreate runs only when the file
            // does not exist yet.
            super(context, "imovie_database.db", null, 1);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.beginTransaction();
            try {

                // ID is the text primary key that saveCache's update matches on.
                String newTableQueryString = "CREATE TABLE "
                        + DatabaseContans.CACHE_TABLE.TABLE.getValue()
                        + " ("
                        + DatabaseContans.CACHE_TABLE.ID_COLUMN.getValue() + " text primary key, "
                        + DatabaseContans.CACHE_TABLE.CONTENT_COLUMN.getValue() + " text, "
                        + DatabaseContans.CACHE_TABLE.TIME_COLUMN.getValue() + " text);";
                db.execSQL(newTableQueryString);

                db.setTransactionSuccessful();

            } finally {
                db.endTransaction();
            }

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            if (1 > oldVersion) {
                db.beginTransaction();
                try {
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }
    }


}
