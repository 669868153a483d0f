// Stand-in for Realm's io.realm.internal.Table (realm-java): an in-memory table of typed columns and
// rows, with the method names and the static "native" calls the generated proxies use. Pointers are
// keys in a registry of tables and link views.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Table {

    public static final long NO_MATCH = -1;
    public static final boolean NULLABLE = true;
    public static final boolean NOT_NULLABLE = false;

    private static final Map<Long, Object> POINTERS = new HashMap<Long, Object>();
    private static long nextPointer = 1;

    private final String name;
    private final long pointer;
    private final List<String> names = new ArrayList<String>();
    private final List<RealmFieldType> types = new ArrayList<RealmFieldType>();
    private final List<Boolean> nullable = new ArrayList<Boolean>();
    private final List<Table> targets = new ArrayList<Table>();
    private final Set<Long> indexed = new HashSet<Long>();
    private final List<Object[]> rows = new ArrayList<Object[]>();
    private long primaryKey = NO_MATCH;

    Table(String name) {
        this.name = name;
        this.pointer = register(this);
    }

    static synchronized long register(Object target) {
        long p = nextPointer++;
        POINTERS.put(p, target);
        return p;
    }

    static synchronized Object lookup(long pointer) {
        return POINTERS.get(pointer);
    }

    private static Table table(long pointer) {
        return (Table) lookup(pointer);
    }

    long size() {
        return rows.size();
    }

    Object cell(long column, long row) {
        // A row made before a later addColumn is not widened until a cell in that column is set,
        // so reading that cell first throws ArrayIndexOutOfBoundsException, whereas Realm gives
        // existing rows the new column's default.
        return rows.get((int) row)[(int) column];
    }

    void setCell(long column, long row, Object value) {
        Object[] cells = rows.get((int) row);
        if (column >= cells.length) {
            Object[] wider = new Object[names.size()];
            System.arraycopy(cells, 0, wider, 0, cells.length);
            rows.set((int) row, cells = wider);
        }
        cells[(int) column] = value;
    }

    LinkView linkView(long column, long row) {
        Object v = cell(column, row);
        if (!(v instanceof LinkView)) {
            v = new LinkView(targets.get((int) column));
            setCell(column, row, v);
        }
        return (LinkView) v;
    }

    /**
     * Any column name is taken as given, while Realm's Table rejects names longer than 63
     * characters with IllegalArgumentException.
     */
    public long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        names.add(columnName);
        types.add(type);
        nullable.add(isNullable);
        targets.add(null);
        return names.size() - 1;
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table target) {
        long column = addColumn(type, columnName, true);
        targets.set((int) column, target);
        return column;
    }

    public long getColumnIndex(String columnName) {
        return names.indexOf(columnName);
    }

    public boolean hasSameSchema(Table other) {
        return other != null && name.equals(other.name) && names.equals(other.names) && types.equals(other.types);
    }

    public long getNativeTablePointer() {
        return pointer;
    }

    public boolean isColumnNullable(long column) {
        return nullable.get((int) column);
    }

    public void setPrimaryKey(String columnName) {
        primaryKey = getColumnIndex(columnName);
        if (primaryKey == NO_MATCH) {
            throw new IllegalArgumentException("Field '" + columnName + "' does not exist.");
        }
        indexed.add(primaryKey);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    public void setLink(long column, long row, long targetRow) {
        setCell(column, row, targetRow);
    }

    public String getColumnName(long column) {
        return names.get((int) column);
    }

    public RealmFieldType getColumnType(long column) {
        return types.get((int) column);
    }

    public long getColumnCount() {
        return names.size();
    }

    public long findFirstNull(long column) {
        for (int i = 0; i < rows.size(); i++) {
            if (cell(column, i) == null) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public Table getLinkTarget(long column) {
        return targets.get((int) column);
    }

    public long findFirstLong(long column, long value) {
        for (int i = 0; i < rows.size(); i++) {
            Object v = cell(column, i);
            if (v instanceof Number && ((Number) v).longValue() == value) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public Row getUncheckedRow(long rowIndex) {
        return new Row(this, rowIndex);
    }

    public void addSearchIndex(long column) {
        indexed.add(column);
    }

    public String getName() {
        return name;
    }

    public boolean hasSearchIndex(long column) {
        return indexed.contains(column);
    }

    /** addEmptyRow */
    long addRow() {
        rows.add(new Object[names.size()]);
        return rows.size() - 1;
    }

    public static long nativeFindFirstInt(long tablePointer, long column, long value) {
        return table(tablePointer).findFirstLong(column, value);
    }

    /**
     * Returns the index of the last row added, or NO_MATCH when count is zero, while Realm's
     * native call returns the index of the first new row, which is the old size.
     */
    public static long nativeAddEmptyRow(long tablePointer, long count) {
        long row = NO_MATCH;
        for (long i = 0; i < count; i++) {
            row = table(tablePointer).addRow();
        }
        return row;
    }

    public static void nativeSetLong(long tablePointer, long column, long row, long value) {
        table(tablePointer).setCell(column, row, value);
    }

    public static void nativeSetBoolean(long tablePointer, long column, long row, boolean value) {
        table(tablePointer).setCell(column, row, value);
    }

    public static void nativeSetString(long tablePointer, long column, long row, String value) {
        table(tablePointer).setCell(column, row, value);
    }

    public static void nativeSetNull(long tablePointer, long column, long row) {
        table(tablePointer).setCell(column, row, null);
    }

    public static void nativeSetLink(long tablePointer, long column, long row, long targetRow) {
        table(tablePointer).setCell(column, row, targetRow);
    }

    public static void nativeNullifyLink(long tablePointer, long column, long row) {
        table(tablePointer).setCell(column, row, null);
    }

    public static long nativeGetLinkView(long tablePointer, long column, long row) {
        return table(tablePointer).linkView(column, row).pointer;
    }
}
