/*
 * Declares a fragment-scoped component whose TaskCenterModule supplies the TaskCenterPresenter
 * injected into TaskCenterFragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.TaskCenterModule;
import com.seldaren.kratos.presenter.TaskCenterPresenter;
import com.seldaren.kratos.view.fragment.TaskCenterFragment;

import dagger.Component;

/**
 * 描述： 任务中心
 */
@FragmentScope
@Component(modules = TaskCenterModule.class)
public interface TaskCenterFragmentComponent {
    /**
     * Returns the fragment it receives, with its members injected.
     */
    TaskCenterFragment injectFragment(TaskCenterFragment activityListFragment);

    TaskCenterPresenter getPresenter();
}
