/*
 * Stream consumer that notifies each FeedsListener it receives with one captured list, through the
 * static FeedListManager.notifyFeedsListener.
 */
package com.seldaren.kratos.live;

import java.util.List;

final class ListItemCallback implements com.annimon.stream.function.Consumer {
    /**
     * Stored by reference, so any change made to the list after creation is seen by listeners
     * notified later.
     */
    private final List list;

    private ListItemCallback(List list) {
        this.list = list;
    }

    public static com.annimon.stream.function.Consumer of(List list) {
        return new ListItemCallback(list);
    }

    private static com.annimon.stream.function.Consumer create(List list) {
        return new ListItemCallback(list);
    }

    @Override
    public void accept(Object value) {
        // Each value must be a FeedsListener, or the cast throws.
        FeedListManager.notifyFeedsListener(this.list, (FeedListManager.FeedsListener)value);
    }
}
