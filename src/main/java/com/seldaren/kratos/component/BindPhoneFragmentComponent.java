/*
 * Fragment-scoped Dagger component over BindPhoneModule that injects BindPhoneFragment and exposes
 * its LoginPresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.BindPhoneFragment;
import com.seldaren.kratos.di.module.BindPhoneModule;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.LoginPresenter;

import dagger.Component;

@FragmentScope
@Component(modules = BindPhoneModule.class)
public interface BindPhoneFragmentComponent {
    /**
     * Returns the fragment passed in, after injection.
     */
    BindPhoneFragment injectFragment(BindPhoneFragment bindPhoneFragment);

    LoginPresenter getPresenter();
}
