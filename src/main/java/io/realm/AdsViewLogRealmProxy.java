/*
 * Backs an AdsViewLog with a database row: id and time are read from and written to cells of the
 * "class_AdsViewLog" table instead of fields. z() sets proxyState and columnInfo once from the
 * object context in BaseRealm.g, and every accessor then goes through proxyState using the indexes
 * in columnInfo. Static helpers create the table and schema. validateTable checks an existing
 * table against the two-field layout and returns those indexes. copyOrUpdate and copy bring
 * unmanaged objects in, keyed by id, and createDetachedCopy makes plain objects back out. equals
 * and hashCode agree on realm path, table name and row.
 */
package io.realm;

import com.evvador.boba.core.model.AdsViewLog;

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

public class AdsViewLogRealmProxy extends AdsViewLog implements RealmObjectProxy, AdsViewLogRealmProxyInterface {

    /**
     * Holds one column index per field. Each index is the value d returns for that field's name,
     * and both are also put in a two-entry map handed to e.
     */
    public static final class AdsViewLogColumnInfo extends ColumnInfo implements Cloneable {
        public long idColumnIndex;
        public long timeColumnIndex;

        public AdsViewLogColumnInfo(String path, Table table) {
            super();
            Map<String, Long> _ColumnInfoMap = new HashMap<>(2);
            _ColumnInfoMap.put("id", (this.idColumnIndex = d(path, table, "AdsViewLog", "id")));
            _ColumnInfoMap.put("time", (this.timeColumnIndex = d(path, table, "AdsViewLog", "time")));
            e(_ColumnInfoMap);
        }

        /**
         * Copies both indexes from another instance. Passing any other ColumnInfo type fails with
         * ClassCastException at the cast.
         */
        @Override
        public final void b(ColumnInfo other) {
            AdsViewLogColumnInfo info = (AdsViewLogColumnInfo) other;
            idColumnIndex = info.idColumnIndex;
            timeColumnIndex = info.timeColumnIndex;
            e(info.c());
        }

        @Override
        public final AdsViewLogColumnInfo clone() {
            return (AdsViewLogColumnInfo) super.clone();
        }
    }

    /**
     * Column indexes read by every accessor; assigned in z().
     */
    public AdsViewLogColumnInfo columnInfo;
    /**
     * Stays null until z() runs, and z() uses that null to skip a second setup.
     */
    public ProxyState<AdsViewLog> proxyState;
    /**
     * Unmodifiable, in the same id, time order the schema declares.
     */
    public static final List<String> FIELD_NAMES = Collections.unmodifiableList(new ArrayList<String>() {
        {
            add("id");
            add("time");
        }
    });

    public AdsViewLogRealmProxy() {
        ((ProxyState) proxyState).k();
    }

    /**
     * Returns early once proxyState exists, so repeated calls keep the first setup. Otherwise it
     * casts the context's column info to this class's type and hands four values from the context
     * to the new ProxyState. copyOrUpdate fills that context before constructing a proxy.
     */
    @Override
    public void z() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        columnInfo = (AdsViewLogColumnInfo) context.c();
        proxyState = new ProxyState<>(this);
        ((ProxyState) proxyState).m(context.e());
        ((ProxyState) proxyState).n(context.f());
        ((ProxyState) proxyState).j(context.b());
        ((ProxyState) proxyState).l(context.d());
    }

    @Override
    @SuppressWarnings("cast")
    public ProxyState L() {
        return proxyState;
    }

    /**
     * e().k() runs before every read. A null cell yields null; otherwise the stored long goes
     * through an int cast, which keeps its low 32 bits.
     */
    @Override
    public Integer getId() {
        ((ProxyState) proxyState).e().k();
        if (((ProxyState) proxyState).f().m(columnInfo.idColumnIndex)) {
            return null;
        }
        return (int) ((ProxyState) proxyState).f().i(columnInfo.idColumnIndex);
    }

    @Override
    public void setId(Integer value) {
        // the primary key may only be set while the object is being constructed
        if ((((ProxyState) proxyState).g())) {
            return;
        }
        ((ProxyState) proxyState).e().k();
        // No path of this setter stores value: it either returns or throws after e().k().
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Date getTime() {
        ((ProxyState) proxyState).e().k();
        if (((ProxyState) proxyState).f().m(columnInfo.timeColumnIndex)) {
            return null;
        }
        return (java.util.Date) ((ProxyState) proxyState).f().l(columnInfo.timeColumnIndex);
    }

    /**
     * When g() is true, the write happens only if d() is also true, and it goes through the row's
     * table rather than the row itself. Otherwise e().k() runs first and the row is written
     * directly. In both branches a null value takes a different call from a Date.
     */
    @Override
    public void setTime(Date value) {
        if ((((ProxyState) proxyState).g())) {
            if (!(((ProxyState) proxyState).d())) {
                return;
            }
            Row row = ((ProxyState) proxyState).f();
            if (value == null) {
                row.c().M(columnInfo.timeColumnIndex, row.s(), true);
            } else {
                row.c().J(columnInfo.timeColumnIndex, row.s(), value, true);
            }
        } else {
            ((ProxyState) proxyState).e().k();
            if (value == null) {
                ((ProxyState) proxyState).f().p(columnInfo.timeColumnIndex);
            } else {
                ((ProxyState) proxyState).f().w(columnInfo.timeColumnIndex, value);
            }
        }
    }

    /**
     * Copies the object into the Realm, updating the existing row with the same primary key when requested.
     *
     * @param realm    Active Realm instance
     * @param referent Object to copy
     * @param isUpdate Whether an existing row with the same primary key is updated
     * @param cache    Objects already copied
     * @return Managed object
     */
    public static AdsViewLog copyOrUpdate(Realm realm, AdsViewLog referent, boolean isUpdate, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already tied to a realm is checked first. A different field a is rejected as
        // belonging to another thread's Realm, while an equal Y() path means it already lives
        // here, so it is returned unchanged.
        if (referent instanceof RealmObjectProxy
                && ((RealmObjectProxy) referent).L().e() != null) {
            final BaseRealm otherRealmData = ((RealmObjectProxy) referent).L().e();
            if (otherRealmData.a != realm.a) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealmData.Y().equals(realm.Y())) {
                return referent;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // cache maps each source object to its managed copy, so a source reached twice in one copy
        // returns the same target.
        RealmObjectProxy realmCache = cache.get(referent);
        if (realmCache != null) {
            return (AdsViewLog) realmCache;
        }
        AdsViewLogRealmProxy target = null;
        boolean canUpdate = isUpdate;
        // Looks up the row whose primary key equals the id, with l for a null id and k otherwise.
        // -1L means there is no such row, and the method falls back to copy.
        if (canUpdate) {
            final Table table = realm.v0(AdsViewLog.class);
            long primaryKeyColumnIndex = table.u();
            long primaryRowKey;
            final Number value = (referent).getId();
            if (value == null) {
                primaryRowKey = table.l(primaryKeyColumnIndex);
            } else {
                primaryRowKey = table.k(primaryKeyColumnIndex, ((Number) value).longValue());
            }
            if (primaryRowKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    // a() runs in the finally block, so it runs even if g or the proxy constructor
                    // throws. The target is cached before copyValues runs.
                    objectContext.g(realm, table.w(primaryRowKey), realm.d.g(AdsViewLog.class), false, Collections.emptyList());
                    target = new AdsViewLogRealmProxy();
                    cache.put(referent, target);
                } finally {
                    objectContext.a();
                }
            }
        }
        // Example: with isUpdate true and a row with id 5 present, copyValues overwrites its time.
        // With no such row, copy creates one, still receiving isUpdate.
        return (canUpdate) ? copyValues(realm, target, referent, cache) : copy(realm, referent, isUpdate, cache);
    }

    /**
     * A source already in cache returns its earlier copy. Otherwise the object from p0, which
     * receives the source id, is cached first and only time is then copied; id is not set here.
     */
    public static AdsViewLog copy(Realm realm, AdsViewLog referent, boolean isUpdate, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmCache = cache.get(referent);
        if (realmCache != null) {
            return (AdsViewLog) realmCache;
        }
        AdsViewLog target = realm.p0(AdsViewLog.class, (referent).getId(), false, Collections.emptyList());
        cache.put(referent, (RealmObjectProxy) target);
        (target).setTime((referent).getTime());
        return target;
    }

    /**
     * Uses the usual 17/31 scheme over realm path, table name and the s() value, the same three
     * inputs equals compares. The long is folded by XOR of its halves, so 0x100000002 becomes 3.
     */
    @Override
    public int hashCode() {
        String realmName = ((ProxyState) proxyState).e().Y();
        String tableName = ((ProxyState) proxyState).f().c().t();
        long rowIndex = ((ProxyState) proxyState).f().s();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Returns null past the depth limit or for a null source. A cache hit whose a is at most depth
     * returns b as is. A hit whose a is greater refills b's fields and lowers a to depth. Example:
     * copied first at depth 2 and met again at depth 1, the fields are copied again and a becomes
     * 1.
     */
    public static AdsViewLog createDetachedCopy(AdsViewLog referent, int depth, int limit, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (depth > limit || referent == null) {
            return null;
        }
        final CacheData<RealmModel> container = cache.get(referent);
        final AdsViewLog target;
        if (container != null) {
            if (depth >= container.a) {
                return (AdsViewLog) container.b;
            }

            target = (AdsViewLog) container.b;
            container.a = depth;
        } else {
            target = new AdsViewLog();
            cache.put(referent, new RealmObjectProxy.CacheData<RealmModel>(depth, target));
        }
        target.setId((referent).getId());
        target.setTime((referent).getTime());
        return target;
    }

    /**
     * Copies the non-primary-key fields of the source object onto the managed object.
     *
     * @param realm    Active Realm instance
     * @param target   Managed object to update
     * @param referent Source object
     * @param cache    Objects already copied
     * @return The updated target
     */
    public static AdsViewLog copyValues(Realm realm, AdsViewLog target, AdsViewLog referent, Map<RealmModel, RealmObjectProxy> cache) {
        (target).setTime((referent).getTime());
        // id is left untouched, so the target keeps the row it was found by.
        return target;
    }

    /**
     * When RealmObject.c0(this) is false, only "Invalid object" is returned. Otherwise the output
     * looks like AdsViewLog = [{id:5},{time:...}], with "null" for missing values. Each getter is
     * called twice.
     */
    @Override
    public String toString() {
        if (!RealmObject.c0(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AdsViewLog = [");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(getTime() != null ? getTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * If c("AdsViewLog") is false, declares id as INTEGER and time as DATE, each with its own flag
     * values. Otherwise the existing schema from e is returned without checking its fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.c("AdsViewLog")) {
            realmObjectSchema = realmSchema.d("AdsViewLog");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, true, true, false));
            realmObjectSchema.a(new Property("time", RealmFieldType.DATE, false, false, false));
        } else {
            realmObjectSchema = realmSchema.e("AdsViewLog");
        }
        return realmObjectSchema;
    }

    public static String getTableName() {
        return "class_AdsViewLog";
    }

    /**
     * When c0 finds no table, both columns are added with a true flag, then p("id") and N("id")
     * are applied. An existing table is returned unchanged and unchecked; validateTable does the
     * checking.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.c0("class_AdsViewLog")) {
            Table table = sharedRealm.Z("class_AdsViewLog");
            table.b(RealmFieldType.INTEGER, "id", true);
            table.b(RealmFieldType.DATE, "time", true);
            table.e(table.p("id"));
            table.N("id");
            return table;
        }
        return sharedRealm.Z("class_AdsViewLog");
    }

    /**
     * Stops at the first mismatch with RealmMigrationNeededException. It checks, in order: the
     * table exists, the column count, the primary key, then id's type and flags, then time's.
     * Fewer than 2 columns always fail; more than 2 only log when allowExtraColumns is true.
     */
    public static AdsViewLogColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.c0("class_AdsViewLog")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "The 'AdsViewLog' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.Z("class_AdsViewLog");
        long columnCount = table.o();
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 2 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Keys q(i) to r(i) for every column index, so the later checks find fields by name
        // whatever their column order.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.q(i), table.r(i));
        }
        // Built before the primary key checks because they compare u() with its idColumnIndex.
        final AdsViewLogColumnInfo columnInfo = new AdsViewLogColumnInfo(sharedRealm.X(), table);
        if (!table.z()) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else if (table.u() != columnInfo.idColumnIndex) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Primary Key annotation definition was changed, from field " + table.q(table.u()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        if (!table.B(columnInfo.idColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.A(table.p("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Date' for field 'time' in existing Realm file.");
        }
        if (!table.B(columnInfo.timeColumnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'time' is required. Either set @Required to field 'time' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Only proxies of exactly this class can match; a plain AdsViewLog never does, since getClass
     * differs. A match needs equal realm path, table name and s() value, the same inputs hashCode
     * uses.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdsViewLogRealmProxy aAdsViewLog = (AdsViewLogRealmProxy) o;

        String path = ((ProxyState) proxyState).e().Y();
        String otherPath = ((ProxyState) aAdsViewLog.proxyState).e().Y();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = ((ProxyState) proxyState).f().c().t();
        String otherTableName = ((ProxyState) aAdsViewLog.proxyState).f().c().t();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        return (((ProxyState) proxyState).f().s() == ((ProxyState) aAdsViewLog.proxyState).f().s());

    }
}
