/*
 * Shared stateless Runnable that shows SoundDownloader's no-network toast; SoundDownloader posts
 * it to the main looper.
 */
package com.seldaren.kratos.util;

final class NoNetworkToast implements Runnable {

    private static final NoNetworkToast INSTANCE = new NoNetworkToast();

    private NoNetworkToast() {}

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public void run() {
        SoundDownloader.showNoNetworkToast();
    }
}
