/*
 * Plays two duels between the app user and an Owner on the socket, each one bout of twoBeef frames
 * under a set guide fee. In the first, the app user starts the duel from the rival's profile. The
 * rival then accepts with a game13invitehandler frame that echoes the rid and inviteToken of its
 * invitation. In the second, the other side builds the room with game13entergame, game13setting
 * and game13inviteuser, and the app user accepts in a dialog. Both tests end by comparing the
 * store's coins with what the duel screen shows.
 */
package com.seldaren.kratos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.game.versus.FightingActivity;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.customview.customDialog.FightInvitedHandlerDialog;
import com.seldaren.kratos.view.customview.customDialog.FightingSettingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Duel (job 48): two users, one in the app and one on another device, meet in a duel room through
 * an invitation, get ready, are dealt their hands and settle the bout in game coins.
 */
@RunWith(RobolectricTestRunner.class)
public class DuelTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void challengeFromAProfileIsAcceptedPlayedAndSettled() throws Exception {
        Activity tabs = GameRoom.atTabs("13900002001");
        int me = StubServer.store().userIdByPhone("13900002001");
        int rivalId = StubServer.store().addUser("13900002002", "Rival");
        // Both sides start at 1000 coins, which the settlement checks below rely on.
        StubServer.store().credit(me, 0, 1000);
        StubServer.store().credit(rivalId, 0, 1000);
        Owner rival = Owner.online(rivalId);
        // Opens the rival's profile; its fight entry starts the duel screen and the settings
        // dialog.
        Navigator.openUserProfileById(tabs, rivalId);
        Activity profile = AppRun.next(tabs).get();
        profile.findViewById(R.id.layout_game_fight).performClick();
        AppRun.settle(1000);
        Activity duel = AppRun.next(profile).get();
        assertEquals(FightingActivity.class, duel.getClass());

        // The creator sets the guide fee; the rival is then found and invited by the profile's id.
        Dialog setting = ShadowDialog.getLatestDialog();
        assertTrue(setting instanceof FightingSettingDialog);
        ((EditText) setting.findViewById(R.id.edit_tuition)).setText("100");
        setting.findViewById(R.id.tv_make_sure_start).performClick();
        AppRun.settle(1500);
        // The invitation carries the rid and inviteToken that the acceptance must echo back.
        JsonObject invitation = rival.await("game13beinvited");
        assertEquals("Rival", text(duel, R.id.invitee_name));

        String rid = invitation.get("rid").getAsString();
        rival.send("{\"t\":\"game13invitehandler\",\"rid\":\"" + rid + "\",\"uid\":" + rivalId + ",\"inviteToken\":\""
                + invitation.get("inviteToken").getAsString() + "\",\"inviteUserId\":" + me + ",\"result\":1}");
        AppRun.settle(1000);
        assertEquals("Rival", text(duel, R.id.others_name));
        // The rival reports ready for bout 1; after the wait the hands are dealt and the double
        // button shows.
        rival.send("{\"t\":\"twoBeefReady\",\"rid\":\"" + rid + "\",\"bout\":1}");
        AppRun.settle(3000);
        assertTrue(duel.findViewById(R.id.bet_double).isShown());
        duel.findViewById(R.id.bet_double).performClick();
        AppRun.settle(500);
        // The rival's twoBeefDouble for bout 1 settles the bout within the wait below.
        rival.send("{\"t\":\"twoBeefDouble\",\"rid\":\"" + rid + "\",\"bout\":1,\"times\":-1}");
        AppRun.settle(1500);

        // The loser pays the doubled guide fee to the winner, on the server and on the screen.
        long mine = StubServer.store().coins(me);
        // Coins only move between the two players, so the total stays 2000. The loser paid the
        // doubled fee, so the app user ends at 800 or 1200.
        assertEquals(2000, mine + StubServer.store().coins(rivalId));
        assertEquals(200, Math.abs(mine - 1000));
        assertEquals(String.valueOf(mine), text(duel, R.id.user_coin_num));
        // user_point_num shows the net change: 1200 - 1000 = 200, or 800 - 1000 = -200.
        assertEquals(String.valueOf(mine - 1000), text(duel, R.id.user_point_num));
    }

    @Test
    public void invitationAcceptedInTheAppAndTheStudentSurrenders() throws Exception {
        Activity tabs = GameRoom.atTabs("13900002003");
        int me = StubServer.store().userIdByPhone("13900002003");
        int tutorId = StubServer.store().addUser("13900002004", "Tutor");
        StubServer.store().credit(me, 0, 1000);
        // The tutor gets no credit here, so the 150 it ends with is the fee it was paid.
        Owner tutor = Owner.online(tutorId);
        tutor.send("{\"t\":\"game13entergame\",\"gameId\":13}");
        String rid = tutor.await("game13entergame").get("rid").getAsString();
        // The tutor sets a guide fee of 150 in its room before inviting the app user by id.
        tutor.send("{\"t\":\"game13setting\",\"rid\":\"" + rid + "\",\"role\":1,\"guide\":150}");
        tutor.send("{\"t\":\"game13inviteuser\",\"rid\":\"" + rid + "\",\"invitedUserId\":" + me + "}");
        AppRun.settle(1500);

        Dialog invited = ShadowDialog.getLatestDialog();
        // The invitation arrives as a dialog over the main tabs, and its confirm button accepts.
        assertTrue(invited instanceof FightInvitedHandlerDialog && invited.isShowing());
        invited.findViewById(R.id.alert_sure_btn).performClick();
        AppRun.settle(1500);
        Activity duel = AppRun.next(tabs).get();
        assertEquals(FightingActivity.class, duel.getClass());
        assertEquals("Tutor", text(duel, R.id.others_name));

        // The student's room dialog tells the fee; going on gets them ready, and the tutor too.
        Dialog room = ShadowDialog.getLatestDialog();
        // The student's room dialog must state the 150 fee.
        assertTrue(AppRun.shown(room.getWindow().getDecorView()).contains("150 游戏币"));
        room.findViewById(R.id.tv_make_sure_start).performClick();
        AppRun.settle(500);
        tutor.send("{\"t\":\"twoBeefReady\",\"rid\":\"" + rid + "\",\"bout\":1}");
        AppRun.settle(3000);
        assertTrue(duel.findViewById(R.id.bet_defeat).isShown());
        // Surrendering ends the bout, and the student pays the fee: 1000 - 150 = 850.
        duel.findViewById(R.id.bet_defeat).performClick();
        AppRun.settle(1500);

        assertEquals(850, StubServer.store().coins(me));
        assertEquals(150, StubServer.store().coins(tutorId));
        assertEquals("850", text(duel, R.id.user_coin_num));
    }
}
