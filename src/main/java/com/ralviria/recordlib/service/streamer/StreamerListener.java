/*
 * Defines a single-method callback through which the core reports every status change, so one
 * implementation handles all codes.
 */
package com.ralviria.recordlib.service.streamer;

/**
 * Status reports of the streaming core: what is the status code, arg1 and arg2 its details and msg
 * a readable note.
 */
public interface StreamerListener {
    void onStatus(int what, int arg1, int arg2, String msg);
}
