/*
 * Hands each loaded theme bitmap to the held LiveFragment's income background; outside code builds
 * instances through create because the constructor is private.
 */
package com.seldaren.kratos.view.fragment;

import android.graphics.Bitmap;

import com.seldaren.kratos.live.theme.LiveThemeService.LiveThemeTask;
import com.seldaren.kratos.util.BitmapUtils.ImageLoadCallback;

final class ThemeBitmapDispatcher implements LiveThemeTask {
    private final LiveFragment fragment;

    private ThemeBitmapDispatcher(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    public static LiveThemeTask create(LiveFragment liveFragment) {
        return new ThemeBitmapDispatcher(liveFragment);
    }

    private static LiveThemeTask newInstance(LiveFragment liveFragment) {
        return new ThemeBitmapDispatcher(liveFragment);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, ImageLoadCallback imageLoadCallback) {
        // ThemeBitmapRenderer calls this same method, so the two tasks behave identically.
        this.fragment.applyIncomeBackground(bitmap, imageLoadCallback);
    }
}
