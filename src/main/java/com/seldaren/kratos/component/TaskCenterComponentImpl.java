/*
 * Gives TaskCenterFragment a TaskCenterPresenter built by TaskCenterModule. A component comes only
 * from Builder.build() after setModule. Its initialize step caches the presenter provider with
 * DoubleCheck and passes it to TaskCenterFragmentMembersInjector, so injectFragment and
 * getPresenter() share one presenter per component.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.TaskCenterFragment;
import com.seldaren.kratos.view.fragment.TaskCenterFragmentMembersInjector;
import com.seldaren.kratos.di.module.TaskCenterModule;
import com.seldaren.kratos.di.module.TaskCenterModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.TaskCenterPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds TaskCenterFragment's objects from TaskCenterModule and injects them into TaskCenterFragment.
 */
public final class TaskCenterComponentImpl implements TaskCenterFragmentComponent {
  /**
   * Holds the DoubleCheck wrapper: the first get() builds the presenter and later calls reuse it.
   */
  private Provider<TaskCenterPresenter> taskCenterPresenterProvider;

  private MembersInjector<TaskCenterFragment> taskCenterFragmentMembersInjector;

  private TaskCenterComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.taskCenterPresenterProvider = DoubleCheck.provider(TaskCenterModule_ProvidePresenterFactory.create(builder.module));
    // Built from the cached provider above, so the order of these two assignments matters.
    this.taskCenterFragmentMembersInjector = TaskCenterFragmentMembersInjector.create(taskCenterPresenterProvider);
  }

  @Override
  public TaskCenterFragment injectFragment(TaskCenterFragment taskCenterFragment) {
    taskCenterFragmentMembersInjector.injectMembers(taskCenterFragment);
    return taskCenterFragment;
  }

  @Override
  public TaskCenterPresenter getPresenter() {
    // Returns the same presenter the fragment was given, or creates it if none has been requested
    // yet.
    return taskCenterPresenterProvider.get();
  }

  public static final class Builder {
    private TaskCenterModule module;

    private Builder() {
    }

    public TaskCenterFragmentComponent build() {
      // build() stops here when no module was set.
      if (module == null) {
        throw new IllegalStateException(TaskCenterModule.class.getCanonicalName() + " must be set");
      }
      return new TaskCenterComponentImpl(this);
    }

    public Builder setModule(TaskCenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
