/*
 * Shared stateless Runnable that calls DataClient.notifyLiveStop each time it runs; getInstance
 * returns one object.
 */
package com.seldaren.kratos.data.api;

final class LiveStopTask implements Runnable {

    private static final LiveStopTask INSTANCE = new LiveStopTask();

    private LiveStopTask() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        DataClient.notifyLiveStop();
    }
}
