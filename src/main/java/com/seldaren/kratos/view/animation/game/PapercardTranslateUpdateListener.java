/*
 * Binds a boolean and a List once through newListener. On every frame of the ValueAnimator it is
 * attached to, it hands both values, plus that animator, to the static
 * PapercardView.applyAnimationUpdate, which does the per-frame work. Both fields are final, so a
 * listener always passes the same flag and the same list object. Any edits its owner makes to that
 * list show up in later frames.
 */
package com.seldaren.kratos.view.animation.game;

import android.animation.ValueAnimator;

import java.util.List;

/**
 * Forwards each animation frame to PapercardView.applyAnimationUpdate with the flag and list
 * captured at creation. The list is kept by reference, not copied.
 */
final class PapercardTranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final boolean flag;
    private final List items;

    private PapercardTranslateUpdateListener(boolean flag, List items) {
        this.flag = flag;
        this.items = items;
    }

    public static ValueAnimator.AnimatorUpdateListener newListener(boolean flag, List items) {
        return new PapercardTranslateUpdateListener(flag, items);
    }

    private static ValueAnimator.AnimatorUpdateListener newListenerInternal(boolean flag, List items) {
        return new PapercardTranslateUpdateListener(flag, items);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        PapercardView.applyAnimationUpdate(this.flag, this.items, animator);
    }
}
