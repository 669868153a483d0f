/*
 * Fills the injected explorePresenter field of an ExploreItemLayout, calling the provider's get()
 * once per injectMembers call.
 */
package com.seldaren.kratos.view.customview.explore;

import com.seldaren.kratos.presenter.ExplorePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The static create and the public constructor build the same thing; a provider is all the
 * injector holds.
 */
public final class ExploreItemLayout_MembersInjector implements MembersInjector<ExploreItemLayout> {
  private final Provider<ExplorePresenter> explorePresenterProvider;

  public ExploreItemLayout_MembersInjector(Provider<ExplorePresenter> explorePresenterProvider) {
    // Only checked when assertions are enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert explorePresenterProvider != null;
    this.explorePresenterProvider = explorePresenterProvider;
  }

  public static MembersInjector<ExploreItemLayout> create(Provider<ExplorePresenter> explorePresenterProvider) {
    return new ExploreItemLayout_MembersInjector(explorePresenterProvider);
  }

  @Override
  public void injectMembers(ExploreItemLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the field directly, so it must be visible from this package and not private.
    instance.explorePresenter = explorePresenterProvider.get();
  }
}
