/*
 * Supplies a LoginPresenter built from a BindPhoneModule and injects it into BindPhoneFragment
 * instances. setModule must be called before build. initialize then caches the presenter with
 * DoubleCheck and builds the members injector from that same provider, so injectFragment and
 * getPresenter see one presenter per component instance.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.module.BindPhoneModule;
import com.seldaren.kratos.di.module.BindPhoneModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.LoginPresenter;
import com.seldaren.kratos.view.fragment.BindPhoneFragment;
import com.seldaren.kratos.view.fragment.BindPhoneFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BindPhoneFragmentComponentImpl implements BindPhoneFragmentComponent {
  private Provider<LoginPresenter> presenterProvider;

  private MembersInjector<BindPhoneFragment> bindPhoneFragmentMembersInjector;

  private BindPhoneFragmentComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.presenterProvider = DoubleCheck.provider(BindPhoneModule_ProvidePresenterFactory.create(builder.module));
    // Relies on presenterProvider being assigned first, since the injector keeps the provider it
    // receives here.
    this.bindPhoneFragmentMembersInjector = BindPhoneFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public BindPhoneFragment injectFragment(BindPhoneFragment bindPhoneFragment) {
    bindPhoneFragmentMembersInjector.injectMembers(bindPhoneFragment);
    return bindPhoneFragment;
  }

  @Override
  public LoginPresenter getPresenter() {
    // The first call creates the presenter through the module; later calls on this component
    // return that same object.
    return presenterProvider.get();
  }

  public static final class Builder {
    private BindPhoneModule module;

    private Builder() {
    }

    public BindPhoneFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(BindPhoneModule.class.getCanonicalName() + " must be set");
      }
      return new BindPhoneFragmentComponentImpl(this);
    }

    public Builder setModule(BindPhoneModule module) {
      // Throws NullPointerException on null; a second call replaces the first module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
