/*
 * Process-wide LRU cache of emoji animation frame lists keyed by an identifier string, with a size
 * budget taken from ApplicationModule.nextMemoryBudget. Entries are weighed by bitmap bytes, and
 * getAnimation rebuilds a looping AnimationDrawable from the cached frames on every call. clear
 * empties the cache and drops the instance, so the next getInstance builds a new cache with a
 * newly fetched budget.
 */
package com.seldaren.kratos.util;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;

import com.seldaren.kratos.model.EmojiFrame;
import com.seldaren.kratos.di.module.ApplicationModule;

import java.util.List;

public class DrawableCache {
    private static DrawableCache instance;
    private LruCache<String, List<EmojiFrame>> frameCache;

    private DrawableCache() {
        initCache();
    }

    public synchronized static DrawableCache getInstance() {
        if (instance == null) instance = new DrawableCache();
        return instance;
    }

    private void initCache() {
        frameCache = new LruCache<String, List<EmojiFrame>>(
                ApplicationModule.nextMemoryBudget()) {

            @Override
            protected void entryRemoved(boolean evicted, String key,
                                        List<EmojiFrame> oldValue, List<EmojiFrame> newValue) {
                onEntryEvicted(evicted, key, oldValue, newValue);
            }

            @Override
            protected int sizeOf(String key, List<EmojiFrame> value) {
                return computeEntrySize(key, value);
            }

            // The weight is one frame's bitmap bytes times the frame count, so 256 row bytes by 64
            // rows across 10 frames gives 163840. If the first frame has no BitmapDrawable or the
            // list is empty, the exception is printed and the fixed 36*32*32 = 36864 is used
            // instead.
            protected int computeEntrySize(String key, List<EmojiFrame> value) {
                int size = 36 * 32 * 32;
                try {
                    Bitmap bmp = ((BitmapDrawable) value.get(0).drawable).getBitmap();
                    size = bmp.getRowBytes() * bmp.getHeight();
                    size = size * value.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return size;
            }

            protected void onEntryEvicted(boolean evicted, String key,
                                          List<EmojiFrame> oldValue, List<EmojiFrame> newValue) {
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };
    }

    public AnimationDrawable getAnimation(String identification) {
        List<EmojiFrame> frames = frameCache.get(identification);
        AnimationDrawable animation = null;
        if (frames != null) {
            animation = new AnimationDrawable();
            for (EmojiFrame frame : frames) {
                animation.addFrame(frame.drawable, frame.duration);
            }
            animation.setOneShot(false);
        }
        return animation;
    }

    public List<EmojiFrame> getFrameList(String identification) {
        return frameCache.get(identification);
    }

    public void cacheFrames(String identification, List<EmojiFrame> value) {
        // An existing entry is never replaced, and this lookup also refreshes its LRU position. A
        // null list is skipped because LruCache rejects null values.
        AnimationDrawable animation = getAnimation(identification);
        if (animation == null && value != null)
            frameCache.put(identification, value);
    }

    public void clear() {
        if (frameCache != null) frameCache.evictAll();
        instance = null;
    }
}
