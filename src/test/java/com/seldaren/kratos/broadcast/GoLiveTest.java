/*
 * Covers going live from the Live tab and what follows. Most tests sign in through Broadcaster.
 * When the server has to hold a rule for a user first, knownUser creates that user in the store,
 * and a test then sets a live grade, a closed public live, a ban or a freeze before the app opens.
 * Checks read the room's status in the store, the socket frames the app sent, LiveActivity's
 * isStreaming, and the toasts, dialogs and media players shown. The status values asserted are 1
 * while live, 2 after a confirmed close and 0 when no room opened.
 */
package com.seldaren.kratos.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.FieldMusicEvent;
import com.seldaren.kratos.presenter.LiveActivityPresenter;
import com.seldaren.kratos.view.fragment.SplashFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Going live from the Live button (behind its grade check and the server's going-live checks), what
 * the push does while live, and stopping (jobs 26, 32, 85).
 */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    @Test
    public void liveButtonStartsAPublicBroadcastWithItsTitle() {
        Broadcaster b = Broadcaster.open("13800002601").start("Evening talk");
        // Status 1 is the running-room value these tests expect, and the typed title is stored as
        // the description.
        assertEquals(1, b.room().get("status"));
        assertEquals("Evening talk", b.room().get("description"));
        assertTrue("the push did not start", b.activity().isStreaming());
        // The app must have sent an enterr frame over its socket; the full list of frames is the
        // failure message.
        assertTrue(StubServer.store().framesFrom(b.userId).toString(), StubServer.store().framesFrom(b.userId).contains("enterr"));
    }

    @Test
    public void aUserBelowTheServersLiveGradeIsToldTheGradeAndStaysOnTheTabs() {
        AppRun.server();
        // Set before the app starts, so the grade the app caches, polled below through AppPrefs,
        // is 5.
        StubServer.store().setLiveGrade(5);
        try {
            AppRun.signInByPhone("13800002602");
            ActivityController<? extends Activity> main = AppRun.launch();
            ((SplashFragment) main.get().getFragmentManager().findFragmentById(R.id.container)).enterApp();
            Activity tabs = AppRun.next(main.get()).get();
            // The tap must wait until the app has cached a grade; otherwise the test would not
            // reach the grade check.
            assertTrue(AppRun.await(() -> AppPrefs.getLiveGrade() != null, 3000));
            // Drains the activities started during launch, so the assertNull after the tap sees
            // only what the tap itself started.
            while (shadowOf(tabs).getNextStartedActivity() != null) {
                // what the start opened before the tap
            }
            tabs.findViewById(R.id.live_tab_icon).performClick();
            // The tap must start nothing. Instead the latest dialog must contain live_grade_need
            // formatted with 5.
            assertNull(shadowOf(tabs).getNextStartedActivity());
            Dialog told = ShadowDialog.getLatestDialog();
            assertTrue(AppRun.shown(told.getWindow().getDecorView()).toString(),
                    AppRun.shown(told.getWindow().getDecorView()).contains(tabs.getString(R.string.live_grade_need, 5)));
        } finally {
            // Reset even when an assertion fails, so the raised grade does not stay in the store.
            StubServer.store().setLiveGrade(0);
        }
    }

    /** A user the server already knows, so a test can set what it says about their going live. */
    private static int knownUser(String phone) {
        // The user has to exist in the store before sign-in, so the rules a test sets attach to
        // the id the app then signs in as.
        AppRun.server();
        return StubServer.store().addUser(phone, null);
    }

    @Test
    public void whenTheServerClosesPublicLiveToAUserOnlyPrivateIsOffered() {
        int user = knownUser("13800002603");
        // The message passed here is exactly the text that the public choice's description must
        // show.
        StubServer.store().closePublicLive(user, "Public live opens at grade 3");
        Broadcaster b = Broadcaster.open("13800002603");
        // With public live closed to this user, the screen has to preselect private.
        assertTrue(b.activity().findViewById(R.id.private_item).isSelected());
        assertEquals("Public live opens at grade 3", ((TextView) b.activity().findViewById(R.id.live_public_selector_desc)).getText().toString());
        // Choosing public anyway and starting must be refused: the toast text is checked word for
        // word, and status stays 0.
        b.activity().findViewById(R.id.unprivate_item).performClick();
        b.start("Public anyway");
        assertEquals(List.of("你没有直播权限，试试私播吧"), AppRun.shown(ShadowToast.getLatestToast().getView()));
        assertEquals(0, b.room().get("status"));
    }

    @Test
    public void aUserTheServerForbidsOrFreezesIsToldAndNoRoomOpens() {
        int user = knownUser("13800002604");
        // A banned user is warned as soon as the Live screen opens, and warned again with a
        // different string when start is tapped.
        StubServer.store().forbidLive(user);
        Broadcaster forbidden = Broadcaster.open("13800002604");
        assertEquals(forbidden.activity().getString(R.string.system_prohibited_create_live_room), ShadowToast.getTextOfLatestToast());
        forbidden.start("Anyway");
        assertEquals(forbidden.activity().getString(R.string.live_no_permision), ShadowToast.getTextOfLatestToast());
        assertEquals(0, forbidden.room().get("status"));
        assertFalse(forbidden.activity().isStreaming());

        // 7200 is passed as the freeze length; the freeze dialog shows as the Live screen opens.
        StubServer.store().freeze(knownUser("13800002605"), 7200);
        Broadcaster frozen = Broadcaster.open("13800002605");
        Dialog told = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.shown(told.getWindow().getDecorView()).toString(),
                AppRun.shown(told.getWindow().getDecorView()).contains(frozen.activity().getString(R.string.user_freeze_title)));
        // The freeze dialog's first button must finish LiveActivity, with no room opened.
        told.findViewById(R.id.alert_button1_tv).performClick();
        assertTrue(frozen.activity().isFinishing());
        assertEquals(0, frozen.room().get("status"));
    }

    @Test
    public void closingTheLiveAfterConfirmingStopsTheRoom() {
        Broadcaster b = Broadcaster.open("13800003201").start("Short one");
        b.activity().findViewById(R.id.live_close_icon).performClick();
        // The close icon only asks for confirmation; it is the positive button that stops the
        // live.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(1500);
        // A confirmed close must set status 2, send a stop frame and finish the activity.
        assertEquals(2, b.room().get("status"));
        assertTrue(StubServer.store().framesFrom(b.userId).contains("stop"));
        assertTrue(b.activity().isFinishing());
    }

    @Test
    public void closingTheScreenOfALiveTheServerEndedStopsThePush() {
        Broadcaster b = Broadcaster.open("13800003203").start("Cut off");
        // The server ends the room. The app's clearing of LiveActivityPresenter.roomId is the sign
        // that it has heard, polled for up to 5 seconds.
        StubServer.ownerStop((String) b.room().get("roomId"));
        assertTrue(AppRun.await(() -> TextUtils.isEmpty(LiveActivityPresenter.roomId), 5000));
        // Taking the activity through pause, stop and destroy must still stop the push, even
        // though the room is already gone.
        b.live.pause().stop().destroy();
        assertFalse(b.activity().isStreaming());
    }

    @Test
    public void cancellingTheCloseKeepsBroadcasting() {
        Broadcaster b = Broadcaster.open("13800003202").start("Stay");
        b.activity().findViewById(R.id.live_close_icon).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.settle(500);
        assertEquals(1, b.room().get("status"));
        assertTrue(b.activity().isStreaming());
    }

    @Test
    public void aSoundEffectPlaysOnceThenTheLoopingTrackComesBack() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer shadow as it is created, so the last entry is always the
        // newest player.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Lengths of 60000 ms and 8000 ms let the effect end within the 10-second idle below while
        // the track is still far from its end.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/bgm.mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/applause.mp3"), new ShadowMediaPlayer.MediaInfo(8000, 0));
        Broadcaster.open("13800008501").start("Music");
        // The track is posted with true and the effect with false; the test expects the true one
        // to come back once the false one has finished.
        EventBus.getDefault().post(new FieldMusicEvent("/sdcard/bgm.mp3", true));
        EventBus.getDefault().post(new FieldMusicEvent("/sdcard/applause.mp3", false));
        AppRun.settle(50);
        // After a 50 ms settle, the newest player has to be the effect's.
        ShadowMediaPlayer effect = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource("/sdcard/applause.mp3").toString(), effect.getDataSource().toString());
        assertTrue(effect.isReallyPlaying());
        // Idling 10 seconds passes the effect's 8-second length, so it completes, and the track
        // must be playing again on the newest player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ShadowMediaPlayer back = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource("/sdcard/bgm.mp3").toString(), back.getDataSource().toString());
        assertTrue(back.isReallyPlaying());
    }
}
