/*
 * Builds the graph for SearchFriendsByOtherWaysFragment. SearchFriendsByOtherWaysModule provides a
 * SearchFriendsByOtherWaysFragmentPresenter, DoubleCheck caches it, and the members injector and
 * getPresenter() both draw on that one cached provider. The Builder must receive the module before
 * build(), and the fragment and any later getPresenter() call on the same component share a
 * presenter.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.SearchFriendsByOtherWaysFragment;
import com.seldaren.kratos.view.fragment.SearchFriendsByOtherWaysFragmentInjector;
import com.seldaren.kratos.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.seldaren.kratos.di.module.SearchFriendsByOtherWaysModule;
import com.seldaren.kratos.di.module.SearchFriendsByOtherWaysModule_ProvidePresenterFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds SearchFriendsByOtherWaysFragment's objects from SearchFriendsByOtherWaysModule and injects them into SearchFriendsByOtherWaysFragment.
 */
public final class SearchFriendsByOtherWaysComponentImpl implements SearchFriendsByOtherWaysFragmentComponent {
  /**
   * Filled in initialize. The DoubleCheck wrapper keeps the first presenter it gets and returns
   * it, thread-safely, on every later get().
   */
  private Provider<SearchFriendsByOtherWaysFragmentPresenter> searchFriendsByOtherWaysFragmentPresenterProvider;

  private MembersInjector<SearchFriendsByOtherWaysFragment> searchFriendsByOtherWaysFragmentMembersInjector;

  private SearchFriendsByOtherWaysComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.searchFriendsByOtherWaysFragmentPresenterProvider = DoubleCheck.provider(SearchFriendsByOtherWaysModule_ProvidePresenterFactory.create(builder.module));
    // Depends on the provider assigned just above; swapping the two lines would hand the injector
    // a null provider.
    this.searchFriendsByOtherWaysFragmentMembersInjector = SearchFriendsByOtherWaysFragmentInjector.create(searchFriendsByOtherWaysFragmentPresenterProvider);
  }

  @Override
  public SearchFriendsByOtherWaysFragment injectFragment(SearchFriendsByOtherWaysFragment searchFriendsByOtherWaysFragment) {
    // The fragment is changed in place and the same reference comes back.
    searchFriendsByOtherWaysFragmentMembersInjector.injectMembers(searchFriendsByOtherWaysFragment);
    return searchFriendsByOtherWaysFragment;
  }

  @Override
  public SearchFriendsByOtherWaysFragmentPresenter getPresenter() {
    return searchFriendsByOtherWaysFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private SearchFriendsByOtherWaysModule module;

    private Builder() {
    }

    public SearchFriendsByOtherWaysFragmentComponent build() {
      // Fails with an IllegalStateException naming the module class when setModule was skipped.
      if (module == null) {
        throw new IllegalStateException(SearchFriendsByOtherWaysModule.class.getCanonicalName() + " must be set");
      }
      return new SearchFriendsByOtherWaysComponentImpl(this);
    }

    public Builder setModule(SearchFriendsByOtherWaysModule module) {
      // Rejects null at once, before build() can be reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
