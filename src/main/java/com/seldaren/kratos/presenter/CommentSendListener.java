/*
 * Bridges the comment dialog's height-change callback to the presenter. The boolean and int the
 * dialog reports go unchanged, in the same order, to updateMicState.
 */
package com.seldaren.kratos.presenter;

import com.seldaren.kratos.view.customview.customDialog.CommentDialog;


final class CommentSendListener implements CommentDialog.HeightChangeListener {
    private final LiveFragmentPresenter presenter;

    private CommentSendListener(LiveFragmentPresenter liveFragmentPresenter) {
        this.presenter = liveFragmentPresenter;
    }

    public static CommentDialog.HeightChangeListener create(LiveFragmentPresenter liveFragmentPresenter) {
        return new CommentSendListener(liveFragmentPresenter);
    }

    private static CommentDialog.HeightChangeListener newInstance(LiveFragmentPresenter liveFragmentPresenter) {
        return new CommentSendListener(liveFragmentPresenter);
    }

    @Override
    public void onHeightChanged(boolean z, int i) {
        // Nothing is stored between calls, so each height change leads to exactly one
        // updateMicState call with only that event's two values.
        this.presenter.updateMicState(z, i);
    }
}
