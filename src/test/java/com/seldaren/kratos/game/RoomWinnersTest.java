/*
 * Plays two ten flight rounds in a watched room while two extra users bet over their own sockets,
 * then checks the winner popup at the room's icon. One player always stakes area 0 and the other
 * area 3, each from 1000 credited coins. Their nets must mirror each other, so exactly one of them
 * is the winner the popup must list.
 */
package com.seldaren.kratos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import stubserver.StubServer;

/**
 * Winners at the room's icon (job 49): in a ten flight room, the winner icon's tap lists who won
 * the game's rounds, with the game coins they won, in a popup at the icon.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomWinnersTest {

    @After
    public void leaveTheRoom() {
        GameRoom.leave();
    }

    /**
     * Sends one pinshiBet frame on the player's socket for the given table area, always with type
     * 1.
     */
    private static void bet(Owner player, String rid, int area) throws IOException {
        player.send("{\"t\":\"pinshiBet\",\"rid\":\"" + rid + "\",\"betinfo\":{\"table\":" + area + ",\"type\":1}}");
    }

    @Test
    public void winnerIconShowsWhoWonTheRoomsGame() throws Exception {
        GameRoom room = GameRoom.watch(GameType.TEN_FLIGHT.getCode());
        int ann = StubServer.store().addUser("13900004002", "Ann");
        int bob = StubServer.store().addUser("13900004003", "Bob");
        StubServer.store().credit(ann, 0, 1000);
        StubServer.store().credit(bob, 0, 1000);
        Owner annOnline = Owner.online(ann);
        Owner bobOnline = Owner.online(bob);
        annOnline.send("{\"t\":\"enterr\",\"rid\":\"" + room.roomId + "\"}");
        // The s frame carries the room's current bout; betting starts from the next bout, so both
        // rounds are played from their start.
        int first = annOnline.await("s").get("bout").getAsInt() + 1;

        // Two rounds from their start: areas 0 and 3 win on opposite outcomes of the same hand, and
        // each stakes 200 in the first and 100 in the second, so one of them is ahead after both.
        for (int bout = first; bout <= first + 1; bout++) {
            // Copies bout into an effectively final local so the lambda can use it.
            int round = bout;
            assertTrue(AppRun.await(() -> annOnline.heard("pinshiGameStart", "bout", round), 40000));
            // Runs once per 100 of stake: two bets from each player in the first round and one in
            // the second.
            for (int stake = bout == first ? 200 : 100; stake > 0; stake -= 100) {
                bet(annOnline, room.roomId, 0);
                bet(bobOnline, room.roomId, 3);
            }
        }
        // Waits until the second round's pinshiDeal frame has been heard.
        assertTrue(AppRun.await(() -> annOnline.heard("pinshiDeal", "bout", first + 1), 20000));
        long annNet = StubServer.store().coins(ann) - 1000;
        long bobNet = StubServer.store().coins(bob) - 1000;
        // The nets must be equal in size and nonzero, for example +100 and -100; a pair of zeros
        // would leave no winner to find.
        assertTrue(annNet + " " + bobNet, Math.abs(annNet) == Math.abs(bobNet) && annNet != 0);

        View icon = room.activity.findViewById(R.id.live_winner_icon);
        assertTrue(icon.isShown());
        icon.performClick();
        // The popup is found through Robolectric's shadow of the application, which records the
        // latest popup window.
        assertTrue(AppRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null, 5000));
        AppRun.settle(500);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        List<String> seen = AppRun.shown(popup.getContentView());
        // Only the player with the positive net may be listed, with Math.max of the two nets (the
        // winner's) as the amount, in a single row.
        assertTrue(seen.toString(), seen.contains(annNet > 0 ? "Ann" : "Bob"));
        assertFalse(seen.toString(), seen.contains(annNet > 0 ? "Bob" : "Ann"));
        assertTrue(seen.toString(), seen.contains(String.valueOf(Math.max(annNet, bobNet))));
        assertEquals(1, ((RecyclerView) popup.getContentView()).getAdapter().getItemCount());
    }
}
