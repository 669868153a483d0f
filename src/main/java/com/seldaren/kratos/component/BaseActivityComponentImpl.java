/*
 * Injects a Navigator into BaseActivity instances and exposes a Context, taking both from the one
 * ApplicationModule given to the builder. initialize wraps each module factory in DoubleCheck, so
 * one component instance creates at most one Navigator and one Context, however many activities it
 * injects and however often getContext is called. The members injector is built from the navigator
 * provider, so it must be created after that provider.
 */
package com.seldaren.kratos.component;

import android.content.Context;

import com.seldaren.kratos.di.module.ApplicationModule;
import com.seldaren.kratos.di.module.ApplicationModule_ProvideContextFactory;
import com.seldaren.kratos.di.module.ApplicationModule_ProvideNavigatorFactory;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.BaseActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BaseActivityComponentImpl implements ActivityComponent {
  /**
   * Cached Navigator provider that the members injector reads from on each inject call.
   */
  private Provider<Navigator> dataProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private Provider<Context> contextProvider;

  private BaseActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.dataProvider = DoubleCheck.provider(ApplicationModule_ProvideNavigatorFactory.create(builder.module));
    // Must come after dataProvider is assigned, because the injector keeps the provider object it
    // is handed.
    this.baseActivityMembersInjector = BaseActivityMembersInjector.create(dataProvider);
    // Context is reached only through getContext; the injector above receives only the Navigator
    // provider.
    this.contextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.module));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // Each call sets the activity's members from the shared cached Navigator, so two activities
    // injected by one component receive the same instance.
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule module;

    private Builder() {
    }

    /**
     * Throws IllegalStateException unless applicationModule was called first; applicationModule itself rejects
     * null.
     */
    public ActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new BaseActivityComponentImpl(this);
    }

    public Builder applicationModule(ApplicationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
