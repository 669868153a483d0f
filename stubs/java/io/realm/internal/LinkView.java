// Stand-in for Realm's io.realm.internal.LinkView (realm-java): a list column cell, the row indices of
// its target table.
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

public class LinkView {

    final Table target;
    final List<Long> rows = new ArrayList<Long>();
    final long pointer;

    LinkView(Table target) {
        this.target = target;
        this.pointer = Table.register(this);
    }

    public Table getTargetTable() {
        return target;
    }

    public void clear() {
        rows.clear();
    }

    public void add(long rowIndex) {
        rows.add(rowIndex);
    }

    public long size() {
        return rows.size();
    }

    public static void nativeClear(long pointer) {
        ((LinkView) Table.lookup(pointer)).rows.clear();
    }

    public static void nativeAdd(long pointer, long rowIndex) {
        ((LinkView) Table.lookup(pointer)).rows.add(rowIndex);
    }

    public static void nativeClose(long pointer) {
        // The link view stays with its cell; closing only ends this use of the pointer.
    }
}
