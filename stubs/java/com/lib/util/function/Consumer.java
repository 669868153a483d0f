/*
 * Stand-in for com.lib.util's Consumer (com.lib.util.function.Consumer), a library no registry
 * serves: an operation on one value.
 */
package com.lib.util.function;

public interface Consumer<T> {
    void accept(T value);
}
