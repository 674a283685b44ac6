/*
 * Maps a persisted HeaderItemModel record onto a row in the table named "class_HeaderItemModel",
 * with one managed proxy per row. Each accessor makes sure proxyState exists, then reads or writes
 * the row through the column indices held in HeaderItemModelColumnInfo, with an extra path for
 * writes made while proxyState.j() is true. The static methods cover the rest of the lifecycle:
 * createObjectSchema and createTable build the 13-field layout, and validateTable checks an
 * existing file against it and returns the resolved column indices. copyOrUpdate, copy and update
 * move unmanaged objects into a Realm, and createDetachedCopy copies a managed one back out to a
 * depth limit. copyOrUpdate has to fill the context from BaseRealm.h before it constructs a proxy,
 * because initialize reads that context.
 */
package io.realm;

import com.evvador.boba.core.model.HeaderItemModel;
import com.evvador.boba.core.model.ParamItemModel;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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
 * Subclasses HeaderItemModel so a proxy can be used anywhere the model type is expected, while
 * every overridden accessor goes to the underlying row instead of to fields of the model.
 */
public class HeaderItemModelRealmProxy extends HeaderItemModel
    implements RealmObjectProxy, HeaderItemModelRealmProxyInterface {

    /**
     * Holds the table column index for each of the 13 persisted fields, so accessors can address a
     * column by a stored long rather than by its name.
     */
    static final class HeaderItemModelColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each of these index fields is filled once by the constructor, or overwritten in bulk by
         * a(ColumnInfo), and is then read by the proxy accessors and by validateTable.
         */
        public long idIndex;
        public long cacheIdIndex;
        public long orderingIndex;
        public long nameIndex;
        public long iconIndex;
        public long extraTextIndex;
        public long targetTypeIndex;
        public long targetUriIndex;
        public long targetParamsIndex;
        public long screenNameIndex;
        public long screenDescriptionIndex;
        public long itemTypeIndex;
        public long uriIndex;

        /**
         * Resolves all 13 fields through a(path, table, "HeaderItemModel", name) in schema order
         * and records each name-to-index pair, so the map and the individual fields always agree.
         */
        HeaderItemModelColumnInfo(String path, Table table) {
            // The capacity of 13 matches the number of entries put below, one per persisted field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.idIndex = a(path, table, "HeaderItemModel", "id");
            indicesMap.put("id", this.idIndex);

            this.cacheIdIndex = a(path, table, "HeaderItemModel", "cacheId");
            indicesMap.put("cacheId", this.cacheIdIndex);

            this.orderingIndex = a(path, table, "HeaderItemModel", "ordering");
            indicesMap.put("ordering", this.orderingIndex);

            this.nameIndex = a(path, table, "HeaderItemModel", "name");
            indicesMap.put("name", this.nameIndex);

            this.iconIndex = a(path, table, "HeaderItemModel", "icon");
            indicesMap.put("icon", this.iconIndex);

            this.extraTextIndex = a(path, table, "HeaderItemModel", "extraText");
            indicesMap.put("extraText", this.extraTextIndex);

            this.targetTypeIndex = a(path, table, "HeaderItemModel", "targetType");
            indicesMap.put("targetType", this.targetTypeIndex);

            this.targetUriIndex = a(path, table, "HeaderItemModel", "targetUri");
            indicesMap.put("targetUri", this.targetUriIndex);

            this.targetParamsIndex = a(path, table, "HeaderItemModel", "targetParams");
            indicesMap.put("targetParams", this.targetParamsIndex);

            this.screenNameIndex = a(path, table, "HeaderItemModel", "screenName");
            indicesMap.put("screenName", this.screenNameIndex);

            this.screenDescriptionIndex = a(path, table, "HeaderItemModel", "screenDescription");
            indicesMap.put("screenDescription", this.screenDescriptionIndex);

            this.itemTypeIndex = a(path, table, "HeaderItemModel", "itemType");
            indicesMap.put("itemType", this.itemTypeIndex);

            this.uriIndex = a(path, table, "HeaderItemModel", "uri");
            indicesMap.put("uri", this.uriIndex);

            // The map is handed to the base class only after all 13 entries are in, so it is never
            // seen partly filled.
            a(indicesMap);
        }

        /**
         * Overwrites every index in this object with those of another HeaderItemModelColumnInfo.
         * The cast throws ClassCastException if src is any other ColumnInfo subtype.
         */
        @Override
        public final void a(ColumnInfo src) {
            final HeaderItemModelColumnInfo src1 = (HeaderItemModelColumnInfo) src;
            this.idIndex = src1.idIndex;
            this.cacheIdIndex = src1.cacheIdIndex;
            this.orderingIndex = src1.orderingIndex;
            this.nameIndex = src1.nameIndex;
            this.iconIndex = src1.iconIndex;
            this.extraTextIndex = src1.extraTextIndex;
            this.targetTypeIndex = src1.targetTypeIndex;
            this.targetUriIndex = src1.targetUriIndex;
            this.targetParamsIndex = src1.targetParamsIndex;
            this.screenNameIndex = src1.screenNameIndex;
            this.screenDescriptionIndex = src1.screenDescriptionIndex;
            this.itemTypeIndex = src1.itemTypeIndex;
            this.uriIndex = src1.uriIndex;

            // Passes on the source's map along with the individual fields, so both views of the
            // indices stay in step after the copy.
            a(src1.c());
        }

        /**
         * Narrows the result of the base class's b() to this type, so callers get typed access to
         * the index fields.
         */
        public final HeaderItemModelColumnInfo copy() {
            return (HeaderItemModelColumnInfo) super.b();
        }

        /**
         * Overrides b() to delegate to copy(). copy() calls super.b() and not this method, so the
         * call does not recurse.
         */
        @Override
        public ColumnInfo b() {
            return copy();
        }

        /**
         * clone() returns the same thing as copy(), so the Cloneable contract and the base-class
         * copy path produce identical results.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return copy();
        }
    }

    /**
     * Column indices for this proxy, taken from the context during initialize and read by every
     * accessor.
     */
    private HeaderItemModelColumnInfo columnInfo;
    /**
     * Per-object state. All accessors first check it for null and build it lazily through
     * initialize, and t_() exposes it to other proxies and to copyOrUpdate.
     */
    private ProxyState proxyState;
    /**
     * Cache for the list returned by getHeaderParams. Once set, it is returned on every later call
     * instead of being wrapped again.
     */
    private RealmList<ParamItemModel> targetParams;

    /**
     * The 13 persisted field names, in the same order used by createObjectSchema, createTable and
     * the ColumnInfo constructor.
     */
    private static final List<String> fieldNames;
    static {
        final List<String> fieldNameList = new ArrayList<String>();
        fieldNameList.add("id");
        fieldNameList.add("cacheId");
        fieldNameList.add("ordering");
        fieldNameList.add("name");
        fieldNameList.add("icon");
        fieldNameList.add("extraText");
        fieldNameList.add("targetType");
        fieldNameList.add("targetUri");
        fieldNameList.add("targetParams");
        fieldNameList.add("screenName");
        fieldNameList.add("screenDescription");
        fieldNameList.add("itemType");
        fieldNameList.add("uri");
        // Wrapped as unmodifiable so that shared static state cannot be changed by whoever reads
        // it.
        fieldNames = Collections.unmodifiableList(fieldNameList);
    }

    /**
     * proxyState has no initializer, so it is still null here and initialize always runs before
     * proxyState.k() is called.
     */
    HeaderItemModelRealmProxy() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.k();
    }

    /**
     * Copies the realm, row and related values out of the context that copyOrUpdate fills through
     * objectContext.a(...) just before it calls the constructor. Calling it outside such a window
     * reads whatever the context holds at that moment.
     */
    private void initialize() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        // The cast assumes that the context's ColumnInfo belongs to HeaderItemModel. Any other
        // type throws ClassCastException here.
        this.columnInfo = (HeaderItemModelColumnInfo) context.c();
        this.proxyState = new ProxyState<HeaderItemModel>(HeaderItemModel.class,this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Reads the "id" column, which is the primary key. The result is null when the row's b(index)
     * check is true, and otherwise it is the stored long narrowed to int.
     */
    @Override
    public Integer getHeaderIntA() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        // The (int) cast keeps only the low 32 bits, so a stored 4294967297 (2^32 + 1) would come
        // back as 1.
        return proxyState.b().b(columnInfo.idIndex) ? null : (int) proxyState.b().f(columnInfo.idIndex);
    }

    /**
     * Writes to "id" are accepted, and dropped, only while proxyState.j() is true. Any other call
     * throws, so the key stays fixed once the row exists.
     */
    @Override
    public void setHeaderIntA(Integer value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            // The primary key is only written while the object is being created.
            return;
        }
        // proxyState.a().e() still runs before the exception, as it does before every other read
        // or write on this row.
        proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the "cacheId" string column. A null from the row passes straight through to the
     * caller.
     */
    @Override
    public String getHeaderStringA() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.cacheIdIndex);
    }

    /**
     * Writes the "cacheId" column, following the pattern shared by every scalar setter. While
     * proxyState.j() is true, the value goes directly to the row's table with row.c() as the row
     * index, or is dropped if proxyState.c() is false. Otherwise the write goes through the row
     * after proxyState.a().e().
     */
    @Override
    public void setHeaderStringA(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            // When c() is false the method returns without writing, so the value passed in is
            // lost.
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    // A null value selects the overload without a value argument. A non-null value
                    // passes the string and the same trailing true.
                    row.b().a(columnInfo.cacheIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.cacheIdIndex, row.c(), value, true);
                }
            }
            // This early return keeps the j()-time write from also going through the normal path
            // below.
            return;
        }
        proxyState.a().e();
        // Null has its own call, c(index), instead of passing null to a(index, value).
        if (value == null) {
            proxyState.b().c(columnInfo.cacheIdIndex);
        } else {
            proxyState.b().a(columnInfo.cacheIdIndex, value);
        }
    }

    /**
     * Reads the "ordering" integer column, returning null when b(index) is true, narrowed to int
     * like the id getter.
     */
    @Override
    public Integer getHeaderIntB() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().b(columnInfo.orderingIndex) ? null : (int) proxyState.b().f(columnInfo.orderingIndex);
    }

    /**
     * Writes the "ordering" column, with the same j()/c() branch and null handling as
     * setHeaderStringA.
     */
    @Override
    public void setHeaderIntB(Integer value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.orderingIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.orderingIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.orderingIndex);
        } else {
            proxyState.b().a(columnInfo.orderingIndex, value);
        }
    }

    /**
     * Reads the "name" string column.
     */
    @Override
    public String getHeaderStringB() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.nameIndex);
    }

    /**
     * Writes the "name" column, following the scalar setter pattern described at setHeaderStringA.
     */
    @Override
    public void setHeaderStringB(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nameIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.nameIndex);
        } else {
            proxyState.b().a(columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads the "icon" string column.
     */
    @Override
    public String getHeaderStringC() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.iconIndex);
    }

    /**
     * Writes the "icon" column, following the scalar setter pattern.
     */
    @Override
    public void setHeaderStringC(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.iconIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.iconIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.iconIndex);
        } else {
            proxyState.b().a(columnInfo.iconIndex, value);
        }
    }

    /**
     * Reads the "extraText" string column.
     */
    @Override
    public String getHeaderStringD() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.extraTextIndex);
    }

    /**
     * Writes the "extraText" column, following the scalar setter pattern.
     */
    @Override
    public void setHeaderStringD(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.extraTextIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.extraTextIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.extraTextIndex);
        } else {
            proxyState.b().a(columnInfo.extraTextIndex, value);
        }
    }

    /**
     * Reads the "targetType" integer column, returning null when b(index) is true and otherwise
     * the value narrowed to int.
     */
    @Override
    public Integer getHeaderIntC() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().b(columnInfo.targetTypeIndex) ? null : (int) proxyState.b().f(columnInfo.targetTypeIndex);
    }

    /**
     * Writes the "targetType" column, following the scalar setter pattern.
     */
    @Override
    public void setHeaderIntC(Integer value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.targetTypeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.targetTypeIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.targetTypeIndex);
        } else {
            proxyState.b().a(columnInfo.targetTypeIndex, value);
        }
    }

    /**
     * Reads the "targetUri" string column.
     */
    @Override
    public String getHeaderStringE() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.targetUriIndex);
    }

    /**
     * Writes the "targetUri" column, following the scalar setter pattern.
     */
    @Override
    public void setHeaderStringE(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.targetUriIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.targetUriIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.targetUriIndex);
        } else {
            proxyState.b().a(columnInfo.targetUriIndex, value);
        }
    }

    /**
     * Returns the "targetParams" link list as a RealmList backed by the row's LinkView. The list
     * is built on first use and cached in the targetParams field.
     */
    @Override
    public RealmList<ParamItemModel> getHeaderParams() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        // use the cached value if available
        if (targetParams != null) {
            return targetParams;
        } else {
            // The list wraps the LinkView instead of copying it, so the same instance is handed
            // back on later calls.
            final LinkView linkView = proxyState.b().m(columnInfo.targetParamsIndex);
            targetParams = new RealmList<ParamItemModel>(ParamItemModel.class, linkView, proxyState.a());
            return targetParams;
        }
    }

    /**
     * Replaces the whole "targetParams" list. The j() branch may first rebuild value and then
     * falls through, so in every case the code below clears the links and appends one row index
     * per element.
     */
    @Override
    public void setHeaderParams(RealmList<ParamItemModel> value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            // When c() is false, or d() names "targetParams", the j()-time write is skipped
            // entirely and the current links stay as they are.
            if (!proxyState.c() || proxyState.d().contains("targetParams")) {
                return;
            }
            // A list for which value.a() is true is used as is. Otherwise a new list is built, so
            // the caller's list is not changed.
            if (value != null && !value.a()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<ParamItemModel> original = value;
                value = new RealmList<ParamItemModel>();
                for (ParamItemModel item : original) {
                    // Null entries, and entries for which RealmObject.d is true, are copied over
                    // unchanged. Every other entry is replaced by the result of realm.a(item).
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        proxyState.a().e();
        final LinkView links = proxyState.b().m(columnInfo.targetParamsIndex);
        // The existing links are cleared before any element is checked. A null value therefore
        // leaves an empty list, and a failing element leaves only the elements before it linked.
        links.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must pass both RealmObject.d and RealmObject.b. Otherwise
            // IllegalArgumentException is thrown for that element.
            if (!(RealmObject.d(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // This compares the realm references with !=. A different instance opened on the same
            // file also fails this check.
            if (((RealmObjectProxy) linkedObject).t_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the element's row index, t_().b().c(), is stored in the link list, not the
            // object.
            links.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Reads the "screenName" string column.
     */
    @Override
    public String getHeaderStringF() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.screenNameIndex);
    }

    /**
     * Writes the "screenName" column, following the scalar setter pattern.
     */
    @Override
    public void setHeaderStringF(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.screenNameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.screenNameIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.screenNameIndex);
        } else {
            proxyState.b().a(columnInfo.screenNameIndex, value);
        }
    }

    /**
     * Reads the "screenDescription" string column.
     */
    @Override
    public String getHeaderStringG() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.screenDescriptionIndex);
    }

    /**
     * Writes the "screenDescription" column, following the scalar setter pattern.
     */
    @Override
    public void setHeaderStringG(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.screenDescriptionIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.screenDescriptionIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.screenDescriptionIndex);
        } else {
            proxyState.b().a(columnInfo.screenDescriptionIndex, value);
        }
    }

    /**
     * Reads the "itemType" integer column, returning null when b(index) is true and otherwise the
     * value narrowed to int.
     */
    @Override
    public Integer getHeaderIntD() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().b(columnInfo.itemTypeIndex) ? null : (int) proxyState.b().f(columnInfo.itemTypeIndex);
    }

    /**
     * Writes the "itemType" column, following the scalar setter pattern.
     */
    @Override
    public void setHeaderIntD(Integer value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.itemTypeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.itemTypeIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.itemTypeIndex);
        } else {
            proxyState.b().a(columnInfo.itemTypeIndex, value);
        }
    }

    /**
     * Reads the "uri" string column.
     */
    @Override
    public String getHeaderStringH() {
        if (proxyState == null) {
            initialize();
        }
        proxyState.a().e();
        return proxyState.b().k(columnInfo.uriIndex);
    }

    /**
     * Writes the "uri" column, following the scalar setter pattern.
     */
    @Override
    public void setHeaderStringH(String value) {
        if (proxyState == null) {
            initialize();
        }
        if (proxyState.j()) {
            if (proxyState.c()) {
                final Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.uriIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.uriIndex, row.c(), value, true);
                }
            }
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.uriIndex);
        } else {
            proxyState.b().a(columnInfo.uriIndex, value);
        }
    }

    /**
     * Adds the HeaderItemModel class with its 13 properties to the schema when realmSchema.c
     * reports it absent. Otherwise it returns the existing entry unchanged.
     */
    public static RealmObjectSchema createObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("HeaderItemModel")) {
            final RealmObjectSchema realmObjectSchema = realmSchema.b("HeaderItemModel");
            // "id" is the one property built with Property.a and Property.c set. All the others
            // negate all three flags.
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, Property.a, Property.c, !Property.b));
            realmObjectSchema.a(new Property("cacheId", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("ordering", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("icon", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("extraText", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("targetType", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("targetUri", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            // The list property needs the ParamItemModel schema entry from realmSchema.a, so that
            // entry is created first if it is not there yet.
            if (!realmSchema.c("ParamItemModel")) {
                ParamItemModelRealmProxy.createObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("targetParams", RealmFieldType.LIST, realmSchema.a("ParamItemModel")));
            realmObjectSchema.a(new Property("screenName", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("screenDescription", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("itemType", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("uri", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            return realmObjectSchema;
        }
        // If the class already exists, its properties are neither compared nor changed.
        return realmSchema.a("HeaderItemModel");
    }

    /**
     * Creates "class_HeaderItemModel" with the 13 columns in schema order when the table is
     * absent, then sets up "id". If the table already exists, it is returned unchanged.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_HeaderItemModel")) {
            final Table table = sharedRealm.b("class_HeaderItemModel");
            // Scalar columns are added in the same order as fieldNames. The trailing true is the
            // same for all twelve scalar columns.
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "cacheId", true);
            table.a(RealmFieldType.INTEGER, "ordering", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "icon", true);
            table.a(RealmFieldType.STRING, "extraText", true);
            table.a(RealmFieldType.INTEGER, "targetType", true);
            table.a(RealmFieldType.STRING, "targetUri", true);
            // The list column needs the ParamItemModel table as its target, so
            // ParamItemModelRealmProxy.createTable runs first when that table is missing.
            if (!sharedRealm.a("class_ParamItemModel")) {
                ParamItemModelRealmProxy.createTable(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "targetParams", sharedRealm.b("class_ParamItemModel"));
            table.a(RealmFieldType.STRING, "screenName", true);
            table.a(RealmFieldType.STRING, "screenDescription", true);
            table.a(RealmFieldType.INTEGER, "itemType", true);
            table.a(RealmFieldType.STRING, "uri", true);
            // These two calls on "id" run only after all 13 columns exist, so table.a("id")
            // resolves to a column that is already present.
            table.i(table.a("id"));
            table.b("id");
            return table;
        }
        // An existing table's columns are not checked here. That is done by validateTable.
        return sharedRealm.b("class_HeaderItemModel");
    }

    /**
     * Checks an existing file's table against the expected layout and throws
     * RealmMigrationNeededException at the first mismatch. It returns the resolved column indices
     * only when every check passes.
     */
    public static HeaderItemModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_HeaderItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'HeaderItemModel' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.b("class_HeaderItemModel");
        final long columnCount = table.b();
        // Example: 12 columns always throws. 14 columns logs and carries on when allowExtraColumns
        // is true, and throws when it is false.
        if (columnCount != 13) {
            if (columnCount < 13) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 13 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
        }
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column is read, so a needed field that sits after extra columns is still found
        // below.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // The indices are resolved before the per-field checks, which look up nullability and
        // links through these index fields.
        final HeaderItemModelColumnInfo columnInfo = new HeaderItemModelColumnInfo(sharedRealm.i(), table);

        // Each field goes through the same checks in turn: is it present, does it have the
        // expected type, and does table.a(index) return true for its column.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        if (!table.a(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The id checks go further than the other fields: table.d() must equal the "id" column,
        // and table.j must be true for it.
        if (table.d() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.j(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("cacheId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'cacheId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cacheId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'cacheId' in existing Realm file.");
        }
        if (!table.a(columnInfo.cacheIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'cacheId' is required. Either set @Required to field 'cacheId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ordering")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'ordering' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ordering") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'ordering' in existing Realm file.");
        }
        if (!table.a(columnInfo.orderingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'ordering' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'ordering' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.a(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.a(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("extraText")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'extraText' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("extraText") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'extraText' in existing Realm file.");
        }
        if (!table.a(columnInfo.extraTextIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'extraText' is required. Either set @Required to field 'extraText' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("targetType")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'targetType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("targetType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'targetType' in existing Realm file.");
        }
        if (!table.a(columnInfo.targetTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'targetType' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'targetType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("targetUri")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'targetUri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("targetUri") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'targetUri' in existing Realm file.");
        }
        if (!table.a(columnInfo.targetUriIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'targetUri' is required. Either set @Required to field 'targetUri' or migrate using RealmObjectSchema.setNullable().");
        }
        // The list field is checked for presence and LIST type, and then for its target table.
        if (!columnTypes.containsKey("targetParams")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'targetParams'");
        }
        if (columnTypes.get("targetParams") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'ParamItemModel' for field 'targetParams'");
        }
        // A LIST column cannot be checked without its target, so a missing ParamItemModel table
        // throws here.
        if (!sharedRealm.a("class_ParamItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_ParamItemModel' for field 'targetParams'");
        }
        final Table paramItemTable = sharedRealm.b("class_ParamItemModel");
        // Compares the list column's linked table with the ParamItemModel table. The message shows
        // the linked table's name first, then the expected table's.
        if (!table.e(columnInfo.targetParamsIndex).a(paramItemTable)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'targetParams': '" + table.e(columnInfo.targetParamsIndex).i() + "' expected - was '" + paramItemTable.i() + "'");
        }
        if (!columnTypes.containsKey("screenName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'screenName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("screenName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'screenName' in existing Realm file.");
        }
        if (!table.a(columnInfo.screenNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'screenName' is required. Either set @Required to field 'screenName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("screenDescription")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'screenDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("screenDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'screenDescription' in existing Realm file.");
        }
        if (!table.a(columnInfo.screenDescriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'screenDescription' is required. Either set @Required to field 'screenDescription' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("itemType")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'itemType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'itemType' in existing Realm file.");
        }
        if (!table.a(columnInfo.itemTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'itemType' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'itemType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("uri")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'uri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uri") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'uri' in existing Realm file.");
        }
        if (!table.a(columnInfo.uriIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'uri' is required. Either set @Required to field 'uri' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this line means all 13 fields passed every check.
        return columnInfo;
    }

    /**
     * Uses the same "class_" prefix and class name as createTable and validateTable.
     */
    public static String getTableName() {
        return "class_HeaderItemModel";
    }

    /**
     * Returns a managed HeaderItemModel for object. It may be object itself, a copy already in the
     * cache, the existing row updated from object when update is true and the key matches, or a
     * new copy.
     */
    public static HeaderItemModel copyOrUpdate(Realm realm, HeaderItemModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // This check on the c field comes before the same-realm shortcut, so an object from
        // another instance with a different c throws instead of being returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).t_().a();
            if (otherRealm.c != realm.c) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // An object already managed by a realm whose f() equals this one's is returned unchanged,
        // with no copy and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The cache maps source objects to their managed results, so one source object is copied
        // only once per call tree.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (HeaderItemModel) realmObject;
        } else {
            HeaderItemModel existingObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                final Table table = realm.b(HeaderItemModel.class);
                final long pkColumnIndex = table.d();
                final Number primaryKey = ((HeaderItemModelRealmProxyInterface) object).getHeaderIntA();
                final long rowIndex;
                // A null key is looked up with table.l. Otherwise the Integer is widened to long,
                // for example 42 becomes 42L, for table.b. In both cases -1 means no row.
                if (primaryKey == null) {
                    rowIndex = table.l(pkColumnIndex);
                } else {
                    rowIndex = table.b(pkColumnIndex, primaryKey.longValue());
                }
                if (rowIndex != -1) {
                    try {
                        // The context is filled right before the proxy constructor because
                        // initialize reads its values. The existing row's proxy goes into the
                        // cache before update runs.
                        objectContext.a(realm, table.f(rowIndex), realm.f.a(HeaderItemModel.class), false, Collections.<String>emptyList());
                        existingObject = new HeaderItemModelRealmProxy();
                        cache.put(object, (RealmObjectProxy) existingObject);
                    } finally {
                        // Clearing the context in finally stops stale values from reaching a later
                        // proxy, even when construction throws.
                        objectContext.f();
                    }
                } else {
                    // With no row for this key, update mode becomes a plain copy, which creates
                    // the row.
                    canUpdate = false;
                }
            }
            // update still receives the original update flag through copy only when no row was
            // found. update itself always passes true to nested copies.
            if (canUpdate) {
                return update(realm, existingObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by newObject's id and copies every field into it in schema order.
     * Returns the cached result if newObject was already copied.
     */
    public static HeaderItemModel copy(Realm realm, HeaderItemModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmModel realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (HeaderItemModel) realmObject;
        } else {
            // The id is passed when the row is created, because setHeaderIntA on a managed proxy
            // throws outside the j() window.
            final HeaderItemModel copiedObject = realm.a(HeaderItemModel.class, ((HeaderItemModelRealmProxyInterface) newObject).getHeaderIntA(), false, Collections.<String>emptyList());
            // The copy is registered before the list is walked, so a nested copy that comes back
            // to newObject gets this row instead of a second one.
            cache.put(newObject, (RealmObjectProxy) copiedObject);
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderStringA(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringA());
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderIntB(((HeaderItemModelRealmProxyInterface) newObject).getHeaderIntB());
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderStringB(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringB());
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderStringC(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringC());
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderStringD(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringD());
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderIntC(((HeaderItemModelRealmProxyInterface) newObject).getHeaderIntC());
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderStringE(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringE());
            // A null source list leaves the new row's list empty. Otherwise items are appended in
            // source order.
            final RealmList<ParamItemModel> targetParamsList = ((HeaderItemModelRealmProxyInterface) newObject).getHeaderParams();
            if (targetParamsList != null) {
                final RealmList<ParamItemModel> targetParamsRealmList = ((HeaderItemModelRealmProxyInterface) copiedObject).getHeaderParams();
                for (int i = 0; i < targetParamsList.size(); i++) {
                    final ParamItemModel targetParamsItem = targetParamsList.b(i);
                    // A cached item is reused. An uncached one goes through
                    // ParamItemModelRealmProxy.copyOrUpdate with the same update flag and cache.
                    ParamItemModel cachetargetParams = (ParamItemModel) cache.get(targetParamsItem);
                    if (cachetargetParams != null) {
                        targetParamsRealmList.a(cachetargetParams);
                    } else {
                        targetParamsRealmList.a(ParamItemModelRealmProxy.copyOrUpdate(realm, targetParamsList.b(i), update, cache));
                    }
                }
            }
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderStringF(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringF());
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderStringG(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringG());
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderIntD(((HeaderItemModelRealmProxyInterface) newObject).getHeaderIntD());
            ((HeaderItemModelRealmProxyInterface) copiedObject).setHeaderStringH(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringH());
            return copiedObject;
        }
    }

    /**
     * Builds an unmanaged HeaderItemModel from a managed one, following links down to maxDepth.
     * The cache is keyed by source object and stores the depth each copy was built at.
     */
    public static HeaderItemModel createDetachedCopy(HeaderItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        HeaderItemModel standaloneObject;
        // Past the limit, or for a null source, this returns null. The caller's list then gets a
        // null entry in that position.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        } else {
            CacheData<RealmModel> cachedObject = cache.get(realmObject);
            if (cachedObject != null) {
                // Reuse cached object or recreate it because it was encountered at a lower depth.
                if (currentDepth >= cachedObject.a) {
                    return (HeaderItemModel)cachedObject.b;
                } else {
                    // Example: an object first copied at depth 3 and met again at depth 1 has a =
                    // 3. Since 1 >= 3 is false, the same instance is refilled and a becomes 1, so
                    // it gains two more levels of links.
                    standaloneObject = (HeaderItemModel)cachedObject.b;
                    cachedObject.a = currentDepth;
                }
            } else {
                // The cache entry is added before the fields are filled, so a link back to this
                // source within the same walk finds it.
                standaloneObject = new HeaderItemModel();
                cache.put(realmObject, new CacheData<RealmModel>(currentDepth, standaloneObject));
            }
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderIntA(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderIntA());
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderStringA(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderStringA());
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderIntB(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderIntB());
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderStringB(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderStringB());
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderStringC(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderStringC());
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderStringD(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderStringD());
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderIntC(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderIntC());
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderStringE(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderStringE());
            // At the last allowed depth the list is set to null and not followed. With maxDepth 0,
            // only the scalar fields are copied.
            if (currentDepth == maxDepth) {
                ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderParams(null);
            } else {
                final RealmList<ParamItemModel> managedtargetParamsList = ((HeaderItemModelRealmProxyInterface) realmObject).getHeaderParams();
                // The empty list is attached before it is filled, so the standalone object already
                // holds it while the nested copies are built.
                final RealmList<ParamItemModel> standalonetargetParamsList = new RealmList<ParamItemModel>();
                ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderParams(standalonetargetParamsList);
                // Each item is copied one level deeper. Example: from depth 0 with maxDepth 2,
                // items are built at depth 1 and their own links at depth 2.
                int nextDepth = currentDepth + 1;
                int size = managedtargetParamsList.size();
                for (int i = 0; i < size; i++) {
                    ParamItemModel item = ParamItemModelRealmProxy.createDetachedCopy(managedtargetParamsList.b(i), nextDepth, maxDepth, cache);
                    standalonetargetParamsList.a(item);
                }
            }
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderStringF(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderStringF());
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderStringG(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderStringG());
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderIntD(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderIntD());
            ((HeaderItemModelRealmProxyInterface) standaloneObject).setHeaderStringH(((HeaderItemModelRealmProxyInterface) realmObject).getHeaderStringH());
            return standaloneObject;
        }
    }

    /**
     * Overwrites every field of the managed realmObject from newObject except the primary key,
     * which stays as it is. Returns realmObject.
     */
    static HeaderItemModel update(Realm realm, HeaderItemModel realmObject, HeaderItemModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderStringA(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringA());
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderIntB(((HeaderItemModelRealmProxyInterface) newObject).getHeaderIntB());
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderStringB(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringB());
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderStringC(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringC());
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderStringD(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringD());
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderIntC(((HeaderItemModelRealmProxyInterface) newObject).getHeaderIntC());
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderStringE(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringE());
        // newObject's list is read before the target list is cleared, so reading from it is not
        // affected by the clear.
        final RealmList<ParamItemModel> targetParamsList = ((HeaderItemModelRealmProxyInterface) newObject).getHeaderParams();
        final RealmList<ParamItemModel> targetParamsRealmList = ((HeaderItemModelRealmProxyInterface) realmObject).getHeaderParams();
        // The clear makes the result match newObject exactly. Links that are not in the new list
        // are dropped, and a null source list leaves the list empty.
        targetParamsRealmList.clear();
        if (targetParamsList != null) {
            for (int i = 0; i < targetParamsList.size(); i++) {
                ParamItemModel targetParamsItem = targetParamsList.b(i);
                ParamItemModel cachetargetParams = (ParamItemModel) cache.get(targetParamsItem);
                if (cachetargetParams != null) {
                    targetParamsRealmList.a(cachetargetParams);
                } else {
                    // Nested items always go through copyOrUpdate with update true, whatever flag
                    // the top-level call had.
                    targetParamsRealmList.a(ParamItemModelRealmProxy.copyOrUpdate(realm, targetParamsList.b(i), true, cache));
                }
            }
        }
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderStringF(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringF());
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderStringG(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringG());
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderIntD(((HeaderItemModelRealmProxyInterface) newObject).getHeaderIntD());
        ((HeaderItemModelRealmProxyInterface) realmObject).setHeaderStringH(((HeaderItemModelRealmProxyInterface) newObject).getHeaderStringH());
        return realmObject;
    }

    /**
     * Lists every field as {name:value} in schema order. A null value prints as "null", and the
     * list prints only its size.
     */
    @Override
    public String toString() {
        // If RealmObject.b(this) is false, the fixed text is returned and no field is read.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HeaderItemModel = [");
                stringBuilder.append("{id:");
                            // Example output start: "HeaderItemModel = [{id:5},{cacheId:null},".
                            // Each getter is called twice, once for the null test and once for the
                            // value.
                            stringBuilder.append(getHeaderIntA() != null ? getHeaderIntA() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{cacheId:");
                            stringBuilder.append(getHeaderStringA() != null ? getHeaderStringA() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{ordering:");
                            stringBuilder.append(getHeaderIntB() != null ? getHeaderIntB() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{name:");
                            stringBuilder.append(getHeaderStringB() != null ? getHeaderStringB() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{icon:");
                            stringBuilder.append(getHeaderStringC() != null ? getHeaderStringC() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{extraText:");
                            stringBuilder.append(getHeaderStringD() != null ? getHeaderStringD() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{targetType:");
                            stringBuilder.append(getHeaderIntC() != null ? getHeaderIntC() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{targetUri:");
                            stringBuilder.append(getHeaderStringE() != null ? getHeaderStringE() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{targetParams:");
                            // Example: a list with two links prints
                            // {targetParams:RealmList<ParamItemModel>[2]}. getHeaderParams here
                            // also fills the cached list.
                            stringBuilder.append("RealmList<ParamItemModel>[").append(getHeaderParams().size()).append("]");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{screenName:");
                            stringBuilder.append(getHeaderStringF() != null ? getHeaderStringF() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{screenDescription:");
                            stringBuilder.append(getHeaderStringG() != null ? getHeaderStringG() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{itemType:");
                            stringBuilder.append(getHeaderIntD() != null ? getHeaderIntD() : "null");
                            stringBuilder.append("}");
                            stringBuilder.append(",");
                        stringBuilder.append("{uri:");
                            stringBuilder.append(getHeaderStringH() != null ? getHeaderStringH() : "null");
                            stringBuilder.append("}");
                    stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState without initializing it. copyOrUpdate and setHeaderParams call this on
     * other proxies.
     */
    @Override
    public ProxyState t_() {
        return proxyState;
    }

    /**
     * Combines the realm's f(), the table name and the row index, the same three values equals
     * compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().b().i();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Row 5 gives 5, and row 2^32 + 1 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when their realm f() strings, table names and row indices all match,
     * even if they are different Java objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a plain HeaderItemModel is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        HeaderItemModelRealmProxy aHeaderItemModel = (HeaderItemModelRealmProxy)o;

        String path = proxyState.a().f();
        String otherPath = aHeaderItemModel.proxyState.a().f();
        // Null-safe comparison: two null paths count as equal, and one null against a non-null
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().i();
        String otherTableName = aHeaderItemModel.proxyState.b().b().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared as primitive longs.
        if (proxyState.b().c() != aHeaderItemModel.proxyState.b().c()) return false;

        return true;
    }

}
