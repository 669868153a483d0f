/*
 * Declares injection of a LiveInHotFragment, which is returned, and access to a HotFeedPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.presenter.HotFeedPresenter;
import com.seldaren.kratos.view.fragment.LiveInHotFragment;

/**
 * What LiveInHotFragmentComponent hands out: the injected LiveInHotFragment and its presenter.
 */
public interface LiveInHotFragmentSubcomponent {
    LiveInHotFragment inject(LiveInHotFragment liveInHotFragment);

    HotFeedPresenter presenter();
}
