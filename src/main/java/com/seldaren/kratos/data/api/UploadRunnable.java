/*
 * Defers an upload. The factory captures the path, token and callback, and run hands all three to
 * DataClient.runUpload on whatever thread executes it.
 */
package com.seldaren.kratos.data.api;

/**
 * Holds the file path, the upload token and the upload owner so that DataClient's upload can be
 * run later on its own thread.
 */
final class UploadRunnable implements Runnable {

    private final String path;
    private final String token;
    /**
     * Passed through as a raw UploadCallback, so the payload type of onSuccess is unchecked here.
     */
    private final UploadCallback owner;

    private UploadRunnable(String path, String token, UploadCallback owner) {
        this.path = path;
        this.token = token;
        this.owner = owner;
    }

    public static Runnable create(String path, String token, UploadCallback owner) {
        return new UploadRunnable(path, token, owner);
    }

    @Override
    public void run() {
        DataClient.runUpload(path, token, owner);
    }
}
