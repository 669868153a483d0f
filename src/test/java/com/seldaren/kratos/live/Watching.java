/*
 * Builds a signed-in viewer at the main tabs, optionally with an owner's public room started on
 * the server, and opens that room either through the app's live-room opener or by tapping the
 * owner's feed card. atTabs keeps a fixed order: it drops an earlier test's room listener and
 * socket, signs in, creates the owner and room, launches and leaves the splash, removes the push
 * receiver, waits for the socket and then takes the tabs activity. The instance holds the ids and
 * the tabs and live controllers that tests read. Static helpers find text in a view tree and tap
 * the nearest clickable view.
 */
package com.seldaren.kratos.live;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.receiver.GetuiPushReceiver;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.fragment.LiveFragment;
import com.seldaren.kratos.view.fragment.SplashFragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.Map;

import stubserver.StubServer;
import stubserver.Store;

/**
 * A viewer in a live room, reached as the app reaches it: signed in by phone, through the splash to
 * the main tabs, then into the room through the app's Navigator (as a banner, the splash or a
 * link opens it). The owner and the room live on the server stand-in.
 */
final class Watching {

    /**
     * A counter shared by every test in the JVM that keeps phone numbers unique; each atTabs call
     * uses two values, one for the viewer and one for the owner.
     */
    private static int next = 100;

    final int viewer;
    final int owner;
    final String roomId;
    final ActivityController<? extends Activity> tabs;
    ActivityController<? extends Activity> live;

    private Watching(int viewer, int owner, String roomId, ActivityController<? extends Activity> tabs) {
        this.viewer = viewer;
        this.owner = owner;
        this.roomId = roomId;
        this.tabs = tabs;
    }

    static Store store() {
        return StubServer.store();
    }

    /** Signs a viewer in and brings them to the main tabs, with an anchor live in a public room. */
    static Watching atTabs(String title) {
        // The counter is zero-padded to four digits, so a value of 100 gives a phone ending in
        // 0100, and the post-increment keeps the next phone different.
        String phone = "1390000" + String.format("%04d", next++);
        // An earlier test's live room must not still take room events, as if it were open.
        Object earlierRoom = LiveActivity.getPresenter();
        if (earlierRoom != null && EventBus.getDefault().isRegistered(earlierRoom)) {
            EventBus.getDefault().unregister(earlierRoom);
        }
        // The socket is the app's one per process: an earlier test's user must not stay on it.
        DataClient.disconnectSocket();
        // Polls up to 30 times, 100 ms apart, for the disconnect to take hold, and carries on
        // after about 3 s even if the socket is still open.
        for (int i = 0; i < 30 && SocketManager.getInstance().getSocketState() == SocketState.OPEN; i++) {
            AppRun.settle(100);
        }
        int viewer = AppRun.signInByPhone(phone);
        // With next at 101 after the viewer's phone, the owner's phone ends in 0101; next is then
        // 102, so the nickname is Anchor102.
        int owner = store().addUser("1391111" + String.format("%04d", next++), "Anchor" + next);
        // A null title leaves roomId null: the owner exists but has no live room.
        String roomId = title == null ? null : store().startRoom(owner, title);
        ActivityController<? extends Activity> main = AppRun.launch();
        Fragment shown = main.get().getFragmentManager().findFragmentById(R.id.container);
        ((SplashFragment) shown).enterApp();
        withoutPushRegistration();
        // Waits up to about 3 s for the new user's socket to reach OPEN, without failing if it
        // never does.
        for (int i = 0; i < 30 && SocketManager.getInstance().getSocketState() != SocketState.OPEN; i++) {
            AppRun.settle(100);
        }
        // The tabs activity is the one the launched activity started after the splash.
        return new Watching(viewer, owner, roomId, AppRun.next(main.get()));
    }

    /**
     * Push (job 81) is not under test here: its device registration answer (BaseSingleResponse<Void>)
     * needs java.lang opened to Gson on this JVM, so the push receiver is taken off for these tests.
     */
    private static void withoutPushRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        for (ShadowApplication.Wrapper w : Shadows.shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof GetuiPushReceiver) {
                app.unregisterReceiver(w.broadcastReceiver);
            }
        }
    }

    /** A viewer at the main tabs who opens the anchor's public room. */
    static Watching inRoom(String title) {
        Watching w = atTabs(title);
        w.open(w.roomId, LiveRoomType.NORMAL);
        return w;
    }

    /** A viewer at the main tabs who taps the anchor's card in the Hot feed. */
    static Watching fromFeed(String title) {
        Watching w = atTabs(title);
        w.openFromFeed();
        return w;
    }

    /** Taps the anchor's card in the Hot feed the tabs loaded. */
    void openFromFeed() {
        // The card is found by the owner's nickname as the server holds it, so the tabs must
        // already show the feed with that card.
        tap(withText(tabs.get().getWindow().getDecorView(), (String) store().userJson(owner).get("nickName")));
        // The room activity is whatever the tabs started, and the 1000 ms settle lets the room
        // load before tests look at it.
        live = AppRun.next(tabs.get());
        AppRun.settle(1000);
    }

    /**
     * Asks the tabs activity's opener for the room with the owner id. The flag after the type is
     * true for every type except NORMAL, and the last argument is empty.
     */
    void open(String room, LiveRoomType type) {
        ((BaseActivity) tabs.get()).getFightManager().openLiveRoom(tabs.get(), room, owner, type,
                type != LiveRoomType.NORMAL, "");
        live = AppRun.next(tabs.get());
        AppRun.settle(1000);
    }

    LiveActivity activity() {
        return (LiveActivity) live.get();
    }

    LiveFragment fragment() {
        // Returns the first LiveFragment attached to the room activity's fragment manager, or null
        // when none is attached.
        for (Fragment f : activity().getFragmentManager().getFragments()) {
            if (f instanceof LiveFragment) {
                return (LiveFragment) f;
            }
        }
        return null;
    }

    List<String> seen() {
        return AppRun.shown(live.get().getWindow().getDecorView());
    }

    /** The owner's latest room id on the server. */
    String roomOfOwner() {
        return (String) store().roomOf(owner).get("roomId");
    }

    Map<String, Object> audience() {
        return store().audienceOf(roomId);
    }

    /** The shown view whose text holds these words, or null. */
    static View withText(View view, String text) {
        // Hidden views and their whole subtrees are skipped, so only text a user could see can
        // match. Children are searched depth-first in order, and the first match wins.
        if (!view.isShown()) {
            return null;
        }
        // The match is by substring, so a chat line that includes a name matches as well as the
        // name itself.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view as a finger would: the view itself or the nearest ancestor that takes clicks. */
    static void tap(View view) {
        // Climbs parents until one has a click listener; a parent that is not a View ends the
        // climb with null.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing there takes a tap");
        }
        // performClick runs the listener at once, and the 500 ms settle lets the work it posts run
        // before the caller checks.
        view.performClick();
        AppRun.settle(500);
    }
}
