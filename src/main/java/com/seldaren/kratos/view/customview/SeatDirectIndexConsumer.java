/*
 * Feeds each Integer from a Stream straight into the captured view's updateSeat instance method,
 * unlike SeatIndexConsumer and SeatAltIndexConsumer, which go through static helpers.
 */
package com.seldaren.kratos.view.customview;

final class SeatDirectIndexConsumer implements com.annimon.stream.function.Consumer {
    private final BetGamePluginSeatItemView view;

    private SeatDirectIndexConsumer(BetGamePluginSeatItemView view) {
        this.view = view;
    }

    public static com.annimon.stream.function.Consumer create(BetGamePluginSeatItemView view) {
        return new SeatDirectIndexConsumer(view);
    }

    private static com.annimon.stream.function.Consumer createInternal(BetGamePluginSeatItemView view) {
        return new SeatDirectIndexConsumer(view);
    }

    @Override
    public void accept(Object obj) {
        // A non-Integer element fails this cast with ClassCastException.
        this.view.updateSeat((Integer) obj);
    }
}
