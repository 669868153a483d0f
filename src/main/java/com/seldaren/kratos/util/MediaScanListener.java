/*
 * Forwards media-scanner completion callbacks, with the scanned path and content Uri, to
 * FileUtils.onMediaScanned through one shared instance that holds no state.
 */
package com.seldaren.kratos.util;

import android.media.MediaScannerConnection;
import android.net.Uri;


final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    private static final MediaScanListener INSTANCE = new MediaScanListener();

    private MediaScanListener() {
    }

    public static MediaScannerConnection.OnScanCompletedListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        FileUtils.onMediaScanned(path, uri);
    }
}
