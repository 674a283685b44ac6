// Stand-in for the io.realm object-store library, whose Android native library cannot load on the
// JVM: objects kept by @PrimaryKey in memory and as JSON in "default.realm" of the files folder.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

public class Realm implements Closeable {

    /**
     * Work that runs inside a write transaction.
     */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    private static final String DEFAULT_REALM_NAME = "default.realm";
    /** Guards the tables and the file. */
    private static final Object LOCK = new Object();
    /** One write transaction at a time, as in the library; init starts a fresh one. */
    private static ReentrantLock writeLock = new ReentrantLock();
    private static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
                @Override
                public void write(JsonWriter out, Date value) throws IOException {
                    if (value == null) {
                        out.nullValue();
                    } else {
                        out.value(value.getTime());
                    }
                }

                @Override
                public Date read(JsonReader in) throws IOException {
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    return new Date(in.nextLong());
                }
            })
            .create();

    private static File file;
    /** Stored objects per model class, in insertion order. */
    private static Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();

    private boolean inTransaction;
    private ReentrantLock heldLock;
    private JsonObject snapshot;
    private boolean closed;

    private Realm() {
    }

    /**
     * Opens the default store in the files folder of the context, reading what an earlier run
     * saved there.
     */
    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        File dir = context.getFilesDir();
        synchronized (LOCK) {
            file = new File(dir, DEFAULT_REALM_NAME);
            writeLock = new ReentrantLock();
            tables = new LinkedHashMap<>();
            if (file.isFile()) {
                try {
                    tables = fromJson(JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
                } catch (IOException e) {
                    throw new IllegalStateException("Could not read " + file, e);
                }
            }
        }
    }

    public static Realm getDefaultInstance() {
        synchronized (LOCK) {
            if (file == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
        }
        // A new instance comes back on every call, unlike the library, which hands out one
        // reference-counted instance per thread and refuses use from other threads.
        return new Realm();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + file);
        }
        synchronized (LOCK) {
            heldLock = writeLock;
        }
        heldLock.lock();
        inTransaction = true;
        synchronized (LOCK) {
            snapshot = toJson(tables);
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            synchronized (LOCK) {
                File tmp = new File(file.getPath() + ".tmp");
                // Each commit rewrites the whole store as JSON to a temporary file and then moves
                // it over the old one, rather than using the library's own file format.
                Files.write(tmp.toPath(), GSON.toJson(toJson(tables)).getBytes(StandardCharsets.UTF_8));
                Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        } finally {
            endTransaction();
        }
    }

    /** Runs the transaction and commits it; if it throws, nothing it wrote is kept. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (inTransaction) {
                cancel();
            }
            throw e;
        }
    }

    /**
     * The transaction runs at once on a Realm of its own; onSuccess or onError is posted to the
     * calling thread's Looper (called directly on a thread without one).
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Throwable failure = null;
        Realm bgRealm = new Realm();
        try {
            bgRealm.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            bgRealm.close();
        }
        final Throwable error = failure;
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    throw new RuntimeException("Async transaction failed", error);
                }
            }
        };
        // The library runs the transaction on a background thread and throws on a thread without a
        // Looper; here the transaction has already run on the calling thread, and only the
        // callback is posted.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(deliver);
        } else {
            deliver.run();
        }
    }

    /** Stores a copy; an object whose primary key is already stored is refused. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store(object, false);
    }

    /** Stores a copy, replacing the stored object with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object != null && primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        return store(object, true);
    }

    /** A detached copy of an object read from this Realm. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (!(realmObject instanceof RealmObject) || ((RealmObject) realmObject).realm == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return copy(realmObject);
    }

    @Override
    public void close() {
        if (inTransaction) {
            cancel();
        }
        closed = true;
    }

    // ---- the store behind RealmQuery and RealmObject ----

    <E extends RealmModel> List<E> find(Class<E> clazz, Predicate<Object> filter, Comparator<Object> order) {
        checkOpen();
        List<RealmModel> matches = new ArrayList<>();
        synchronized (LOCK) {
            List<RealmModel> table = tables.get(clazz);
            if (table != null) {
                for (RealmModel stored : table) {
                    if (filter.test(stored)) {
                        matches.add(stored);
                    }
                }
                if (order != null) {
                    matches.sort(order);
                }
            }
            // The list is fixed at query time, unlike the library's RealmResults, which update as
            // the store changes.
            List<E> answer = new ArrayList<>();
            for (RealmModel stored : matches) {
                answer.add(managed(clazz.cast(stored)));
            }
            return answer;
        }
    }

    void delete(RealmObject object) {
        checkInTransaction();
        synchronized (LOCK) {
            List<RealmModel> table = tables.get(object.getClass());
            // For a class with no primary key, the first stored row with equal content is removed,
            // which may be another row with the same values, where the library removes the very
            // row this object stands for.
            int at = table == null ? -1 : indexOf(table, object);
            if (at < 0) {
                throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            }
            table.remove(at);
        }
    }

    /** The field of that name in the class or its superclasses, for queries. */
    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object read(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private <E extends RealmModel> E store(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        E copy = copy(object);
        synchronized (LOCK) {
            List<RealmModel> table = tables.get(copy.getClass());
            if (table == null) {
                table = new ArrayList<>();
                tables.put(copy.getClass(), table);
            }
            Field key = primaryKey(copy.getClass());
            int at = key == null ? -1 : indexOf(table, copy);
            if (at >= 0 && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + read(key, copy));
            }
            if (at >= 0) {
                table.set(at, copy);
            } else {
                table.add(copy);
            }
        }
        return managed(copy);
    }

    /** Where the stored object with the same primary key (without one: the same content) is. */
    private static int indexOf(List<RealmModel> table, RealmModel object) {
        Field key = primaryKey(object.getClass());
        JsonElement content = key == null ? GSON.toJsonTree(object) : null;
        for (int i = 0; i < table.size(); i++) {
            RealmModel stored = table.get(i);
            if (key != null ? Objects.equals(read(key, stored), read(key, object)) : content.equals(GSON.toJsonTree(stored))) {
                return i;
            }
        }
        return -1;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /** A copy bound to this Realm, as the library's managed objects are. */
    private <E extends RealmModel> E managed(E stored) {
        E copy = copy(stored);
        if (copy instanceof RealmObject) {
            ((RealmObject) copy).realm = this;
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    private static JsonObject toJson(Map<Class<?>, List<RealmModel>> data) {
        JsonObject json = new JsonObject();
        for (Map.Entry<Class<?>, List<RealmModel>> table : data.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmModel object : table.getValue()) {
                rows.add(GSON.toJsonTree(object));
            }
            json.add(table.getKey().getName(), rows);
        }
        return json;
    }

    private static Map<Class<?>, List<RealmModel>> fromJson(JsonObject json) {
        Map<Class<?>, List<RealmModel>> data = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> table : json.entrySet()) {
            Class<?> clazz;
            try {
                clazz = Class.forName(table.getKey(), true, Realm.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue; // a model the program no longer has
            }
            List<RealmModel> rows = new ArrayList<>();
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add((RealmModel) GSON.fromJson(row, clazz));
            }
            data.put(clazz, rows);
        }
        return data;
    }

    private void cancel() {
        synchronized (LOCK) {
            tables = fromJson(snapshot);
        }
        endTransaction();
    }

    private void endTransaction() {
        inTransaction = false;
        snapshot = null;
        heldLock.unlock();
        heldLock = null;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
