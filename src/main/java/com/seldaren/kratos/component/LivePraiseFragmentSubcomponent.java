/*
 * Declares injection of a LivePraiseFragment, which is returned, and access to a
 * LivePraisePresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.LivePraiseFragment;
import com.seldaren.kratos.presenter.LivePraisePresenter;

/**
 * What LivePraiseFragmentComponent hands out: the injected LivePraiseFragment and its presenter.
 */
public interface LivePraiseFragmentSubcomponent {
    LivePraiseFragment inject(LivePraiseFragment livePraiseFragment);

    LivePraisePresenter presenter();
}
