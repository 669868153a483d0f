/*
 * Connects ScanAlbumFragment with a ScanAlbumPresenter supplied by ScanAlbumModule. The Builder
 * collects the module, build() creates the component, and injectFragment fills the fragment. The
 * presenter provider is cached and shared with the members injector, so getPresenter() and the
 * fragment see one presenter per component.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.view.fragment.ScanAlbumFragment;
import com.seldaren.kratos.view.fragment.ScanAlbumFragmentInjector;
import com.seldaren.kratos.di.module.ScanAlbumModule;
import com.seldaren.kratos.di.module.ScanAlbumModule_ProvidePresenterFactory;
import com.seldaren.kratos.presenter.ScanAlbumPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ScanAlbumFragment's objects from ScanAlbumModule and injects them into ScanAlbumFragment.
 */
public final class ScanAlbumComponentImpl implements ScanAlbumFragmentComponent {
  /**
   * Caches the module's presenter after the first get(), so each component owns exactly one
   * presenter.
   */
  private Provider<ScanAlbumPresenter> scanAlbumPresenterProvider;

  private MembersInjector<ScanAlbumFragment> scanAlbumFragmentMembersInjector;

  private ScanAlbumComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Created before the injector below, which needs this provider.
    this.scanAlbumPresenterProvider = DoubleCheck.provider(ScanAlbumModule_ProvidePresenterFactory.create(builder.module));
    this.scanAlbumFragmentMembersInjector = ScanAlbumFragmentInjector.create(scanAlbumPresenterProvider);
  }

  @Override
  public ScanAlbumFragment injectFragment(ScanAlbumFragment scanAlbumFragment) {
    scanAlbumFragmentMembersInjector.injectMembers(scanAlbumFragment);
    return scanAlbumFragment;
  }

  @Override
  public ScanAlbumPresenter getPresenter() {
    return scanAlbumPresenterProvider.get();
  }

  public static final class Builder {
    private ScanAlbumModule module;

    private Builder() {
    }

    public ScanAlbumFragmentComponent build() {
      if (module == null) {
        // The message names the missing module class by its canonical name.
        throw new IllegalStateException(ScanAlbumModule.class.getCanonicalName() + " must be set");
      }
      return new ScanAlbumComponentImpl(this);
    }

    public Builder setModule(ScanAlbumModule module) {
      // Preconditions.checkNotNull throws NullPointerException for a null module, so build() can
      // only see null when setModule was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
