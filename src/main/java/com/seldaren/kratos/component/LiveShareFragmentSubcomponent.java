/*
 * Declares injection of a LiveShareFragment, which is returned, and access to a
 * LiveShareFragmentPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.LiveShareFragment;
import com.seldaren.kratos.presenter.LiveShareFragmentPresenter;

/**
 * What LiveShareFragmentComponent hands out: the injected LiveShareFragment and its presenter.
 */
public interface LiveShareFragmentSubcomponent {
    LiveShareFragment inject(LiveShareFragment liveShareFragment);

    LiveShareFragmentPresenter presenter();
}
