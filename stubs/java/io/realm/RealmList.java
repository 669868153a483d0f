// Stand-in for Realm's io.realm.RealmList (realm-java): a model's list field. Unmanaged it is a plain
// list; in a stored object, an unmanaged element added to it is copied into the store first.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> {

    transient BaseRealm realm;
    private final List<E> elements = new ArrayList<E>();

    public RealmList() {
    }

    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        for (E object : objects) {
            elements.add(object);
        }
    }

    /** The generated proxies' form: a list over a link column of a table row. */
    RealmList(Class<E> clazz, io.realm.internal.LinkView view, BaseRealm realm) {
        this.realm = realm;
    }

    @SuppressWarnings("unchecked")
    void addUnchecked(Object element) {
        elements.add((E) element);
    }

    public boolean isManaged() {
        return realm != null;
    }

    /** A stored list belongs to its Realm file, not to the instance that wrote it: it reads while any instance is open. */
    public boolean isValid() {
        return realm == null || !realm.isClosed() || !realm.store.instances.isEmpty();
    }

    private E managed(E object) {
        if (realm == null || object == null) {
            return object;
        }
        realm.checkInFileTransaction();
        boolean keyed = ModelInfo.of(object.getClass()).primaryKey != null;
        return realm.store.copy(object, keyed, realm, new IdentityHashMap<Object, Object>());
    }

    @Override
    public void add(int location, E object) {
        elements.add(location, managed(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return elements.set(location, managed(object));
    }

    @Override
    public E remove(int location) {
        if (realm != null) {
            realm.checkInFileTransaction();
        }
        modCount++;
        return elements.remove(location);
    }

    /** Objects deleted from the store leave every list that held them, as in Realm. */
    private List<E> live() {
        if (realm != null) {
            for (int i = elements.size() - 1; i >= 0; i--) {
                E e = elements.get(i);
                if (e instanceof RealmObject && ((RealmObject) e).removed) {
                    elements.remove(i);
                }
            }
        }
        return elements;
    }

    /** Objects are shared by the instances of a path here, so a list read through any open one is valid. */
    @Override
    public E get(int location) {
        if (!isValid()) {
            realm.checkIfValid();
        }
        return live().get(location);
    }

    @Override
    public int size() {
        return live().size();
    }

    public RealmQuery<E> where() {
        if (realm == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) (live().isEmpty() ? RealmObject.class : elements.get(0).getClass());
        return new RealmQuery<E>(realm, clazz, new ArrayList<E>(live()));
    }

    public boolean deleteAllFromRealm() {
        if (realm == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        realm.checkInFileTransaction();
        boolean any = !elements.isEmpty();
        for (E object : new ArrayList<E>(elements)) {
            realm.store.remove((RealmObject) object);
        }
        elements.clear();
        return any;
    }
}
