/*
 * Shared stateless Runnable that calls DataClient.notifyLiveStart each time it runs; getInstance
 * returns one object.
 */
package com.seldaren.kratos.data.api;

final class LiveStartTask implements Runnable {

    private static final LiveStartTask INSTANCE = new LiveStartTask();

    private LiveStartTask() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        DataClient.notifyLiveStart();
    }
}
