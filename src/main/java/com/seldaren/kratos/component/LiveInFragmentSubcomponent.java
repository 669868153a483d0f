/*
 * Declares injection of a LiveInFragment, which is returned, and access to an
 * ExploreHistoryPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.presenter.ExploreHistoryPresenter;
import com.seldaren.kratos.view.fragment.LiveInFragment;

/**
 * What LiveInFragmentComponent hands out: the injected LiveInFragment and its presenter.
 */
public interface LiveInFragmentSubcomponent {
    LiveInFragment inject(LiveInFragment liveInFragment);

    ExploreHistoryPresenter presenter();
}
