/*
 * Stateless Function that maps each String in a Stream through
 * BetGamePluginSeatItemView.formatSeatValue, with one shared instance for every caller.
 */
package com.seldaren.kratos.view.customview;

final class SeatValueMapper implements com.annimon.stream.function.Function {
    private static final SeatValueMapper INSTANCE = new SeatValueMapper();

    private SeatValueMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return BetGamePluginSeatItemView.formatSeatValue((String) obj);
    }
}
