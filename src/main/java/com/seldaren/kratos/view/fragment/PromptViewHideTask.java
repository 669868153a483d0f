/*
 * Defers a call to LiveFragment.applyBackTipTwo on one captured prompt view, packaged as a
 * Runnable to run later.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.LiveSurfacePromptView;

/**
 * Holds only the prompt view and no fragment, because applyBackTipTwo is static.
 */
final class PromptViewHideTask implements Runnable {
    private final LiveSurfacePromptView promptView;

    private PromptViewHideTask(LiveSurfacePromptView liveSurfacePromptView) {
        this.promptView = liveSurfacePromptView;
    }

    public static Runnable create(LiveSurfacePromptView liveSurfacePromptView) {
        return new PromptViewHideTask(liveSurfacePromptView);
    }

    private static Runnable newInstance(LiveSurfacePromptView liveSurfacePromptView) {
        return new PromptViewHideTask(liveSurfacePromptView);
    }

    @Override
    public void run() {
        // Calls applyBackTipTwo, not the applyBackTipOne used by the dismiss and show tasks, so
        // these tasks cannot be swapped for one another.
        LiveFragment.applyBackTipTwo(this.promptView);
    }
}
