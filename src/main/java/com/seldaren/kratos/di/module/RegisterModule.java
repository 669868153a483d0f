/*
 * Dagger module that binds the RegisterSettingFragment given at construction and builds a
 * RegisterSettingPresenter attached to it, both under @FragmentScope.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.RegisterSettingFragment;
import com.seldaren.kratos.presenter.RegisterSettingPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides RegisterSettingFragment and the presenter attached to it.
 */
@Module
public class RegisterModule {

    private final RegisterSettingFragment view;

    /**
     * The fragment passed here is the one every provider returns and the one the presenter is
     * attached to.
     */
    public RegisterModule(RegisterSettingFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    RegisterSettingFragment provideRegisterSettingFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    RegisterSettingPresenter providePresenter() {
        RegisterSettingPresenter presenter = new RegisterSettingPresenter();
        // Attaching before return means the presenter is tied to this fragment whenever it is
        // injected.
        presenter.attachView(view);
        return presenter;
    }
}
