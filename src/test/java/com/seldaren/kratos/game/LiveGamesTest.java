package com.seldaren.kratos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Fragment;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.socket.MessageType;
import com.seldaren.kratos.game.baccarat.LiveBaccaratGameFragment;
import com.seldaren.kratos.game.happyBull.LiveHappyBullGameFragment;
import com.seldaren.kratos.game.hundredBull.LiveHundredBullGameFragment;
import com.seldaren.kratos.game.luckFruit.LiveMegabucksGameFragment;
import com.seldaren.kratos.game.odyssey.LiveOdysseyGameFragment;
import com.seldaren.kratos.game.tenflight.LiveTenFlightGameFragment;
import com.seldaren.kratos.game.threekingdoms.LiveThreeKingdomsGameFragment;
import com.seldaren.kratos.view.customview.game.dice.DiceBetDialog;
import com.seldaren.kratos.view.fragment.LiveBetGamePluginFragment;
import com.seldaren.kratos.view.fragment.LiveGameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/**
 * Live games (jobs 33-45): a viewer opens a room whose owner plays a game; the room's state on the
 * socket opens that game's fragment in the room's game panel (LiveFragment, LiveGameFragmentFactory).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGamesTest {

    private static GameRoom opens(GameType game, Class<? extends Fragment> screen) {
        GameRoom room = GameRoom.watch(game.getCode());
        Fragment shown = room.game();
        assertNotNull(game + " opened nothing", shown);
        assertEquals(screen, shown.getClass());
        assertTrue(shown.getView().isShown());
        assertTrue(room.frames().contains(MessageType.ENTER_ROOM.getContent()));
        return room;
    }

    @Test
    public void diceBetReachesTheServer() {
        GameRoom room = opens(GameType.DICE, LiveGameFragment.class);
        room.game().getView().findViewById(R.id.bet_image_view).performClick();
        AppRun.settle(300);
        Dialog bet = ShadowDialog.getLatestDialog();
        assertTrue(bet instanceof DiceBetDialog && bet.isShowing());
        assertTrue(AppRun.shown(bet.getWindow().getDecorView()).contains("10 - 1000"));
        GameRoom.withText(bet.getWindow().getDecorView(), bet.getContext().getString(R.string.betting)).performClick();
        AppRun.settle(500);
        assertEquals(List.of("enterr", "betting", "bet"), room.frames());
    }

    @Test
    public void gameTheOwnerStartsOpensForTheViewer() throws Exception {
        GameRoom room = GameRoom.watch(GameType.NO_GAME.getCode());
        assertEquals(null, room.game());
        room.ownerStarts(GameType.DICE);
        assertEquals(LiveGameFragment.class, room.game().getClass());
        assertTrue(room.game().getView().isShown());
    }

    @Test
    public void tenFlightTheOwnerStartsOpensForTheViewer() throws Exception {
        GameRoom room = GameRoom.watch(GameType.NO_GAME.getCode());
        room.ownerStarts(GameType.TEN_FLIGHT);
        assertEquals(LiveTenFlightGameFragment.class, room.game().getClass());
    }

    @Test
    public void drawingTheOwnerPostsShowsToTheViewer() throws Exception {
        GameRoom room = GameRoom.watch(GameType.DRAW_GUESS.getCode());
        View drawing = room.activity.findViewById(R.id.viewer_draw_guess_popup);
        assertFalse(drawing.isShown());
        Owner.online(room.owner).send("{\"t\":\"duudleimage\",\"rid\":\"" + room.roomId
                + "\",\"image\":\"https://" + StubServer.host() + "files/drawing.png\"}");
        AppRun.settle(1500);
        assertTrue(drawing.isShown());
    }

    @Test
    public void blackjackOpensInTheRoom() {
        opens(GameType.BLACK_JACK, LiveGameFragment.class);
    }

    @Test
    public void russianRouletteOpensInTheRoom() {
        opens(GameType.RUSSIAN_ROULETTE, LiveGameFragment.class);
    }

    @Test
    public void texasHoldemCallReachesTheServer() {
        GameRoom room = GameRoom.watch(GameType.TEXAS_HOLDEM.getCode());
        assertEquals(null, room.game());
        SocketManager.getInstance().texasHoldemUserCall(room.roomId, 100);
        AppRun.settle(500);
        assertTrue(room.frames().toString(), room.frames().contains(MessageType.GAME_CALL.getContent()));
    }

    @Test
    public void seatBaccaratOpensInTheRoom() {
        opens(GameType.BAIJIALE, LiveBetGamePluginFragment.class);
    }

    @Test
    public void happyBullOpensInTheRoom() {
        opens(GameType.HAPPY_BULL, LiveHappyBullGameFragment.class);
    }

    @Test
    public void hundredBullOpensInTheRoom() {
        opens(GameType.HUNDRED_BULL, LiveHundredBullGameFragment.class);
    }

    @Test
    public void luckyFruitOpensInTheRoom() {
        opens(GameType.LUCK_FRUIT, LiveMegabucksGameFragment.class);
    }

    @Test
    public void tenFlightOpensInTheRoom() {
        opens(GameType.TEN_FLIGHT, LiveTenFlightGameFragment.class);
    }

    @Test
    public void hundredBaccaratOpensInTheRoom() {
        opens(GameType.HUNDRED_BAIJIALE, LiveBaccaratGameFragment.class);
    }

    @Test
    public void threeKingdomsOpensInTheRoom() {
        opens(GameType.THREE_KINGDOMS, LiveThreeKingdomsGameFragment.class);
    }

    @Test
    public void odysseyOpensInTheRoom() {
        opens(GameType.ODYSSEY, LiveOdysseyGameFragment.class);
    }
}
