package com.seldaren.kratos.view.customview;

/**
 * Forwards each Integer to BetGamePluginSeatItemView.setSeatAltIndex for the captured view.
 */
final class SeatAltIndexConsumer implements com.a.a.a.d {
    private final BetGamePluginSeatItemView view;

    private SeatAltIndexConsumer(BetGamePluginSeatItemView view) {
        this.view = view;
    }

    public static com.a.a.a.d create(BetGamePluginSeatItemView view) {
        return new SeatAltIndexConsumer(view);
    }

    private static com.a.a.a.d createInternal(BetGamePluginSeatItemView view) {
        return new SeatAltIndexConsumer(view);
    }

    @Override
    public void accept(Object obj) {
        // Throws ClassCastException if the value is not an Integer.
        BetGamePluginSeatItemView.setSeatAltIndex(this.view, (Integer) obj);
    }
}
