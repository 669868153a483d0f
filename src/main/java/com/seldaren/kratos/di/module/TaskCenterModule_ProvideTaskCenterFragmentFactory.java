/*
 * Adapts TaskCenterModule.provideTaskCenterFragment() to the Factory interface, so get() returns
 * the TaskCenterFragment held by the module.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.TaskCenterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskCenterModule_ProvideTaskCenterFragmentFactory implements Factory<TaskCenterFragment> {
    private final TaskCenterModule module;

    public TaskCenterModule_ProvideTaskCenterFragmentFactory(TaskCenterModule module) {
        // With assertions enabled, a null module fails at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public TaskCenterFragment get() {
        // The module returns its stored fragment unchanged, so a module built with null throws
        // NullPointerException here with the message below.
        return Preconditions.checkNotNull(
                module.provideTaskCenterFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaskCenterFragment> create(TaskCenterModule module) {
        return new TaskCenterModule_ProvideTaskCenterFragmentFactory(module);
    }
}
