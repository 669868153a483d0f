package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.activity.LiveDetailListActivity;
import com.seldaren.kratos.view.customview.LiveDetailCardItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/** A user's past lives and their replay (job 24). */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The anchor's app reports the video it recorded of the live, as it does when the live stops. */
    static void anchorReportsVideo(int owner, String roomId, String url) throws Exception {
        Request request = new Request.Builder().url("https://" + StubServer.host() + "room/owner/video")
                .header("token", Watching.store().signIn(owner))
                .post(new FormBody.Builder().add("roomId", roomId).add("ownerVideoUrl", url).build()).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    @Test
    public void anAnchorsPastLiveIsListedOnTheirProfileAndReplays() throws Exception {
        Watching w = Watching.atTabs("Yesterday's show");
        OtherUser.connect(w.owner).enter(w.roomId).send("stop", "rid", w.roomId);
        anchorReportsVideo(w.owner, w.roomId, "https://" + StubServer.host() + "files/replay.mp4");
        Navigator.openUserProfileById(w.tabs.get(), w.owner);
        Activity profile = AppRun.next(w.tabs.get()).get();
        Watching.tap(profile.findViewById(R.id.layout_video_playback));
        Activity lives = AppRun.next(profile).get();
        assertEquals(LiveDetailListActivity.class, lives.getClass());
        LiveDetailCardItemView card = find(lives.getWindow().getDecorView(), LiveDetailCardItemView.class);
        assertNotNull(String.valueOf(AppRun.shown(lives.getWindow().getDecorView())), card);
        card.performClick();
        AppRun.settle(500);
        Activity replay = AppRun.next(lives).get();
        assertEquals(LiveActivity.class, replay.getClass());
        AppRun.settle(2000);
        String clock = ((TextView) replay.findViewById(R.id.play_time)).getText().toString();
        assertTrue("the replay plays: " + clock, replay.findViewById(R.id.play_time).isShown() && !clock.startsWith("00:00"));
    }
}
