package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.DataClient;

/**
 * Adapts DataClient progress callbacks to a DownloadListener. A null listener is tolerated
 * because notifyProgress checks for it.
 */
final class ProgressListenerAdapter implements DataClient.ProgressListener {

    private final SoundDownloader.DownloadListener listener;

    private ProgressListenerAdapter(SoundDownloader.DownloadListener listener) {
        this.listener = listener;
    }

    public static DataClient.ProgressListener create(SoundDownloader.DownloadListener listener) {
        return new ProgressListenerAdapter(listener);
    }

    @Override
    public void progress(int progress) {
        SoundDownloader.notifyProgress(listener, progress);
    }
}
