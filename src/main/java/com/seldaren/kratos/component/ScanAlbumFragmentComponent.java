/*
 * Declares a fragment-scoped component whose ScanAlbumModule supplies the ScanAlbumPresenter
 * injected into ScanAlbumFragment.
 */
package com.seldaren.kratos.component;

import com.seldaren.kratos.di.FragmentScope;
import com.seldaren.kratos.di.module.ScanAlbumModule;
import com.seldaren.kratos.presenter.ScanAlbumPresenter;
import com.seldaren.kratos.view.fragment.ScanAlbumFragment;

import dagger.Component;

/**
 * 描述： 扫描相册
 */
@FragmentScope
@Component(modules = ScanAlbumModule.class)
public interface ScanAlbumFragmentComponent {
    /**
     * Returns the fragment it was given, with its members filled in.
     */
    ScanAlbumFragment injectFragment(ScanAlbumFragment scanAlbumFragment);

    ScanAlbumPresenter getPresenter();
}
