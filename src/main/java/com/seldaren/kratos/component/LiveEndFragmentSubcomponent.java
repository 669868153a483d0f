/*
 * Declares injection of a LiveEndFragment, which is returned, and access to a LiveRoomPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.LiveEndFragment;
import com.seldaren.kratos.presenter.LiveRoomPresenter;

/**
 * What LiveEndFragmentComponent hands out: the injected LiveEndFragment and its presenter.
 */
public interface LiveEndFragmentSubcomponent {
    LiveEndFragment inject(LiveEndFragment liveEndFragment);

    LiveRoomPresenter presenter();
}
