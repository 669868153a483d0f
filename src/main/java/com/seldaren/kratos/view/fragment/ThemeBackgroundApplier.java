/*
 * Receives a theme bitmap from the live theme service and applies it as the bottom-right
 * background of the held LiveFragment; create is the only outside way to build one.
 */
package com.seldaren.kratos.view.fragment;

import android.graphics.Bitmap;

import com.seldaren.kratos.live.theme.LiveThemeService.LiveThemeTask;
import com.seldaren.kratos.util.BitmapUtils.ImageLoadCallback;

final class ThemeBackgroundApplier implements LiveThemeTask {
    private final LiveFragment fragment;

    private ThemeBackgroundApplier(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static LiveThemeTask create(LiveFragment liveFragment) {
        return new ThemeBackgroundApplier(liveFragment);
    }

    private static LiveThemeTask newInstance(LiveFragment liveFragment) {
        return new ThemeBackgroundApplier(liveFragment);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageLoadCallback imageLoadCallback) {
        // The loader's callback is passed on unchanged with the bitmap, so any completion
        // reporting happens inside the fragment method.
        this.fragment.applyBottomRightBackground(bitmap, imageLoadCallback);
    }
}
