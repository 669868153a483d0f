/*
 * Declares injection of a LiveSelectCoverFragment, which is returned, and access to a
 * LiveCoverPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.presenter.LiveCoverPresenter;
import com.seldaren.kratos.view.fragment.LiveSelectCoverFragment;

/**
 * What LiveSelectCoverFragmentComponent hands out: the injected LiveSelectCoverFragment and its presenter.
 */
public interface LiveSelectCoverFragmentSubcomponent {
    LiveSelectCoverFragment inject(LiveSelectCoverFragment liveSelectCoverFragment);

    LiveCoverPresenter presenter();
}
