/*
 * Stateless Function that maps each String in a Stream through
 * BetGamePluginSeatItemView.formatSeatName, with one shared instance for every caller.
 */
package com.seldaren.kratos.view.customview;

final class SeatNameMapper implements com.annimon.stream.function.Function {
    private static final SeatNameMapper INSTANCE = new SeatNameMapper();

    private SeatNameMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return BetGamePluginSeatItemView.formatSeatName((String) obj);
    }
}
