/*
 * Routes the top bar's treasure box into a BoxAnimation that shares this class's
 * ParticleAnimationHandler, so the box's particles are stepped and drawn in the same frame pass.
 * update and present always handle the box first and the particles second, so particles are
 * painted over the box.
 */
package com.seldaren.kratos.animation;

import android.graphics.Canvas;
import android.os.Handler;

import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;

/**
 * The animations of the live list's top bar: a treasure box opening, with its particles. Boxes
 * are prepared on the bar's animation thread when one is set; update and present run on its
 * render thread.
 */
public class LiveTopFastHandler implements AnimationInterface {
    private final BoxAnimation boxAnimation = new BoxAnimation();
    private final ParticleAnimationHandler particleAnimationHandler = new ParticleAnimationHandler();
    private Handler animationThreadHandler;

    public void setmAnimationThreadHandler(Handler animationThreadHandler) {
        this.animationThreadHandler = animationThreadHandler;
    }

    public void makeTreasureBox(GiftBoxResponse response) {
        Runnable make = () -> boxAnimation.makeTreasureBox(particleAnimationHandler, response);
        // With no animation thread handler set, the box is made at once on the caller's thread;
        // otherwise it is posted and made later on that thread.
        if (animationThreadHandler != null) {
            animationThreadHandler.post(make);
        } else {
            make.run();
        }
    }

    @Override
    public void update(float deltaTime) {
        boxAnimation.update(deltaTime);
        particleAnimationHandler.update(deltaTime);
    }

    @Override
    public void present(Canvas canvas, float deltaTime) {
        boxAnimation.present(canvas, deltaTime);
        particleAnimationHandler.present(canvas, deltaTime);
    }

    @Override
    public void clearDrawingAnimation() {
        boxAnimation.clearDrawingAnimation();
        particleAnimationHandler.clearDrawingAnimation();
    }
}
