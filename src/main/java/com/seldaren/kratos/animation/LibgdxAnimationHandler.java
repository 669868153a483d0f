/*
 * Owns every effect and touches it only on the GL thread. Public methods called from other threads
 * wrap their work in onGlThread. render drains that queue, then updates particles, music box,
 * roulette and flower spawning, and draws them with hearts and flowers in one SpriteBatch pass.
 * Hearts and flowers share the Flyer model, which drawFlyers ages, sways, moves and fades until
 * its life ends. Timed steps wait on a main-looper Handler before hopping to the GL queue, so
 * stopAllNow can cancel them by clearing that handler.
 */
package com.seldaren.kratos.animation;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.periscope.FastPeriscopeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The libgdx layer over a live room (a transparent GL surface): particle effects (fireworks,
 * a wall of fire across the screen), the music box, the Russian roulette wheel, the hearts that
 * rise when viewers like the live, and the theme's flowers drifting across the room. It draws only once the GL surface has
 * created it; requests made before, or from other threads, are queued and run on the GL thread at
 * the next frame. Gifts that are plain bitmaps go to the periscope view's canvas animations.
 */
public class LibgdxAnimationHandler extends ApplicationAdapter {
    /**
     * Five bursts 400 ms apart, fired at 0, 400, 800, 1200 and 1600 ms.
     */
    private static final int COLOR_EGG_BURSTS = 5;
    private static final long COLOR_EGG_INTERVAL_MS = 400;

    /**
     * Filled by onGlThread from any thread and drained by render, so every access takes its lock.
     */
    private final List<Runnable> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private FastPeriscopeView fastPeriscopeView;
    private SpriteBatch batch;
    private GdxParticleAnimation gdxParticleAnimation;
    private final MusicBoxAnimation musicBoxAnimation = new MusicBoxAnimation();
    private final RouletteAnimation rouletteAnimation = new RouletteAnimation();
    /**
     * Read and changed only on the GL thread, in render and in queued actions, so these lists need
     * no lock.
     */
    private final List<Flyer> hearts = new ArrayList<>();
    private final List<Flyer> flowers = new ArrayList<>();
    private final List<Texture> heartTextures = new ArrayList<>();
    private final List<Texture> flowerTextures = new ArrayList<>();
    private int heartSize;
    private int bigHeartSize;
    private boolean flowerFlying;
    private boolean flowersTopToBottom;
    /**
     * Seconds between new flowers; flowerClock gathers frame time towards the next spawn.
     */
    private float flowerInterval;
    private float flowerClock;
    private float flowerMinSec;
    private float flowerMaxSec;
    private float flowerMinSize;
    private float flowerMaxSize;

    /** A picture moving across the layer, fading at the end of its life. */
    private static final class Flyer {
        Texture texture;
        float x;
        float y;
        float vx;
        float vy;
        float size;
        float age;
        float life;
        float swayPhase;
    }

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
        // Both need a live GL context, so they are made here instead of in the constructor.
        batch = new SpriteBatch();
        gdxParticleAnimation = new GdxParticleAnimation();
    }

    @Override
    public void render() {
        // Clears to fully transparent, so the live video under the surface stays visible.
        Gdx.gl.glClearColor(0f, 0f, 0f, 0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        List<Runnable> actions;
        synchronized (pending) {
            // Copying and clearing under the lock, then running the copy outside it, lets an
            // action queue more work without touching the list being iterated; such work runs at
            // the next frame.
            actions = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        // Queued actions run before the update, so an effect started this frame is advanced and
        // drawn at once.
        float delta = Gdx.graphics.getDeltaTime();
        gdxParticleAnimation.update(delta);
        musicBoxAnimation.update(delta);
        rouletteAnimation.update(delta);
        updateFlowers(delta);
        batch.begin();
        gdxParticleAnimation.present(batch, delta);
        musicBoxAnimation.present(batch, delta);
        rouletteAnimation.present(batch, delta);
        drawFlyers(hearts, delta);
        drawFlyers(flowers, delta);
        // Resets the tint that drawFlyers leaves behind, so the next frame's first draws are not
        // faded.
        batch.setColor(1f, 1f, 1f, 1f);
        batch.end();
    }

    @Override
    public void dispose() {
        // If create never ran, the particle field is still null.
        if (gdxParticleAnimation != null) {
            gdxParticleAnimation.disposeGL();
        }
        rouletteAnimation.disposeGL();
        disposeAll(heartTextures);
        disposeAll(flowerTextures);
        if (batch != null) {
            batch.dispose();
        }
    }

    private static void disposeAll(List<Texture> textures) {
        for (Texture texture : textures) {
            texture.dispose();
        }
        textures.clear();
    }

    private void drawFlyers(List<Flyer> flyers, float delta) {
        // Walking backwards lets expired flyers be removed by index without skipping the one
        // after.
        for (int i = flyers.size() - 1; i >= 0; i--) {
            Flyer flyer = flyers.get(i);
            flyer.age += delta;
            if (flyer.age >= flyer.life) {
                flyers.remove(i);
                continue;
            }
            // The sine term sways a flyer sideways by up to size pixels a second, and swayPhase
            // keeps flyers out of step with each other.
            flyer.x += flyer.vx * delta + (float) Math.sin(flyer.age * 3 + flyer.swayPhase) * flyer.size * delta;
            flyer.y += flyer.vy * delta;
            // Alpha is 1 until the last 30% of the life, then falls to 0; with a 2.5 s life, at
            // age 2 s it is 0.5 / 0.75 ≈ 0.67.
            float alpha = Math.min(1f, (flyer.life - flyer.age) / (flyer.life * 0.3f));
            batch.setColor(1f, 1f, 1f, alpha);
            batch.draw(flyer.texture, flyer.x, flyer.y, flyer.size, flyer.size);
        }
    }

    private void updateFlowers(float delta) {
        if (!flowerFlying || flowerTextures.isEmpty()) {
            return;
        }
        flowerClock += delta;
        // Loops rather than checking once, so a long frame spawns every flower it owes; with a 0.2
        // s interval and a 0.5 s frame, two spawn and 0.1 s carries over.
        while (flowerClock >= flowerInterval) {
            flowerClock -= flowerInterval;
            Flyer flower = new Flyer();
            flower.texture = flowerTextures.get(random.nextInt(flowerTextures.size()));
            flower.size = flowerMinSize + random.nextFloat() * (flowerMaxSize - flowerMinSize);
            flower.life = flowerMinSec + random.nextFloat() * (flowerMaxSec - flowerMinSec);
            float height = Gdx.graphics.getHeight();
            flower.x = random.nextFloat() * Gdx.graphics.getWidth();
            // Flowers start just off screen: at the top edge when falling, or one size below the
            // bottom when rising.
            flower.y = flowersTopToBottom ? height : -flower.size;
            // The speed covers height plus size in exactly life seconds, so a flower reaches the
            // far side as its life ends.
            flower.vy = (flowersTopToBottom ? -1f : 1f) * (height + flower.size) / flower.life;
            flower.swayPhase = random.nextFloat() * 6f;
            flowers.add(flower);
        }
    }

    /**
     * Starts flowers drifting across the room (from the top down, or up from the bottom): about
     * density * 10 a second, each crossing in minMs to maxMs and minSize to maxSize pixels wide.
     */
    public void startThemeFlowerFly(Bitmap[] pictures, boolean topToBottom, float density, float minMs, float maxMs,
                                    float minSize, float maxSize) {
        onGlThread(() -> {
            // Old textures are disposed and old flowers removed before new textures load, so no
            // flower is left drawing a freed texture.
            disposeAll(flowerTextures);
            flowers.clear();
            for (Bitmap picture : pictures) {
                if (picture != null) {
                    flowerTextures.add(LibgdxUtils.bitmap2Texture(picture));
                }
            }
            flowersTopToBottom = topToBottom;
            // A density of 0.5 gives 5 flowers a second, one every 0.2 s. A density at or below
            // 0.01 is clamped to 0.1 a second, one flower every 10 s.
            flowerInterval = 1f / Math.max(0.1f, density * 10f);
            flowerClock = 0f;
            flowerMinSec = minMs / 1000f;
            // A maximum below the minimum is raised to it, so neither random range runs backwards.
            flowerMaxSec = Math.max(minMs, maxMs) / 1000f;
            flowerMinSize = minSize;
            flowerMaxSize = Math.max(minSize, maxSize);
            flowerFlying = true;
        });
    }

    public void stopThemeFlowerFly() {
        onGlThread(() -> {
            flowerFlying = false;
            flowers.clear();
        });
    }

    /**
     * The pictures of the hearts that rise when the live is liked, as drawable resources; size is
     * a heart's width, bigSize that of a big heart, and placeholderResId stands in when the list
     * is empty.
     */
    public void setDrawablesResIdList(List<Integer> resIds, int size, int placeholderResId, int bigSize) {
        // A null or empty list falls back to the placeholder alone, so at least one resource is
        // loaded.
        List<Integer> ids = resIds == null || resIds.isEmpty() ? java.util.Collections.singletonList(placeholderResId) : resIds;
        // Sizes are set at once on the caller's thread, while textures are made later on the GL
        // thread.
        heartSize = size;
        bigHeartSize = bigSize;
        onGlThread(() -> {
            disposeAll(heartTextures);
            for (Integer id : ids) {
                heartTextures.add(LibgdxUtils.bitmap2Texture(id));
            }
        });
    }

    /** A heart rises from the bottom right, where the like button is. */
    public void addHeart(boolean big) {
        onGlThread(() -> {
            // A heart asked for before any textures are loaded is dropped.
            if (heartTextures.isEmpty()) {
                return;
            }
            Flyer heart = new Flyer();
            heart.texture = heartTextures.get(random.nextInt(heartTextures.size()));
            heart.size = big ? bigHeartSize : heartSize;
            heart.life = 2.5f;
            // Centred at 85% of the width, it starts 10% up from the bottom and rises 60% of the
            // height over its 2.5 s life.
            heart.x = Gdx.graphics.getWidth() * 0.85f - heart.size / 2f;
            heart.y = Gdx.graphics.getHeight() * 0.1f;
            heart.vy = Gdx.graphics.getHeight() * 0.6f / heart.life;
            heart.swayPhase = random.nextFloat() * 6f;
            hearts.add(heart);
        });
    }

    /** Spins the roulette wheel to target; listener hears when it stops. */
    public void startRoulette(Integer target, AnimationEndListener listener) {
        onGlThread(() -> rouletteAnimation.startRoulette(target, listener));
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
            // Bursts land in the middle 60% of the screen width and between 40% and 80% of its
            // height.
            final float x = width * (0.2f + 0.6f * random.nextFloat());
            final float y = height * (0.4f + 0.4f * random.nextFloat());
            // Kinds cycle through A, B, C, A, B across the five bursts.
            final int kind = i % 3;
            // Positions are fixed now; each burst waits i × 400 ms on the main looper, then queues
            // itself for the GL thread.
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
        // The fire stops after the gift's stay in seconds, with a floor of one, so a stay of 0
        // still burns for 1 s.
        mainHandler.postDelayed(() -> onGlThread(() -> gdxParticleAnimation.stopScreenWidthFire()),
                Math.max(1, data.getStay()) * 1000L);
    }

    public void addMusicBox(PropsShowData data) {
        musicBoxAnimation.makeMusicBox(data);
    }

    /** A king gift: fire burns along the bottom of the room until stopKingColorEgg. */
    public void startKingColorEgg(PropsShowData data) {
        // No timer ends this fire; it burns until stopKingColorEgg queues the stop.
        onGlThread(() -> gdxParticleAnimation.startScreenWidthFire(0f, ScreenUtil.getScreenHeight() * 0.1f));
    }

    public void stopKingColorEgg() {
        onGlThread(() -> gdxParticleAnimation.stopScreenWidthFire());
    }

    /** Ends every effect at once (the room is left or reset). */
    public void stopAllNow() {
        // Cancels colour egg bursts and fire stops still waiting on the main looper.
        mainHandler.removeCallbacksAndMessages(null);
        // The music box and roulette are told directly, while particles, hearts and flowers are
        // cleared on the GL thread at the next frame.
        musicBoxAnimation.stopAndClear();
        rouletteAnimation.stopAndClear();
        onGlThread(() -> {
            gdxParticleAnimation.stopAndClear();
            hearts.clear();
            flowers.clear();
            flowerFlying = false;
        });
    }
}
