/*
 * Stream consumer bound to a BlackFragmentPresenter. It casts each element to Map.Entry and passes
 * it, together with that presenter, to the static BlackFragmentPresenter.onBlackEntry.
 */
package com.seldaren.kratos.presenter;

import java.util.Map;

final class BlackEntryConsumer implements com.annimon.stream.function.Consumer {
    private final BlackFragmentPresenter presenter;

    private BlackEntryConsumer(final BlackFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final BlackFragmentPresenter presenter) {
        return new BlackEntryConsumer(presenter);
    }

    @Override
    public void accept(final Object value) {
        BlackFragmentPresenter.onBlackEntry(this.presenter, (Map.Entry) value);
    }
}
