/*
 * Connects ButterKnife to ChatImageDetailActivity: bind hands the finder, target and source
 * straight to createUnbinder, which wraps them in a new ChatImageDetailActivityUnbinder and
 * returns it to the caller.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatImageDetailActivity_ViewBinder implements ViewBinder<ChatImageDetailActivity> {
    @Override
    public Unbinder bind(Finder finder, ChatImageDetailActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, ChatImageDetailActivity target, Object source) {
        return new ChatImageDetailActivityUnbinder<>(target, finder, source);
    }
}
