/*
 * Stream consumer bound to a BlackFragmentPresenter. Each element is cast to User and handed with
 * that presenter to the static BlackFragmentPresenter.onBlackUser, so a non-User element fails
 * with ClassCastException.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.data.api.response.User;

final class BlackUserConsumer implements com.annimon.stream.function.Consumer {
    private final BlackFragmentPresenter presenter;

    private BlackUserConsumer(final BlackFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public static com.annimon.stream.function.Consumer of(final BlackFragmentPresenter presenter) {
        return new BlackUserConsumer(presenter);
    }

    @Override
    public void accept(final Object value) {
        BlackFragmentPresenter.onBlackUser(this.presenter, (User) value);
    }
}
