// Stand-in for Realm's io.realm.internal.Row (realm-java): one row of an in-memory Table, read and written by column.
package io.realm.internal;

/**
 * Realm's Row is an interface with native implementations; here it is a class that reads and
 * writes the cells of an in-memory Table by row index.
 */
public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isAttached() {
        return index < table.size();
    }

    public long getLong(long column) {
        Object v = table.cell(column, index);
        return v == null ? 0 : ((Number) v).longValue();
    }

    public void setLong(long column, long value) {
        table.setCell(column, index, value);
    }

    public boolean getBoolean(long column) {
        return Boolean.TRUE.equals(table.cell(column, index));
    }

    public void setBoolean(long column, boolean value) {
        table.setCell(column, index, value);
    }

    public String getString(long column) {
        return (String) table.cell(column, index);
    }

    public void setString(long column, String value) {
        table.setCell(column, index, value);
    }

    public void setNull(long column) {
        table.setCell(column, index, null);
    }

    public boolean isNullLink(long column) {
        return table.cell(column, index) == null;
    }

    public long getLink(long column) {
        return ((Number) table.cell(column, index)).longValue();
    }

    public void setLink(long column, long targetRow) {
        table.setCell(column, index, targetRow);
    }

    public void nullifyLink(long column) {
        table.setCell(column, index, null);
    }

    public LinkView getLinkList(long column) {
        return table.linkView(column, index);
    }
}
