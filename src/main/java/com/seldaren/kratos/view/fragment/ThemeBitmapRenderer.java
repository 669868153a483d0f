/*
 * Connects a theme bitmap load to the held LiveFragment so the service can deliver images without
 * touching views; instances come only from create, since the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.graphics.Bitmap;

import com.seldaren.kratos.live.theme.LiveThemeService.LiveThemeTask;
import com.seldaren.kratos.util.BitmapUtils.ImageLoadCallback;

/**
 * Theme task that hands each loaded bitmap to LiveFragment.applyIncomeBackground.
 */
final class ThemeBitmapRenderer implements LiveThemeTask {
    private final LiveFragment fragment;

    private ThemeBitmapRenderer(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static LiveThemeTask create(LiveFragment liveFragment) {
        return new ThemeBitmapRenderer(liveFragment);
    }

    private static LiveThemeTask newInstance(LiveFragment liveFragment) {
        return new ThemeBitmapRenderer(liveFragment);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageLoadCallback imageLoadCallback) {
        // The same target as ThemeBitmapDispatcher; the bitmap and callback go through unchanged.
        this.fragment.applyIncomeBackground(bitmap, imageLoadCallback);
    }
}
