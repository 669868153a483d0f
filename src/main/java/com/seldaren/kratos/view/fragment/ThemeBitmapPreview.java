/*
 * Links the live theme service's bitmap-loaded callback to one area of the held LiveFragment, so
 * the service needs no knowledge of the fragment's views; the private constructor leaves create as
 * the only outside entry.
 */
package com.seldaren.kratos.view.fragment;

import android.graphics.Bitmap;

import com.seldaren.kratos.live.theme.LiveThemeService.LiveThemeTask;
import com.seldaren.kratos.util.BitmapUtils.ImageLoadCallback;

/**
 * Theme task that hands each loaded bitmap to LiveFragment.applyTopLeftBackground.
 */
final class ThemeBitmapPreview implements LiveThemeTask {
    private final LiveFragment fragment;

    private ThemeBitmapPreview(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static LiveThemeTask create(LiveFragment liveFragment) {
        return new ThemeBitmapPreview(liveFragment);
    }

    private static LiveThemeTask newInstance(LiveFragment liveFragment) {
        return new ThemeBitmapPreview(liveFragment);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageLoadCallback imageLoadCallback) {
        // ThemeBitmapSaver calls the same method, so both tasks draw to the same area.
        this.fragment.applyTopLeftBackground(bitmap, imageLoadCallback);
    }
}
