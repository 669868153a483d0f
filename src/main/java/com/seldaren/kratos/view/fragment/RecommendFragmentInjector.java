/*
 * Supplies a RecommendFragment's presenter from a javax.inject Provider, following Dagger's
 * MembersInjector contract. injectMembers throws on a null fragment before it assigns the field.
 * injectFields assigns from a provider the caller passes in, without that check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.RecommendPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecommendFragmentInjector implements MembersInjector<RecommendFragment> {
  private final Provider<RecommendPresenter> presenterProvider;

  public RecommendFragmentInjector(final Provider<RecommendPresenter> presenterProvider) {
    // This is enforced only when assertions are enabled. Otherwise a null provider fails at the
    // first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(final RecommendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs per injection, so sharing of presenters depends on how the provider is
    // scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RecommendFragment> create(final Provider<RecommendPresenter> presenterProvider) {
    return new RecommendFragmentInjector(presenterProvider);
  }

  public static void injectFields(final RecommendFragment instance, final Provider<RecommendPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
