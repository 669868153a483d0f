/*
 * Declares a fragment-scoped component that uses RegisterModule to inject RegisterSettingFragment
 * and expose a RegisterSettingPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.RegisterModule;
import com.seldaren.kratos.presenter.RegisterSettingPresenter;
import com.seldaren.kratos.view.fragment.RegisterSettingFragment;

import dagger.Component;

/**
 * 描述： 注册 设置信息
 */
@FragmentScope
@Component(modules = RegisterModule.class)
public interface RegisterSettingFragmentComponent {
    /**
     * Returns the same fragment it receives, now injected, so it can be used in the same
     * expression.
     */
    RegisterSettingFragment injectFragment(RegisterSettingFragment registerSettingFragment);

    RegisterSettingPresenter getPresenter();
}
