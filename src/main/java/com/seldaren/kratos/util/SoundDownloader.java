/*
 * Makes a sound file available on disk and reports it to a DownloadListener. Each sound is cached
 * in the sound directory under a hash of its link, so a cached file is reported at once. Otherwise
 * the sound is copied from a raw app resource, or downloaded with its progress forwarded through
 * ProgressListenerAdapter. A failure ends in a no-network toast posted to the main thread.
 */
package com.seldaren.kratos.util;

import android.os.Handler;
import android.os.Looper;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.MaterialDetailResponse;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class SoundDownloader {
    private static SoundDownloader instance;

    public static SoundDownloader getInstance() {
        if (null == instance) {
            instance = new SoundDownloader();
        }
        return instance;
    }

    private float progressScale;

    public interface DownloadListener {
        void onProgress(int progress);

        void onDownloaded(File file);
    }

    public void loadSoundAsync(MaterialDetailResponse response, DownloadListener listener) {
        ThreadUtils.execute(SoundDownloadTask.create(response, listener));
    }

    static void downloadSound(MaterialDetailResponse response, DownloadListener listener) {
        // The same link always gives the same file name, which is what makes the exists check
        // below a cache hit.
        String fileName = BitmapCache.getInstance().hashKey(response.getSoundLink());
        String path = FileUtils.soundDir + File.separator;
        File file = new File(path + fileName);
        if (file.exists()) {
            if (listener != null) {
                // On a cache hit, onDownloaded comes before onProgress(100).
                listener.onDownloaded(file);
                listener.onProgress(100);
            }
        } else {
            try {
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // Group 0 with a nonzero id marks a bundled sound: its id is used as a raw
                // resource id, and the copy reports no progress.
                if (response.getGroupId() == 0 && response.id != 0) {
                    //本地音效
                    InputStream inputStream = KratosApplication.getAppContext()
                            .getResources().openRawResource(response.getId());
                    FileUtils.writeStreamToFile(inputStream, path + fileName);
                    if (listener != null) {
                        listener.onDownloaded(new File(path + fileName));
                    }
                } else {
                    String filePath = DataClient.downloadFileWithProgress(response.getSoundLink(), path, fileName,
                            ProgressListenerAdapter.create(listener));
                    if (listener != null) {
                        listener.onDownloaded(new File(filePath));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a missing resource, is shown as the no-network toast; the
                // Handler runs it on the main thread, whichever thread ran this code.
                new Handler(Looper.getMainLooper()).post(NoNetworkToast.getInstance());
            }
        }
    }

    static void notifyProgress(DownloadListener listener, int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    static void showNoNetworkToast() {
        ToastHelper.showShort("暂无网络");
    }

}
