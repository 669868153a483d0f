// Stand-in for Realm's io.realm.internal.SharedRealm (realm-java): the tables of one Realm, by name.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class SharedRealm {

    private final String path;
    private final Map<String, Table> tables = new HashMap<String, Table>();
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<Class<?>, ColumnInfo>();

    public SharedRealm(io.realm.BaseRealm realm) {
        this.path = realm.getPath();
    }

    public boolean hasTable(String tableName) {
        return tables.containsKey(tableName);
    }

    /** The table of a name, created when missing. */
    public Table getTable(String tableName) {
        Table table = tables.get(tableName);
        if (table == null) {
            table = new Table(tableName);
            tables.put(tableName, table);
        }
        return table;
    }

    public String getPath() {
        return path;
    }

    /** Records the column positions a proxy's validateTable found for a model class. */
    public void putColumnInfo(Class<?> clazz, ColumnInfo info) {
        columnInfos.put(clazz, info);
    }

    public ColumnInfo columnInfo(Class<?> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            throw new IllegalStateException("No table was validated for " + clazz.getSimpleName() + " in " + path);
        }
        return info;
    }
}
