/*
 * Sets up a game room for one test. watch resets the static event bus and the app's single socket,
 * then signs in a viewer with 5000 coins. It starts an anchor's room playing the game in the
 * store, reconnects the socket for the new user and opens the room from the lobby's feed card.
 * Every activity it starts goes into opened, which leave destroys after the test. atTabs is a
 * lighter path to the main tabs for DuelTest; the remaining methods are small lookups on the room.
 */
package com.seldaren.kratos.game;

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
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.receiver.GetuiPushReceiver;
import com.seldaren.kratos.view.activity.MainTabPageActivity;
import com.seldaren.kratos.view.activity.intent.LiveIntentFactory;
import com.seldaren.kratos.view.fragment.SplashFragment;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * A viewer in a live room whose owner plays a game: signs in, finds the room among the rooms
 * playing that game (as the game lobby lists them) and opens it as a room card does.
 */
final class GameRoom {

    /**
     * The signed-in viewer's user id.
     */
    final int me;
    /**
     * The anchor's user id; the room belongs to this user.
     */
    final int owner;
    final String roomId;
    final Activity activity;

    private GameRoom(int me, int owner, String roomId, Activity activity) {
        this.me = me;
        this.owner = owner;
        this.roomId = roomId;
        this.activity = activity;
    }

    /** The screens a test opened, closed when it ends so that their game panels hear no later room. */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    static GameRoom watch(int gameId) {
        dropEventBus();
        // The socket is the app's one per process: an earlier test's user must not stay on it.
        DataClient.disconnectSocket();
        AppRun.await(() -> SocketManager.getInstance().getSocketState() != SocketState.OPEN, 3000);
        // Phone numbers are built from the game code, so each game gets its own viewer and anchor:
        // code 5 gives the suffix 105.
        int me = AppRun.signInByPhone("13900000" + (100 + gameId));
        // The main tabs keep the signed-in user's details, which the games' pages read.
        opened.add(AppRun.start(MainTabPageActivity.createIntent(RuntimeEnvironment.getApplication())));
        // 5000 is the starting balance that GameHistoryTest subtracts to get the net.
        StubServer.store().credit(me, 0, 5000);
        int owner = StubServer.store().addUser("13900001" + (100 + gameId), "Anchor");
        String roomId = StubServer.store().startRoom(owner, "game " + gameId);
        // Starts gameId in the room with 10 and 1000, the same pair that ownerStarts sends as
        // bet_lower and bet_upper.
        StubServer.store().playGame(roomId, gameId, 10, 1000);
        // The app's socket outlives a test under the token it connected with; this user's opens anew.
        SocketManager.getInstance().stop();
        // Waits for the stop before connecting, then up to 5 seconds for the new socket to open.
        // The results of these waits are not checked.
        AppRun.await(() -> SocketManager.getInstance().getSocketState() != SocketState.OPEN, 5000);
        SocketManager.getInstance().connect();
        AppRun.await(() -> SocketManager.getInstance().getSocketState() == SocketState.OPEN, 5000);
        withoutPushRegistration();
        // The games' chips shine on an animation that restarts itself: frames then come only as the test's time passes.
        ShadowChoreographer.setPaused(true);
        List<Feed> feeds = new ArrayList<>();
        // NO_GAME rooms are looked up among the hot rooms instead of a game's feed.
        if (gameId != GameType.NO_GAME.getCode()) {
            DataClient.getGameFeeds(gameId, 0, 20, feeds::addAll, null);
        } else {
            DataClient.getHotRooms(hot -> feeds.addAll(hot.getRooms()), null);
        }
        // Both loaders answer through callbacks, which run while the test settles the looper.
        AppRun.settle(1000);
        Feed card = null;
        // The last feed whose room id matches is kept as the card.
        for (Feed feed : feeds) {
            if (roomId.equals(feed.getRoomId())) {
                card = feed;
            }
        }
        ActivityController<? extends Activity> room = AppRun.start(
                LiveIntentFactory.feedIntent(RuntimeEnvironment.getApplication(), card, null));
        AppRun.settle(1000);
        opened.add(room);
        return new GameRoom(me, owner, roomId, room.get());
    }

    /** Closes the screens the test opened, the room first. */
    static void leave() {
        // Reverse order closes the room before the main tabs that watch opened first. Each
        // controller goes through pause, stop and destroy, and clearing the list leaves the next
        // test starting empty.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
    }

    /**
     * Signs a user in afresh, the app's one socket following them, and brings them from the
     * launcher through the splash to the main tabs. The default event bus, static, still holds
     * the screens of an earlier test (as in start/Steps): it is dropped, as a new process would.
     */
    static Activity atTabs(String phone) {
        dropEventBus();
        DataClient.disconnectSocket();
        AppRun.await(() -> SocketManager.getInstance().getSocketState() != SocketState.OPEN, 3000);
        AppRun.signInByPhone(phone);
        ActivityController<? extends Activity> main = AppRun.launch();
        ((SplashFragment) main.get().getFragmentManager().findFragmentById(R.id.container)).enterApp();
        withoutPushRegistration();
        // Waits for the socket under the new user's token before returning the tabs.
        AppRun.await(() -> SocketManager.getInstance().getSocketState() == SocketState.OPEN, 3000);
        return AppRun.next(main.get()).get();
    }

    /**
     * The default event bus is static and its main-thread poster may still wait on a message of an
     * earlier test that the looper's reset dropped: it is dropped, as a new process would.
     */
    private static void dropEventBus() {
        try {
            // Clears EventBus's private static defaultInstance by reflection, so the next
            // getDefault builds a fresh bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure stops the set-up instead of running on with the old bus.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Push (job 81) is not under test here: its device registration answer (BaseSingleResponse<Void>)
     * needs java.lang opened to Gson on this JVM, so the push receiver is taken off for these tests.
     */
    private static void withoutPushRegistration() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the push receiver is unregistered; every other registered receiver stays.
        for (ShadowApplication.Wrapper w : Shadows.shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver instanceof GetuiPushReceiver) {
                app.unregisterReceiver(w.broadcastReceiver);
            }
        }
    }

    /** The owner starts a game from the room's game panel, with the bet limits it set. */
    void ownerStarts(GameType game) throws Exception {
        // Opens a fresh Owner socket for the anchor and sends entergame with the room, game code
        // and bet limits.
        Owner.online(owner).send("{\"t\":\"entergame\",\"rid\":\"" + roomId + "\",\"gid\":" + game.getCode()
                + ",\"bet_lower\":10,\"bet_upper\":1000}");
        AppRun.settle(1000);
    }

    /** The fragment shown in the room's game panel, if any. */
    Fragment game() {
        return activity.getFragmentManager().findFragmentById(R.id.live_game_fragment_container);
    }

    /** The shown text view with that text, under root. */
    static TextView withText(View root, String text) {
        // contentEquals compares only the characters, so styled text matches too. Only shown views
        // count, and the search is depth-first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    List<String> frames() {
        // The store's record of this room's frames, which tests search for a frame by name.
        return StubServer.store().framesIn(roomId);
    }
}
