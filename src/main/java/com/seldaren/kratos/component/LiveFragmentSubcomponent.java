/*
 * Declares injection of a LiveFragment, which is returned, and access to a LiveFragmentPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.LiveFragment;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;

/**
 * What LiveFragmentComponent hands out: the injected LiveFragment and its presenter.
 */
public interface LiveFragmentSubcomponent {
    LiveFragment inject(LiveFragment liveFragment);

    LiveFragmentPresenter presenter();
}
