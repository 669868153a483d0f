/*
 * Keeps decoded bitmaps in frames and plays them with one self-posting runnable that shows
 * frameIndex and steps it until frameCount. The running flag tells that runnable, and the spin's
 * end action, whether playback is still wanted. start resets the index and the flag, then either
 * posts the runnable or, with no frames, starts a rotation; stop and detaching clear the flag and
 * remove the runnable. Frames may still arrive after start, since decoding is asynchronous.
 */
package com.seldaren.kratos.view.customview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that plays a frame animation (a rolling die, a flapping bird). Frames are decoded from
 * drawable resources off the main thread; start plays them once and calls the listener's
 * onAnimationStart and, at the last frame, onAnimationEnd (a listener that starts it again loops
 * it); stop ends it and calls onAnimationStop. Without frames the current image spins once
 * instead.
 */
public class FramesImageView extends ImageView {
    public FramesImageView(Context context) {
        this(context, null);
    }

    public FramesImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FramesImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface FrameAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationStop();
    }

    private static final String TAG = "FramesImageView";
    /**
     * Delay between frames: ten frames take 600 ms, and the frameless spin lasts ten frame times.
     */
    private static final long FRAME_MS = 60;

    private final List<Bitmap> frames = new ArrayList<>();
    private FrameAnimationListener listener;
    /**
     * How many frames one play shows; 0 at start means all loaded frames.
     */
    private int frameCount;
    private int frameIndex;
    private boolean running;

    private final Runnable nextFrame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // With 10 frames, frames 0 to 9 show 60 ms apart, and the eleventh tick ends the play
            // and calls onAnimationEnd.
            if (frameIndex >= frameCount) {
                running = false;
                if (listener != null) {
                    listener.onAnimationEnd();
                }
                return;
            }
            showFrame(frameIndex++);
            postDelayed(this, FRAME_MS);
        }
    };

    public void setOnAnimationStateChangeListener(FrameAnimationListener listener) {
        this.listener = listener;
    }

    /** Decodes the frames from drawable resources, in order, on a background thread. */
    public void setFrameResources(int... resIds) {
        // Old frames are dropped at once; decoded ones come back on the main thread, and a decode
        // error goes to ThrowableLoggerAction.
        frames.clear();
        Observable.from(toList(resIds))
                .map(id -> BitmapFactory.decodeResource(getResources(), id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FramesImageViewBitmapConsumer.create(this), ThrowableLoggerAction.getInstance());
    }

    private static List<Integer> toList(int[] ids) {
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(id);
        }
        return list;
    }

    void addFrame(Bitmap bitmap) {
        if (bitmap != null) {
            frames.add(bitmap);
            // Each added frame resets the count to all loaded frames, so setFrameCount has to come
            // after the last frame has arrived.
            frameCount = frames.size();
        }
    }

    /** Plays only the first count frames. */
    void setFrameCount(int count) {
        // Capped at the loaded frames: with 8 loaded, 5 gives 5 and 12 gives 8.
        frameCount = Math.min(count, frames.size());
    }

    void showFrame(int index) {
        // Out-of-range indexes, such as those past frames still decoding, leave the image as it
        // is.
        if (index >= 0 && index < frames.size()) {
            setImageBitmap(frames.get(index));
        }
    }

    static void logError(Throwable error) {
        Log.e(TAG, "frame decode failed", error);
    }

    public void start() {
        // Removing a pending tick first keeps a restart from running two frame loops at once.
        removeCallbacks(nextFrame);
        running = true;
        frameIndex = 0;
        if (listener != null) {
            listener.onAnimationStart();
        }
        if (frames.isEmpty()) {
            animate().rotationBy(360f).setDuration(FRAME_MS * 10).withEndAction(() -> {
                // This check keeps a spin ended by stop from reporting onAnimationEnd after
                // onAnimationStop.
                if (running) {
                    running = false;
                    if (listener != null) {
                        listener.onAnimationEnd();
                    }
                }
            }).start();
        } else {
            // A count from setFrameCount is kept; only 0 falls back to every loaded frame.
            frameCount = frameCount == 0 ? frames.size() : frameCount;
            post(nextFrame);
        }
    }

    public void startFrames() {
        start();
    }

    public void playFrames() {
        start();
    }

    public void stop() {
        running = false;
        removeCallbacks(nextFrame);
        animate().cancel();
        if (listener != null) {
            listener.onAnimationStop();
        }
    }

    /** Redraws the current frame; reset goes back to the first; animated plays from there. */
    void refresh(boolean animated, boolean reset) {
        if (reset) {
            frameIndex = 0;
        }
        // With reset, the first frame is drawn; otherwise the frame at the current index, if it is
        // loaded.
        showFrame(frameIndex);
        if (animated) {
            start();
        }
    }

    /** Schedules a refresh with the given flags for the next frame. */
    public void postRefresh(boolean animated, boolean reset) {
        post(FramesImageViewRefreshRunnable.create(this, animated, reset));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop without calling the listener, so a detached view sends no
        // onAnimationStop.
        running = false;
        removeCallbacks(nextFrame);
        super.onDetachedFromWindow();
    }
}
