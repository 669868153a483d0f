package com.seldaren.kratos.view.customview;

/**
 * Holds no state, so one shared instance serves every caller.
 */
final class SeatNameMapper implements com.a.a.a.e {
    private static final SeatNameMapper INSTANCE = new SeatNameMapper();

    private SeatNameMapper() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Input must be a String.
        return BetGamePluginSeatItemView.formatSeatName((String) obj);
    }
}
