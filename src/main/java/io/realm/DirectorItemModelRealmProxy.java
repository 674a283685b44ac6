/*
 * Maps DirectorItemModel objects onto rows of a Realm table with five columns: id, name, image,
 * itemType and uri. Static helpers build the schema entry and the table, check an existing table
 * and return its column indices, copy objects into a realm (updating the row with the same id or
 * creating a new one) and make detached copies. Each instance accessor first binds the proxy
 * through m(), which takes column indices and a ProxyState from the current thread's object
 * context. Accessors then read or write row cells at those indices. equals and hashCode are built
 * from the realm path, table name and row index.
 */
package io.realm;

import com.evvador.boba.core.model.DirectorItemModel;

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
 * Overrides every accessor of DirectorItemModelRealmProxyInterface, so values are read from and
 * written to the bound table row.
 */
public class DirectorItemModelRealmProxy extends DirectorItemModel
    implements RealmObjectProxy, DirectorItemModelRealmProxyInterface {

    // Column indices of the DirectorItemModel table: a = id, b = name, c = image, d = itemType, e = uri.
    static final class DirectorItemModelColumnInfo extends ColumnInfo
        implements Cloneable {

        public long a;
        public long b;
        public long c;
        public long d;
        public long e;

        /**
         * Looks up each of the five columns by name in the given table and stores the index in its
         * field. It also records the index in a name-to-index map sized for five entries, which is
         * passed to the inherited a(Map) once all lookups are done.
         */
        DirectorItemModelColumnInfo(String realmPath, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.a = a(realmPath, table, "DirectorItemModel", "id");
            indicesMap.put("id", this.a);
            this.b = a(realmPath, table, "DirectorItemModel", "name");
            indicesMap.put("name", this.b);
            this.c = a(realmPath, table, "DirectorItemModel", "image");
            indicesMap.put("image", this.c);
            this.d = a(realmPath, table, "DirectorItemModel", "itemType");
            indicesMap.put("itemType", this.d);
            this.e = a(realmPath, table, "DirectorItemModel", "uri");
            indicesMap.put("uri", this.e);

            a(indicesMap);
        }

        /**
         * Delegates to a(), so the result is typed as this column-info class.
         */
        @Override
        public ColumnInfo b() {
            return a();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return a();
        }

        // Copies all column indices from another column info of the same model.
        @Override
        public final void a(ColumnInfo src) {
            DirectorItemModelColumnInfo src1 = (DirectorItemModelColumnInfo) src;
            this.a = src1.a;
            this.b = src1.b;
            this.c = src1.c;
            this.d = src1.d;
            this.e = src1.e;

            // After the five indices are copied, src's c() result is passed to the inherited
            // a(...) as well.
            a(src1.c());
        }

        /**
         * The cast throws ClassCastException if super.b() returns an instance of another class.
         */
        public final DirectorItemModelColumnInfo a() {
            return (DirectorItemModelColumnInfo) super.b();
        }

    }
    /**
     * Column indices used by every getter and setter, assigned in m() from the context's column
     * info.
     */
    private DirectorItemModelColumnInfo a;
    /**
     * Proxy state created in m(); each accessor calls m() first when this is still null.
     */
    private ProxyState<DirectorItemModel> b;
    // Field names of the model, in column order.
    private static final List<String> c;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("image");
        fieldNames.add("itemType");
        fieldNames.add("uri");
        // Order matches the column-info fields a to e; the wrapper makes any attempt to change the
        // list throw UnsupportedOperationException.
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The proxy is bound at construction, so the thread's object context must already be filled
     * in, as the copy method does with objectContext.a(...) before new
     * DirectorItemModelRealmProxy().
     */
    DirectorItemModelRealmProxy() {
        if (b == null) {
            m();
        }
        b.k();
    }

    // Binds this proxy to the object context of the current thread.
    private void m() {
        // The context's c(), a(), b(), d() and e() values are copied out here, so later changes to
        // the context do not affect a proxy that is already bound.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.a = (DirectorItemModelColumnInfo) context.c();
        this.b = new ProxyState<DirectorItemModel>(DirectorItemModel.class, this);
        b.a(context.a());
        b.a(context.b());
        b.a(context.d());
        b.a(context.e());
    }

    // Reads the id.
    @Override
    public Integer f() {
        if (b == null) {
            m();
        }
        b.a().e();
        // If b.b().b(a.a) is true the result is null, otherwise the stored long is cast to int;
        // the narrowing cast keeps only the low 32 bits, so 4294967297L would read as 1.
        return (!b.b().b(a.a)) ? (int) b.b().f(a.a) : null;
    }

    // Sets the id.
    @Override
    public void b(Integer value) {
        if (b == null) {
            m();
        }
        // The id never changes through this setter: when b.j() is true the value is dropped,
        // otherwise a RealmException is thrown after b.a().e().
        if (b.j()) {
            // Does nothing. Primary key value cannot be changed once it is set.
        } else {
            b.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    // Reads the name.
    @Override
    public String g() {
        if (b == null) {
            m();
        }
        b.a().e();
        return (java.lang.String) b.b().k(a.b);
    }

    // Sets the name.
    @Override
    public void b(String value) {
        if (b == null) {
            m();
        }
        // When b.j() is true, the write goes through the row's table with the row index and a true
        // flag, and only if b.c() is also true; otherwise nothing is written.
        if (b.j()) {
            if (b.c()) {
                final Row row = b.b();
                // Null takes the three-argument overload and a string takes the four-argument one,
                // so the two must not be merged.
                if (value == null)  {
                    row.b().a(a.b, row.c(), true);
                } else {
                    row.b().a(a.b, row.c(), value, true);
                }
            }
        } else {
            // When b.j() is false, b.a().e() runs before the row is touched; null is written with
            // c(column) and other values with a(column, value).
            b.a().e();
            if (value == null) {
                b.b().c(a.b);
            } else {
                b.b().a(a.b, (java.lang.String)value);
            }
        }
    }

    // Reads the image.
    @Override
    public String h() {
        if (b == null) {
            m();
        }
        b.a().e();
        return (java.lang.String) b.b().k(a.c);
    }

    // Sets the image.
    @Override
    public void c(String value) {
        if (b == null) {
            m();
        }
        // Same two-branch write as the name setter, applied to column index c.
        if (b.j()) {
            if (b.c()) {
                final Row row = b.b();
                if (value == null)  {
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
                b.b().a(a.c, (java.lang.String)value);
            }
        }
    }

    // Reads the item type.
    @Override
    public Integer i() {
        if (b == null) {
            m();
        }
        b.a().e();
        return (!b.b().b(a.d)) ? (int) b.b().f(a.d) : null;
    }

    // Sets the item type.
    @Override
    public void c(Integer value) {
        if (b == null) {
            m();
        }
        // Same two-branch write as the string setters, but for the integer column d.
        if (b.j()) {
            if (b.c()) {
                final Row row = b.b();
                if (value == null)  {
                    row.b().a(a.d, row.c(), true);
                } else {
                    // Unboxing and widening the Integer to long keeps its value, so -5 is stored
                    // as -5L.
                    row.b().a(a.d, row.c(), (long)value, true);
                }
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.d);
            } else {
                // An Integer that is not null is widened to long for the row write; null goes
                // through c(a.d) instead.
                b.b().a(a.d, (long) value);
            }
        }
    }

    // Reads the uri.
    @Override
    public String j() {
        if (b == null) {
            m();
        }
        b.a().e();
        return (java.lang.String) b.b().k(a.e);
    }

    // Sets the uri.
    @Override
    public void d(String value) {
        if (b == null) {
            m();
        }
        // Same two-branch write as the name setter, applied to column index e.
        if (b.j()) {
            if (b.c()) {
                final Row row = b.b();
                if (value == null)  {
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
                b.b().a(a.e, (java.lang.String)value);
            }
        }
    }

    // Returns the object schema of DirectorItemModel, creating it when missing.
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        // Fields are added only when the class is first created, and an existing schema entry is
        // returned unchanged. Only id is built with Property.a and Property.c set, and every field
        // passes !Property.b.
        if (!realmSchema.c("DirectorItemModel")) {
            realmObjectSchema = realmSchema.b("DirectorItemModel");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, Property.a, Property.c, !Property.b));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("image", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("itemType", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("uri", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
        } else {
            realmObjectSchema = realmSchema.a("DirectorItemModel");
        }
        return realmObjectSchema;
    }

    // Returns the table of DirectorItemModel, creating it with its columns and primary key when missing.
    public static Table a(SharedRealm sharedRealm) {
        Table table;
        // A new table gets the five columns in the same order as the column-info fields, each with
        // a true flag, before i(...) and b("id") are applied to the id column.
        if (!sharedRealm.a("class_DirectorItemModel")) {
            table = sharedRealm.b("class_DirectorItemModel");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "image", true);
            table.a(RealmFieldType.INTEGER, "itemType", true);
            table.a(RealmFieldType.STRING, "uri", true);
            table.i(table.a("id"));
            table.b("id");
        } else {
            table = sharedRealm.b("class_DirectorItemModel");
        }
        return table;
    }

    // Checks the existing table against the model and returns its column indices.
    public static DirectorItemModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_DirectorItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'DirectorItemModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_DirectorItemModel");
        final long columnCount = table.b();
        // Fewer than five columns always fails. With more, for example six, allowExtraColumns=true
        // only logs a warning and continues, while false throws.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.i(),
                        "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(),
                        "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column is read, so with extra columns a model field stored at index 5 or later
        // is still found.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Indices are looked up by name before the per-field checks, so each check below can test
        // the column where the field actually is.
        final DirectorItemModelColumnInfo columnInfo = new DirectorItemModelColumnInfo(sharedRealm.i(), table);

        // Checks run in a fixed order for each field (presence, then type, then table.a on its
        // index), and the first failure throws.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        // For id, the primary-key column recorded by the table must also be the id column, and
        // j(...) must hold on that column; any mismatch throws.
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (table.d() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.a(columnInfo.b)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        if (!table.a(columnInfo.c)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'image' is required. Either set @Required to field 'image' or migrate using RealmObjectSchema.setNullable().");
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
    }

    // Name of the backing table.
    public static String k() {
        return "class_DirectorItemModel";
    }

    // Copies the object into the realm, or updates the stored row with the same primary key.
    public static DirectorItemModel a(Realm realm, DirectorItemModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A local copy is kept because it is cleared when no row has the id, while the caller's
        // update flag is still passed to b(...).
        boolean canUpdate = update;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            final BaseRealm otherRealm = proxy.t_().a();
            // Objects from a realm whose c differs from this realm's c are rejected before
            // anything is read.
            if (otherRealm != null && otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object whose realm has the same f() value, which equals() also compares as the
            // path, is already stored there and is returned as is.
            if (otherRealm != null && otherRealm.f().equals(realm.f())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache maps each source object to its managed copy, so an object met twice during one
        // copy yields the same result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DirectorItemModel) cachedRealmObject;
        }
        DirectorItemModel realmObject = null;
        if (canUpdate) {
            Table table = realm.b(DirectorItemModel.class);
            long pkColumnIndex = table.d();
            long rowIndex;
            Number value = ((DirectorItemModelRealmProxyInterface) object).f();
            // A null id is looked up with table.l(...) and other ids with table.b(...) on the key
            // column.
            if (value == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, value.longValue());
            }
            // -1 means no row holds this primary key.
            if (rowIndex != -1L) {
                try {
                    // The context is filled in just before the proxy is constructed, because the
                    // constructor reads it through m(). The finally block calls objectContext.f()
                    // even if construction throws.
                    objectContext.a(realm, table.f(rowIndex), realm.f.a(DirectorItemModel.class), false, Collections.<String> emptyList());
                    realmObject = new DirectorItemModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
                // With no row for this id, the copy falls through to creating a new object.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Update path: the found row receives the non-key values; otherwise b(...) inserts a
            // new row.
            return a(realm, realmObject, object, cache);
        } else {
            return b(realm, object, update, cache);
        }
    }

    // Creates a new managed object in the realm holding the values of the given one.
    public static DirectorItemModel b(Realm realm, DirectorItemModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DirectorItemModel) cachedRealmObject;
        } else {
            // The row is created with the source's id, so the id setter is not called afterwards;
            // the cache entry is added before the other fields are copied.
            DirectorItemModel realmObject = realm.a(DirectorItemModel.class, ((DirectorItemModelRealmProxyInterface) newObject).f(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((DirectorItemModelRealmProxyInterface) realmObject).b(((DirectorItemModelRealmProxyInterface) newObject).g());
            ((DirectorItemModelRealmProxyInterface) realmObject).c(((DirectorItemModelRealmProxyInterface) newObject).h());
            ((DirectorItemModelRealmProxyInterface) realmObject).c(((DirectorItemModelRealmProxyInterface) newObject).i());
            ((DirectorItemModelRealmProxyInterface) realmObject).d(((DirectorItemModelRealmProxyInterface) newObject).j());
            return realmObject;
        }
    }

    // Makes an unmanaged copy of the object, up to the given depth.
    public static DirectorItemModel a(DirectorItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a top-level call at depth 0 is copied and any call at depth 1 returns
        // null; a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<DirectorItemModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        DirectorItemModel standaloneObject;
        if (cachedObject != null) {
            // Reuse the cached copy; refill it when the object is reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return cachedObject.b;
            } else {
                standaloneObject = cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            standaloneObject = new DirectorItemModel();
            // The copy is cached before its fields are filled, so a later lookup for the same
            // source finds this instance.
            cache.put(realmObject, new CacheData(currentDepth, standaloneObject));
        }
        ((DirectorItemModelRealmProxyInterface) standaloneObject).b(((DirectorItemModelRealmProxyInterface) realmObject).f());
        ((DirectorItemModelRealmProxyInterface) standaloneObject).b(((DirectorItemModelRealmProxyInterface) realmObject).g());
        ((DirectorItemModelRealmProxyInterface) standaloneObject).c(((DirectorItemModelRealmProxyInterface) realmObject).h());
        ((DirectorItemModelRealmProxyInterface) standaloneObject).c(((DirectorItemModelRealmProxyInterface) realmObject).i());
        ((DirectorItemModelRealmProxyInterface) standaloneObject).d(((DirectorItemModelRealmProxyInterface) realmObject).j());
        return standaloneObject;
    }

    // Writes the non-key values of newObject into the managed realmObject.
    static DirectorItemModel a(Realm realm, DirectorItemModel realmObject, DirectorItemModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((DirectorItemModelRealmProxyInterface) realmObject).b(((DirectorItemModelRealmProxyInterface) newObject).g());
        ((DirectorItemModelRealmProxyInterface) realmObject).c(((DirectorItemModelRealmProxyInterface) newObject).h());
        ((DirectorItemModelRealmProxyInterface) realmObject).c(((DirectorItemModelRealmProxyInterface) newObject).i());
        ((DirectorItemModelRealmProxyInterface) realmObject).d(((DirectorItemModelRealmProxyInterface) newObject).j());
        // The id is not written, because the row was found by that id and the id setter would
        // throw or drop the value.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Objects for which RealmObject.b(this) is false print as "Invalid object" and no field is
        // read.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DirectorItemModel = [");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value, so every
        // cell is read twice.
        stringBuilder.append(f() != null ? f() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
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
        // Set by the constructor through m(), so a constructed proxy returns a state object here.
        return b;
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals() compares, so equal proxies get the same hash.
        String realmName = b.a().f();
        String tableName = b.b().b().i();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index the way Long.hashCode does; row 5 adds 5, and row 4294967296
        // also adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires the exact same runtime class, so a subclass instance is never equal to this
        // proxy.
        if (getClass() != o.getClass()) return false;
        DirectorItemModelRealmProxy aDirectorItemModel = (DirectorItemModelRealmProxy)o;

        String path = b.a().f();
        String otherPath = aDirectorItemModel.b.a().f();
        // Two null paths count as a match, and a null path never matches one that is not null.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().i();
        String otherTableName = aDirectorItemModel.b.b().b().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Proxies in the same realm and table are equal only when they point to the same row
        // index.
        if (b.b().c() != aDirectorItemModel.b.b().c()) return false;

        return true;
    }

}
