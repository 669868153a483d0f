// Stand-in for Realm's io.realm.RealmResults (realm-java): the live answer of a query. It runs the
// query again when the store has changed since it last looked, and always while a write is open,
// so objects edited in a transaction drop out of or enter it at once, as Realm's live results do.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final String[] sortFields;
    private final Sort[] sortOrders;
    private List<E> rows;
    private long syncedVersion = -1;

    RealmResults(RealmQuery<E> query, String[] sortFields, Sort[] sortOrders) {
        this.query = query;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
        sync();
    }

    private List<E> sync() {
        RealmStore store = query.realm.store;
        if (rows == null || syncedVersion != store.version || store.writeLock.isLocked()) {
            List<E> fresh = query.evaluate();
            if (sortFields != null) {
                RealmQuery.sort(fresh, sortFields, sortOrders);
            }
            rows = fresh;
            syncedVersion = store.version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        query.realm.checkIfValid();
        return sync().get(location);
    }

    @Override
    public int size() {
        if (query.realm.isClosed()) {
            return 0;
        }
        return sync().size();
    }

    public boolean isValid() {
        return !query.realm.isClosed();
    }

    /**
     * Always true here; Realm reports false for the results of an async query until its first load
     * has finished.
     */
    public boolean isLoaded() {
        return true;
    }

    public E first() {
        List<E> current = sync();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    public E last() {
        List<E> current = sync();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(current.size() - 1);
    }

    public RealmQuery<E> where() {
        query.realm.checkIfValid();
        return new RealmQuery<E>(query.realm, query.clazz, new ArrayList<E>(sync()));
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().findAllSorted(fieldName, sortOrder);
    }

    public boolean deleteAllFromRealm() {
        query.realm.checkIfValid();
        query.realm.checkInTransaction();
        List<E> current = new ArrayList<E>(sync());
        for (E object : current) {
            query.realm.store.remove((RealmObject) object);
        }
        return !current.isEmpty();
    }

    public void deleteFromRealm(int location) {
        query.realm.checkInTransaction();
        query.realm.store.remove((RealmObject) sync().get(location));
    }

    public Number max(String fieldName) {
        return max(sync(), fieldName);
    }

    static Number max(List<?> rows, String fieldName) {
        Object best = null;
        for (Object row : rows) {
            Object value = ModelInfo.value(row, fieldName);
            if (value != null && (best == null || Values.compare(value, best) > 0)) {
                best = value;
            }
        }
        // A field holding non-number values ends in a ClassCastException from this cast, where
        // Realm's max throws IllegalArgumentException for a field that is not numeric.
        return (Number) best;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.checkIfValid();
        query.realm.addObjectListener(this, listener);
    }

    public void removeChangeListener(RealmChangeListener listener) {
        query.realm.removeObjectListener(this, listener);
    }

    public void removeChangeListeners() {
        query.realm.removeObjectListener(this, null);
    }
}
