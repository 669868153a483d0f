package com.seldaren.kratos.view.customview;

/**
 * Holds no state. getInstance always returns the same object.
 */
final class SeatValueMapper implements com.a.a.a.e {
    private static final SeatValueMapper INSTANCE = new SeatValueMapper();

    private SeatValueMapper() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Non-String input throws ClassCastException.
        return BetGamePluginSeatItemView.formatSeatValue((String) obj);
    }
}
