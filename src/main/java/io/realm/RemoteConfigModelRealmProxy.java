/*
 * Binds RemoteConfigModel to a stored table with three columns, id, isVietNam and syncDate, by
 * overriding each accessor to read or write a row through proxyState at column indices held in
 * RemoteConfigModelColumnInfo. Static helpers build the schema and the table, and validateTable
 * checks an existing table against the same three columns and returns the indices the accessors
 * need. copyOrUpdate, copy, update and createDetachedCopy move values between plain and stored
 * objects, sharing a cache map so a source object already in it is reused. z() has to run before
 * any accessor, because the accessors dereference proxyState and columnInfo, which z() assigns.
 */
package io.realm;

import com.evvador.boba.core.model.RemoteConfigModel;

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

public class RemoteConfigModelRealmProxy
        extends RemoteConfigModel
        implements RealmObjectProxy, RemoteConfigModelRealmProxyInterface {

    /**
     * Holds the column position of each of the three fields, so that accessors can address row
     * cells by number instead of by name.
     */
    public static final class RemoteConfigModelColumnInfo extends ColumnInfo
            implements Cloneable {

        public long idIndex;
        public long isVietNamIndex;
        public long syncDateIndex;

        /**
         * Looks each field up with d using the same class name, and puts every index into a
         * field-name map that is handed to e, so the name map and the three public fields agree.
         */
        public RemoteConfigModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.idIndex = d(path, table, "RemoteConfigModel", "id");
            indicesMap.put("id", this.idIndex);
            this.isVietNamIndex = d(path, table, "RemoteConfigModel", "isVietNam");
            indicesMap.put("isVietNam", this.isVietNamIndex);
            this.syncDateIndex = d(path, table, "RemoteConfigModel", "syncDate");
            indicesMap.put("syncDate", this.syncDateIndex);

            e(indicesMap);
        }

        @Override
        public final void b(ColumnInfo other) {
            final RemoteConfigModelColumnInfo otherInfo = (RemoteConfigModelColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.isVietNamIndex = otherInfo.isVietNamIndex;
            this.syncDateIndex = otherInfo.syncDateIndex;

            e(otherInfo.c());
        }

        @Override
        public final RemoteConfigModelColumnInfo clone() {
            return (RemoteConfigModelColumnInfo) super.clone();
        }

    }

    public RemoteConfigModelColumnInfo columnInfo;
    public ProxyState<RemoteConfigModel> proxyState;
    /**
     * Unmodifiable and in declaration order id, isVietNam, syncDate, so callers can read it but
     * not add or reorder names.
     */
    public static final List<String> fieldNames;

    static {
        List<String> names = new ArrayList<>();
        names.add("id");
        names.add("isVietNam");
        names.add("syncDate");
        fieldNames = Collections.unmodifiableList(names);
    }

    public RemoteConfigModelRealmProxy() {
        proxyState.k();
    }

    @Override
    public void z() {
        if (proxyState != null) return;
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        // The cast relies on the context holding a RemoteConfigModelColumnInfo; the four values
        // that follow are copied from the same context, so it must hold this object's data when
        // z() runs.
        this.columnInfo = (RemoteConfigModelColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.m(context.e());
        proxyState.n(context.f());
        proxyState.j(context.b());
        proxyState.l(context.d());
    }

    @Override
    public ProxyState L() {
        return proxyState;
    }

    @Override
    public boolean getIsVietNam()

    {
        // Calls proxyState.e().k() before every read, the same step each getter takes ahead of
        // touching the row.
        proxyState.e().k();
        return (boolean) proxyState.f().h(columnInfo.isVietNamIndex);
    }

    @Override
    public void setIsVietNam(boolean value)

    {
        // Setters branch on proxyState.g(): if it is true and proxyState.d() is false the value is
        // dropped; if both are true the write goes to the row's table by row index with a final
        // true flag; otherwise it goes to the row directly.
        if (proxyState.g()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.f();

            row.c().I(
                    columnInfo.isVietNamIndex, row.s(), value, true);
        } else {
            proxyState.e().k();

            proxyState.f().e(columnInfo.isVietNamIndex, value);
        }
    }

    @Override
    public Date getSyncDate() {
        proxyState.e().k();
        // A stored null is checked with m first and returned as null, so the cast below only ever
        // sees a non-null cell.
        if (proxyState.f().m(columnInfo.syncDateIndex)) {
            return null;
        }

        return (java.util.Date) proxyState.f().l(columnInfo.syncDateIndex);
    }

    @Override
    public void setSyncDate(Date value)

    {
        if (proxyState.g()) {
            if (!proxyState.d()) {
                return;
            }

            Row row = proxyState.f();

            // Null and non-null dates take separate table calls, M for null and J for a value, and
            // the same split recurs in the row branch with p and w.
            if (value == null) {
                row.c().M(columnInfo.syncDateIndex, row.s(), true);
            } else {
                row.c().J(columnInfo.syncDateIndex, row.s(), value, true);
            }
        } else {
            proxyState.e().k();

            if (value == null) {
                proxyState.f().p(columnInfo.syncDateIndex);
            } else {
                proxyState.f().w(columnInfo.syncDateIndex, value);
            }
        }
    }

    @Override
    public int getId() {
        proxyState.e().k();

        // The column is read as a long and narrowed to int, so only its low 32 bits reach the
        // caller.
        return (int) proxyState.f().i(columnInfo.idIndex);
    }

    @Override
    public void setId(int value)

    {
        // The primary key may only be set while the object is being constructed.
        if (!proxyState.g()) {
            proxyState.e().k();

            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RemoteConfigModelRealmProxy aRemoteConfigModel = (RemoteConfigModelRealmProxy) o;

        String path = proxyState.e().Y();
        String otherPath = aRemoteConfigModel.proxyState.e().Y();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.f().c().t();
        String otherTableName = aRemoteConfigModel.proxyState.f().c().t();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        if (proxyState.f().s() != aRemoteConfigModel.proxyState.f().s()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.e().Y();
        String tableName = proxyState.f().c().t();
        long rowIndex = proxyState.f().s();

        // Folds the same three parts equals compares into one int with the 17 and 31 scheme, so
        // equal proxies hash alike; the row index is reduced by XOR of its high and low halves,
        // e.g. 5 gives 5 ^ 0 = 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // Skips every getter when RealmObject.c0 is false; otherwise the output looks like
        // RemoteConfigModel = [{id:1},{isVietNam:true},{syncDate:null}].
        if (!RealmObject.c0(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RemoteConfigModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isVietNam:");
        stringBuilder.append(getIsVietNam());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{syncDate:");
        stringBuilder.append(getSyncDate() != null ? getSyncDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public static String getTableName() {
        return "class_RemoteConfigModel";
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Builds the three properties only when c reports that the class is missing, and otherwise
        // returns the existing entry from e; syncDate is the only property whose third flag is
        // false.
        if (!realmSchema.c("RemoteConfigModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("RemoteConfigModel");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.a(new Property("isVietNam", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.a(new Property("syncDate", RealmFieldType.DATE, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.e("RemoteConfigModel");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Creates the table with the same three columns and types that validateTable expects, and
        // then applies e and N to the id column, so a change here must be mirrored in
        // validateTable.
        if (!sharedRealm.c0("class_RemoteConfigModel")) {
            Table table = sharedRealm.Z("class_RemoteConfigModel");
            table.b(RealmFieldType.INTEGER, "id", false);
            table.b(RealmFieldType.BOOLEAN, "isVietNam", false);
            table.b(RealmFieldType.DATE, "syncDate", true);
            table.e(table.p("id"));
            table.N("id");
            return table;
        }
        return sharedRealm.Z("class_RemoteConfigModel");
    }

    @SuppressWarnings("cast")
    public static RemoteConfigModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.c0("class_RemoteConfigModel")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "The 'RemoteConfigModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.Z("class_RemoteConfigModel");
        // The count must be exactly 3 unless allowExtraColumns is set: 2 columns always throw,
        // while 4 columns throw without the flag and are only logged with it.
        final long columnCount = table.o();
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
            RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map from every column, extra ones included, so each field below
        // can be checked by name wherever it sits.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.q(i), table.r(i));
        }

        final RemoteConfigModelColumnInfo columnInfo = new RemoteConfigModelColumnInfo(sharedRealm.X(), table);

        if (!table.z()) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.u() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Primary Key annotation definition was changed, from field " + table.q(table.u()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // Nullability is checked per field, so the checks below require isVietNam to reject null
        // and syncDate to accept it.
        if (table.B(columnInfo.idIndex) && table.l(columnInfo.idIndex) != -1L) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        if (!table.A(table.p("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("isVietNam")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'isVietNam' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isVietNam") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'boolean' for field 'isVietNam' in existing Realm file.");
        }
        if (table.B(columnInfo.isVietNamIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'isVietNam' does support null values in the existing Realm file. Use corresponding boxed type for field 'isVietNam' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("syncDate")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'syncDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("syncDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Date' for field 'syncDate' in existing Realm file.");
        }
        if (!table.B(columnInfo.syncDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'syncDate' is required. Either set @Required to field 'syncDate' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static RemoteConfigModel copyOrUpdate(Realm realm, RemoteConfigModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose realm has a different a field from this realm is rejected before anything
        // is written.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.L().e() != null) {
                BaseRealm otherRealm = proxy.L().e();
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.L().e() != null) {
                // A proxy already in a realm with the same Y() path is returned as is, with no
                // copy and no cache entry.
                if (proxy.L().e().Y().equals(realm.Y())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RemoteConfigModel) cachedRealmObject;
        } else {
            RemoteConfigModel realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                // With update set, the row is found by primary key: an existing id turns the call
                // into an update of that row, and a missing id, which gives -1, falls back to
                // copy.
                Table table = realm.v0(RemoteConfigModel.class);
                long pkColumnIndex = table.u();
                long rowIndex = table.k(pkColumnIndex, object.getId());
                // -1 means no row with this primary key
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The object context is filled for the found row just before the proxy is
                        // created and cleared in finally, so it is reset even when construction
                        // throws.
                        objectContext.g(realm, table.w(rowIndex), realm.d.g(RemoteConfigModel.class), false, Collections.<String>emptyList());
                        realmObject = new io.realm.RemoteConfigModelRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.a();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * The cache entry is added before the fields are set, and id is supplied to p0 at creation
     * because setId cannot change it afterwards.
     */
    public static RemoteConfigModel copy(Realm realm, RemoteConfigModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RemoteConfigModel) cachedRealmObject;
        } else {
            RemoteConfigModel realmObject = realm.p0(RemoteConfigModel.class,
                    newObject.getId(),
                    false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            realmObject.setIsVietNam(newObject.getIsVietNam());
            realmObject.setSyncDate(newObject.getSyncDate());
            return realmObject;
        }
    }

    public static RemoteConfigModel createDetachedCopy(RemoteConfigModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth; e.g. with maxDepth 0, depth 0 copies while depth 1 gives
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RemoteConfigModel unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at a shallower or equal depth is reused as is; one cached at
            // depth 2 and met again at depth 1 is refilled and its depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (RemoteConfigModel) cachedObject.b;
            } else {
                unmanagedObject = (RemoteConfigModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new RemoteConfigModel();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The plain object takes id through setId, which the plain model class accepts, unlike a
        // stored proxy.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setIsVietNam(realmObject.getIsVietNam());
        unmanagedObject.setSyncDate(realmObject.getSyncDate());
        return unmanagedObject;
    }

    /**
     * Only the two non-key fields are copied; id already matches, since copyOrUpdate found this
     * row by it.
     */
    public static RemoteConfigModel update(Realm realm, RemoteConfigModel realmObject, RemoteConfigModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        realmObject.setIsVietNam(newObject.getIsVietNam());
        realmObject.setSyncDate(newObject.getSyncDate());
        return realmObject;
    }

}
