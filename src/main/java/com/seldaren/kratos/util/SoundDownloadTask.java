/*
 * Runnable that carries one sound request to SoundDownloader.downloadSound.
 * SoundDownloader.loadSoundAsync hands it to ThreadUtils.execute, so the work runs wherever that
 * executor runs it.
 */
package com.seldaren.kratos.util;

import com.seldaren.kratos.data.api.response.MaterialDetailResponse;

final class SoundDownloadTask implements Runnable {

    private final MaterialDetailResponse response;
    private final SoundDownloader.DownloadListener listener;

    private SoundDownloadTask(MaterialDetailResponse response, SoundDownloader.DownloadListener listener) {
        this.response = response;
        this.listener = listener;
    }

    public static Runnable create(MaterialDetailResponse response, SoundDownloader.DownloadListener listener) {
        return new SoundDownloadTask(response, listener);
    }

    @Override
    public void run() {
        // The listener may be null; downloadSound checks for that before each callback.
        SoundDownloader.downloadSound(response, listener);
    }
}
