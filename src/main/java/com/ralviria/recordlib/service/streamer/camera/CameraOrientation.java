/*
 * Maps the default display's rotation constant to degrees through one static method, so the camera
 * preview can be turned to match; the class holds no state and can't be instantiated.
 */
package com.ralviria.recordlib.service.streamer.camera;

import android.content.Context;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Reads the display rotation, so the camera preview can be turned to match the activity.
 */
public class CameraOrientation {

    private CameraOrientation() {
    }

    /**
     * Returns the display rotation in degrees (0, 90, 180 or 270); 0 when it can't be read.
     */
    public static int getActivityOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A missing WindowManager yields 0 instead of throwing on the getDefaultDisplay call.
        if (windowManager == null) {
            return 0;
        }
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            // Covers Surface.ROTATION_0 and any value not listed above; both map to 0.
            default:
                return 0;
        }
    }
}
