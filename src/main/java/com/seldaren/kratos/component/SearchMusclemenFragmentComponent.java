/*
 * Declares a fragment-scoped component that uses SearchMusclemenModule to inject
 * SearchMusclemenFragment and expose a PermassistSearchPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.SearchMusclemenModule;
import com.seldaren.kratos.presenter.PermassistSearchPresenter;
import com.seldaren.kratos.view.fragment.SearchMusclemenFragment;

import dagger.Component;

/**
 * 描述： 搜索达人
 */
@FragmentScope
@Component(modules = SearchMusclemenModule.class)
public interface SearchMusclemenFragmentComponent {
    /**
     * Returns its argument after injection, which lets callers chain the call.
     */
    SearchMusclemenFragment injectFragment(SearchMusclemenFragment searchFriendFragment);

    PermassistSearchPresenter getPresenter();
}
