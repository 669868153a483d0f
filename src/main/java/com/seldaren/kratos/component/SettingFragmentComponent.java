/*
 * Declares a fragment-scoped component whose SettingModule supplies the SettingFragmentPresenter
 * injected into SettingFragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.SettingModule;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;
import com.seldaren.kratos.view.fragment.SettingFragment;

import dagger.Component;

/**
 * 描述： 设置
 */
@FragmentScope
@Component(modules = SettingModule.class)
public interface SettingFragmentComponent {
    /**
     * Returns its argument once injected, so the call can be chained.
     */
    SettingFragment injectFragment(SettingFragment settingFragment);

    SettingFragmentPresenter getPresenter();
}
