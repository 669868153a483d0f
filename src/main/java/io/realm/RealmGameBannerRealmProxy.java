/*
 * Maps RealmGameBanner onto a Realm table of three columns, keyed by the int showGameType.
 * validateTable checks an opened file against that shape and returns the column info that every
 * proxy indexes through, and initTable builds the table when it is absent. Managed objects come
 * from the two JSON builders or from copyOrUpdate, copy and update, while the insert helpers write
 * native rows directly without making proxies. Every route writes through the same column indices
 * and checks showGameType for an existing row, and the caller's cache map links each source object
 * to its proxy or row index so that one source is written only once. createDetachedCopy reads the
 * other way, into plain objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.seldaren.kratos.data.api.response.realm.RealmGameBanner;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for RealmGameBanner. Every accessor reads or writes the row held by proxyState, so
 * the field values live in the Realm file and not in this object.
 */
public class RealmGameBannerRealmProxy extends RealmGameBanner
    implements RealmObjectProxy, RealmGameBannerRealmProxyInterface {

  /**
   * Column positions for the three RealmGameBanner fields, resolved once per table. The accessors
   * and the insert helpers all index through them.
   */
  static final class RealmGameBannerColumnInfo extends ColumnInfo {

    /**
     * Each index is a column position looked up by name, so it follows the order the file's table
     * really has rather than the declaration order here.
     */
    public final long showGameTypeIndex;
    public final long bannerUrlIndex;
    public final long bannerGameIdIndex;

    /**
     * Looks up each field's column by name in the given table, keeps it in a final field for fast
     * accessor use, and also registers it under its field name in the map passed to the ColumnInfo
     * base through setIndicesMap.
     */
    RealmGameBannerColumnInfo(String path, Table table) {
      // The capacity of 3 matches the field count. A new field needs an index here, in
      // FIELD_NAMES, in initTable and in the count check of validateTable.
      final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
      this.showGameTypeIndex = getValidColumnIndex(path, table, "RealmGameBanner", "showGameType");
      indicesMap.put("showGameType", this.showGameTypeIndex);

      this.bannerUrlIndex = getValidColumnIndex(path, table, "RealmGameBanner", "bannerUrl");
      indicesMap.put("bannerUrl", this.bannerUrlIndex);

      this.bannerGameIdIndex = getValidColumnIndex(path, table, "RealmGameBanner", "bannerGameId");
      indicesMap.put("bannerGameId", this.bannerGameIdIndex);

      setIndicesMap(indicesMap);
    }
  }

  /**
   * Set once in the constructor. Every accessor reads its column indices from here, so the info
   * must come from the same table the row belongs to.
   */
  private final RealmGameBannerColumnInfo columnInfo;
  /**
   * Holds the Realm and the row this proxy is bound to. The factory methods bind both through
   * realmGet$proxyState after construction, and every accessor goes through it.
   */
  private final ProxyState<RealmGameBanner> proxyState;
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("showGameType");
    fieldNames.add("bannerUrl");
    fieldNames.add("bannerGameId");
    // Same order as the columns added in initTable. It is unmodifiable, so callers of
    // getFieldNames cannot change the schema list.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * The info must be a RealmGameBannerColumnInfo; any other ColumnInfo subclass fails here with a ClassCastException.
   */
  RealmGameBannerRealmProxy(ColumnInfo columnInfo) {
    this.columnInfo = (RealmGameBannerColumnInfo) columnInfo;
    // The Realm and row are bound later through realmGet$proxyState, as
    // createOrUpdateUsingJsonObject and copyOrUpdate do right after construction.
    this.proxyState = new ProxyState<RealmGameBanner>(RealmGameBanner.class, this);
  }

  @SuppressWarnings("cast")
  public int realmGet$showGameType() {
    // Every accessor validates the owning Realm first, so once that check fails no row is read or
    // written.
    proxyState.getRealm$realm().checkIfValid();
    // Stored as a long and narrowed on read. Values only arrive through the int setter, so they
    // round-trip, for example -1 is stored as -1L and read back as -1.
    return (int) proxyState.getRow$realm().getLong(columnInfo.showGameTypeIndex);
  }

  public void realmSet$showGameType(int value) {
    proxyState.getRealm$realm().checkIfValid();
    // The int widens to long without loss, so the whole int range fits the INTEGER column; for
    // example Integer.MIN_VALUE is stored as -2147483648L.
    proxyState.getRow$realm().setLong(columnInfo.showGameTypeIndex, (long) value);
  }

  public String realmGet$bannerUrl() {
    proxyState.getRealm$realm().checkIfValid();
    // A null cell can come back here because the column is nullable; toString checks for that null
    // before printing.
    return proxyState.getRow$realm().getString(columnInfo.bannerUrlIndex);
  }

  public void realmSet$bannerUrl(String value) {
    proxyState.getRealm$realm().checkIfValid();
    // Null is written as a real null cell, which relies on the column being nullable, as
    // validateTable demands.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.bannerUrlIndex);
    } else {
      proxyState.getRow$realm().setString(columnInfo.bannerUrlIndex, value);
    }
  }

  @SuppressWarnings("cast")
  public int realmGet$bannerGameId() {
    proxyState.getRealm$realm().checkIfValid();
    // Same narrowing as showGameType. Only showGameType is the primary key, so several rows may
    // share one bannerGameId.
    return (int) proxyState.getRow$realm().getLong(columnInfo.bannerGameIdIndex);
  }

  public void realmSet$bannerGameId(int value) {
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.bannerGameIdIndex, (long) value);
  }

  /**
   * The nullability flags set here must match what validateTable checks: both int columns are
   * non-nullable and bannerUrl is nullable.
   */
  public static Table initTable(SharedRealm sharedRealm) {
    // Only a fresh table gets its columns, the search index and the primary key; validateTable
    // later demands exactly this shape from any existing table.
    if (!sharedRealm.hasTable("class_RealmGameBanner")) {
      Table table = sharedRealm.getTable("class_RealmGameBanner");
      table.addColumn(RealmFieldType.INTEGER, "showGameType", Table.NOT_NULLABLE);
      // The literal true is the nullable flag here, the opposite of the Table.NOT_NULLABLE passed
      // for both int columns.
      table.addColumn(RealmFieldType.STRING, "bannerUrl", true);
      table.addColumn(RealmFieldType.INTEGER, "bannerGameId", Table.NOT_NULLABLE);
      table.addSearchIndex(table.getColumnIndex("showGameType"));
      // showGameType becomes the key that copyOrUpdate, the insert helpers and the JSON update
      // path all use to find an existing row.
      table.setPrimaryKey("showGameType");
      return table;
    }
    // An existing table is returned as is; its shape is only checked by validateTable.
    return sharedRealm.getTable("class_RealmGameBanner");
  }

  /**
   * Rejects a file whose table differs from this class in any way: missing table, column count,
   * names, types, nullability, primary key or search index.
   */
  public static RealmGameBannerColumnInfo validateTable(SharedRealm sharedRealm) {
    if (!sharedRealm.hasTable("class_RealmGameBanner")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmGameBanner' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_RealmGameBanner");
    final long columnCount = table.getColumnCount();
    // The count must be exactly 3, so an extra column in the file also fails, not only a missing
    // one.
    if (columnCount != 3) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 3 but was " + columnCount);
    }
    // Column names map to their types so that each field is checked by name, regardless of where
    // the file placed its column.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }
    // The column info is built before the per-field checks, and the nullability tests below use
    // its indices to address the columns.
    final RealmGameBannerColumnInfo columnInfo = new RealmGameBannerColumnInfo(sharedRealm.getPath(), table);

    if (!columnTypes.containsKey("showGameType")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'showGameType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // A wrong type is reported with the Java type this class expects, int here, not the type found
    // in the file.
    if (columnTypes.get("showGameType") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'showGameType' in existing Realm file.");
    }
    // This is an IllegalStateException rather than a migration error, because null rows in the key
    // column cannot be fixed by a schema change alone.
    if (table.isColumnNullable(columnInfo.showGameTypeIndex) && table.findFirstNull(columnInfo.showGameTypeIndex) != Table.NO_MATCH) {
      throw new IllegalStateException("Cannot migrate an object with null value in field 'showGameType'. Either maintain the same type for primary key field 'showGameType', or remove the object with null value before migration.");
    }
    // The key must sit on showGameType itself; a primary key on any other column fails this
    // comparison.
    if (table.getPrimaryKey() != table.getColumnIndex("showGameType")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'showGameType' in existing Realm file. Add @PrimaryKey.");
    }
    // The search index is part of the required shape, just as initTable adds it before setting the
    // key.
    if (!table.hasSearchIndex(table.getColumnIndex("showGameType"))) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'showGameType' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
    }

    if (!columnTypes.containsKey("bannerUrl")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bannerUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("bannerUrl") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bannerUrl' in existing Realm file.");
    }
    // bannerUrl must stay nullable so that the null written by the setter and by insertOrUpdate is
    // accepted.
    if (!table.isColumnNullable(columnInfo.bannerUrlIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bannerUrl' is required. Either set @Required to field 'bannerUrl' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("bannerGameId")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bannerGameId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("bannerGameId") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'bannerGameId' in existing Realm file.");
    }
    // bannerGameId must be non-nullable because the int accessor has no way to represent null.
    if (table.isColumnNullable(columnInfo.bannerGameIdIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bannerGameId' does support null values in the existing Realm file. Use corresponding boxed type for field 'bannerGameId' or migrate using RealmObjectSchema.setNullable().");
    }

    // Only a table that passed every check yields column info, which then backs every proxy of
    // this class.
    return columnInfo;
  }

  public static String getTableName() {
    // Same name that initTable and validateTable use, including the class_ prefix.
    return "class_RealmGameBanner";
  }

  
  public static List<String> getFieldNames() {
    // Returns the one shared unmodifiable list, with no copy made per call.
    return FIELD_NAMES;
  }

  /**
   * With update set, an existing row with the same showGameType is reused. Otherwise, or when no
   * row matches, a new object is created with that key.
   */
  @SuppressWarnings("cast")
  public static RealmGameBanner createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    RealmGameBanner obj = null;
    if (update) {
      Table table = realm.getTable(RealmGameBanner.class);
      // The key column is read from the table rather than assumed, matching the key that initTable
      // set.
      long pkColumnIndex = table.getPrimaryKey();
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is true for an absent key too, so a missing key skips the lookup and
      // falls through to creation.
      if (!json.isNull("showGameType")) {
        // Example: {"showGameType":7} finds the row whose key is 7; if none exists, rowIndex stays
        // NO_MATCH and a new object is created below.
        rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("showGameType"));
      }
      if (rowIndex != table.NO_MATCH) {
        // The proxy is bound by hand to the found row, with the column info taken from the schema,
        // instead of creating a new row.
        obj = new RealmGameBannerRealmProxy(realm.schema.getColumnInfo(RealmGameBanner.class));
        ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
        ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
      }
    }
    // obj is still null here when update was false or when no row matched the key.
    if (obj == null) {
      if (json.has("showGameType")) {
        if (json.isNull("showGameType")) {
          obj = realm.createObjectInternal(RealmGameBanner.class, (Object) null);
        } else {
          obj = realm.createObjectInternal(RealmGameBanner.class, json.getInt("showGameType"));
        }
      } else {
        // With no key in the JSON, the object is created without a primary key value being passed.
        obj = realm.createObjectInternal(RealmGameBanner.class);
      }
    }

    // The key is written again even on a reused row; since the value came from the lookup, the row
    // keeps the same key.
    if (json.has("showGameType")) {
      if (json.isNull("showGameType")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'showGameType' to null.");
      } else {
        ((RealmGameBannerRealmProxyInterface) obj).realmSet$showGameType((int) json.getInt("showGameType"));
      }
    }
    // An explicit JSON null clears the URL, while an absent key leaves the current value.
    if (json.has("bannerUrl")) {
      if (json.isNull("bannerUrl")) {
        ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerUrl(null);
      } else {
        ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerUrl((String) json.getString("bannerUrl"));
      }
    }
    // bannerGameId follows the same rule as the key: an absent name leaves the field untouched and
    // an explicit null throws.
    if (json.has("bannerGameId")) {
      if (json.isNull("bannerGameId")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'bannerGameId' to null.");
      } else {
        ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerGameId((int) json.getInt("bannerGameId"));
      }
    }
    return obj;
  }

  /**
   * Always creates a new object and never looks up an existing key. Fields are applied in the
   * order the stream lists them.
   */
  @SuppressWarnings("cast")
  public static RealmGameBanner createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // The object exists before the stream is read, so a throw partway through leaves it holding
    // whatever fields were already set.
    RealmGameBanner obj = realm.createObjectInternal(RealmGameBanner.class);
    reader.beginObject();
    // Example: {"bannerUrl":null,"bannerGameId":4} sets the URL to null and then bannerGameId to
    // 4, and showGameType is never set.
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("showGameType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          // The null token is consumed before throwing, so the reader is left positioned after the
          // value.
          throw new IllegalArgumentException("Trying to set non-nullable field 'showGameType' to null.");
        } else {
          ((RealmGameBannerRealmProxyInterface) obj).realmSet$showGameType((int) reader.nextInt());
        }
      } else if (name.equals("bannerUrl")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerUrl(null);
        } else {
          ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerUrl((String) reader.nextString());
        }
      } else if (name.equals("bannerGameId")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'bannerGameId' to null.");
        } else {
          ((RealmGameBannerRealmProxyInterface) obj).realmSet$bannerGameId((int) reader.nextInt());
        }
      } else {
        // Unknown keys are skipped so the reader stays aligned for the next name.
        reader.skipValue();
      }
    }
    // endObject consumes the closing brace, so a surrounding array or object can go on reading
    // from the same reader.
    reader.endObject();
    return obj;
  }

  /**
   * The thread check comes before the same-Realm shortcut, so an object from another thread is
   * rejected even if it names the same file.
   */
  public static RealmGameBanner copyOrUpdate(Realm realm, RealmGameBanner object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
      throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
    }
    // An object already managed by this Realm is returned unchanged, with no copy.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    // The cache makes a source object reached twice map to one managed object.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (RealmGameBanner) cachedRealmObject;
    } else {
      RealmGameBanner realmObject = null;
      // canUpdate starts as the caller's flag and is cleared when the key finds no row, which
      // makes the branch below choose copy over update.
      boolean canUpdate = update;
      if (canUpdate) {
        Table table = realm.getTable(RealmGameBanner.class);
        long pkColumnIndex = table.getPrimaryKey();
        // The match is made only on showGameType; the other fields play no part in choosing the
        // row.
        long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmGameBannerRealmProxyInterface) object).realmGet$showGameType());
        if (rowIndex != Table.NO_MATCH) {
          realmObject = new RealmGameBannerRealmProxy(realm.schema.getColumnInfo(RealmGameBanner.class));
          ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
          ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
          // Caching the bound proxy means another visit to the same source returns it instead of
          // searching the table again.
          cache.put(object, (RealmObjectProxy) realmObject);
        } else {
          // No existing row, so the object is copied as new even though update was requested.
          canUpdate = false;
        }
      }

      if (canUpdate) {
        return update(realm, realmObject, object, cache);
      } else {
        // copy creates a fresh row carrying the source's key and fills every field from the
        // source.
        return copy(realm, object, update, cache);
      }
    }
  }

  /**
   * A cache hit returns the earlier copy. Otherwise it creates the managed object with the
   * source's key, then sets the key, URL and game id from the source in turn.
   */
  public static RealmGameBanner copy(Realm realm, RealmGameBanner newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (RealmGameBanner) cachedRealmObject;
    } else {
      // The key is passed at creation, so the new row already carries it before any setter runs.
      RealmGameBanner realmObject = realm.createObjectInternal(RealmGameBanner.class,((RealmGameBannerRealmProxyInterface) newObject).realmGet$showGameType());
      // Registered before the fields are filled, so any later lookup of the same source reuses
      // this row instead of creating a second one with the same key.
      cache.put(newObject, (RealmObjectProxy) realmObject);
      ((RealmGameBannerRealmProxyInterface) realmObject).realmSet$showGameType(((RealmGameBannerRealmProxyInterface) newObject).realmGet$showGameType());
      ((RealmGameBannerRealmProxyInterface) realmObject).realmSet$bannerUrl(((RealmGameBannerRealmProxyInterface) newObject).realmGet$bannerUrl());
      ((RealmGameBannerRealmProxyInterface) realmObject).realmSet$bannerGameId(((RealmGameBannerRealmProxyInterface) newObject).realmGet$bannerGameId());
      return realmObject;
    }
  }

  /**
   * Returns the row index and records it in cache under the source object.
   */
  public static long insert(Realm realm, RealmGameBanner object, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmGameBanner.class);
    // The native pointer and column info are fetched once and used for every native write that
    // follows.
    long tableNativePtr = table.getNativeTablePointer();
    RealmGameBannerColumnInfo columnInfo = (RealmGameBannerColumnInfo) realm.schema.getColumnInfo(RealmGameBanner.class);
    long pkColumnIndex = table.getPrimaryKey();
    // Boxing the int getter's result means primaryKeyValue is never null, so the key lookup and
    // the key write both always run.
    Integer primaryKeyValue = ((RealmGameBannerRealmProxyInterface) object).realmGet$showGameType();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
    }
    // A free key adds a new row. A taken key goes to throwDuplicatePrimaryKeyException instead of
    // reusing the row, which is what separates insert from insertOrUpdate.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
      if (primaryKeyValue != null) {
        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
      }
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Example: inserting two different objects with key 3 adds one row for the first, and the
    // second is sent to the duplicate branch.
    cache.put(object, rowIndex);
    String realmGet$bannerUrl = ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerUrl();
    // A null URL is not written, so on an existing row the stored URL is kept. insertOrUpdate
    // clears it instead.
    if (realmGet$bannerUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex, realmGet$bannerUrl);
    }
    // bannerGameId is always written, so an object whose game id was never set stores 0.
    Table.nativeSetLong(tableNativePtr, columnInfo.bannerGameIdIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerGameId());
    return rowIndex;
  }

  /**
   * Applies the steps of the single-object insert to each object, with table, pointer, key column
   * and column info fetched once for the whole batch.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmGameBanner.class);
    long tableNativePtr = table.getNativeTablePointer();
    RealmGameBannerColumnInfo columnInfo = (RealmGameBannerColumnInfo) realm.schema.getColumnInfo(RealmGameBanner.class);
    long pkColumnIndex = table.getPrimaryKey();
    RealmGameBanner object = null;
    while (objects.hasNext()) {
      object = (RealmGameBanner) objects.next();
      // Objects already in cache were written earlier and are skipped.
      if(!cache.containsKey(object)) {
        Integer primaryKeyValue = ((RealmGameBannerRealmProxyInterface) object).realmGet$showGameType();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
          if (primaryKeyValue != null) {
            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
          }
        } else {
          // Two distinct objects with the same key in one batch land here: the first added the row
          // and the second finds it.
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Each object is cached as soon as its row is known, so the same instance appearing twice
        // in the iterator is written once.
        cache.put(object, rowIndex);
        String realmGet$bannerUrl = ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerUrl();
        if (realmGet$bannerUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex, realmGet$bannerUrl);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bannerGameIdIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerGameId());
      }
    }
  }

  /**
   * Same lookup as insert, but a matched key reuses that row instead of reporting a duplicate, and
   * every non-key field is then written over it.
   */
  public static long insertOrUpdate(Realm realm, RealmGameBanner object, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmGameBanner.class);
    long tableNativePtr = table.getNativeTablePointer();
    RealmGameBannerColumnInfo columnInfo = (RealmGameBannerColumnInfo) realm.schema.getColumnInfo(RealmGameBanner.class);
    long pkColumnIndex = table.getPrimaryKey();
    Integer primaryKeyValue = ((RealmGameBannerRealmProxyInterface) object).realmGet$showGameType();
    long rowIndex = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
    }
    // Example: with a row keyed 5 present, an object keyed 5 overwrites that row's bannerUrl and
    // bannerGameId and returns its index; with no such row, a new one gets key 5.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
      if (primaryKeyValue != null) {
        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
      }
    }
    cache.put(object, rowIndex);
    String realmGet$bannerUrl = ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerUrl();
    if (realmGet$bannerUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex, realmGet$bannerUrl);
    } else {
      // An explicit null clears any URL left over on the matched row.
      Table.nativeSetNull(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex);
    }
    // Written on both paths, so a reused row always ends up with the source's game id.
    Table.nativeSetLong(tableNativePtr, columnInfo.bannerGameIdIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerGameId());
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate. Within one batch, a later object with an earlier object's key
   * overwrites the fields the earlier one wrote.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(RealmGameBanner.class);
    long tableNativePtr = table.getNativeTablePointer();
    RealmGameBannerColumnInfo columnInfo = (RealmGameBannerColumnInfo) realm.schema.getColumnInfo(RealmGameBanner.class);
    long pkColumnIndex = table.getPrimaryKey();
    RealmGameBanner object = null;
    while (objects.hasNext()) {
      object = (RealmGameBanner) objects.next();
      // Instances already in the cache are skipped, whether they were written earlier in this
      // batch or by an earlier call sharing the map.
      if(!cache.containsKey(object)) {
        Integer primaryKeyValue = ((RealmGameBannerRealmProxyInterface) object).realmGet$showGameType();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
          if (primaryKeyValue != null) {
            Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$showGameType());
          }
        }
        cache.put(object, rowIndex);
        String realmGet$bannerUrl = ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerUrl();
        if (realmGet$bannerUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex, realmGet$bannerUrl);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.bannerUrlIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bannerGameIdIndex, rowIndex, ((RealmGameBannerRealmProxyInterface)object).realmGet$bannerGameId());
      }
    }
  }

  /**
   * Returns null past maxDepth. For example, with maxDepth 0 the root is copied at depth 0, while
   * a call at depth 1 returns null.
   */
  public static RealmGameBanner createDetachedCopy(RealmGameBanner realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    RealmGameBanner standaloneObject;
    if (cachedObject == null) {
      // A new plain object is cached with the depth at which it was first reached, so later visits
      // can compare against that depth.
      standaloneObject = new RealmGameBanner();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
    } else {
      // Reuse the cached object; refill it when it is now reached at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (RealmGameBanner) cachedObject.object;
      } else {
        standaloneObject = (RealmGameBanner) cachedObject.object;
        // Example: first reached at depth 2 and then at depth 1, the object's minDepth drops to 1
        // and its fields are copied again into the same instance.
        cachedObject.minDepth = currentDepth;
      }
    }
    ((RealmGameBannerRealmProxyInterface) standaloneObject).realmSet$showGameType(((RealmGameBannerRealmProxyInterface) realmObject).realmGet$showGameType());
    ((RealmGameBannerRealmProxyInterface) standaloneObject).realmSet$bannerUrl(((RealmGameBannerRealmProxyInterface) realmObject).realmGet$bannerUrl());
    ((RealmGameBannerRealmProxyInterface) standaloneObject).realmSet$bannerGameId(((RealmGameBannerRealmProxyInterface) realmObject).realmGet$bannerGameId());
    return standaloneObject;
  }

  /**
   * showGameType is not copied: the row was found by that key, so it already matches.
   */
  static RealmGameBanner update(Realm realm, RealmGameBanner realmObject, RealmGameBanner newObject, Map<RealmModel, RealmObjectProxy> cache) {
    ((RealmGameBannerRealmProxyInterface) realmObject).realmSet$bannerUrl(((RealmGameBannerRealmProxyInterface) newObject).realmGet$bannerUrl());
    ((RealmGameBannerRealmProxyInterface) realmObject).realmSet$bannerGameId(((RealmGameBannerRealmProxyInterface) newObject).realmGet$bannerGameId());
    // Returns the managed object it was given, now holding the source's URL and game id.
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // A deleted or closed object prints a placeholder and never reaches the accessors.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // A null URL prints as the text null. Example: key 2, no URL and game 9 give RealmGameBanner =
    // [{showGameType:2},{bannerUrl:null},{bannerGameId:9}].
    return java.lang.String.valueOf("RealmGameBanner = [") + "{showGameType:" + realmGet$showGameType() + "}" + "," + "{bannerUrl:" + (realmGet$bannerUrl() != null ? realmGet$bannerUrl() : "null") + "}" + "," + "{bannerGameId:" + realmGet$bannerGameId() + "}" + "]";
  }

  @Override
  public ProxyState realmGet$proxyState() {
    // The static helpers use this to bind a freshly built proxy to its Realm and row.
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Built from the same three parts equals compares, so equal proxies hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Starting at 17 and multiplying by 31 at each step combines path, table name and row index in
    // order, so the same parts in another order hash differently.
    int result = 17;
    // A null path or table name counts as 0, in line with equals treating two nulls as a match.
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // This folds the 64-bit index into an int. For example, rowIndex 5 gives 5, and 2^32+1 gives
    // (2^32+1)^1 = 2^32, which casts to 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row of the same table in the same Realm;
   * field values are never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means a plain RealmGameBanner, or any other class, is never equal to a
    // proxy.
    if (o == null || getClass() != o.getClass()) return false;

    RealmGameBannerRealmProxy aRealmGameBanner = (RealmGameBannerRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aRealmGameBanner.proxyState.getRealm$realm().getPath();
    // Paths match when both are null or both are equal strings; one null against a string is a
    // mismatch.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aRealmGameBanner.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The same path and table with a different row index mean different objects, even when every
    // field value is identical.
    if (proxyState.getRow$realm().getIndex() != aRealmGameBanner.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
