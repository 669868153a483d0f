/*
 * Supplies SearchFriendFragment with a SearchFriendPresenter from SearchFriendModule. The required
 * order is Builder.setModule, then build(), then injectFragment. The presenter provider is wrapped
 * once in DoubleCheck and shared by the members injector and getPresenter(), so both hand out one
 * presenter for the component's lifetime.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.SearchFriendFragment;
import com.seldaren.kratos.view.fragment.SearchFriendFragmentInjector;
import com.seldaren.kratos.di.module.SearchFriendModule;
import com.seldaren.kratos.di.module.SearchFriendModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.SearchFriendPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SearchFriendFragment's objects from SearchFriendModule and injects them into SearchFriendFragment.
 */
public final class SearchFriendComponentImpl implements SearchFriendFragmentComponent {
  private Provider<SearchFriendPresenter> searchFriendPresenterProvider;

  private MembersInjector<SearchFriendFragment> searchFriendFragmentMembersInjector;

  private SearchFriendComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A new component builds a new cached provider, so presenters are never shared between
    // components.
    this.searchFriendPresenterProvider = DoubleCheck.provider(SearchFriendModule_ProvidePresenterFactory.create(builder.module));
    this.searchFriendFragmentMembersInjector = SearchFriendFragmentInjector.create(searchFriendPresenterProvider);
  }

  @Override
  public SearchFriendFragment injectFragment(SearchFriendFragment searchFriendFragment) {
    // The fragment is filled in place and returned, so the call can be chained.
    searchFriendFragmentMembersInjector.injectMembers(searchFriendFragment);
    return searchFriendFragment;
  }

  @Override
  public SearchFriendPresenter getPresenter() {
    // Returns the cached presenter, creating it on the first call if injectFragment hasn't already
    // done so.
    return searchFriendPresenterProvider.get();
  }

  public static final class Builder {
    private SearchFriendModule module;

    private Builder() {
    }

    public SearchFriendFragmentComponent build() {
      // Guards against build() before setModule; the null check in setModule stops an explicit
      // null earlier.
      if (module == null) {
        throw new IllegalStateException(SearchFriendModule.class.getCanonicalName() + " must be set");
      }
      return new SearchFriendComponentImpl(this);
    }

    public Builder setModule(SearchFriendModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
