/*
 * Helpers for Robolectric tests that run the app against a local stub server. server points
 * ApiConfig at StubServer, and each entry point below that reaches the network calls it first.
 * settle and await advance the main looper in app time while sleeping in real time, so
 * DataClient's background calls can finish; calls that never finish go into the shared lost set.
 * launch, start and next open activities from intents, and shown walks a view tree to list what is
 * visible.
 */
package com.seldaren.kratos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.data.api.ApiConfig;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.presenter.LoginPresenter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * What the tests share: the server stand-in on this machine, the app pointed at it, sign-in through
 * the app's own presenter, launching activities as the system does, and reading what a screen shows.
 */
public final class AppRun {

    /** Calls whose answer went to an earlier test's looper, or never came: settle waits for them no more. */
    private static final java.util.Set<Object> lost = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    private AppRun() {
    }

    /** Starts the server stand-in once per JVM and points the app's API host at it. */
    public static void server() {
        try {
            StubServer.start(0);
            StubServer.trustInThisJvm();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ApiConfig.host = StubServer.host();
        ApiConfig.baseUrl = "https://" + ApiConfig.host;
    }

    /**
     * Lets millis of the app's time pass on the main looper, in steps, giving the app's background
     * work (network, Realm) real time to run between the steps. Then waits, for at most 3 s, till the
     * calls to the server that are still on their way have been handled.
     */
    public static void settle(long millis) {
        // Each step advances 100 ms of looper time, then sleeps 40 ms of real time; millis 1500
        // gives 15 steps, and 150 gives 2, since passed goes 0, 100, 200.
        for (long passed = 0; passed < millis; passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // An interrupt ends settle at once and skips the wait for pending calls below.
            if (!pause(40)) {
                return;
            }
        }
        // Runs whatever is already due after the last step.
        shadowOf(Looper.getMainLooper()).idle();
        List<?> calls = runningCalls();
        List<Object> onTheirWay;
        // The list is also used by other threads, so it is copied while holding its lock, and the
        // copy is checked outside it.
        synchronized (calls) {
            onTheirWay = new ArrayList<>(calls);
        }
        // Calls that an earlier settle gave up on are not waited for again.
        onTheirWay.removeAll(lost);
        long end = System.currentTimeMillis() + 3000;
        // Polls every 10 ms for at most 3 s, running the looper so answers queued there get
        // handled, and drops from the copy each call that has left DataClient's list.
        while (!onTheirWay.isEmpty() && System.currentTimeMillis() < end && pause(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (calls) {
                onTheirWay.retainAll(calls);
            }
        }
        // Calls still pending are recorded in lost; because the set is weak, entries vanish once
        // those call objects are garbage collected.
        lost.addAll(onTheirWay);
    }

    /**
     * Returns false if the sleep is interrupted, after setting the thread's interrupt flag again,
     * so the loops in settle stop instead of spinning.
     */
    private static boolean pause(long millis) {
        try {
            Thread.sleep(millis);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** DataClient's calls that have yet to be handled on the main looper. */
    private static List<?> runningCalls() {
        try {
            java.lang.reflect.Field field = DataClient.class.getDeclaredField("runningCalls");
            field.setAccessible(true);
            // get(null) reads runningCalls as a static field; if the field is missing or renamed,
            // an IllegalStateException is thrown.
            return (List<?>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Settles until the condition holds, for at most timeoutMillis; returns whether it held. */
    public static boolean await(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        // The condition is tested before any settling, so one that already holds returns true at
        // once; each settle may also wait up to 3 s for calls, so the real time spent can exceed
        // timeoutMillis.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            settle(100);
        }
        return true;
    }

    /**
     * Signs a user in by phone through LoginPresenter, as the phone sign-in screen does: the server
     * issues the code, the presenter logs in and stores the token and user. Returns the user id.
     */
    public static int signInByPhone(String phone) {
        server();
        // Both callbacks ignore the outcome; the code is read back from the stub server's store
        // instead.
        DataClient.sendAuthCode(phone, 2, value -> { }, (code, msg, value) -> { });
        await(() -> StubServer.store().smsCode(phone) != null, 10000);
        LoginPresenter presenter = new LoginPresenter();
        Bundle state = new Bundle();
        // The flag goes into a Bundle and reaches the presenter through restoreState, before login
        // is called.
        state.putBoolean("is_login", true);
        presenter.restoreState(state);
        presenter.login(phone, StubServer.store().smsCode(phone));
        // Sign-in counts as done once AppPrefs holds a non-empty user token.
        await(() -> !android.text.TextUtils.isEmpty(com.seldaren.kratos.data.cache.AppPrefs.getUserToken()), 10000);
        return StubServer.store().userIdByPhone(phone);
    }

    /** Launches the manifest's launcher activity through the launcher intent. */
    public static ActivityController<? extends Activity> launch() {
        server();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    /** Starts the activity an intent names, as the system would, and lets its first screen load. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) {
        try {
            // The intent must name an explicit component; its class name is loaded by reflection
            // and cast to an Activity type.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume; settle(1500) then lets
            // its first loads run.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            settle(1500);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Follows the activity the given one started last, if any. */
    public static ActivityController<? extends Activity> next(Activity from) {
        // getNextStartedActivity consumes the intent, so a second call follows the next start, or
        // returns null if there is none.
        Intent started = shadowOf(from).getNextStartedActivity();
        return started == null ? null : start(started);
    }

    /** What a person sees: the text of each shown text view and the label of each shown control. */
    public static List<String> shown(View view) {
        List<String> seen = new ArrayList<>();
        collect(view, seen);
        return seen;
    }

    private static void collect(View view, List<String> seen) {
        // A view that is not VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text adds that text; otherwise a clickable view with a content
        // description adds the description in brackets, so a control described as Back gives
        // [Back]. Children are visited after their parent, depth first.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            seen.add(((TextView) view).getText().toString());
        } else if (view.isClickable() && view.getContentDescription() != null) {
            seen.add("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), seen);
            }
        }
    }
}
