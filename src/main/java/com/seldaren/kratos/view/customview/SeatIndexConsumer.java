package com.seldaren.kratos.view.customview;

/**
 * Passes each Integer to BetGamePluginSeatItemView.setSeatAtIndex together with the captured view.
 */
final class SeatIndexConsumer implements com.a.a.a.d {
    private final BetGamePluginSeatItemView view;

    private SeatIndexConsumer(BetGamePluginSeatItemView view) {
        this.view = view;
    }

    public static com.a.a.a.d create(BetGamePluginSeatItemView view) {
        return new SeatIndexConsumer(view);
    }

    private static com.a.a.a.d createInternal(BetGamePluginSeatItemView view) {
        return new SeatIndexConsumer(view);
    }

    @Override
    public void accept(Object obj) {
        // Any non-Integer value throws ClassCastException.
        BetGamePluginSeatItemView.setSeatAtIndex(this.view, (Integer) obj);
    }
}
