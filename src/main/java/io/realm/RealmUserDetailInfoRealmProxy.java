/*
 * Backs a RealmUserDetailInfo with one row of the 'class_RealmUserDetailInfo' table. Instance
 * accessors read and write that row by column index. Static methods create or check the table,
 * build objects from JSON, copy unmanaged graphs in, write graphs straight through native table
 * calls, and make detached copies. Column indices come from RealmUserDetailInfoColumnInfo,
 * resolved by name during validateTable, and every accessor first calls checkIfValid on the owning
 * Realm. Nested RealmUser, RealmAlbum, RealmUserAccount and RealmString objects go to the matching
 * static methods of their own proxies, and each graph walk shares one identity cache so a repeated
 * or cyclic reference maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.seldaren.kratos.data.api.response.realm.RealmAlbum;
import com.seldaren.kratos.data.api.response.realm.RealmString;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.response.realm.RealmUserAccount;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Is both a RealmUserDetailInfo and a RealmObjectProxy, so code that takes the model type receives
 * this row-backed subclass, and it reaches fields through the interface methods instead of plain
 * fields.
 */
public class RealmUserDetailInfoRealmProxy extends RealmUserDetailInfo
    implements RealmObjectProxy, RealmUserDetailInfoRealmProxyInterface {

    // Column indices of the RealmUserDetailInfo table, in schema order.
    static final class RealmUserDetailInfoColumnInfo extends ColumnInfo {
        /**
         * Each field holds a column position in the table given to the constructor. The accessors
         * use these for every read and write, and validateTable uses them for its nullability and
         * link-target checks.
         */
        public final long idIndex;
        public final long userBasicInfoIndex;
        public final long liveCountIndex;
        public final long liveVisibleCountIndex;
        public final long followCountIndex;
        public final long fansIndex;
        public final long relationIndex;
        public final long otherToMineRelationIndex;
        public final long distanceIndex;
        public final long roomIdIndex;
        /**
         * userAlbumIndex and userCoverListIndex point at list columns, read with getLinkList
         * rather than with the scalar getters.
         */
        public final long userAlbumIndex;
        public final long userAccountIndex;
        public final long statusIndex;
        public final long isPopularIndex;
        public final long userCoverListIndex;
        public final long kickOutIndex;
        public final long privilegeRedIndex;
        public final long trumpetIndex;

        /**
         * Each index is looked up by field name, so the fields a to r follow the name order below
         * rather than assuming columns sit at fixed positions. The map, sized for 18 entries, is
         * handed to setIndicesMap(indicesMap) once every index is known.
         */
        RealmUserDetailInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(18);
            this.idIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "id");
            // The map key must match the name passed to getValidColumnIndex. Renaming a field
            // therefore means changing it here, in FIELD_NAMES, in initTable and in validateTable
            // together.
            indicesMap.put("id", this.idIndex);
            this.userBasicInfoIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "userBasicInfo");
            indicesMap.put("userBasicInfo", this.userBasicInfoIndex);
            this.liveCountIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "liveCount");
            indicesMap.put("liveCount", this.liveCountIndex);
            this.liveVisibleCountIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "liveVisibleCount");
            indicesMap.put("liveVisibleCount", this.liveVisibleCountIndex);
            this.followCountIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "followCount");
            indicesMap.put("followCount", this.followCountIndex);
            this.fansIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "fans");
            indicesMap.put("fans", this.fansIndex);
            this.relationIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "relation");
            indicesMap.put("relation", this.relationIndex);
            this.otherToMineRelationIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "otherToMineRelation");
            indicesMap.put("otherToMineRelation", this.otherToMineRelationIndex);
            this.distanceIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "distance");
            indicesMap.put("distance", this.distanceIndex);
            this.roomIdIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "roomId");
            indicesMap.put("roomId", this.roomIdIndex);
            this.userAlbumIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "userAlbum");
            indicesMap.put("userAlbum", this.userAlbumIndex);
            this.userAccountIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "userAccount");
            indicesMap.put("userAccount", this.userAccountIndex);
            this.statusIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "status");
            indicesMap.put("status", this.statusIndex);
            this.isPopularIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "isPopular");
            indicesMap.put("isPopular", this.isPopularIndex);
            this.userCoverListIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "userCoverList");
            indicesMap.put("userCoverList", this.userCoverListIndex);
            this.kickOutIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "kickOut");
            indicesMap.put("kickOut", this.kickOutIndex);
            this.privilegeRedIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "privilegeRed");
            indicesMap.put("privilegeRed", this.privilegeRedIndex);
            this.trumpetIndex = getValidColumnIndex(path, table, "RealmUserDetailInfo", "trumpet");
            indicesMap.put("trumpet", this.trumpetIndex);

            setIndicesMap(indicesMap);
        }
    }

    // Column indices of this object's table.
    private final RealmUserDetailInfoColumnInfo columnInfo;
    // State of this managed object (realm and row).
    private final ProxyState proxyState;
    // Cached userAlbum list.
    private RealmList<RealmAlbum> userAlbumRealmList;
    // Cached userCoverList list.
    private RealmList<RealmString> userCoverListRealmList;
    // Field names in schema order.
    private static final List<String> FIELD_NAMES;
    static {
        // Names are listed in the same order as the columns created in initTable(SharedRealm) and the
        // fields of RealmUserDetailInfoColumnInfo.
        List<String> fieldNames = new ArrayList<String>();
        // Eighteen names, the same count validateTable requires as the table's column count.
        fieldNames.add("id");
        fieldNames.add("userBasicInfo");
        fieldNames.add("liveCount");
        fieldNames.add("liveVisibleCount");
        fieldNames.add("followCount");
        fieldNames.add("fans");
        fieldNames.add("relation");
        fieldNames.add("otherToMineRelation");
        fieldNames.add("distance");
        fieldNames.add("roomId");
        fieldNames.add("userAlbum");
        fieldNames.add("userAccount");
        fieldNames.add("status");
        fieldNames.add("isPopular");
        fieldNames.add("userCoverList");
        fieldNames.add("kickOut");
        fieldNames.add("privilegeRed");
        fieldNames.add("trumpet");
        // Unmodifiable. getFieldNames() returns this same instance, and callers cannot change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * columnInfo must be a RealmUserDetailInfoColumnInfo; any other ColumnInfo throws ClassCastException here. The
     * ProxyState starts without a realm or row. The code in this class sets both through
     * realmGet$proxyState() right after construction.
     */
    RealmUserDetailInfoRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmUserDetailInfoColumnInfo) columnInfo;
        // All accessors read realm and row through this object, so none of them may run until the
        // code that built this proxy has set both.
        this.proxyState = new ProxyState<RealmUserDetailInfo>(RealmUserDetailInfo.class, this);
    }

    @Override
    public int realmGet$id() {
        // Every getter and setter calls proxyState.getRealm$realm().checkIfValid() before touching the row. Keep that call first
        // when adding a field.
        proxyState.getRealm$realm().checkIfValid();
        // The stored long is narrowed to int. A stored 2147483648 reads back as -2147483648.
        // Values written through the int setters always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * copy and createOrUpdateUsingJsonObject call this right after creating the row with the same
     * id, so the value written there equals the key already stored.
     */
    @Override
    public void realmSet$id(int value) {
        proxyState.getRealm$realm().checkIfValid();
        // Widened to long for storage. Any int round-trips unchanged.
        proxyState.getRow$realm().setLong(columnInfo.idIndex, (long) value);
    }

    /**
     * Nothing is cached for a single link. Each call goes through realm.get with the stored target
     * row index, unlike the list getters, which keep their RealmList.
     */
    @Override
    public RealmUser realmGet$userBasicInfo() {
        proxyState.getRealm$realm().checkIfValid();
        // The null-link check comes before getLink, so an unset link returns null.
        if (proxyState.getRow$realm().isNullLink(columnInfo.userBasicInfoIndex)) {
            return null;
        }
        // getLink yields the target's row index in the RealmUser table, which realm.get turns into
        // an object of that class.
        return proxyState.getRealm$realm().get(RealmUser.class, proxyState.getRow$realm().getLink(columnInfo.userBasicInfoIndex));
    }

    @Override
    public void realmSet$userBasicInfo(RealmUser value) {
        proxyState.getRealm$realm().checkIfValid();
        // null clears the link.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userBasicInfoIndex);
            return;
        }
        // After the null check, value must pass isValid. Its proxy state's getRealm$realm() must also be the
        // very instance this object uses, compared by reference, not by equals.
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link stores the target's row index.
        proxyState.getRow$realm().setLink(columnInfo.userBasicInfoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The int fields from here on follow the id pattern: stored as a long, narrowed to int on read
     * and widened on write.
     */
    @Override
    public int realmGet$liveCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.liveCountIndex);
    }

    @Override
    public void realmSet$liveCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.liveCountIndex, (long) value);
    }

    @Override
    public int realmGet$liveVisibleCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.liveVisibleCountIndex);
    }

    @Override
    public void realmSet$liveVisibleCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.liveVisibleCountIndex, (long) value);
    }

    @Override
    public int realmGet$followCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.followCountIndex);
    }

    @Override
    public void realmSet$followCount(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.followCountIndex, (long) value);
    }

    @Override
    public int realmGet$fans() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fansIndex);
    }

    @Override
    public void realmSet$fans(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fansIndex, (long) value);
    }

    @Override
    public int realmGet$relation() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.relationIndex);
    }

    @Override
    public void realmSet$relation(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.relationIndex, (long) value);
    }

    @Override
    public int realmGet$otherToMineRelation() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.otherToMineRelationIndex);
    }

    @Override
    public void realmSet$otherToMineRelation(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.otherToMineRelationIndex, (long) value);
    }

    @Override
    public int realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.distanceIndex);
    }

    @Override
    public void realmSet$distance(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.distanceIndex, (long) value);
    }

    /**
     * May return null, because roomId is the one nullable column (see initTable).
     */
    @Override
    public String realmGet$roomId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    @Override
    public void realmSet$roomId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null roomId is written as an explicit null; the column is nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.roomIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.roomIdIndex, value);
    }

    /**
     * The returned list is managed, so adds and removes on it change the row's link list. This
     * getter never returns null on a managed proxy, which toString relies on when it calls size().
     */
    @Override
    public RealmList<RealmAlbum> realmGet$userAlbum() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userAlbumRealmList != null) {
            return userAlbumRealmList;
        } else {
            // The RealmList over the row's link list is built once. Later calls return the same
            // cached instance.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.userAlbumIndex);
            userAlbumRealmList = new RealmList<RealmAlbum>(RealmAlbum.class, linkView, proxyState.getRealm$realm());
            return userAlbumRealmList;
        }
    }

    @Override
    public void realmSet$userAlbum(RealmList<RealmAlbum> value) {
        proxyState.getRealm$realm().checkIfValid();
        // The whole contents are replaced. The new elements are added in the iteration order of
        // value, and what the row held before is dropped.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.userAlbumIndex);
        // links.clear() runs before the null check, so it also runs when value is null.
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked as they are added. If one fails, the elements before it have
        // already been passed to links.add.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isValid((RealmModel) linkedObject)) {
                throw new IllegalArgumentException(
                    "Each element of 'value' must be a valid managed object.");
            }
            // Each element's proxy state getRealm$realm() must be the same instance as this object's, compared
            // by reference.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException(
                    "Each element of 'value' must belong to the same Realm.");
            }
            // Only the element's row index is stored. The element objects themselves are not kept
            // by this proxy.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Works like the userBasicInfo getter: null for an unset link, otherwise a fresh lookup of the
     * RealmUserAccount row by index.
     */
    @Override
    public RealmUserAccount realmGet$userAccount() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userAccountIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmUserAccount.class, proxyState.getRow$realm().getLink(columnInfo.userAccountIndex));
    }

    /**
     * Same rules as the userBasicInfo setter. null clears the link. An invalid object, or one from
     * another Realm instance, throws IllegalArgumentException and leaves the link unchanged.
     */
    @Override
    public void realmSet$userAccount(RealmUserAccount value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.userAccountIndex);
            return;
        }
        if (!RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.userAccountIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * status is another narrowed int; values written through the setter always read back exactly.
     */
    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, (long) value);
    }

    /**
     * Boolean columns are read and written directly, with no conversion.
     */
    @Override
    public boolean realmGet$isPopular() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isPopularIndex);
    }

    @Override
    public void realmSet$isPopular(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isPopularIndex, value);
    }

    @Override
    public RealmList<RealmString> realmGet$userCoverList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userCoverListRealmList != null) {
            return userCoverListRealmList;
        } else {
            // Built once and cached in d, like userAlbum.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.userCoverListIndex);
            userCoverListRealmList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getRealm$realm());
            return userCoverListRealmList;
        }
    }

    @Override
    public void realmSet$userCoverList(RealmList<RealmString> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.userCoverListIndex);
        // As in the userAlbum setter, links.clear() runs before the null check.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!RealmObject.isValid((RealmModel) linkedObject)) {
                throw new IllegalArgumentException(
                    "Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException(
                    "Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * kickOut and privilegeRed follow the isPopular pattern.
     */
    @Override
    public boolean realmGet$kickOut() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.kickOutIndex);
    }

    @Override
    public void realmSet$kickOut(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.kickOutIndex, value);
    }

    @Override
    public boolean realmGet$privilegeRed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.privilegeRedIndex);
    }

    @Override
    public void realmSet$privilegeRed(boolean value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.privilegeRedIndex, value);
    }

    /**
     * trumpet is the last int column and the last field in schema order.
     */
    @Override
    public int realmGet$trumpet() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.trumpetIndex);
    }

    @Override
    public void realmSet$trumpet(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.trumpetIndex, (long) value);
    }

    /**
     * Creates the table and its 18 columns when the file lacks it. Otherwise the existing table is
     * returned without any check; validateTable(SharedRealm) does the checking.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // The table name is 'class_' followed by the model name, the same string getTableName
        // returns.
        if (!sharedRealm.hasTable("class_RealmUserDetailInfo")) {
            // Reached only when the table is absent. The table obtained here then receives all 18
            // columns in schema order.
            Table table = sharedRealm.getTable("class_RealmUserDetailInfo");
            // id is created non-nullable. The null-id check in validateTable therefore matters
            // only for files whose id column already allows null.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            // A link or list column needs its target table, so each target table is created first
            // when the file does not have it.
            if (!sharedRealm.hasTable("class_RealmUser")) {
                RealmUserRealmProxy.initTable(sharedRealm);
            }
            // The link column records its target table, which is why the RealmUser table has to
            // exist before this line runs.
            table.addColumnLink(RealmFieldType.OBJECT, "userBasicInfo", sharedRealm.getTable("class_RealmUser"));
            table.addColumn(RealmFieldType.INTEGER, "liveCount", false);
            table.addColumn(RealmFieldType.INTEGER, "liveVisibleCount", false);
            table.addColumn(RealmFieldType.INTEGER, "followCount", false);
            table.addColumn(RealmFieldType.INTEGER, "fans", false);
            table.addColumn(RealmFieldType.INTEGER, "relation", false);
            table.addColumn(RealmFieldType.INTEGER, "otherToMineRelation", false);
            table.addColumn(RealmFieldType.INTEGER, "distance", false);
            // roomId is the only column created nullable. This matches validateTable(SharedRealm), which
            // requires roomId to accept null and the int and boolean columns not to.
            table.addColumn(RealmFieldType.STRING, "roomId", true);
            if (!sharedRealm.hasTable("class_RealmAlbum")) {
                RealmAlbumRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "userAlbum", sharedRealm.getTable("class_RealmAlbum"));
            if (!sharedRealm.hasTable("class_RealmUserAccount")) {
                RealmUserAccountRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "userAccount", sharedRealm.getTable("class_RealmUserAccount"));
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isPopular", false);
            if (!sharedRealm.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "userCoverList", sharedRealm.getTable("class_RealmString"));
            table.addColumn(RealmFieldType.BOOLEAN, "kickOut", false);
            table.addColumn(RealmFieldType.BOOLEAN, "privilegeRed", false);
            table.addColumn(RealmFieldType.INTEGER, "trumpet", false);
            // validateTable(SharedRealm) rejects a table whose 'id' column is not the primary key or has no
            // search index.
            table.addSearchIndex(table.getColumnIndex("id"));
            // The primary key is set last, after the search index on the same column, which
            // matches the order of the id checks in validateTable.
            table.setPrimaryKey("id");
            return table;
        }
        // An existing table is returned unchecked, even if its columns differ. Callers that need a
        // matching schema rely on validateTable.
        return sharedRealm.getTable("class_RealmUserDetailInfo");
    }

    /**
     * Checks that an existing table matches this class exactly and returns its column indices. Any
     * mismatch throws RealmMigrationNeededException, except a null id value, which throws
     * IllegalStateException.
     */
    public static RealmUserDetailInfoColumnInfo validateTable(SharedRealm sharedRealm) {
        // A missing table skips everything below and ends in the else branch with a
        // RealmMigrationNeededException.
        if (sharedRealm.hasTable("class_RealmUserDetailInfo")) {
            Table table = sharedRealm.getTable("class_RealmUserDetailInfo");
            // Example: a file with 17 columns fails here with 'expected 18 but was 17', before any
            // field name is examined.
            final long columnCount = table.getColumnCount();
            // Exactly 18 columns are required. An extra column fails here just as a missing one
            // does, before any per-field check.
            if (columnCount != 18) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 18 but was " + columnCount);
            }
            // Column name to type, read from positions 0 up to columnCount - 1.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Only names and types are gathered here. Nullability and link targets are read later
            // through columnInfo indices.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Indices are resolved by name, so the per-field checks below can use columnInfo
            // fields.
            final RealmUserDetailInfoColumnInfo columnInfo = new RealmUserDetailInfoColumnInfo(sharedRealm.getPath(), table);

            // Each field is checked in turn: present in columnTypes, then the right type, then
            // nullability or link target. The first failure stops the method, so a file with
            // several mismatches reports only the earliest one in field order.
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            // An INTEGER column matches the Java int field. A column of any other type fails even
            // though the name exists.
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
            }
            // This path throws IllegalStateException, not the migration exception.
            if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
            }
            // getPrimaryKey returns a column index, compared here with the index found for the
            // name 'id'.
            if (table.getPrimaryKey() != table.getColumnIndex("id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            // The search index must exist as well as the primary key; a key column without one
            // still fails here.
            if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            // Link fields are checked in three steps: the column exists with OBJECT type, the
            // target table exists, and the column's target has that table's schema.
            if (!columnTypes.containsKey("userBasicInfo")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userBasicInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("userBasicInfo") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmUser' for field 'userBasicInfo'");
            }
            // The target table must be present before getTable and hasSameSchema can be used on
            // it.
            if (!sharedRealm.hasTable("class_RealmUser")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmUser' for field 'userBasicInfo'");
            }
            Table table_1 = sharedRealm.getTable("class_RealmUser");
            // The link column must point at the RealmUser table itself, not just any table.
            if (!table.getLinkTarget(columnInfo.userBasicInfoIndex).hasSameSchema(table_1)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'userBasicInfo': '" + table.getLinkTarget(columnInfo.userBasicInfoIndex).getName() + "' expected - was '" + table_1.getName() + "'");
            }
            if (!columnTypes.containsKey("liveCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'liveCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("liveCount") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'liveCount' in existing Realm file.");
            }
            // int and boolean fields need non-nullable columns; a nullable one throws here.
            if (table.isColumnNullable(columnInfo.liveCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'liveCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'liveCount' or migrate using RealmObjectSchema.setNullable().");
            }
            // liveVisibleCount through distance repeat the liveCount rules: INTEGER type and a
            // column that does not accept null.
            if (!columnTypes.containsKey("liveVisibleCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'liveVisibleCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("liveVisibleCount") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'liveVisibleCount' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.liveVisibleCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'liveVisibleCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'liveVisibleCount' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("followCount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'followCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("followCount") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'followCount' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.followCountIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'followCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'followCount' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("fans")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fans' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("fans") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'fans' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.fansIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fans' does support null values in the existing Realm file. Use corresponding boxed type for field 'fans' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("relation")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'relation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("relation") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'relation' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.relationIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'relation' does support null values in the existing Realm file. Use corresponding boxed type for field 'relation' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("otherToMineRelation")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'otherToMineRelation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("otherToMineRelation") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'otherToMineRelation' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.otherToMineRelationIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'otherToMineRelation' does support null values in the existing Realm file. Use corresponding boxed type for field 'otherToMineRelation' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("distance")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("distance") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'distance' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.distanceIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'distance' does support null values in the existing Realm file. Use corresponding boxed type for field 'distance' or migrate using RealmObjectSchema.setNullable().");
            }
            // roomId must be STRING. Unlike the int fields, its nullability test below is
            // inverted.
            if (!columnTypes.containsKey("roomId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'roomId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("roomId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'roomId' in existing Realm file.");
            }
            // Inverted check: roomId must be nullable, and a non-nullable column throws.
            if (!table.isColumnNullable(columnInfo.roomIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'roomId' is required. Either set @Required to field 'roomId' or migrate using RealmObjectSchema.setNullable().");
            }
            // List fields use a shorter missing-field message, require LIST type, and then check
            // the target table exactly as link fields do.
            if (!columnTypes.containsKey("userAlbum")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userAlbum'");
            }
            if (columnTypes.get("userAlbum") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmAlbum' for field 'userAlbum'");
            }
            if (!sharedRealm.hasTable("class_RealmAlbum")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmAlbum' for field 'userAlbum'");
            }
            Table table_2 = sharedRealm.getTable("class_RealmAlbum");
            // The list column must target the RealmAlbum table.
            if (!table.getLinkTarget(columnInfo.userAlbumIndex).hasSameSchema(table_2)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'userAlbum': '" + table.getLinkTarget(columnInfo.userAlbumIndex).getName() + "' expected - was '" + table_2.getName() + "'");
            }
            // userAccount follows the same three link checks as userBasicInfo, against the
            // RealmUserAccount table.
            if (!columnTypes.containsKey("userAccount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userAccount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("userAccount") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmUserAccount' for field 'userAccount'");
            }
            if (!sharedRealm.hasTable("class_RealmUserAccount")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmUserAccount' for field 'userAccount'");
            }
            Table table_3 = sharedRealm.getTable("class_RealmUserAccount");
            // The link column must target the RealmUserAccount table.
            if (!table.getLinkTarget(columnInfo.userAccountIndex).hasSameSchema(table_3)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'userAccount': '" + table.getLinkTarget(columnInfo.userAccountIndex).getName() + "' expected - was '" + table_3.getName() + "'");
            }
            // status, then isPopular, kickOut and privilegeRed as BOOLEAN, and trumpet, all
            // require non-nullable columns.
            if (!columnTypes.containsKey("status")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("status") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.statusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isPopular")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isPopular' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isPopular") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isPopular' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.isPopularIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isPopular' does support null values in the existing Realm file. Use corresponding boxed type for field 'isPopular' or migrate using RealmObjectSchema.setNullable().");
            }
            // userCoverList follows the userAlbum list rules against the RealmString table.
            if (!columnTypes.containsKey("userCoverList")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userCoverList'");
            }
            if (columnTypes.get("userCoverList") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'userCoverList'");
            }
            if (!sharedRealm.hasTable("class_RealmString")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'userCoverList'");
            }
            Table table_4 = sharedRealm.getTable("class_RealmString");
            // The list column must target the RealmString table.
            if (!table.getLinkTarget(columnInfo.userCoverListIndex).hasSameSchema(table_4)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'userCoverList': '" + table.getLinkTarget(columnInfo.userCoverListIndex).getName() + "' expected - was '" + table_4.getName() + "'");
            }
            if (!columnTypes.containsKey("kickOut")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'kickOut' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("kickOut") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'kickOut' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.kickOutIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'kickOut' does support null values in the existing Realm file. Use corresponding boxed type for field 'kickOut' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("privilegeRed")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'privilegeRed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("privilegeRed") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'privilegeRed' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.privilegeRedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'privilegeRed' does support null values in the existing Realm file. Use corresponding boxed type for field 'privilegeRed' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("trumpet")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'trumpet' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("trumpet") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'trumpet' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.trumpetIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'trumpet' does support null values in the existing Realm file. Use corresponding boxed type for field 'trumpet' or migrate using RealmObjectSchema.setNullable().");
            }
            // Reached only when every field passed. The indices resolved above are what the
            // accessors and static writers use from then on.
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmUserDetailInfo' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Used wherever this table is named by string. It must stay equal to the literal used in
     * initTable and validateTable.
     */
    public static String getTableName() {
        return "class_RealmUserDetailInfo";
    }

    /**
     * Returns the field names in schema order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates an object from a JSONObject. With update, a row whose id equals json "id"
     * is reused; otherwise a new object is created, keyed by "id" when that key is present. Only
     * keys present in json are written, so absent keys keep the row's current values. Null for an
     * int or boolean field throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static RealmUserDetailInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmUserDetailInfo obj = null;
        // Only with update true is an existing row searched for. With update false a new object is
        // always created.
        if (update) {
            Table table = realm.getTable(RealmUserDetailInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true for an absent key. A missing or null "id" skips the
            // lookup and leaves rowIndex at -1.
            if (!json.isNull("id")) {
                // The lookup reads "id" with getLong, while creation and the setter below read it
                // with getInt.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // Example: with update true and json {"id":7,"fans":3}, a row with id 7 is found,
            // reused, and only its fans column changes to 3.
            if (rowIndex != Table.NO_MATCH) {
                // The proxy is built on the found row directly instead of through
                // createObjectInternal, so no row is added.
                obj = new RealmUserDetailInfoRealmProxy(realm.schema.getColumnInfo(RealmUserDetailInfo.class));
                ((RealmObjectProxy) obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy) obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // Reached when update is false or no row matched.
        if (obj == null) {
            // json.has is true for a key holding JSON null. {"id":null} therefore reaches
            // createObjectInternal with a null key, and the id block below then throws
            // IllegalArgumentException.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (RealmUserDetailInfoRealmProxy) realm.createObjectInternal(RealmUserDetailInfo.class, (Object) null);
                } else {
                    // The key is read with getInt and boxed as an Integer, matching the int type
                    // of the field.
                    obj = (RealmUserDetailInfoRealmProxy) realm.createObjectInternal(RealmUserDetailInfo.class, Integer.valueOf(json.getInt("id")));
                }
            } else {
                // Without an 'id' key, createObjectInternal is called with no key argument.
                obj = (RealmUserDetailInfoRealmProxy) realm.createObjectInternal(RealmUserDetailInfo.class);
            }
        }
        // id is written again after creation. For a new object this repeats the key it was created
        // with.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        // A JSON null clears the link. An object value is passed to RealmUserRealmProxy.createOrUpdateUsingJsonObject with the same update
        // flag, and the result is linked.
        if (json.has("userBasicInfo")) {
            if (json.isNull("userBasicInfo")) {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userBasicInfo(null);
            } else {
                // The nested object is created or updated before it is linked, so it exists in the
                // same Realm that realmSet$userBasicInfo requires.
                RealmUser userBasicInfoObj = RealmUserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userBasicInfo"), update);
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userBasicInfo(userBasicInfoObj);
            }
        }
        // Keys are applied in this fixed field order, whatever their order in the JSON text.
        // Fields already written before a throw stay written on the object.
        if (json.has("liveCount")) {
            if (json.isNull("liveCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'liveCount' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$liveCount((int) json.getInt("liveCount"));
            }
        }
        if (json.has("liveVisibleCount")) {
            if (json.isNull("liveVisibleCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'liveVisibleCount' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$liveVisibleCount((int) json.getInt("liveVisibleCount"));
            }
        }
        if (json.has("followCount")) {
            if (json.isNull("followCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'followCount' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$followCount((int) json.getInt("followCount"));
            }
        }
        if (json.has("fans")) {
            if (json.isNull("fans")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fans' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$fans((int) json.getInt("fans"));
            }
        }
        if (json.has("relation")) {
            if (json.isNull("relation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'relation' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$relation((int) json.getInt("relation"));
            }
        }
        if (json.has("otherToMineRelation")) {
            if (json.isNull("otherToMineRelation")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'otherToMineRelation' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$otherToMineRelation((int) json.getInt("otherToMineRelation"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$distance((int) json.getInt("distance"));
            }
        }
        // roomId is the only scalar that accepts JSON null; it is stored as null.
        if (json.has("roomId")) {
            if (json.isNull("roomId")) {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$roomId(null);
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$roomId((String) json.getString("roomId"));
            }
        }
        // A JSON null goes through the list setter with null. An array replaces the contents: the
        // list is cleared, then each element is passed to RealmAlbumRealmProxy.createOrUpdateUsingJsonObject with the same update flag and
        // appended in array order. getJSONObject throws JSONException for an element that is not
        // an object.
        if (json.has("userAlbum")) {
            if (json.isNull("userAlbum")) {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAlbum(null);
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userAlbum().clear();
                // getJSONArray throws JSONException when the value is present but not an array.
                JSONArray array = json.getJSONArray("userAlbum");
                // Items are processed in index order, so the list order matches the array order.
                for (int i = 0; i < array.length(); i++) {
                    RealmAlbum item = RealmAlbumRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userAlbum().add(item);
                }
            }
        }
        // Same null and nested-object handling as userBasicInfo, through
        // RealmUserAccountRealmProxy.
        if (json.has("userAccount")) {
            if (json.isNull("userAccount")) {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAccount(null);
            } else {
                RealmUserAccount userAccountObj = RealmUserAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("userAccount"), update);
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAccount(userAccountObj);
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        // Boolean fields also reject JSON null with IllegalArgumentException, like the int fields.
        if (json.has("isPopular")) {
            if (json.isNull("isPopular")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isPopular' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$isPopular((boolean) json.getBoolean("isPopular"));
            }
        }
        // Same rules as userAlbum, with elements passed to RealmStringRealmProxy.createOrUpdateUsingJsonObject.
        if (json.has("userCoverList")) {
            if (json.isNull("userCoverList")) {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userCoverList(null);
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userCoverList().clear();
                // Each element must be a JSON object; getJSONObject throws JSONException
                // otherwise.
                JSONArray array = json.getJSONArray("userCoverList");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userCoverList().add(item);
                }
            }
        }
        if (json.has("kickOut")) {
            if (json.isNull("kickOut")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kickOut' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$kickOut((boolean) json.getBoolean("kickOut"));
            }
        }
        if (json.has("privilegeRed")) {
            if (json.isNull("privilegeRed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'privilegeRed' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$privilegeRed((boolean) json.getBoolean("privilegeRed"));
            }
        }
        if (json.has("trumpet")) {
            if (json.isNull("trumpet")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'trumpet' to null.");
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$trumpet((int) json.getInt("trumpet"));
            }
        }
        // Returns the object that was reused or created. Its fields hold the row's old values for
        // every key the JSON lacked.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new object from
     * realm.createObjectInternal(RealmUserDetailInfo.class). There is no lookup by id. Names are handled in stream
     * order: a repeated scalar name overwrites the earlier value, and a repeated list name appends
     * again.
     */
    @SuppressWarnings("cast")
    public static RealmUserDetailInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before anything is read. If reading fails partway, the fields read
        // so far have already been written to it.
        final RealmUserDetailInfo obj = realm.createObjectInternal(RealmUserDetailInfo.class);
        reader.beginObject();
        // Names are matched one at a time with equals, in the order the stream gives them.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the throw.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("userBasicInfo")) {
                // For a link, JSON null is consumed with skipValue and the link is cleared. Any
                // other value is read as a nested object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userBasicInfo(null);
                } else {
                    // The nested call receives the reader positioned at the start of the nested
                    // value, and this loop then continues with the next name.
                    RealmUser userBasicInfoObj = RealmUserRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userBasicInfo(userBasicInfoObj);
                }
            } else if (name.equals("liveCount")) {
                // The int fields repeat the id rule: a null value is consumed, then
                // IllegalArgumentException is thrown; otherwise nextInt reads the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'liveCount' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$liveCount((int) reader.nextInt());
                }
            } else if (name.equals("liveVisibleCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'liveVisibleCount' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$liveVisibleCount((int) reader.nextInt());
                }
            } else if (name.equals("followCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'followCount' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$followCount((int) reader.nextInt());
                }
            } else if (name.equals("fans")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fans' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$fans((int) reader.nextInt());
                }
            } else if (name.equals("relation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'relation' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$relation((int) reader.nextInt());
                }
            } else if (name.equals("otherToMineRelation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'otherToMineRelation' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$otherToMineRelation((int) reader.nextInt());
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$distance((int) reader.nextInt());
                }
            } else if (name.equals("roomId")) {
                // roomId accepts null. skipValue consumes the null token before the column is set
                // to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$roomId(null);
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$roomId((String) reader.nextString());
                }
            } else if (name.equals("userAlbum")) {
                // A null list clears the row's list through the setter. An array is read element
                // by element.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAlbum(null);
                } else {
                    // Elements are appended without clearing first; the object is newly created at
                    // the top of this method.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmAlbum item = RealmAlbumRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userAlbum().add(item);
                    }
                    // endArray must match beginArray, or the reader would sit inside the array
                    // when the next name is read.
                    reader.endArray();
                }
            } else if (name.equals("userAccount")) {
                // Same handling as userBasicInfo, through
                // RealmUserAccountRealmProxy.createUsingJsonStream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAccount(null);
                } else {
                    RealmUserAccount userAccountObj = RealmUserAccountRealmProxy.createUsingJsonStream(realm, reader);
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userAccount(userAccountObj);
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("isPopular")) {
                // Boolean fields read with nextBoolean and reject null like the int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isPopular' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$isPopular((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userCoverList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$userCoverList(null);
                } else {
                    // Same array reading as userAlbum, with RealmString elements.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((RealmUserDetailInfoRealmProxyInterface) obj).realmGet$userCoverList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("kickOut")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'kickOut' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$kickOut((boolean) reader.nextBoolean());
                }
            } else if (name.equals("privilegeRed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'privilegeRed' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$privilegeRed((boolean) reader.nextBoolean());
                }
            } else if (name.equals("trumpet")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'trumpet' to null.");
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) obj).realmSet$trumpet((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects and arrays.
                reader.skipValue();
            }
        }
        // Matches beginObject. The reader then sits after this object, so a caller reading an
        // array of such objects can go on to the next one.
        reader.endObject();
        return obj;
    }

    /**
     * Copies object into realm, or updates the existing row when update is true and a row with the
     * same id exists. A managed object from a Realm whose threadId differs from realm.threadId is
     * rejected. An object already managed by a Realm with the same getPath() as realm is returned
     * unchanged.
     */
    public static RealmUserDetailInfo copyOrUpdate(Realm realm, RealmUserDetailInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose realm is null is treated as unmanaged, and both managed checks below are
        // skipped.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // This check comes after the threadId comparison. A managed object of the same file but
        // with a different threadId therefore throws instead of being returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache maps source objects to their copies within one copy operation. A hit returns
        // the earlier copy, so shared or cyclic references end up on one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        // Each top-level copy needs a fresh cache. An entry left from another operation would
        // return that operation's copy.
        if (cachedRealmObject != null) {
            return (RealmUserDetailInfo) cachedRealmObject;
        } else {
            RealmUserDetailInfoRealmProxy realmObject = null;
            // canUpdate starts as the request and is lowered to false when no row has the id.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmUserDetailInfo.class);
                long pkColumnIndex = table.getPrimaryKey();
                // A result of -1 means no row has this id. canUpdate then becomes false, and a new
                // object is created even though update was requested.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
                if (rowIndex != Table.NO_MATCH) {
                    // The found row is wrapped in a new proxy; the existing row is reused and no
                    // row is created.
                    realmObject = new RealmUserDetailInfoRealmProxy(realm.schema.getColumnInfo(RealmUserDetailInfo.class));
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy) realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The row is cached before its fields are overwritten, so a cycle that leads
                    // back to object reuses this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    canUpdate = false;
                }
            }

            // Example: with update true and id 5, a row with id 5 is overwritten by update; with
            // no such row, copy creates one keyed 5.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // copy receives the caller's update flag, not canUpdate, so nested links can still
                // update their own rows after the top-level lookup found nothing.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed object keyed by newObject's id and copies every field into it. Links
     * and list elements found in the cache are reused; the others are passed on with the same
     * update flag.
     */
    public static RealmUserDetailInfo copy(Realm realm, RealmUserDetailInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // copyOrUpdate already checks the cache; this check covers callers that reach copy
        // directly.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmUserDetailInfo) cachedRealmObject;
        } else {
            // The row is created with newObject's id as its key; every other field is written
            // afterwards.
            RealmUserDetailInfo realmObject = realm.createObjectInternal(RealmUserDetailInfo.class, Integer.valueOf(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$id()));
            // Cached before the links are copied. A link path that comes back to newObject finds
            // this row instead of creating a second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$id(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$id());
                RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userBasicInfo();
                // A null source link is written as null, so the new row never keeps a link it was
                // not given.
                if (userBasicInfoObj != null) {
                    // A hit means the linked object was already copied in this operation, and its
                    // managed copy is linked directly.
                    RealmUser cacheuserBasicInfo = (RealmUser) cache.get(userBasicInfoObj);
                    if (cacheuserBasicInfo != null) {
                        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(cacheuserBasicInfo);
                    } else {
                        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(RealmUserRealmProxy.copyOrUpdate(realm, userBasicInfoObj, update, cache));
                    }
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(null);
                }
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$liveCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$liveCount());
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$liveVisibleCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$liveVisibleCount());
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$followCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$followCount());
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$fans(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$fans());
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$relation(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$relation());
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$otherToMineRelation(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$otherToMineRelation());
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$distance(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$distance());
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$roomId(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$roomId());
                // Source list elements are appended to the new object's list in source order. A
                // null source list leaves the list as created.
                RealmList<RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userAlbum();
                if (userAlbumList != null) {
                    // The new object's managed list is fetched once and filled in index order.
                    RealmList<RealmAlbum> userAlbumRealmList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userAlbum();
                    for (int i = 0; i < userAlbumList.size(); i++) {
                        RealmAlbum item = userAlbumList.get(i);
                        // Shared elements resolve through the cache, so an element listed twice
                        // becomes two entries pointing at one row.
                        RealmAlbum cacheuserAlbum = (RealmAlbum) cache.get(item);
                        if (cacheuserAlbum != null) {
                            userAlbumRealmList.add(cacheuserAlbum);
                        } else {
                            userAlbumRealmList.add(RealmAlbumRealmProxy.copyOrUpdate(realm, userAlbumList.get(i), update, cache));
                        }
                    }
                }
                // Same three cases as userBasicInfo: null, cached, or copied with the caller's
                // update flag.
                RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userAccount();
                if (userAccountObj != null) {
                    RealmUserAccount cacheuserAccount = (RealmUserAccount) cache.get(userAccountObj);
                    if (cacheuserAccount != null) {
                        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(cacheuserAccount);
                    } else {
                        ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(RealmUserAccountRealmProxy.copyOrUpdate(realm, userAccountObj, update, cache));
                    }
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(null);
                }
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$status(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$status());
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$isPopular(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$isPopular());
                // Same list handling as userAlbum, with RealmString elements.
                RealmList<RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userCoverList();
                if (userCoverListList != null) {
                    RealmList<RealmString> userCoverListRealmList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userCoverList();
                    for (int i = 0; i < userCoverListList.size(); i++) {
                        RealmString item = userCoverListList.get(i);
                        RealmString cacheuserCoverList = (RealmString) cache.get(item);
                        if (cacheuserCoverList != null) {
                            userCoverListRealmList.add(cacheuserCoverList);
                        } else {
                            userCoverListRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, userCoverListList.get(i), update, cache));
                        }
                    }
                }
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$kickOut(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$kickOut());
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$privilegeRed(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$privilegeRed());
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$trumpet(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$trumpet());
            // Returns the managed object, which is also the value cached for newObject.
            return realmObject;
        }
    }

    /**
     * Writes object into the table through the native calls and returns its row index. A row with
     * the same id is reused; otherwise an empty row is added and its id set. Unlike insertOrUpdate(Realm,
     * RealmUserDetailInfo, Map), a null link or a null roomId leaves that column as it was, and
     * list items are appended to whatever the row's list already holds.
     */
    public static long insert(Realm realm, RealmUserDetailInfo object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmUserDetailInfo.class);
        // Every column write below is a static native call on this pointer and rowIndex; no proxy
        // object is created for the row.
        long tableNativePtr = table.getNativeTablePointer();
        // The schema's cached column indices are used, not a fresh validateTable result.
        RealmUserDetailInfoColumnInfo columnInfo = (RealmUserDetailInfoColumnInfo) realm.schema.getColumnInfo(RealmUserDetailInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        Integer primaryKeyValue = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            // The lookup uses the primary key column index from the table, not columnInfo.idIndex.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
        }
        // -1 is the not-found result of the id lookup. Only then is a new row added and its id
        // column written.
        if (rowIndex == Table.NO_MATCH) {
            // The argument 1 asks for a single row, and the call returns the index that every
            // write below targets.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
            }
        } else {
            // Runs only when a row with this id was found.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed. Nested inserts that reach this object
        // again then link to this row instead of inserting it twice.
        cache.put(object, rowIndex);
        // The link is written only when the object has one; a null link leaves the column as it
        // was.
        RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userBasicInfo();
        if (userBasicInfoObj != null) {
            // A linked object already written in this call is reused by its row index. Otherwise
            // RealmUserRealmProxy.insert is called and its returned index is linked.
            Long cacheuserBasicInfo = cache.get(userBasicInfoObj);
            if (cacheuserBasicInfo == null) {
                cacheuserBasicInfo = RealmUserRealmProxy.insert(realm, userBasicInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
        }
        // Scalar fields are written in schema order. The narrowed int values widen losslessly to
        // the long columns.
        Table.nativeSetLong(tableNativePtr, columnInfo.liveCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.liveVisibleCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveVisibleCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.followCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$followCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.fansIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$fans());
        Table.nativeSetLong(tableNativePtr, columnInfo.relationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$relation());
        Table.nativeSetLong(tableNativePtr, columnInfo.otherToMineRelationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$otherToMineRelation());
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$distance());
        String realmGet$roomId = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
        }
        RealmList<RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAlbum();
        if (userAlbumList != null) {
            // Each nativeGetLinkView here is paired with the nativeClose after the loop. Keep them
            // together when editing this block.
            long userAlbumNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userAlbumIndex, rowIndex);
            // Each element resolves to a row index, either already written in this call or freshly
            // inserted by RealmAlbumRealmProxy.insert.
            for (RealmAlbum userAlbumItem : userAlbumList) {
                Long cacheItemIndexuserAlbum = cache.get(userAlbumItem);
                if (cacheItemIndexuserAlbum == null) {
                    cacheItemIndexuserAlbum = RealmAlbumRealmProxy.insert(realm, userAlbumItem, cache);
                }
                LinkView.nativeAdd(userAlbumNativeLinkViewPtr, cacheItemIndexuserAlbum);
            }
            LinkView.nativeClose(userAlbumNativeLinkViewPtr);
        }
        // Same cache-or-insert rule as userBasicInfo, through RealmUserAccountRealmProxy.insert.
        RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAccount();
        if (userAccountObj != null) {
            Long cacheuserAccount = cache.get(userAccountObj);
            if (cacheuserAccount == null) {
                cacheuserAccount = RealmUserAccountRealmProxy.insert(realm, userAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userAccountIndex, rowIndex, cacheuserAccount);
        }
        // status and isPopular are written after the userAccount link, following schema order.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$status());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPopularIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$isPopular());
        // Same link-view pattern as userAlbum: opened, appended to, then closed.
        RealmList<RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userCoverList();
        if (userCoverListList != null) {
            long userCoverListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userCoverListIndex, rowIndex);
            for (RealmString userCoverListItem : userCoverListList) {
                Long cacheItemIndexuserCoverList = cache.get(userCoverListItem);
                if (cacheItemIndexuserCoverList == null) {
                    cacheItemIndexuserCoverList = RealmStringRealmProxy.insert(realm, userCoverListItem, cache);
                }
                LinkView.nativeAdd(userCoverListNativeLinkViewPtr, cacheItemIndexuserCoverList);
            }
            LinkView.nativeClose(userCoverListNativeLinkViewPtr);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.kickOutIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$kickOut());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.privilegeRedIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$privilegeRed());
        Table.nativeSetLong(tableNativePtr, columnInfo.trumpetIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$trumpet());
        // The row index is returned so that a caller inserting a parent object can link to this
        // row.
        return rowIndex;
    }

    /**
     * Batch form of insert(Realm, RealmUserDetailInfo, Map) with the same rules. An object already in
     * cache is skipped, so an object listed twice, or already reached through an earlier object's
     * links, is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, pointer, column info and key column are looked up once for the whole batch
        // instead of once per object.
        Table table = realm.getTable(RealmUserDetailInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserDetailInfoColumnInfo columnInfo = (RealmUserDetailInfoColumnInfo) realm.schema.getColumnInfo(RealmUserDetailInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmUserDetailInfo object = null;
        while (objects.hasNext()) {
            // Every element must be a RealmUserDetailInfo; any other class throws
            // ClassCastException at this cast.
            object = (RealmUserDetailInfo) objects.next();
            if(!cache.containsKey(object)) {
                Integer primaryKeyValue = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
                    }
                } else {
                    // Called with the id when a row with that id already exists, as in the
                    // single-object form.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the links are followed, so a later element or a nested link that
                // reaches this object sees it as done.
                cache.put(object, rowIndex);
                RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userBasicInfo();
                if (userBasicInfoObj != null) {
                    Long cacheuserBasicInfo = cache.get(userBasicInfoObj);
                    if (cacheuserBasicInfo == null) {
                        cacheuserBasicInfo = RealmUserRealmProxy.insert(realm, userBasicInfoObj, cache);
                    }
                    // Links are set through table.setLink here, while the single-object form calls
                    // Table.nativeSetLink.
                    table.setLink(columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.liveCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.liveVisibleCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveVisibleCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.followCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$followCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.fansIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$fans());
                Table.nativeSetLong(tableNativePtr, columnInfo.relationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$relation());
                Table.nativeSetLong(tableNativePtr, columnInfo.otherToMineRelationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$otherToMineRelation());
                Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$distance());
                String realmGet$roomId = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$roomId();
                if (realmGet$roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
                }
                // List handling matches the single-object insert: items are appended, and a null
                // list leaves the column as it was.
                RealmList<RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAlbum();
                if (userAlbumList != null) {
                    long userAlbumNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userAlbumIndex, rowIndex);
                    for (RealmAlbum userAlbumItem : userAlbumList) {
                        Long cacheItemIndexuserAlbum = cache.get(userAlbumItem);
                        if (cacheItemIndexuserAlbum == null) {
                            cacheItemIndexuserAlbum = RealmAlbumRealmProxy.insert(realm, userAlbumItem, cache);
                        }
                        LinkView.nativeAdd(userAlbumNativeLinkViewPtr, cacheItemIndexuserAlbum);
                    }
                    LinkView.nativeClose(userAlbumNativeLinkViewPtr);
                }
                // A null userAccount is skipped rather than nullified, as in the single-object
                // insert.
                RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAccount();
                if (userAccountObj != null) {
                    Long cacheuserAccount = cache.get(userAccountObj);
                    if (cacheuserAccount == null) {
                        cacheuserAccount = RealmUserAccountRealmProxy.insert(realm, userAccountObj, cache);
                    }
                    table.setLink(columnInfo.userAccountIndex, rowIndex, cacheuserAccount);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$status());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPopularIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$isPopular());
                RealmList<RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userCoverList();
                if (userCoverListList != null) {
                    long userCoverListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userCoverListIndex, rowIndex);
                    for (RealmString userCoverListItem : userCoverListList) {
                        Long cacheItemIndexuserCoverList = cache.get(userCoverListItem);
                        if (cacheItemIndexuserCoverList == null) {
                            cacheItemIndexuserCoverList = RealmStringRealmProxy.insert(realm, userCoverListItem, cache);
                        }
                        LinkView.nativeAdd(userCoverListNativeLinkViewPtr, cacheItemIndexuserCoverList);
                    }
                    LinkView.nativeClose(userCoverListNativeLinkViewPtr);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.kickOutIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$kickOut());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.privilegeRedIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$privilegeRed());
                // trumpet is the last column written for each object before the loop moves to the
                // next element.
                Table.nativeSetLong(tableNativePtr, columnInfo.trumpetIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$trumpet());
            }
        }
    }

    /**
     * Like insert(Realm, RealmUserDetailInfo, Map), but the row ends up matching object field for
     * field. Null links are nullified, a null roomId is written as null, and both lists are
     * cleared before they are refilled.
     */
    public static long insertOrUpdate(Realm realm, RealmUserDetailInfo object, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmUserDetailInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserDetailInfoColumnInfo columnInfo = (RealmUserDetailInfoColumnInfo) realm.schema.getColumnInfo(RealmUserDetailInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        // The id decides whether this call updates an existing row or adds a new one.
        Integer primaryKeyValue = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
        }
        // Unlike insert, a found row is reused with no duplicate-key call, which is what lets this
        // method overwrite rows.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
            }
        }
        // Cached before nested writes, so a cycle back to this object links to this row instead of
        // writing it again.
        cache.put(object, rowIndex);
        RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userBasicInfo();
        if (userBasicInfoObj != null) {
            Long cacheuserBasicInfo = cache.get(userBasicInfoObj);
            if (cacheuserBasicInfo == null) {
                cacheuserBasicInfo = RealmUserRealmProxy.insertOrUpdate(realm, userBasicInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
        } else {
            // A null source link clears the stored link, so the row matches the object even when
            // it used to point elsewhere.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.liveCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.liveVisibleCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveVisibleCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.followCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$followCount());
        Table.nativeSetLong(tableNativePtr, columnInfo.fansIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$fans());
        Table.nativeSetLong(tableNativePtr, columnInfo.relationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$relation());
        Table.nativeSetLong(tableNativePtr, columnInfo.otherToMineRelationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$otherToMineRelation());
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$distance());
        String realmGet$roomId = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$roomId();
        if (realmGet$roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
        } else {
            // A null roomId is written as an explicit null instead of keeping the old string.
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex);
        }
        // The link view is opened and cleared whether or not the source list is null, so a null
        // list leaves the row's list empty. The pointer is closed after the loop in both cases.
        long userAlbumNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userAlbumIndex, rowIndex);
        LinkView.nativeClear(userAlbumNativeLinkViewPtr);
        RealmList<RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAlbum();
        if (userAlbumList != null) {
            for (RealmAlbum userAlbumItem : userAlbumList) {
                Long cacheItemIndexuserAlbum = cache.get(userAlbumItem);
                if (cacheItemIndexuserAlbum == null) {
                    // Nested list items go through RealmAlbumRealmProxy.insertOrUpdate here, where the insert form calls RealmAlbumRealmProxy.insert.
                    cacheItemIndexuserAlbum = RealmAlbumRealmProxy.insertOrUpdate(realm, userAlbumItem, cache);
                }
                LinkView.nativeAdd(userAlbumNativeLinkViewPtr, cacheItemIndexuserAlbum);
            }
        }
        // Closed after the loop whether or not items were added, pairing with the
        // nativeGetLinkView call above.
        LinkView.nativeClose(userAlbumNativeLinkViewPtr);
        RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAccount();
        if (userAccountObj != null) {
            Long cacheuserAccount = cache.get(userAccountObj);
            if (cacheuserAccount == null) {
                cacheuserAccount = RealmUserAccountRealmProxy.insertOrUpdate(realm, userAccountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userAccountIndex, rowIndex, cacheuserAccount);
        } else {
            // Same rule as userBasicInfo: a null userAccount clears the stored link.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userAccountIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$status());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isPopularIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$isPopular());
        // Same clear-then-refill rule as userAlbum.
        long userCoverListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userCoverListIndex, rowIndex);
        // Cleared before the source list is read, so a null userCoverList leaves the row's list
        // empty.
        LinkView.nativeClear(userCoverListNativeLinkViewPtr);
        RealmList<RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userCoverList();
        if (userCoverListList != null) {
            for (RealmString userCoverListItem : userCoverListList) {
                Long cacheItemIndexuserCoverList = cache.get(userCoverListItem);
                if (cacheItemIndexuserCoverList == null) {
                    cacheItemIndexuserCoverList = RealmStringRealmProxy.insertOrUpdate(realm, userCoverListItem, cache);
                }
                LinkView.nativeAdd(userCoverListNativeLinkViewPtr, cacheItemIndexuserCoverList);
            }
        }
        LinkView.nativeClose(userCoverListNativeLinkViewPtr);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.kickOutIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$kickOut());
        Table.nativeSetBoolean(tableNativePtr, columnInfo.privilegeRedIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$privilegeRed());
        Table.nativeSetLong(tableNativePtr, columnInfo.trumpetIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$trumpet());
        // Returns the reused or new row index for callers that link to it.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate(Realm, RealmUserDetailInfo, Map). Objects already in cache are skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RealmUserDetailInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserDetailInfoColumnInfo columnInfo = (RealmUserDetailInfoColumnInfo) realm.schema.getColumnInfo(RealmUserDetailInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmUserDetailInfo object = null;
        while (objects.hasNext()) {
            object = (RealmUserDetailInfo) objects.next();
            // Objects already in cache, from earlier in the batch or through nested links, are
            // skipped whole.
            if(!cache.containsKey(object)) {
                Integer primaryKeyValue = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
                }
                // A found row is updated in place; only a missing id adds a row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$id());
                    }
                }
                // The cache is filled before links, so objects in the batch that link to one
                // another resolve to these row indices.
                cache.put(object, rowIndex);
                RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userBasicInfo();
                if (userBasicInfoObj != null) {
                    Long cacheuserBasicInfo = cache.get(userBasicInfoObj);
                    if (cacheuserBasicInfo == null) {
                        cacheuserBasicInfo = RealmUserRealmProxy.insertOrUpdate(realm, userBasicInfoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex, cacheuserBasicInfo);
                } else {
                    // Null links are cleared here, as in the single-object insertOrUpdate.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userBasicInfoIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.liveCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.liveVisibleCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$liveVisibleCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.followCountIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$followCount());
                Table.nativeSetLong(tableNativePtr, columnInfo.fansIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$fans());
                Table.nativeSetLong(tableNativePtr, columnInfo.relationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$relation());
                Table.nativeSetLong(tableNativePtr, columnInfo.otherToMineRelationIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$otherToMineRelation());
                Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$distance());
                String realmGet$roomId = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$roomId();
                if (realmGet$roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, rowIndex, realmGet$roomId);
                } else {
                    // roomId null is stored as null, overwriting any earlier string.
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, rowIndex);
                }
                long userAlbumNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userAlbumIndex, rowIndex);
                // Clearing first makes the row's list equal to the source list, or empty when the
                // source is null.
                LinkView.nativeClear(userAlbumNativeLinkViewPtr);
                RealmList<RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAlbum();
                if (userAlbumList != null) {
                    for (RealmAlbum userAlbumItem : userAlbumList) {
                        Long cacheItemIndexuserAlbum = cache.get(userAlbumItem);
                        if (cacheItemIndexuserAlbum == null) {
                            cacheItemIndexuserAlbum = RealmAlbumRealmProxy.insertOrUpdate(realm, userAlbumItem, cache);
                        }
                        LinkView.nativeAdd(userAlbumNativeLinkViewPtr, cacheItemIndexuserAlbum);
                    }
                }
                // Closed unconditionally, matching the nativeGetLinkView above.
                LinkView.nativeClose(userAlbumNativeLinkViewPtr);
                RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userAccount();
                if (userAccountObj != null) {
                    Long cacheuserAccount = cache.get(userAccountObj);
                    if (cacheuserAccount == null) {
                        cacheuserAccount = RealmUserAccountRealmProxy.insertOrUpdate(realm, userAccountObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.userAccountIndex, rowIndex, cacheuserAccount);
                } else {
                    // A null userAccount clears the link.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.userAccountIndex, rowIndex);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$status());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isPopularIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$isPopular());
                long userCoverListNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userCoverListIndex, rowIndex);
                // Same clear-then-refill rule for userCoverList.
                LinkView.nativeClear(userCoverListNativeLinkViewPtr);
                RealmList<RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$userCoverList();
                if (userCoverListList != null) {
                    for (RealmString userCoverListItem : userCoverListList) {
                        Long cacheItemIndexuserCoverList = cache.get(userCoverListItem);
                        if (cacheItemIndexuserCoverList == null) {
                            cacheItemIndexuserCoverList = RealmStringRealmProxy.insertOrUpdate(realm, userCoverListItem, cache);
                        }
                        LinkView.nativeAdd(userCoverListNativeLinkViewPtr, cacheItemIndexuserCoverList);
                    }
                }
                // Each element's link view is closed before the loop moves on, so no pointer
                // outlives its object.
                LinkView.nativeClose(userCoverListNativeLinkViewPtr);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.kickOutIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$kickOut());
                Table.nativeSetBoolean(tableNativePtr, columnInfo.privilegeRedIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$privilegeRed());
                Table.nativeSetLong(tableNativePtr, columnInfo.trumpetIndex, rowIndex, ((RealmUserDetailInfoRealmProxyInterface) object).realmGet$trumpet());
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, following links and lists down to maxDepth
     * levels. It returns null when currentDepth is greater than maxDepth or realmObject is null.
     * Example: with maxDepth 1 and the root at depth 0, the root's links and list elements are
     * copied at depth 1. Their own lists are set to null at depth 1, and their single links are
     * requested at depth 2, which returns null.
     */
    public static RealmUserDetailInfo createDetachedCopy(RealmUserDetailInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0 the root gets its scalar fields, its links requested at depth 1
        // come back null, and both lists are set to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by managed object, so a row reached along several paths gets one
        // unmanaged copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmUserDetailInfo unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The cached copy was made at this depth or a shallower one, so it already holds
                // at least as many levels as a copy from here would. It is returned as is.
                return (RealmUserDetailInfo)cachedObject.object;
            }
            // The object was first reached at a deeper level and was cut off sooner. The same
            // instance is refilled from this shallower depth, so every holder of it sees the
            // fuller copy. Example: with maxDepth 3, an object first met at depth 3 had its lists
            // set to null; met again at depth 1, its lists are copied and its depth is lowered to
            // 1.
            unmanagedObject = (RealmUserDetailInfo)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The plain model class is created rather than this proxy, so the copy has no realm or
            // row behind it.
            unmanagedObject = new RealmUserDetailInfo();
            // The cache entry is stored before any field is copied. A link cycle that leads back
            // to this object therefore gets this same instance back instead of recursing without
            // end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$id(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$id());

            // Deep copy of userBasicInfo
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userBasicInfo(RealmUserRealmProxy.createDetachedCopy(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userBasicInfo(), currentDepth + 1, maxDepth, cache));
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$liveCount(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$liveCount());
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$liveVisibleCount(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$liveVisibleCount());
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$followCount(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$followCount());
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$fans(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$fans());
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$relation(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$relation());
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$otherToMineRelation(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$otherToMineRelation());
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$distance(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$distance());
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$roomId(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$roomId());

            // Deep copy of userAlbum
            if (currentDepth == maxDepth) {
                ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userAlbum(null);
            } else {
                // Reached only below maxDepth. At maxDepth the list field is set to null rather
                // than to an empty list. Elements are copied at currentDepth + 1.
                RealmList<RealmAlbum> manageduserAlbumList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userAlbum();
                // The new list is attached to the unmanaged object before the loop fills it. A
                // cycle that reaches this object while elements are being copied sees the same
                // list instance.
                RealmList<RealmAlbum> unmanageduserAlbumList = new RealmList<RealmAlbum>();
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userAlbum(unmanageduserAlbumList);
                // List elements are one level deeper than this object, the same depth the single
                // links use.
                int nextDepth = currentDepth + 1;
                // The size is read once before the loop; the managed list is then read by index.
                int size = manageduserAlbumList.size();
                for (int i = 0; i < size; i++) {
                    // nextDepth is at most maxDepth here, because this branch runs only when
                    // currentDepth is below maxDepth. A non-null element therefore never comes
                    // back null.
                    RealmAlbum item = RealmAlbumRealmProxy.createDetachedCopy(manageduserAlbumList.get(i), nextDepth, maxDepth, cache);
                    unmanageduserAlbumList.add(item);
                }
            }

            // Deep copy of userAccount
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userAccount(RealmUserAccountRealmProxy.createDetachedCopy(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userAccount(), currentDepth + 1, maxDepth, cache));
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$status(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$status());
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$isPopular(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$isPopular());

            // Deep copy of userCoverList
            if (currentDepth == maxDepth) {
                ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userCoverList(null);
            } else {
                // Same depth rule as userAlbum: the list is copied below maxDepth, and is null at
                // maxDepth.
                RealmList<RealmString> manageduserCoverListList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userCoverList();
                // Built and attached before the loop, as with userAlbum, so a cycle back here sees
                // the same list.
                RealmList<RealmString> unmanageduserCoverListList = new RealmList<RealmString>();
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$userCoverList(unmanageduserCoverListList);
                int nextDepth = currentDepth + 1;
                int size = manageduserCoverListList.size();
                for (int i = 0; i < size; i++) {
                    RealmString item = RealmStringRealmProxy.createDetachedCopy(manageduserCoverListList.get(i), nextDepth, maxDepth, cache);
                    unmanageduserCoverListList.add(item);
                }
            }
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$kickOut(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$kickOut());
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$privilegeRed(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$privilegeRed());
            ((RealmUserDetailInfoRealmProxyInterface) unmanagedObject).realmSet$trumpet(((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$trumpet());
        // The copy is returned even when it came from the cache and was refilled at a shallower
        // depth.
        return unmanagedObject;
    }

    /**
     * Overwrites every field of the managed realmObject from newObject except id, the key the row
     * was found by. Nested objects are passed on with update fixed to true.
     */
    static RealmUserDetailInfo update(Realm realm, RealmUserDetailInfo realmObject, RealmUserDetailInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
            // newObject is read through the interface, so it may be unmanaged or managed;
            // realmObject must be managed, since its setters write the row.
            RealmUser userBasicInfoObj = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userBasicInfo();
            // A null link in newObject clears the managed link, so update never keeps an old link
            // that newObject lacks.
            if (userBasicInfoObj != null) {
                // Cached objects are reused; any other is copied or updated with update true.
                RealmUser cacheuserBasicInfo = (RealmUser) cache.get(userBasicInfoObj);
                if (cacheuserBasicInfo != null) {
                    ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(cacheuserBasicInfo);
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(RealmUserRealmProxy.copyOrUpdate(realm, userBasicInfoObj, true, cache));
                }
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userBasicInfo(null);
            }
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$liveCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$liveCount());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$liveVisibleCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$liveVisibleCount());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$followCount(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$followCount());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$fans(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$fans());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$relation(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$relation());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$otherToMineRelation(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$otherToMineRelation());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$distance(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$distance());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$roomId(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$roomId());
            RealmList<RealmAlbum> userAlbumList = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userAlbum();
            RealmList<RealmAlbum> userAlbumRealmList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userAlbum();
            // Cleared before the null check. A null source list therefore leaves the managed list
            // empty rather than unchanged.
            userAlbumRealmList.clear();
            if (userAlbumList != null) {
                // Source elements are appended in index order after the clear above.
                for (int i = 0; i < userAlbumList.size(); i++) {
                    RealmAlbum userAlbumItem = userAlbumList.get(i);
                    RealmAlbum cacheuserAlbum = (RealmAlbum) cache.get(userAlbumItem);
                    if (cacheuserAlbum != null) {
                        userAlbumRealmList.add(cacheuserAlbum);
                    } else {
                        // Nested elements always go through copyOrUpdate with update true,
                        // whatever flag the outer call started with.
                        userAlbumRealmList.add(RealmAlbumRealmProxy.copyOrUpdate(realm, userAlbumList.get(i), true, cache));
                    }
                }
            }
            // Same three cases as userBasicInfo: null clears, cached is reused, and anything else
            // goes through copyOrUpdate with update true.
            RealmUserAccount userAccountObj = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userAccount();
            if (userAccountObj != null) {
                RealmUserAccount cacheuserAccount = (RealmUserAccount) cache.get(userAccountObj);
                if (cacheuserAccount != null) {
                    ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(cacheuserAccount);
                } else {
                    ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(RealmUserAccountRealmProxy.copyOrUpdate(realm, userAccountObj, true, cache));
                }
            } else {
                ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$userAccount(null);
            }
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$status(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$status());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$isPopular(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$isPopular());
            RealmList<RealmString> userCoverListList = ((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$userCoverList();
            RealmList<RealmString> userCoverListRealmList = ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmGet$userCoverList();
            // Same rule as userAlbum: cleared first, then refilled in source order only when the
            // source list is not null.
            userCoverListRealmList.clear();
            if (userCoverListList != null) {
                // Elements are added in source order, cached ones reused as managed copies.
                for (int i = 0; i < userCoverListList.size(); i++) {
                    RealmString userCoverListItem = userCoverListList.get(i);
                    RealmString cacheuserCoverList = (RealmString) cache.get(userCoverListItem);
                    if (cacheuserCoverList != null) {
                        userCoverListRealmList.add(cacheuserCoverList);
                    } else {
                        userCoverListRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, userCoverListList.get(i), true, cache));
                    }
                }
            }
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$kickOut(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$kickOut());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$privilegeRed(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$privilegeRed());
            ((RealmUserDetailInfoRealmProxyInterface) realmObject).realmSet$trumpet(((RealmUserDetailInfoRealmProxyInterface) newObject).realmGet$trumpet());
        // Returns the same managed object that was passed in, now holding newObject's values apart
        // from id.
        return realmObject;
    }

    /**
     * Returns "Invalid object" before any getter runs, since the getters read the row. Links print
     * as their type name or null, and lists as their size, e.g.
     * "{userAlbum:RealmList<RealmAlbum>[3]}".
     */
    @Override
    public String toString() {
        // An invalid object returns at once, since each getter below would run checkIfValid and
        // read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The result has the form 'RealmUserDetailInfo = [' followed by '{name:value}' pairs
        // joined by commas and closed with ']'.
        StringBuilder stringBuilder = new StringBuilder("RealmUserDetailInfo = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userBasicInfo:");
        // Linked objects print only their type name, so toString never recurses into RealmUser's
        // fields.
        stringBuilder.append(realmGet$userBasicInfo() != null ? "RealmUser" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveCount:");
        stringBuilder.append(realmGet$liveCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveVisibleCount:");
        stringBuilder.append(realmGet$liveVisibleCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{followCount:");
        stringBuilder.append(realmGet$followCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fans:");
        stringBuilder.append(realmGet$fans());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relation:");
        stringBuilder.append(realmGet$relation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{otherToMineRelation:");
        stringBuilder.append(realmGet$otherToMineRelation());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:");
        // A null roomId prints as the text null.
        stringBuilder.append(realmGet$roomId() != null ? realmGet$roomId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAlbum:");
        // size() goes through realmGet$userAlbum, which creates and caches the list on first use.
        stringBuilder.append("RealmList<RealmAlbum>[").append(realmGet$userAlbum().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAccount:");
        stringBuilder.append(realmGet$userAccount() != null ? "RealmUserAccount" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isPopular:");
        stringBuilder.append(realmGet$isPopular());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userCoverList:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$userCoverList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{kickOut:");
        stringBuilder.append(realmGet$kickOut());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{privilegeRed:");
        stringBuilder.append(realmGet$privilegeRed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trumpet:");
        stringBuilder.append(realmGet$trumpet());
        stringBuilder.append("}");
        // Example output starts 'RealmUserDetailInfo = [{id:7},{userBasicInfo:null},' and ends
        // with '{trumpet:0}]'.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // The same ProxyState for the life of this proxy. The static methods set realm and row on
        // it through this getter.
        return proxyState;
    }

    /**
     * Built from the realm path, table name and row index, the same three values equals compares.
     * Two proxies of one row therefore hash alike.
     */
    @Override
    public int hashCode() {
        // Realm and row are both read, so this must only run after both are set on the proxy
        // state.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Path, table name and row index are mixed in the same order that equals compares them.
        int result = 17;
        // A null name contributes 0. The base 17 gives 31 * 17 = 527 before the name's hash is
        // added.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long row index into an int. Row 5 gives 5. Row 4294967297 (2^32 + 1) gives
        // 4294967297 ^ 1 = 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        // Example: path hash p, table hash t and row 5 give 31 * (31 * (527 + p) + t) + 5, with
        // int overflow wrapping.
        return result;
    }

    /**
     * Requires the same class, then the same realm path, table name and row index. Field values
     * are not compared, so two proxy instances for one row are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain RealmUserDetailInfo, even with equal field
        // values, never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RealmUserDetailInfoRealmProxy aRealmUserDetailInfo = (RealmUserDetailInfoRealmProxy)o;

        // Both proxies must have their realm set. The paths are compared by equals, so two Realm
        // instances on one file count as the same.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmUserDetailInfo.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // The table names guard against equal row indices in different tables.
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmUserDetailInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared as a long, so rows that differ only above the low 32 bits are
        // still unequal, even though they can share a hash code.
        if (proxyState.getRow$realm().getIndex() != aRealmUserDetailInfo.proxyState.getRow$realm().getIndex()) return false;

        // All three values matched, so both proxies refer to the same row of the same table in the
        // same file.
        return true;
    }

}
