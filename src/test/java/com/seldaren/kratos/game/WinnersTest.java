/*
 * Checks the winners page before and after a duel bout that two extra users play over their own
 * sockets. With no rounds won, the page opens already finishing. Then one player enters game 13
 * and invites the other, who accepts with the token from the invitation. Both ready bout 1 and
 * decline to double once dealt, and the account frame tells who won. The page is then opened again
 * from the same tabs and must stay open, listing only that winner.
 */
package com.seldaren.kratos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.activity.WinnerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;

/**
 * Winners (job 49): the winners page lists the players who won the rounds the games played, by
 * rounds won with their win rate; while nobody has won, the page closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WinnersTest {

    @Test
    public void winnersPageListsWhoWonTheRoundsPlayed() throws Exception {
        Activity tabs = GameRoom.atTabs("13900003001");
        new Navigator().openWinnerList(tabs);
        // The activity the navigator started from the tabs.
        Activity empty = AppRun.next(tabs).get();
        assertEquals(WinnerListActivity.class, empty.getClass());
        assertTrue(empty.isFinishing());

        // Two other users play a duel bout on their own devices; neither doubles.
        int ann = StubServer.store().addUser("13900003002", "Ann");
        int bob = StubServer.store().addUser("13900003003", "Bob");
        StubServer.store().credit(ann, 0, 1000);
        StubServer.store().credit(bob, 0, 1000);
        Owner annOnline = Owner.online(ann);
        Owner bobOnline = Owner.online(bob);
        annOnline.send("{\"t\":\"game13entergame\",\"gameId\":13}");
        // The room id comes back in the game13entergame reply.
        String rid = annOnline.await("game13entergame").get("rid").getAsString();
        annOnline.send("{\"t\":\"game13inviteuser\",\"rid\":\"" + rid + "\",\"invitedUserId\":" + bob + "}");
        JsonObject invitation = bobOnline.await("game13beinvited");
        // Accepts with result 1, echoing the invitation's inviteToken and the inviter's id.
        bobOnline.send("{\"t\":\"game13invitehandler\",\"rid\":\"" + rid + "\",\"uid\":" + bob + ",\"inviteToken\":\""
                + invitation.get("inviteToken").getAsString() + "\",\"inviteUserId\":" + ann + ",\"result\":1}");
        annOnline.await("game13invitehandler");
        for (Owner player : new Owner[]{annOnline, bobOnline}) {
            // Both players ready bout 1 before any card is dealt.
            player.send("{\"t\":\"twoBeefReady\",\"rid\":\"" + rid + "\",\"bout\":1}");
        }
        for (Owner player : new Owner[]{annOnline, bobOnline}) {
            player.await("twoBeefCard");
            // Each player waits for their own card frame before declining to double with times -1.
            player.send("{\"t\":\"twoBeefDouble\",\"rid\":\"" + rid + "\",\"bout\":1,\"times\":-1}");
        }
        // accounts maps user ids to their amounts; a positive amount for the first player means
        // they won the bout.
        boolean annWon = annOnline.await("twoBeefAccount").getAsJsonObject("accounts").get(String.valueOf(ann)).getAsLong() > 0;

        new Navigator().openWinnerList(tabs);
        Activity winners = AppRun.next(tabs).get();
        assertFalse(winners.isFinishing());
        List<String> seen = AppRun.shown(winners.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.contains(annWon ? "Ann" : "Bob"));
        assertFalse(seen.toString(), seen.contains(annWon ? "Bob" : "Ann"));
        // One round played and won gives the winner a rate of 100.0%.
        assertTrue(seen.toString(), seen.contains("100.0%"));
    }
}
