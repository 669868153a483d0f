/*
 * Draws gift and particle animations on a transparent SurfaceView stacked above the window, using
 * its own render thread. start spawns the thread. Its loop sleeps about 10 ms, skips passes while
 * the surface is invalid, then locks the canvas, advances both animation handlers by the elapsed
 * seconds, draws them and posts the frame. The play and show methods only queue work into
 * GiftAnimationHandler and ParticleAnimationHandler, which the loop later steps and draws. A
 * nested watchdog, checked on every drawn frame, restarts the shared animation update thread when
 * it finds it inactive.
 */
package com.seldaren.kratos.view.customview.periscope;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.seldaren.kratos.animation.AnimationEndListener;
import com.seldaren.kratos.animation.AnimationUpdateThreadHandler;
import com.seldaren.kratos.animation.GiftAnimationHandler;
import com.seldaren.kratos.animation.LibgdxAnimationHandler;
import com.seldaren.kratos.animation.ParticleAnimationHandler;
import com.seldaren.kratos.animation.PropsShowData;
import com.seldaren.kratos.animation.ShowGiftsQuery;
import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.LogUtil;

public class FastPeriscopeView extends SurfaceView implements Runnable {
    private SurfaceHolder holder;
    private Thread thread;
    private boolean running;
    private LiveFragmentPresenter presenter;
    private GiftAnimationHandler giftHandler;
    private ParticleAnimationHandler particleHandler;
    private LibgdxAnimationHandler libgdxHandler;
    private Paint textPaint;
    private Bitmap watermarkBitmap;
    private int savedOffsetX;
    private int offsetY;
    private int offsetX;
    private int savedOffsetY;
    private StallWatchdog watchdog;
    int frameCount;
    long startTime;
    long lastFrameTime;
    /**
     * Checked once per drawn frame. Once more than 10 seconds have passed since lastTick, it tests
     * AnimationUpdateThreadHandler and resets lastTick, so the test runs at most about every 10
     * seconds whatever the frame rate. For example, at 60 frames per second there is one test
     * after roughly 600 frames.
     */
    private class StallWatchdog {


        public StallWatchdog() {
            super();
        }

        long lastTick = System.nanoTime();

        public void checkStall() {
            long now = System.nanoTime();
            // Converts nanoseconds to seconds: a gap of 12,000,000,000 ns gives 12.0, which passes
            // the 10-second threshold.
            double elapsedSeconds = (now - lastTick) / 1000000000.0f;
            if (elapsedSeconds > 10.0f) {
                // Only when the update thread reports itself inactive are both handlers and the
                // libgdx handler emptied, and the restart comes after that clearing.
                if (!AnimationUpdateThreadHandler.isActivited()) {
                    //清理各个线程里正在执行的任务
                    FastPeriscopeView.this.stopAndClear();
                    if (FastPeriscopeView.this.libgdxHandler != null) {
                        FastPeriscopeView.this.libgdxHandler.stopAllNow();
                    }
                    AnimationUpdateThreadHandler.restart();
                }
                // Reset whether or not a restart happened, which opens the next 10-second window.
                lastTick = System.nanoTime();
            }
        }

    }

    public FastPeriscopeView(Context context) {
        super(context);
        frameCount = 0;
        startTime = System.nanoTime();
        lastFrameTime = System.nanoTime();
        init();
    }

    public FastPeriscopeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameCount = 0;
        startTime = System.nanoTime();
        lastFrameTime = System.nanoTime();
        init();
    }

    public FastPeriscopeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameCount = 0;
        startTime = System.nanoTime();
        lastFrameTime = System.nanoTime();
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FastPeriscopeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        frameCount = 0;
        startTime = System.nanoTime();
        lastFrameTime = System.nanoTime();
        init();
    }

    /**
     * The TRANSPARENT pixel format together with setZOrderOnTop places the surface over the views
     * beneath it, so only pixels drawn each frame cover them. The gift handler is given the
     * particle handler before any animation is queued.
     */
    private void init() {
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
        giftHandler = new GiftAnimationHandler();
        particleHandler = new ParticleAnimationHandler();
        giftHandler.setParticleAnimationHandler(particleHandler);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setColor(Color.WHITE);
        textPaint.setShadowLayer(1.0f, 2.0f, 2.0f, Color.BLACK);
        watchdog = new StallWatchdog();
    }

    public final void setLiveFragmentPresenter(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public final GiftAnimationHandler getGiftAnimationHandler() {
        return giftHandler;
    }

    /**
     * Passes the same libgdx handler to both animation handlers and keeps it for the watchdog,
     * which calls stopAllNow on it before a restart.
     */
    public final void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxHandler) {
        this.libgdxHandler = libgdxHandler;
        giftHandler.setLibgdxAnimationHandler(libgdxHandler);
        particleHandler.setLibgdxAnimationHandler(libgdxHandler);
    }

    /**
     * Each call creates and starts a new thread running run. stop or release2 clears running, and
     * the loop exits after its current pass.
     */
    public void start() {
        running = true;
        thread = new Thread(this, "fast_perisco");
        thread.start();
    }

    public void stop() {
        running = false;
        clearAnimations();
    }

    /**
     * Does what stop does and also releases the underlying Surface when the holder has one.
     */
    public void release2() {
        running = false;
        clearAnimations();
        if(holder != null && holder.getSurface() != null){
            holder.getSurface().release();
        }
    }


    @Override
    public void run() {
        while(running) {
            try {
                Thread.sleep(10);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // While the surface is invalid, lastFrameTime is not advanced. The first frame after
            // the surface returns therefore gets a deltaTime covering the whole gap.
            if (!holder.getSurface().isValid())
                continue;

            // Gives the seconds since the previous pass; a 16 ms gap gives 0.016. lastFrameTime
            // takes a second nanoTime reading, so the tiny interval between the two reads is not
            // counted in any frame.
            float deltaTime = (System.nanoTime() - lastFrameTime) / 1000000000.0f;
            lastFrameTime = System.nanoTime();

            Canvas canvas = null;
            try {
                // If lockCanvas returns null the pass draws nothing, but lastFrameTime has already
                // moved on, so that interval is never fed to the handlers.
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    updateAnimations(deltaTime);
                    drawFrame(canvas, deltaTime);
                }
            } catch (IllegalArgumentException | IllegalStateException e) {
                e.printStackTrace();
            } finally {
                // Only a canvas that was actually locked is posted. Failures here are printed so
                // the loop keeps running.
                try {
                    if (canvas != null)
                        holder.unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs the watchdog first, then advances gift and particle state by the same deltaTime, before
     * anything is drawn for this frame.
     */
    private final void updateAnimations(float deltaTime) {
        watchdog.checkStall();
        giftHandler.update(deltaTime);
        particleHandler.update(deltaTime);
    }

    private final void drawFrame(Canvas canvas, float deltaTime) {
        try {
            // The CLEAR mode wipes the surface to fully transparent so nothing from the previous
            // frame remains. Then particle beforePresent output, the gifts and particle present
            // output are drawn in that order, each painting over the last. Any exception is
            // printed and run still posts the frame.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            particleHandler.beforePresent(canvas, deltaTime);
            giftHandler.present(canvas, deltaTime);
            particleHandler.present(canvas, deltaTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setOffset(int x, int y) {
        offsetY = y;
        offsetX = x;
    }

    public final void setWaterMartTop(int topvalue) {
        this.offsetY = topvalue;
        LogUtil.log("theme preSetWaterTop meiBoWatermark == null:" + (watermarkBitmap == null));
    }

    public final void restoreOffset() {
        offsetY = savedOffsetY;
        offsetX = savedOffsetX;
    }

    private void clearAnimations() {
        giftHandler.clearDrawingAnimation();
        particleHandler.clearDrawingAnimation();
    }

    /**
     * The play methods do nothing unless the render loop is running, while the show methods below
     * queue work whatever the value of running.
     */
    public void playBag(PropsShowData info) {
        if(!running) return;
        giftHandler.addBag(info);
        particleHandler.makeFireworks();
    }

    public void playClusterBomb() {
        if(!running) return;
        particleHandler.makeClusterBomb();
    }
    public void playRealHeart() {
        if(!running) return;
        particleHandler.makeRealHeart();
    }

    public void playRealHeartWithBitmap(Bitmap bitmap) {
        if(!running) return;
        particleHandler.makeRealHeart(bitmap);
    }

    public void playButterfly() {
        if(!running) return;
        particleHandler.makeButterfly();
    }

    public void playButterflyCluster() {
        if(!running) return;
        particleHandler.makeButterflyCluster();
    }

    public void showCar(PropsShowData info, String creatorText, boolean forDetail) {
        giftHandler.addCar(info, creatorText, forDetail);
        //超跑和游轮爆炸效果不同
        if (info.type == ShowGiftsQuery.GiftAnimType.BOAT.getValue()) {
            particleHandler.makeFireworksEmitter();
        } else {
            particleHandler.makeFireworks();
        }
    }

    public void showGift(PropsShowData info, String creatorText, boolean forDetail) {
        giftHandler.addGift(info, creatorText, forDetail);
    }

    public void showRecGift(PropsShowData info) {
        giftHandler.showRecGift(info);
    }

    public void playFireworkExplosion(float x, float y) {
        particleHandler.makeFireworkExplosion(x, y);
    }

    public void playShortExplosion(float x, float y) {
        particleHandler.makeShortExplosion(x, y);
    }

    public void showPlane(PropsShowData info, String creatorText, boolean forDetail) {
        giftHandler.addPlane(info, creatorText, forDetail);
        particleHandler.makeFireworks();
    }

    public void showKingGift(PropsShowData info,AnimationEndListener listener) {
        giftHandler.addKingGift(info,listener);
    }

    public void showTitle(PropsShowData info) {
        giftHandler.addTitle(info);
    }

    public void showTreasureBox(GiftBoxResponse giftBoxResponse) {
        giftHandler.makeTreasureBox(particleHandler,giftBoxResponse);
    }

    public void showSuperCarTitle(PropsShowData info, String name) {
        giftHandler.makeSuperCarTitle(info,name,0f);
    }

    public void showPlaceholder(PropsShowData info, AnimationEndListener listener) {
        // Nothing is drawn for this gift, so it ends at once and the gift queue goes on.
        listener.onAnimEnd();
    }

    public void showZhongQingTitle(PropsShowData info, AnimationEndListener listener) {
        giftHandler.makeZhongQingTitle(info,listener);
    }

    /**
     * 清理各个线程的任务
     */
    public void stopAndClear(){
        if (giftHandler !=null){
            giftHandler.stopAndClear();
        }
        if (particleHandler !=null){
            particleHandler.stopAndClear();
        }
    }

    /**
     * 当前控件绑定的SurfaceView的状态是否有效
     */
    public boolean isSurfaceValid(){
        // Returns false when there is no holder or surface yet. Otherwise it returns the surface's
        // own validity, the same check run uses to skip passes.
        if(holder != null && holder.getSurface() != null){
            return holder.getSurface().isValid();
        }
        return false;
    }
}
