/*
 * Ties a single ScanAlbumFragment, given when the module is built, to a new ScanAlbumPresenter.
 * Both @Provides methods read the same stored reference, so the fragment a caller receives is the
 * presenter's attached view.
 */
package com.seldaren.kratos.di.module;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.view.fragment.ScanAlbumFragment;
import com.seldaren.kratos.presenter.ScanAlbumPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides ScanAlbumFragment and the presenter attached to it.
 */
@Module
public class ScanAlbumModule {

    private final ScanAlbumFragment view;

    public ScanAlbumModule(ScanAlbumFragment view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ScanAlbumFragment provideScanAlbumFragment() {
        return view;
    }

    @FragmentScope
    @Provides
    ScanAlbumPresenter providePresenter() {
        ScanAlbumPresenter presenter = new ScanAlbumPresenter();
        // The view is attached before the return, so no caller ever sees an unbound presenter.
        presenter.attachView(view);
        return presenter;
    }
}
