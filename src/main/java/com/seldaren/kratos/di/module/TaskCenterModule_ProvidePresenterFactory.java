/*
 * Turns TaskCenterModule.providePresenter() into a Factory of TaskCenterPresenter, checking that
 * the result is not null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.TaskCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskCenterModule_ProvidePresenterFactory implements Factory<TaskCenterPresenter> {
    private final TaskCenterModule module;

    public TaskCenterModule_ProvidePresenterFactory(TaskCenterModule module) {
        // With assertions on, a null module is rejected here at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public TaskCenterPresenter get() {
        // Each call has the module build and attach a new TaskCenterPresenter, because this class
        // caches nothing.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaskCenterPresenter> create(TaskCenterModule module) {
        return new TaskCenterModule_ProvidePresenterFactory(module);
    }
}
