/*
 * Checks StreamCache's list of live streams through its public calls only, on a plain Application
 * so the app's own Application class is not built.
 */
package com.seldaren.kratos.util.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamCacheTest {

    @Test
    public void liveStreamsKeepNewestFirstAndSkipEmpty() {
        StreamCache cache = StreamCache.getInstance(RuntimeEnvironment.getApplication());
        // The instance is shared, so it is cleared first. Adding 1, then an empty string, then 2
        // yields [2,1]: newest first, with the empty entry skipped.
        cache.clearLiveStreams();
        assertEquals("[]", cache.getLiveStreams());
        cache.addLiveStream("{\"id\":1}");
        cache.addLiveStream("");
        cache.addLiveStream("{\"id\":2}");
        assertEquals("[{\"id\":2},{\"id\":1}]", cache.getLiveStreams());
    }
}
