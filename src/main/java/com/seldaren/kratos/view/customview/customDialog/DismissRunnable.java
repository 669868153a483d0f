package com.seldaren.kratos.view.customview.customDialog;

/**
 * When run, calls AppDialog.DialogBuilder.initialDismiss with the builder and dialog captured at
 * creation.
 */
final class DismissRunnable implements Runnable {
    private final AppDialog.DialogBuilder builder;
    private final AppDialog dialog;

    private DismissRunnable(AppDialog.DialogBuilder builder, AppDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    public static Runnable create(AppDialog.DialogBuilder builder, AppDialog dialog) {
        return new DismissRunnable(builder, dialog);
    }

    @Override
    public void run() {
        AppDialog.DialogBuilder.initialDismiss(builder, dialog);
    }
}
