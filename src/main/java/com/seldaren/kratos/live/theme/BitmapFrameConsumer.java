/*
 * Adapts ThemeResourceCache.decodeFrameFile to a Stream Consumer so that loadAnimationFrames can
 * run forEach over the frame files. Each instance captures the shared bitmap list, the one-element
 * counter and the full file array. Every frame's listener updates these and compares the counter
 * against the array length to tell when all frames are done.
 */
package com.seldaren.kratos.live.theme;

import com.seldaren.kratos.data.api.response.LiveTheme;

import java.io.File;
import java.util.List;

final class BitmapFrameConsumer implements com.annimon.stream.function.Consumer {
    private final List bitmaps;
    private final int[] loadedCount;
    private final File[] frames;
    private final ThemeResourceCache.BitmapsCallback callback;
    private final LiveTheme theme;

    private BitmapFrameConsumer(List bitmaps, int[] loadedCount, File[] frames, ThemeResourceCache.BitmapsCallback callback, LiveTheme theme) {
        this.bitmaps = bitmaps;
        this.loadedCount = loadedCount;
        this.frames = frames;
        this.callback = callback;
        this.theme = theme;
    }

    public static com.annimon.stream.function.Consumer create(List bitmaps, int[] loadedCount, File[] frames, ThemeResourceCache.BitmapsCallback callback, LiveTheme theme) {
        return new BitmapFrameConsumer(bitmaps, loadedCount, frames, callback, theme);
    }

    @Override
    public void accept(Object t) {
        // Each element must be a File from the captured array, or the cast throws.
        ThemeResourceCache.decodeFrameFile(bitmaps, loadedCount, frames, callback, theme, (File) t);
    }
}
