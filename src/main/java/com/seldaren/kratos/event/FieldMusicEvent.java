/*
 * Immutable pair of a path string and a loop flag. The boolean is read through isLoop rather than
 * a get-style getter.
 */
package com.seldaren.kratos.event;

public class FieldMusicEvent {
    private final String path;
    private final boolean isLoop;

    public FieldMusicEvent(String path, boolean isLoop) {
        this.path = path;
        this.isLoop = isLoop;
    }

    public String getPath() {
        return path;
    }

    public boolean isLoop() {
        return isLoop;
    }
}
