/*
 * Checks that a sound picked from the owner's tools is both announced to the room and played
 * locally. The stub server lists one material. The test works out the hashed file path for it and
 * registers that path with the shadow media player. It then clicks through the settings icon, the
 * sound-effect entry, the category and the sound. Success means a capturing listener saw a player
 * on that path really playing, and the owner's socket frames include an assistmaterial one.
 */
package com.seldaren.kratos.broadcast;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The room assistant's sound effects from the owner's tools: the server's sounds, sent to the room
 * and played into the owner's stream (job 29). Alone in its class: the app keeps its sound folder
 * in a static field, fixed at the first start in a JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundEffectTest {

    @Test
    public void aSoundEffectFromTheToolsPlaysIntoTheLive() {
        AppRun.server();
        // addMaterial returns the key that forms the last part of the material's file URL.
        String key = StubServer.store().addMaterial("Cheers", 1, "Applause", 3.0);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // This is registered before the live opens, so every MediaPlayer created afterwards is
        // captured, including the one for the effect.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Broadcaster b = Broadcaster.open("13800002902").start("Sounds");
        // The expected path is the material URL hashed by BitmapCache, inside FileUtils.soundDir;
        // the player check below compares data sources against it.
        String file = new File(FileUtils.soundDir, BitmapCache.getInstance().hashKey(
                "https://" + StubServer.host() + "files/" + key)).getAbsolutePath();
        // Gives the shadow player a 3000 ms duration for that path, so it can treat the file as
        // playable.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(3000, 0));
        b.activity().findViewById(R.id.live_setting_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_sound_effect).performClick();
        AppRun.settle(1000);
        RecyclerView sounds = ShadowDialog.getLatestDialog().findViewById(R.id.content);
        AssistantsTest.row(sounds, "Cheers").performClick();
        // Tapping the category brings its sounds in asynchronously, hence the wait for the
        // Applause row before clicking it.
        assertTrue(AppRun.await(() -> AssistantsTest.row(sounds, "Applause") != null, 3000));
        AssistantsTest.row(sounds, "Applause").performClick();
        // Data sources are compared as strings, and only a player that is really playing counts,
        // not one that is merely prepared.
        assertTrue(AppRun.await(() -> players.stream().anyMatch(p -> p.getDataSource() != null
                && p.getDataSource().toString().equals(DataSource.toDataSource(file).toString()) && p.isReallyPlaying()), 5000));
        assertTrue(StubServer.store().framesFrom(b.userId).contains("assistmaterial"));
    }
}
