/*
 * Tests the app update flow. A release published before start, or announced by the server while
 * the tabs are open, is offered in a dialog. Accepting starts a download through the system
 * DownloadManager, and the completion broadcast makes the app start the package installer on the
 * downloaded file. Every test begins from a fresh process state via Steps, and the download status
 * is set by hand through Robolectric's shadows.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.activity.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import stubserver.StubServer;

/** App update: the checks at start and on the server's announcement, the download and the install (job 7). */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void freshProcess() {
        Steps.freshProcess();
    }

    @Test
    public void aNewerBuildIsOfferedAtStartDownloadedAndInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the app starts, so the download path runs with the permission already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.server();
        // Integer.MAX_VALUE as the release number is above any build's, so this release always
        // counts as newer.
        StubServer.store().publishRelease(Integer.MAX_VALUE, "Faster rooms");
        BaseActivity tabs = (BaseActivity) Steps.mainTabs("13900000071").get();
        AppRun.settle(1000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(AppRun.shown(offer.getWindow().getDecorView()).contains("Faster rooms"));
        // The first button of the offer goes ahead with the update.
        offer.findViewById(R.id.alert_button1_tv).performClick();
        AppRun.settle(300);
        // Not on Wi-Fi: the user agrees to download over mobile data.
        AlertDialog mobileData = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(tabs.getString(R.string.un_wifi_download_apk_message), shadowOf(mobileData).getMessage().toString());
        mobileData.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(300);

        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request =
                shadowOf(shadowOf(downloads).getRequest(AppPrefs.getDownloadApkId()));
        assertNotNull(request);
        assertTrue(request.getUri().toString(), request.getUri().toString().startsWith("https://" + StubServer.host() + "files/kratos-"));

        // The system completes the download and reports it; the app opens the installer on that file.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Clears earlier starts so the next started activity can only be one the broadcast caused.
        shadowOf(app).clearNextStartedActivities();
        // The completion broadcast names the same download id the app stored.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, AppPrefs.getDownloadApkId()));
        AppRun.settle(300);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives the DownloadManager URI for the file together with read
        // permission on it, because it opens the file from another app.
        assertEquals(downloads.getUriForDownloadedFile(AppPrefs.getDownloadApkId()), install.getData());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aBuildTheServerAnnouncesIsOfferedOverTheOpenScreen() {
        Steps.mainTabs("13900000072");
        AppRun.settle(1000);
        // Announced after the tabs have settled, so the offer must come from the announcement and
        // not from the check at start.
        StubServer.announceRelease(Integer.MAX_VALUE, "Smoother video");
        AppRun.settle(1000);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(AppRun.shown(offer.getWindow().getDecorView()).contains("Smoother video"));
    }
}
