/*
 * Declares injection of a LivePreviewFragment, which is returned, and access to a
 * LivePreviewPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.LivePreviewFragment;
import com.seldaren.kratos.presenter.LivePreviewPresenter;

/**
 * What LivePreviewFragmentComponent hands out: the injected LivePreviewFragment and its presenter.
 */
public interface LivePreviewFragmentSubcomponent {
    LivePreviewFragment inject(LivePreviewFragment livePreviewFragment);

    LivePreviewPresenter presenter();
}
