/*
 * Maps a LinkItemModel with eleven fields onto a table named "class_LinkItemModel". Static methods
 * create the schema entry and the table, check an existing table and copy objects in and out,
 * while instance accessors read and write through proxyState's row. LinkItemModelColumnInfo holds
 * one long index per field; validateTable builds it, and each proxy takes its columnInfo and
 * proxyState from the object BaseRealm.h.get() returns when the proxy is constructed. copyOrUpdate
 * picks update when update is true and a row with the same id exists, and copy otherwise; both
 * then set the ten non-id fields through the setters. createDetachedCopy goes the other way and
 * fills a plain LinkItemModel, and equals and hashCode are built from the same three values so
 * they agree.
 */
package io.realm;

import com.evvador.boba.core.model.LinkItemModel;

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
 * Every getter and setter override lazily runs initialize when proxyState is null, then works on
 * proxyState's row; none of them reads or writes the superclass fields.
 */
public class LinkItemModelRealmProxy extends com.evvador.boba.core.model.LinkItemModel
    implements RealmObjectProxy, LinkItemModelRealmProxyInterface {

    /**
     * Holds the column index of each of the eleven fields. An instance is built per table in
     * validateTable and copied through a(ColumnInfo), b() or clone().
     */
    static final class LinkItemModelColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * The accessors pass these values straight to the row, so each must hold the index of the
         * column of the same name; a mix-up would make an accessor read or write another field's
         * column.
         */
        public long idIndex;
        public long nameIndex;
        public long urlIndex;
        public long cacheUrlIndex;
        public long subTitleUrlIndex;
        public long parentIdIndex;
        public long serverIdIndex;
        public long serverNameIndex;
        public long linkTypeIndex;
        public long resolutionIndex;
        public long has3DIndex;

        /**
         * Both b() and clone() delegate to copyInfo, so clone never throws
         * CloneNotSupportedException from its own body.
         */
        @Override
        public ColumnInfo b() {
            return copyInfo();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return copyInfo();
        }

        /**
         * Each index comes from a(path, table, "LinkItemModel", fieldName). The same eleven
         * name/index pairs go into indicesMap, so the map handed to a(Map) at the end holds
         * exactly the values stored in the fields.
         */
        LinkItemModelColumnInfo(String path, Table table) {
            // 11 is only the initial capacity, one slot per field; the map grows if more entries
            // are put.
            Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.idIndex = a(path, table, "LinkItemModel", "id");
            indicesMap.put("id", this.idIndex);

            this.nameIndex = a(path, table, "LinkItemModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.urlIndex = a(path, table, "LinkItemModel", "url");
            indicesMap.put("url", this.urlIndex);

            this.cacheUrlIndex = a(path, table, "LinkItemModel", "cacheUrl");
            indicesMap.put("cacheUrl", this.cacheUrlIndex);

            this.subTitleUrlIndex = a(path, table, "LinkItemModel", "subTitleUrl");
            indicesMap.put("subTitleUrl", this.subTitleUrlIndex);

            this.parentIdIndex = a(path, table, "LinkItemModel", "parentId");
            indicesMap.put("parentId", this.parentIdIndex);

            this.serverIdIndex = a(path, table, "LinkItemModel", "serverId");
            indicesMap.put("serverId", this.serverIdIndex);

            this.serverNameIndex = a(path, table, "LinkItemModel", "serverName");
            indicesMap.put("serverName", this.serverNameIndex);

            this.linkTypeIndex = a(path, table, "LinkItemModel", "linkType");
            indicesMap.put("linkType", this.linkTypeIndex);

            this.resolutionIndex = a(path, table, "LinkItemModel", "resolution");
            indicesMap.put("resolution", this.resolutionIndex);

            this.has3DIndex = a(path, table, "LinkItemModel", "has3D");
            indicesMap.put("has3D", this.has3DIndex);

            // Runs after all eleven lookups, so the map it receives is complete.
            a(indicesMap);
        }

        /**
         * Copies every index from src. src must be a LinkItemModelColumnInfo, or the cast throws
         * ClassCastException before any field changes.
         */
        @Override
        public final void a(ColumnInfo src) {
            final LinkItemModelColumnInfo srcInfo = (LinkItemModelColumnInfo) src;
            this.idIndex = srcInfo.idIndex;
            this.nameIndex = srcInfo.nameIndex;
            this.urlIndex = srcInfo.urlIndex;
            this.cacheUrlIndex = srcInfo.cacheUrlIndex;
            this.subTitleUrlIndex = srcInfo.subTitleUrlIndex;
            this.parentIdIndex = srcInfo.parentIdIndex;
            this.serverIdIndex = srcInfo.serverIdIndex;
            this.serverNameIndex = srcInfo.serverNameIndex;
            this.linkTypeIndex = srcInfo.linkTypeIndex;
            this.resolutionIndex = srcInfo.resolutionIndex;
            this.has3DIndex = srcInfo.has3DIndex;

            // The map from srcInfo.c() is passed on after the fields, so both the fields and the
            // map end up taken from the same source.
            a(srcInfo.c());
        }

        /**
         * Returns whatever the superclass b() yields, cast to this type; the cast fails if that
         * result is not a LinkItemModelColumnInfo.
         */
        public final LinkItemModelColumnInfo copyInfo() {
            return (LinkItemModelColumnInfo) super.b();
        }

    }
    /**
     * Assigned only in initialize, from the context's c(); every accessor takes its column index
     * from here.
     */
    private LinkItemModelColumnInfo columnInfo;
    /**
     * Null until initialize runs, which is why the constructor and every accessor test it before
     * use.
     */
    private ProxyState proxyState;
    /**
     * Lists the eleven field names in the same order used by createRealmObjectSchema, createTable
     * and toString. The list is wrapped as unmodifiable, so a caller trying to add or remove a
     * name gets UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("url");
        fieldNames.add("cacheUrl");
        fieldNames.add("subTitleUrl");
        fieldNames.add("parentId");
        fieldNames.add("serverId");
        fieldNames.add("serverName");
        fieldNames.add("linkType");
        fieldNames.add("resolution");
        fieldNames.add("has3D");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Java runs the LinkItemModel constructor before this body. If that constructor calls an
     * overridden accessor, the accessor's own null check has already run initialize, so the test
     * here avoids initializing a second time. k() is called once proxyState exists.
     */
    LinkItemModelRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.k();
    }

    /**
     * Reads the context four times, a(), b(), d() and e(), and passes each value to proxyState in
     * that order. The proxy takes whatever the context holds at construction, so copyOrUpdate
     * calls objectContext.a(...) right before new LinkItemModelRealmProxy().
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.columnInfo = (LinkItemModelColumnInfo) context.c();
        this.proxyState = new ProxyState<LinkItemModel>(LinkItemModel.class, this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Calls e() on proxyState.a() before touching the row, as every getter and the direct-write
     * setter branch do. It returns null when the row's b(idIndex) is true; otherwise it casts
     * f(idIndex) to int and boxes it.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGetId() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.idIndex)) {
            return null;
        }
        return (int) proxyState.b().f(columnInfo.idIndex);
    }

    /**
     * The id can't be changed through this setter. When proxyState.j() is true the value is
     * dropped and nothing is written; otherwise a().e() runs and RealmException is thrown. copy
     * instead passes the id to realm.a(...) when it creates the row.
     */
    @Override
    public void realmSetId(Integer value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            // Primary Key
            return;
        } else {
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * String getters return the row's k(index) as is, with no separate b(index) test like the
     * Integer and Boolean getters have.
     */
    @Override
    public String realmGetName() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.nameIndex);
    }

    /**
     * There are two write paths. When proxyState.j() is true, the write happens only if c() is
     * also true; it goes through the row's table b() with the row index c() and a trailing true,
     * and null uses the overload without a value. Otherwise a().e() runs first and the row is
     * written directly, with c(index) for null and a(index, value) for a value.
     */
    @Override
    public void realmSetName(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            // With j() true and c() false the call returns without writing anything and without
            // error, so the value is silently dropped.
            if (proxyState.c()) {
                Row row = proxyState.b();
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

    /**
     * Same read path as realmGetName, only with urlIndex; a wrong index here would return another
     * String column's value.
     */
    @Override
    public String realmGetUrl() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.urlIndex);
    }

    /**
     * Follows the realmSetName pattern exactly, with urlIndex; copy, update and createDetachedCopy
     * all pass url through this setter.
     */
    @Override
    public void realmSetUrl(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.urlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.urlIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.urlIndex);
            } else {
                proxyState.b().a(columnInfo.urlIndex, value);
            }
        }
    }

    /**
     * Same read path as realmGetName, using cacheUrlIndex.
     */
    @Override
    public String realmGetCacheUrl() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.cacheUrlIndex);
    }

    /**
     * Same two write paths as realmSetName, using cacheUrlIndex.
     */
    @Override
    public void realmSetCacheUrl(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.cacheUrlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.cacheUrlIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.cacheUrlIndex);
            } else {
                proxyState.b().a(columnInfo.cacheUrlIndex, value);
            }
        }
    }

    /**
     * Same read path as realmGetName, using subTitleUrlIndex.
     */
    @Override
    public String realmGetSubTitleUrl() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.subTitleUrlIndex);
    }

    /**
     * Same two write paths as realmSetName, using subTitleUrlIndex.
     */
    @Override
    public void realmSetSubTitleUrl(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.subTitleUrlIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.subTitleUrlIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.subTitleUrlIndex);
            } else {
                proxyState.b().a(columnInfo.subTitleUrlIndex, value);
            }
        }
    }

    /**
     * parentId is stored as a STRING column, so it is read with k like the other text fields
     * rather than with f.
     */
    @Override
    public String realmGetParentId() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.parentIdIndex);
    }

    /**
     * Same two write paths as realmSetName, using parentIdIndex.
     */
    @Override
    public void realmSetParentId(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.parentIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.parentIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.parentIdIndex);
            } else {
                proxyState.b().a(columnInfo.parentIdIndex, value);
            }
        }
    }

    /**
     * Like realmGetId, a true b(serverIdIndex) yields null rather than 0, so callers must be ready
     * for a null Integer.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGetServerId() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.serverIdIndex)) {
            return null;
        }
        return (int) proxyState.b().f(columnInfo.serverIdIndex);
    }

    /**
     * Same two write paths as realmSetName, but the non-null value passed on is an Integer, not a
     * String.
     */
    @Override
    public void realmSetServerId(Integer value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.serverIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.serverIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.serverIdIndex);
            } else {
                proxyState.b().a(columnInfo.serverIdIndex, value);
            }
        }
    }

    /**
     * Same read path as realmGetName, using serverNameIndex.
     */
    @Override
    public String realmGetServerName() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.serverNameIndex);
    }

    /**
     * Same two write paths as realmSetName, using serverNameIndex.
     */
    @Override
    public void realmSetServerName(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.serverNameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.serverNameIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.serverNameIndex);
            } else {
                proxyState.b().a(columnInfo.serverNameIndex, value);
            }
        }
    }

    /**
     * Same null handling and int cast as realmGetServerId, using linkTypeIndex.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGetLinkType() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.linkTypeIndex)) {
            return null;
        }
        return (int) proxyState.b().f(columnInfo.linkTypeIndex);
    }

    /**
     * Same two write paths as realmSetServerId, using linkTypeIndex.
     */
    @Override
    public void realmSetLinkType(Integer value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.linkTypeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.linkTypeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.linkTypeIndex);
            } else {
                proxyState.b().a(columnInfo.linkTypeIndex, value);
            }
        }
    }

    /**
     * resolution is stored as a STRING column and read with k like the other text fields.
     */
    @Override
    public String realmGetResolution() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.resolutionIndex);
    }

    /**
     * Same two write paths as realmSetName, using resolutionIndex.
     */
    @Override
    public void realmSetResolution(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.resolutionIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.resolutionIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.resolutionIndex);
            } else {
                proxyState.b().a(columnInfo.resolutionIndex, value);
            }
        }
    }

    /**
     * Returns null when b(has3DIndex) is true; otherwise it boxes the value from g(has3DIndex).
     */
    @Override
    public Boolean realmGetHas3D() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.has3DIndex)) {
            return null;
        }
        return proxyState.b().g(columnInfo.has3DIndex);
    }

    /**
     * Same two write paths as the other setters; the non-null value passed on is a Boolean.
     */
    @Override
    public void realmSetHas3D(Boolean value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.has3DIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.has3DIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.has3DIndex);
            } else {
                proxyState.b().a(columnInfo.has3DIndex, value);
            }
        }
    }

    /**
     * Adds LinkItemModel to realmSchema only when c("LinkItemModel") is false. Otherwise it
     * returns the existing entry from a("LinkItemModel") without comparing its properties.
     * Properties follow FIELD_NAMES order, and id is the only one built with Property.a and
     * Property.c rather than their negations; all use !Property.b.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("LinkItemModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("LinkItemModel");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, Property.a, Property.c, !Property.b));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("url", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("cacheUrl", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("subTitleUrl", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("parentId", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("serverId", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("serverName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("linkType", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("resolution", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("has3D", RealmFieldType.BOOLEAN, !Property.a, !Property.c, !Property.b));
            return realmObjectSchema;
        }
        return realmSchema.a("LinkItemModel");
    }

    /**
     * Builds a new table only when sharedRealm.a("class_LinkItemModel") is false, adding eleven
     * columns with a true third argument in FIELD_NAMES order. An existing table is returned
     * through b(...) untouched, so its columns are checked only by validateTable.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_LinkItemModel")) {
            Table table = sharedRealm.b("class_LinkItemModel");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "url", true);
            table.a(RealmFieldType.STRING, "cacheUrl", true);
            table.a(RealmFieldType.STRING, "subTitleUrl", true);
            table.a(RealmFieldType.STRING, "parentId", true);
            table.a(RealmFieldType.INTEGER, "serverId", true);
            table.a(RealmFieldType.STRING, "serverName", true);
            table.a(RealmFieldType.INTEGER, "linkType", true);
            table.a(RealmFieldType.STRING, "resolution", true);
            table.a(RealmFieldType.BOOLEAN, "has3D", true);
            // table.a("id") has to find the id column, so these two calls must stay after the
            // columns are added.
            table.i(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_LinkItemModel");
    }

    /**
     * Checks an existing table against the eleven expected fields and returns column info built
     * from it. Any mismatch throws RealmMigrationNeededException carrying sharedRealm.i() and a
     * message naming the field. Each field is checked for presence, then type, then
     * table.a(index); id also gets the primary-key and j() checks.
     */
    public static LinkItemModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_LinkItemModel")) {
            // Nothing is built or logged when the table is absent; the exception is the only
            // result.
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'LinkItemModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_LinkItemModel");
        final long columnCount = table.b();
        // For example, 10 columns throws, and 12 columns logs through RealmLog.b and continues
        // when allowExtraColumns is true but throws when it is false. Exactly 11 skips this block.
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        // Types are keyed by column name, so the checks below do not depend on where each column
        // sits in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column is recorded, extras included; an extra column is never looked up by the
        // checks below.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // Built before the per-field checks, which use its indices for the table.a(...) tests; it
        // is returned only if every check passes.
        final LinkItemModelColumnInfo columnInfo = new LinkItemModelColumnInfo(sharedRealm.i(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column named id of any type other than INTEGER is rejected here, before nullability is
        // looked at.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        // The table.a test uses columnInfo.idIndex, while the primary-key check below compares
        // table.d() with the index table.a("id") finds by name.
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (table.d() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // j is called on the index of id; a false result throws even when the primary key matched.
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // For every other field, a false table.a(index) throws the same way; the String fields and
        // the Integer or Boolean fields differ only in message text.
        if (!table.a(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        if (!table.a(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cacheUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'cacheUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cacheUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'cacheUrl' in existing Realm file.");
        }
        if (!table.a(columnInfo.cacheUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'cacheUrl' is required. Either set @Required to field 'cacheUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subTitleUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'subTitleUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subTitleUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'subTitleUrl' in existing Realm file.");
        }
        if (!table.a(columnInfo.subTitleUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'subTitleUrl' is required. Either set @Required to field 'subTitleUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("parentId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'parentId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("parentId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'parentId' in existing Realm file.");
        }
        if (!table.a(columnInfo.parentIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'parentId' is required. Either set @Required to field 'parentId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("serverId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'serverId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'serverId' in existing Realm file.");
        }
        if (!table.a(columnInfo.serverIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'serverId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'serverId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("serverName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'serverName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serverName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'serverName' in existing Realm file.");
        }
        if (!table.a(columnInfo.serverNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'serverName' is required. Either set @Required to field 'serverName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("linkType")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'linkType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("linkType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'linkType' in existing Realm file.");
        }
        if (!table.a(columnInfo.linkTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'linkType' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'linkType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("resolution")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'resolution' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resolution") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'resolution' in existing Realm file.");
        }
        if (!table.a(columnInfo.resolutionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'resolution' is required. Either set @Required to field 'resolution' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("has3D")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'has3D' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("has3D") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Boolean' for field 'has3D' in existing Realm file.");
        }
        if (!table.a(columnInfo.has3DIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'has3D' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'has3D' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all eleven fields passed every check.
        return columnInfo;
    }

    /**
     * Must match the literal used in createTable and validateTable, or lookups by this name would
     * find a different table.
     */
    public static String getTableName() {
        return "class_LinkItemModel";
    }

    /**
     * Checks run in a fixed order: a proxy whose a().c differs from realm.c throws, and a proxy
     * whose a().f() equals realm.f() is returned unchanged. Then the cache is consulted, keyed by
     * the source object, so an object already present maps to the same result. Only after that
     * does it pick update or copy.
     */
    @SuppressWarnings("cast")
    public static com.evvador.boba.core.model.LinkItemModel copyOrUpdate(Realm realm, com.evvador.boba.core.model.LinkItemModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A plain LinkItemModel fails the instanceof test and skips both of these checks, as does
        // a proxy whose t_().a() is null.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.evvador.boba.core.model.LinkItemModel) cachedRealmObject;
        } else {
            com.evvador.boba.core.model.LinkItemModel realmObject = null;
            boolean canUpdate = update;
            // The id read from object selects the row. A null id is looked up through
            // table.l(pkColumnIndex), any other through table.b(pkColumnIndex, id); for example,
            // id 42 calls table.b(pkColumnIndex, 42L).
            if (canUpdate) {
                Table table = realm.b(com.evvador.boba.core.model.LinkItemModel.class);
                long pkColumnIndex = table.d();
                Number primaryKey = ((LinkItemModelRealmProxyInterface) object).realmGetId();
                long rowIndex = primaryKey == null ? table.l(pkColumnIndex) : table.b(pkColumnIndex, primaryKey.longValue());
                // -1 means no row with this primary key
                if (rowIndex != -1L) {
                    // The context has to be set before the proxy is constructed because initialize
                    // reads it, and finally runs f() even if the constructor throws. The proxy
                    // goes into the cache before update writes any field.
                    try {
                        objectContext.a(realm, table.f(rowIndex), realm.f.a(com.evvador.boba.core.model.LinkItemModel.class), false, Collections.<String> emptyList());
                        realmObject = new LinkItemModelRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No row has this id, so control falls through to copy, which still receives
                    // the caller's original update flag.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Returns the cached object when newObject is already in cache. Otherwise it creates the row
     * through realm.a with the id, false and an empty list, and puts it in cache before any field
     * is set. Each setter call on realmObject then takes whichever branch its proxyState.j()
     * selects; id is not set again because realmSetId would drop the value or throw.
     */
    public static com.evvador.boba.core.model.LinkItemModel copy(Realm realm, com.evvador.boba.core.model.LinkItemModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.evvador.boba.core.model.LinkItemModel) cachedRealmObject;
        } else {
            com.evvador.boba.core.model.LinkItemModel realmObject = realm.a(com.evvador.boba.core.model.LinkItemModel.class, ((LinkItemModelRealmProxyInterface) newObject).realmGetId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Finally set the field values
            ((LinkItemModelRealmProxyInterface) realmObject).realmSetName(((LinkItemModelRealmProxyInterface) newObject).realmGetName());
            ((LinkItemModelRealmProxyInterface) realmObject).realmSetUrl(((LinkItemModelRealmProxyInterface) newObject).realmGetUrl());
            ((LinkItemModelRealmProxyInterface) realmObject).realmSetCacheUrl(((LinkItemModelRealmProxyInterface) newObject).realmGetCacheUrl());
            ((LinkItemModelRealmProxyInterface) realmObject).realmSetSubTitleUrl(((LinkItemModelRealmProxyInterface) newObject).realmGetSubTitleUrl());
            ((LinkItemModelRealmProxyInterface) realmObject).realmSetParentId(((LinkItemModelRealmProxyInterface) newObject).realmGetParentId());
            ((LinkItemModelRealmProxyInterface) realmObject).realmSetServerId(((LinkItemModelRealmProxyInterface) newObject).realmGetServerId());
            ((LinkItemModelRealmProxyInterface) realmObject).realmSetServerName(((LinkItemModelRealmProxyInterface) newObject).realmGetServerName());
            ((LinkItemModelRealmProxyInterface) realmObject).realmSetLinkType(((LinkItemModelRealmProxyInterface) newObject).realmGetLinkType());
            ((LinkItemModelRealmProxyInterface) realmObject).realmSetResolution(((LinkItemModelRealmProxyInterface) newObject).realmGetResolution());
            ((LinkItemModelRealmProxyInterface) realmObject).realmSetHas3D(((LinkItemModelRealmProxyInterface) newObject).realmGetHas3D());
            return realmObject;
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth exceeds maxDepth. For example, with
     * maxDepth 0, depth 0 is copied and depth 1 returns null.
     */
    public static com.evvador.boba.core.model.LinkItemModel createDetachedCopy(com.evvador.boba.core.model.LinkItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.evvador.boba.core.model.LinkItemModel unmanagedObject;
        if (cachedObject != null) {
            // The cache stores the depth in cachedObject.a. If the object was cached at depth 2
            // and is reached again at depth 3, the cached copy is returned untouched. Reached at
            // depth 1, the same unmanaged object is reused, its depth lowered to 1, and its fields
            // filled again.
            if (currentDepth >= cachedObject.a) {
                return (com.evvador.boba.core.model.LinkItemModel) cachedObject.b;
            } else {
                unmanagedObject = (com.evvador.boba.core.model.LinkItemModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new com.evvador.boba.core.model.LinkItemModel();
            // A new unmanaged object is cached with its depth before its fields are filled, so any
            // later lookup of realmObject finds this same instance.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetId(((LinkItemModelRealmProxyInterface) realmObject).realmGetId());
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetName(((LinkItemModelRealmProxyInterface) realmObject).realmGetName());
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetUrl(((LinkItemModelRealmProxyInterface) realmObject).realmGetUrl());
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetCacheUrl(((LinkItemModelRealmProxyInterface) realmObject).realmGetCacheUrl());
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetSubTitleUrl(((LinkItemModelRealmProxyInterface) realmObject).realmGetSubTitleUrl());
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetParentId(((LinkItemModelRealmProxyInterface) realmObject).realmGetParentId());
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetServerId(((LinkItemModelRealmProxyInterface) realmObject).realmGetServerId());
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetServerName(((LinkItemModelRealmProxyInterface) realmObject).realmGetServerName());
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetLinkType(((LinkItemModelRealmProxyInterface) realmObject).realmGetLinkType());
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetResolution(((LinkItemModelRealmProxyInterface) realmObject).realmGetResolution());
        ((LinkItemModelRealmProxyInterface) unmanagedObject).realmSetHas3D(((LinkItemModelRealmProxyInterface) realmObject).realmGetHas3D());
        return unmanagedObject;
    }

    /**
     * Copies the ten non-id fields from newObject onto the existing managed realmObject; id is
     * left alone because it was used to find the row. The cache parameter is not read here.
     */
    static com.evvador.boba.core.model.LinkItemModel update(Realm realm, com.evvador.boba.core.model.LinkItemModel realmObject, com.evvador.boba.core.model.LinkItemModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LinkItemModelRealmProxyInterface) realmObject).realmSetName(((LinkItemModelRealmProxyInterface) newObject).realmGetName());
        ((LinkItemModelRealmProxyInterface) realmObject).realmSetUrl(((LinkItemModelRealmProxyInterface) newObject).realmGetUrl());
        ((LinkItemModelRealmProxyInterface) realmObject).realmSetCacheUrl(((LinkItemModelRealmProxyInterface) newObject).realmGetCacheUrl());
        ((LinkItemModelRealmProxyInterface) realmObject).realmSetSubTitleUrl(((LinkItemModelRealmProxyInterface) newObject).realmGetSubTitleUrl());
        ((LinkItemModelRealmProxyInterface) realmObject).realmSetParentId(((LinkItemModelRealmProxyInterface) newObject).realmGetParentId());
        ((LinkItemModelRealmProxyInterface) realmObject).realmSetServerId(((LinkItemModelRealmProxyInterface) newObject).realmGetServerId());
        ((LinkItemModelRealmProxyInterface) realmObject).realmSetServerName(((LinkItemModelRealmProxyInterface) newObject).realmGetServerName());
        ((LinkItemModelRealmProxyInterface) realmObject).realmSetLinkType(((LinkItemModelRealmProxyInterface) newObject).realmGetLinkType());
        ((LinkItemModelRealmProxyInterface) realmObject).realmSetResolution(((LinkItemModelRealmProxyInterface) newObject).realmGetResolution());
        ((LinkItemModelRealmProxyInterface) realmObject).realmSetHas3D(((LinkItemModelRealmProxyInterface) newObject).realmGetHas3D());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.b(this) is false. Otherwise the output looks like
     * "LinkItemModel = [{id:1},{name:null},...,{has3D:true}]", and each getter runs twice when its
     * value is non-null.
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LinkItemModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGetId() != null ? realmGetId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGetName() != null ? realmGetName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGetUrl() != null ? realmGetUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cacheUrl:");
        stringBuilder.append(realmGetCacheUrl() != null ? realmGetCacheUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subTitleUrl:");
        stringBuilder.append(realmGetSubTitleUrl() != null ? realmGetSubTitleUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parentId:");
        stringBuilder.append(realmGetParentId() != null ? realmGetParentId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverId:");
        stringBuilder.append(realmGetServerId() != null ? realmGetServerId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverName:");
        stringBuilder.append(realmGetServerName() != null ? realmGetServerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkType:");
        stringBuilder.append(realmGetLinkType() != null ? realmGetLinkType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resolution:");
        stringBuilder.append(realmGetResolution() != null ? realmGetResolution() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has3D:");
        stringBuilder.append(realmGetHas3D() != null ? realmGetHas3D() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the field as is; because the constructor always initializes it, it is non-null for
     * any constructed proxy.
     */
    @Override
    public ProxyState t_() {
        return proxyState;
    }

    /**
     * Combines three values with the 17/31 scheme: the value of proxyState.a().f(), the table name
     * from the row's b().i(), and the row index c(). For example, with both strings null and index
     * 5: 17 becomes 527, then 16337, then 506447 + 5 = 506452. equals compares the same three
     * values, so equal proxies always hash equal.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().b().i();
        long index = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XORing its high and low halves; for example, index
        // 2^32 + 3 gives 3 ^ 1 = 2 in the low word, so this term adds 2.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    /**
     * Requires exactly the same runtime class, so a plain LinkItemModel never equals a proxy.
     * After that it compares the a().f() values and the table names, treating two nulls as equal,
     * and finally the row indices.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LinkItemModelRealmProxy aLinkItemModel = (LinkItemModelRealmProxy)o;

        String path = proxyState.a().f();
        String otherPath = aLinkItemModel.proxyState.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().i();
        String otherTableName = aLinkItemModel.proxyState.b().b().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aLinkItemModel.proxyState.b().c()) return false;

        return true;
    }

}
