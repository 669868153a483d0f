/*
 * Robolectric tests of WebViewActivity. They check which URL the screen loads, where the links its
 * WebViewClient intercepts lead, what back does when the page has history, and how a download is
 * handed on. A tap on a link is simulated by calling the client's shouldOverrideUrlLoading
 * directly and then reading the next activity the screen started. The stub server's host serves as
 * the app's own site, so its pages can be told apart from another site's.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.activity.MainTabPageActivity;
import com.seldaren.kratos.view.activity.TopActivity;
import com.seldaren.kratos.view.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Web pages and the app's own URL schemes in them (job 80). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Before
    public void freshProcess() {
        Steps.freshProcess();
    }

    /** What a link the user taps in the page opens. */
    private static Intent tap(Activity web, String link) {
        // The client is the one the activity installed, called just as a WebView would call it on
        // a navigation; the assertTrue requires the client to claim every link tested, plain web
        // links included.
        WebView page = web.findViewById(R.id.webview);
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, link));
        AppRun.settle(100);
        // This is null when the link started no activity; getNextStartedActivity also takes the
        // intent off Robolectric's queue, so each tap sees only its own.
        return shadowOf(web).getNextStartedActivity();
    }

    @Test
    public void aPageOpensSignedInAndItsLinksOpenTheAppsOwnScreens() {
        AppRun.signInByPhone("13900000801");
        int host = StubServer.store().addUser("13900000802", "Hostess");
        Application app = RuntimeEnvironment.getApplication();
        // This is an address on the app's own host; pages there are expected to load with the
        // session token appended.
        String address = "https://" + StubServer.host() + "events";
        Activity web = AppRun.start(WebViewActivity.createIntent(app, "Events", address)).get();
        assertTrue(AppRun.shown(web.getWindow().getDecorView()).contains("Events"));
        WebView page = web.findViewById(R.id.webview);
        // The token is the one AppPrefs holds after signInByPhone, appended as a token query
        // parameter; the address has no query of its own here.
        assertEquals(address + "?token=" + AppPrefs.getUserToken(), shadowOf(page).getLastLoadedUrl());

        // The chat link names the host's store id both as id and as userName; only the class of
        // the screen started is checked, not its extras.
        Intent chat = tap(web, "union://id=" + host + "&userName=" + host + "&nickName=Hostess&avatar=none");
        assertEquals(ChatDetailActivity.class.getName(), chat.getComponent().getClassName());

        // Two more custom schemes follow: one names a screen by its simple class name and the
        // other names the main tabs.
        Intent screen = tap(web, "qiliuwuweb://TopActivity");
        assertEquals(TopActivity.class.getName(), screen.getComponent().getClassName());

        Intent tabs = tap(web, "seldaren://main");
        assertEquals(MainTabPageActivity.class.getName(), tabs.getComponent().getClassName());

        // A plain link on the same site starts no activity; the client loads it in the same
        // WebView instead, as the next line confirms.
        assertEquals(null, tap(web, address + "/more"));
        assertEquals(address + "/more", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void anotherSitesPageOpensWithoutTheSessionToken() {
        AppRun.signInByPhone("13900000804");
        Application app = RuntimeEnvironment.getApplication();
        // A page on another site is loaded exactly as given, with no token appended.
        Activity web = AppRun.start(WebViewActivity.createIntent(app, "News", "https://news.example/today")).get();
        assertEquals("https://news.example/today", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void backInAPageWithHistoryGoesBackAndKeepsThePageOpen() {
        AppRun.signInByPhone("13900000803");
        Application app = RuntimeEnvironment.getApplication();
        String address = "https://" + StubServer.host() + "events";
        Activity web = AppRun.start(WebViewActivity.createIntent(app, "Events", address)).get();
        WebView page = web.findViewById(R.id.webview);
        // A second page is opened first, so that back has an earlier page to go to.
        assertEquals(null, tap(web, address + "/more"));
        // Robolectric's WebView keeps no history itself: the two pages seen go in as a WebView records them.
        shadowOf(page).pushEntryToHistory(address);
        shadowOf(page).pushEntryToHistory(address + "/more");
        // Back with history must call goBack once and leave the activity open rather than finish
        // it.
        web.onBackPressed();
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(web.isFinishing());
    }

    @Test
    public void anApkLinkIsHandedToTheSystemToDownload() {
        // Unlike the other tests, no user signs in before the page opens.
        AppRun.server();
        Application app = RuntimeEnvironment.getApplication();
        String address = "https://" + StubServer.host() + "files/kratos.apk";
        Activity web = AppRun.start(WebViewActivity.createPlainIntent(app, "Download", "https://" + StubServer.host())).get();
        WebView page = web.findViewById(R.id.webview);
        // The download listener is called directly with an APK's MIME type and a content length of
        // 22, as a WebView would call it for a download link.
        shadowOf(page).getDownloadListener().onDownloadStart(address, "", "", "application/vnd.android.package-archive", 22);
        Intent download = shadowOf(web).getNextStartedActivity();
        // The listener must pass the file on to another app through ACTION_VIEW, with the file's
        // URL as the intent's data.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(address, download.getDataString());
    }
}
