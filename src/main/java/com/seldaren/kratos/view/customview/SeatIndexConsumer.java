/*
 * Passes each Integer from a Stream, together with the captured seat view, to
 * BetGamePluginSeatItemView.setSeatAtIndex.
 */
package com.seldaren.kratos.view.customview;

final class SeatIndexConsumer implements com.annimon.stream.function.Consumer {
    private final BetGamePluginSeatItemView view;

    /**
     * Each instance keeps one view, so create makes a new object per view rather than sharing one.
     */
    private SeatIndexConsumer(BetGamePluginSeatItemView view) {
        this.view = view;
    }

    public static com.annimon.stream.function.Consumer create(BetGamePluginSeatItemView view) {
        return new SeatIndexConsumer(view);
    }

    private static com.annimon.stream.function.Consumer createInternal(BetGamePluginSeatItemView view) {
        return new SeatIndexConsumer(view);
    }

    @Override
    public void accept(Object obj) {
        BetGamePluginSeatItemView.setSeatAtIndex(this.view, (Integer) obj);
    }
}
