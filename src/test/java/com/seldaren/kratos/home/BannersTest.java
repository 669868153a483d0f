/*
 * Checks what the function banners on the home tabs open. Each test seeds the StubServer with
 * users, a live room and banners, then signs a user in at the tabs. It taps a banner found by its
 * text and reads the activity the tap started through Robolectric's shadow of the tabs activity.
 */
package com.seldaren.kratos.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.view.activity.LiveActivityActivity;
import com.seldaren.kratos.view.activity.SignTodayForCoinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Banners and campaigns (job 13): the function banners under the home carousel and what they open. */
@RunWith(RobolectricTestRunner.class)
public class BannersTest {

    @Test
    public void aCampaignBannerOpensTheRoomsTakingPart() {
        AppRun.server();
        int owner = StubServer.store().addUser("13800001301", "Festival Fin");
        String room = StubServer.store().startRoom(owner, "Lanterns");
        String campaign = StubServer.store().addCampaign("Spring festival", room);
        // A type 5 banner carries the campaign id and names no screen.
        StubServer.store().addFuncBanner("Spring festival", 5, campaign, "");
        Activity tabs = Home.tabs("13800001302").get();
        View banner = Home.withText(tabs.getWindow().getDecorView(), "Spring festival");
        assertNotNull(Home.shown(tabs).toString(), banner);
        Home.tap(banner);
        Intent next = shadowOf(tabs).getNextStartedActivity();
        // The tap must start LiveActivityActivity; starting it must then list the campaign's room
        // under its owner's name.
        assertEquals(LiveActivityActivity.class.getName(), next.getComponent().getClassName());
        Activity page = AppRun.start(next).get();
        assertNotNull(Home.shown(page).toString(), Home.withText(page.getWindow().getDecorView(), "Festival Fin"));
    }

    @Test
    public void aScreenBannerOpensTheScreenItNamesAndAnUnknownTypeNothing() {
        AppRun.server();
        // The banners head the hot list, so they show once a room is live.
        StubServer.store().startRoom(StubServer.store().addUser("13800001304", "Any Anchor"), "On air");
        // A type 6 banner names the screen class to open; the type 9 banner carries neither a
        // campaign nor a screen.
        StubServer.store().addFuncBanner("Daily coins", 6, "", "SignTodayForCoinActivity");
        StubServer.store().addFuncBanner("Coming soon", 9, "", "");
        Activity tabs = Home.tabs("13800001303").get();
        View daily = Home.withText(tabs.getWindow().getDecorView(), "Daily coins");
        assertNotNull(Home.shown(tabs).toString(), daily);
        Home.tap(daily);
        // getNextStartedActivity removes the intent it returns, so the null check below sees only
        // what the Coming soon tap started.
        assertEquals(SignTodayForCoinActivity.class.getName(),
                shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        Home.tap(Home.withText(tabs.getWindow().getDecorView(), "Coming soon"));
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }
}
