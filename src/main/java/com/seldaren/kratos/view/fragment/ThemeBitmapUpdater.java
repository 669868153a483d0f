/*
 * Sends a loaded theme bitmap to the held LiveFragment's bottom-left background together with the
 * image callback; create is the only way to build one from outside.
 */
package com.seldaren.kratos.view.fragment;

import android.graphics.Bitmap;

import com.seldaren.kratos.live.theme.LiveThemeService.LiveThemeTask;
import com.seldaren.kratos.util.BitmapUtils.ImageLoadCallback;

final class ThemeBitmapUpdater implements LiveThemeTask {
    private final LiveFragment fragment;

    private ThemeBitmapUpdater(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static LiveThemeTask create(LiveFragment liveFragment) {
        return new ThemeBitmapUpdater(liveFragment);
    }

    private static LiveThemeTask newInstance(LiveFragment liveFragment) {
        return new ThemeBitmapUpdater(liveFragment);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageLoadCallback imageLoadCallback) {
        // The bitmap and callback are forwarded unchanged, so any null handling is left to
        // applyBottomLeftBackground.
        this.fragment.applyBottomLeftBackground(bitmap, imageLoadCallback);
    }
}
