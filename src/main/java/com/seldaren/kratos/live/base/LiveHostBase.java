/*
 * Base for live hosts: holds a Context that subclasses assign, and declares code resolution and
 * readiness for them to implement.
 */
package com.seldaren.kratos.live.base;

import android.content.Context;

public abstract class LiveHostBase {
    protected Context context;

    public Context getContext() {
        return context;
    }

    public abstract int resolveCode(String type, String code);

    public abstract boolean isReady();
}
