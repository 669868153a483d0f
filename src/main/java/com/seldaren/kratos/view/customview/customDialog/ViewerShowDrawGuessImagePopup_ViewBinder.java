/*
 * Binds ViewerShowDrawGuessImagePopup's views for ButterKnife by returning a DrawGuessPopupBinding
 * built from the target, finder and source as the Unbinder.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ViewerShowDrawGuessImagePopup_ViewBinder
        implements ViewBinder<ViewerShowDrawGuessImagePopup> {

    @Override public Unbinder bind(
            Finder finder, ViewerShowDrawGuessImagePopup target,
            Object source) {
        return new DrawGuessPopupBinding<>(target, finder, source);
    }
}
