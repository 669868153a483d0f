package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.DataClient;

/**
 * Adapts DataClient progress callbacks to a DownloadListener2. A null listener is tolerated
 * because notifyProgress checks for it.
 */
final class ProgressListenerAdapter implements DataClient.ProgressListener {

    private final SoundDownloader.DownloadListener2 listener;

    private ProgressListenerAdapter(SoundDownloader.DownloadListener2 listener) {
        this.listener = listener;
    }

    public static DataClient.ProgressListener create3(SoundDownloader.DownloadListener2 listener) {
        return new ProgressListenerAdapter(listener);
    }

    @Override
    public void progress(int progress) {
        SoundDownloader.notifyProgress(listener, progress);
    }
}
