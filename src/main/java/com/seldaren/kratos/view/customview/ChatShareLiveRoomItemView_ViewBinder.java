/*
 * ButterKnife binder for ChatShareLiveRoomItemView that returns a
 * ChatShareLiveRoomItemViewUnbinder built from the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatShareLiveRoomItemView_ViewBinder
        implements ViewBinder<ChatShareLiveRoomItemView> {
    @Override
    public Unbinder bind(Finder finder, ChatShareLiveRoomItemView target, Object source) {
        return new ChatShareLiveRoomItemViewUnbinder<>(target, finder, source);
    }
}
