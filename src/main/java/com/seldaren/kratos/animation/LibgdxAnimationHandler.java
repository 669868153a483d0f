package com.seldaren.kratos.animation;

import android.os.Handler;
import android.os.Looper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The libgdx layer over a live room (a transparent GL surface): particle effects (fireworks,
 * a wall of fire across the screen) and the music box. It draws only once the GL surface has
 * created it; requests made before, or from other threads, are queued and run on the GL thread at
 * the next frame. Gifts that are plain bitmaps go to the periscope view's canvas animations.
 */
public class LibgdxAnimationHandler extends ApplicationAdapter {
    private static final int COLOR_EGG_BURSTS = 5;
    private static final long COLOR_EGG_INTERVAL_MS = 400;

    private final List<Runnable> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private FastPeriscopeView fastPeriscopeView;
    private SpriteBatch batch;
    private GdxParticleAnimation gdxParticleAnimation;
    private final MusicBoxAnimation musicBoxAnimation = new MusicBoxAnimation();

    public LibgdxAnimationHandler() {
        musicBoxAnimation.setLibgdxAnimationHandler(this);
    }

    public void setFastPeriscopeView(FastPeriscopeView fastPeriscopeView) {
        this.fastPeriscopeView = fastPeriscopeView;
    }

    public FastPeriscopeView getFastPeriscopeView() {
        return fastPeriscopeView;
    }

    /** The particle effects; null until the GL surface has been created. */
    public GdxParticleAnimation getGdxParticleAnimation() {
        return gdxParticleAnimation;
    }

    @Override
    public void create() {
        batch = new SpriteBatch();
        gdxParticleAnimation = new GdxParticleAnimation();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        List<Runnable> actions;
        synchronized (pending) {
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        float delta = Gdx.graphics.getDeltaTime();
        gdxParticleAnimation.update(delta);
        musicBoxAnimation.update(delta);
        batch.begin();
        gdxParticleAnimation.present(batch, delta);
        musicBoxAnimation.present(batch, delta);
        batch.end();
    }

    @Override
    public void dispose() {
        if (gdxParticleAnimation != null) {
            gdxParticleAnimation.disposeGL();
        }
        if (batch != null) {
            batch.dispose();
        }
    }

    /** Runs action on the GL thread at the next frame. */
    private void onGlThread(Runnable action) {
        synchronized (pending) {
            pending.add(action);
        }
    }

    /** The colour egg: a run of fireworks bursting over the room. */
    public void addColorEgg(PropsShowData data) {
        int width = ScreenUtil.getScreenWidth();
        int height = ScreenUtil.getScreenHeight();
        for (int i = 0; i < COLOR_EGG_BURSTS; i++) {
            final float x = width * (0.2f + 0.6f * random.nextFloat());
            final float y = height * (0.4f + 0.4f * random.nextFloat());
            final int kind = i % 3;
            mainHandler.postDelayed(() -> onGlThread(() -> {
                if (kind == 0) {
                    gdxParticleAnimation.fireFireworkA(x, y);
                } else if (kind == 1) {
                    gdxParticleAnimation.fireFireworkB(x, y);
                } else {
                    gdxParticleAnimation.fireFireworkC(x, y);
                }
            }), i * COLOR_EGG_INTERVAL_MS);
        }
    }

    /** The fire fleet: the cars drive through on the canvas while fire burns along the bottom. */
    public void addFireCar(PropsShowData data, GiftAnimationHandler giftAnimationHandler) {
        if (giftAnimationHandler != null) {
            giftAnimationHandler.addCar(data, data.getPropsMessage(), false);
        }
        onGlThread(() -> gdxParticleAnimation.startScreenWidthFire(0f, ScreenUtil.getScreenHeight() * 0.1f));
        mainHandler.postDelayed(() -> onGlThread(() -> gdxParticleAnimation.stopScreenWidthFire()),
                Math.max(1, data.getStay()) * 1000L);
    }

    public void addMusicBox(PropsShowData data) {
        musicBoxAnimation.makeMusicBox(data);
    }

    /** A king gift: fire burns along the bottom of the room until stopKingColorEgg. */
    public void startKingColorEgg(PropsShowData data) {
        onGlThread(() -> gdxParticleAnimation.startScreenWidthFire(0f, ScreenUtil.getScreenHeight() * 0.1f));
    }

    public void stopKingColorEgg() {
        onGlThread(() -> gdxParticleAnimation.stopScreenWidthFire());
    }

    /** Ends every effect at once (the room is left or reset). */
    public void stopAllNow() {
        mainHandler.removeCallbacksAndMessages(null);
        musicBoxAnimation.stopAndClear();
        onGlThread(() -> gdxParticleAnimation.stopAndClear());
    }
}
