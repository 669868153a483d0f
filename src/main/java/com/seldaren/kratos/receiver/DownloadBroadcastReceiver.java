package com.seldaren.kratos.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.util.FileUtils;

public class DownloadBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (AppPrefs.getDownloadApkId() == reference) {
            installApk(context);
        }
    }

    public void installApk(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String apkPathSuffix = FileUtils.getDownloadDir() + "seldaren.apk";
        intent.setDataAndType(Uri.parse("file://" + apkPathSuffix), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
