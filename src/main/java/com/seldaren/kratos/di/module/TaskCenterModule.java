/*
 * Holds one TaskCenterFragment from its constructor and provides it together with a
 * TaskCenterPresenter attached to it. Both bindings are @FragmentScope and share the field.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.TaskCenterFragment;
import com.seldaren.kratos.presenter.TaskCenterPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides TaskCenterFragment and the presenter attached to it.
 */
@Module
public class TaskCenterModule {

    private final TaskCenterFragment view;

    public TaskCenterModule(TaskCenterFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    TaskCenterFragment provideTaskCenterFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    TaskCenterPresenter providePresenter() {
        TaskCenterPresenter presenter = new TaskCenterPresenter();
        // The view is attached before the return, so the presenter and the provided fragment are
        // the same view pairing.
        presenter.attachView(view);
        return presenter;
    }
}
