/*
 * Draws overlay animations on a transparent SurfaceView that is kept above other content, using
 * two threads that start() creates. One is a draw thread that loops while running is true: it
 * measures the frame time, locks the canvas, advances LiveTopFastHandler, clears the canvas to
 * transparent, lets the handler draw, and posts the frame. The other is a HandlerThread whose
 * Handler is given to LiveTopFastHandler for its animation work. showTreasureBox passes incoming
 * gift-box data to the same handler. stop() must only be called after start(), because it uses
 * both threads that start() creates.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.seldaren.kratos.animation.LiveTopFastHandler;
import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;

public class LiveTopFastView extends SurfaceView implements Runnable
{

    private Thread drawThread;

    /**
     * volatile so that when stop() clears this flag, the draw thread sees the change and leaves
     * its loop.
     */
    private volatile boolean running;

    private SurfaceHolder holder;

    int frameCount = 0;
    long startTime = System.nanoTime();
    long lastFrameTime = System.nanoTime();

    LiveTopFastHandler handler;

    private HandlerThread handlerThread;
    private Handler animationHandler;

    public LiveTopFastView(Context context)
    {
        super(context);
        init();
    }

    public LiveTopFastView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    /**
     * The transparent pixel format and the Z-order calls let anything drawn here overlay the views
     * beneath it, while cleared pixels stay see-through.
     */
    public final void init()
    {
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
        setZOrderMediaOverlay(true);

        handler = new LiveTopFastHandler();
    }

    public void start()
    {
        running = true;
        drawThread = new Thread(this, "live_top_fast_perisco");
        drawThread.start();

        handlerThread = new HandlerThread("live_top_live_animation");
        handlerThread.start();
        animationHandler = new Handler(handlerThread.getLooper());
        handler.setmAnimationThreadHandler(animationHandler);

    }

    /**
     * Shutdown order: quit the animation looper, clear running so that run() exits after the
     * current frame, clear the handler's animations, then wait for the draw thread.
     */
    public void stop()
    {
        handlerThread.quit();
        animationHandler = null;

        running = false;
        clearDrawingAnimation();
        // retry until the draw thread has finished
        while (true)
        {
            try
            {
                drawThread.join();
                return;
            } catch (Exception e)
            {

            }
        }
    }

    @Override
    public void run()
    {
        while (running)
        {
            // While the surface is invalid, the loop keeps checking without drawing until a
            // surface exists or running becomes false.
            if (!holder.getSurface().isValid())
            {
                continue;
            }
            // Nanoseconds are converted to seconds, so a 16,666,667 ns gap between frames gives a
            // deltaTime of about 0.0167.
            final float deltaTime = (System.nanoTime() - lastFrameTime) / 1000000000.0f;
            lastFrameTime = System.nanoTime();

            Canvas canvas = holder.lockCanvas();
            if (canvas != null)
            {
                update(deltaTime);
                draw(canvas, deltaTime);
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    private final void update(float deltaTime)
    {
        handler.update(deltaTime);
    }

    private final void draw(Canvas canvas, float deltaTime)
    {
        // The canvas is cleared with CLEAR mode rather than painted, so the previous frame is
        // erased and the surface stays transparent under the new frame.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        handler.present(canvas, deltaTime);
    }

    private void clearDrawingAnimation()
    {
        handler.clearDrawingAnimation();
    }

    public void showTreasureBox(GiftBoxResponse response)
    {
        handler.makeTreasureBox(response);
    }
}
