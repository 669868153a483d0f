/*
 * Declares a fragment-scoped component, backed by ConstellationSettingModule, that injects
 * ConstellationSettingFragment and exposes its ConstellationSettingPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.ConstellationSettingModule;
import com.seldaren.kratos.presenter.ConstellationSettingPresenter;
import com.seldaren.kratos.view.fragment.ConstellationSettingFragment;

import dagger.Component;

/**
 * 描述： 星座
 */
@FragmentScope
@Component(modules = ConstellationSettingModule.class)
public interface ConstellationSettingFragmentComponent {
    /**
     * Returns the same fragment it receives, after its members are injected, so the call can be
     * chained.
     */
    ConstellationSettingFragment injectFragment(
            ConstellationSettingFragment constellationSettingFragment);

    ConstellationSettingPresenter getPresenter();
}
