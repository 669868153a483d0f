package com.badlogic.gdx.backends.android;

/**
 * Pauses, resumes and destroys an AndroidGraphics for LibgdxFragment, which hosts libgdx in a
 * platform fragment from another package, as libgdx's AndroidFragmentApplication does for its
 * own: these three methods are package-private in gdx-backend-android.
 */
public final class AndroidGraphicsLifecycle {

    private AndroidGraphicsLifecycle() {
    }

    /**
     * The listener and the lifecycle listeners get pause at the next frame; this waits until the
     * GL thread takes the request.
     */
    public static void pause(AndroidGraphics graphics) {
        graphics.pause();
    }

    /**
     * The listener and the lifecycle listeners get resume at the next frame. Before the surface is
     * created there is nothing to resume: the listener starts running once it is created.
     */
    public static void resume(AndroidGraphics graphics) {
        if (graphics.created) {
            graphics.resume();
        }
    }

    /**
     * The listener and the lifecycle listeners are disposed at the next frame; this waits, without
     * a time limit, until the GL thread takes the request. Until the surface is created no frame is
     * drawn to answer, and the listener has not been created, so there is nothing to dispose.
     */
    public static void destroy(AndroidGraphics graphics) {
        if (graphics.created) {
            graphics.destroy();
        }
    }
}
