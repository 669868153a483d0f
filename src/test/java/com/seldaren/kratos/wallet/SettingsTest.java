package com.seldaren.kratos.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PushSettingKey;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.view.activity.MainActivity;
import com.seldaren.kratos.view.activity.SettingActivity;
import com.seldaren.kratos.view.customview.LogoutItemView;
import com.seldaren.kratos.view.customview.SettingSwitchItemView;
import com.seldaren.kratos.view.fragment.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** Settings (job 75): push switches reach the server; log out returns to the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The own settings, as Navigator.openSetting opens them from the profile. */
    private RecyclerView settings(Activity[] opened) {
        opened[0] = AppRun.start(SettingActivity.getStartIntent(app, (User) null, 0)).get();
        return opened[0].findViewById(R.id.setting_recyclerview);
    }

    private static <T extends View> T row(RecyclerView list, Class<T> type, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            AppRun.settle(100);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (type.isInstance(child) && (text == null || AppRun.shown(child).contains(text))) {
                    return type.cast(child);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " " + text);
    }

    @Test
    public void closingTheAppSoundReachesTheServer() {
        AppRun.signInByPhone("13800007501");
        Activity[] opened = new Activity[1];
        SettingSwitchItemView sound = row(settings(opened), SettingSwitchItemView.class,
                app.getString(R.string.close_app_sound));
        sound.findViewById(R.id.toggle_button).performClick();
        AppRun.settle(800);
        AtomicInteger value = new AtomicInteger(-1);
        DataClient.loadPushSetting(PushSettingKey.SOUND, list -> value.set(list.get(0).getSettingValue()), null);
        AppRun.settle(800);
        assertEquals(1, value.get());
    }

    @Test
    public void loggingOutReturnsToTheWelcomeScreen() {
        AppRun.signInByPhone("13800007502");
        Activity[] opened = new Activity[1];
        row(settings(opened), LogoutItemView.class, null).performClick();
        Activity main = AppRun.next(opened[0]).get();
        assertEquals(MainActivity.class, main.getClass());
        Fragment shown = main.getFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(shown), shown instanceof WelcomeFragment);
    }
}
