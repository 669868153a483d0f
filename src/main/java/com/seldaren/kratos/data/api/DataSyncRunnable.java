package com.seldaren.kratos.data.api;

/**
 * Holds two strings and the upload owner so that DataClient's work can be posted and run later
 * with them.
 */
final class DataSyncRunnable implements Runnable {

    private final String first;
    private final String second;
    private final UploadCallback owner;

    private DataSyncRunnable(String first, String second, UploadCallback owner) {
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    public static Runnable create(String first, String second, UploadCallback owner) {
        return new DataSyncRunnable(first, second, owner);
    }

    @Override
    public void run() {
        DataClient.runUpload(first, second, owner);
    }
}
