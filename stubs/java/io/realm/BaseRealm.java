// Stand-in for Realm's io.realm.BaseRealm (realm-java): what Realm and DynamicRealm share: the
// transaction, closing, and the change listeners, told on the opening thread's looper after a commit.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.SharedRealm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseRealm implements java.io.Closeable {

    final RealmConfiguration configuration;
    final RealmStore store;
    final long threadId;
    final Looper looper;
    public final RealmSchema schema;
    SharedRealm sharedRealm;
    boolean closed;
    boolean inTransaction;
    int references = 1;
    private final List<RealmChangeListener> realmListeners = new CopyOnWriteArrayList<RealmChangeListener>();
    private final List<Object[]> watched = new CopyOnWriteArrayList<Object[]>();

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        this.threadId = Thread.currentThread().getId();
        this.looper = Looper.myLooper();
        this.schema = new RealmSchema(this);
        store.instances.add(this);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public long getVersion() {
        return store.schemaVersion;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return !closed && inTransaction;
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.writeLock.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        checkInTransaction();
        inTransaction = false;
        store.version++;
        store.writeLock.unlock();
        for (BaseRealm instance : store.instances) {
            instance.scheduleNotification();
        }
    }

    /** Ends the transaction; the in-memory store keeps what was written in it. */
    public void cancelTransaction() {
        checkIfValid();
        checkInTransaction();
        inTransaction = false;
        store.version++;
        store.writeLock.unlock();
    }

    public void close() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (--references > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        store.instances.remove(this);
        realmListeners.clear();
        watched.clear();
        onClosed();
    }

    void onClosed() {
    }

    public void deleteAll() {
        checkIfValid();
        checkInTransaction();
        store.clearAll();
    }

    public void addChangeListener(RealmChangeListener listener) {
        checkIfValid();
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realmListeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener listener) {
        realmListeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        realmListeners.clear();
        watched.clear();
    }

    void addObjectListener(Object watchedObject, RealmChangeListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        watched.add(new Object[]{watchedObject, listener});
    }

    void removeObjectListener(Object watchedObject, RealmChangeListener listener) {
        List<Object[]> gone = new ArrayList<Object[]>();
        for (Object[] entry : watched) {
            if (entry[0] == watchedObject && (listener == null || entry[1] == listener)) {
                gone.add(entry);
            }
        }
        watched.removeAll(gone);
    }

    private void scheduleNotification() {
        // An instance opened on a thread without a looper silently gets no notifications, whereas
        // Realm refuses addChangeListener on such a thread.
        if (looper == null) {
            return;
        }
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                notifyListeners();
            }
        });
    }

    @SuppressWarnings("unchecked")
    void notifyListeners() {
        if (closed) {
            return;
        }
        for (RealmChangeListener listener : realmListeners) {
            listener.onChange(this);
        }
        for (Object[] entry : watched) {
            Object watchedObject = entry[0];
            if (watchedObject instanceof RealmObject && !((RealmObject) watchedObject).isValid()) {
                continue;
            }
            ((RealmChangeListener) entry[1]).onChange(watchedObject);
        }
    }

    /**
     * This checks only that the instance is open and never compares threadId, unlike Realm, whose
     * instances throw when they are used or closed from a thread other than the one that opened
     * them.
     */
    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Stored objects and lists belong to the file, not to the instance that wrote them: this thread's transaction on it, through any instance, allows a change. */
    void checkInFileTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            checkInTransaction();
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * The object at a row of a table. The stand-in keeps objects themselves rather than rows, so it
     * has no proxy to put on a row.
     */
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        throw new UnsupportedOperationException("The Realm stand-in stores " + clazz.getSimpleName()
                + " objects directly, not as table rows behind generated proxies.");
    }

    SharedRealm sharedRealm() {
        if (sharedRealm == null) {
            sharedRealm = new SharedRealm(this);
        }
        return sharedRealm;
    }
}
