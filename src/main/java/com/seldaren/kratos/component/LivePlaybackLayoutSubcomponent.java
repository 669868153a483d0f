/*
 * Declares injection of a LivePlaybackLayout view, which is returned, and access to a
 * LivePlaybackPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.customview.explore.LivePlaybackLayout;
import com.seldaren.kratos.presenter.LivePlaybackPresenter;

/**
 * What LivePlaybackLayoutComponent hands out: the injected LivePlaybackLayout and its presenter.
 */
public interface LivePlaybackLayoutSubcomponent {
    LivePlaybackLayout inject(LivePlaybackLayout livePlaybackLayout);

    LivePlaybackPresenter presenter();
}
