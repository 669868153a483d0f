/*
 * Shared Qiniu progress handler with no per-upload state. Each progress report is passed with its
 * upload key and percent, as given, to DataClient.onUploadProgress.
 */
package com.seldaren.kratos.data.api;

import com.qiniu.android.storage.UpProgressHandler;

final class QiniuProgressListener implements UpProgressHandler {

    private static final QiniuProgressListener INSTANCE = new QiniuProgressListener();

    private QiniuProgressListener() {
    }

    public static UpProgressHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void progress(String key, double percent) {
        DataClient.onUploadProgress(key, percent);
    }
}
