/*
 * Supplies an Activity through a builder that must receive both an ActivityModule and an
 * ActivityComponent before build succeeds. The builder passes its module into initialize, which
 * wraps the module's activity factory in DoubleCheck, so one component instance returns the same
 * Activity on every getActivity call.
 */
package com.seldaren.kratos.component;

import android.app.Activity;

import com.seldaren.kratos.di.module.ActivityModule;
import com.seldaren.kratos.di.module.ActivityModule_ProvideActivityFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityProvisionComponent {
  /**
   * Set once in initialize; DoubleCheck keeps the first value the module factory returns and hands
   * it back on later calls.
   */
  private Provider<Activity> activityProvider;

  private ActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.activityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.module));
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  public static final class Builder {
    private ActivityModule module;

    private ActivityComponent dependency;

    private Builder() {
    }

    /**
     * The check order decides the message: with neither value set, the module check fails first
     * and the message names com.seldaren.kratos.di.module.ActivityModule.
     */
    public ActivityProvisionComponent build() {
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dependency == null) {
        throw new IllegalStateException(ActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    public Builder activityModule(ActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(ActivityComponent dependency) {
      this.dependency = Preconditions.checkNotNull(dependency);
      return this;
    }
  }
}
