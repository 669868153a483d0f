/*
 * Adapts a stream Consumer so each accepted Integer is forwarded, together with a map captured at
 * creation, to the presenter's updateCounts method.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

final class CountMapConsumer implements com.annimon.stream.function.Consumer {

    private final LiveFragmentPresenter presenter;
    private final Map counts;

    private CountMapConsumer(LiveFragmentPresenter presenter, Map counts) {
        this.presenter = presenter;
        this.counts = counts;
    }

    public static com.annimon.stream.function.Consumer create(LiveFragmentPresenter presenter, Map counts) {
        return new CountMapConsumer(presenter,counts);
    }


    @Override
    public void accept(Object value) {
        // The cast requires every accepted value to be an Integer; anything else throws
        // ClassCastException before the presenter is reached, while null passes through.
        this.presenter.updateCounts(this.counts,(Integer)value);
    }
}
