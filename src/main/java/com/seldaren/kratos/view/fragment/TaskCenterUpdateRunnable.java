/*
 * Runnable that captures a fragment, a list and a position, then calls removeTaskAt with them when
 * run.
 */
package com.seldaren.kratos.view.fragment;

import java.util.List;

final class TaskCenterUpdateRunnable implements Runnable {
    private final TaskCenterFragment fragment;
    private final List list;
    /**
     * The list reference and position are fixed at creation; if the list changes before run, the
     * position may point at a different entry.
     */
    private final int position;

    private TaskCenterUpdateRunnable(TaskCenterFragment fragment, List list, int position) {
        this.fragment = fragment;
        this.list = list;
        this.position = position;
    }

    public static Runnable create(TaskCenterFragment fragment, List list, int position) {
        return new TaskCenterUpdateRunnable(fragment, list, position);
    }

    private static Runnable createInstance(TaskCenterFragment fragment, List list, int position) {
        return new TaskCenterUpdateRunnable(fragment, list, position);
    }

    @Override
    public void run() {
        fragment.removeTaskAt(list, position);
    }
}
