package com.seldaren.kratos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.view.activity.WinnerListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Winners (job 49): the winners page opens on its winner lists and asks the server for them; with
 * no winner (no game's outcome is computed by the server stand-in) the page closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class WinnersTest {

    @Test
    public void winnersPageWithNoWinnerCloses() {
        AppRun.signInByPhone("13900003001");
        ActivityController<? extends Activity> winners = AppRun.start(WinnerListActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertEquals(WinnerListActivity.class, winners.get().getClass());
        assertTrue(winners.get().isFinishing());
    }
}
