/*
 * Dagger members injector that fills the explore fragment's presenter field from a Provider.
 * injectMembers calls injectFragment, which throws for a null fragment. injectPresenter does the
 * same write statically without that check. Each injection asks the provider once.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.ExploreFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragmentMembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ExploreFragmentPresenter>
      presenterProvider;

  public ExploreFragmentMembersInjector(
      Provider<ExploreFragmentPresenter>
          presenterProvider) {
    // An assertion only, active when the JVM enables it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<ExploreFragmentPresenter>
          presenterProvider) {
    return new ExploreFragmentMembersInjector(
        presenterProvider);
  }

  public void injectFragment(ExploreFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      ((ExploreFragment) instance).presenter = presenterProvider.get();
    }
  }

  /**
   * A null instance gives a plain NullPointerException here rather than the message above.
   */
  public static void injectPresenter(
      ExploreFragment instance,
      Provider<ExploreFragmentPresenter>
          presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
