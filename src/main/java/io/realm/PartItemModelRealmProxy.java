/*
 * Stores PartItemModel objects in a six-column table keyed by an integer id. The nested
 * column-info class holds one column index per field, and each proxy gets those indices from a
 * per-thread context in n(). Getters and setters then read and write the row held by the proxy
 * state b. The static helpers do four jobs: build the schema and table, check an existing table
 * against the six expected columns, copy unmanaged objects in (inserting or updating by id, with a
 * cache so shared or cyclic links are copied once), and make depth-limited unmanaged copies.
 * Equality and hashing use the Realm path, table name and row index.
 */
package io.realm;

import com.evvador.boba.core.model.LinkItemModel;
import com.evvador.boba.core.model.PartItemModel;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every accessor starts with the same lazy step: if state b is still null it runs n(). That step
 * needs the per-thread context to hold this object's row, as the update path in the copy method
 * arranges.
 */
public class PartItemModelRealmProxy extends PartItemModel implements RealmObjectProxy, PartItemModelRealmProxyInterface {

    static final class PartItemModelColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column indices in the table given to the constructor, in field order: a is id, b is
         * ordering, c is name, d is links, e is itemType and f is uri.
         */
        public long a;
        public long b;
        public long c;
        public long d;
        public long e;
        public long f;

        /**
         * Each index comes from a(path, table, "PartItemModel", fieldName) and is also put under
         * the field name in a map sized for the six entries.
         */
        PartItemModelColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.a = a(path, table, "PartItemModel", "id");
            indicesMap.put("id", this.a);
            this.b = a(path, table, "PartItemModel", "ordering");
            indicesMap.put("ordering", this.b);
            this.c = a(path, table, "PartItemModel", "name");
            indicesMap.put("name", this.c);
            this.d = a(path, table, "PartItemModel", "links");
            indicesMap.put("links", this.d);
            this.e = a(path, table, "PartItemModel", "itemType");
            indicesMap.put("itemType", this.e);
            this.f = a(path, table, "PartItemModel", "uri");
            indicesMap.put("uri", this.f);

            // The name-to-index map goes to the base class only after all six lookups succeed. It
            // is the same map that a(ColumnInfo) later takes from another instance through c().
            a(indicesMap);
        }

        /**
         * Copies all six indices and the name map from another instance. The cast throws
         * ClassCastException if other is a different ColumnInfo subclass.
         */
        @Override
        public final void a(ColumnInfo other) {
            final PartItemModelColumnInfo otherInfo = (PartItemModelColumnInfo) other;
            this.a = otherInfo.a;
            this.b = otherInfo.b;
            this.c = otherInfo.c;
            this.d = otherInfo.d;
            this.e = otherInfo.e;
            this.f = otherInfo.f;

            a(otherInfo.c());
        }

        /**
         * b() and clone() both go through a(), so all three give the same typed copy produced by
         * super.b(). clone() itself never raises CloneNotSupportedException here.
         */
        @Override
        public ColumnInfo b() {
            return a();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return a();
        }

        /**
         * Narrows the base class copy to this type so callers can reach fields a to f without
         * casting.
         */
        public final PartItemModelColumnInfo a() {
            return (PartItemModelColumnInfo) super.b();
        }

    }
    /**
     * a is the column info and b the proxy state, both set in n(). c caches the links list after
     * the first read.
     */
    private PartItemModelColumnInfo a;
    private ProxyState b;
    private RealmList<LinkItemModel> c;
    /**
     * Field names in the same order as the column-info indices, fixed once in the static block
     * below.
     */
    private static final List<String> d;
    static {
        final List<String> fieldNamedList = new ArrayList<String>();
        fieldNamedList.add("id");
        fieldNamedList.add("ordering");
        fieldNamedList.add("name");
        fieldNamedList.add("links");
        fieldNamedList.add("itemType");
        fieldNamedList.add("uri");
        // The shared static list is wrapped so no caller can add or remove names.
        d = Collections.unmodifiableList(fieldNamedList);
    }

    PartItemModelRealmProxy() {
        // b can already be set here if PartItemModel's constructor called an accessor. Each
        // accessor runs n() first, and b has no initializer to reset it, so this check prevents a
        // second setup.
        if (b == null) {
            n();
        }
        // Runs on every construction, after the state has been set up.
        b.k();
    }

    /**
     * Reads the column info and four more values from the context returned by BaseRealm.h.get()
     * and hands them to a new ProxyState. A proxy built while that context is unset gets whatever
     * it then holds, which is why the update path sets it just before construction and clears it
     * in a finally block.
     */
    private void n() {
        final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
        this.a = (PartItemModelColumnInfo) context.c();
        this.b = new ProxyState<PartItemModel>(PartItemModel.class, this);
        b.a(context.a());
        b.a(context.b());
        b.a(context.d());
        b.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public Integer g() {
        if (b == null) {
            n();
        }
        // Every row access in this class is preceded by b.a().e().
        b.a().e();
        // When the row check on the id column is true the getter returns null. Otherwise the
        // stored long is cast to int, which wraps values outside the int range: 4294967297 becomes
        // 1.
        if (b.b().b(a.a)) {
            return null;
        }
        return (int) b.b().f(a.a);
    }

    /**
     * id cannot be changed through this setter: when b.j() is false it calls b.a().e() and then
     * always throws. When b.j() is true it returns without writing anything.
     */
    @Override
    public void b(Integer value) {
        if (b == null) {
            n();
        }
        if (b.j()) {
            return;
        }
        // Primary key fields are not allowed to be changed after creation.
        b.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Integer h() {
        if (b == null) {
            n();
        }
        b.a().e();
        if (b.b().b(a.b)) {
            return null;
        }
        return (int) b.b().f(a.b);
    }

    /**
     * Two write paths. When b.j() is false it writes straight to the row, and null clears the
     * column through c(col). When b.j() is true it writes only if b.c() holds, going through
     * row.b() with the row index row.c() and a trailing true; otherwise the value is dropped.
     */
    @Override
    public void c(Integer value) {
        if (b == null) {
            n();
        }
        if (!b.j()) {
            b.a().e();
            // Null is handled first because the (long) cast unboxes the Integer and would throw
            // NullPointerException.
            if (value == null) {
                b.b().c(a.b);
                return;
            }
            b.b().a(a.b, (long) value);
            return;
        }
        if (b.c()) {
            Row row = b.b();
            if (value == null) {
                row.b().a(a.b, row.c(), true);
                return;
            }
            row.b().a(a.b, row.c(), (long) value, true);
        }
    }

    /**
     * Unlike the Integer getters there is no separate null check; the value from k(col) is
     * returned as cast.
     */
    @Override
    @SuppressWarnings("cast")
    public String i() {
        if (b == null) {
            n();
        }
        b.a().e();
        return (java.lang.String) b.b().k(a.c);
    }

    /**
     * Same two paths as the ordering setter. Null clears the name column instead of writing a
     * string.
     */
    @Override
    public void b(String value) {
        if (b == null) {
            n();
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
                return;
            }
            row.b().a(a.c, row.c(), value, true);
        }
    }

    /**
     * The first call wraps the LinkView from m(a.d) in a RealmList and stores it in c. Later calls
     * return that same instance, so changes made through it are seen by every caller.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<LinkItemModel> j() {
        if (b == null) {
            n();
        }
        b.a().e();
        // use the cached value if available
        if (c != null) {
            return c;
        } else {
            LinkView link = b.b().m(a.d);
            c = new RealmList<LinkItemModel>(LinkItemModel.class, link, b.a());
            return c;
        }
    }

    @Override
    public void a(RealmList<LinkItemModel> value) {
        if (b == null) {
            n();
        }
        // On the b.j() path the setter returns early when b.c() is false or "links" appears in
        // b.d().
        if (b.j()) {
            if (!b.c() || b.d().contains("links")) {
                return;
            }
            // A list for which value.a() is false is rebuilt. Elements that are null or for which
            // RealmObject.d is true are kept as they are; any other element is replaced by
            // realm.a(item).
            if (value != null && !value.a()) {
                Realm realm = (Realm) b.a();
                RealmList<LinkItemModel> original = value;
                value = new RealmList<LinkItemModel>();
                for (Iterator<LinkItemModel> it = original.iterator(); it.hasNext();) {
                    LinkItemModel item =  it.next();
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }

        // Runs links.a() on the list before the null check, so passing null still reaches that
        // call and then adds nothing.
        b.a().e();
        LinkView links = b.b().m(a.d);
        links.a();
        if (value == null) {
            return;
        }
        // Elements are checked one at a time. If one fails, the exception comes after the earlier
        // elements were already passed to links.b.
        for (Iterator<LinkItemModel> it = (Iterator<LinkItemModel>) value.iterator(); it.hasNext();) {
            LinkItemModel linkedObject =  it.next();
            if (!(RealmObject.d(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The owning Realm is compared by reference, so an object from another Realm instance
            // fails here even when it has the same path.
            if (((RealmObjectProxy)linkedObject).t_().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Same pattern as the ordering getter: null when the row check is true, otherwise the long is
     * narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer k() {
        if (b == null) {
            n();
        }
        b.a().e();
        if (b.b().b(a.e)) {
            return null;
        }
        return (int) b.b().f(a.e);
    }

    /**
     * Same two write paths as the ordering setter, applied to the itemType column e.
     */
    @Override
    public void d(Integer value) {
        if (b == null) {
            n();
        }
        if (!b.j()) {
            b.a().e();
            if (value == null) {
                b.b().c(a.e);
                return;
            }
            b.b().a(a.e, (long) value);
            return;
        }
        if (b.c()) {
            Row row = b.b();
            if (value == null) {
                row.b().a(a.e, row.c(), true);
                return;
            }
            row.b().a(a.e, row.c(), (long) value, true);
        }
    }

    /**
     * Returns the uri column value as cast, with no separate null check.
     */
    @Override
    @SuppressWarnings("cast")
    public String l() {
        if (b == null) {
            n();
        }
        b.a().e();
        return (java.lang.String) b.b().k(a.f);
    }

    /**
     * Same two write paths as the name setter, applied to the uri column f.
     */
    @Override
    public void c(String value) {
        if (b == null) {
            n();
        }
        if (!b.j()) {
            b.a().e();
            if (value == null) {
                b.b().c(a.f);
                return;
            }
            b.b().a(a.f, value);
            return;
        }
        if (b.c()) {
            Row row = b.b();
            if (value == null) {
                row.b().a(a.f, row.c(), true);
                return;
            }
            row.b().a(a.f, row.c(), value, true);
        }
    }

    /**
     * Adds the six properties only when the schema has no "PartItemModel" entry; otherwise it
     * returns the existing entry. id is the only property built with Property.a and Property.c
     * un-negated.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.c("PartItemModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("PartItemModel");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, Property.a, Property.c, !Property.b));
            realmObjectSchema.a(new Property("ordering", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            // The links property needs the LinkItemModel schema entry, so that entry is created
            // first if it is missing.
            if (!realmSchema.c("LinkItemModel")) {
                LinkItemModelRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("links", RealmFieldType.LIST, realmSchema.a("LinkItemModel")));
            realmObjectSchema.a(new Property("itemType", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("uri", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            return realmObjectSchema;
        }
        return realmSchema.a("PartItemModel");
    }

    /**
     * Columns are added in field order. The LinkItemModel table is created before the links column
     * because that column points at it. For an existing "class_PartItemModel" table nothing is
     * added and the table is returned as is.
     */
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_PartItemModel")) {
            Table table = sharedRealm.b("class_PartItemModel");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.INTEGER, "ordering", true);
            table.a(RealmFieldType.STRING, "name", true);
            if (!sharedRealm.a("class_LinkItemModel")) {
                LinkItemModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "links", sharedRealm.b("class_LinkItemModel"));
            table.a(RealmFieldType.INTEGER, "itemType", true);
            table.a(RealmFieldType.STRING, "uri", true);
            // Both calls act on id only, and only after all six columns exist.
            table.i(table.a("id"));
            table.b("id");
            return table;
        }
        return sharedRealm.b("class_PartItemModel");
    }

    /**
     * Throws RealmMigrationNeededException on the first mismatch; otherwise returns the column
     * indices for n() to use.
     */
    public static PartItemModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_PartItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'PartItemModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_PartItemModel");
        final long columnCount = table.b();
        // With fewer than 6 columns it always throws. With more than 6 it throws unless
        // allowExtraColumns is set; in that case 8 columns only logs "expected 6 but was 8" and
        // checking goes on.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // The map is keyed by column name, so each field below is found by name wherever it sits
        // in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every column is read, so a field past index 5 is still found while extra columns
        // exist.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.b(i), table.c(i));
        }

        // The column info is built before the per-field checks because the nullability checks use
        // its indices.
        final PartItemModelColumnInfo columnInfo = new PartItemModelColumnInfo(sharedRealm.i(), table);

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
        }
        // For each field the table must exist with the expected type and table.a must report true
        // for its index. id must also be the table's primary key column and pass j(index).
        if (!table.a(columnInfo.a)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (table.d() != table.a("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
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
        if (!columnTypes.containsKey("links")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'links'");
        }
        if (columnTypes.get("links") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'LinkItemModel' for field 'links'");
        }
        // Besides being a LIST column, links must point at the table for LinkItemModel as checked
        // by e(index).a(linkItemTable). The error text names both tables.
        if (!sharedRealm.a("class_LinkItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_LinkItemModel' for field 'links'");
        }
        Table linkItemTable = sharedRealm.b("class_LinkItemModel");
        if (!table.e(columnInfo.d).a(linkItemTable)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'links': '" + table.e(columnInfo.d).i() + "' expected - was '" + linkItemTable.i() + "'");
        }
        if (!columnTypes.containsKey("itemType")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'itemType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'itemType' in existing Realm file.");
        }
        if (!table.a(columnInfo.e)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'itemType' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'itemType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("uri")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'uri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uri") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'uri' in existing Realm file.");
        }
        if (!table.a(columnInfo.f)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'uri' is required. Either set @Required to field 'uri' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all six fields passed every check.
        return columnInfo;
    }

    /**
     * The table name with the "class_" prefix that the table and validation methods look up.
     */
    public static String m() {
        return "class_PartItemModel";
    }

    /**
     * The copy-or-update entry point. It first throws for an object whose Realm has a different c
     * from realm.c. It returns the object itself when its Realm's f() equals realm.f(), and
     * returns a cached copy if one exists. Otherwise it either updates an existing row or creates
     * a new one.
     */
    @SuppressWarnings("cast")
    public static PartItemModel a(Realm realm, PartItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).t_().a() != null && ((RealmObjectProxy)object).t_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).t_().a() != null && ((RealmObjectProxy)object).t_().a().f().equals(realm.f())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
        // The context is fetched before the cache check but is only used on the update path below.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PartItemModel) cachedRealmObject;
        }

        PartItemModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(PartItemModel.class);
            long pkColumnIndex = table.d();
            Number primaryKeyValue = ((PartItemModelRealmProxyInterface) object).g();
            long rowIndex;
            // The row is found by primary key: a null id uses table.l(col), any other id uses
            // b(col, long). With update true and id 7, an existing row 7 is overwritten; if there
            // is none the result is -1 and a new row is made.
            if (primaryKeyValue == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, primaryKeyValue.longValue());
            }
            // -1 means no row with this primary key
            if (rowIndex != -1L) {
                try {
                    // The context must hold this row before the proxy is built, because its
                    // constructor calls n(), which reads the context.
                    objectContext.a(realm, table.f(rowIndex), realm.f.a(PartItemModel.class), false, Collections.<String> emptyList());
                    realmObject = new PartItemModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared even if the constructor throws, so the next proxy
                    // does not pick up this row.
                    objectContext.f();
                }
            } else {
                // No matching row, so the update request falls through to creating a new object.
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
     * Creates a new managed row and copies the fields into it. The cache is checked again because
     * recursive link copies can reach the same object.
     */
    public static PartItemModel b(Realm realm, PartItemModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PartItemModel) cachedRealmObject;
        } else {
            // The id is passed at creation and not set again below, since the id setter on a
            // managed proxy refuses changes.
            PartItemModel realmObject = realm.a(PartItemModel.class, ((PartItemModelRealmProxyInterface) newObject).g(), false, Collections.<String>emptyList());
            // The new object is cached before its links are copied, so a link that leads back to
            // this object resolves to it instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((PartItemModelRealmProxyInterface) realmObject).c(((PartItemModelRealmProxyInterface) newObject).h());
            ((PartItemModelRealmProxyInterface) realmObject).b(((PartItemModelRealmProxyInterface) newObject).i());

            RealmList<LinkItemModel> linksList = ((PartItemModelRealmProxyInterface) newObject).j();
            if (linksList != null) {
                RealmList<LinkItemModel> linksRealmList = ((PartItemModelRealmProxyInterface) realmObject).j();
                for (int i = 0; i < linksList.size(); i++) {
                    // A link already copied in this pass is reused. Otherwise it is copied
                    // recursively with the same update flag and cache.
                    LinkItemModel linksItem = (LinkItemModel) cache.get((LinkItemModel) linksList.b(i));
                    if (linksItem != null) {
                        linksRealmList.a((LinkItemModel) linksItem);
                    } else {
                        linksRealmList.a(LinkItemModelRealmProxy.a(realm, (LinkItemModel) linksList.b(i), update, cache));
                    }
                }
            }

            ((PartItemModelRealmProxyInterface) realmObject).d(((PartItemModelRealmProxyInterface) newObject).k());
            ((PartItemModelRealmProxyInterface) realmObject).c(((PartItemModelRealmProxyInterface) newObject).l());
            return realmObject;
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache stores each object with the depth
     * at which it was filled.
     */
    public static PartItemModel a(PartItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // An object seen before at depth 2 and reached again at depth 1 is refilled with depth 1,
        // so its links are copied one level deeper. Reached again at depth 3 after depth 1, it is
        // returned unchanged.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PartItemModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object; refill it if it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (PartItemModel) cachedObject.b;
            } else {
                unmanagedObject = (PartItemModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // A new object is cached before its fields are filled, so a link that leads back to it
            // finds this copy.
            unmanagedObject = new PartItemModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((PartItemModelRealmProxyInterface) unmanagedObject).b(((PartItemModelRealmProxyInterface) realmObject).g());
        ((PartItemModelRealmProxyInterface) unmanagedObject).c(((PartItemModelRealmProxyInterface) realmObject).h());
        ((PartItemModelRealmProxyInterface) unmanagedObject).b(((PartItemModelRealmProxyInterface) realmObject).i());

        // Deep copy of links
        if (currentDepth == maxDepth) {
            ((PartItemModelRealmProxyInterface) unmanagedObject).a(null);
        } else {
            // This branch runs only when currentDepth is below maxDepth, so each element is copied
            // at nextDepth, which is at most maxDepth. At maxDepth itself the links are set to
            // null rather than an empty list.
            RealmList<LinkItemModel> managedlinksList = ((PartItemModelRealmProxyInterface) realmObject).j();
            // The empty list is attached before it is filled; elements are appended to that same
            // instance.
            RealmList<LinkItemModel> unmanagedlinksList = new RealmList<LinkItemModel>();
            ((PartItemModelRealmProxyInterface) unmanagedObject).a(unmanagedlinksList);
            int nextDepth = currentDepth + 1;
            int size = managedlinksList.size();
            for (int i = 0; i < size; i++) {
                LinkItemModel item = LinkItemModelRealmProxy.a(managedlinksList.b(i), nextDepth, maxDepth, cache);
                unmanagedlinksList.a(item);
            }
        }

        ((PartItemModelRealmProxyInterface) unmanagedObject).d(((PartItemModelRealmProxyInterface) realmObject).k());
        ((PartItemModelRealmProxyInterface) unmanagedObject).c(((PartItemModelRealmProxyInterface) realmObject).l());
        return unmanagedObject;
    }

    /**
     * Overwrites ordering, name, links, itemType and uri on an existing row and leaves id as it
     * is. Nested links are always copied with update set to true.
     */
    static PartItemModel a(Realm realm, PartItemModel realmObject, PartItemModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((PartItemModelRealmProxyInterface) realmObject).c(((PartItemModelRealmProxyInterface) newObject).h());
        ((PartItemModelRealmProxyInterface) realmObject).b(((PartItemModelRealmProxyInterface) newObject).i());
        RealmList<LinkItemModel> linksList = ((PartItemModelRealmProxyInterface) newObject).j();
        RealmList<LinkItemModel> linksRealmList = ((PartItemModelRealmProxyInterface) realmObject).j();
        // The managed list is cleared before the null check, so a null source list leaves the row
        // with no links.
        linksRealmList.clear();
        if (linksList != null) {
            for (int i = 0; i < linksList.size(); i++) {
                LinkItemModel linksItem = (LinkItemModel) cache.get((LinkItemModel) linksList.b(i));
                if (linksItem != null) {
                    linksRealmList.a((LinkItemModel) linksItem);
                } else {
                    linksRealmList.a(LinkItemModelRealmProxy.a(realm, (LinkItemModel) linksList.b(i), true, cache));
                }
            }
        }
        ((PartItemModelRealmProxyInterface) realmObject).d(((PartItemModelRealmProxyInterface) newObject).k());
        ((PartItemModelRealmProxyInterface) realmObject).c(((PartItemModelRealmProxyInterface) newObject).l());
        return realmObject;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when RealmObject.b is false. Otherwise it gives text like
        // "PartItemModel = [{id:3},{ordering:null},...,{links:RealmList<LinkItemModel>[2]},...]",
        // calling each non-null getter twice.
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PartItemModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(g() != null ? g() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ordering:");
        stringBuilder.append(h() != null ? h() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(i() != null ? i() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{links:");
        stringBuilder.append("RealmList<LinkItemModel>[").append(j().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemType:");
        stringBuilder.append(k() != null ? k() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uri:");
        stringBuilder.append(l() != null ? l() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until n() has run, because b is only set there.
     */
    @Override
    public ProxyState t_() {
        return b;
    }

    /**
     * Combines the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = b.a().f();
        String tableName = b.b().b().i();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; row index 5
        // adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires exactly this proxy class, so a plain PartItemModel is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The path and table name comparisons treat two nulls as equal.
        if (o == null || getClass() != o.getClass()) return false;

        PartItemModelRealmProxy aPartItemModel = (PartItemModelRealmProxy)o;

        String path = b.a().f();
        String otherPath = aPartItemModel.b.a().f();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().i();
        String otherTableName = aPartItemModel.b.b().b().i();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects in the same Realm and table are equal only when their row indices match.
        if (b.b().c() != aPartItemModel.b.b().c()) return false;

        return true;
    }

}
