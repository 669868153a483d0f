/*
 * Fills the presenter field of a FollowAndFansFragment from a Provider. create and the constructor
 * only store the provider, and nothing is fetched until injectMembers runs. Each call to
 * injectMembers asks the provider again.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.FollowAndFansFragmentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FollowAndFansFragment_MembersInjector implements MembersInjector<FollowAndFansFragment> {
  private final Provider<FollowAndFansFragmentPresenter> followAndFansFragmentPresenterProvider;

  public FollowAndFansFragment_MembersInjector(Provider<FollowAndFansFragmentPresenter> followAndFansFragmentPresenterProvider) {
    // The assert checks only when assertions are enabled; otherwise a null provider is stored and
    // fails later inside injectMembers.
    assert followAndFansFragmentPresenterProvider != null;
    this.followAndFansFragmentPresenterProvider = followAndFansFragmentPresenterProvider;
  }

  public static MembersInjector<FollowAndFansFragment> create(Provider<FollowAndFansFragmentPresenter> followAndFansFragmentPresenterProvider) {
    return new FollowAndFansFragment_MembersInjector(followAndFansFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(FollowAndFansFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated injections share one presenter depends on the provider passed in, not on
    // this class.
    instance.presenter = followAndFansFragmentPresenterProvider.get();
  }
}
