/*
 * Defers clearing one particular prompt view: the fragment and the view are both captured at
 * creation, and LiveFragment.clearPrompt receives them only when the Runnable runs.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.view.customview.LiveSurfacePromptView;

final class LiveFragmentPromptTask implements Runnable {
    private final LiveFragment fragment;
    /**
     * Held by reference, so if a new prompt view is created before this task runs, the earlier
     * instance is still the one cleared.
     */
    private final LiveSurfacePromptView promptView;

    private LiveFragmentPromptTask(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        this.fragment = liveFragment;
        this.promptView = liveSurfacePromptView;
    }

    public static Runnable create(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        return new LiveFragmentPromptTask(liveFragment, liveSurfacePromptView);
    }

    private static Runnable newInstance(LiveFragment liveFragment, LiveSurfacePromptView liveSurfacePromptView) {
        return new LiveFragmentPromptTask(liveFragment, liveSurfacePromptView);
    }

    @Override
    public void run() {
        // Delegates fully; any check on whether the view is still attached is left to clearPrompt.
        this.fragment.clearPrompt(this.promptView);
    }
}
