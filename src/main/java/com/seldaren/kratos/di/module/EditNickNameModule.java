/*
 * Pairs an EditNickNameFragment with an EditNickNamePresenter. The stored fragment is returned
 * unchanged, and each presenter is built with that fragment attached before it is handed out.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.EditNickNameFragment;
import com.seldaren.kratos.presenter.EditNickNamePresenter;
import com.seldaren.kratos.di.FragmentScope;

import dagger.Module;
import dagger.Provides;

/**
 * Provides EditNickNameFragment and the presenter attached to it.
 */
@Module
public class EditNickNameModule {

    private final EditNickNameFragment view;

    public EditNickNameModule(EditNickNameFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    EditNickNameFragment provideEditNickNameFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    EditNickNamePresenter providePresenter() {
        // A new presenter is created per call. Only the FragmentScope annotation keeps a single
        // one per scoped component.
        EditNickNamePresenter presenter = new EditNickNamePresenter();
        presenter.attachView(view);
        return presenter;
    }
}
