/*
 * Dagger members injector that sets the scan-album fragment's presenter field from a provider. The
 * generic injectMembers entry point casts its argument and defers to inject, which rejects null;
 * the static injectPresenter does the same assignment without that check.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.presenter.ScanAlbumPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanAlbumFragmentInjector implements MembersInjector {
  private final Provider<ScanAlbumPresenter> presenterProvider;

  public ScanAlbumFragmentInjector(Provider<ScanAlbumPresenter> presenterProvider) {
    // Java assertions run only when enabled, so without them a null provider is accepted here and
    // fails later on get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    inject((ScanAlbumFragment) instance);
  }

  public static MembersInjector<ScanAlbumFragment> create(Provider<ScanAlbumPresenter> presenterProvider) {
    return new ScanAlbumFragmentInjector(presenterProvider);
  }

  public  void inject(ScanAlbumFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once; whether a new presenter or a shared one comes back depends on
    // the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ScanAlbumFragment instance, Provider<ScanAlbumPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
