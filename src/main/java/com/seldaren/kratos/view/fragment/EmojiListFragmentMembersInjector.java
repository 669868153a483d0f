/*
 * Dagger members injector that fills the fragment's presenter field from a Provider. injectMembers
 * goes through injectFragment, which rejects a null fragment. The static injectPresenter sets the
 * same field with no null check. Each injection calls get once, so whether fragments share a
 * presenter depends on the provider.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.EmojiListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmojiListFragmentMembersInjector implements MembersInjector<EmojiListFragment> {
  private final Provider<EmojiListPresenter>
      presenterProvider;

  public EmojiListFragmentMembersInjector(
      Provider<EmojiListPresenter>
          presenterProvider) {
    // Checked only when JVM assertions are on; otherwise a null provider fails later, at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EmojiListFragment instance) {
    injectFragment(instance);
  }

  /**
   * Factory equal to the public constructor.
   */
  public static MembersInjector<EmojiListFragment> create(
      Provider<EmojiListPresenter>
          presenterProvider) {
    return new EmojiListFragmentMembersInjector(
        presenterProvider);
  }

  public void injectFragment(EmojiListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      ((EmojiListFragment) instance).presenter = presenterProvider.get();
    }
  }

  public static void injectPresenter(
      EmojiListFragment instance,
      Provider<EmojiListPresenter>
          presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
