/*
 * Packages an AppDialog.AlertDialogBuilder and its AppDialog as a Runnable, so the static
 * initialDismiss step can be handed to any API that takes a Runnable. Instances come only from
 * create, and both references are fixed.
 */
package com.seldaren.kratos.view.customview.customDialog;

/**
 * When run, calls AppDialog.AlertDialogBuilder.initialDismiss with the builder and dialog captured at
 * creation.
 */
final class DismissRunnable implements Runnable {
    private final AppDialog.AlertDialogBuilder builder;
    private final AppDialog dialog;

    private DismissRunnable(AppDialog.AlertDialogBuilder builder, AppDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static Runnable create(AppDialog.AlertDialogBuilder builder, AppDialog dialog) {
        return new DismissRunnable(builder, dialog);
    }

    @Override
    public void run() {
        AppDialog.AlertDialogBuilder.initialDismiss(builder, dialog);
    }
}
