/*
 * Declares a fragment-scoped component, backed by PrivateLiveSettingModule, that injects
 * PrivateLiveSettingFragment and exposes a PrivateLiveSettingPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.PrivateLiveSettingModule;
import com.seldaren.kratos.presenter.PrivateLiveSettingPresenter;
import com.seldaren.kratos.view.fragment.PrivateLiveSettingFragment;

import dagger.Component;

/**
 * 描述： 私密房间设置
 */
@FragmentScope
@Component(modules = PrivateLiveSettingModule.class)
public interface PrivateLiveSettingFragmentComponent {
    /**
     * Returns the fragment passed in, with its members set, so callers can use the result
     * directly.
     */
    PrivateLiveSettingFragment injectFragment(PrivateLiveSettingFragment privateLiveSettingFragment);

    PrivateLiveSettingPresenter getPresenter();
}
