/*
 * Implements SearchMusclemenFragmentComponent for SearchMusclemenFragment, drawing a
 * PermassistSearchPresenter from SearchMusclemenModule. initialize wraps the module's factory in
 * DoubleCheck and gives the cached provider to the fragment's members injector. injectFragment
 * fills a fragment, and getPresenter reads the same provider, so the caller and the fragment hold
 * one presenter instance.
 */
package com.seldaren.kratos.di.component;

import com.seldaren.kratos.presenter.PermassistSearchPresenter;
import com.seldaren.kratos.view.fragment.SearchMusclemenFragment;
import com.seldaren.kratos.component.SearchMusclemenFragmentComponent;
import com.seldaren.kratos.view.fragment.SearchMusclemenFragmentMembersInjector;
import com.seldaren.kratos.di.module.SearchMusclemenModule;
import com.seldaren.kratos.di.module.SearchMusclemenModule_ProvidePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SearchMusclemenFragment's objects from SearchMusclemenModule and injects them into SearchMusclemenFragment.
 */
public final class DaggerSearchMusclemenComponent implements SearchMusclemenFragmentComponent {
  /**
   * Cached: the factory runs at most once per component, whether it is first reached through
   * injectFragment or through getPresenter.
   */
  private Provider<PermassistSearchPresenter> permassistSearchPresenterProvider;

  private MembersInjector<SearchMusclemenFragment> searchMusclemenFragmentMembersInjector;

  private DaggerSearchMusclemenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.permassistSearchPresenterProvider = DoubleCheck.provider(SearchMusclemenModule_ProvidePresenterFactory.create(builder.module));
    this.searchMusclemenFragmentMembersInjector = SearchMusclemenFragmentMembersInjector.create(permassistSearchPresenterProvider);
  }

  @Override
  public SearchMusclemenFragment injectFragment(SearchMusclemenFragment searchMusclemenFragment) {
    searchMusclemenFragmentMembersInjector.injectMembers(searchMusclemenFragment);
    return searchMusclemenFragment;
  }

  @Override
  public PermassistSearchPresenter getPresenter() {
    // Calling this before injectFragment creates the presenter early; the fragment later receives
    // that same object.
    return permassistSearchPresenterProvider.get();
  }

  public static final class Builder {
    private SearchMusclemenModule module;

    private Builder() {
    }

    /**
     * Returns the interface type, so callers use the component through
     * SearchMusclemenFragmentComponent.
     */
    public SearchMusclemenFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(SearchMusclemenModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchMusclemenComponent(this);
    }

    public Builder searchMusclemenModule(SearchMusclemenModule module) {
      // Throws NullPointerException on null; a second call replaces the first module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
