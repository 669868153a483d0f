/*
 * Fragment-scoped Dagger component over AvatarModule that injects AvatarFragment and exposes
 * UserProfilePresenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.AvatarFragment;
import com.seldaren.kratos.di.module.AvatarModule;
import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.presenter.UserProfilePresenter;

import dagger.Component;

@FragmentScope
@Component(modules = AvatarModule.class)
public interface AvatarComponent {
    /**
     * Returns the same fragment it was given.
     */
    AvatarFragment inject(AvatarFragment avatarFragment);

    UserProfilePresenter getPresenter();
}
