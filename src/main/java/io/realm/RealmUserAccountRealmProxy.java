/*
 * Maps RealmUserAccount onto a table of 19 non-nullable integer columns keyed by an int id.
 * initTable creates that table. validateTable checks an existing one and resolves a
 * RealmUserAccountColumnInfo, whose indexes each proxy's accessors use on the row held in
 * proxyState. Rows are filled along three routes: JSON objects and streams, copyOrUpdate with copy
 * and update going through proxy setters, and insert and insertOrUpdate writing through the native
 * table pointer. createDetachedCopy goes the other way and fills an unmanaged object. equals and
 * hashCode identify a proxy by realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.seldaren.kratos.data.api.response.realm.RealmUserAccount;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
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
 * This class is the stored form of RealmUserAccount. Each field lives in a table column, and every
 * getter and setter goes through proxyState rather than through a Java field.
 */
public class RealmUserAccountRealmProxy extends RealmUserAccount
        implements RealmUserAccountRealmProxyInterface, RealmObjectProxy {

    /**
     * This class holds the column index of each of the 19 fields, looked up by name in the given
     * table. Because lookups are by name, physical column order does not affect reads and writes.
     */
    static final class RealmUserAccountColumnInfo extends ColumnInfo {
        /**
         * Each index below is set once in the constructor and never changes. The accessors pass
         * these to getLong and setLong, and insert and insertOrUpdate pass them to nativeSetLong.
         * Every column is INTEGER, so a wrong index would not fail: it would read or write another
         * field's column.
         */
        public final long idIndex;
        public final long userIdIndex;
        public final long diamondCurrNumIndex;
        public final long blueDiamondCurrNumIndex;
        public final long gameCoinCurrNumIndex;
        public final long diamondHisAllNumIndex;
        public final long blueDiamondHisAllNumIndex;
        public final long gameCoinHisAllNumIndex;
        public final long scoreIndex;
        public final long gradeIndex;
        public final long createTimeIndex;
        public final long updateTimeIndex;
        /**
         * The spellings handselPropsDiamondt and haveWithdrawIncom must match the stored column
         * names exactly, because the constructor finds each column by that string.
         */
        public final long handselPropsDiamondtIndex;
        public final long gradeRateIndex;
        public final long allIncomeIndex;
        public final long todayWithdrawIncomeIndex;
        public final long withdrawIncomeIndex;
        public final long todayWithdrawBlueDiamondIndex;
        public final long haveWithdrawIncomIndex;

        /**
         * validateTable builds this with sharedRealm.getPath() as realmName and the stored table.
         * Each lookup passes the same class name "RealmUserAccount" and one field name. The result
         * is kept twice: in the matching final field and in indicesMap under that field name.
         */
        RealmUserAccountColumnInfo(String realmName, Table table) {
            // The map is sized for the 19 fields recorded below. Each entry pairs a field name
            // with the index just stored in the matching final field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            this.idIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "id");
            indicesMap.put("id", this.idIndex);
            this.userIdIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.diamondCurrNumIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "diamondCurrNum");
            indicesMap.put("diamondCurrNum", this.diamondCurrNumIndex);
            this.blueDiamondCurrNumIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "blueDiamondCurrNum");
            indicesMap.put("blueDiamondCurrNum", this.blueDiamondCurrNumIndex);
            this.gameCoinCurrNumIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "gameCoinCurrNum");
            indicesMap.put("gameCoinCurrNum", this.gameCoinCurrNumIndex);
            this.diamondHisAllNumIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "diamondHisAllNum");
            indicesMap.put("diamondHisAllNum", this.diamondHisAllNumIndex);
            this.blueDiamondHisAllNumIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "blueDiamondHisAllNum");
            indicesMap.put("blueDiamondHisAllNum", this.blueDiamondHisAllNumIndex);
            this.gameCoinHisAllNumIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "gameCoinHisAllNum");
            indicesMap.put("gameCoinHisAllNum", this.gameCoinHisAllNumIndex);
            this.scoreIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "score");
            indicesMap.put("score", this.scoreIndex);
            this.gradeIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "grade");
            indicesMap.put("grade", this.gradeIndex);
            this.createTimeIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "createTime");
            indicesMap.put("createTime", this.createTimeIndex);
            this.updateTimeIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "updateTime");
            indicesMap.put("updateTime", this.updateTimeIndex);
            this.handselPropsDiamondtIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "handselPropsDiamondt");
            indicesMap.put("handselPropsDiamondt", this.handselPropsDiamondtIndex);
            this.gradeRateIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "gradeRate");
            indicesMap.put("gradeRate", this.gradeRateIndex);
            this.allIncomeIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "allIncome");
            indicesMap.put("allIncome", this.allIncomeIndex);
            this.todayWithdrawIncomeIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "todayWithdrawIncome");
            indicesMap.put("todayWithdrawIncome", this.todayWithdrawIncomeIndex);
            this.withdrawIncomeIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "withdrawIncome");
            indicesMap.put("withdrawIncome", this.withdrawIncomeIndex);
            this.todayWithdrawBlueDiamondIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "todayWithdrawBlueDiamond");
            indicesMap.put("todayWithdrawBlueDiamond", this.todayWithdrawBlueDiamondIndex);
            this.haveWithdrawIncomIndex = getValidColumnIndex(realmName, table, "RealmUserAccount", "haveWithdrawIncom");
            indicesMap.put("haveWithdrawIncom", this.haveWithdrawIncomIndex);

            // setIndicesMap(indicesMap) runs only after all 19 indexes are set, so it receives the complete
            // map.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * The index set used by every accessor of this proxy. createOrUpdateUsingJsonObject and
     * copyOrUpdate build proxies from realm.schema.getColumnInfo, so each such proxy receives
     * whatever that call returns for RealmUserAccount.
     */
    private final RealmUserAccountColumnInfo columnInfo;
    /**
     * Holds the realm and the row this proxy works on. createOrUpdateUsingJsonObject and
     * copyOrUpdate set both through realmGet$proxyState() right after construction. Every
     * accessor, equals and hashCode read them.
     */
    private final ProxyState proxyState;
    /**
     * This list holds the same 19 names, in the same order, as initTable and the RealmUserAccountColumnInfo constructor.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("id");
        names.add("userId");
        names.add("diamondCurrNum");
        names.add("blueDiamondCurrNum");
        names.add("gameCoinCurrNum");
        names.add("diamondHisAllNum");
        names.add("blueDiamondHisAllNum");
        names.add("gameCoinHisAllNum");
        names.add("score");
        names.add("grade");
        names.add("createTime");
        names.add("updateTime");
        names.add("handselPropsDiamondt");
        names.add("gradeRate");
        names.add("allIncome");
        names.add("todayWithdrawIncome");
        names.add("withdrawIncome");
        names.add("todayWithdrawBlueDiamond");
        names.add("haveWithdrawIncom");
        // Wrapped as unmodifiable because getFieldNames hands out this one shared instance.
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * The argument must actually be a RealmUserAccountColumnInfo. Any other ColumnInfo fails here with ClassCastException.
     */
    RealmUserAccountRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (RealmUserAccountColumnInfo) columnInfo;
        // proxyState is created once per proxy and never replaced; equals and hashCode read its
        // getRealm$realm() and getRow$realm().
        this.proxyState = new ProxyState<RealmUserAccount>(RealmUserAccount.class, this);
    }

    /**
     * The "cast" suppression covers the explicit (int) on the long read, in this and every other
     * int getter.
     */
    @SuppressWarnings("cast")
    public int realmGet$id() {
        // proxyState.getRealm$realm().checkIfValid() runs before every column read and write in this class, ahead of the
        // access itself.
        proxyState.getRealm$realm().checkIfValid();
        // The column is read as a long and cast to int, so only the low 32 bits survive. A stored
        // value of 2147483648 reads back as -2147483648, and 4294967297 reads back as 1. Every int
        // getter in this class works this way; the setters widen int to long, so values written
        // through them always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The int is widened to long, so every int value is stored exactly: -5 is written as -5L and
     * reads back as -5. id is the primary key column, and this setter writes it the same way as
     * any other column.
     */
    public void realmSet$id(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    /**
     * userId is a plain INTEGER column. In initTable only id receives a search index and the
     * primary key.
     */
    @SuppressWarnings("cast")
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    public void realmSet$userId(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$diamondCurrNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.diamondCurrNumIndex);
    }

    /**
     * Every setter follows the same two steps: the validity check, then setLong on the row. There
     * is no range check and no comparison with the old value, so writing an unchanged value still
     * performs a write.
     */
    public void realmSet$diamondCurrNum(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.diamondCurrNumIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$blueDiamondCurrNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.blueDiamondCurrNumIndex);
    }

    public void realmSet$blueDiamondCurrNum(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.blueDiamondCurrNumIndex, value);
    }

    /**
     * gameCoinCurrNum, gameCoinHisAllNum, createTime, updateTime and handselPropsDiamondt are the
     * only fields read and written as long with no cast. Changing one of them to int here would
     * also mean changing its JSON readers, which call getLong and nextLong, and its validateTable
     * message, which names 'long'.
     */
    public long realmGet$gameCoinCurrNum() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.gameCoinCurrNumIndex);
    }

    /**
     * The long goes to setLong unchanged, so the full 64-bit range round-trips. 5000000000 is
     * stored and read back as given, which no int field in this class could hold.
     */
    public void realmSet$gameCoinCurrNum(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gameCoinCurrNumIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$diamondHisAllNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.diamondHisAllNumIndex);
    }

    public void realmSet$diamondHisAllNum(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.diamondHisAllNumIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$blueDiamondHisAllNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.blueDiamondHisAllNumIndex);
    }

    public void realmSet$blueDiamondHisAllNum(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.blueDiamondHisAllNumIndex, value);
    }

    public long realmGet$gameCoinHisAllNum() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.gameCoinHisAllNumIndex);
    }

    public void realmSet$gameCoinHisAllNum(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gameCoinHisAllNumIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$score() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scoreIndex);
    }

    public void realmSet$score(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scoreIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$grade() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.gradeIndex);
    }

    public void realmSet$grade(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gradeIndex, value);
    }

    /**
     * createTime and updateTime are plain long columns. No conversion to or from any date or time
     * type happens in this class.
     */
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    public void realmSet$createTime(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    public long realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.updateTimeIndex);
    }

    public void realmSet$updateTime(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateTimeIndex, value);
    }

    public long realmGet$handselPropsDiamondt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.handselPropsDiamondtIndex);
    }

    public void realmSet$handselPropsDiamondt(long value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.handselPropsDiamondtIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$gradeRate() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.gradeRateIndex);
    }

    public void realmSet$gradeRate(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.gradeRateIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$allIncome() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.allIncomeIndex);
    }

    public void realmSet$allIncome(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.allIncomeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$todayWithdrawIncome() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.todayWithdrawIncomeIndex);
    }

    public void realmSet$todayWithdrawIncome(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.todayWithdrawIncomeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$withdrawIncome() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.withdrawIncomeIndex);
    }

    public void realmSet$withdrawIncome(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.withdrawIncomeIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$todayWithdrawBlueDiamond() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.todayWithdrawBlueDiamondIndex);
    }

    public void realmSet$todayWithdrawBlueDiamond(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.todayWithdrawBlueDiamondIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$haveWithdrawIncom() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.haveWithdrawIncomIndex);
    }

    public void realmSet$haveWithdrawIncom(int value) {
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.haveWithdrawIncomIndex, value);
    }

    /**
     * If the table already exists, it is returned untouched, with no columns added or checked.
     * Checking an existing table is validateTable's job.
     */
    public static Table initTable(io.realm.internal.SharedRealm sharedRealm) {
        // The table name is "class_" followed by the class name, the same string getTableName
        // returns.
        if (!sharedRealm.hasTable("class_RealmUserAccount")) {
            // Reached only when the table does not exist yet. The 19 columns are then added to the
            // table getTable returns, in fieldNames order.
            Table table = sharedRealm.getTable("class_RealmUserAccount");
            // The false argument makes the column non-nullable. validateTable refuses any nullable
            // column other than id, so creating one here with true would make the next validation
            // fail for that field.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.INTEGER, "userId", false);
            table.addColumn(RealmFieldType.INTEGER, "diamondCurrNum", false);
            table.addColumn(RealmFieldType.INTEGER, "blueDiamondCurrNum", false);
            table.addColumn(RealmFieldType.INTEGER, "gameCoinCurrNum", false);
            table.addColumn(RealmFieldType.INTEGER, "diamondHisAllNum", false);
            table.addColumn(RealmFieldType.INTEGER, "blueDiamondHisAllNum", false);
            table.addColumn(RealmFieldType.INTEGER, "gameCoinHisAllNum", false);
            table.addColumn(RealmFieldType.INTEGER, "score", false);
            table.addColumn(RealmFieldType.INTEGER, "grade", false);
            table.addColumn(RealmFieldType.INTEGER, "createTime", false);
            table.addColumn(RealmFieldType.INTEGER, "updateTime", false);
            table.addColumn(RealmFieldType.INTEGER, "handselPropsDiamondt", false);
            table.addColumn(RealmFieldType.INTEGER, "gradeRate", false);
            table.addColumn(RealmFieldType.INTEGER, "allIncome", false);
            table.addColumn(RealmFieldType.INTEGER, "todayWithdrawIncome", false);
            table.addColumn(RealmFieldType.INTEGER, "withdrawIncome", false);
            table.addColumn(RealmFieldType.INTEGER, "todayWithdrawBlueDiamond", false);
            table.addColumn(RealmFieldType.INTEGER, "haveWithdrawIncom", false);
            // These two calls name the id column and run only after all 19 columns exist, so they
            // come last.
            table.addSearchIndex(table.getColumnIndex("id"));
            table.setPrimaryKey("id");
            // The new table is returned with its columns, search index and primary key already in
            // place.
            return table;
        }
        // Reached only when the table already existed.
        return sharedRealm.getTable("class_RealmUserAccount");
    }

    /**
     * This method rejects the stored table unless it matches this class exactly: 19 columns, each
     * present with type INTEGER, plus the extra rules for id. It returns the resolved column
     * indexes for the accessors to use.
     */
    public static RealmUserAccountColumnInfo validateTable(io.realm.internal.SharedRealm sharedRealm) {
        // A missing table is reported as a migration problem and is not created here; only
        // initTable creates it.
        if (!sharedRealm.hasTable("class_RealmUserAccount")) {
            // Every RealmMigrationNeededException in this method carries sharedRealm.getPath() as
            // its first argument, so the error names the file concerned.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmUserAccount' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmUserAccount");
        // getColumnCount counts every stored column, including any this class does not know.
        final long columnCount = table.getColumnCount();
        // The count must be exactly 19, so an extra column is rejected just like a missing one.
        // Adding or removing a field means changing this number and the message, fieldNames,
        // initTable, the RealmUserAccountColumnInfo constructor, the checks below, and every copy, insert and JSON path
        // together.
        if (columnCount != 19) {
            // For a table with one extra column the message reads "expected 19 but was 20". A
            // table missing one column gives "but was 18".
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count does not match - expected 19 but was " + columnCount);
        }
        // Names are mapped to types once, so each field check below is a map lookup instead of a
        // scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Only each column's name and type are recorded. Nullability, the primary key and the
        // search index are asked of the table directly in the checks below.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indexes are resolved before the per-field checks, and the same object is what gets
        // returned.
        final RealmUserAccountColumnInfo columnInfo = new RealmUserAccountColumnInfo(sharedRealm.getPath(), table);

        // All checks for id run before those of any other field, so a broken id is reported even
        // when other fields are also wrong.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // columnTypes.get cannot return null here because containsKey passed just above. The !=
        // compares enum constants by identity.
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'id' in existing Realm file.");
        }
        // The id column gets a different third check from the others. It throws
        // IllegalStateException rather than RealmMigrationNeededException, and only when table.isColumnNullable
        // is true and table.findFirstNull does not return -1. Code that catches only the migration exception
        // will not see this case.
        if (table.isColumnNullable(columnInfo.idIndex) && table.findFirstNull(columnInfo.idIndex) != Table.NO_MATCH) {
            // This is the only check in the method that looks at row data rather than schema:
            // findFirstNull searches the id column for a null value.
            throw new IllegalStateException("Cannot migrate an object with null value in field 'id'. Either maintain the same type for primary key field 'id', or remove the object with null value before migration.");
        }
        // Beyond its type, id must also be the column that table.getPrimaryKey reports, and table.hasSearchIndex must hold
        // for it. The update lookups in createOrUpdateUsingJsonObject and copyOrUpdate use table.getPrimaryKey
        // as the key column, so they depend on this check passing.
        if (table.getPrimaryKey() != table.getColumnIndex("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index is checked apart from the primary key. initTable sets both, so a table
        // it created passes both checks.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Each remaining field goes through three checks in turn: present, INTEGER, then table.isColumnNullable
        // on its index. The first failing check throws, so only one problem is reported per call.
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'userId' in existing Realm file.");
        }
        // Unlike id, a nullable column is refused even when it holds no nulls. The nullable flag
        // alone is enough to throw.
        if (table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("diamondCurrNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'diamondCurrNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("diamondCurrNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'diamondCurrNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.diamondCurrNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'diamondCurrNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'diamondCurrNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("blueDiamondCurrNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'blueDiamondCurrNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blueDiamondCurrNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'blueDiamondCurrNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.blueDiamondCurrNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'blueDiamondCurrNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'blueDiamondCurrNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gameCoinCurrNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gameCoinCurrNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // All five long fields are stored as RealmFieldType.INTEGER, the same as the int fields.
        // The column type alone therefore cannot tell int from long; the 'long' in this message is
        // only text.
        if (columnTypes.get("gameCoinCurrNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'gameCoinCurrNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gameCoinCurrNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gameCoinCurrNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'gameCoinCurrNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("diamondHisAllNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'diamondHisAllNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("diamondHisAllNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'diamondHisAllNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.diamondHisAllNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'diamondHisAllNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'diamondHisAllNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("blueDiamondHisAllNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'blueDiamondHisAllNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blueDiamondHisAllNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'blueDiamondHisAllNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.blueDiamondHisAllNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'blueDiamondHisAllNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'blueDiamondHisAllNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gameCoinHisAllNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gameCoinHisAllNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gameCoinHisAllNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'gameCoinHisAllNum' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gameCoinHisAllNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gameCoinHisAllNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'gameCoinHisAllNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("score")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'score' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("score") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'score' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.scoreIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'score' does support null values in the existing Realm file. Use corresponding boxed type for field 'score' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("grade")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'grade' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("grade") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'grade' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gradeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'grade' does support null values in the existing Realm file. Use corresponding boxed type for field 'grade' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'createTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'updateTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.updateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updateTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'updateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("handselPropsDiamondt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'handselPropsDiamondt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("handselPropsDiamondt") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'handselPropsDiamondt' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.handselPropsDiamondtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'handselPropsDiamondt' does support null values in the existing Realm file. Use corresponding boxed type for field 'handselPropsDiamondt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gradeRate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gradeRate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gradeRate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gradeRate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.gradeRateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gradeRate' does support null values in the existing Realm file. Use corresponding boxed type for field 'gradeRate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("allIncome")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'allIncome' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("allIncome") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'allIncome' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.allIncomeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'allIncome' does support null values in the existing Realm file. Use corresponding boxed type for field 'allIncome' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("todayWithdrawIncome")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'todayWithdrawIncome' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("todayWithdrawIncome") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'todayWithdrawIncome' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.todayWithdrawIncomeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'todayWithdrawIncome' does support null values in the existing Realm file. Use corresponding boxed type for field 'todayWithdrawIncome' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("withdrawIncome")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'withdrawIncome' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("withdrawIncome") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'withdrawIncome' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.withdrawIncomeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'withdrawIncome' does support null values in the existing Realm file. Use corresponding boxed type for field 'withdrawIncome' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("todayWithdrawBlueDiamond")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'todayWithdrawBlueDiamond' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("todayWithdrawBlueDiamond") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'todayWithdrawBlueDiamond' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.todayWithdrawBlueDiamondIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'todayWithdrawBlueDiamond' does support null values in the existing Realm file. Use corresponding boxed type for field 'todayWithdrawBlueDiamond' or migrate using RealmObjectSchema.setNullable().");
        }
        // haveWithdrawIncom is checked last, matching its place at the end of fieldNames and of
        // initTable.
        if (!columnTypes.containsKey("haveWithdrawIncom")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'haveWithdrawIncom' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("haveWithdrawIncom") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'haveWithdrawIncom' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.haveWithdrawIncomIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'haveWithdrawIncom' does support null values in the existing Realm file. Use corresponding boxed type for field 'haveWithdrawIncom' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check above passed. The caller receives the indexes resolved
        // before those checks, now known to point at non-nullable INTEGER columns.
        return columnInfo;
    }

    /**
     * The same "class_RealmUserAccount" string appears in initTable and validateTable; all three
     * must stay equal.
     */
    public static String getTableName() {
        return "class_RealmUserAccount";
    }

    /**
     * The same unmodifiable list comes back on every call, so add, remove or set on it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * With update set, an existing row whose id equals the JSON "id" is reused; otherwise a new
     * object is created. Fields are then set from whichever keys are present, and a JSON null on
     * any field throws IllegalArgumentException, leaving any fields set before it in place.
     */
    @SuppressWarnings("cast")
    public static RealmUserAccount createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        RealmUserAccount obj = null;
        // With update false the table is never searched. Even an id already present goes to
        // realm.createObjectInternal as a new object.
        if (update) {
            // The key column comes from the table rather than from columnInfo. validateTable has
            // already required it to be the id column.
            Table table = realm.getTable(RealmUserAccount.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // Without a non-null "id" there is nothing to look up, so rowIndex stays -1 and the
            // create path below is taken.
            if (!json.isNull("id")) {
                // The lookup uses getLong, but the object creation below uses getInt. An id
                // outside the int range can therefore be searched as one number and created as
                // another.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // A found row is wrapped in a new proxy built from the schema's column info. Its
                // realm and row are set on proxyState before any field is touched, since every
                // accessor reads both.
                obj = new RealmUserAccountRealmProxy(realm.schema.getColumnInfo(RealmUserAccount.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        // obj is still null when update is false or when no row matched the id.
        if (obj == null) {
            // There are three ways to create the object: id present but null, id present with a
            // value, or no id key at all. In the last case no key value is passed.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // A JSON null id is passed to realm.createObjectInternal as null before anything else happens.
                    // The loop below then throws on the same null, so the object is created before
                    // the exception.
                    obj = (RealmUserAccountRealmProxy) realm.createObjectInternal(RealmUserAccount.class, (Object) null);
                } else {
                    // getInt accepts a JSON number or a numeric string, and a fraction is cut off,
                    // so 12.9 gives id 12.
                    obj = (RealmUserAccountRealmProxy) realm.createObjectInternal(RealmUserAccount.class, json.getInt("id"));
                }
            } else {
                // With no "id" key, no key value is passed here, and the id block below is skipped
                // too, so this path never writes an id.
                obj = (RealmUserAccountRealmProxy) realm.createObjectInternal(RealmUserAccount.class);
            }
        }
        // This runs even when the row was just created with this id, so the id is written twice.
        // Any key that is missing from the JSON leaves that field as it was: an updated row keeps
        // its old value, and a new row keeps whatever realm.createObjectInternal gave it.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$id((int) json.getInt("id"));
            }
        }
        // Each remaining field follows the same rule: an absent key is skipped, a null throws, and
        // any other value is written.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$userId((int) json.getInt("userId"));
            }
        }
        // A value that is neither a number nor a numeric string makes getInt throw JSONException.
        // Every field set before it stays written on the created or found object.
        if (json.has("diamondCurrNum")) {
            if (json.isNull("diamondCurrNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'diamondCurrNum' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$diamondCurrNum((int) json.getInt("diamondCurrNum"));
            }
        }
        if (json.has("blueDiamondCurrNum")) {
            if (json.isNull("blueDiamondCurrNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blueDiamondCurrNum' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$blueDiamondCurrNum((int) json.getInt("blueDiamondCurrNum"));
            }
        }
        // The five long fields use getLong rather than getInt. A value such as 3000000000 is
        // therefore stored whole here, while the same value in an int field would not come through
        // getInt as the same number.
        if (json.has("gameCoinCurrNum")) {
            if (json.isNull("gameCoinCurrNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gameCoinCurrNum' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$gameCoinCurrNum((long) json.getLong("gameCoinCurrNum"));
            }
        }
        if (json.has("diamondHisAllNum")) {
            if (json.isNull("diamondHisAllNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'diamondHisAllNum' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$diamondHisAllNum((int) json.getInt("diamondHisAllNum"));
            }
        }
        if (json.has("blueDiamondHisAllNum")) {
            if (json.isNull("blueDiamondHisAllNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'blueDiamondHisAllNum' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$blueDiamondHisAllNum((int) json.getInt("blueDiamondHisAllNum"));
            }
        }
        if (json.has("gameCoinHisAllNum")) {
            if (json.isNull("gameCoinHisAllNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gameCoinHisAllNum' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$gameCoinHisAllNum((long) json.getLong("gameCoinHisAllNum"));
            }
        }
        if (json.has("score")) {
            if (json.isNull("score")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'score' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$score((int) json.getInt("score"));
            }
        }
        if (json.has("grade")) {
            if (json.isNull("grade")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'grade' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$grade((int) json.getInt("grade"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$updateTime((long) json.getLong("updateTime"));
            }
        }
        if (json.has("handselPropsDiamondt")) {
            if (json.isNull("handselPropsDiamondt")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'handselPropsDiamondt' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$handselPropsDiamondt((long) json.getLong("handselPropsDiamondt"));
            }
        }
        if (json.has("gradeRate")) {
            if (json.isNull("gradeRate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gradeRate' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$gradeRate((int) json.getInt("gradeRate"));
            }
        }
        if (json.has("allIncome")) {
            if (json.isNull("allIncome")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allIncome' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$allIncome((int) json.getInt("allIncome"));
            }
        }
        if (json.has("todayWithdrawIncome")) {
            if (json.isNull("todayWithdrawIncome")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'todayWithdrawIncome' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$todayWithdrawIncome((int) json.getInt("todayWithdrawIncome"));
            }
        }
        if (json.has("withdrawIncome")) {
            if (json.isNull("withdrawIncome")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'withdrawIncome' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$withdrawIncome((int) json.getInt("withdrawIncome"));
            }
        }
        if (json.has("todayWithdrawBlueDiamond")) {
            if (json.isNull("todayWithdrawBlueDiamond")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'todayWithdrawBlueDiamond' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$todayWithdrawBlueDiamond((int) json.getInt("todayWithdrawBlueDiamond"));
            }
        }
        // haveWithdrawIncom is the last key handled. Keys in the JSON that name no field here are
        // ignored, since only these 19 names are ever looked up.
        if (json.has("haveWithdrawIncom")) {
            if (json.isNull("haveWithdrawIncom")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'haveWithdrawIncom' to null.");
            } else {
                ((RealmUserAccountRealmProxyInterface) obj).realmSet$haveWithdrawIncom((int) json.getInt("haveWithdrawIncom"));
            }
        }
        // The result is never null: every path above either assigns obj or throws.
        return obj;
    }

    /**
     * Unlike createOrUpdateUsingJsonObject, this method has no update flag and no lookup by id.
     * Each call adds a new object whatever id the stream carries.
     */
    @SuppressWarnings("cast")
    public static RealmUserAccount createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is created before any key is read, with no primary key passed. The id
        // therefore arrives later, through realmSet$id, only if the stream contains an "id" name.
        RealmUserAccount obj = realm.createObjectInternal(RealmUserAccount.class);
        // The reader must stand at the start of an object. endObject below consumes its closing
        // brace, so the caller's reader ends just after this object.
        reader.beginObject();
        // Names may come in any order. Each one is compared with the 19 field names in turn until
        // one matches or the final skip branch is reached.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // equals is case-sensitive, so a name such as "Id" or "ID" reaches the skip branch and
            // its value is dropped.
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is skipped before the throw, so the reader stands past the
                    // value when the exception leaves this method. The object created above is not
                    // removed.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("userId")) {
                // nextInt throws NumberFormatException for a value that does not fit an int or is
                // not a whole number. That exception also leaves the created object and the fields
                // set before it in place.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("diamondCurrNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'diamondCurrNum' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$diamondCurrNum((int) reader.nextInt());
                }
            } else if (name.equals("blueDiamondCurrNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'blueDiamondCurrNum' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$blueDiamondCurrNum((int) reader.nextInt());
                }
            } else if (name.equals("gameCoinCurrNum")) {
                // Like the other four long fields, gameCoinCurrNum is read with nextLong, so
                // values beyond the int range are accepted whole.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gameCoinCurrNum' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$gameCoinCurrNum((long) reader.nextLong());
                }
            } else if (name.equals("diamondHisAllNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'diamondHisAllNum' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$diamondHisAllNum((int) reader.nextInt());
                }
            } else if (name.equals("blueDiamondHisAllNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'blueDiamondHisAllNum' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$blueDiamondHisAllNum((int) reader.nextInt());
                }
            } else if (name.equals("gameCoinHisAllNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gameCoinHisAllNum' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$gameCoinHisAllNum((long) reader.nextLong());
                }
            } else if (name.equals("score")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'score' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$score((int) reader.nextInt());
                }
            } else if (name.equals("grade")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'grade' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$grade((int) reader.nextInt());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$updateTime((long) reader.nextLong());
                }
            } else if (name.equals("handselPropsDiamondt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'handselPropsDiamondt' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$handselPropsDiamondt((long) reader.nextLong());
                }
            } else if (name.equals("gradeRate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gradeRate' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$gradeRate((int) reader.nextInt());
                }
            } else if (name.equals("allIncome")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allIncome' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$allIncome((int) reader.nextInt());
                }
            } else if (name.equals("todayWithdrawIncome")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'todayWithdrawIncome' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$todayWithdrawIncome((int) reader.nextInt());
                }
            } else if (name.equals("withdrawIncome")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'withdrawIncome' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$withdrawIncome((int) reader.nextInt());
                }
            } else if (name.equals("todayWithdrawBlueDiamond")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'todayWithdrawBlueDiamond' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$todayWithdrawBlueDiamond((int) reader.nextInt());
                }
            } else if (name.equals("haveWithdrawIncom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'haveWithdrawIncom' to null.");
                } else {
                    ((RealmUserAccountRealmProxyInterface) obj).realmSet$haveWithdrawIncom((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects and arrays. If a name appears twice, the later value wins, because each
                // one is set as soon as it is read.
                reader.skipValue();
            }
        }
        // endObject is reached only when every name was handled without an exception. A throw
        // leaves the reader still inside the object.
        reader.endObject();
        return obj;
    }

    /**
     * This method returns a proxy owned by realm for the given object. With update set and a row
     * already holding the same id, that row is overwritten instead of a new one being created.
     */
    public static RealmUserAccount copyOrUpdate(Realm realm, RealmUserAccount object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object owned by a Realm instance whose threadId differs from realm.threadId is refused with this
        // message before any other check runs.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose owner has the same getPath() as the target is returned unchanged, with no copy
        // and no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The caller gets back the very reference it passed in, still owned by its original
            // Realm.
            return object;
        }
        // The cache maps a source object to the proxy already made for it in this call, so one
        // object passed twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            // A cached proxy is returned without the update being applied again, even when update
            // is true.
            return (RealmUserAccount) cachedRealmObject;
        } else {
            RealmUserAccount realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(RealmUserAccount.class);
                long pkColumnIndex = table.getPrimaryKey();
                // The key comes from the source object's realmGet$id. A -1 result means no row has
                // that id.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((RealmUserAccountRealmProxyInterface) object).realmGet$id());
                if (rowIndex != Table.NO_MATCH) {
                    // The found row is wrapped the same way as in createOrUpdateUsingJsonObject: a
                    // new proxy, then its realm, then its row.
                    realmObject = new RealmUserAccountRealmProxy(realm.schema.getColumnInfo(RealmUserAccount.class));
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                    ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                    // The existing row is cached before update runs, so a second lookup of the
                    // same source during this call returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } else {
                    // With no matching row, the update request falls through to copy, which
                    // creates a new row under this id.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // update writes every field except id, because the row was found by that id.
                return update(realm, realmObject, object, cache);
            } else {
                // copy receives the caller's original update flag, not canUpdate.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * This creates a new row keyed by the source's id and copies all 19 fields into it. A result
     * already in the cache for this source is returned as is.
     */
    public static RealmUserAccount copy(Realm realm, RealmUserAccount newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This repeats the cache check in copyOrUpdate, so a direct call to copy also returns the
        // proxy already made for a source seen earlier.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmUserAccount) cachedRealmObject;
        } else {
            // The row is created with its primary key up front, and the cache entry is made before
            // the fields are filled. The id setter below writes the same value again.
            RealmUserAccount realmObject = realm.createObjectInternal(RealmUserAccount.class, ((RealmUserAccountRealmProxyInterface) newObject).realmGet$id());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$id(((RealmUserAccountRealmProxyInterface) newObject).realmGet$id());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$userId(((RealmUserAccountRealmProxyInterface) newObject).realmGet$userId());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$diamondCurrNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$diamondCurrNum());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$blueDiamondCurrNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$blueDiamondCurrNum());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$gameCoinCurrNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$gameCoinCurrNum());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$diamondHisAllNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$diamondHisAllNum());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$blueDiamondHisAllNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$blueDiamondHisAllNum());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$gameCoinHisAllNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$gameCoinHisAllNum());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$score(((RealmUserAccountRealmProxyInterface) newObject).realmGet$score());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$grade(((RealmUserAccountRealmProxyInterface) newObject).realmGet$grade());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$createTime(((RealmUserAccountRealmProxyInterface) newObject).realmGet$createTime());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$updateTime(((RealmUserAccountRealmProxyInterface) newObject).realmGet$updateTime());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$handselPropsDiamondt(((RealmUserAccountRealmProxyInterface) newObject).realmGet$handselPropsDiamondt());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$gradeRate(((RealmUserAccountRealmProxyInterface) newObject).realmGet$gradeRate());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$allIncome(((RealmUserAccountRealmProxyInterface) newObject).realmGet$allIncome());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$todayWithdrawIncome(((RealmUserAccountRealmProxyInterface) newObject).realmGet$todayWithdrawIncome());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$withdrawIncome(((RealmUserAccountRealmProxyInterface) newObject).realmGet$withdrawIncome());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$todayWithdrawBlueDiamond(((RealmUserAccountRealmProxyInterface) newObject).realmGet$todayWithdrawBlueDiamond());
            ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$haveWithdrawIncom(((RealmUserAccountRealmProxyInterface) newObject).realmGet$haveWithdrawIncom());
            // The result is the new managed proxy, which is also held in the cache under
            // newObject.
            return realmObject;
        }
    }

    /**
     * This writes one object straight into the table through the native pointer and returns the
     * row index used. The cache records that index for the object.
     */
    public static long insert(Realm realm, RealmUserAccount object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmUserAccount.class);
        // The native pointer lets the writes below go straight to the table, with no proxy object
        // made per row.
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserAccountColumnInfo columnInfo = (RealmUserAccountColumnInfo) realm.schema.getColumnInfo(RealmUserAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // realmGet$id returns an int, so the boxed primaryKeyValue is never null. Every object is
        // therefore searched by its id, and Table.NO_MATCH from the search means no row holds it.
        Integer primaryKeyValue = ((RealmUserAccountRealmProxyInterface)object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$id());
        }
        // -1 means no row has this id, so a new row is added and its key written before any other
        // column.
        if (rowIndex == Table.NO_MATCH) {
            // The 1 asks for a single new row. Its index becomes rowIndex, which the key write and
            // all 18 field writes use.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$id());
            }
        } else {
            // This is the one place where insert differs from insertOrUpdate. When a row with this
            // id already exists, insert calls Table.throwDuplicatePrimaryKeyException with the key value before writing;
            // insertOrUpdate skips that call and overwrites the row's fields.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache gets the row index before the other columns are written, so the object maps to
        // its row even if a later write fails.
        cache.put(object, rowIndex);
        // The other 18 columns are written unconditionally, overwriting whatever a reused row
        // held.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$userId());
        Table.nativeSetLong(tableNativePtr, columnInfo.diamondCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$diamondCurrNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.blueDiamondCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$blueDiamondCurrNum());
        // Long fields pass straight through, and int fields are widened by the call, so
        // nativeSetLong receives the exact value in both cases.
        Table.nativeSetLong(tableNativePtr, columnInfo.gameCoinCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gameCoinCurrNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.diamondHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$diamondHisAllNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.blueDiamondHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$blueDiamondHisAllNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.gameCoinHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gameCoinHisAllNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$score());
        Table.nativeSetLong(tableNativePtr, columnInfo.gradeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$grade());
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$createTime());
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$updateTime());
        Table.nativeSetLong(tableNativePtr, columnInfo.handselPropsDiamondtIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$handselPropsDiamondt());
        Table.nativeSetLong(tableNativePtr, columnInfo.gradeRateIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gradeRate());
        Table.nativeSetLong(tableNativePtr, columnInfo.allIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$allIncome());
        Table.nativeSetLong(tableNativePtr, columnInfo.todayWithdrawIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$todayWithdrawIncome());
        Table.nativeSetLong(tableNativePtr, columnInfo.withdrawIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$withdrawIncome());
        Table.nativeSetLong(tableNativePtr, columnInfo.todayWithdrawBlueDiamondIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$todayWithdrawBlueDiamond());
        Table.nativeSetLong(tableNativePtr, columnInfo.haveWithdrawIncomIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$haveWithdrawIncom());
        // The returned value is the same row index just stored in the cache for this object.
        return rowIndex;
    }

    /**
     * This follows the same steps as insert for each object. The table, pointer, column indexes
     * and key column are fetched once for the whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmUserAccount.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserAccountColumnInfo columnInfo = (RealmUserAccountColumnInfo) realm.schema.getColumnInfo(RealmUserAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmUserAccount object = null;
        while (objects.hasNext()) {
            // An element that is not a RealmUserAccount fails this cast with ClassCastException.
            // That stops the batch, and rows already written for earlier elements remain.
            object = (RealmUserAccount) objects.next();
            // Objects already in the cache are skipped entirely, so one instance passed twice is
            // written only once.
            if(!cache.containsKey(object)) {
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((RealmUserAccountRealmProxyInterface)object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$id());
                    }
                } else {
                    // If this call throws, the batch stops: rows written for earlier elements
                    // stay, and later elements are never reached.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$userId());
                Table.nativeSetLong(tableNativePtr, columnInfo.diamondCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$diamondCurrNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.blueDiamondCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$blueDiamondCurrNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.gameCoinCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gameCoinCurrNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.diamondHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$diamondHisAllNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.blueDiamondHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$blueDiamondHisAllNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.gameCoinHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gameCoinHisAllNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$score());
                Table.nativeSetLong(tableNativePtr, columnInfo.gradeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$grade());
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$createTime());
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$updateTime());
                Table.nativeSetLong(tableNativePtr, columnInfo.handselPropsDiamondtIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$handselPropsDiamondt());
                Table.nativeSetLong(tableNativePtr, columnInfo.gradeRateIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gradeRate());
                Table.nativeSetLong(tableNativePtr, columnInfo.allIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$allIncome());
                Table.nativeSetLong(tableNativePtr, columnInfo.todayWithdrawIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$todayWithdrawIncome());
                Table.nativeSetLong(tableNativePtr, columnInfo.withdrawIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$withdrawIncome());
                Table.nativeSetLong(tableNativePtr, columnInfo.todayWithdrawBlueDiamondIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$todayWithdrawBlueDiamond());
                Table.nativeSetLong(tableNativePtr, columnInfo.haveWithdrawIncomIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$haveWithdrawIncom());
            }
        }
    }

    /**
     * This is the same as insert, except that a row found by id is overwritten with no call to
     * Table.throwDuplicatePrimaryKeyException.
     */
    public static long insertOrUpdate(Realm realm, RealmUserAccount object, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmUserAccount.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserAccountColumnInfo columnInfo = (RealmUserAccountColumnInfo) realm.schema.getColumnInfo(RealmUserAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((RealmUserAccountRealmProxyInterface)object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$id());
            }
        }
        // When a row with this id is found, it is reused as is and its id column is not written
        // again; only the other 18 columns are overwritten. A new row gets its id set first,
        // before the cache entry and the other fields.
        cache.put(object, rowIndex);
        // From here the steps match insert: 18 writes in fieldNames order, all except id.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$userId());
        Table.nativeSetLong(tableNativePtr, columnInfo.diamondCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$diamondCurrNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.blueDiamondCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$blueDiamondCurrNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.gameCoinCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gameCoinCurrNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.diamondHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$diamondHisAllNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.blueDiamondHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$blueDiamondHisAllNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.gameCoinHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gameCoinHisAllNum());
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$score());
        Table.nativeSetLong(tableNativePtr, columnInfo.gradeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$grade());
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$createTime());
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$updateTime());
        Table.nativeSetLong(tableNativePtr, columnInfo.handselPropsDiamondtIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$handselPropsDiamondt());
        Table.nativeSetLong(tableNativePtr, columnInfo.gradeRateIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gradeRate());
        Table.nativeSetLong(tableNativePtr, columnInfo.allIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$allIncome());
        Table.nativeSetLong(tableNativePtr, columnInfo.todayWithdrawIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$todayWithdrawIncome());
        Table.nativeSetLong(tableNativePtr, columnInfo.withdrawIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$withdrawIncome());
        Table.nativeSetLong(tableNativePtr, columnInfo.todayWithdrawBlueDiamondIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$todayWithdrawBlueDiamond());
        Table.nativeSetLong(tableNativePtr, columnInfo.haveWithdrawIncomIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$haveWithdrawIncom());
        // For a matched row this is the existing index, so calling insertOrUpdate twice with id 7
        // returns the same row index both times.
        return rowIndex;
    }

    /**
     * This is the batch form of insertOrUpdate; it skips objects already in the cache in the same
     * way as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmUserAccount.class);
        long tableNativePtr = table.getNativeTablePointer();
        RealmUserAccountColumnInfo columnInfo = (RealmUserAccountColumnInfo) realm.schema.getColumnInfo(RealmUserAccount.class);
        long pkColumnIndex = table.getPrimaryKey();
        RealmUserAccount object = null;
        while (objects.hasNext()) {
            object = (RealmUserAccount) objects.next();
            // A cached object keeps the row it was mapped to earlier and is not written again in
            // this call, even if its fields changed since.
            if(!cache.containsKey(object)) {
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((RealmUserAccountRealmProxyInterface)object).realmGet$id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetLong(tableNativePtr, pkColumnIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$id());
                    }
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$userId());
                Table.nativeSetLong(tableNativePtr, columnInfo.diamondCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$diamondCurrNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.blueDiamondCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$blueDiamondCurrNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.gameCoinCurrNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gameCoinCurrNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.diamondHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$diamondHisAllNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.blueDiamondHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$blueDiamondHisAllNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.gameCoinHisAllNumIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gameCoinHisAllNum());
                Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$score());
                Table.nativeSetLong(tableNativePtr, columnInfo.gradeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$grade());
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$createTime());
                Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$updateTime());
                Table.nativeSetLong(tableNativePtr, columnInfo.handselPropsDiamondtIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$handselPropsDiamondt());
                Table.nativeSetLong(tableNativePtr, columnInfo.gradeRateIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$gradeRate());
                Table.nativeSetLong(tableNativePtr, columnInfo.allIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$allIncome());
                Table.nativeSetLong(tableNativePtr, columnInfo.todayWithdrawIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$todayWithdrawIncome());
                Table.nativeSetLong(tableNativePtr, columnInfo.withdrawIncomeIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$withdrawIncome());
                Table.nativeSetLong(tableNativePtr, columnInfo.todayWithdrawBlueDiamondIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$todayWithdrawBlueDiamond());
                Table.nativeSetLong(tableNativePtr, columnInfo.haveWithdrawIncomIndex, rowIndex, ((RealmUserAccountRealmProxyInterface)object).realmGet$haveWithdrawIncom());
            }
        }
    }

    /**
     * This returns an unmanaged RealmUserAccount filled from the managed one. The cache maps each
     * source object to its copy and the depth at which that copy was made.
     */
    public static RealmUserAccount createDetachedCopy(RealmUserAccount realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Anything deeper than maxDepth, or a null input, yields null instead of a copy. With
        // maxDepth 0, only the top call at depth 0 copies anything.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmUserAccount unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmUserAccount) cachedObject.object;
            } else {
                // If an object was first copied at depth 3 and is met again at depth 1, the same
                // instance is refilled and its recorded depth lowered to 1. A later visit at depth
                // 2 then reuses it without copying.
                unmanagedObject = (RealmUserAccount) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new unmanaged object is cached together with the depth at which it was made,
            // before its fields are filled.
            unmanagedObject = new RealmUserAccount();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$id(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$id());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$userId(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$userId());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$diamondCurrNum(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$diamondCurrNum());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$blueDiamondCurrNum(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$blueDiamondCurrNum());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$gameCoinCurrNum(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$gameCoinCurrNum());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$diamondHisAllNum(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$diamondHisAllNum());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$blueDiamondHisAllNum(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$blueDiamondHisAllNum());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$gameCoinHisAllNum(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$gameCoinHisAllNum());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$score(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$score());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$grade(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$grade());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$createTime(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$createTime());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$updateTime(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$updateTime());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$handselPropsDiamondt(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$handselPropsDiamondt());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$gradeRate(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$gradeRate());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$allIncome(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$allIncome());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$todayWithdrawIncome(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$todayWithdrawIncome());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$withdrawIncome(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$withdrawIncome());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$todayWithdrawBlueDiamond(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$todayWithdrawBlueDiamond());
        ((RealmUserAccountRealmProxyInterface) unmanagedObject).realmSet$haveWithdrawIncom(((RealmUserAccountRealmProxyInterface) realmObject).realmGet$haveWithdrawIncom());
        // All 19 fields are integer values with no links, so depth only decides whether this one
        // object is copied; nothing below it is visited. When a cached copy is refilled at a lower
        // depth, its values are overwritten with the managed object's current ones.
        return unmanagedObject;
    }

    /**
     * This copies every field except id from newObject onto the existing realmObject and returns
     * realmObject.
     */
    static RealmUserAccount update(Realm realm, RealmUserAccount realmObject, RealmUserAccount newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$userId(((RealmUserAccountRealmProxyInterface) newObject).realmGet$userId());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$diamondCurrNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$diamondCurrNum());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$blueDiamondCurrNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$blueDiamondCurrNum());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$gameCoinCurrNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$gameCoinCurrNum());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$diamondHisAllNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$diamondHisAllNum());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$blueDiamondHisAllNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$blueDiamondHisAllNum());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$gameCoinHisAllNum(((RealmUserAccountRealmProxyInterface) newObject).realmGet$gameCoinHisAllNum());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$score(((RealmUserAccountRealmProxyInterface) newObject).realmGet$score());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$grade(((RealmUserAccountRealmProxyInterface) newObject).realmGet$grade());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$createTime(((RealmUserAccountRealmProxyInterface) newObject).realmGet$createTime());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$updateTime(((RealmUserAccountRealmProxyInterface) newObject).realmGet$updateTime());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$handselPropsDiamondt(((RealmUserAccountRealmProxyInterface) newObject).realmGet$handselPropsDiamondt());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$gradeRate(((RealmUserAccountRealmProxyInterface) newObject).realmGet$gradeRate());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$allIncome(((RealmUserAccountRealmProxyInterface) newObject).realmGet$allIncome());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$todayWithdrawIncome(((RealmUserAccountRealmProxyInterface) newObject).realmGet$todayWithdrawIncome());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$withdrawIncome(((RealmUserAccountRealmProxyInterface) newObject).realmGet$withdrawIncome());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$todayWithdrawBlueDiamond(((RealmUserAccountRealmProxyInterface) newObject).realmGet$todayWithdrawBlueDiamond());
        ((RealmUserAccountRealmProxyInterface) realmObject).realmSet$haveWithdrawIncom(((RealmUserAccountRealmProxyInterface) newObject).realmGet$haveWithdrawIncom());
        // The managed realmObject is returned, not newObject, so the caller gets the proxy whose
        // row was just written.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // bw.isValid decides this; when it is false, no column is read and this fixed text is
        // returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form "RealmUserAccount = [{id:5},{userId:7},...]", with each field in
        // fieldNames order, comma-separated and with no spaces.
        StringBuilder stringBuilder = new StringBuilder("RealmUserAccount = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        // A comma goes only between fields; none comes before the first field or after the last.
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diamondCurrNum:");
        stringBuilder.append(realmGet$diamondCurrNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blueDiamondCurrNum:");
        stringBuilder.append(realmGet$blueDiamondCurrNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameCoinCurrNum:");
        stringBuilder.append(realmGet$gameCoinCurrNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{diamondHisAllNum:");
        stringBuilder.append(realmGet$diamondHisAllNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blueDiamondHisAllNum:");
        stringBuilder.append(realmGet$blueDiamondHisAllNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameCoinHisAllNum:");
        stringBuilder.append(realmGet$gameCoinHisAllNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(realmGet$score());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{grade:");
        stringBuilder.append(realmGet$grade());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{handselPropsDiamondt:");
        stringBuilder.append(realmGet$handselPropsDiamondt());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gradeRate:");
        stringBuilder.append(realmGet$gradeRate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allIncome:");
        stringBuilder.append(realmGet$allIncome());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todayWithdrawIncome:");
        stringBuilder.append(realmGet$todayWithdrawIncome());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{withdrawIncome:");
        stringBuilder.append(realmGet$withdrawIncome());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{todayWithdrawBlueDiamond:");
        stringBuilder.append(realmGet$todayWithdrawBlueDiamond());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{haveWithdrawIncom:");
        stringBuilder.append(realmGet$haveWithdrawIncom());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the single ProxyState made in the constructor. The creation paths above set its
     * realm and row through this reference.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash uses only the string from proxyState.getRealm$realm().getPath(), the table name and the row index, the
     * same three things that equals compares. Two proxies for one row therefore hash alike
     * whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 is the starting value and 31 the multiplier, so the result is 31 * (31 * (31 * 17 +
        // hash(path)) + hash(tableName)) + the folded row index.
        int result = 17;
        // A null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by xoring its high half into its low half. Row
        // 5 gives 5; row 4294967299 (2^32 + 3) gives 3 xor 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal without proxyState being read.
        if (this == o) return true;
        // Only another RealmUserAccountRealmProxy can be equal. A plain RealmUserAccount holding the same values is never
        // equal to this proxy.
        if (o == null || getClass() != o.getClass()) return false;

        // This cast cannot fail, because the two classes were just found to be the same.
        RealmUserAccountRealmProxy aRealmUserAccount = (RealmUserAccountRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRealmUserAccount.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, but a null and a non-null path do not. The table names
        // are compared the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmUserAccount.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality means the same row, not the same data. Two rows with identical fields but
        // different indexes are unequal.
        if (proxyState.getRow$realm().getIndex() != aRealmUserAccount.proxyState.getRow$realm().getIndex()) return false;

        // Reached only when the path, table name and row index all match.
        return true;
    }

}
