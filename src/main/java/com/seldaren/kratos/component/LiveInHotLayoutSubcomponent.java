/*
 * Declares injection of a LiveInHotLayout view, which is returned, and access to a
 * LiveInHotPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.customview.explore.LiveInHotLayout;
import com.seldaren.kratos.presenter.LiveInHotPresenter;

/**
 * What LiveInHotLayoutComponent hands out: the injected LiveInHotLayout and its presenter.
 */
public interface LiveInHotLayoutSubcomponent {
    LiveInHotLayout inject(LiveInHotLayout liveInHotLayout);

    LiveInHotPresenter presenter();
}
