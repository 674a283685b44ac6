/*
 * Maps the GroupItemModel type onto a Realm table named class_GroupItemModel with five columns:
 * id, ordering, name, itemType and uri. Static helpers create or look up the schema and table.
 * They check an existing table's column count, names, types, nullability, primary key and index,
 * and return a holder of column indices. Each instance fills its column info and proxy state from
 * the context object in BaseRealm.h, then reads and writes its row through those indices. Copy
 * helpers move values between unmanaged and managed objects, keeping a cache map so that a source
 * object already copied in the same run is returned instead of being copied again.
 */
package io.realm;

import com.evvador.boba.core.model.GroupItemModel;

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

/**
 * Subclass of the model whose overridden accessors go through stored column indices instead of
 * plain fields; field a holds the indices and field b holds the proxy state, both filled by m().
 */
public class GroupItemModelRealmProxy extends GroupItemModel
        implements RealmObjectProxy, GroupItemModelRealmProxyInterface {

    /**
     * Holds one column index per model field, looked up by name: a for id, b for ordering, c for
     * name, d for itemType and e for uri.
     */
    static final class GroupItemModelColumnInfo extends ColumnInfo
            implements Cloneable {

        public long a;
        public long b;
        public long c;
        public long d;
        public long e;

        @Override
        public ColumnInfo b() {
            return a();
        }

        /**
         * Both this and b() delegate to a(), so cloning and b() give the same kind of result,
         * already cast to this class.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return a();
        }

        /**
         * Looks up each of the five columns by name in the given table under the class name
         * GroupItemModel, passing path along to each lookup. Each index is stored both in its
         * field and in a map keyed by field name, and the map is then handed to the inherited
         * a(Map).
         */
        GroupItemModelColumnInfo(String path, Table table) {
            // Initial capacity 5 matches the five fields put into the map below.
            final Map<String, Long> indicesMap = new HashMap<>(5);

            final long idIndex = a(path, table, "GroupItemModel", "id");
            indicesMap.put("id", idIndex);
            this.a = idIndex;

            final long orderingIndex = a(path, table, "GroupItemModel", "ordering");
            indicesMap.put("ordering", orderingIndex);
            this.b = orderingIndex;

            final long nameIndex = a(path, table, "GroupItemModel", "name");
            indicesMap.put("name", nameIndex);
            this.c = nameIndex;

            final long itemTypeIndex = a(path, table, "GroupItemModel", "itemType");
            indicesMap.put("itemType", itemTypeIndex);
            this.d = itemTypeIndex;

            final long uriIndex = a(path, table, "GroupItemModel", "uri");
            indicesMap.put("uri", uriIndex);
            this.e = uriIndex;

            a(indicesMap);
        }

        /**
         * Copies all five indices from another instance, plus the inherited data that a(src.c())
         * takes over; an argument of any other ColumnInfo class fails the cast with
         * ClassCastException.
         */
        @Override
        public final void a(ColumnInfo bSrc) {
            final GroupItemModelColumnInfo src = (GroupItemModelColumnInfo) bSrc;
            a = src.a;
            b = src.b;
            c = src.c;
            d = src.d;
            e = src.e;

            a(src.c());
        }

        /**
         * Casts the result of the inherited b() to this class; if that call returns an object of
         * another class, the cast throws ClassCastException.
         */
        public final GroupItemModelColumnInfo a() {
            return (GroupItemModelColumnInfo) super.b();
        }
    }

    /**
     * Column indices for this proxy's row, taken from the context by m().
     */
    private GroupItemModelColumnInfo a;
    /**
     * Proxy state; every accessor checks it for null and runs m() first.
     */
    private ProxyState b;
    /**
     * Field names in column order, filled once in the static block; the unmodifiable wrapper makes
     * add or remove calls throw UnsupportedOperationException.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("ordering");
        fieldNames.add("name");
        fieldNames.add("itemType");
        fieldNames.add("uri");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The null check keeps a state that was already set from being replaced; b.k() is then called
     * on whichever state is present.
     */
    GroupItemModelRealmProxy() {
        if (b == null) {
            m();
        }
        b.k();
    }

    /**
     * Reads the context object returned by BaseRealm.h.get() and copies its parts into this proxy:
     * c() becomes the column info, and a(), b(), d() and e() are passed to a new ProxyState in
     * that order. The context must be filled when this runs; the copy helper below does this by
     * filling it before constructing a proxy and clearing it with f() afterwards.
     */
    private void m() {
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
        this.a = (GroupItemModelColumnInfo) context.c();
        this.b = new ProxyState(GroupItemModel.class, this);
        this.b.a(context.a());
        this.b.a(context.b());
        this.b.a(context.d());
        this.b.a(context.e());
    }

    /**
     * Reads the id column: when b.b().b reports true for that index, the result is null; otherwise
     * the cell value is cast to int and boxed.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer f() {
        if (b == null) {
            m();
        }
        b.a().e();
        if (b.b().b(a.a)) {
            return null;
        }
        return (int) b.b().f(a.a);
    }

    /**
     * The value is never stored: when b.j() is true the call returns at once, and otherwise it
     * runs b.a().e() and then always throws a RealmException.
     */
    @Override
    public void b(Integer value) {
        if (b == null) {
            m();
        }
        if (b.j()) {
            // Primary key
            return;
        }
        b.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Integer g() {
        if (b == null) {
            m();
        }
        b.a().e();
        if (b.b().b(a.b)) {
            return null;
        }
        return (int) b.b().f(a.b);
    }

    /**
     * Writes ordering along one of two paths chosen by b.j(). When it is false, b.a().e() runs
     * first, then a null value clears the cell with c(...) and any other value is written with
     * a(...) on the row. When it is true, the write happens only if b.c() holds, and it goes
     * through the row's table with the row index and a trailing true flag.
     */
    @Override
    public void c(Integer value) {
        if (b == null) {
            m();
        }
        if (!b.j()) {
            b.a().e();
            if (value == null) {
                b.b().c(a.b);
                return;
            }
            b.b().a(a.b, value);
            return;
        }
        if (b.c()) {
            Row row = b.b();
            if (value == null) {
                row.b().a(a.b, row.c(), true);
            } else {
                row.b().a(a.b, row.c(), value, true);
            }
        }
    }

    /**
     * Returns the name cell as read by k(a.c); unlike the Integer getters, there is no separate
     * null check here.
     */
    @Override
    public String h() {
        if (b == null) {
            m();
        }
        b.a().e();
        return b.b().k(a.c);
    }

    /**
     * Same two-path write as the ordering setter, applied to the name column through index c.
     */
    @Override
    public void b(String value) {
        if (b == null) {
            m();
        }
        if (!b.j()) {
            b.a().e();
            if (value == null) {
                b.b().c(a.c);
                return;
            }
            b.b().a(a.c, value);
            return;
        }
        if (b.c()) {
            Row row = b.b();
            if (value == null) {
                row.b().a(a.c, row.c(), true);
            } else {
                row.b().a(a.c, row.c(), value, true);
            }
        }
    }

    /**
     * Same read as the id getter, applied to the itemType column through index d.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer i() {
        if (b == null) {
            m();
        }
        b.a().e();
        if (b.b().b(a.d)) {
            return null;
        }
        return (int) b.b().f(a.d);
    }

    /**
     * Same two-path write as the ordering setter, applied to the itemType column.
     */
    @Override
    public void d(Integer value) {
        if (b == null) {
            m();
        }
        if (!b.j()) {
            b.a().e();
            if (value == null) {
                b.b().c(a.d);
                return;
            }
            b.b().a(a.d, value);
            return;
        }
        if (b.c()) {
            Row row = b.b();
            if (value == null) {
                row.b().a(a.d, row.c(), true);
            } else {
                row.b().a(a.d, row.c(), value, true);
            }
        }
    }

    @Override
    public String j() {
        if (b == null) {
            m();
        }
        b.a().e();
        return b.b().k(a.e);
    }

    /**
     * Same two-path write as the ordering setter, applied to the uri column through index e.
     */
    @Override
    public void c(String value) {
        if (b == null) {
            m();
        }
        if (!b.j()) {
            b.a().e();
            if (value == null) {
                b.b().c(a.e);
                return;
            }
            b.b().a(a.e, value);
            return;
        }
        if (b.c()) {
            Row row = b.b();
            if (value == null) {
                row.b().a(a.e, row.c(), true);
            } else {
                row.b().a(a.e, row.c(), value, true);
            }
        }
    }

    /**
     * Returns the RealmObjectSchema for GroupItemModel. When realmSchema.c reports it absent, the
     * schema is built with five properties; only id gets Property.a and Property.c, and the other
     * four get their negations.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.c("GroupItemModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("GroupItemModel");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, Property.a, Property.c, !Property.b));
            realmObjectSchema.a(new Property("ordering", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("itemType", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("uri", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            return realmObjectSchema;
        }
        return realmSchema.a("GroupItemModel");
    }

    /**
     * When the class_GroupItemModel table is absent, it is created with the five columns in the
     * same order as the names in c, each added with a true flag, and then i and b are called for
     * the id column. Otherwise the existing table is fetched with sharedRealm.b.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_GroupItemModel")) {
            Table table = sharedRealm.b("class_GroupItemModel");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.INTEGER, "ordering", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.INTEGER, "itemType", true);
            table.a(RealmFieldType.STRING, "uri", true);
            table.i(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_GroupItemModel");
    }

    /**
     * Checks an existing table against this model and returns its column indices, throwing
     * RealmMigrationNeededException at the first mismatch. Fewer than five columns always fails.
     * More than five is only logged when allowExtraColumns is true; for example, seven columns
     * with the flag set logs a message and goes on, while with the flag clear it throws. Each
     * field must then exist, have the expected type and pass table.a(index), and id must also
     * match table.d() and pass table.j.
     */
    public static GroupItemModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_GroupItemModel")) {
            Table table = sharedRealm.b("class_GroupItemModel");
            final long columnCount = table.b();
            if (columnCount != 5) {
                if (columnCount < 5) {
                    throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 5 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.b("Field count is more than expected - expected 5 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 5 but was " + columnCount);
                }
            }
            // Keyed by column name, so the checks below find each field wherever it sits in the
            // table.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Every column is read, so a field stored at index 5 or later is found when extra
            // columns exist.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }

            final GroupItemModelColumnInfo columnInfo = new GroupItemModelColumnInfo(sharedRealm.i(), table);

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
            }
            // table.a(index) must hold for id just as for every other field here; a failure is
            // reported with a message about null support.
            if (!table.a(columnInfo.a)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // The index that table.d() returns must equal the index of the column named id.
            if (table.d() != table.a("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            // table.j must hold for the id column as well.
            if (!table.j(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }

            if (!columnTypes.containsKey("ordering")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'ordering' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("ordering") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'ordering' in existing Realm file.");
            }
            if (!table.a(columnInfo.b)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'ordering' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'ordering' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name' in existing Realm file.");
            }
            if (!table.a(columnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("itemType")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'itemType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("itemType") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'itemType' in existing Realm file.");
            }
            if (!table.a(columnInfo.d)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'itemType' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'itemType' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("uri")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'uri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("uri") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'uri' in existing Realm file.");
            }
            if (!table.a(columnInfo.e)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'uri' is required. Either set @Required to field 'uri' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            // An absent table is reported through the same exception type as a mismatched one.
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'GroupItemModel' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Table name used by the schema, table and validation helpers: the class name with the prefix
     * class_.
     */
    public static String k() {
        return "class_GroupItemModel";
    }

    /**
     * Returns a managed equivalent of object in realm. A proxy whose state's a().c differs from
     * realm.c throws, one whose a().f() equals realm.f() is returned unchanged, and one already in
     * cache is taken from it. With update set, the id is looked up in the table: a hit wraps the
     * existing row in a new proxy and overwrites its other four fields from object. A miss, or
     * update false, goes to b(), which creates a new row.
     */
    public static GroupItemModel a(Realm realm, GroupItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).t_().a() != null && ((RealmObjectProxy)object).t_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).t_().a() != null && ((RealmObjectProxy)object).t_().a().f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GroupItemModel) cachedRealmObject;
        }

        GroupItemModel realmObject = null;
        // Cleared when no row has the key, so the method creates a row instead of updating one.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(GroupItemModel.class);
            long pkColumnIndex = table.d();
            long rowIndex;
            Number value = ((GroupItemModelRealmProxyInterface) object).f();
            // A null id is looked up with l(...) because a null Integer has no longValue; an id of
            // 7, for example, is searched as 7L.
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, value.longValue());
            }
            // -1 means no row with this primary key exists
            if (rowIndex != -1L) {
                // The context is filled only around the proxy constructor, which reads it through
                // m(); the finally block clears it with f() even if construction throws.
                try {
                    objectContext.a(realm, table.f(rowIndex), realm.f.a(GroupItemModel.class), false, Collections.<String> emptyList());
                    realmObject = new GroupItemModelRealmProxy();
                    // Cached before the field values are copied, so a later request for the same
                    // source object in this run gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id through realm.a, caches it, then copies ordering,
     * name, itemType and uri through the interface setters. The id is not set again because the
     * row is created with it, and the update flag is not read here.
     */
    public static GroupItemModel b(Realm realm, GroupItemModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GroupItemModel) cachedRealmObject;
        } else {
            GroupItemModel realmObject = realm.a(GroupItemModel.class, ((GroupItemModelRealmProxyInterface) newObject).f(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((GroupItemModelRealmProxyInterface) realmObject).c(((GroupItemModelRealmProxyInterface) newObject).g());
            ((GroupItemModelRealmProxyInterface) realmObject).b(((GroupItemModelRealmProxyInterface) newObject).h());
            ((GroupItemModelRealmProxyInterface) realmObject).d(((GroupItemModelRealmProxyInterface) newObject).i());
            ((GroupItemModelRealmProxyInterface) realmObject).c(((GroupItemModelRealmProxyInterface) newObject).j());
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged GroupItemModel holding all five values of realmObject; null input or a
     * depth past maxDepth gives null. An object already cached at the same or a lower depth is
     * returned as is. One cached deeper is refilled and gets the new depth: an object cached at 3
     * and now met at 1 is refilled and recorded at 1.
     */
    public static GroupItemModel a(GroupItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        GroupItemModel unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or refill it because it is now encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (GroupItemModel) cachedObject.b;
            } else {
                unmanagedObject = (GroupItemModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new GroupItemModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((GroupItemModelRealmProxyInterface) unmanagedObject).b(((GroupItemModelRealmProxyInterface) realmObject).f());
        ((GroupItemModelRealmProxyInterface) unmanagedObject).c(((GroupItemModelRealmProxyInterface) realmObject).g());
        ((GroupItemModelRealmProxyInterface) unmanagedObject).b(((GroupItemModelRealmProxyInterface) realmObject).h());
        ((GroupItemModelRealmProxyInterface) unmanagedObject).d(((GroupItemModelRealmProxyInterface) realmObject).i());
        ((GroupItemModelRealmProxyInterface) unmanagedObject).c(((GroupItemModelRealmProxyInterface) realmObject).j());
        return unmanagedObject;
    }

    /**
     * Overwrites ordering, name, itemType and uri on realmObject with newObject's values and
     * returns realmObject; id is left alone, and realm and cache are not read.
     */
    static GroupItemModel a(Realm realm, GroupItemModel realmObject, GroupItemModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((GroupItemModelRealmProxyInterface) realmObject).c(((GroupItemModelRealmProxyInterface) newObject).g());
        ((GroupItemModelRealmProxyInterface) realmObject).b(((GroupItemModelRealmProxyInterface) newObject).h());
        ((GroupItemModelRealmProxyInterface) realmObject).d(((GroupItemModelRealmProxyInterface) newObject).i());
        ((GroupItemModelRealmProxyInterface) realmObject).c(((GroupItemModelRealmProxyInterface) newObject).j());
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that RealmObject.b rejects prints as "Invalid object" without reading its row.
        // Otherwise each field prints as {name:value}, with null shown as the text null, as in
        // GroupItemModel = [{id:1},{ordering:null},...].
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GroupItemModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordering:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemType:");
        stringBuilder.append(i() != null ? i() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uri:");
        stringBuilder.append(j() != null ? j() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state field directly, without the null check and m() step that the accessors
     * perform.
     */
    @Override
    public ProxyState t_() {
        return b;
    }

    /**
     * Combines the string from b.a().f(), the row's table name and the row index, starting at 17
     * and multiplying by 31 at each step; these are the three values equals compares. The index is
     * folded to an int by XORing its high and low halves, so an index of 5 contributes 5.
     */
    @Override
    public int hashCode() {
        String realmName = b.a().f();
        String tableName = b.b().b().i();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, the same b.a().f() string, the same
     * table name and the same row index; stored field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupItemModelRealmProxy aGroupItemModel = (GroupItemModelRealmProxy)o;

        String path = b.a().f();
        String otherPath = aGroupItemModel.b.a().f();
        // Null-safe comparison in which two null strings count as equal; the table-name check
        // below follows the same rule.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().i();
        String otherTableName = aGroupItemModel.b.b().b().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.b().c() != aGroupItemModel.b.b().c()) return false;

        return true;
    }

}
