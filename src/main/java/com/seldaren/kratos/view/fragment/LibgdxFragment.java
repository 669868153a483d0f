/*
 * Runs a libgdx ApplicationListener inside a platform fragment by implementing
 * AndroidApplicationBase itself. initializeForView builds the graphics, input, audio, files, net
 * and clipboard subsystems, publishes them in the Gdx statics and returns the GL view for the
 * caller to place. The fragment's onResume and onPause then drive the input, the GL surface and,
 * through AndroidGraphicsLifecycle, the listener's pause, resume and dispose. Work from other
 * threads enters through postRunnable into the runnables queue, which the libgdx render loop reads
 * through getRunnables.
 */
package com.seldaren.kratos.view.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplicationBase;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidApplicationLogger;
import com.badlogic.gdx.backends.android.AndroidAudio;
import com.badlogic.gdx.backends.android.AndroidClipboard;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.badlogic.gdx.backends.android.AndroidFragmentApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.android.AndroidGraphicsLifecycle;
import com.badlogic.gdx.backends.android.AndroidInput;
import com.badlogic.gdx.backends.android.AndroidInputFactory;
import com.badlogic.gdx.backends.android.AndroidNet;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.badlogic.gdx.backends.android.surfaceview.FillResolutionStrategy;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * A libgdx application hosted in a platform fragment (android.app.Fragment), as libgdx's
 * AndroidFragmentApplication is for the support fragment. The host activity implements
 * AndroidFragmentApplication.Callbacks for exit(). The gdx natives are loaded on the first
 * initializeForView; where they can't be loaded (no GL, as on a JVM), it returns null and the
 * fragment runs without the gdx layer.
 */
public class LibgdxFragment extends Fragment implements AndroidApplicationBase {
    /**
     * Null means loading has not been tried yet; after the first attempt it caches true or false
     * for every later call in the process.
     */
    private static Boolean nativesLoaded;

    protected AndroidGraphics graphics;
    protected AndroidInput input;
    protected AndroidAudio audio;
    protected AndroidFiles files;
    protected AndroidNet net;
    protected AndroidClipboard clipboard;
    protected ApplicationListener listener;
    public Handler handler;
    protected final Array<Runnable> runnables = new Array<>();
    protected final Array<Runnable> executedRunnables = new Array<>();
    protected final SnapshotArray<LifecycleListener> lifecycleListeners = new SnapshotArray<>(LifecycleListener.class);
    /**
     * Compared against the libgdx levels by the log methods below; LOG_INFO passes info and error
     * messages but drops debug ones.
     */
    protected int logLevel = LOG_INFO;
    protected ApplicationLogger applicationLogger = new AndroidApplicationLogger();
    /**
     * Set only when the host activity implements the callbacks; otherwise it stays null and exit
     * does nothing.
     */
    protected AndroidFragmentApplication.Callbacks callbacks;

    /**
     * Synchronized so concurrent callers share a single load attempt; any Throwable from the
     * loader, including a link error, is recorded as false instead of propagating.
     */
    public static synchronized boolean loadNatives() {
        if (nativesLoaded == null) {
            try {
                GdxNativesLoader.load();
                nativesLoaded = true;
            } catch (Throwable e) {
                nativesLoaded = false;
            }
        }
        return nativesLoaded;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AndroidFragmentApplication.Callbacks) {
            callbacks = (AndroidFragmentApplication.Callbacks) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    /** The GL view that renders the listener, or null where the gdx natives can't be loaded. */
    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        // Returns before anything is built, so graphics stays null and the lifecycle methods skip
        // the gdx work.
        if (!loadNatives()) {
            return null;
        }
        // Graphics is built first because input is built on its view; when the config has no
        // resolution strategy, FillResolutionStrategy is used.
        graphics = new AndroidGraphics(this, config, config.resolutionStrategy == null ? new FillResolutionStrategy() : config.resolutionStrategy);
        input = AndroidInputFactory.newAndroidInput(this, getActivity(), graphics.getView(), config);
        audio = new AndroidAudio(getActivity(), config);
        files = new AndroidFiles(getResources().getAssets(), getActivity().getFilesDir().getAbsolutePath());
        net = new AndroidNet(this);
        this.listener = listener;
        // The no-argument Handler binds to the looper of the thread calling this method; exit
        // posts to it.
        handler = new Handler();
        clipboard = new AndroidClipboard(getActivity());
        // The statics must be set before the listener runs so that libgdx code can reach this
        // application and its subsystems.
        setGdx();
        useImmersiveMode(config.useImmersiveMode);
        return graphics.getView();
    }

    /**
     * The Gdx statics are process-wide; onResume calls this again so this fragment's subsystems
     * are current when it comes back. The clipboard is reached only through getClipboard.
     */
    private void setGdx() {
        Gdx.app = this;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = files;
        Gdx.graphics = graphics;
        Gdx.net = net;
    }

    @Override
    public void onResume() {
        // graphics is null when the natives failed to load or initializeForView was never called.
        if (graphics != null) {
            setGdx();
            input.onResume();
            // The GL surface resumes before the listener's resume is requested, so the GL thread
            // is running to deliver it at the next frame.
            graphics.onResumeGLSurfaceView();
            AndroidGraphicsLifecycle.resume(graphics);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (graphics != null) {
            // Pause and destroy both wait for the GL thread to take the request, so they must run
            // before onPauseGLSurfaceView stops that thread.
            AndroidGraphicsLifecycle.pause(graphics);
            input.onPause();
            // The listener is disposed only when the fragment is being removed or the activity is
            // finishing; an ordinary pause keeps it for the next resume.
            if (isRemoving() || getActivity().isFinishing()) {
                // This application's managed GL resource caches are cleared before the listener is
                // disposed.
                graphics.clearManagedCaches();
                AndroidGraphicsLifecycle.destroy(graphics);
            }
            graphics.onPauseGLSurfaceView();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // audio is null when initializeForView never built the subsystems.
        if (audio != null) {
            audio.dispose();
        }
        super.onDestroy();
    }

    @Override
    public ApplicationListener getApplicationListener() {
        return listener;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public Files getFiles() {
        return files;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public AndroidInput getInput() {
        return input;
    }

    @Override
    public Net getNet() {
        return net;
    }

    @Override
    public Application.ApplicationType getType() {
        return Application.ApplicationType.Android;
    }

    @Override
    public int getVersion() {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public long getJavaHeap() {
        // Used heap is the allocated total minus the part of it still free.
        return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
    }

    @Override
    public long getNativeHeap() {
        return Debug.getNativeHeapAllocatedSize();
    }

    @Override
    public Preferences getPreferences(String name) {
        // Each call makes a new wrapper over the private shared preferences of that name.
        return new AndroidPreferences(getActivity().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    @Override
    public Clipboard getClipboard() {
        return clipboard;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        // The lock matches the one the libgdx render thread takes when it moves runnables to
        // executedRunnables.
        synchronized (runnables) {
            runnables.add(runnable);
        }
        if (graphics != null) {
            // Requests a frame so the runnable still runs when continuous rendering is off.
            graphics.requestRendering();
        }
    }

    @Override
    public void exit() {
        if (handler != null && callbacks != null) {
            // callbacks is checked again inside the posted code because onDetach may clear it
            // before the message runs.
            handler.post(() -> {
                if (callbacks != null) {
                    callbacks.exit();
                }
            });
        }
    }

    @Override
    public void log(String tag, String message) {
        // With logLevel at LOG_INFO, log and error messages print but debug ones do not; LOG_NONE
        // silences all three.
        if (logLevel >= LOG_INFO) applicationLogger.log(tag, message);
    }

    @Override
    public void log(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_INFO) applicationLogger.log(tag, message, exception);
    }

    @Override
    public void error(String tag, String message) {
        if (logLevel >= LOG_ERROR) applicationLogger.error(tag, message);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_ERROR) applicationLogger.error(tag, message, exception);
    }

    @Override
    public void debug(String tag, String message) {
        if (logLevel >= LOG_DEBUG) applicationLogger.debug(tag, message);
    }

    @Override
    public void debug(String tag, String message, Throwable exception) {
        if (logLevel >= LOG_DEBUG) applicationLogger.debug(tag, message, exception);
    }

    @Override
    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public int getLogLevel() {
        return logLevel;
    }

    @Override
    public void setApplicationLogger(ApplicationLogger applicationLogger) {
        this.applicationLogger = applicationLogger;
    }

    @Override
    public ApplicationLogger getApplicationLogger() {
        return applicationLogger;
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            // The lock keeps the list from changing while other code holding the same lock goes
            // through it.
            lifecycleListeners.add(listener);
        }
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        synchronized (lifecycleListeners) {
            // Removal matches by identity, not by equals.
            lifecycleListeners.removeValue(listener, true);
        }
    }

    @Override
    public Array<Runnable> getRunnables() {
        return runnables;
    }

    @Override
    public Array<Runnable> getExecutedRunnables() {
        return executedRunnables;
    }

    @Override
    public void runOnUiThread(Runnable runnable) {
        // Off the main thread, the runnable is posted to the main looper; on the main thread, it
        // runs at once, before this method returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public SnapshotArray<LifecycleListener> getLifecycleListeners() {
        return lifecycleListeners;
    }

    @Override
    public Window getApplicationWindow() {
        return getActivity().getWindow();
    }

    @Override
    public WindowManager getWindowManager() {
        return (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void useImmersiveMode(boolean use) {
        // Skipped below API 19, where the sticky immersive flag is not available, and before
        // graphics exists.
        if (!use || getVersion() < 19 || graphics == null) {
            return;
        }
        graphics.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public Handler getHandler() {
        // Null until initializeForView has run.
        return handler;
    }
}
