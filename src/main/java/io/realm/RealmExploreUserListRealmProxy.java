/*
 * Maps RealmExploreUserList objects onto rows of a Realm table with an int primary key discoverId
 * and a link list dataList of RealmUserDetailInfo rows. initTable creates the table and
 * validateTable checks an existing one, returning the column indices that every proxy then reads
 * through. Objects arrive from JSON, either a JSONObject or a JsonReader stream, from unmanaged
 * instances through copyOrUpdate, copy and update, or through the native insert paths, and leave
 * again as unmanaged copies through createDetachedCopy. Each path shares an identity cache with
 * the RealmUserDetailInfoRealmProxy calls it makes for list elements, so one source object maps to
 * one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.seldaren.kratos.data.api.response.realm.RealmExploreUserList;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for RealmExploreUserList. Field reads and writes go to the row held in proxyState
 * rather than to fields of this object; the static methods build, check, copy and insert rows of
 * the class_RealmExploreUserList table.
 */
public class RealmExploreUserListRealmProxy extends RealmExploreUserList
    implements RealmObjectProxy, RealmExploreUserListRealmProxyInterface {
  /**
   * Looks up the column index of each field by name in the given table. The indices map holds the
   * same two indices keyed by field name.
   */
  static final class RealmExploreUserListColumnInfo extends io.realm.internal.ColumnInfo {
    /**
     * Index of the discoverId column in the table this info was built from; every getter, setter
     * and native insert below reads the column through it.
     */
    public final long discoverIdColumn;
    /**
     * Index of the dataList link list column, used to open the link view for that row.
     */
    public final long dataListColumn;

    /**
     * Both indices are looked up by name, so they follow whatever column order the table has; the
     * map is sized for the two fields.
     */
    RealmExploreUserListColumnInfo(String path, Table table) {
      final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
      discoverIdColumn = getValidColumnIndex(path, table, "RealmExploreUserList", "discoverId");
      indicesMap.put("discoverId", discoverIdColumn);
      dataListColumn = getValidColumnIndex(path, table, "RealmExploreUserList", "dataList");
      indicesMap.put("dataList", dataListColumn);

      // The base ColumnInfo keeps the name-to-index map alongside the two fields.
      setIndicesMap(indicesMap);
    }
  }

  /**
   * Carries the Realm and row behind this proxy. Callers set both after construction, as
   * createOrUpdateUsingJsonObject and copyOrUpdate do, and every getter, setter, hashCode and
   * equals reads them.
   */
  private final ProxyState proxyState;
  /**
   * Fixed at construction; its indices must match the table of the row later bound to proxyState.
   */
  private final RealmExploreUserListColumnInfo columnInfo;
  // Lazily created view of the managed dataList link list
  private RealmList<RealmUserDetailInfo> dataListCache;

  /**
   * Lists the field names in the same order as the columns declared in initTable. The list is
   * wrapped unmodifiable because getFieldNames hands out this one shared instance.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("discoverId");
    fieldNames.add("dataList");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * The cast means the column info passed in must be a RealmExploreUserListColumnInfo. Any other
   * subclass fails here with a ClassCastException.
   */
  RealmExploreUserListRealmProxy(io.realm.internal.ColumnInfo columnInfo) {
    this.columnInfo = (RealmExploreUserListColumnInfo) columnInfo;
    proxyState = new ProxyState(RealmExploreUserList.class, this);
  }

  @SuppressWarnings("unchecked")
  @Override
  public int realmGet$discoverId() {
    // checkIfValid runs first in every getter and setter, so an unusable Realm is caught before
    // the row is touched.
    proxyState.getRealm$realm().checkIfValid();
    // The column is INTEGER, which is read as a long and narrowed to int. A value written through
    // realmSet$discoverId always fits, because that setter takes an int.
    return (int) proxyState.getRow$realm().getLong(columnInfo.discoverIdColumn);
  }

  @Override
  public void realmSet$discoverId(int value) {
    proxyState.getRealm$realm().checkIfValid();
    // The int widens to long for the INTEGER column; for example -1 is stored as the long -1.
    proxyState.getRow$realm().setLong(columnInfo.discoverIdColumn, value);
  }

  @SuppressWarnings("unchecked")
  @Override
  public RealmList<RealmUserDetailInfo> realmGet$dataList() {
    proxyState.getRealm$realm().checkIfValid();
    // The first call wraps the row's link list, and later calls return that same RealmList
    // instance. Its contents are read from the link list, not copied.
    if (dataListCache != null) {
      return dataListCache;
    }
    LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dataListColumn);
    dataListCache = new RealmList<RealmUserDetailInfo>(RealmUserDetailInfo.class, linkView, proxyState.getRealm$realm());
    return dataListCache;
  }

  /**
   * Replaces the links with the elements of value. A null value returns before any element is
   * added.
   */
  @Override
  public void realmSet$dataList(RealmList<RealmUserDetailInfo> value) {
    proxyState.getRealm$realm().checkIfValid();
    LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.dataListColumn);
    // The old links are cleared before the null check, so passing null leaves the stored list
    // empty.
    links.clear();
    if (value == null) {
      return;
    }
    // Each element must be a valid managed object of the same Realm instance as this row. The
    // check is made per element inside the loop, so a bad element throws only after the elements
    // before it have been handled.
    for (RealmModel linkedObject : value) {
      if (!(RealmObject.isValid(linkedObject)))
        throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
      if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm())
        throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
      // Only the element's row index is stored, so the link points at the row that element's proxy
      // reads.
      links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
    }
  }

  /**
   * Creates the table only when it is absent, and otherwise returns the existing one. The
   * RealmUserDetailInfo table is created before the dataList column is added, because a LIST
   * column must point at an existing table.
   */
  public static Table initTable(io.realm.internal.SharedRealm sharedRealm) {
    if (!sharedRealm.hasTable("class_RealmExploreUserList")) {
      // getTable is reached only after hasTable reported the name absent, and the columns added
      // next give the new table its schema.
      Table table = sharedRealm.getTable("class_RealmExploreUserList");
      // Added as non-nullable, which suits the primitive int field.
      table.addColumn(RealmFieldType.INTEGER, "discoverId", false);
      if (!sharedRealm.hasTable("class_RealmUserDetailInfo")) {
        RealmUserDetailInfoRealmProxy.initTable(sharedRealm);
      }
      table.addColumnLink(RealmFieldType.LIST, "dataList", sharedRealm.getTable("class_RealmUserDetailInfo"));
      // The search index is added before setPrimaryKey names discoverId as key; validateTable
      // later demands both.
      table.addSearchIndex(table.getColumnIndex("discoverId"));
      table.setPrimaryKey("discoverId");
      return table;
    }
    return sharedRealm.getTable("class_RealmExploreUserList");
  }

  /**
   * Accepts the stored table only if it has exactly these two fields, with these types, with
   * discoverId as primary key and indexed, and with dataList linking to class_RealmUserDetailInfo.
   * Schema mismatches throw RealmMigrationNeededException.
   */
  public static RealmExploreUserListColumnInfo validateTable(io.realm.internal.SharedRealm sharedRealm) {
    if (!sharedRealm.hasTable("class_RealmExploreUserList")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmExploreUserList' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_RealmExploreUserList");
    final long columnCount = table.getColumnCount();
    // This requires an exact count, so an extra field in the file is rejected as well as a missing
    // one.
    if (columnCount != 2) {
      // For example, a file with a third column fails here as "expected 2 but was 3" before any
      // field is checked.
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 2 but was " + columnCount);
    }
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    // Maps each column name to its type, so the checks below find fields by name whatever the
    // column order.
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // Built before the field checks. It resolves columns by name, so the checks below can use its
    // indices.
    final RealmExploreUserListColumnInfo columnInfo = new RealmExploreUserListColumnInfo(sharedRealm.getPath(), table);

    if (!columnTypes.containsKey("discoverId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'discoverId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // Presence and type are checked apart, so a discoverId stored as another type fails with the
    // type message rather than the missing one.
    if (columnTypes.get("discoverId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'discoverId' in existing Realm file.");
    }
    // Unlike the other checks, this one throws IllegalStateException rather than
    // RealmMigrationNeededException.
    if (table.isColumnNullable(columnInfo.discoverIdColumn) && table.findFirstNull(columnInfo.discoverIdColumn) != Table.NO_MATCH) {
      // Reached only when the column allows null and findFirstNull finds such a row; a nullable
      // column without null rows passes on.
      throw new IllegalStateException("Cannot migrate an object with null value in field 'discoverId'. Either maintain the same type for primary key field 'discoverId', or remove the object with null value before migration.");
    }
    // A table with no primary key, or with another column as key, fails here.
    if (table.getPrimaryKey() != table.getColumnIndex("discoverId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'discoverId' in existing Realm file. Add @PrimaryKey.");
    }
    // The index is required as well as the key, matching initTable, which adds both.
    if (!table.hasSearchIndex(table.getColumnIndex("discoverId"))) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'discoverId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }
    if (!columnTypes.containsKey("dataList")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dataList'");
    }
    if (columnTypes.get("dataList") != RealmFieldType.LIST) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmUserDetailInfo' for field 'dataList'");
    }
    // The LIST type alone does not say where the links go, so the target table must exist before
    // it can be compared.
    if (!sharedRealm.hasTable("class_RealmUserDetailInfo")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmUserDetailInfo' for field 'dataList'");
    }
    Table detailTable = sharedRealm.getTable("class_RealmUserDetailInfo");
    // The list column must target the RealmUserDetailInfo table itself, not merely be any LIST
    // column.
    if (!table.getLinkTarget(columnInfo.dataListColumn).hasSameSchema(detailTable)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'dataList': '" + table.getLinkTarget(columnInfo.dataListColumn).getName() + "' expected - was '" + detailTable.getName() + "'");
    }

    // The returned info carries the indices resolved above, and proxies built later read columns
    // through it.
    return columnInfo;
  }

  public static String getTableName() {
    // The class_ prefix matches the table names used throughout this file.
    return "class_RealmExploreUserList";
  }

  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * With update set and a non-null discoverId in the JSON, an existing row with that key is
   * reused. Otherwise a new object is obtained: with the given key, with a null key, or with no
   * key when discoverId is absent.
   */
  @SuppressWarnings("cast")
  public static RealmExploreUserList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    RealmExploreUserList obj = null;
    if (update) {
      Table table = realm.getTable(RealmExploreUserList.class);
      long pkColumnIndex = table.getPrimaryKey();
      long rowIndex = Table.NO_MATCH;
      // isNull is true both for a missing key and for a JSON null, so either case skips the
      // lookup.
      if (!json.isNull("discoverId")) {
        // The key is read as a long for the search; for example a discoverId of 7 finds the first
        // row keyed 7.
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("discoverId"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // A found row is wrapped in a new proxy with the schema's column info, then bound to this
        // Realm and that row.
        obj = new io.realm.RealmExploreUserListRealmProxy(realm.schema.getColumnInfo(RealmExploreUserList.class));
        ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
        ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
      }
    }
    // obj is still null when update was false or no row had the key, so an object is created
    // instead.
    if (obj == null) {
      // has separates an explicit null from an absent key, which isNull alone cannot.
      if (json.has("discoverId")) {
        if (json.isNull("discoverId")) {
          obj = (io.realm.RealmExploreUserListRealmProxy) realm.createObjectInternal(RealmExploreUserList.class, (Object) null);
        } else {
          obj = (io.realm.RealmExploreUserListRealmProxy) realm.createObjectInternal(RealmExploreUserList.class, Integer.valueOf(json.getInt("discoverId")));
        }
      } else {
        obj = (io.realm.RealmExploreUserListRealmProxy) realm.createObjectInternal(RealmExploreUserList.class);
      }
    }
    // This runs after the object is obtained above, so a JSON null discoverId is rejected only
    // after that call has returned.
    if (json.has("discoverId")) {
      if (json.isNull("discoverId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'discoverId' to null.");
      } else {
        ((RealmExploreUserListRealmProxyInterface) obj).realmSet$discoverId((int) json.getInt("discoverId"));
      }
    }
    // A missing key leaves the list untouched. An explicit null is passed to the setter. An array
    // replaces the whole list, with each element created or updated using the same update flag.
    if (json.has("dataList")) {
      if (json.isNull("dataList")) {
        ((RealmExploreUserListRealmProxyInterface) obj).realmSet$dataList(null);
      } else {
        ((RealmExploreUserListRealmProxyInterface) obj).realmGet$dataList().clear();
        JSONArray array = json.getJSONArray("dataList");
        // Every element must be a JSON object; getJSONObject throws JSONException for anything
        // else.
        for (int i = 0; i < array.length(); i++) {
          // Elements are handled one at a time, so a failure partway leaves the earlier elements
          // already linked.
          RealmUserDetailInfo item = RealmUserDetailInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
          ((RealmExploreUserListRealmProxyInterface) obj).realmGet$dataList().add(item);
        }
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static RealmExploreUserList createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Unlike the JSONObject path, this does no lookup by discoverId. Fields are applied in the
    // order they appear in the stream.
    RealmExploreUserList obj = realm.createObjectInternal(RealmExploreUserList.class);
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("discoverId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // The object was created at the top of the method, so this throw comes after it already
          // exists.
          throw new IllegalArgumentException("Trying to set non-nullable field 'discoverId' to null.");
        } else {
          ((RealmExploreUserListRealmProxyInterface) obj).realmSet$discoverId((int) reader.nextInt());
        }
      } else if (name.equals("dataList")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the JSON null so the reader is positioned at the next name.
          reader.skipValue();
          ((RealmExploreUserListRealmProxyInterface) obj).realmSet$dataList(null);
        } else {
          // Elements are appended to the list without clearing it first.
          reader.beginArray();
          while (reader.hasNext()) {
            // Each element is parsed from the same reader by RealmUserDetailInfoRealmProxy, which
            // must leave it just past that element's object.
            RealmUserDetailInfo item = RealmUserDetailInfoRealmProxy.createUsingJsonStream(realm, reader);
            ((RealmExploreUserListRealmProxyInterface) obj).realmGet$dataList().add(item);
          }
          // endArray confirms the array is closed before the next field name is read.
          reader.endArray();
        }
      } else {
        // Unknown keys are skipped, so extra JSON fields do not fail the parse.
        reader.skipValue();
      }
    }
    // The reader must start positioned at an object. It is left just past that object's end.
    reader.endObject();
    return obj;
  }

  /**
   * Objects managed by a Realm whose threadId differs from this realm's are rejected. An object already
   * managed by a Realm with the same path is returned unchanged.
   */
  public static RealmExploreUserList copyOrUpdate(Realm realm, RealmExploreUserList object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    // A source that is not a proxy, or whose proxy has no Realm, skips both Realm checks and goes
    // on to the cache lookup.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    // The cache maps each source object to its managed counterpart, so an object reached twice, or
    // through a cycle, is copied only once.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      // A cache hit returns the row already made for this source, whatever update says.
      return (RealmExploreUserList) cachedRealmObject;
    } else {
      RealmExploreUserList realmObject = null;
      boolean canUpdate = update;
      io.realm.RealmExploreUserListRealmProxy realmObjectCopy = null;
      if (canUpdate) {
        Table table = realm.getTable(RealmExploreUserList.class);
        // The lookup uses the table's primary key column, which initTable sets and validateTable
        // checks to be discoverId.
        long pkColumnIndex = table.getPrimaryKey();
        // When no row has this discoverId, the code falls back to copy, which still passes the
        // original update flag on to the list elements.
        long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmExploreUserListRealmProxyInterface) object).realmGet$discoverId());
        if (rowIndex != Table.NO_MATCH) {
          realmObjectCopy = new io.realm.RealmExploreUserListRealmProxy(realm.schema.getColumnInfo(RealmExploreUserList.class));
          ((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().setRealm$realm(realm);
          ((RealmObjectProxy) realmObjectCopy).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
          // Cached before the list is updated, so list elements that lead back to this object
          // resolve to this row.
          cache.put(object, (RealmObjectProxy) realmObjectCopy);
        } else {
          canUpdate = false;
        }
      }

      // For example, update true with discoverId 3 and an existing row keyed 3 goes to update;
      // with no row keyed 3 it goes to copy.
      if (canUpdate) {
        // update rewrites only the list, since the found row already holds the key.
        realmObject = update(realm, realmObjectCopy, object, cache);
      } else {
        realmObject = copy(realm, object, update, cache);
      }
      return realmObject;
    }
  }

  public static RealmExploreUserList copy(Realm realm, RealmExploreUserList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmExploreUserList) cachedRealmObject;
    } else {
      // The row is created with its key first. It goes into the cache before the list is copied,
      // so references back to newObject map to this same row.
      RealmExploreUserList realmObject = realm.createObjectInternal(RealmExploreUserList.class, Integer.valueOf(((RealmExploreUserListRealmProxyInterface) newObject).realmGet$discoverId()));
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((RealmExploreUserListRealmProxyInterface) realmObject).realmSet$discoverId(((RealmExploreUserListRealmProxyInterface) newObject).realmGet$discoverId());
      {
        RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) newObject).realmGet$dataList();
        // A null source list leaves the new row's list empty.
        if (dataListList != null) {
          // The destination is the new row's own managed list, so each add writes a link straight
          // away.
          RealmList<RealmUserDetailInfo> dataListRealmList = ((RealmExploreUserListRealmProxyInterface) realmObject).realmGet$dataList();
          // Elements keep their source order. An element already in the cache is linked as-is;
          // otherwise it is copied or updated recursively.
          for (int i = 0; i < dataListList.size(); i++) {
            RealmUserDetailInfo dataListItem = dataListList.get(i);
            RealmUserDetailInfo cachedataList = (RealmUserDetailInfo) cache.get(dataListItem);
            if (cachedataList != null) {
              // A cached element is linked directly, so an element already copied during this call
              // is not copied twice.
              dataListRealmList.add(cachedataList);
            } else {
              // The caller's update flag passes on to each element, so elements follow the same
              // copy-or-update choice.
              dataListRealmList.add(RealmUserDetailInfoRealmProxy.copyOrUpdate(realm, dataListList.get(i), update, cache));
            }
          }
        }
      }
      return realmObject;
    }
  }

  /**
   * Returns the row index used for object. A row with the same discoverId is looked up first, and
   * a new row is added only when none exists.
   */
  public static long insert(Realm realm, RealmExploreUserList object, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmExploreUserList.class);
    long tableNativePtr = table.getNativeTablePointer();
    // The schema's column info is cast to this class's type; it supplies the dataList column for
    // the link view.
    RealmExploreUserListColumnInfo columnInfo = (RealmExploreUserListColumnInfo) realm.schema.getColumnInfo(RealmExploreUserList.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex = Table.NO_MATCH;
    Integer primaryKeyValue = ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId());
    }
    if (rowIndex == Table.NO_MATCH) {
      // With no row for the key, one empty row is added and the key written into it; for example
      // discoverId 42 gets a new row holding 42.
      rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
      if (primaryKeyValue != null) {
        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId());
      }
    } else {
      // A key that already has a row is an error for plain insert; insertOrUpdate reuses that row
      // instead.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Cached before the list is written, so nested inserts that meet this object again reuse this
    // row index.
    cache.put(object, rowIndex);
    {
      RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) object).realmGet$dataList();
      // A null list writes no links. A non-null list is appended to whatever links the row already
      // has.
      if (dataListList != null) {
        // The native link view is opened only for a non-null list and closed once the last link is
        // added.
        long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListColumn, rowIndex);
        for (RealmUserDetailInfo dataListItem : dataListList) {
          Long cacheItemIndexdataList = cache.get(dataListItem);
          if (cacheItemIndexdataList == null) {
            // Elements not yet written are inserted first, and the row index returned is what gets
            // linked.
            cacheItemIndexdataList = RealmUserDetailInfoRealmProxy.insert(realm, dataListItem, cache);
          }
          LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
        }
        LinkView.nativeClose(dataListNativeLinkViewPtr);
      }
    }
    // The same index sits in the cache, so a parent linking to this object links to this row.
    return rowIndex;
  }

  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmExploreUserList.class);
    long tableNativePtr = table.getNativeTablePointer();
    // The table pointer, column info and key column are fetched once for the whole iterator.
    RealmExploreUserListColumnInfo columnInfo = (RealmExploreUserListColumnInfo) realm.schema.getColumnInfo(RealmExploreUserList.class);
    long pkColumnIndex = table.getPrimaryKey();
    RealmModel object = null;
    while (objects.hasNext()) {
      // Each item is cast to RealmExploreUserList, so an item of another type throws
      // ClassCastException here.
      object = (RealmExploreUserList) objects.next();
      // Objects already in the cache are skipped, so an object that appears twice in the iterator
      // is written only once.
      if(!cache.containsKey(object)) {
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
          if (primaryKeyValue != null) {
            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId());
          }
        } else {
          // As in the single insert, an existing key throws, which ends the loop with the earlier
          // objects already written.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        {
          RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) object).realmGet$dataList();
          if (dataListList != null) {
            long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListColumn, rowIndex);
            for (RealmUserDetailInfo dataListItem : dataListList) {
              Long cacheItemIndexdataList = cache.get(dataListItem);
              if (cacheItemIndexdataList == null) {
                cacheItemIndexdataList = RealmUserDetailInfoRealmProxy.insert(realm, dataListItem, cache);
              }
              LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
            }
            LinkView.nativeClose(dataListNativeLinkViewPtr);
          }
        }
      }
    }
  }

  public static long insertOrUpdate(Realm realm, RealmExploreUserList object, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmExploreUserList.class);
    long tableNativePtr = table.getNativeTablePointer();
    RealmExploreUserListColumnInfo columnInfo = (RealmExploreUserListColumnInfo) realm.schema.getColumnInfo(RealmExploreUserList.class);
    long pkColumnIndex = table.getPrimaryKey();
    long rowIndex = Table.NO_MATCH;
    Integer primaryKeyValue = ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId());
    }
    // Unlike insert, a found row is reused and its stored key is left alone.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
      if (primaryKeyValue != null) {
        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId());
      }
    }
    cache.put(object, rowIndex);
    {
      // The link list is always cleared, so a null dataList leaves the stored row with an empty
      // list rather than its old links.
      long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListColumn, rowIndex);
      LinkView.nativeClear(dataListNativeLinkViewPtr);
      RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) object).realmGet$dataList();
      if (dataListList != null) {
        for (RealmUserDetailInfo dataListItem : dataListList) {
          Long cacheItemIndexdataList = cache.get(dataListItem);
          if (cacheItemIndexdataList == null) {
            // Elements use insertOrUpdate too, so the whole object graph follows the same reuse
            // rule.
            cacheItemIndexdataList = RealmUserDetailInfoRealmProxy.insertOrUpdate(realm, dataListItem, cache);
          }
          LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
        }
      }
      // The link view is closed whether or not a list was written, since it was opened
      // unconditionally above.
      LinkView.nativeClose(dataListNativeLinkViewPtr);
    }
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmExploreUserList.class);
    long tableNativePtr = table.getNativeTablePointer();
    RealmExploreUserListColumnInfo columnInfo = (RealmExploreUserListColumnInfo) realm.schema.getColumnInfo(RealmExploreUserList.class);
    long pkColumnIndex = table.getPrimaryKey();
    RealmModel object = null;
    while (objects.hasNext()) {
      object = (RealmExploreUserList) objects.next();
      // A cached object is skipped, so duplicates in the iterator, or objects already written by a
      // nested call, are written once.
      if(!cache.containsKey(object)) {
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId());
        }
        // A missing row is added and keyed; a found row is reused without error.
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
          if (primaryKeyValue != null) {
            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmExploreUserListRealmProxyInterface)object).realmGet$discoverId());
          }
        }
        cache.put(object, rowIndex);
        {
          // The list is cleared on every pass, the same as in insertOrUpdate.
          long dataListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataListColumn, rowIndex);
          LinkView.nativeClear(dataListNativeLinkViewPtr);
          RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) object).realmGet$dataList();
          if (dataListList != null) {
            for (RealmUserDetailInfo dataListItem : dataListList) {
              Long cacheItemIndexdataList = cache.get(dataListItem);
              if (cacheItemIndexdataList == null) {
                cacheItemIndexdataList = RealmUserDetailInfoRealmProxy.insertOrUpdate(realm, dataListItem, cache);
              }
              LinkView.nativeAdd(dataListNativeLinkViewPtr, cacheItemIndexdataList);
            }
          }
          LinkView.nativeClose(dataListNativeLinkViewPtr);
        }
      }
    }
  }

  /**
   * Returns an unmanaged copy that goes at most maxDepth links deep, or null when realmObject is
   * null or currentDepth is past maxDepth. For example, maxDepth 0 copies discoverId and sets
   * dataList to null. With maxDepth 1, each item is copied at depth 1 with its own links cut.
   */
  public static RealmExploreUserList createDetachedCopy(RealmExploreUserList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmExploreUserList unmanagedObject;
    if (cachedObject != null) {
      // Reuse the cached object, or refill it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmExploreUserList) cachedObject.object;
      } else {
        unmanagedObject = (RealmExploreUserList) cachedObject.object;
        // For example, a copy first made at depth 2 and now reached at depth 1 has minDepth
        // lowered to 1 and its fields written again, so its list is copied one level deeper.
        cachedObject.minDepth = currentDepth;
      }
    } else {
      // Unmanaged copies are plain RealmExploreUserList instances rather than this proxy class.
      unmanagedObject = new RealmExploreUserList();
      // Registered before recursing, so a cycle back to this object returns this same copy instead
      // of recursing without end.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ((RealmExploreUserListRealmProxyInterface) unmanagedObject).realmSet$discoverId(((RealmExploreUserListRealmProxyInterface) realmObject).realmGet$discoverId());

    // Deep copy of dataList
    if (currentDepth == maxDepth) {
      ((RealmExploreUserListRealmProxyInterface) unmanagedObject).realmSet$dataList(null);
    } else {
      RealmList<RealmUserDetailInfo> managedlistList = ((RealmExploreUserListRealmProxyInterface) realmObject).realmGet$dataList();
      // A new unmanaged RealmList is set on the copy before filling, so the copy never shares the
      // managed list.
      RealmList<RealmUserDetailInfo> unmanagedlistList = new RealmList<RealmUserDetailInfo>();
      ((RealmExploreUserListRealmProxyInterface) unmanagedObject).realmSet$dataList(unmanagedlistList);
      int nextDepth = currentDepth + 1;
      int size = managedlistList.size();
      for (int i = 0; i < size; i++) {
        // Items are copied at currentDepth + 1 through the same cache, so an item reached twice in
        // the graph becomes one unmanaged object.
        RealmUserDetailInfo item = RealmUserDetailInfoRealmProxy.createDetachedCopy(managedlistList.get(i), nextDepth, maxDepth, cache);
        unmanagedlistList.add(item);
      }
    }
    return unmanagedObject;
  }

  /**
   * Replaces the managed list with the items of newObject, updating each item through copyOrUpdate
   * with update true. A null source list leaves the managed list empty.
   */
  static RealmExploreUserList update(Realm realm, RealmExploreUserList realmObject, RealmExploreUserList newObject, Map<RealmModel, RealmObjectProxy> cache) {
      RealmList<RealmUserDetailInfo> dataListList = ((RealmExploreUserListRealmProxyInterface) newObject).realmGet$dataList();
      RealmList<RealmUserDetailInfo> dataListRealmList = ((RealmExploreUserListRealmProxyInterface) realmObject).realmGet$dataList();
      // Cleared first, so the result holds exactly the source items, in their order.
      dataListRealmList.clear();
      if (dataListList != null) {
        for (int i = 0; i < dataListList.size(); i++) {
          RealmUserDetailInfo dataListItem = dataListList.get(i);
          RealmUserDetailInfo cachedataList = (RealmUserDetailInfo) cache.get(dataListItem);
          if (cachedataList != null) {
            dataListRealmList.add(cachedataList);
          } else {
            // Items are passed with update true, the flag under which copyOrUpdate chose this
            // method.
            dataListRealmList.add(RealmUserDetailInfoRealmProxy.copyOrUpdate(realm, dataListList.get(i), true, cache));
          }
        }
      }
    return realmObject;
  }

  @Override
  public ProxyState realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String toString() {
    // An invalid object reads no fields and prints only this marker.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // For example, discoverId 7 with two items prints RealmExploreUserList =
    // [{discoverId:7},{dataList:RealmList<RealmUserDetailInfo>[2]}]; the items themselves are
    // never printed.
    StringBuilder stringBuilder = new StringBuilder("RealmExploreUserList = [");
    stringBuilder.append("{discoverId:");
    stringBuilder.append(realmGet$discoverId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{dataList:");
    stringBuilder.append("RealmList<RealmUserDetailInfo>[").append(realmGet$dataList().size()).append("]");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Built from the Realm path, the table name and the row index, not from field values. Objects
   * for the same row hash alike, and the hash changes if the row index changes.
   */
  @Override
  public int hashCode() {
    // The path, table name and index all come from proxyState, so the proxy must be bound to a
    // Realm and row before hashing.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    // Starts at 17 and folds in each part times 31; a null path or table name contributes 0.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // This folds the 64-bit index into an int. For example, 0x100000005 gives 5 ^ 1 = 4.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Equal only when both proxies point at the same row index of the same table, in Realms with the
   * same path. Field values are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Class equality, not instanceof, so another proxy class or an unmanaged RealmExploreUserList
    // is never equal to this.
    if (o == null || getClass() != o.getClass()) return false;

    RealmExploreUserListRealmProxy aRealmExploreUserList = (RealmExploreUserListRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aRealmExploreUserList.proxyState.getRealm$realm().getPath();
    // Paths compare null-safely, so two null paths count as equal.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmExploreUserList.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indices are compared last, so the same table in the same file but at another row is
    // unequal.
    if (proxyState.getRow$realm().getIndex() != aRealmExploreUserList.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
