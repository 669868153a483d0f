package com.seldaren.kratos.view.customview;

/**
 * Stateless singleton that delegates to BetGamePluginSeatItemView.formatSeatString. Input must be
 * a String.
 */
final class SeatStringMapper implements com.a.a.a.e {
    private static final SeatStringMapper INSTANCE = new SeatStringMapper();

    private SeatStringMapper() {
    }

    public static com.a.a.a.e getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return BetGamePluginSeatItemView.formatSeatString((String) obj);
    }
}
