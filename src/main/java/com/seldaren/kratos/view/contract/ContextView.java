/*
 * Minimal view contract that exposes only an Android Context, through getViewContext.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

public interface ContextView extends BaseView {
    Context getViewContext();
}
