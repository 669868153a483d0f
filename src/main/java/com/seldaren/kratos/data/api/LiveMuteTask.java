/*
 * Shared stateless Runnable that calls DataClient.notifyLiveMute each time it runs; getInstance
 * returns one object.
 */
package com.seldaren.kratos.data.api;

final class LiveMuteTask implements Runnable {

    private static final LiveMuteTask INSTANCE = new LiveMuteTask();

    private LiveMuteTask() {
    }

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        DataClient.notifyLiveMute();
    }
}
