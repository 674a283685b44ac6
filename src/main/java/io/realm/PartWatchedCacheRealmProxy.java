/*
 * Backs the PartWatchedCache model with a row in the Realm table class_PartWatchedCache, which
 * holds an Integer primary key id and a long position. Static helpers define that table (h0 for
 * the schema, j0 for the physical table) and check an existing file against it (l0). f0 copies
 * plain objects in, sending them to k0 when the key already has a row and to e0 for a new row,
 * while g0 copies managed objects out. Instance accessors read and write through the ProxyState in
 * d and the column indices in c, which z fills from the thread-local BaseRealm.g context. So f0
 * creates its proxy only while that context is set, between objectContext.g and objectContext.a.
 */
package io.realm;

import com.evvador.boba.core.model.PartWatchedCache;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartWatchedCacheRealmProxy extends com.evvador.boba.core.model.PartWatchedCache
    implements RealmObjectProxy, PartWatchedCacheRealmProxyInterface {

    /**
     * Maps the two model field names to their column indices in a given table; b holds the id
     * column and c the position column.
     */
    public static final class PartWatchedCacheColumnInfo extends ColumnInfo
        implements Cloneable {

        public long b;
        public long c;

        /**
         * Resolves each column index through d with the table, class and field name, then
         * registers the same name-to-index pairs with e so lookups by name match the two fields.
         */
        public PartWatchedCacheColumnInfo(String path, Table table) {
            super();
            final Map<String, Long> indicesMap = new HashMap<>(2);
            this.b = d(path, table, "PartWatchedCache", "id");
            indicesMap.put("id", this.b);
            this.c = d(path, table, "PartWatchedCache", "position");
            indicesMap.put("position", this.c);

            e(indicesMap);
        }

        /**
         * Overwrites both indices from another instance of this type, since the cast fails for any
         * other ColumnInfo, and re-registers that instance's name map so this object ends up
         * matching src.
         */
        @Override
        public final void b(ColumnInfo src) {
            final PartWatchedCacheColumnInfo src1 = (PartWatchedCacheColumnInfo) src;
            this.b = src1.b;
            this.c = src1.c;

            e(src1.c());
        }

        /**
         * Narrows the copy returned by ColumnInfo's clone to this type.
         */
        @Override
        public final PartWatchedCacheColumnInfo clone() {
            return (PartWatchedCacheColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table; null until z runs.
     */
    public PartWatchedCacheColumnInfo c;
    /**
     * Per-object state; the accessors reach the backing row through f() and the owning instance
     * through e(), and z creates it only once.
     */
    public ProxyState<PartWatchedCache> d;
    /**
     * Managed field names, in the same order j0 creates the table columns.
     */
    public static final List<String> e;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("position");
        e = Collections.unmodifiableList(fieldNames);
    }

    public PartWatchedCacheRealmProxy() {
        d.k();
    }

    /**
     * Lazily binds the proxy to the context held in the thread-local BaseRealm.g; the null check
     * on d turns repeated calls into no-ops, so the context seen by the first call wins.
     */
    @Override
    public void z() {
        if (d != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        this.c = (PartWatchedCacheColumnInfo) context.c();
        this.d = new ProxyState<PartWatchedCache>(this);
        d.m(context.e());
        d.n(context.f());
        d.j(context.b());
        d.l(context.d());
    }

    @Override
    public ProxyState L() {
        return d;
    }

    /**
     * Position getter that reads column c.c of the current row; it has no null branch because l0
     * rejects a file whose position column passes the B check.
     */
    @Override
    public long X() {
        d.e().k();
        return (long) d.f().i(c.c);
    }

    /**
     * Returns null when m reports true for the id column of this row, otherwise narrows the stored
     * long to int, so an id outside int range would wrap.
     */
    @Override
    public Integer a() {
        d.e().k();
        if (d.f().m(c.b)) {
            return null;
        }
        return (int) d.f().i(c.b);
    }

    /**
     * Primary key setter: it does nothing while d.g() holds, since e0 fixes the key when it passes
     * it to p0, and it throws on any later call.
     */
    @Override
    public void b(Integer value) {
        if (d.g()) {
            // While the object is being built the primary key is left untouched.
            return;
        } else {
            d.e().k();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * While d.g() holds, the value is written through the table at this row's index and is skipped
     * when d.d() is false; otherwise it is set on the row directly.
     */
    @Override
    public void g(long value) {
        if (d.g()) {
            if (!d.d()) {
                return;
            }
            final Row row = d.f();
            row.c().L(c.c, row.s(), value, true);
        } else {
            d.e().k();
            d.f().j(c.c, value);
        }
    }

    /**
     * Adds the model to the schema with id and position as INTEGER properties with different
     * flags, or returns the existing entry, so repeat calls change nothing.
     */
    public static RealmObjectSchema h0(RealmSchema realmSchema) {
        if (!realmSchema.c("PartWatchedCache")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("PartWatchedCache");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, true, true, false));
            realmObjectSchema.a(new Property("position", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.e("PartWatchedCache");
    }

    /**
     * Creates the table with id then position, applies e to id's index and N to id, and reuses an
     * existing table instead of adding the columns again.
     */
    public static Table j0(SharedRealm sharedRealm) {
        if (!sharedRealm.c0("class_PartWatchedCache")) {
            Table table = sharedRealm.Z("class_PartWatchedCache");
            table.b(RealmFieldType.INTEGER, "id", true);
            table.b(RealmFieldType.INTEGER, "position", false);
            table.e(table.p("id"));
            table.N("id");
            return table;
        }
        return sharedRealm.Z("class_PartWatchedCache");
    }

    /**
     * Validates an existing table against this model and returns its column indices, throwing
     * RealmMigrationNeededException at the first mismatch. Example: a table with 3 columns passes
     * the count check only when allowExtraColumns is true, and then it is just logged; a table
     * with 1 column always fails.
     */
    public static PartWatchedCacheColumnInfo l0(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.c0("class_PartWatchedCache")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "The 'PartWatchedCache' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.Z("class_PartWatchedCache");
        final long columnCount = table.o();
        if (columnCount != 2L) {
            if (columnCount < 2L) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 2 but was %1$d", columnCount);
        }
        // Name-to-type map of every column, extra ones included, so the checks below find columns
        // by name and not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0L; i < columnCount; i++) {
            columnTypes.put(table.q(i), table.r(i));
        }

        final PartWatchedCacheColumnInfo columnInfo = new PartWatchedCacheColumnInfo(sharedRealm.X(), table);

        // The table's primary key column from u() must be the id column resolved above; otherwise
        // the message names the field that currently holds the key.
        if (!table.z()) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.u() != columnInfo.b) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Primary Key annotation definition was changed, from field " + table.q(table.u()) + " to field id");
            }
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        // id must pass B and position must fail it, matching the Integer and long field types
        // named in the messages.
        if (!table.B(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.A(table.p("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'long' for field 'position' in existing Realm file.");
        }
        if (table.B(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'position' does support null values in the existing Realm file. Use corresponding boxed type for field 'position' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String i0() {
        return "class_PartWatchedCache";
    }

    /**
     * Copies a plain object into realm or, with update set, overwrites the row that already holds
     * its primary key. An object already managed by an instance with a different a value is
     * refused, and one whose instance has the same path is returned unchanged. cache maps each
     * source object to its managed copy, so an object seen twice in one call yields one row.
     */
    public static com.evvador.boba.core.model.PartWatchedCache f0(Realm realm, com.evvador.boba.core.model.PartWatchedCache object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).L().e() != null && ((RealmObjectProxy) object).L().e().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).L().e() != null && ((RealmObjectProxy) object).L().e().Y().equals(realm.Y())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PartWatchedCache) cachedRealmObject;
        } else {
            PartWatchedCache realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.v0(PartWatchedCache.class);
                long pkColumnIndex = table.u();
                long rowIndex;
                Number value = object.a();
                // A null id is looked up with l and any other id with k on its long value; both
                // return a row index.
                if (value == null) {
                    rowIndex = table.l(pkColumnIndex);
                } else {
                    rowIndex = table.k(pkColumnIndex, value.longValue());
                }
                // -1 means no row with this primary key exists yet
                if (rowIndex != -1L) {
                    // The new proxy takes its row from objectContext in z, so it has to be built
                    // after g and before a; the finally resets the context even if construction
                    // throws.
                    try {
                        objectContext.g(realm, table.w(rowIndex), realm.d.g(PartWatchedCache.class), false, Collections.<String> emptyList());
                        realmObject = new PartWatchedCacheRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                } else {
                    // No row has this key, so the object goes to e0, which inserts a new row.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return k0(realm, realmObject, object, cache);
            } else {
                return e0(realm, object, update, cache);
            }
        }
    }

    /**
     * Inserts a row keyed by newObject's id through p0 and records it in cache before copying
     * position, so a repeated source object maps to this same row.
     */
    public static com.evvador.boba.core.model.PartWatchedCache e0(Realm realm, com.evvador.boba.core.model.PartWatchedCache newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PartWatchedCache) cachedRealmObject;
        } else {
            PartWatchedCache realmObject = realm.p0(PartWatchedCache.class, newObject.a(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.g(newObject.X());
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and stops past maxDepth; cache maps each managed
     * object to its copy and the shallowest depth at which it was reached.
     */
    public static com.evvador.boba.core.model.PartWatchedCache g0(com.evvador.boba.core.model.PartWatchedCache realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evvador.boba.core.model.PartWatchedCache unmanagedObject;
        // Example: an object first copied at depth 2 and reached again at depth 1 is refilled and
        // its depth becomes 1, but one reached again at depth 3 is returned as it is.
        if (cachedObject != null) {
            // Reuse the cached copy; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PartWatchedCache) cachedObject.b;
            } else {
                unmanagedObject = (PartWatchedCache) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new PartWatchedCache();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        unmanagedObject.b(realmObject.a());
        unmanagedObject.g(realmObject.X());
        return unmanagedObject;
    }

    /**
     * Update path that copies only position, because the existing row already holds the matching
     * primary key.
     */
    public static com.evvador.boba.core.model.PartWatchedCache k0(Realm realm, com.evvador.boba.core.model.PartWatchedCache realmObject, com.evvador.boba.core.model.PartWatchedCache newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.g(newObject.X());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.c0 rejects this proxy; otherwise, for example, id
     * 5 and position 3 give PartWatchedCache = [{id:5},{position:3}].
     */
    @Override
    public String toString() {
        if (!RealmObject.c0(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PartWatchedCache = [");
        stringBuilder.append("{id:");
        stringBuilder.append(a() != null ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(X());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the owning instance's path, the table name and the row index, the same three values
     * that equals compares, so equal proxies hash alike; the row index's high and low 32 bits are
     * XORed before the cast to int.
     */
    @Override
    public int hashCode() {
        String realmName = d.e().Y();
        String tableName = d.f().c().t();
        long rowIndex = d.f().s();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for another proxy of this exact class with the same path, table name and row
     * index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PartWatchedCacheRealmProxy aPartWatchedCache = (PartWatchedCacheRealmProxy)o;

        String path = d.e().Y();
        String otherPath = aPartWatchedCache.d.e().Y();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = d.f().c().t();
        String otherTableName = aPartWatchedCache.d.f().c().t();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.f().s() != aPartWatchedCache.d.f().s()) return false;

        return true;
    }

}
