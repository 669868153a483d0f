/*
 * Maps each Integer index in a Stream to whatever BetGamePluginSeatItemView.getSeatAtIndex returns
 * for the captured view, turning a stream of indexes into a stream of results.
 */
package com.seldaren.kratos.view.customview;

final class SeatIndexFunction implements com.annimon.stream.function.Function {
    private final BetGamePluginSeatItemView view;

    private SeatIndexFunction(BetGamePluginSeatItemView view) {
        this.view = view;
    }

    public static com.annimon.stream.function.Function create(BetGamePluginSeatItemView view) {
        return new SeatIndexFunction(view);
    }

    private static com.annimon.stream.function.Function createInternal(BetGamePluginSeatItemView view) {
        return new SeatIndexFunction(view);
    }

    @Override
    public Object apply(Object obj) {
        // Non-Integer elements fail this cast.
        return BetGamePluginSeatItemView.getSeatAtIndex(this.view, (Integer) obj);
    }
}
