/*
 * Backs a ParamItemModel with a stored table row that has two string columns, "name" and "value".
 * Each accessor first calls injectObjectContext if proxyState is null, then reads or writes the
 * row through the column indices held in ParamItemModelColumnInfo. The static helpers work in a
 * fixed order: createObjectSchema or createTable builds the schema and table, and validateTable
 * checks an existing table and returns the column indices. copyOrUpdate and copy copy an object
 * into a Realm, and createDetachedCopy copies one back out into a plain ParamItemModel. equals and
 * hashCode identify an object by its realm path, table name and row index, not by its field
 * values.
 */
package io.realm;

import com.evvador.boba.core.model.ParamItemModel;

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

public class ParamItemModelRealmProxy extends ParamItemModel
        implements RealmObjectProxy, ParamItemModelRealmProxyInterface {

    /**
     * Holds the column index of each of the two fields, so the accessors never look columns up by
     * name.
     */
    static final class ParamItemModelColumnInfo extends ColumnInfo
            implements Cloneable {

        public long nameIndex;
        public long valueIndex;

        @Override
        public final void a(ColumnInfo src) {
            final ParamItemModelColumnInfo src1 = (ParamItemModelColumnInfo) src;
            this.nameIndex = src1.nameIndex;
            this.valueIndex = src1.valueIndex;

            a(src1.c());
        }

        @Override
        public final ColumnInfo b() {
            return duplicate();
        }

        /**
         * Looks up each index by table name and field name, and also records it in a two-entry map
         * keyed by field name. The map is passed to a(...) only after both entries are present.
         */
        ParamItemModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.nameIndex = a(path, table, "ParamItemModel", "name");
            indicesMap.put("name", this.nameIndex);
            this.valueIndex = a(path, table, "ParamItemModel", "value");
            indicesMap.put("value", this.valueIndex);

            a(indicesMap);
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return duplicate();
        }

        public final ParamItemModelColumnInfo duplicate() {
            // The cast holds only if super.b() returns an object of this class.
            return (ParamItemModelColumnInfo) super.b();
        }
    }
    private ParamItemModelColumnInfo columnInfo;
    private ProxyState proxyState;
    /**
     * Field names in declaration order, wrapped so that callers cannot change the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("value");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Gets its context on construction. proxyState.k() is called only after injectObjectContext
     * has had the chance to create proxyState.
     */
    ParamItemModelRealmProxy() {
        if (proxyState == null) {
            this.injectObjectContext();
        }
        proxyState.k();
    }

    private void injectObjectContext() {
        // Everything the proxy needs comes from the context that BaseRealm.h currently holds: the
        // column info, plus four values that are forwarded to proxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (ParamItemModelColumnInfo) context.c();
        this.proxyState = new ProxyState<ParamItemModel>(ParamItemModel.class, this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        if (proxyState == null) {
            this.injectObjectContext();
        }
        proxyState.a().e();
        // Reads the string at nameIndex from the row returned by proxyState.b(), after calling
        // proxyState.a().e().
        return (java.lang.String) proxyState.b().k(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        if (proxyState == null) {
            this.injectObjectContext();
        }
        // The two branches write differently. When proxyState.j() is true, the row's table is
        // written at row.c(), and nothing is written unless proxyState.c() is also true. Otherwise
        // the row is written directly after proxyState.a().e(). In both branches, null goes
        // through a separate call rather than being passed as a value.
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.nameIndex);
            } else {
                proxyState.b().a(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getValue() {
        if (proxyState == null) {
            this.injectObjectContext();
        }
        proxyState.a().e();
        // Same access pattern as getName, using valueIndex.
        return (java.lang.String) proxyState.b().k(columnInfo.valueIndex);
    }

    @Override
    public void setValue(String value) {
        if (proxyState == null) {
            this.injectObjectContext();
        }
        // Mirrors setName, with valueIndex in place of nameIndex.
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.valueIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.valueIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.valueIndex);
            } else {
                proxyState.b().a(columnInfo.valueIndex, value);
            }
        }
    }

    public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        // Adds the "ParamItemModel" class with its two string properties only when the schema
        // lacks it. Otherwise it returns the existing entry unchanged.
        if (!realmSchema.c("ParamItemModel")) {
            realmObjectSchema = realmSchema.b("ParamItemModel");
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("value", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
        } else {
            realmObjectSchema = realmSchema.a("ParamItemModel");
        }
        return realmObjectSchema;
    }

    public static Table createTable(SharedRealm sharedRealm) {
        Table table;
        // The "class_" prefix is the table-name form of the model, and getTableName returns the
        // same string. An existing table is returned as it is, without being checked.
        if (!sharedRealm.a("class_ParamItemModel")) {
            table = sharedRealm.b("class_ParamItemModel");
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "value", true);
            table.b("");
        } else {
            table = sharedRealm.b("class_ParamItemModel");
        }
        return table;
    }

    public static ParamItemModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_ParamItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'ParamItemModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_ParamItemModel");
        final long columnCount = table.b();
        // Exactly 2 columns passes. For example, 1 column always throws, and 3 columns only logs
        // when allowExtraColumns is true and throws when it is false.
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 2 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column goes into the map, so name and value may be in any position to pass the
        // checks below.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Indices are looked up before the name and type checks below. This means a table that is
        // missing a field is still rejected by those checks, not here.
        final ParamItemModelColumnInfo columnInfo = new ParamItemModelColumnInfo(sharedRealm.i(), table);

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // A column that fails table.a(...) is rejected with the "required" message.
        if (!table.a(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("value")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'value' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("value") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'value' in existing Realm file.");
        }
        if (!table.a(columnInfo.valueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'value' is required. Either set @Required to field 'value' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        return "class_ParamItemModel";
    }

    @SuppressWarnings("cast")
    public static ParamItemModel copyOrUpdate(Realm realm, ParamItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects a managed object when field c of its realm differs from realm.c.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).t_().a() != null
                && ((RealmObjectProxy) object).t_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object whose realm f() equals this realm's f() is returned as is, without
        // copying.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).t_().a() != null
                && ((RealmObjectProxy) object).t_().a().f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // A source object that was already copied in this pass maps to its existing copy, so
        // repeated references share one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ParamItemModel) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static ParamItemModel copy(Realm realm, ParamItemModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ParamItemModel) cachedRealmObject;
        } else {
            // The new object is put in the cache before its fields are set, so a later lookup of
            // the same source during this copy finds it.
            ParamItemModel realmObject = realm.a(ParamItemModel.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ParamItemModelRealmProxyInterface realmObjectSource = (ParamItemModelRealmProxyInterface) newObject;
            ParamItemModelRealmProxyInterface realmObjectCopy = (ParamItemModelRealmProxyInterface) realmObject;

            realmObjectCopy.setName(realmObjectSource.getName());
            realmObjectCopy.setValue(realmObjectSource.getValue());
            return realmObject;
        }
    }

    public static ParamItemModel createDetachedCopy(ParamItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth beyond the limit gives null. For example, with maxDepth 2, depth 3 returns null
        // and depth 2 proceeds.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ParamItemModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (ParamItemModel) cachedObject.b;
            } else {
                unmanagedObject = (ParamItemModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new ParamItemModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ParamItemModelRealmProxyInterface unmanagedCopy = (ParamItemModelRealmProxyInterface) unmanagedObject;
        ParamItemModelRealmProxyInterface realmSource = (ParamItemModelRealmProxyInterface) realmObject;

        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setValue(realmSource.getValue());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // When RealmObject.b(this) is false, the fields are not read. Otherwise the result looks
        // like "ParamItemModel = [{name:a},{value:b}]", with null fields written as "null".
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ParamItemModel = [");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getValue() != null ? getValue() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState t_() {
        // Returns the proxy's state, which copyOrUpdate reads on a source object to find the realm
        // it belongs to.
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().b().i();
        long rowIndex = proxyState.b().c();

        // Combines path, table name and row index with the 17/31 scheme, folding the 64-bit row
        // index into an int. For example, row 5 gives 5 ^ 0 = 5. Two objects equal under equals
        // therefore get the same hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only two ParamItemModelRealmProxy instances can be equal. A plain ParamItemModel never
        // equals a proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        ParamItemModelRealmProxy aParamItemModel = (ParamItemModelRealmProxy)o;

        String path = proxyState.a().f();
        String otherPath = aParamItemModel.proxyState.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;;

        String tableName = proxyState.b().b().i();
        String otherTableName = aParamItemModel.proxyState.b().b().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;;

        // Objects at the same path and in the same table match only if their row index from row
        // c() is also the same.
        if (proxyState.b().c() != aParamItemModel.proxyState.b().c()) return false;

        return true;
    }

}
