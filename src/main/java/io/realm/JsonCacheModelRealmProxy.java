/*
 * Backs JsonCacheModel objects with rows of the "class_JsonCacheModel" table, which holds a string
 * key id, a date and a string data. Static helpers declare the schema (n0), create the table (p0)
 * or check an existing one (r0), and r0 yields the column indices that instances keep in d. An
 * instance needs z() before any accessor, because z() sets d and e from the context that
 * BaseRealm.g.get() returns. l0 fills that context just before it builds a proxy. l0, k0 and q0
 * copy objects into a Realm, and m0 copies them back out as plain objects.
 */
package io.realm;

import com.evvador.boba.core.model.JsonCacheModel;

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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonCacheModelRealmProxy extends JsonCacheModel
    implements RealmObjectProxy, JsonCacheModelRealmProxyInterface {

    /**
     * Ties the three field names to their column indices in one table. r0 builds one, and z()
     * takes one from the context.
     */
    public static final class JsonCacheModelColumnInfo extends ColumnInfo implements Cloneable {

        // Column indices of "id", "date" and "data".
        public long b;
        public long c;
        public long d;

        /**
         * Each index comes from d(path, table, class name, field name) and goes both into its
         * field and into the map handed to e(), so here the field and the map hold the same value.
         */
        public JsonCacheModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            indicesMap.put("id", this.b = this.d(path, table, "JsonCacheModel", "id"));
            indicesMap.put("date", this.c = this.d(path, table, "JsonCacheModel", "date"));
            indicesMap.put("data", this.d = this.d(path, table, "JsonCacheModel", "data"));
            this.e(indicesMap);
        }

        @Override
        public final void b(ColumnInfo src) {
            final JsonCacheModelColumnInfo src1 = (JsonCacheModelColumnInfo) src;
            this.b = src1.b;
            this.c = src1.c;
            this.d = src1.d;
            this.e(src1.c());
        }

        @Override
        public final JsonCacheModelColumnInfo clone() {
            return (JsonCacheModelColumnInfo) super.clone();
        }

    }

    /**
     * Column indices for this proxy, set by z(). Every accessor reads its column's index from
     * here.
     */
    public JsonCacheModelColumnInfo d;

    /**
     * Proxy state created in z() and exposed by L(). Accessors reach the row through e.f().
     */
    public ProxyState<JsonCacheModel> e;

    /**
     * Field names in the same order as the columns the constructor and p0 register. The list is
     * unmodifiable, so callers cannot change the shared static list.
     */
    public static final List<String> f;

    static {
        final List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("date");
        fieldNames.add("data");
        f = Collections.unmodifiableList(fieldNames);
    }

    public JsonCacheModelRealmProxy() {
        this.e.k();
    }

    // Takes column info and proxy state from the current object context.
    @Override
    public void z() {
        // This guard makes z() take effect once; a second call would otherwise replace the state
        // and the column info.
        if (this.e != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        // The context must already be filled, as l0 does with objectContext.g(...). Its c() is
        // cast, so it has to hold a JsonCacheModelColumnInfo.
        this.d = (JsonCacheModelColumnInfo) context.c();
        (this.e = new ProxyState<JsonCacheModel>(this)).m(context.e());
        this.e.n(context.f());
        this.e.j(context.b());
        this.e.l(context.d());
    }

    @Override
    public ProxyState L() {
        return this.e;
    }

    /**
     * Reads the id string at column d.b. Like every accessor outside the e.g() branch, it first
     * calls k() on e.e().
     */
    @Override
    public String a() {
        this.e.e().k();
        return this.e.f().u(this.d.b);
    }

    /**
     * id is the primary key. When e.g() is false the call always throws, so a new row gets its key
     * at creation instead, as k0 does through realm.p0.
     */
    @Override
    public void d(final String value) {
        if (this.e.g()) {
            return;
        }
        this.e.e().k();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Checks m() first, so a null date column is returned as null rather than read through l().
     */
    @Override
    public Date K() {
        this.e.e().k();
        if (this.e.f().m(this.d.c)) {
            return null;
        }
        return this.e.f().l(this.d.c);
    }

    /**
     * When e.g() is true, the write goes through the row's table with the row index s(), and it is
     * skipped unless e.d() is true. Otherwise k() runs on e.e() and the write goes through the
     * row. In both paths null clears the column (M or p) instead of storing a date.
     */
    @Override
    public void x(final Date value) {
        if (this.e.g()) {
            if (!this.e.d()) {
                return;
            }
            final Row row = this.e.f();
            if (value == null) {
                row.c().M(this.d.c, row.s(), true);
                return;
            }
            row.c().J(this.d.c, row.s(), value, true);
        }
        else {
            this.e.e().k();
            if (value == null) {
                this.e.f().p(this.d.c);
                return;
            }
            this.e.f().w(this.d.c, value);
        }
    }

    /**
     * Reads the data string at column d.d. Unlike K(), there is no null check before u().
     */
    @Override
    public String o() {
        this.e.e().k();
        return this.e.f().u(this.d.d);
    }

    /**
     * Has the same two-path shape as x(Date), with O and a in place of J and w for the string
     * value.
     */
    @Override
    public void D(final String value) {
        if (this.e.g()) {
            if (!this.e.d()) {
                return;
            }
            final Row row = this.e.f();
            if (value == null) {
                row.c().M(this.d.d, row.s(), true);
                return;
            }
            row.c().O(this.d.d, row.s(), value, true);
        }
        else {
            this.e.e().k();
            if (value == null) {
                this.e.f().p(this.d.d);
                return;
            }
            this.e.f().a(this.d.d, value);
        }
    }

    // Declares the "JsonCacheModel" schema unless it already exists.
    public static RealmObjectSchema n0(final RealmSchema realmSchema) {
        if (!realmSchema.c("JsonCacheModel")) {
            final RealmObjectSchema realmObjectSchema = realmSchema.d("JsonCacheModel");
            realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.a(new Property("date", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.a(new Property("data", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.e("JsonCacheModel");
    }

    // Creates the backing table with its columns, index and primary key if missing.
    public static Table p0(final SharedRealm sharedRealm) {
        // An existing table is returned without any column check; r0 does that checking.
        if (!sharedRealm.c0("class_JsonCacheModel")) {
            final Table table = sharedRealm.Z("class_JsonCacheModel");
            // Each column is added with true as its third argument. Then e() gets the id column's
            // index from p(), and N("id") is applied by name.
            table.b(RealmFieldType.STRING, "id", true);
            table.b(RealmFieldType.DATE, "date", true);
            table.b(RealmFieldType.STRING, "data", true);
            table.e(table.p("id"));
            table.N("id");
            return table;
        }
        return sharedRealm.Z("class_JsonCacheModel");
    }

    // Checks the existing table against the expected schema; throws if a migration is needed.
    public static JsonCacheModelColumnInfo r0(final SharedRealm sharedRealm, final boolean allowExtraColumns) {
        if (!sharedRealm.c0("class_JsonCacheModel")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "The 'JsonCacheModel' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.Z("class_JsonCacheModel");
        final long columnCount = table.o();
        // Fewer than 3 columns always throws. More than 3 only logs when allowExtraColumns is true
        // and throws otherwise. For example, 4 columns with the flag set logs and goes on to the
        // field checks, while 2 columns throws either way.
        if (columnCount != 3L) {
            if (columnCount < 3L) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
            }
            else {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Maps every column name to its type, so each field check below is a map lookup.
        for (long i = 0L; i < columnCount; ++i) {
            columnTypes.put(table.q(i), table.r(i));
        }
        // Built before the key checks because its b index is compared with the table's primary key
        // column u().
        final JsonCacheModelColumnInfo columnInfo = new JsonCacheModelColumnInfo(sharedRealm.X(), table);
        if (!table.z()) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.u() != columnInfo.b) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Primary Key annotation definition was changed, from field " + table.q(table.u()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The fields are checked in order: present, right type, then B() on the column index, plus
        // A() for id. The first failure throws.
        if (!table.B(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.A(table.p("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("date")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Date' for field 'date' in existing Realm file.");
        }
        if (!table.B(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'date' is required. Either set @Required to field 'date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'String' for field 'data' in existing Realm file.");
        }
        if (!table.B(columnInfo.d)) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'data' is required. Either set @Required to field 'data' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Table name shared with p0 and r0.
     */
    public static String o0() {
        return "class_JsonCacheModel";
    }

    // Updates the row with the same primary key when asked to and one exists, otherwise copies.
    public static JsonCacheModel l0(final Realm realm, final JsonCacheModel object, final boolean update, final Map<RealmModel, RealmObjectProxy> cache) {
        // Throws when the object is a proxy whose L().e() is set and whose a differs from realm.a.
        final boolean isExistingPrimaryKeyValueValid = object instanceof RealmObjectProxy && ((RealmObjectProxy)object).L().e() != null && ((RealmObjectProxy) object).L().e().a != realm.a;
        if (isExistingPrimaryKeyValueValid) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose L().e().Y() equals realm.Y() is returned unchanged, with no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).L().e() != null && ((RealmObjectProxy)object).L().e().Y().equals(realm.Y())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // The cache maps source objects to the results already produced, so one source yields one
        // managed object.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (JsonCacheModel) cachedRealmObject;
        }
        JsonCacheModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.v0(JsonCacheModel.class);
            final long pkColumnIndex = table.u();
            final String value = object.a();
            long rowIndex = -1L;
            // A null id is looked up with l() and a non-null id with m(). A result of -1 means no
            // row, which turns the update into a plain copy through k0.
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            }
            else {
                rowIndex = table.m(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            }
            else {
                try {
                    // The context gets the realm, the found row and the column info right before
                    // the constructor, so z() can read them from BaseRealm.g.get(). The finally
                    // clears the context with a() even if construction throws.
                    objectContext.g(realm, table.w(rowIndex), realm.d.g(JsonCacheModel.class), false, Collections.emptyList());
                    realmObject = new JsonCacheModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                }
                finally {
                    objectContext.a();
                }
            }
        }
        // Example: with update true and a row already holding the same id, q0 overwrites date and
        // data on that row. With update false, or with no such row, k0 creates a new row.
        return canUpdate ? q0(realm, realmObject, object, cache) : k0(realm, object, update, cache);
    }

    // Creates a new managed row from the given object.
    public static JsonCacheModel k0(final Realm realm, final JsonCacheModel newObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (JsonCacheModel) cachedRealmObject;
        }
        // The key is passed at creation since d() cannot set it later. The proxy is cached before
        // date and data are copied.
        final JsonCacheModel realmObject = realm.p0(JsonCacheModel.class, newObject.a(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        realmObject.x(newObject.K());
        realmObject.D(newObject.o());
        return realmObject;
    }

    // Copies the non-key fields onto an existing managed object.
    public static JsonCacheModel q0(final Realm realm, final JsonCacheModel realmObject, final JsonCacheModel newObject, final Map<RealmModel, RealmObjectProxy> cache) {
        // Copies only date and data. id stays as it is, since the row was found by that same key.
        realmObject.x(newObject.K());
        realmObject.D(newObject.o());
        return realmObject;
    }

    // Builds an unmanaged copy, reusing cached copies made at a shallower depth.
    public static JsonCacheModel m0(final JsonCacheModel realmObject, final int currentDepth, final int maxDepth, final Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A depth past maxDepth, or a null source, gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<JsonCacheModel> cachedObject = (RealmObjectProxy.CacheData)cache.get(realmObject);
        JsonCacheModel unmanagedObject;
        if (cachedObject != null) {
            // Example: a copy cached at depth 2 and now reached at depth 3 is returned as is,
            // since 3 >= 2. Reached at depth 1, the same copy is reused, its recorded depth drops
            // to 1, and its fields are filled again below.
            if (currentDepth >= cachedObject.a) {
                return (JsonCacheModel) cachedObject.b;
            }
            unmanagedObject = cachedObject.b;
            cachedObject.a = currentDepth;
        }
        else {
            unmanagedObject = new JsonCacheModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, (JsonCacheModel)unmanagedObject));
        }

        // Copies id as well, since the target is a JsonCacheModel built here or taken from the
        // cache rather than a row.
        unmanagedObject.d(realmObject.a());
        unmanagedObject.x(realmObject.K());
        unmanagedObject.D(realmObject.o());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when RealmObject.c0 rejects this object, without reading the
        // row. Otherwise the output looks like JsonCacheModel = [{id:k1},{date:null},{data:x}],
        // and each getter runs twice when its value is non-null.
        if (!RealmObject.c0(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("JsonCacheModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append((a() != null) ? a() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append((K() != null) ? K() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append((o() != null) ? o() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm's Y(), the table name t() and the row index s(), the same values
        // equals compares, so equal proxies hash alike. Example: index 5 has no high bits, so
        // (int)(5 ^ 5 >>> 32) adds 5.
        final String realmName = this.e.e().Y();
        final String tableName = this.e.f().c().t();
        final long objectIndex = this.e.f().s();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int)(objectIndex ^ objectIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Only proxies of this exact class can be equal; a plain JsonCacheModel never is.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final JsonCacheModelRealmProxy aJsonCacheModel = (JsonCacheModelRealmProxy)o;
        final String path = this.e.e().Y();
        final String otherPath = aJsonCacheModel.e.e().Y();
        // Two null values match here, but one null against a non-null value does not.
        if ((path != null) ? !path.equals(otherPath) : (otherPath != null)) {
            return false;
        }
        final String tableName = this.e.f().c().t();
        final String otherTableName = aJsonCacheModel.e.f().c().t();
        if ((tableName != null) ? !tableName.equals(otherTableName) : (otherTableName != null)) {
            return false;
        }
        final long objectIndex = this.e.f().s();
        final long otherObjectIndex = aJsonCacheModel.e.f().s();
        // With realm and table matching, an equal row index means the same row.
        return objectIndex == otherObjectIndex;
    }

}
