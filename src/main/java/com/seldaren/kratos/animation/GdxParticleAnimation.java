/*
 * Runs libGDX particle effects: a row of fires across the screen width, three fireworks and a
 * heart fountain whose image can come from an Android bitmap. The first update loads each effect
 * and builds a pool for it. Start and fire calls take an effect from a pool, place it, start it
 * and add it to either the long fire list or the shared firework list. present(SpriteBatch) draws
 * both lists each frame and returns completed effects to their pools. Stop requests only set flags
 * that the next present acts on, and every list change locks on the loaded long fire effect.
 */
package com.seldaren.kratos.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;

public final class GdxParticleAnimation implements AnimationInterface {

    private Array<ParticleEffectPool.PooledEffect> longFireEffects;  //screen width fires
    /**
     * Volatile, so a stop set on another thread is seen by present, which then frees all long
     * fires and resets the flag.
     */
    private volatile boolean stopLongFireEffect;
    private boolean stopAndClear; //stop all animations and should be cleared.

    /**
     * Starts empty and keeps up to 300 freed effects for reuse; the other pools start with one and
     * keep up to 10.
     */
    private ParticleEffectPool longFireEffectPool;
    /**
     * Besides serving as the pool template, this effect is the lock for both lists, so update must
     * have loaded it before present runs.
     */
    private ParticleEffect longFireEffect;


    //firework effects
    private Array<ParticleEffectPool.PooledEffect> fireworkList;
    private ParticleEffect fireworkA;
    private ParticleEffect fireworkB;
    private ParticleEffect fireworkC;
    private ParticleEffect heartFountain;

    private ParticleEffectPool fireworkAPool;
    private ParticleEffectPool fireworkBPool;
    private ParticleEffectPool fireworkCPool;
    private ParticleEffectPool heartFountainPool;


    //whether the effects are loaded
    boolean inited = false;

    private final static void presentEffectArray(Array<ParticleEffectPool.PooledEffect> effects, SpriteBatch batch, float delta) {

        if(effects == null)
            return;

        //update and draw effects, freeing the finished ones
        for (int i = effects.size - 1; i >= 0; i--) {
            // Walking from the end means removeIndex only shifts entries already visited: in [a,
            // b, c], removing c at index 2 leaves a and b where the loop still expects them.
            final ParticleEffectPool.PooledEffect effect = effects.get(i);

            if(effect == null){
                effects.removeIndex(i);
                continue;
            }

            effect.draw(batch, delta);

            // free hands the effect back to its pool for a later obtain, so it leaves the list
            // here as well.
            if (effect.isComplete()) {
                effect.free();
                effects.removeIndex(i); //remove from list.
            }
        }
    }

    /**
     * inited is set only after every file loads, so if a load throws, the next update tries the
     * whole load again.
     */
    private final void init() {


        longFireEffect = new ParticleEffect();
        longFireEffect.load(Gdx.files.internal("gparticles/longfire.p"), Gdx.files.internal("gparticles"));
        longFireEffects = new Array<ParticleEffectPool.PooledEffect>();
        longFireEffectPool = new ParticleEffectPool(longFireEffect, 0, 300);
        fireworkList = new Array<ParticleEffectPool.PooledEffect>();

        fireworkA = new ParticleEffect();
        fireworkA.load(Gdx.files.internal("gparticles/fireworks_a.p"), Gdx.files.internal("gparticles"));
        fireworkAPool = new ParticleEffectPool(fireworkA, 1, 10);


        fireworkB = new ParticleEffect();
        fireworkB.load(Gdx.files.internal("gparticles/fireworks_b.p"), Gdx.files.internal("gparticles"));
        fireworkBPool = new ParticleEffectPool(fireworkB, 1, 10);


        fireworkC = new ParticleEffect();
        fireworkC.load(Gdx.files.internal("gparticles/fireworks_c.p"), Gdx.files.internal("gparticles"));
        fireworkCPool = new ParticleEffectPool(fireworkC, 1, 10);

        heartFountain = new ParticleEffect();
        heartFountain.load(Gdx.files.internal("gparticles/heart_fountain.p"), Gdx.files.internal("gparticles"));
        heartFountainPool = new ParticleEffectPool(heartFountain, 1, 10);

        inited = true;
    }

    @Override
    public final void update(float deltaMs) {
        if (!inited) {
            init();
        }
    }

    @Override
    public final void present(Canvas cas, float deltaMs) {

    }

    /**
     * A pending stopAndClear frees everything and skips drawing for this frame. Otherwise long
     * fires are freed if a stop is pending, or else drawn, and fireworks are drawn after them.
     */
    public final void present(SpriteBatch batch, float deltaMs) {

        if (stopAndClear) {
            processStopAndClear();
            return;
        }

        synchronized (longFireEffect) {

            if (stopLongFireEffect) {
                for (int i = longFireEffects.size - 1; i >= 0; i--) {
                    final ParticleEffectPool.PooledEffect effect = longFireEffects.get(i);
                    effect.free();
                }

                longFireEffects.clear();
                stopLongFireEffect = false;
            } else {
                GdxParticleAnimation.presentEffectArray(longFireEffects, batch, deltaMs);
            }
        }

        synchronized (longFireEffect) {
            //now present firework
            GdxParticleAnimation.presentEffectArray(fireworkList, batch, deltaMs);
        }
    }


    @Override
    public final void clearDrawingAnimation() {

    }

    public final void stopAndClear() {
        stopAndClear = true;
    }

    /**
     * Frees both lists back to their pools and empties them; clearing the flag last lets drawing
     * resume on the next frame.
     */
    private final void processStopAndClear() {

        if (!stopAndClear)
            return;

        if (longFireEffects != null) {
            synchronized (longFireEffect) {
                //release long fire effect;
                for (ParticleEffectPool.PooledEffect effect : longFireEffects) {
                    if (effect != null) {
                        effect.free();
                    }
                }
                longFireEffects.clear();
            }
        }

        if (fireworkList != null) {
            synchronized (longFireEffect) {
                //release firework effect;
                for (ParticleEffectPool.PooledEffect effect : fireworkList) {
                    if (effect != null) {
                        effect.free();
                    }
                }

                fireworkList.clear();
            }
        }

        stopAndClear = false;
    }
    /**
     * Releases the loaded particle effects; they are loaded again on the next update.
     */
    public final void disposeGL() {
        if (longFireEffect != null)
            longFireEffect.dispose();

        if (fireworkA != null)
            fireworkA.dispose();

        if (fireworkB != null)
            fireworkB.dispose();

        if (fireworkC != null)
            fireworkC.dispose();

        if (heartFountain != null)
            heartFountain.dispose();

        // The next update then reloads every file and builds new pools and lists, dropping any
        // effects left in the old lists.
        inited = false;
    }

    public final void startScreenWidthFire(float startAt, float heightAt) {
        if (longFireEffectPool == null)
            return;

        // For example, a width of 1080 and startAt = 100 gives 980 / 400 = 2, plus 1, so 3 fires at x =
        // 100, 500 and 900. Any difference from -399 to 399 still yields one fire.
        int fires = (Gdx.graphics.getWidth() - (int) startAt) / 400 + 1;

        // With startAt 400 or more past the edge the loop adds nothing: width 1080 and startAt
        // 1500 give -420 / 400 = -1, plus 1, so 0 fires.
        synchronized (longFireEffect) {
            for (int i = 0; i < fires; i++) {
                final ParticleEffectPool.PooledEffect effect = longFireEffectPool.obtain();
                effect.setPosition(startAt + i * 400, heightAt);
                effect.start();

                effect.getBoundingBox().getWidth();
                longFireEffects.add(effect);
            }

            // Clearing the flag keeps a stop that present has not handled yet from freeing the row
            // just added.
            stopLongFireEffect = false;
        }
    }

    public final void stopScreenWidthFire() {
        this.stopLongFireEffect = true;
    }

    /**
     * Starts one effect at (x, y) in the shared firework list; before the first update the pool is
     * null and nothing happens. fireFireworkB and fireFireworkC work the same way with their own
     * pools.
     */
    public final void fireFireworkA(float x, float y) {

        if (fireworkAPool == null)
            return;

        ParticleEffectPool.PooledEffect effect = fireworkAPool.obtain();

        if (effect == null || fireworkList == null)
            return;

        effect.setPosition(x, y);
        effect.start();
        synchronized (longFireEffect) {
            fireworkList.add(effect);
        }
    }

    public final void fireFireworkB(float x, float y) {

        if (fireworkBPool == null)
            return;

        ParticleEffectPool.PooledEffect effect = fireworkBPool.obtain();

        if (effect == null || fireworkList == null)
            return;

        effect.setPosition(x, y);
        effect.start();
        synchronized (longFireEffect) {
            fireworkList.add(effect);
        }
    }

    public final void fireFireworkC(float x, float y) {
        if (fireworkCPool == null)
            return;

        ParticleEffectPool.PooledEffect effect = fireworkCPool.obtain();

        if (effect == null || fireworkList == null)
            return;

        effect.setPosition(x, y);
        effect.start();
        synchronized (longFireEffect) {
            fireworkList.add(effect);
        }
    }


    public final void fireHeartFountain(float x, float y, Bitmap heartBm) {
        if (heartFountainPool == null)
            return;

        ParticleEffectPool.PooledEffect effect = heartFountainPool.obtain();

        if (effect == null || fireworkList == null)
            return;

        // With a null bitmap the emitters keep whatever image they already have. Otherwise every
        // emitter of this effect gets a sprite built from the bitmap. A pooled effect that got its
        // texture from an earlier call releases that texture first; the loaded image stays.
        if (heartBm != null) {
            final Texture old = effect.getEmitters().first().getSprite().getTexture();
            if (old != heartFountain.getEmitters().first().getSprite().getTexture())
                old.dispose();
            // A single sprite from the new texture is shared by every emitter of this effect.
            final Texture tex = LibgdxUtils.bitmap2Texture(heartBm);
            final Sprite s = new Sprite(tex);

            for (ParticleEmitter em : effect.getEmitters()) {
                em.setSprite(s);
            }
        }

        effect.setPosition(x, y);
        effect.start();

        synchronized (longFireEffect) {
            fireworkList.add(effect);
        }
    }

}
