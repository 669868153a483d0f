/*
 * Defers a call to LiveFragment.applyBackTipOne on one captured prompt view, packaged as a
 * Runnable so it can run later.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.LiveSurfacePromptView;

/**
 * Holds only the prompt view and no fragment, because applyBackTipOne is static.
 */
final class PromptViewDismissTask implements Runnable {
    private final LiveSurfacePromptView promptView;

    private PromptViewDismissTask(LiveSurfacePromptView liveSurfacePromptView) {
        this.promptView = liveSurfacePromptView;
    }

    public static Runnable create(LiveSurfacePromptView liveSurfacePromptView) {
        return new PromptViewDismissTask(liveSurfacePromptView);
    }

    private static Runnable newInstance(LiveSurfacePromptView liveSurfacePromptView) {
        return new PromptViewDismissTask(liveSurfacePromptView);
    }

    @Override
    public void run() {
        // Only the view captured at creation is affected; PromptViewShowTask reaches the same
        // method through a fragment reference.
        LiveFragment.applyBackTipOne(this.promptView);
    }
}
