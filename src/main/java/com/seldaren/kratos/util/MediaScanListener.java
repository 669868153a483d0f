package com.seldaren.kratos.util;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * One shared stateless listener; each finished scan is forwarded with its path and uri to
 * FileUtils.onMediaScanned.
 */
final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    private static final MediaScanListener INSTANCE = new MediaScanListener();

    private MediaScanListener() {
    }

    public static MediaScannerConnection.OnScanCompletedListener getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void onScanCompleted(String path, Uri uri) {
        FileUtils.onMediaScanned(path, uri);
    }
}
