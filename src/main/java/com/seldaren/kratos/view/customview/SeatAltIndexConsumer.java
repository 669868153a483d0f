/*
 * Wraps one seat view so that each Integer taken from a Stream is handed to
 * BetGamePluginSeatItemView.setSeatAltIndex along with that view.
 */
package com.seldaren.kratos.view.customview;

final class SeatAltIndexConsumer implements com.annimon.stream.function.Consumer {
    private final BetGamePluginSeatItemView view;

    private SeatAltIndexConsumer(BetGamePluginSeatItemView view) {
        this.view = view;
    }

    public static com.annimon.stream.function.Consumer create(BetGamePluginSeatItemView view) {
        return new SeatAltIndexConsumer(view);
    }

    private static com.annimon.stream.function.Consumer createInternal(BetGamePluginSeatItemView view) {
        return new SeatAltIndexConsumer(view);
    }

    @Override
    public void accept(Object obj) {
        // The cast throws ClassCastException for a non-Integer element, and a null element passes
        // through unchanged.
        BetGamePluginSeatItemView.setSeatAltIndex(this.view, (Integer) obj);
    }
}
