/*
 * Pairs a BindPhoneFragment with a LoginPresenter. The stored fragment is returned as given, and
 * each presenter is created with that fragment attached.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.BindPhoneFragment;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.LoginPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides BindPhoneFragment and the presenter attached to it.
 */
@Module
public class BindPhoneModule {

    private final BindPhoneFragment view;

    public BindPhoneModule(BindPhoneFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    BindPhoneFragment provideBindPhoneFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    LoginPresenter providePresenter() {
        // The method always creates a new presenter. Only the FragmentScope annotation keeps one
        // per scoped component.
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view);
        return presenter;
    }
}
