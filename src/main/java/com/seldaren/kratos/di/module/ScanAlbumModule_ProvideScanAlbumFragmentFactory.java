/*
 * Adapts ScanAlbumModule.provideScanAlbumFragment() to the Factory interface, handing back the
 * module's stored fragment on each get().
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.view.fragment.ScanAlbumFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanAlbumModule_ProvideScanAlbumFragmentFactory implements Factory<ScanAlbumFragment> {
    private final ScanAlbumModule module;

    public ScanAlbumModule_ProvideScanAlbumFragmentFactory(ScanAlbumModule module) {
        // With assertions enabled, this stops a null module at construction.
        assert module != null;
        this.module = module;
    }

    @Override
    public ScanAlbumFragment get() {
        // A ScanAlbumModule constructed with a null fragment makes this line throw
        // NullPointerException instead of returning null.
        return Preconditions.checkNotNull(
                module.provideScanAlbumFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScanAlbumFragment> create(ScanAlbumModule module) {
        return new ScanAlbumModule_ProvideScanAlbumFragmentFactory(module);
    }
}
