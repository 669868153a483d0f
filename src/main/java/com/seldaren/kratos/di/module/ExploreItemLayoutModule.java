/*
 * Supplies the ExploreItemLayout passed to the constructor and an ExplorePresenter attached to it,
 * both marked @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.ExplorePresenter;
import com.seldaren.kratos.view.contract.ExploreItemView;
import com.seldaren.kratos.view.customview.explore.ExploreItemLayout;

import dagger.Module;
import dagger.Provides;

/**
 * A module for ExploreItemLayout
 */

@Module
public class ExploreItemLayoutModule {

    private ExploreItemLayout view;

    public ExploreItemLayoutModule(ExploreItemLayout view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ExploreItemLayout provideExploreItemLayout() {
        return view;
    }

    @FragmentScope
    @Provides
    ExplorePresenter provideExploreItemPresenter() {
        ExplorePresenter presenter = new ExplorePresenter();
        // The cast requires the layout to also implement ExploreItemView; otherwise this throws
        // ClassCastException when the presenter is first requested.
        presenter.attachView((ExploreItemView) view);
        return presenter;
    }
}
