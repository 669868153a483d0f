/*
 * Holds two static volatile fields as process-wide state, so a write on one thread is seen by
 * readers on another without locking.
 */
package com.ralviria.recordlib.service.streamer.camera;

/**
 * Camera state shared by the streamer and its core: which camera faces the user and how the
 * activity is turned (degrees).
 */
public class CameraSharedData {
    public static volatile boolean isFrontCamera = false;
    public static volatile int activityOrientation = 0;

    private CameraSharedData() {
    }
}
