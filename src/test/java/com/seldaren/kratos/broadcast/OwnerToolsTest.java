/*
 * Opens each owner tool on a running live and checks what it changes. The comment level entry in
 * the tools panel is shown only when the store's comment level grade allows it. Its dialog raises
 * the level with taps on plus, and confirming must save the grade on the room. The settings
 * sheet's close-live choice hides the video surface, and the sheet, opened again, offers to show
 * it. tap sends a raw touch pair instead of performClick.
 */
package com.seldaren.kratos.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.customDialog.LiveCommentLevelRestrictionSettingDialog;
import com.seldaren.kratos.view.customview.customDialog.LivePluginsDialog;
import com.seldaren.kratos.view.customview.customDialog.LiveSettingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The owner's tools in a running live: the tools panel, the comment level and the settings sheet (job 29). */
@RunWith(RobolectricTestRunner.class)
public class OwnerToolsTest {

    /** A finger's tap on the view, apart from any other (not a double tap). */
    private static void tap(View view) {
        // Down and up share one downTime and are 50 ms apart, like a short press; both are at
        // (1,1) with no meta state.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        // Waiting 400 ms after each tap takes the next one past Android's default 300 ms
        // double-tap timeout, so two taps count as two single taps.
        AppRun.settle(400);
    }

    @Test
    public void theCommentLevelToolSetsTheGradeViewersNeedToComment() {
        Broadcaster b = Broadcaster.open("13800002901").start("Tools");
        // With the grade at 2, the panel must not show the comment level entry.
        StubServer.store().setCommentLevelGrade(2);
        b.activity().findViewById(R.id.live_setting_icon).performClick();
        AppRun.settle(1000);
        Dialog below = ShadowDialog.getLatestDialog();
        assertFalse("offered below the server's grade", below.findViewById(R.id.layout_live_comment_level_restriction).isShown());
        // Dismissed, so that the latest dialog after the next click is the new panel.
        below.dismiss();
        // With the grade at 1, the entry must be offered.
        StubServer.store().setCommentLevelGrade(1);
        b.activity().findViewById(R.id.live_setting_icon).performClick();
        Dialog tools = ShadowDialog.getLatestDialog();
        assertEquals(LivePluginsDialog.class, tools.getClass());
        AppRun.settle(1000);
        // Tapping the entry must close the panel and open the level dialog.
        tools.findViewById(R.id.layout_live_comment_level_restriction).performClick();
        assertTrue(!tools.isShowing());
        Dialog level = ShadowDialog.getLatestDialog();
        assertEquals(LiveCommentLevelRestrictionSettingDialog.class, level.getClass());
        // The test expects two taps on plus to end at the grade of 2 that is checked below.
        tap(level.findViewById(R.id.plus_btn));
        tap(level.findViewById(R.id.plus_btn));
        level.findViewById(R.id.confirm).performClick();
        assertTrue(String.valueOf(b.room()), AppRun.await(() -> Integer.valueOf(2).equals(b.room().get("commentGrade")), 3000));
    }

    @Test
    public void theSettingsSheetHidesTheLiveVideoThenOffersToShowIt() {
        Broadcaster b = Broadcaster.open("13800002903").start("Sheet");
        b.activity().findViewById(R.id.setting_center_icon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(LiveSettingDialog.class, sheet.getClass());
        // Choosing close live must dismiss the sheet and hide the surface container.
        sheet.findViewById(R.id.layout_close_live).performClick();
        AppRun.settle(300);
        assertFalse(sheet.isShowing());
        assertFalse(b.activity().findViewById(R.id.surface_container).isShown());
        b.activity().findViewById(R.id.setting_center_icon).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // The sheet, opened again, must offer the live_setting_open_live text.
        assertTrue(AppRun.shown(again.getWindow().getDecorView()).contains(b.activity().getString(R.string.live_setting_open_live)));
    }
}
