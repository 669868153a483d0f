/*
 * Stateless Function that maps each String in a Stream through
 * BetGamePluginSeatItemView.formatSeatString, with one shared instance for every caller.
 */
package com.seldaren.kratos.view.customview;

final class SeatStringMapper implements com.annimon.stream.function.Function {
    private static final SeatStringMapper INSTANCE = new SeatStringMapper();

    private SeatStringMapper() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return BetGamePluginSeatItemView.formatSeatString((String) obj);
    }
}
