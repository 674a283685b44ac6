/*
 * Binds the CountryItemModel fields id, ordering, name, itemType and uri to columns of the
 * class_CountryItemModel table, so a proxy reads and writes its row instead of plain fields. The
 * static methods prepare and check storage: a(RealmSchema) and a(SharedRealm) create the schema
 * entry and table when absent, and a(SharedRealm, boolean) checks an existing table field by field
 * and returns the column indices every accessor uses. Copying runs both ways through
 * caller-supplied identity maps: a(Realm, ...) and b(...) move an object into a realm, and
 * a(CountryItemModel, int, int, Map) builds a detached copy bounded by depth. Each accessor first
 * builds its proxy state through m() when it is still null.
 */
package io.realm;

import com.evvador.boba.core.model.CountryItemModel;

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

public class CountryItemModelRealmProxy extends CountryItemModel
    implements RealmObjectProxy, CountryItemModelRealmProxyInterface {

    /**
     * Holds one column index per field, each looked up by field name in the given table and also
     * put into a name-to-index map under that same name.
     */
    static final class CountryItemModelColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Fields a to e hold the indices for id, ordering, name, itemType and uri in that order,
         * and every getter and setter of the proxy passes one of them as its column argument.
         */
        public long a;
        public long b;
        public long c;
        public long d;
        public long e;

        CountryItemModelColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.a = a(path, table, "CountryItemModel", "id");
            indicesMap.put("id", this.a);

            this.b = a(path, table, "CountryItemModel", "ordering");
            indicesMap.put("ordering", this.b);

            this.c = a(path, table, "CountryItemModel", "name");
            indicesMap.put("name", this.c);

            this.d = a(path, table, "CountryItemModel", "itemType");
            indicesMap.put("itemType", this.d);

            this.e = a(path, table, "CountryItemModel", "uri");
            indicesMap.put("uri", this.e);

            // The map reaches the base class only after all five lookups, so it always carries
            // exactly five entries.
            a(indicesMap);
        }

        @Override
        public final void a(ColumnInfo src) {
            // Overwrites all five indices with those of src and passes on the map read through
            // src1.c(); src must be this class or the cast throws ClassCastException.
            final CountryItemModelColumnInfo src1 = (CountryItemModelColumnInfo) src;
            this.a = src1.a;
            this.b = src1.b;
            this.c = src1.c;
            this.d = src1.d;
            this.e = src1.e;

            a(src1.c());
        }

        @Override
        public ColumnInfo b() {
            return a();
        }

        /**
         * Both b() and clone() return this method's result, which is the base class's b() result
         * cast to this type.
         */
        public final CountryItemModelColumnInfo a() {
            return (CountryItemModelColumnInfo) super.b();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return a();
        }
    }

    /**
     * Column indices taken from the realm context in m(); each accessor reads one of its five
     * fields to address a column.
     */
    private CountryItemModelColumnInfo a;
    /**
     * Proxy state for this object; null until m() runs, which is why every accessor tests it
     * first, and t_() returns it as is.
     */
    private ProxyState b;
    /**
     * Field names in declaration order, wrapped unmodifiable, so add or remove on this list throws
     * UnsupportedOperationException.
     */
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("ordering");
        fieldNames.add("name");
        fieldNames.add("itemType");
        fieldNames.add("uri");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Builds the state only if no earlier call did, then calls k() on it; b must not be used
     * before m() has run.
     */
    CountryItemModelRealmProxy() {
        if (b == null) {
            m();
        }
        b.k();
    }

    private void m() {
        // Takes the column indices from the context's c() and hands its a(), b(), d() and e()
        // values, in that order, to the new ProxyState; the context is cast, so any other type
        // there throws ClassCastException.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
        this.a = (CountryItemModelColumnInfo) context.c();
        this.b = new ProxyState<CountryItemModel>(CountryItemModel.class, this);
        b.a(context.a());
        b.a(context.b());
        b.a(context.d());
        b.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer f() {
        // The null test lets the getter work even when called before the constructor body, for
        // example from a superclass constructor, by building the state on demand.
        if (b == null) {
            m();
        }
        b.a().e();
        // Returns null when b.b().b reports true for the id column; otherwise the stored long is
        // narrowed to int, so a stored 4294967297 comes back as 1.
        if (b.b().b(a.a)) {
            return null;
        }
        return (int) b.b().f(a.a);
    }

    @Override
    public void b(Integer value) {
        if (b == null) {
            m();
        }
        // Two write paths: when b.j() is true the value goes through row.b() with the row index
        // row.c() and a trailing true, and nothing is written at all if b.c() is false; otherwise
        // b.a().e() runs before the row itself is set.
        if (b.j()) {
            if (b.c()) {
                final Row row = b.b();
                // Null and non-null values take different calls; the same split is repeated in
                // every setter below.
                if (value == null) {
                    row.b().a(a.a, row.c(), true);
                } else {
                    row.b().a(a.a, row.c(), value, true);
                }
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.a);
            } else {
                b.b().a(a.a, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer g() {
        if (b == null) {
            m();
        }
        b.a().e();
        // Same read as f() for the ordering column, including the narrowing of the stored long to
        // int.
        if (b.b().b(a.b)) {
            return null;
        }
        return (int) b.b().f(a.b);
    }

    @Override
    public void c(Integer value) {
        if (b == null) {
            m();
        }
        // Same two write paths as b(Integer), applied to the ordering column.
        if (b.j()) {
            if (b.c()) {
                final Row row = b.b();
                if (value == null) {
                    row.b().a(a.b, row.c(), true);
                } else {
                    row.b().a(a.b, row.c(), value, true);
                }
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.b);
            } else {
                b.b().a(a.b, value);
            }
        }
    }

    @Override
    public String h() {
        if (b == null) {
            m();
        }
        b.a().e();
        // Unlike the Integer getters there is no separate null test here; whatever k returns for
        // the name column is returned.
        return b.b().k(a.c);
    }

    @Override
    public void b(String value) {
        if (b == null) {
            m();
        }
        // Same two write paths as b(Integer), applied to the name column.
        if (b.j()) {
            if (b.c()) {
                final Row row = b.b();
                if (value == null) {
                    row.b().a(a.c, row.c(), true);
                } else {
                    row.b().a(a.c, row.c(), value, true);
                }
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.c);
            } else {
                b.b().a(a.c, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer i() {
        if (b == null) {
            m();
        }
        b.a().e();
        // Same read as f() for the itemType column, including the narrowing to int.
        if (b.b().b(a.d)) {
            return null;
        }
        return (int) b.b().f(a.d);
    }

    @Override
    public void d(Integer value) {
        if (b == null) {
            m();
        }
        // Same two write paths as b(Integer), applied to the itemType column.
        if (b.j()) {
            if (b.c()) {
                final Row row = b.b();
                if (value == null) {
                    row.b().a(a.d, row.c(), true);
                } else {
                    row.b().a(a.d, row.c(), value, true);
                }
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.d);
            } else {
                b.b().a(a.d, value);
            }
        }
    }

    @Override
    public String j() {
        if (b == null) {
            m();
        }
        b.a().e();
        // Same read as h() for the uri column.
        return b.b().k(a.e);
    }

    @Override
    public void c(String value) {
        if (b == null) {
            m();
        }
        // Same two write paths as b(Integer), applied to the uri column.
        if (b.j()) {
            if (b.c()) {
                final Row row = b.b();
                if (value == null) {
                    row.b().a(a.e, row.c(), true);
                } else {
                    row.b().a(a.e, row.c(), value, true);
                }
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.e);
            } else {
                b.b().a(a.e, value);
            }
        }
    }

    public static RealmObjectSchema a(RealmSchema realmSchema) {
        // Returns the existing CountryItemModel entry when present; otherwise creates it with the
        // five properties in table column order, each built with the same three negated Property
        // flags.
        if (!realmSchema.c("CountryItemModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("CountryItemModel");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("ordering", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("itemType", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("uri", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            return realmObjectSchema;
        }
        return realmSchema.a("CountryItemModel");
    }

    public static Table a(SharedRealm sharedRealm) {
        // Creates the table with its five columns, each added with true as the third argument,
        // only when the realm lacks it; otherwise the existing table is returned through the same
        // b call.
        if (!sharedRealm.a("class_CountryItemModel")) {
            Table table = sharedRealm.b("class_CountryItemModel");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.INTEGER, "ordering", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.INTEGER, "itemType", true);
            table.a(RealmFieldType.STRING, "uri", true);
            table.b("");
            return table;
        }
        return sharedRealm.b("class_CountryItemModel");
    }

    public static CountryItemModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Accepts the stored table only if each of the five fields exists with the expected type
        // and table.a is true for its index, then returns the indices; every failure throws
        // RealmMigrationNeededException carrying sharedRealm.i().
        if (sharedRealm.a("class_CountryItemModel")) {
            Table table = sharedRealm.b("class_CountryItemModel");
            final long columnCount = table.b();
            // Fewer than five columns always fails; more than five is logged and tolerated only
            // when allowExtraColumns is true. Example: seven columns with the flag false throws
            // with "expected 5 but was 7", with the flag true it logs and goes on to the field
            // checks.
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
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Names and types are read from every column, so a field stored past position 4 is
            // still found.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }
            // The indices are built before the field checks because the table.a test of each field
            // needs its index.
            final CountryItemModelColumnInfo columnInfo = new CountryItemModelColumnInfo(sharedRealm.i(), table);

            // Fields are checked in declaration order, each as presence, then type, then table.a,
            // so the first failing test decides the message; extra columns are never checked.
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
            }
            if (!table.a(columnInfo.a)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using RealmObjectSchema.setNullable().");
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
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'CountryItemModel' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Table name used by the lookups above; the schema entry name is the same text without the
     * class_ prefix.
     */
    public static String k() {
        return "class_CountryItemModel";
    }

    public static CountryItemModel a(Realm realm, CountryItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a realm whose c differs from realm.c is rejected before
        // anything else, and one whose realm f() equals realm.f() is returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
        // A source already copied in this operation is returned from cache, so it gets no second
        // row; update is only passed through to b.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        return cachedRealmObject != null
            ? (CountryItemModel) cachedRealmObject
            : b(realm, object, update, cache);
    }

    /**
     * Creates a new managed object and copies the five fields through the proxy interface, pairing
     * each setter with the getter of the same field.
     */
    public static CountryItemModel b(Realm realm, CountryItemModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CountryItemModel) cachedRealmObject;
        } else {
            CountryItemModel realmObject = realm.a(CountryItemModel.class, false, Collections.<String>emptyList());
            // The new object is cached under its source before any field is copied.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CountryItemModelRealmProxyInterface) realmObject).b(((CountryItemModelRealmProxyInterface) newObject).f());
            ((CountryItemModelRealmProxyInterface) realmObject).c(((CountryItemModelRealmProxyInterface) newObject).g());
            ((CountryItemModelRealmProxyInterface) realmObject).b(((CountryItemModelRealmProxyInterface) newObject).h());
            ((CountryItemModelRealmProxyInterface) realmObject).d(((CountryItemModelRealmProxyInterface) newObject).i());
            ((CountryItemModelRealmProxyInterface) realmObject).c(((CountryItemModelRealmProxyInterface) newObject).j());
            return realmObject;
        }
    }

    /**
     * Returns null for a null input or once currentDepth passes maxDepth; cache maps each source
     * to its detached copy and the shallowest depth it was made at.
     */
    public static CountryItemModel a(CountryItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CountryItemModel unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at the same or a smaller depth is returned untouched; one made deeper
            // is reused, given the smaller depth and filled again. Example: cached at depth 3 and
            // asked at depth 1, the entry becomes depth 1 and is refilled; asked at depth 3 or 5,
            // it is returned as is.
            if (currentDepth >= cachedObject.a) {
                return (CountryItemModel) cachedObject.b;
            } else {
                unmanagedObject = (CountryItemModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new CountryItemModel();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CountryItemModelRealmProxyInterface) unmanagedObject).b(((CountryItemModelRealmProxyInterface) realmObject).f());
        ((CountryItemModelRealmProxyInterface) unmanagedObject).c(((CountryItemModelRealmProxyInterface) realmObject).g());
        ((CountryItemModelRealmProxyInterface) unmanagedObject).b(((CountryItemModelRealmProxyInterface) realmObject).h());
        ((CountryItemModelRealmProxyInterface) unmanagedObject).d(((CountryItemModelRealmProxyInterface) realmObject).i());
        ((CountryItemModelRealmProxyInterface) unmanagedObject).c(((CountryItemModelRealmProxyInterface) realmObject).j());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Returns "Invalid object" without reading any column when RealmObject.b(this) is false.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        // Builds text such as CountryItemModel =
        // [{id:7},{ordering:null},{name:A},{itemType:2},{uri:null}], calling each getter twice.
        StringBuilder stringBuilder = new StringBuilder("CountryItemModel = [");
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

    @Override
    public ProxyState t_() {
        return b;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values equals compares, so equal proxies hash alike; a null string
        // counts as 0.
        String realmName = b.a().f();
        String tableName = b.b().b().i();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded into 32 bits by XOR of its halves: index 5 contributes 5, and
        // (1L << 32) + 5 contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Two proxies are equal only when both are this exact class and point at the same row:
        // same realm f() string, same table name and same row index; field values are never
        // compared.
        if (o == null || getClass() != o.getClass()) return false;

        CountryItemModelRealmProxy aCountryItemModel = (CountryItemModelRealmProxy)o;

        String path = b.a().f();
        String otherPath = aCountryItemModel.b.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().i();
        String otherTableName = aCountryItemModel.b.b().b().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (b.b().c() != aCountryItemModel.b.b().c()) return false;

        return true;
    }

}
