/*
 * Maps ActorItemModel onto a Realm table named class_ActorItemModel with five columns: id, name,
 * image, itemType and uri. The nested column-info class resolves each column's index by name. The
 * proxy keeps that object in field a and a ProxyState in field b; m() sets both from
 * BaseRealm.h.get(), and every getter and setter reads them. Static helpers create the schema and
 * table, check an existing table's layout, copy plain objects into a Realm as new rows or over a
 * row with the same id, and copy managed objects back out. Equality and hashing use realm name,
 * table name and row index.
 */
package io.realm;

import com.evvador.boba.core.model.ActorItemModel;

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

public class ActorItemModelRealmProxy extends ActorItemModel
        implements RealmObjectProxy, ActorItemModelRealmProxyInterface {

    /**
     * Stores the column index of each ActorItemModel field, resolved by name when constructed.
     * a(ColumnInfo) copies all five indices from another instance. clone() and b() both return the
     * inherited b() result cast to this type.
     */
    static final class ActorItemModelColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Index of the id column; b, c, d and e hold name, image, itemType and uri, in that order.
         */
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
         * src must be an ActorItemModelColumnInfo or the cast throws ClassCastException; all five
         * indices are overwritten before the inherited a(...) receives src.c().
         */
        @Override
        public final void a(ColumnInfo src) {
            ActorItemModelColumnInfo srcCasted = (ActorItemModelColumnInfo) src;
            a = srcCasted.a;
            b = srcCasted.b;
            c = srcCasted.c;
            d = srcCasted.d;
            e = srcCasted.e;
            this.a(srcCasted.c());
        }

        public final ActorItemModelColumnInfo a() {
            return (ActorItemModelColumnInfo) super.b();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return a();
        }

        /**
         * Each a(realmPath, table, class, field) call yields an index that is stored both in a
         * field and in indicesMap under the field name. The map is sized for the five entries and
         * goes to the inherited a(Map) only after all five are in.
         */
        ActorItemModelColumnInfo(String realmPath, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.a = this.a(realmPath, table, "ActorItemModel", "id");
            indicesMap.put("id", this.a);

            this.b = this.a(realmPath, table, "ActorItemModel", "name");
            indicesMap.put("name", this.b);

            this.c = this.a(realmPath, table, "ActorItemModel", "image");
            indicesMap.put("image", this.c);

            this.d = this.a(realmPath, table, "ActorItemModel", "itemType");
            indicesMap.put("itemType", this.d);

            this.e = this.a(realmPath, table, "ActorItemModel", "uri");
            indicesMap.put("uri", this.e);

            this.a(indicesMap);
        }
    }

    private ActorItemModelColumnInfo a;
    private ProxyState b;
    private static final List<String> c;

    static {
        // Names are listed in the same order as the column-info fields a to e and the schema
        // properties below.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("image");
        fieldNames.add("itemType");
        fieldNames.add("uri");
        c = Collections.unmodifiableList(fieldNames);
    }

    /**
     * b is null here unless an overridden accessor already ran m() from the ActorItemModel
     * constructor. The check keeps that first ProxyState instead of building a second, and either
     * way b exists before b.k() is called.
     */
    ActorItemModelRealmProxy() {
        if (b == null) {
            m();
        }
        b.k();
    }

    /**
     * Reads the context from BaseRealm.h.get(), takes its column info as a, and wraps this object
     * in a new ProxyState that receives four further values from the context. Every accessor calls
     * this when b is null, so the context must be filled before a proxy is built, as a(Realm, ...)
     * does below.
     */
    private void m() {
        BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.a = (ActorItemModelColumnInfo) context.c();
        this.b = new ProxyState<ActorItemModel>(ActorItemModel.class, this);
        b.a(context.a());
        b.a(context.b());
        b.a(context.d());
        b.a(context.e());
    }

    /**
     * Reads id. After b.a().e(), it returns null when b.b().b(a.a) is true, and otherwise the
     * cell's long value cast to int.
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
     * id is the primary key. When b.j() is false the call throws RealmException after b.a().e();
     * when b.j() is true it returns without storing value.
     */
    @Override
    public void b(Integer value) {
        if (b == null) {
            m();
        }
        if (!b.j()) {
            b.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads name through k(a.b); like every getter here, it calls b.a().e() first.
     */
    @Override
    public String g() {
        if (b == null) {
            m();
        }
        b.a().e();
        return b.b().k(a.b);
    }

    /**
     * Writes name along one of two paths chosen by b.j(). When true, nothing happens unless b.c()
     * is also true; then the row's b() object gets a.b, the row's c() value and true, with value
     * left out for null. When false, b.a().e() runs first, then the row gets c(a.b) for null or
     * a(a.b, value) otherwise. The image, itemType and uri setters follow the same shape.
     */
    @Override
    public void b(String value) {
        if (b == null) {
            m();
        }
        if (b.j()) {
            if (b.c()) {
                Row row = b.b();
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

    /**
     * Reads image from column a.c, the same way g() reads name.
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
     * Writes image on column a.c through the two paths described for the name setter.
     */
    @Override
    public void c(String value) {
        if (b == null) {
            m();
        }
        if (b.j()) {
            if (b.c()) {
                Row row = b.b();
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

    /**
     * Reads itemType: null when b.b().b(a.d) is true, otherwise the long value cast to int, as in
     * f().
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
     * Writes itemType on column a.d. Non-null values are unboxed with intValue(), so null needs
     * its own branch, because unboxing null would throw NullPointerException.
     */
    @Override
    public void c(Integer value) {
        if (b == null) {
            m();
        }
        if (b.j()) {
            if (b.c()) {
                Row row = b.b();
                if (value == null) {
                    row.b().a(a.d, row.c(), true);
                } else {
                    row.b().a(a.d, row.c(), value.intValue(), true);
                }
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.d);
            } else {
                b.b().a(a.d, value.intValue());
            }
        }
    }

    /**
     * Reads uri from column a.e.
     */
    @Override
    public String j() {
        if (b == null) {
            m();
        }
        b.a().e();
        return b.b().k(a.e);
    }

    /**
     * Writes uri on column a.e along the same two paths as the name setter.
     */
    @Override
    public void d(String value) {
        if (b == null) {
            m();
        }
        if (b.j()) {
            if (b.c()) {
                Row row = b.b();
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

    /**
     * Returns the ActorItemModel object schema, building it when realmSchema.c reports it absent
     * and fetching it with realmSchema.a otherwise. Only id is created with Property.a and
     * Property.c true. All five get !Property.b, and the other four have all three flags negated.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.c("ActorItemModel")) {
            realmObjectSchema = realmSchema.b("ActorItemModel");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, Property.a, Property.c, !Property.b));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("image", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("itemType", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("uri", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
        } else {
            realmObjectSchema = realmSchema.a("ActorItemModel");
        }
        return realmObjectSchema;
    }

    /**
     * When sharedRealm.a finds no such table, creates class_ActorItemModel with the five columns
     * in field-list order. It then passes the id column's index to table.i and the name id to
     * table.b. An existing table is returned as it stands.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_ActorItemModel")) {
            Table table = sharedRealm.b("class_ActorItemModel");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "image", true);
            table.a(RealmFieldType.INTEGER, "itemType", true);
            table.a(RealmFieldType.STRING, "uri", true);
            table.i(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_ActorItemModel");
    }

    /**
     * Checks an existing class_ActorItemModel table against this model and returns its column
     * indices, throwing RealmMigrationNeededException at the first mismatch.
     */
    public static ActorItemModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_ActorItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'ActorItemModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_ActorItemModel");
        final long columnCount = table.b();
        // Below 5 columns always throws. Above 5 only logs when allowExtraColumns is true and
        // throws otherwise, so a 6-column table passes with a log line only if extras are allowed.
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
        // Only the expected columns are inspected
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every table column is read, so an expected column beyond index 4 is still found.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Indices are resolved before the field checks, because the table.a checks below read
        // columnInfo.
        final ActorItemModelColumnInfo columnInfo = new ActorItemModelColumnInfo(sharedRealm.i(), table);

        // Each field passes three checks in turn: its name is among the table's columns, its type
        // matches, and table.a on its index is true. id must also be the column table.d() returns
        // and pass table.j.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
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

    /**
     * Returns the same table name that the static helpers spell out as a literal.
     */
    public static String k() {
        return "class_ActorItemModel";
    }

    /**
     * Copies object into realm, or returns a managed copy that already exists. A proxy whose
     * realm's c field differs from realm.c is rejected. A proxy whose realm has an equal f() value
     * is returned as is, and an object already in cache returns its cached copy. Otherwise, with
     * update true, a row with the same id is overwritten; in every other case b(...) creates a new
     * row.
     */
    @SuppressWarnings("cast")
    public static ActorItemModel a(Realm realm, ActorItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        Object realmObject = cache.get(object);
        if (realmObject != null) {
            return (ActorItemModel) realmObject;
        } else {
            ActorItemModel realmObject_target = null;
            boolean canUpdate = update;
            // The lookup runs on the column table.d() returns, using table.l for a null id and
            // table.b with the long value otherwise. A found row is wrapped by building a proxy
            // whose m() reads its context through BaseRealm.h.get(), the same call that gave
            // objectContext. objectContext.f() runs in finally even if construction throws.
            if (canUpdate) {
                Table table = realm.b(ActorItemModel.class);
                long pkColumnIndex = table.d();
                Number value = ((ActorItemModelRealmProxyInterface) object).f();
                long rowIndex_target;
                if (value == null) {
                    rowIndex_target = table.l(pkColumnIndex);
                } else {
                    rowIndex_target = table.b(pkColumnIndex, value.longValue());
                }
                // -1 means no row with this primary key exists yet
                if (rowIndex_target != -1L) {
                    try {
                        objectContext.a(realm, table.f(rowIndex_target), realm.f.a(ActorItemModel.class), false, Collections.<String>emptyList());
                        realmObject_target = new ActorItemModelRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject_target);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No row has this id, so the new-row path below is taken even though update
                    // was requested.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return a(realm, realmObject_target, object, cache);
            } else {
                return b(realm, object, update, cache);
            }

        }
    }

    /**
     * Creates a managed object through realm.a with newObject's id, so the id is set at creation
     * and not through b(Integer). It then copies name, image, itemType and uri. The new object is
     * cached before copying, so a second call for the same newObject returns it instead of adding
     * another row.
     */
    public static ActorItemModel b(Realm realm, ActorItemModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Object realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (ActorItemModel) realmObject;
        } else {
            ActorItemModel realmObject_target = realm.a(ActorItemModel.class, ((ActorItemModelRealmProxyInterface) newObject).f(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject_target);
            ((ActorItemModelRealmProxyInterface) realmObject_target).b(((ActorItemModelRealmProxyInterface) newObject).g());
            ((ActorItemModelRealmProxyInterface) realmObject_target).c(((ActorItemModelRealmProxyInterface) newObject).h());
            ((ActorItemModelRealmProxyInterface) realmObject_target).c(((ActorItemModelRealmProxyInterface) newObject).i());
            ((ActorItemModelRealmProxyInterface) realmObject_target).d(((ActorItemModelRealmProxyInterface) newObject).j());
            return realmObject_target;
        }
    }

    /**
     * Builds a plain ActorItemModel holding realmObject's five values, or returns null when
     * realmObject is null or currentDepth is above maxDepth. cache records each copy with the
     * depth it was made at. A hit at equal or greater depth is returned as is; a hit at a smaller
     * depth has its depth lowered and its fields copied again. For example, a copy cached at depth
     * 2 and asked for at depth 1 is recopied and set to depth 1, while at depth 3 it is returned
     * untouched.
     */
    public static ActorItemModel a(ActorItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        ActorItemModel standaloneObject;
        if (currentDepth <= maxDepth && realmObject != null) {

            CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
            if (cachedObject != null) {
                if (currentDepth >= cachedObject.a) {
                    return (ActorItemModel) cachedObject.b;
                } else {
                    standaloneObject = (ActorItemModel) cachedObject.b;
                    cachedObject.a = currentDepth;
                }
            } else {
                standaloneObject = new ActorItemModel();
                cache.put(realmObject, new CacheData<RealmModel>(currentDepth, (RealmModel) standaloneObject));
            }
            ((ActorItemModelRealmProxyInterface) standaloneObject).b(((ActorItemModelRealmProxyInterface) realmObject).f());
            ((ActorItemModelRealmProxyInterface) standaloneObject).b(((ActorItemModelRealmProxyInterface) realmObject).g());
            ((ActorItemModelRealmProxyInterface) standaloneObject).c(((ActorItemModelRealmProxyInterface) realmObject).h());
            ((ActorItemModelRealmProxyInterface) standaloneObject).c(((ActorItemModelRealmProxyInterface) realmObject).i());
            ((ActorItemModelRealmProxyInterface) standaloneObject).d(((ActorItemModelRealmProxyInterface) realmObject).j());
            return standaloneObject;
        }
        return null;
    }

    /**
     * Overwrites name, image, itemType and uri on realmObject with newObject's values and returns
     * realmObject; id is not copied, since the row was found by that id.
     */
    static ActorItemModel a(Realm realm, ActorItemModel realmObject, ActorItemModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ActorItemModelRealmProxyInterface) realmObject).b(((ActorItemModelRealmProxyInterface) newObject).g());
        ((ActorItemModelRealmProxyInterface) realmObject).c(((ActorItemModelRealmProxyInterface) newObject).h());
        ((ActorItemModelRealmProxyInterface) realmObject).c(((ActorItemModelRealmProxyInterface) newObject).i());
        ((ActorItemModelRealmProxyInterface) realmObject).d(((ActorItemModelRealmProxyInterface) newObject).j());
        return realmObject;
    }

    @Override
    public String toString() {
        // When RealmObject.b(this) is false, the result is the fixed text Invalid object.
        // Otherwise each field is written as {field:value} with null spelled out, e.g.
        // ActorItemModel = [{id:3},{name:null},{image:img},{itemType:1},{uri:x}]. Each getter runs
        // twice per field.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ActorItemModel = [");
        stringBuilder.append("{id:");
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
        return b;
    }

    /**
     * Built from realm name, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. The index is folded as rowIndex ^ (rowIndex >>> 32): row 5 adds 5,
     * and row 4294967296 adds 1.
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
     * Equal only for the same class pointing at the same realm name, table name and row index.
     * Stored field values are not compared, so two rows holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ActorItemModelRealmProxy aActorItemModel = (ActorItemModelRealmProxy) o;

        String realmName = b.a().f();
        String otherRealmName = aActorItemModel.b.a().f();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) {
            return false;
        }

        String tableName = b.b().b().i();
        String otherTableName = aActorItemModel.b.b().b().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        if (b.b().c() != aActorItemModel.b.b().c()) {
            return false;
        }

        return true;
    }

}
