/*
 * Keeps a process-wide list of weak references to activities. add prunes cleared, finishing and
 * duplicate entries before appending, so each live activity appears once, ordered by its last add.
 */
package com.seldaren.kratos.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The activities the app has opened, newest last; finished ones drop out as they are met.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Weak references let destroyed activities be collected without this list keeping them alive.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized on the singleton, so concurrent adds cannot corrupt the list or its iteration.
     */
    public synchronized void add(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a.isFinishing() || a == activity) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
