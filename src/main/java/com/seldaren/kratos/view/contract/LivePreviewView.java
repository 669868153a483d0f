/*
 * Adds only getContext to BaseView.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

/**
 * The preview of the room before or after the current one while the viewer swipes between rooms.
 */
public interface LivePreviewView extends BaseView {
    Context getContext();
}
