// Stand-in for Realm's io.realm.internal.ColumnInfo (realm-java): the column positions of a model's table.
package io.realm.internal;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.Collections;
import java.util.Map;

public abstract class ColumnInfo {

    private Map<String, Long> indicesMap = Collections.emptyMap();

    /** getValidColumnIndex */
    protected final long a(String realmPath, Table table, String className, String columnName) {
        long index = table.a(columnName);
        if (index < 0) {
            throw new RealmMigrationNeededException(realmPath, "Field '" + columnName + "' not found for type " + className);
        }
        return index;
    }

    /** setIndicesMap */
    protected final void a(Map<String, Long> indicesMap) {
        this.indicesMap = Collections.unmodifiableMap(indicesMap);
    }

    public Map<String, Long> getIndicesMap() {
        return indicesMap;
    }
}
