/*
 * Maps the CacheData model (a String primary key id, a nullable String content and a non-null long
 * time) onto a Realm table named class_CacheData. Static methods create the table or check an
 * existing one. validateTable returns a CacheDataColumnInfo whose column indices the instance
 * accessors use to read and write the current row through proxyState. copyOrUpdate either
 * overwrites the row found by id through update or adds a new row through copy, and
 * createDetachedCopy fills a plain CacheData object from a managed one. Equality and hashing
 * depend on the realm, the table and the row index, not on field values.
 */
package io.realm;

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

public class CacheDataRealmProxy extends com.evvador.boba.core.model.CacheData
    implements RealmObjectProxy, CacheDataRealmProxyInterface {

  /**
   * Holds the column index of each CacheData field. Every accessor needs these indices, so the
   * object must match the table the row comes from.
   */
  public static final class CacheDataColumnInfo extends ColumnInfo
      implements Cloneable {

    /**
     * Index of the id column, filled by name lookup in the constructor or copied in b.
     */
    public long idIndex;
    public long contentIndex;
    public long timeIndex;

    /**
     * Looks up each of the three columns by name and passes the same name-to-index pairs to e, so
     * the fields and the map agree.
     */
    public CacheDataColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
      this.idIndex = d(path, table, "CacheData", "id");
      indicesMap.put("id", this.idIndex);
      this.contentIndex = d(path, table, "CacheData", "content");
      indicesMap.put("content", this.contentIndex);
      this.timeIndex = d(path, table, "CacheData", "time");
      indicesMap.put("time", this.timeIndex);

      e(indicesMap);
    }

    @Override
    public final void b(ColumnInfo other) {
      final CacheDataColumnInfo otherInfo = (CacheDataColumnInfo) other;
      this.idIndex = otherInfo.idIndex;
      this.contentIndex = otherInfo.contentIndex;
      this.timeIndex = otherInfo.timeIndex;

      e(otherInfo.c());
    }

    @Override
    public final CacheDataColumnInfo clone() {
      // Works because the class implements Cloneable, and the result is cast back to this type.
      return (CacheDataColumnInfo) super.clone();
    }

  }
  /**
   * Column indices used by every getter and setter. They are set in z from the context object.
   */
  public CacheDataColumnInfo columnInfo;
  public ProxyState<com.evvador.boba.core.model.CacheData> proxyState;
  /**
   * Field names in declaration order, wrapped so callers can't add or remove entries.
   */
  public static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("id");
    fieldNames.add("content");
    fieldNames.add("time");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  public CacheDataRealmProxy() {
    proxyState.k();
  }

  @Override
  public void z() {
    if (proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
    columnInfo = (CacheDataColumnInfo) context.c();
    proxyState = new ProxyState<com.evvador.boba.core.model.CacheData>(this);
    proxyState.m(context.e());
    proxyState.n(context.f());
    proxyState.j(context.b());
    proxyState.l(context.d());
  }

  @Override
  public String realmGet$id() {
    proxyState.e().k();
    // Reads the id String from the current row at the id column index, so columnInfo must already
    // be set.
    return proxyState.f().u(columnInfo.idIndex);
  }

  @Override
  public void realmSet$id(String value) {
    // If proxyState.g() is true the call does nothing. Otherwise it always throws after
    // proxyState.e().k(), so the id of a managed object can't change through this setter.
    if (proxyState.g()) {
      return;
    }
    proxyState.e().k();
    throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
  }

  @Override
  public String realmGet$content() {
    proxyState.e().k();
    return proxyState.f().u(columnInfo.contentIndex);
  }

  @Override
  public void realmSet$content(String value) {
    // Two write paths. When proxyState.g() is true, the write goes through the row's table, and
    // only if proxyState.d() is also true. Otherwise it goes straight to the row. Each path has a
    // separate call for null that takes no value argument.
    if (proxyState.g()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.f();
      if (value == null) {
        row.c().M(columnInfo.contentIndex, row.s(), true);
      } else {
        row.c().O(columnInfo.contentIndex, 
          row.s(), value, true);
      }
    } else {
      proxyState.e().k();
      if (value == null) {
        proxyState.f().p(columnInfo.contentIndex);
      } else {
        proxyState.f().a(columnInfo.contentIndex, value);
      }
    }
  }

  @Override
  public long realmGet$time() {
    proxyState.e().k();
    return proxyState.f().i(columnInfo.timeIndex);
  }

  /**
   * Same two paths as realmSet$content. A long can't be null, so each path has just one write
   * call.
   */
  @Override
  public void realmSet$time(long value) {
    if (proxyState.g()) {
      if (!proxyState.d()) {
        return;
      }
      Row row = proxyState.f();
      row.c().L(columnInfo.timeIndex, row.s(), value, true);
    } else {
      proxyState.e().k();
      proxyState.f().j(columnInfo.timeIndex, value);
    }
  }

  @Override
  public ProxyState L() {
    return proxyState;
  }

  /**
   * Uses the "class_" prefix plus the model name, the same literal that initTable and
   * validateTable use.
   */
  public static String getTableName() {
    return "class_CacheData";
  }

  /**
   * Adds the schema only when it is missing and otherwise returns the existing one. The flags
   * differ by field: id sets the first two, content sets none and time only the last. This matches
   * validateTable, which rejects a nullable time but needs a nullable id and content.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.c("CacheData")) {
      RealmObjectSchema realmObjectSchema = realmSchema.d("CacheData");
      realmObjectSchema.a(new Property("id", RealmFieldType.STRING, true, true, false));
      realmObjectSchema.a(new Property("content", RealmFieldType.STRING, false, false, false));
      realmObjectSchema.a(new Property("time", RealmFieldType.INTEGER, false, false, true));
      return realmObjectSchema;
    }
    return realmSchema.e("CacheData");
  }

  /**
   * Creates the table only when absent. The third argument to table.b is true for the two String
   * columns and false for time, the same split validateTable later checks with table.B. The id
   * column gets both an index and the primary key.
   */
  public static Table initTable(SharedRealm sharedRealm) {
    if (!sharedRealm.c0("class_CacheData")) {
      Table table = sharedRealm.Z("class_CacheData");
      table.b(RealmFieldType.STRING, "id", true);
      table.b(RealmFieldType.STRING, "content", true);
      table.b(RealmFieldType.INTEGER, "time", false);
      table.e(table.p("id"));
      table.N("id");
      return table;
    }
    return sharedRealm.Z("class_CacheData");
  }

  public static CacheDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    if (!sharedRealm.c0("class_CacheData")) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "The 'CacheData' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.Z("class_CacheData");
    // Exactly three columns passes. For example, 2 always throws, and 4 throws unless
    // allowExtraColumns is true, in which case it only logs.
    final long columnCount = table.o();
    if (columnCount != 3L) {
      if (columnCount < 3L) {
        throw new RealmMigrationNeededException(sharedRealm.X(),
            "Field count is less than expected - expected 3 but was " + columnCount);
      }
      if (!allowExtraColumns) {
        throw new RealmMigrationNeededException(sharedRealm.X(),
            "Field count is more than expected - expected 3 but was " + columnCount);
      }
      RealmLog.a("Field count is more than expected - expected 3 but was %1$d", columnCount);
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // Covers every column, extra ones included, so later lookups by name don't depend on column
    // position.
    for (long i = 0L; i < columnCount; i++) {
      columnTypes.put(table.q(i), table.r(i));
    }

    // Built before the checks because the primary key and nullability tests below need its column
    // indices.
    final CacheDataColumnInfo columnInfo = new CacheDataColumnInfo(sharedRealm.X(), table);

    if (!table.z()) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
    }
    // An existing primary key on another column fails here, and the message names that column.
    if (table.u() != columnInfo.idIndex) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Primary Key annotation definition was changed, from field " + table.q(table.u()) + " to field id");
    }

    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Invalid type 'String' for field 'id' in existing Realm file.");
    }
    // id must be nullable in the stored table; a non-nullable id column throws.
    if (!table.B(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
    }
    if (!table.A(table.p("id"))) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("content")) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("content") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Invalid type 'String' for field 'content' in existing Realm file.");
    }
    if (!table.B(columnInfo.contentIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Field 'content' is required. Either set @Required to field 'content' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("time")) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("time") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Invalid type 'long' for field 'time' in existing Realm file.");
    }
    // Reversed test: time must not be nullable, to match the primitive long field.
    if (table.B(columnInfo.timeIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.X(),
          "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using RealmObjectSchema.setNullable().");
    }

    return columnInfo;
  }

  /**
   * Returns the object unchanged if it already belongs to this realm. Throws if it belongs to a
   * realm whose a field differs. Otherwise it chooses update or copy. The cache stops an object
   * reached twice in one call from being copied twice.
   */
  public static com.evvador.boba.core.model.CacheData copyOrUpdate(Realm realm,
      com.evvador.boba.core.model.CacheData object,
      boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      final BaseRealm otherRealm = ((RealmObjectProxy) object).L().e();
      if (otherRealm != null) {
        if (otherRealm.a != realm.a) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.Y().equals(realm.Y())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
    // An object already handled during this call returns its earlier proxy, so shared references
    // stay shared.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (com.evvador.boba.core.model.CacheData) cachedRealmObject;
    }
    com.evvador.boba.core.model.CacheData realmObject = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.v0(com.evvador.boba.core.model.CacheData.class);
      long pkColumnIndex = table.u();
      long rowIndex;
      String primaryKeyValue = object.realmGet$id();
      // A null key is searched with table.l and a non-null one with table.m. A result of -1 means
      // no row matched, so the object is copied instead.
      if (primaryKeyValue == null) {
        rowIndex = table.l(pkColumnIndex);
      } else {
        rowIndex = table.m(pkColumnIndex, primaryKeyValue);
      }
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context is filled before the proxy is built. The finally block calls
          // objectContext.a() even if construction throws.
          objectContext.g(realm, table.w(rowIndex),
              realm.d.g(com.evvador.boba.core.model.CacheData.class), false, Collections.<String> emptyList());
          realmObject = new CacheDataRealmProxy();
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.a();
        }
      }
    }
    if (canUpdate) {
      return update(realm, realmObject, object, cache);
    } else {
      return copy(realm, object, update, cache);
    }
  }

  @SuppressWarnings("unused")
  public static com.evvador.boba.core.model.CacheData copy(Realm realm,
      com.evvador.boba.core.model.CacheData newObject,
      boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (com.evvador.boba.core.model.CacheData) cachedRealmObject;
    }
    com.evvador.boba.core.model.CacheData realmObject = realm.p0(com.evvador.boba.core.model.CacheData.class, newObject.realmGet$id(), false, Collections.<String>emptyList());
    cache.put(newObject, (RealmObjectProxy) realmObject);

    realmObject.realmSet$content(newObject.realmGet$content());
    realmObject.realmSet$time(newObject.realmGet$time());
    return realmObject;
  }

  public static com.evvador.boba.core.model.CacheData createDetachedCopy(com.evvador.boba.core.model.CacheData realmObject,
      int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Depth limits the copy. For example, with maxDepth 1 an object reached at depth 2 gives null.
    // A null input gives null at any depth.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    com.evvador.boba.core.model.CacheData unmanagedObject;
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    if (cachedObject != null) {
      // Reuse the cached copy; refill it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.a) {
        return (com.evvador.boba.core.model.CacheData) cachedObject.b;
      } else {
        unmanagedObject = (com.evvador.boba.core.model.CacheData) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      unmanagedObject = new com.evvador.boba.core.model.CacheData();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    // All three fields are copied, including id, because the target is a plain object and not a
    // proxy.
    unmanagedObject.realmSet$id(realmObject.realmGet$id());
    unmanagedObject.realmSet$content(realmObject.realmGet$content());
    unmanagedObject.realmSet$time(realmObject.realmGet$time());
    return unmanagedObject;
  }

  /**
   * Overwrites only content and time. The id already matches, because copyOrUpdate found this row
   * by that key.
   */
  public static com.evvador.boba.core.model.CacheData update(Realm realm, com.evvador.boba.core.model.CacheData realmObject,
      com.evvador.boba.core.model.CacheData newObject, Map<RealmModel, RealmObjectProxy> cache) {
    realmObject.realmSet$content(newObject.realmGet$content());
    realmObject.realmSet$time(newObject.realmGet$time());
    return realmObject;
  }

  @Override
  public String toString() {
    // An object that fails the RealmObject.c0 check prints "Invalid object" without reading any
    // field. Null strings print as "null", for example CacheData =
    // [{id:a},{content:null},{time:5}].
    if (!RealmObject.c0(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CacheData = [");
    stringBuilder.append("{id:");
    stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{content:");
    stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{time:");
    stringBuilder.append(realmGet$time());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // Hashes the realm string, table name and row index rather than field values, matching equals.
    // Two proxies for the same row therefore hash alike.
    String realmName = proxyState.e().Y();
    String tableName = proxyState.f().c().t();
    long rowIndex = proxyState.f().s();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit row index into an int by XOR of its high and low halves. A row index of 5
    // contributes 5.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    CacheDataRealmProxy aCacheData = (CacheDataRealmProxy)o;

    String path = proxyState.e().Y();
    String otherPath = aCacheData.proxyState.e().Y();
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.f().c().t();
    String otherTableName = aCacheData.proxyState.f().c().t();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.f().s() != aCacheData.proxyState.f().s()) return false;

    return true;
  }

}
