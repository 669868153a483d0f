/*
 * Dagger members injector that sets the channel fragment's presenter from a Provider.
 * injectMembers delegates to injectFragment, which throws a NullPointerException for a null
 * fragment. The static injectPresenter writes the same field with no null check. Each injection
 * calls get once.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.ExploreChannelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreChannelFragmentMembersInjector implements MembersInjector<ExploreChannelFragment> {
  private final Provider<ExploreChannelPresenter>
      presenterProvider;

  public ExploreChannelFragmentMembersInjector(
      Provider<ExploreChannelPresenter>
          presenterProvider) {
    // Runs only when assertions are on; otherwise a null provider surfaces at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ExploreChannelFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<ExploreChannelFragment> create(
      Provider<ExploreChannelPresenter>
          presenterProvider) {
    return new ExploreChannelFragmentMembersInjector(
        presenterProvider);
  }

  public void injectFragment(ExploreChannelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      ((ExploreChannelFragment) instance).presenter = presenterProvider.get();
    }
  }

  /**
   * Unlike injectFragment, a null instance fails here with a plain NullPointerException.
   */
  public static void injectPresenter(
      ExploreChannelFragment instance,
      Provider<ExploreChannelPresenter>
          presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
