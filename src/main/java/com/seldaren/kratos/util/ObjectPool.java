/*
 * Reuses objects through a last-in-first-out list capped at maxSize, and creates new ones from the
 * factory when the list is empty.
 */
package com.seldaren.kratos.util;

import java.util.ArrayList;
import java.util.List;

/**
 * These objects are pooled using a (bounded) stack.
 */
public class ObjectPool<T> {

    public interface ObjectFactory<T> {

        T crateObject();

    }

    private ObjectFactory<T> factory;

    private List<T> pool;

    private int maxSize;

    public ObjectPool(ObjectFactory<T> factory, int maxSize) {
        this.factory = factory;
        this.maxSize = maxSize;
        this.pool = new ArrayList<T>(maxSize);
    }

    public T acquire() {
        return pool.size() > 0 ? pool.remove(pool.size() - 1) : factory.crateObject();
    }

    public void release(T t) {
        // Once maxSize objects are held, the released object is not kept; a maxSize of 0 turns
        // pooling off.
        if (pool.size() < maxSize) {
            pool.add(t);
        }
    }
}
