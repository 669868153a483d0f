/*
 * Takes a SearchMusclemenFragment at construction and provides it together with a
 * PermassistSearchPresenter attached to that fragment. The presenter type does not follow the
 * module's name, so it is bound to a SearchMusclemenFragment view.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.PermassistSearchPresenter;
import com.seldaren.kratos.view.fragment.SearchMusclemenFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Provides SearchMusclemenFragment and the presenter attached to it.
 */
@Module
public class SearchMusclemenModule {

    /**
     * The reference that provideSearchMusclemenFragment returns unchanged and that
     * providePresenter attaches.
     */
    private final SearchMusclemenFragment view;

    public SearchMusclemenModule(SearchMusclemenFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    SearchMusclemenFragment provideSearchMusclemenFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    PermassistSearchPresenter providePresenter() {
        PermassistSearchPresenter presenter = new PermassistSearchPresenter();
        // attachView runs before the return, so the presenter comes back already tied to this
        // module's fragment.
        presenter.attachView(view);
        return presenter;
    }
}
