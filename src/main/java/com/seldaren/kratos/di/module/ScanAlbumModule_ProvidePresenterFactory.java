/*
 * Wraps ScanAlbumModule.providePresenter() as a Factory: each get() asks the module for a
 * ScanAlbumPresenter and throws if the result is null.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.presenter.ScanAlbumPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanAlbumModule_ProvidePresenterFactory implements Factory<ScanAlbumPresenter> {
    private final ScanAlbumModule module;

    public ScanAlbumModule_ProvidePresenterFactory(ScanAlbumModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ScanAlbumPresenter get() {
        // Each call makes the module build and attach a fresh presenter, because this class stores
        // none itself.
        return Preconditions.checkNotNull(
                module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScanAlbumPresenter> create(ScanAlbumModule module) {
        return new ScanAlbumModule_ProvidePresenterFactory(module);
    }
}
