/*
 * Builds an EditNickNameFragment graph in fixed order: builder(), module(...), build(), then
 * inject(fragment). The builder holds the module, initialize turns it into a once-per-component
 * presenter provider, and the members injector built from that provider is what inject() uses on
 * each fragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.EditNickNameFragment;
import com.seldaren.kratos.view.fragment.EditNickNameFragmentMembersInjector;
import com.seldaren.kratos.di.module.EditNickNameModule;
import com.seldaren.kratos.di.module.EditNickNameModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.EditNickNamePresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds EditNickNameFragment's objects from EditNickNameModule and injects them into EditNickNameFragment.
 */
public final class FragmentComponentFactory {
  private Provider<EditNickNamePresenter> editNickNamePresenterProvider;

  private MembersInjector<EditNickNameFragment> editNickNameFragmentMembersInjector;

  private FragmentComponentFactory(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // With DoubleCheck the module's provide method runs at most once for this component, however
    // many fragments are injected.
    this.editNickNamePresenterProvider = DoubleCheck.provider(EditNickNameModule_ProvidePresenterFactory.create(builder.module));
    // Depends on the provider assigned just above; the injector keeps the reference it receives
    // here.
    this.editNickNameFragmentMembersInjector = EditNickNameFragmentMembersInjector.create(editNickNamePresenterProvider);
  }

  public EditNickNameFragment inject(EditNickNameFragment editNickNameFragment) {
    editNickNameFragmentMembersInjector.injectMembers(editNickNameFragment);
    return editNickNameFragment;
  }

  public static final class Builder {
    private EditNickNameModule module;

    private Builder() {
    }

    /**
     * Each call makes a new component with its own presenter cache, so one Builder reused twice
     * yields two separate presenters.
     */
    public FragmentComponentFactory build() {
      if (module == null) {
        throw new IllegalStateException(EditNickNameModule.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentFactory(this);
    }

    public Builder module(EditNickNameModule module) {
      // A null module throws NullPointerException right here; a second call simply replaces the
      // stored module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
