/*
 * Declares only the callback type that like-animation listeners implement; the class holds no
 * state.
 */
package com.seldaren.kratos.live;

/**
 * The like animation of a live room.
 */
public class LikeAnimator {

    /**
     * Told when the like animation has finished.
     */
    public interface Callback {
        void onFinished();
    }
}
