/*
 * Assigns an AlbumPresenter from a Dagger Provider to a MoreAvatarFragment's presenter field. The
 * instance path runs from injectMembers to injectFragment and fails fast with a
 * NullPointerException on a null fragment before touching the provider. The static injectPresenter
 * takes its own provider and skips that check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.AlbumPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreAvatarFragmentMembersInjector implements MembersInjector<MoreAvatarFragment> {
  private final Provider<AlbumPresenter> provider;

  public MoreAvatarFragmentMembersInjector(Provider<AlbumPresenter> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MoreAvatarFragment> create(Provider<AlbumPresenter> provider) {
    return new MoreAvatarFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(MoreAvatarFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(MoreAvatarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() afresh on each injection; the provider's scope decides whether presenters are
    // shared.
    instance.presenter = provider.get();
  }

  public static void injectPresenter(MoreAvatarFragment instance, Provider<AlbumPresenter> provider) {
    instance.presenter = provider.get();
  }
}
