/*
 * Each time injectMembers runs, asks the provider for a LiveInHotPresenter and stores it in the
 * layout's presenter field.
 */
package com.seldaren.kratos.view.customview.explore;

import com.seldaren.kratos.presenter.LiveInHotPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LiveInHotLayout's injected presenter field from the provider.
 */
public final class LiveInHotLayoutMembersInjector implements MembersInjector<LiveInHotLayout> {
  private final Provider<LiveInHotPresenter> presenterProvider;

  public LiveInHotLayoutMembersInjector(Provider<LiveInHotPresenter> presenterProvider) {
    // No null check here; a null provider surfaces as a NullPointerException inside injectMembers.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveInHotLayout> create(Provider<LiveInHotPresenter> presenterProvider) {
    return new LiveInHotLayoutMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveInHotLayout instance) {
    // Rejects a null layout before touching the provider, so get() is never called for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
