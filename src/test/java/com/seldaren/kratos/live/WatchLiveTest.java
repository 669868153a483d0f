package com.seldaren.kratos.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.seldaren.kratos.view.fragment.LiveFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Entering and watching a live room as a viewer (job 15), a private room (16), the end (25). */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {

    @Test
    public void viewerEntersARoomAndSeesItsAnchor() {
        Watching w = Watching.inRoom("Evening show");
        LiveFragment room = w.fragment();
        assertNotNull("the live room shows", room);
        List<String> seen = w.seen();
        assertTrue(String.valueOf(seen), seen.contains(Watching.store().userJson(w.owner).get("nickName")));
        assertEquals(List.of(w.viewer), w.audience().get("viewers"));
    }
}
