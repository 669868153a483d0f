package com.seldaren.kratos.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.badlogic.gdx.e_2;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.h;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.g2d.p;
import com.badlogic.gdx.utils.b_2;

/**
 * Draws pooled particle effects from two lists: a row of long fires, and fireworks plus heart
 * fountains. Effects load on the first update. Start and stop calls only set flags and fill lists,
 * and present acts on them during the next frame.
 */
public final class GdxParticleAnimation implements AnimationInterface {

    private b_2<i.a> longFireEffects;  //screen width fires
    /**
     * Set by stopScreenWidthFire and read in present, which may run on another thread. present
     * clears it once the long fires are released.
     */
    private volatile boolean stopLongFireEffect;
    private boolean stopAndClear; //stop all animations and should be cleared.

    private i longFireEffectPool;
    private h longFireEffect;


    //firework effects
    private b_2<i.a> fireworkList;
    private h fireworkA;
    private h fireworkB;
    private h fireworkC;
    private h heartFountain;

    private i fireworkAPool;
    private i fireworkBPool;
    private i fireworkCPool;
    private i heartFountainPool;


    //whether the effects are loaded
    boolean inited = false;

    /**
     * Advances and draws each entry once with the given delta, and drops null entries without
     * drawing them. A null array is ignored; the lists are null until init has run.
     */
    private final static void presentEffectArray(b_2<i.a> effects, p batch, float delta) {

        if(effects == null)
            return;

        //update and draw effects, freeing the finished ones
        for (int i = effects.b_3 - 1; i >= 0; i--) {
            final i.a effect = effects.a(i);

            if(effect == null){
                effects.b(i);
                continue;
            }

            effect.a(batch, delta);

            if (effect.d()) {
                effect.i();
                effects.b(i); //remove from list.
            }
        }
    }

    /**
     * Loads each effect from its file under gparticles and builds its pool. Runs only while inited
     * is false, so every update after disposeGL loads again.
     */
    private final void init() {


        longFireEffect = new h();
        longFireEffect.a(e_2.e.b("gparticles/longfire.p"), e_2.e.b("gparticles"));
        longFireEffects = new b_2<i.a>();
        longFireEffectPool = new i(longFireEffect, 0, 300);
        fireworkList = new b_2<i.a>();

        fireworkA = new h();
        fireworkA.a(e_2.e.b("gparticles/fireworks_a.p"), e_2.e.b("gparticles"));
        fireworkAPool = new i(fireworkA, 1, 10);


        fireworkB = new h();
        fireworkB.a(e_2.e.b("gparticles/fireworks_b.p"), e_2.e.b("gparticles"));
        fireworkBPool = new i(fireworkB, 1, 10);


        fireworkC = new h();
        fireworkC.a(e_2.e.b("gparticles/fireworks_c.p"), e_2.e.b("gparticles"));
        fireworkCPool = new i(fireworkC, 1, 10);

        heartFountain = new h();
        heartFountain.a(e_2.e.b("gparticles/heart_fountain.p"), e_2.e.b("gparticles"));
        heartFountainPool = new i(heartFountain, 1, 10);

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

    public final void present(p batch, float deltaMs) {

        // A pending stop-and-clear wins over drawing: this frame only releases every effect and
        // draws nothing.
        if (stopAndClear) {
            processStopAndClear();
            return;
        }

        synchronized (longFireEffect) {

            // The long fires are released here, during present, not in stopScreenWidthFire. The
            // flag is reset only after the list has been emptied.
            if (stopLongFireEffect) {
                for (int i = longFireEffects.b_3 - 1; i >= 0; i--) {
                    final i.a effect = longFireEffects.a(i);
                    effect.i();
                }

                longFireEffects.d();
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
     * Acts at most once per request, returning unless the flag is set and clearing it at the end.
     * Null entries are skipped.
     */
    private final void processStopAndClear() {

        if (!stopAndClear)
            return;

        if (longFireEffects != null) {
            //release long fire effect;
            for (i.a effect : longFireEffects) {
                if (effect != null) {
                    effect.i();
                }
            }
            longFireEffects.d();
        }

        if (fireworkList != null) {
            //release firework effect;
            for (i.a effect : fireworkList) {
                if (effect != null) {
                    effect.i();
                }
            }

            fireworkList.d();
        }

        stopAndClear = false;
    }
    /**
     * Releases the loaded particle effects; they are loaded again on the next update.
     */
    public final void disposeGL() {
        if (longFireEffect != null)
            longFireEffect.g();

        if (fireworkA != null)
            fireworkA.g();

        if (fireworkB != null)
            fireworkB.g();

        if (fireworkC != null)
            fireworkC.g();

        if (heartFountain != null)
            heartFountain.g();

        inited = false;
    }

    public final void startScreenWidthFire(float startAt, float heightAt) {
        // For example, d() = 1080 and startAt = 100 gives 980 / 400 = 2, plus 1, so 3 fires at x =
        // 100, 500 and 900. Any difference from -399 to 399 still yields one fire.
        int fires = (int) (e_2.b.d() - (int) startAt) / (int) 400 + 1;

        for (int i = 0; i < fires; i++) {
            final i.a effect = longFireEffectPool.b_();
            effect.a(startAt + i * 400, heightAt);
            effect.a();

            effect.h().getWidth();
            longFireEffects.a(effect);
        }

        // A start issued after a stop that present has not yet handled cancels that stop, so the
        // new fires are kept.
        stopLongFireEffect = false;
    }

    public final void stopScreenWidthFire() {
        this.stopLongFireEffect = true;
    }

    public final void fireFireworkA(float x, float y) {

        // The pools and fireworkList stay null until init, so a firework requested before the
        // first update is silently dropped.
        if (fireworkAPool == null)
            return;

        i.a effect = fireworkAPool.b_();

        if (effect == null || fireworkList == null)
            return;

        effect.a(x, y);
        effect.a();
        fireworkList.a(effect);
    }

    public final void fireFireworkB(float x, float y) {

        if (fireworkBPool == null)
            return;

        i.a effect = fireworkBPool.b_();

        if (effect == null || fireworkList == null)
            return;

        effect.a(x, y);
        effect.a();
        fireworkList.a(effect);
    }

    public final void fireFireworkC(float x, float y) {
        if (fireworkCPool == null)
            return;

        i.a effect = fireworkCPool.b_();

        if (effect == null || fireworkList == null)
            return;

        effect.a(x, y);
        effect.a();
        fireworkList.a(effect);
    }


    public final void fireHeartFountain(float x, float y, Bitmap heartBm) {
        if (heartFountainPool == null)
            return;

        i.a effect = heartFountainPool.b_();

        if (effect == null || fireworkList == null)
            return;

        // With a null bitmap the emitters keep whatever image they already have. Otherwise every
        // emitter of this effect gets a sprite built from the bitmap.
        if (heartBm != null) {
            final Texture tex = LibgdxUtils.bitmap2Texture(heartBm);
            final o s = new o(tex);

            for (ParticleEmitter em : effect.f()) {
                em.b(s);
            }
        }

        effect.a(x, y);
        effect.a();

        fireworkList.a(effect);
    }

}
