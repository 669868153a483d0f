/*
 * Defers applying the first back tip to a captured prompt view; it keeps a fragment reference
 * alongside the view, though only the view affects the call.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.LiveSurfacePromptView;

final class PromptViewShowTask implements Runnable {
    private final LiveFragment fragment;
    private final LiveSurfacePromptView promptView;

    private PromptViewShowTask(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        this.fragment = liveFragment;
        this.promptView = liveSurfacePromptView;
    }

    public static Runnable create(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        return new PromptViewShowTask(liveFragment, liveSurfacePromptView);
    }

    private static Runnable newInstance(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        return new PromptViewShowTask(liveFragment, liveSurfacePromptView);
    }

    @Override
    public void run() {
        // applyBackTipOne is static (PromptViewDismissTask calls it on the class), so going
        // through the reference gives the same result whichever fragment is held.
        this.fragment.applyBackTipOne(this.promptView);
    }
}
