/*
 * Starts the system package installer when the download whose id is stored in AppPrefs finishes;
 * broadcasts for any other download id are ignored.
 */
package com.seldaren.kratos.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.seldaren.kratos.data.cache.AppPrefs;

public class DownloadBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Falls back to -1 when the extra is absent, which matches only if -1 is the stored
        // download id.
        long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (AppPrefs.getDownloadApkId() == reference) {
            installApk(context);
        }
    }

    public void installApk(Context context) {
        // The downloaded file, as DownloadManager hands it to other apps: a content uri they may read.
        Uri apk = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).getUriForDownloadedFile(AppPrefs.getDownloadApkId());
        if (apk == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because a receiver context is not an activity, and the read grant
        // lets the installer open the content uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apk, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
