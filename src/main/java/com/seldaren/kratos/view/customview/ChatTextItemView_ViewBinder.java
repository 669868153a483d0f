/*
 * ButterKnife binder for ChatTextItemView that returns a ChatTextItemViewUnbinder built from the
 * target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatTextItemView_ViewBinder
        implements ViewBinder<ChatTextItemView> {
    @Override
    public Unbinder bind(Finder finder, ChatTextItemView target, Object source) {
        return new ChatTextItemViewUnbinder<>(target, finder, source);
    }
}
