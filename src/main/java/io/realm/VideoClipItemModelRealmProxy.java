/*
 * Maps VideoClipItemModel onto the Realm table "class_VideoClipItemModel", which has five columns:
 * id and itemType are integers, and name, url and uri are strings. Static methods create the
 * schema and the table when they are absent. validateTable checks an existing table's column
 * count, names, types and nullability. copyOrUpdate and copy turn a plain object into a managed
 * one, and createDetachedCopy builds a plain copy of a managed object. Each proxy instance fills
 * columnInfo and proxyState from the RealmObjectContext that BaseRealm.h.get() returns, and its
 * accessors then reach row columns through the indices held in columnInfo.
 */
package io.realm;

import com.evvador.boba.core.model.VideoClipItemModel;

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
 * Every accessor and setter first calls initialize() if proxyState is still null, so no accessor
 * touches proxyState or columnInfo before they are set.
 */
public class VideoClipItemModelRealmProxy extends VideoClipItemModel
        implements VideoClipItemModelRealmProxyInterface, RealmObjectProxy {

  /**
   * Holds the column index of each of the five fields, resolved by field name against a given
   * table.
   */
  static final class VideoClipItemModelColumnInfo extends ColumnInfo
          implements Cloneable {

    /**
     * Accessors pass these indices straight to row calls, so each one must match the table the
     * proxy's row belongs to.
     */
    public long idIndex;
    public long nameIndex;
    public long urlIndex;
    public long itemTypeIndex;
    public long uriIndex;

    /**
     * b() and clone() both delegate to copy(), so the two ways of duplicating return the same kind
     * of result.
     */
    @Override
    public ColumnInfo b() {
      return copy();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
      return copy();
    }

    /**
     * Each field's index comes from a(path, table, "VideoClipItemModel", fieldName) and is also
     * stored in indicesMap under that name. The map is then handed to a(indicesMap). Its capacity
     * of 5 matches the five fields.
     */
    VideoClipItemModelColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
      this.idIndex = a(path, table, "VideoClipItemModel", "id");
      indicesMap.put("id", this.idIndex);
      this.nameIndex = a(path, table, "VideoClipItemModel", "name");
      indicesMap.put("name", this.nameIndex);
      this.urlIndex = a(path, table, "VideoClipItemModel", "url");
      indicesMap.put("url", this.urlIndex);
      this.itemTypeIndex = a(path, table, "VideoClipItemModel", "itemType");
      indicesMap.put("itemType", this.itemTypeIndex);
      this.uriIndex = a(path, table, "VideoClipItemModel", "uri");
      indicesMap.put("uri", this.uriIndex);
      a(indicesMap);
    }

    /**
     * Overwrites all five indices with those of src and then passes src.c() on to a(...). A
     * ColumnInfo of another subclass fails the cast with ClassCastException.
     */
    @Override
    public final void a(ColumnInfo columnInfo) {
      final VideoClipItemModelColumnInfo src = (VideoClipItemModelColumnInfo) columnInfo;
      final VideoClipItemModelColumnInfo dst = this;
      dst.idIndex = src.idIndex;
      dst.nameIndex = src.nameIndex;
      dst.urlIndex = src.urlIndex;
      dst.itemTypeIndex = src.itemTypeIndex;
      dst.uriIndex = src.uriIndex;
      this.a(src.c());
    }

    public final VideoClipItemModelColumnInfo copy() {
      return (VideoClipItemModelColumnInfo) super.b();
    }
  }

  /**
   * columnInfo and proxyState have no initializer and are assigned only by initialize().
   */
  private VideoClipItemModelColumnInfo columnInfo;
  private ProxyState<VideoClipItemModel> proxyState;
  /**
   * Lists the five field names in the same order that initTable adds its columns. The list is
   * wrapped as unmodifiable, so callers cannot change it.
   */
  private static final List<String> fieldNames;
  static {
    List<String> names = new ArrayList<String>();
    names.add("id");
    names.add("name");
    names.add("url");
    names.add("itemType");
    names.add("uri");
    fieldNames = Collections.unmodifiableList(names);
  }

  /**
   * initialize() must run before proxyState.k(), because proxyState is still null at this point in
   * construction.
   */
  VideoClipItemModelRealmProxy() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.k();
  }

  /**
   * Reads the context once, casts its c() to this class's ColumnInfo, and feeds a(), b(), d() and
   * e() of that context into the new ProxyState. Every later row access depends on these five
   * steps having run.
   */
  private void initialize() {
    final BaseRealm.RealmObjectContext context = BaseRealm.h.get();
    columnInfo = (VideoClipItemModelColumnInfo) context.c();
    proxyState = new ProxyState<VideoClipItemModel>(VideoClipItemModel.class, this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  /**
   * Calls e() on proxyState.a() before reading the row. It returns null when b(idIndex) on the row
   * is true, and otherwise narrows f(idIndex) to int.
   */
  @Override
  public Integer getId() {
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
   * There are two branches. When j() is true, the value is written only if c() is also true,
   * through the row's b() with the row index c() and a trailing true. When j() is false, e() runs
   * first, then null goes to c(idIndex) and any other value goes to a(idIndex, int). So null
   * always takes its own call rather than being passed as a value.
   */
  @Override
  public void setId(Integer id) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.j()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (id == null) {
          row.b().a(columnInfo.idIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.idIndex, row.c(), id, true);
        }
      }
    } else {
      proxyState.a().e();
      if (id == null) {
        proxyState.b().c(columnInfo.idIndex);
      } else {
        proxyState.b().a(columnInfo.idIndex, (int) id);
      }
    }
  }

  /**
   * Reads the string column directly, and the result may be null.
   */
  @Override
  public String getName() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.a().e();
    return proxyState.b().k(columnInfo.nameIndex);
  }

  /**
   * Uses the same two branches as setId, with a String passed instead of an int.
   */
  @Override
  public void setName(String name) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.j()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (name == null) {
          row.b().a(columnInfo.nameIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.nameIndex, row.c(), name, true);
        }
      }
    } else {
      proxyState.a().e();
      if (name == null) {
        proxyState.b().c(columnInfo.nameIndex);
      } else {
        proxyState.b().a(columnInfo.nameIndex, name);
      }
    }
  }

  /**
   * Reads the url column the same way getName reads name.
   */
  @Override
  public String getUrl() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.a().e();
    return proxyState.b().k(columnInfo.urlIndex);
  }

  /**
   * Uses the same two-branch write as setName, on urlIndex.
   */
  @Override
  public void setUrl(String url) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.j()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (url == null) {
          row.b().a(columnInfo.urlIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.urlIndex, row.c(), url, true);
        }
      }
    } else {
      proxyState.a().e();
      if (url == null) {
        proxyState.b().c(columnInfo.urlIndex);
      } else {
        proxyState.b().a(columnInfo.urlIndex, url);
      }
    }
  }

  /**
   * Works like getId: null when b(itemTypeIndex) is true, otherwise the int-narrowed
   * f(itemTypeIndex).
   */
  @Override
  public Integer getItemType() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.a().e();
    if (proxyState.b().b(columnInfo.itemTypeIndex)) {
      return null;
    }
    return (int) proxyState.b().f(columnInfo.itemTypeIndex);
  }

  /**
   * Uses the same two branches as setId, on itemTypeIndex.
   */
  @Override
  public void setItemType(Integer itemType) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.j()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (itemType == null) {
          row.b().a(columnInfo.itemTypeIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.itemTypeIndex, row.c(), itemType, true);
        }
      }
    } else {
      proxyState.a().e();
      if (itemType == null) {
        proxyState.b().c(columnInfo.itemTypeIndex);
      } else {
        proxyState.b().a(columnInfo.itemTypeIndex, (int) itemType);
      }
    }
  }

  /**
   * Reads the uri string column, which may hold null.
   */
  @Override
  public String getUri() {
    if (proxyState == null) {
      initialize();
    }
    proxyState.a().e();
    return proxyState.b().k(columnInfo.uriIndex);
  }

  /**
   * Uses the same two-branch write as setName, on uriIndex.
   */
  @Override
  public void setUri(String uri) {
    if (proxyState == null) {
      initialize();
    }
    if (proxyState.j()) {
      if (proxyState.c()) {
        final Row row = proxyState.b();
        if (uri == null) {
          row.b().a(columnInfo.uriIndex, row.c(), true);
        } else {
          row.b().a(columnInfo.uriIndex, row.c(), uri, true);
        }
      }
    } else {
      proxyState.a().e();
      if (uri == null) {
        proxyState.b().c(columnInfo.uriIndex);
      } else {
        proxyState.b().a(columnInfo.uriIndex, uri);
      }
    }
  }

  /**
   * When c("VideoClipItemModel") is false, it creates the schema object through b(...) and adds
   * five properties. Each property passes the negation of Property.a, Property.c and Property.b.
   * Otherwise it returns the existing schema object from a(...) unchanged.
   */
  public static RealmObjectSchema initRealmObjectSchema(RealmSchema realmSchema) {
    RealmObjectSchema realmObjectSchema;
    if (!realmSchema.c("VideoClipItemModel")) {
      realmObjectSchema = realmSchema.b("VideoClipItemModel");
      realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
      realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
      realmObjectSchema.a(new Property("url", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
      realmObjectSchema.a(new Property("itemType", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
      realmObjectSchema.a(new Property("uri", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
      return realmObjectSchema;
    }
    return realmSchema.a("VideoClipItemModel");
  }

  /**
   * When the table is absent, it adds the five columns in the order id, name, url, itemType, uri,
   * each with a true third argument, and then calls table.b(""). When the table already exists it
   * is returned without any column check, so the checks are left to validateTable.
   */
  public static Table initTable(SharedRealm sharedRealm) {
    Table table;
    if (!sharedRealm.a("class_VideoClipItemModel")) {
      table = sharedRealm.b("class_VideoClipItemModel");
      table.a(RealmFieldType.INTEGER, "id", true);
      table.a(RealmFieldType.STRING, "name", true);
      table.a(RealmFieldType.STRING, "url", true);
      table.a(RealmFieldType.INTEGER, "itemType", true);
      table.a(RealmFieldType.STRING, "uri", true);
      table.b("");
      return table;
    }
    return sharedRealm.b("class_VideoClipItemModel");
  }

  /**
   * The checks run in this order: the table exists, the column count, then for each field its
   * presence, its type and table.a(index). The first failure throws. For example, 6 columns with
   * allowExtraColumns true only logs, while 6 columns with the flag false throws. Fewer than 5
   * columns, such as 4, throws whatever the flag is. Extra columns never reach the per-field
   * checks, because only the five names are looked up.
   */
  public static VideoClipItemModelColumnInfo validateTable(SharedRealm sharedRealm,
                                                           boolean allowExtraColumns) {
    if (!sharedRealm.a("class_VideoClipItemModel")) {
      throw new RealmMigrationNeededException(sharedRealm.i(), "The 'VideoClipItemModel' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.b("class_VideoClipItemModel");
    final long columnCount = table.b();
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
    // Every column of the table is checked.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // Duplicate names among the columns collapse in the map, so one of the fields is
    // then reported missing.
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.b(i), table.c(i));
    }

    // This object is built before the per-field checks because the table.a(...) calls below need
    // its resolved indices. It is also the value returned when every check passes.
    final VideoClipItemModelColumnInfo columnInfo = new VideoClipItemModelColumnInfo(sharedRealm.i(), table);

    if (!columnTypes.containsKey("id")) {
      throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("id") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
    }
    // Unlike the presence and type checks, this one looks the column up by its resolved index
    // rather than by name.
    if (!table.a(columnInfo.idIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'id' or migrate using RealmObjectSchema.setNullable().");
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
    if (!columnTypes.containsKey("url")) {
      throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("url") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'url' in existing Realm file.");
    }
    if (!table.a(columnInfo.urlIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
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
    // Reaching this point means all five fields exist with the expected types and pass
    // table.a(index).
    return columnInfo;
  }

  /**
   * Returns the same name that initTable and validateTable use.
   */
  public static String getTableName() {
    return "class_VideoClipItemModel";
  }

  /**
   * First it throws when the object's t_().a().c differs from realm.c. It returns the object
   * itself when t_().a().f() equals realm.f(). Otherwise a cache hit is returned, and a miss goes
   * to copy.
   */
  public static VideoClipItemModel copyOrUpdate(Realm realm, VideoClipItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().c != realm.c) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // Already managed by this Realm: nothing to copy.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().f().equals(realm.f())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.h.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (VideoClipItemModel) cachedRealmObject;
    } else {
      return copy(realm, object, update, cache);
    }
  }

  /**
   * The new object is put in the cache before its fields are set, so a later lookup of the same
   * source within one pass returns this object instead of creating another. Each field is copied
   * through the setter and getter pairs, so null values carry over as null.
   */
  public static VideoClipItemModel copy(Realm realm, VideoClipItemModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (VideoClipItemModel) cachedRealmObject;
    } else {
      VideoClipItemModel realmObject = realm.a(VideoClipItemModel.class, false, Collections.<String>emptyList());
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((VideoClipItemModelRealmProxyInterface) realmObject).setId(((VideoClipItemModelRealmProxyInterface) newObject).getId());
      ((VideoClipItemModelRealmProxyInterface) realmObject).setName(((VideoClipItemModelRealmProxyInterface) newObject).getName());
      ((VideoClipItemModelRealmProxyInterface) realmObject).setUrl(((VideoClipItemModelRealmProxyInterface) newObject).getUrl());
      ((VideoClipItemModelRealmProxyInterface) realmObject).setItemType(((VideoClipItemModelRealmProxyInterface) newObject).getItemType());
      ((VideoClipItemModelRealmProxyInterface) realmObject).setUri(((VideoClipItemModelRealmProxyInterface) newObject).getUri());
      return realmObject;
    }
  }

  /**
   * Returns null once currentDepth exceeds maxDepth, or when the object is null. For example, with
   * maxDepth 0, depth 0 copies the fields and depth 1 returns null. A cached object found at a
   * depth at least its recorded depth is returned as it is. For example, recorded at 2 and seen at
   * 3, the copy is returned untouched. Found shallower, for example seen at 1, its recorded depth
   * drops to 1 and the fields are copied again into the same instance.
   */
  public static VideoClipItemModel createDetachedCopy(VideoClipItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    VideoClipItemModel standaloneObject;
    if (cachedObject != null) {
      if (currentDepth >= cachedObject.a) {
        return (VideoClipItemModel) cachedObject.b;
      } else {
        standaloneObject = (VideoClipItemModel) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    } else {
      standaloneObject = new VideoClipItemModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    }
    ((VideoClipItemModelRealmProxyInterface) standaloneObject).setId(((VideoClipItemModelRealmProxyInterface) realmObject).getId());
    ((VideoClipItemModelRealmProxyInterface) standaloneObject).setName(((VideoClipItemModelRealmProxyInterface) realmObject).getName());
    ((VideoClipItemModelRealmProxyInterface) standaloneObject).setUrl(((VideoClipItemModelRealmProxyInterface) realmObject).getUrl());
    ((VideoClipItemModelRealmProxyInterface) standaloneObject).setItemType(((VideoClipItemModelRealmProxyInterface) realmObject).getItemType());
    ((VideoClipItemModelRealmProxyInterface) standaloneObject).setUri(((VideoClipItemModelRealmProxyInterface) realmObject).getUri());
    return standaloneObject;
  }

  @Override
  public String toString() {
    // Each non-null field is appended with getters called twice. For example, id 3 with all other
    // fields null gives "VideoClipItemModel =
    // [{id:3},{name:null},{url:null},{itemType:null},{uri:null}]".
    if (!RealmObject.b(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("VideoClipItemModel = [");
    stringBuilder.append("{id:");
    stringBuilder.append(getId() != null ? getId() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{name:");
    stringBuilder.append(getName() != null ? getName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{url:");
    stringBuilder.append(getUrl() != null ? getUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{itemType:");
    stringBuilder.append(getItemType() != null ? getItemType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{uri:");
    stringBuilder.append(getUri() != null ? getUri() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * After construction this is never null, because the constructor always runs initialize().
   */
  @Override
  public ProxyState t_() {
    return proxyState;
  }

  /**
   * Combines realmName, tableName and rowIndex with seed 17 and factor 31, with a null string
   * counting as 0. The long row index is folded by XOR of its high and low halves. For example,
   * rowIndex 5 contributes 5. Because equals compares the same three values, equal proxies share a
   * hash.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.a().f();
    String tableName = proxyState.b().b().i();
    long rowIndex = proxyState.b().c();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Both objects must be exactly this class. They are equal when realmName and tableName match,
   * with null matching null, and the row indices from proxyState.b().c() are the same.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    VideoClipItemModelRealmProxy aVideoClipItemModel = (VideoClipItemModelRealmProxy)o;

    String realmName = proxyState.a().f();
    String otherRealmName = aVideoClipItemModel.proxyState.a().f();
    if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

    String tableName = proxyState.b().b().i();
    String otherTableName = aVideoClipItemModel.proxyState.b().b().i();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    if (proxyState.b().c() != aVideoClipItemModel.proxyState.b().c()) return false;

    return true;
  }
}
