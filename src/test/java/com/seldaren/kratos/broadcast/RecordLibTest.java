/*
 * Drives the recording library under Robolectric the way the live screen does, with shadow
 * cameras, a shadow surface and a shadow microphone in place of hardware. presenterStreamer builds
 * and resumes a KSYStreamer, gives its GL preview a surface and waits for status 1000; each test
 * then starts, stops or switches from that point and reads the codes collected in statuses. The
 * streamer works off the test thread, so every check goes through until, which idles the main
 * looper and sleeps in turns so both sides advance. Two tests use HardwareStreamer on its own, and
 * the last runs the whole app against the stub server.
 */
package com.seldaren.kratos.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Looper;

import com.ksyun.media.player.KSYMediaPlayer;
import com.ralviria.recordlib.service.core.HardwareStreamer;
import com.ralviria.recordlib.service.core.KSYStreamer;
import com.ralviria.recordlib.service.core.KSYStreamerConfig;
import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.util.cache.StreamCache;
import com.seldaren.kratos.view.customview.LiveGlSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The recording library as LiveActivityPresenter drives it: the config it builds, the preview on a
 * GL view, the push to the pre-created URL, the camera switch, the microphone and the stats (jobs
 * 83 to 87).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordLibTest {
    /**
     * The push target for every test; its host part is what getRtmpHostIP is expected to report
     * back.
     */
    private static final String URL = "rtmp://127.0.0.1:1935/live/100001";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Status codes in arrival order. It is a copy-on-write list because the listener can fire on
     * the streamer's worker thread while the test reads or clears it.
     */
    private final List<Integer> statuses = new CopyOnWriteArrayList<>();
    /**
     * Set by presenterStreamer so that tests reach the same instance after the helper returns.
     */
    private KSYStreamer streamer;

    @Before
    public void cameras() {
        // Runs before each test. The preview test relies on a camera with id 1 being opened first
        // and id 0 after the switch.
        Broadcaster.cameras();
    }

    /**
     * What applyStreamConfig sets up and resumes, then startStreamer, in the presenter's order; then
     * the display's surface appears.
     */
    private KSYStreamer presenterStreamer(String url) {
        streamer = new KSYStreamer(context);
        // These are the presenter's settings: front camera, portrait, software encoding, and an
        // average video bitrate between 300 and 800 that starts at 600. The preview test depends
        // on setDefaultFront(true) when it checks which camera opened first.
        streamer.setConfig(new KSYStreamerConfig.Builder().setSampleAudioRateInHz(44100).setDefaultFront(true)
                .setDefaultLandscape(false).setFrameRate(15).setAudioBitrate(48).setAutoAdjustBitrate(true)
                .setFrontCameraMirror(true).setEncodeMethod(KSYStreamerConfig.ENCODE_METHOD.SOFTWARE)
                .setMaxAverageVideoBitrate(800).setMinAverageVideoBitrate(300).setInitAverageVideoBitrate(600)
                .setVideoResolution(1).build());
        streamer.setBeautyFilter(19);
        LiveGlSurfaceView display = new LiveGlSurfaceView(context);
        display.setupRenderer();
        streamer.setDisplayPreview(display);
        streamer.onResume();
        // The steps follow the presenter's order: preview attached, resume, then URL. A null url
        // is passed through unchanged, which the missing-URL test uses to provoke its error.
        streamer.updateUrl(url);
        // The listener is attached only after resume and URL, so codes reported earlier are not
        // recorded. Only the what code is kept.
        streamer.setOnStatusListener((what, arg1, arg2, msg) -> statuses.add(what));
        surfaceOf(display);
        // The result of until is not checked here, so a test that needs status 1000 asserts it
        // itself, as the preview test does.
        until(() -> statuses.contains(1000));
        return streamer;
    }

    /** The system gives the display its surface. */
    static void surfaceOf(GLSurfaceView display) {
        ((ShadowSurfaceView) Shadow.extract(display)).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);
    }

    /** Lets the main looper and the streamer's worker thread run until the condition holds (2 s at most). */
    private static boolean until(BooleanSupplier condition) {
        // There are at most 100 rounds of 50 ms of looper time plus 20 ms of real sleep. That is
        // about 2 s of wall time, which is where the two-second limit comes from.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep lets the worker thread run, because idleFor only advances the
                // main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on, so callers can still see
                // the interrupt.
                Thread.currentThread().interrupt();
            }
        }
        // The condition is checked once more after the loop, so the result also covers a condition
        // that became true during the last round.
        return condition.getAsBoolean();
    }

    @Test
    public void previewOpensTheFrontCameraAndSwitchesToTheBack() {
        presenterStreamer(URL);
        assertTrue(statuses.toString(), statuses.contains(1000));
        // Id 1 opens first because the config starts on the front camera; switchCamera reopens
        // with id 0, and it does so asynchronously, hence the wait below.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        streamer.switchCamera();
        until(() -> ShadowCamera.getLastOpenedCameraId() == 0);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        streamer.setEnableCameraMirror(false);
        // Mirroring is checked through getConfig, so setEnableCameraMirror must update the stored
        // config and not just the live preview.
        assertFalse(streamer.getConfig().isFrontCameraMirror());
    }

    @Test
    public void pushStartsToTheUrlStopsAndReportsEach() {
        presenterStreamer(URL);
        assertTrue(streamer.startStream());
        assertTrue(statuses.toString(), until(() -> statuses.contains(0)));
        assertEquals("127.0.0.1", streamer.getRtmpHostIP());
        // The expected 648 matches the configured initial video rate of 600 plus the audio rate of
        // 48.
        assertEquals(648, streamer.getCurrentBitrate());
        // While a push is running, a second startStream returns false instead of starting again.
        assertFalse("a running push starts twice", streamer.startStream());
        assertTrue(streamer.stopStream());
        assertTrue(statuses.toString(), until(() -> statuses.contains(1)));
        // Once the stop is reported, the bitrate reads 0.
        assertEquals(0, streamer.getCurrentBitrate());
    }

    @Test
    public void aStartRightAfterAStopIsRetriedASecondLater() {
        presenterStreamer(URL);
        streamer.startStream();
        until(() -> statuses.contains(0));
        streamer.stopStream();
        until(() -> statuses.contains(1));
        // Right after a stop, startStream returns false, yet the push begins later without another
        // call. Clearing statuses first ensures the 0 found is a new report and not the one from
        // the first start.
        assertFalse(streamer.startStream());
        statuses.clear();
        assertTrue(statuses.toString(), until(() -> statuses.contains(0)));
    }

    @Test
    public void aPushWithoutUrlReportsTheErrorAndARetryWithTheUrlStarts() {
        presenterStreamer(null);
        streamer.startStream();
        // The missing URL shows up as code -1010 through the same listener, not as an exception,
        // and no 0 follows it.
        assertTrue(statuses.toString(), until(() -> statuses.contains(-1010)));
        assertFalse(statuses.contains(0));
        streamer.updateUrl(URL);
        // After updateUrl, a second startStream succeeds, so a failed attempt leaves the streamer
        // reusable.
        streamer.startStream();
        assertTrue(statuses.toString(), until(() -> statuses.contains(0)));
    }

    @Test
    public void whilePushingTheMicrophonesBlocksGoToTheRawListenerAndTheMixers() {
        // Every microphone read fills the block with 7 and takes 20 ms, so each block's last
        // sample is 7 and the blocks arrive at a steady pace.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (short) 7);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        List<String> heard = new CopyOnWriteArrayList<>();
        HardwareStreamer hardware = new HardwareStreamer(context);
        hardware.init(new KSYStreamerConfig.Builder().setDefaultFront(true).build());
        hardware.setUrl(URL);
        // count is the number of valid samples, so data[count - 1] is the block's last one.
        hardware.setAudioRawDataListener((data, count) -> heard.add("raw " + data[count - 1]));
        hardware.setBgmMixer((data, count, rate, channels) -> heard.add("bgm " + rate + " " + channels));
        hardware.setPipMixer((data, count, rate, channels) -> heard.add("pip " + rate + " " + channels));
        assertTrue(hardware.startRecording());
        assertTrue(until(() -> heard.size() >= 3));
        // Within one block the order holds: first the raw listener, then the bgm mixer, then the
        // pip mixer, and both mixers are told a rate of 44100 with 1 channel.
        assertEquals(List.of("raw 7", "bgm 44100 1", "pip 44100 1"), heard.subList(0, 3));
        hardware.stopThrottled(true);
        until(() -> !hardware.isStreaming());
        int afterStop = heard.size();
        until(() -> heard.size() > afterStop + 3);
        // After the streaming flag drops, at most one more block of three entries may arrive. The
        // test waits for more than that and asserts it never came.
        assertTrue(heard.size() <= afterStop + 3);
    }

    @Test
    public void aMediaPlayerHandedToTheStreamerStartsOncePrepared() {
        HardwareStreamer hardware = new HardwareStreamer(context);
        hardware.init(new KSYStreamerConfig.Builder().setDefaultFront(true).build());
        KSYMediaPlayer player = new KSYMediaPlayer.Builder(context).build();
        hardware.setMediaPlayer(player);
        hardware.startPlayer("rtmp://127.0.0.1:1935/live/100002");
        // startPlayer does not start playback at once. The player starts only after it has
        // prepared, so isPlaying is false right after the call and true later.
        assertFalse(player.isPlaying());
        assertTrue(until(player::isPlaying));
    }

    @Test
    public void theLiveScreenSamplesStreamStatsOnceItsPreviewShows() {
        AppRun.server();
        StubServer.store().setVideoBitrates(700, 900, 400);
        Broadcaster b = Broadcaster.open("13800008701");
        // The GL view gets its surface before start, so the preview exists when the live begins
        // and stats can be sampled.
        surfaceOf(b.activity().getGlSurfaceView());
        b.start("Stats");
        StreamCache cache = StreamCache.getInstance(b.activity());
        // The stats land in StreamCache as JSON text. The expected 748 is the first stubbed rate,
        // 700, plus the same 48 seen in the push test's 648; the wait allows up to 6 s.
        assertTrue(cache.getLiveStreams(), AppRun.await(() -> cache.getLiveStreams().contains("\"currentBitrate\":748"), 6000));
        assertTrue(cache.getLiveStreams().contains("\"livePath\":\"rtmp://"));
    }
}
