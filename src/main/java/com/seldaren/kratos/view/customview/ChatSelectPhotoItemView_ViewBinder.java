/*
 * ButterKnife binder for ChatSelectPhotoItemView that returns a ChatSelectPhotoItemViewUnbinder
 * built from the target, finder and source.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatSelectPhotoItemView_ViewBinder
        implements ViewBinder<ChatSelectPhotoItemView> {
    @Override
    public Unbinder bind(Finder finder, ChatSelectPhotoItemView target, Object source) {
        return new ChatSelectPhotoItemViewUnbinder<>(target, finder, source);
    }
}
