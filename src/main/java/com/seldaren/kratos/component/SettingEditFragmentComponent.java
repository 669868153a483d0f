/*
 * Declares a fragment-scoped component that uses SettingEditModule to inject SettingEditFragment
 * and expose a SettingEditPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.SettingEditModule;
import com.seldaren.kratos.presenter.SettingEditPresenter;
import com.seldaren.kratos.view.fragment.SettingEditFragment;

import dagger.Component;

/**
 * 描述： 编辑个人信息
 */
@FragmentScope
@Component(modules = SettingEditModule.class)
public interface SettingEditFragmentComponent {
    /**
     * Returns the fragment passed in, with its members injected.
     */
    SettingEditFragment injectFragment(SettingEditFragment settingEditFragment);

    SettingEditPresenter getPresenter();
}
