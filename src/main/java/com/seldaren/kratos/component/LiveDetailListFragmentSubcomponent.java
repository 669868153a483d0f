/*
 * Declares a contract for injecting a LiveDetailListFragment, returned for chaining, and for
 * retrieving a UserLivePresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.LiveDetailListFragment;
import com.seldaren.kratos.presenter.UserLivePresenter;

/**
 * What LiveDetailListFragmentComponent hands out: the injected LiveDetailListFragment and its presenter.
 */
public interface LiveDetailListFragmentSubcomponent {
    LiveDetailListFragment inject(LiveDetailListFragment liveDetailListFragment);

    UserLivePresenter presenter();
}
