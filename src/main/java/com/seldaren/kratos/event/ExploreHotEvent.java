/*
 * Immutable pair of an ExploreTab and an ExploreType. ExploreType is nested in
 * ExploreFragmentPresenter, so this class depends on that presenter at compile time; both
 * references are stored without null checks.
 */
package com.seldaren.kratos.event;

import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.presenter.ExploreFragmentPresenter;

public class ExploreHotEvent {
    private final ExploreTab exploreTab;
    private final ExploreFragmentPresenter.ExploreType exploreType;

    public ExploreHotEvent(ExploreTab exploreTab, ExploreFragmentPresenter.ExploreType exploreType) {
        this.exploreTab = exploreTab;
        this.exploreType = exploreType;
    }

    public ExploreTab getExploreTab() {
        return exploreTab;
    }

    public ExploreFragmentPresenter.ExploreType getExploreType() {
        return exploreType;
    }
}
