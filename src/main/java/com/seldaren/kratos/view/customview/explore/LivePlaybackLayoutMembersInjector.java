/*
 * Each time injectMembers runs, takes a LivePlaybackPresenter from the provider and writes it into
 * the layout's presenter field.
 */
package com.seldaren.kratos.view.customview.explore;

import com.seldaren.kratos.presenter.LivePlaybackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlaybackLayoutMembersInjector implements MembersInjector<LivePlaybackLayout> {
  private final Provider<LivePlaybackPresenter> presenterProvider;

  public LivePlaybackLayoutMembersInjector(Provider<LivePlaybackPresenter> presenterProvider) {
    // No null check; a null provider fails only when injectMembers calls get().
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LivePlaybackLayout> create(Provider<LivePlaybackPresenter> presenterProvider) {
    return new LivePlaybackLayoutMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LivePlaybackLayout instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-visible in the layout, which is why this injector sits in the same
    // package.
    instance.presenter = presenterProvider.get();
  }
}
