/*
 * Defers a theme animation as a Runnable: the fragment, a list and an effect are captured when
 * created and passed together to LiveFragment.playThemeAnimation when run.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.ThemeAnimationEffect;

import java.util.List;

final class LiveTopicAnimationTask implements Runnable {
    private final LiveFragment fragment;
    /**
     * A raw List held by reference, not copied, so changes made to it before run are visible to
     * playThemeAnimation.
     */
    private final List list;
    private final ThemeAnimationEffect effect;

    private LiveTopicAnimationTask(LiveFragment liveFragment, List list, ThemeAnimationEffect themeAnimationEffect) {
        this.fragment = liveFragment;
        this.list = list;
        this.effect = themeAnimationEffect;
    }

    public static Runnable create(LiveFragment liveFragment, List list, ThemeAnimationEffect themeAnimationEffect) {
        return new LiveTopicAnimationTask(liveFragment, list, themeAnimationEffect);
    }

    private static Runnable newInstance(LiveFragment liveFragment, List list, ThemeAnimationEffect themeAnimationEffect) {
        return new LiveTopicAnimationTask(liveFragment, list, themeAnimationEffect);
    }

    @Override
    public void run() {
        // Both arguments go through unchanged; any handling of an empty list or null effect is
        // left to playThemeAnimation.
        this.fragment.playThemeAnimation(this.list, this.effect);
    }
}
