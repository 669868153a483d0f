/*
 * Acts as both the GL surface view and its own renderer, and draws nothing but a clear of the
 * whole surface on every frame. The viewport follows the surface size. Rendering starts only after
 * setupRenderer is called, because the constructors attach no renderer.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class LiveGlSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    public LiveGlSurfaceView(Context context) {
        super(context);
    }

    public LiveGlSurfaceView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setupRenderer() {
        setRenderer(this);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // All four components are zero, so the clear color has zero alpha as well as black RGB.
        unused.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int w, int h) {
        unused.glViewport(0, 0, w, h);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        unused.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
    }
}
