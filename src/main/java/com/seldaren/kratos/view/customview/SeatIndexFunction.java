package com.seldaren.kratos.view.customview;

/**
 * Maps an Integer index through BetGamePluginSeatItemView.getSeatAtIndex for one captured view.
 */
final class SeatIndexFunction implements com.a.a.a.e {
    private final BetGamePluginSeatItemView view;

    private SeatIndexFunction(BetGamePluginSeatItemView view) {
        this.view = view;
    }

    public static com.a.a.a.e create(BetGamePluginSeatItemView view) {
        return new SeatIndexFunction(view);
    }

    private static com.a.a.a.e createInternal(BetGamePluginSeatItemView view) {
        return new SeatIndexFunction(view);
    }

    @Override
    public Object apply(Object obj) {
        // A non-Integer argument fails with ClassCastException.
        return BetGamePluginSeatItemView.getSeatAtIndex(this.view, (Integer) obj);
    }
}
