package com.seldaren.kratos.view.customview;

/**
 * Unlike the other seat consumers, this one calls updateSeat on the view directly.
 */
final class SeatDirectIndexConsumer implements com.a.a.a.d {
    private final BetGamePluginSeatItemView view;

    private SeatDirectIndexConsumer(BetGamePluginSeatItemView view) {
        this.view = view;
    }

    public static com.a.a.a.d create(BetGamePluginSeatItemView view) {
        return new SeatDirectIndexConsumer(view);
    }

    private static com.a.a.a.d createInternal(BetGamePluginSeatItemView view) {
        return new SeatDirectIndexConsumer(view);
    }

    @Override
    public void accept(Object obj) {
        // The value must be an Integer, or the cast throws.
        this.view.updateSeat((Integer) obj);
    }
}
