/*
 * Declares a fragment-scoped component whose RecommendModule supplies the RecommendPresenter
 * injected into RecommendFragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.RecommendModule;
import com.seldaren.kratos.presenter.RecommendPresenter;
import com.seldaren.kratos.view.fragment.RecommendFragment;

import dagger.Component;

/**
 * 描述： 推荐
 */
@FragmentScope
@Component(modules = RecommendModule.class)
public interface RecommendFragmentComponent {
    /**
     * Returns its argument once injected, so callers can chain the call.
     */
    RecommendFragment injectFragment(RecommendFragment recommendFragment);

    RecommendPresenter getPresenter();
}
