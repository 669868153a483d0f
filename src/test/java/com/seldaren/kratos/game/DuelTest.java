package com.seldaren.kratos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.socket.MessageType;
import com.seldaren.kratos.game.versus.FightingActivity;
import com.seldaren.kratos.game.versus.FightingCharacter;
import com.seldaren.kratos.navigation.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Duel (job 48): the challenger's duel screen opens and asks the server for a duel room. */
@RunWith(RobolectricTestRunner.class)
public class DuelTest {

    @Test
    public void challengerOpensADuelRoom() {
        int me = AppRun.signInByPhone("13900002001");
        SocketManager.getInstance().connect();
        AppRun.settle(1000);
        Activity from = AppRun.launch().get();
        new Navigator().openFighting(from, FightingCharacter.CREATOR, 0);
        Intent started = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(FightingActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<? extends Activity> duel = AppRun.start(started);
        assertFalse(duel.get().isFinishing());
        assertTrue(AppRun.shown(duel.get().getWindow().getDecorView()).contains("user" + me));
        assertTrue(GameRoom.sentByAnyone(MessageType.CREATEFIGHTROOM.getContent(), me));
    }
}
