package com.seldaren.kratos.game;

import android.app.Activity;
import android.app.Fragment;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.view.activity.intent.LiveIntentFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * A viewer in a live room whose owner plays a game: signs in, finds the room among the rooms
 * playing that game (as the game lobby lists them) and opens it as a room card does.
 */
final class GameRoom {

    final int me;
    final int owner;
    final String roomId;
    final Activity activity;

    private GameRoom(int me, int owner, String roomId, Activity activity) {
        this.me = me;
        this.owner = owner;
        this.roomId = roomId;
        this.activity = activity;
    }

    static GameRoom watch(int gameId, long coins) {
        int me = AppRun.signInByPhone("13900000" + (100 + gameId));
        StubServer.store().credit(me, 0, coins);
        int owner = StubServer.store().addUser("13900001" + (100 + gameId), "Anchor");
        String roomId = StubServer.store().startRoom(owner, "game " + gameId);
        StubServer.store().playGame(roomId, gameId);
        SocketManager.getInstance().connect();
        List<Feed> feeds = new ArrayList<>();
        DataClient.getGameFeeds(gameId, 0, 20, feeds::addAll, null);
        AppRun.settle(1000);
        ActivityController<? extends Activity> room = AppRun.start(
                LiveIntentFactory.feedIntent(RuntimeEnvironment.getApplication(), feeds.get(0), null));
        AppRun.settle(1000);
        return new GameRoom(me, owner, roomId, room.get());
    }

    /** The fragment shown in the room's game panel, if any. */
    Fragment game() {
        return activity.getFragmentManager().findFragmentById(R.id.live_game_fragment_container);
    }

    List<String> frames() {
        return StubServer.store().framesIn(roomId);
    }
}
