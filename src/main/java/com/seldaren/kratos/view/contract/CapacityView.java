/*
 * Single-method contract for a view that reports an integer capacity.
 */
package com.seldaren.kratos.view.contract;

public interface CapacityView {
    int getCapacity();
}
