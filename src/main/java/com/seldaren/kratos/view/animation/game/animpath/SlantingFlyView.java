/*
 * Plays a burst of 40 icons that fly in from beyond the bottom-right corner. The constructor adds
 * 40 hidden AnimatedImageviews with random drawables. startFlying gives each view an entry holding
 * a clone of one of eight slot templates and a start time 20 ms after the previous one. A Handler
 * then polls every 50 ms, starting each entry whose time has passed, until none remain pending.
 * Detaching from the window drops pending polls.
 */
package com.seldaren.kratos.view.animation.game.animpath;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.animation.game.PieceCoinView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 播放飞的动画的view
 */
public class SlantingFlyView extends FrameLayout {
    @SuppressWarnings("unused")
    private static final String TAG = SlantingFlyView.class.getSimpleName();
    private static final int MSG_START_CHECK = 1;

    private int count = 40;

    /**
     * Entry i uses template slot i % 8, so views 0, 8, 16 and so on follow the same path.
     */
    private int slots = 8;
    private List<ObjectAnimator> animators = new ArrayList<>(slots);

    private List<AnimatedImageview> views = new ArrayList<>(count);
    private List<FlyEntry> entries = new ArrayList<>(count);
    /**
     * Zero until the first computeY and computeX calls; later slots are offset from the cached
     * value.
     */
    private int cachedRandomY, cachedRandomX;
    /**
     * Created without a Looper, so messages run on the thread that constructed the view.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_START_CHECK) {
                boolean finished = startPendingAnimations();
                if (!finished) {
                    // Polls again in 50 ms; with starts 20 ms apart, each poll starts about two or
                    // three entries.
                    sendEmptyMessageDelayed(MSG_START_CHECK, 50);
                }
            }
        }
    };
    private Random random = new Random();
    private List<Integer> drawableResIds = Arrays.asList(R.drawable.icon_like_01, R.drawable
            .icon_like_02, R.drawable.icon_like_03, R.drawable.icon_like_04, R.drawable
            .icon_like_05, R.drawable.icon_like_06, R.drawable.icon_like_07, R.drawable.icon_like_08,
            R.drawable.icon_like_09, R.drawable.icon_like_10, R.drawable.icon_like_11);

    public SlantingFlyView( Context context) {
        this(context, null);
    }

    public SlantingFlyView( Context context,  AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SlantingFlyView( Context context,  AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        addImageViews();
    }


    /**
     * Only addImageViews reads this list, and it runs in the constructor, so a list set later does
     * not change existing icons.
     */
    public void setDrawablesResIdList( List<Integer> drawableResIdList) {
        this.drawableResIds = drawableResIdList;
    }

    public void prepareFlights() {
        for (int i = 0; i < count; i++) {
            int slot = i % slots;
            ObjectAnimator objectAnimator;
            // Templates are built on first use and reused afterwards, so flight targets stay the
            // same on every later startFlying.
            if (animators.size() > slot) {
                objectAnimator = animators.get(slot);
            } else {
                // The template targets view 0 only so the builder has a context for screen size;
                // each clone is retargeted below.
                objectAnimator = createAnimator(views.get(0), slot);
                animators.add(objectAnimator);
            }
            FlyEntry entry = new FlyEntry();
            // Entry i is due i*20 ms after now, so the last of 40 is due 780 ms later.
            entry.startTime = SystemClock.uptimeMillis() + i * 20;
            ObjectAnimator clone = objectAnimator.clone();
            clone.setTarget(views.get(i));
            entry.animator = clone;
            entry.started = false;
            // entries is only appended to, so a second startFlying adds 40 more behind the already
            // started ones.
            entries.add(entry);
        }
    }

    private ObjectAnimator createAnimator(View view, int slot) {
        // Slots 0–3 end past the left edge at x -100; slots 4–7 end above the top at y -100.
        boolean fromLeft = slot < 4;
        return fromLeft ? createFromLeft(view, slot) : createFromRight(view, slot);
    }

    private ObjectAnimator createFromLeft(View view, int slot) {
        float y = computeY(slot);
        return FlyPathAnimators.buildCurvedPathOnView(view, "Translation", new PieceCoinView.Offset(-100, y));
    }

    private ObjectAnimator createFromRight(View view, int slot) {
        float x = computeX(slot);

        return FlyPathAnimators.buildCurvedPathOnView(view, "Translation", new PieceCoinView.Offset(x, -100));
    }

    /**
     * 计算Y坐标
     */
    private int computeY(int slot) {
        int randomY;
        // Slot 0 caches a random y; slots 1–3 end 60, 120 and 180 dp higher.
        if (cachedRandomY <= 0) {
            randomY = (int) getRandomY();
            cachedRandomY = randomY;
        } else {
            randomY = cachedRandomY - ScreenUtil.dpToPx(slot % 4 * 60f);
        }
        return randomY;
    }

    /**
     * 计算x坐标
     */
    private int computeX(int slot) {
        int randomX;
        // Slot 4 caches a random x; slots 5–7 end 60, 120 and 180 dp to its right.
        if (cachedRandomX <= 0) {
            randomX = (int) getRandomX();
            cachedRandomX = randomX;
        } else {
            randomX = cachedRandomX + ScreenUtil.dpToPx(slot % 4 * 60f);
        }
        return randomX;
    }

    /**
     * 获取随机y
     *
     */
    private float getRandomY() {
        int screenHeight = ScreenUtils.getScreenHeight(getContext());
        int halfScreenHeight = screenHeight / 2;
        float random = (float) (Math.random() * screenHeight);
        // On a 1920-pixel screen the lower bound is 960*2/3 = 640, so the result lies between 640
        // and 1920.
        return Math.max(halfScreenHeight * 2 / 3, Math.min(random, screenHeight));
    }

    /**
     * 获取随机x
     *
     */
    private float getRandomX() {
        int minMargin = ScreenUtil.dpToPx(15);

        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        // On a 1080-pixel screen, random*540 is capped at 360 and floored at 15 dp.
        return Math.max(minMargin, Math.min((float) Math.random() * screenWidth / 2, screenWidth / 3));
    }

    private void addImageViews() {
        for (int i = 0; i < count; i++) {
            AnimatedImageview animatedImageview = new AnimatedImageview(getContext());
            animatedImageview.setImageResource(drawableResIds.get(random.nextInt(drawableResIds.size())));
            FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Stays hidden until setTranslation first runs.
            animatedImageview.setVisibility(INVISIBLE);
            views.add(animatedImageview);
            addView(animatedImageview, layoutParams);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops polling once the view leaves the window; entries not yet started stay unstarted.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 开启飞行的动画
     *
     * @return true表示数据结束
     */
    private boolean startPendingAnimations() {
        boolean allFinished = true;
        for (FlyEntry entry : entries) {
            long now = SystemClock.uptimeMillis();
            // Strictly later, so the immediate first check may find entry 0 not yet due.
            if (now > entry.startTime) {
                if (!entry.started) {
                    entry.animator.start();
                    entry.started = true;
                }
            } else {
                allFinished = false;
                // Start times rise with list order, so no later entry can be due either.
                break;
            }
        }
        return allFinished;
    }

    public void startFlying() {
        prepareFlights();
        handler.sendEmptyMessage(MSG_START_CHECK);
    }

    private class FlyEntry {
        long startTime;
        ObjectAnimator animator;
        boolean started;
    }
}
