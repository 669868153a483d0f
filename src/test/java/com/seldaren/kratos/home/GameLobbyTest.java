/*
 * Seeds one game with its rule text in the stub store, opens the game list through its own intent,
 * and taps the game's title. It then follows the started intent to the rules screen, which must
 * show the seeded rule text. Robolectric does not run the started activity by itself, so the test
 * takes the intent from the shadow and starts it through AppRun.
 */
package com.seldaren.kratos.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.view.activity.GameListActivity;
import com.seldaren.kratos.view.activity.GameRulesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The game lobby: the games, then a game's rules (job 14). */
@RunWith(RobolectricTestRunner.class)
public class GameLobbyTest {

    @Test
    public void aGameOfTheLobbyOpensItsRules() {
        AppRun.server();
        StubServer.store().addGame(14, "Lucky fruit", "Match three fruits to win the pool");
        AppRun.signInByPhone("13800001401");
        Activity lobby = AppRun.start(GameListActivity.createIntent(RuntimeEnvironment.getApplication())).get();
        View game = Home.withText(lobby.getWindow().getDecorView(), "Lucky fruit");
        assertNotNull(Home.shown(lobby).toString(), game);
        // Home.tap climbs to the nearest parent with a click listener, so the tap works whether
        // the title or its row holds the listener.
        Home.tap(game);
        Intent started = shadowOf(lobby).getNextStartedActivity();
        assertEquals(GameRulesActivity.class.getName(), started.getComponent().getClassName());
        Activity rules = AppRun.start(started).get();
        assertNotNull(Home.shown(rules).toString(),
                Home.withText(rules.getWindow().getDecorView(), "Match three fruits to win the pool"));
    }
}
