/*
 * Stream mapping function holding a manager reference so each hot-list entry can be turned into a
 * new object through it.
 */
package com.seldaren.kratos.live;

import com.seldaren.kratos.view.adapter.LiveInHotAdapter;

/**
 * Maps each HotListItem to whatever the manager's cloneRoom returns for it.
 */
final class HotAdapterItemMapper implements com.annimon.stream.function.Function {
    private final FeedListManager manager;

    private HotAdapterItemMapper(FeedListManager manager) {
        this.manager = manager;
    }

    public static com.annimon.stream.function.Function of(FeedListManager manager) {
        return new HotAdapterItemMapper(manager);
    }

    private static com.annimon.stream.function.Function create(FeedListManager manager) {
        return new HotAdapterItemMapper(manager);
    }

    @Override
    public Object apply(Object value) {
        // Input must be a HotListItem, or the cast throws. The output type is whatever cloneRoom
        // returns, so the raw Function leaves callers to cast it.
        return this.manager.cloneRoom((LiveInHotAdapter.HotListItem)value);
    }
}
