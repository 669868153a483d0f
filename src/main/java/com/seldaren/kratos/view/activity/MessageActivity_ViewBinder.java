/*
 * Implements the ButterKnife ViewBinder for MessageActivity: bind forwards finder, target and
 * source to createUnbinder, which wraps them in a new MessageActivityBinding and returns it as the
 * Unbinder.
 */
package com.seldaren.kratos.view.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageActivity_ViewBinder implements ViewBinder<MessageActivity> {

    @Override
    public Unbinder bind(final Finder finder, final MessageActivity target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(final Finder finder, final MessageActivity target,
            Object source) {
        return new MessageActivityBinding<>(target, finder, source);
    }

}
