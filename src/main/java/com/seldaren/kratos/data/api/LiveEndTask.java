/*
 * Shared stateless Runnable that calls DataClient.notifyLiveEnd each time it runs; getInstance
 * returns one object.
 */
package com.seldaren.kratos.data.api;

final class LiveEndTask implements Runnable {

    private static final LiveEndTask INSTANCE = new LiveEndTask();

    private LiveEndTask() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        DataClient.notifyLiveEnd();
    }
}
