/*
 * Wraps MaterialManager.copyLaughSound in a Runnable, so loadDefaultMaterials can copy the bundled
 * laugh sound into the cache off the calling thread. The context is held until the runnable runs.
 */
package com.seldaren.kratos.util;

import android.content.Context;


final class CopyMaterialRunnable implements Runnable {
    private final Context context;

    private CopyMaterialRunnable(Context context) {
        this.context = context;
    }

    public static Runnable create(Context context) {
        return new CopyMaterialRunnable(context);
    }

    @Override
    public void run() {
        MaterialManager.copyLaughSound(this.context);
    }

    private static Runnable createInternal(Context context) {
        return new CopyMaterialRunnable(context);
    }
}
