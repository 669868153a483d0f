/*
 * Covers the theme centre reached from the profile's theme row. It checks buying a theme on its
 * page, putting it to use from the page or from its card, and refusing a purchase without
 * diamonds. Each test adds a theme priced 200 to the stub store and gives its user a diamond
 * balance. It then waits on the store, and in one case on the local Realm copy, rather than on the
 * screen.
 */
package com.seldaren.kratos.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.LiveThemeUseStatus;
import com.seldaren.kratos.data.api.response.realm.RealmLiveTheme;
import com.seldaren.kratos.view.activity.LiveThemeActivity;
import com.seldaren.kratos.view.activity.LiveThemeDetailActivity;
import com.seldaren.kratos.view.customview.LiveThemeCardItemView;
import com.seldaren.kratos.view.fragment.AvatarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import stubserver.StubServer;

/** Job 63: the theme centre, from the profile's theme row: a theme is bought on its page and put to use. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class LiveThemeTest {

    /** Signs in and opens the theme centre from the profile's theme row. */
    private static Activity openCentre(String phone, int diamonds) {
        AppRun.signInByPhone(phone);
        // The diamonds are credited straight into the stub store before the tabs are opened.
        StubServer.store().credit(StubServer.store().userIdByPhone(phone), diamonds, 0);
        Activity tabs = MyProfileTest.openProfileTab(null);
        tabs.getFragmentManager().findFragmentByTag(AvatarFragment.class.getName()).getView()
                .findViewById(R.id.layout_mine_theme).performClick();
        Activity centre = AppRun.next(tabs).get();
        assertEquals(LiveThemeActivity.class, centre.getClass());
        return centre;
    }

    /** Signs in, opens the theme centre from the profile and the page of the named theme from its card. */
    private static Activity openThemePage(String phone, int diamonds, String theme) {
        Activity centre = openCentre(phone, diamonds);
        View card = cardOf(centre.getWindow().getDecorView(), theme);
        // When no card matches, the assertion message lists what AppRun.shown reports for the
        // centre's window.
        assertNotNull(AppRun.shown(centre.getWindow().getDecorView()).toString(), card);
        card.findViewById(R.id.button).performClick();
        Activity page = AppRun.next(centre).get();
        assertEquals(LiveThemeDetailActivity.class, page.getClass());
        return page;
    }

    /**
     * Depth-first search of the view tree for a theme card whose name view reads exactly the given
     * name. Children are searched in order and the first match is returned, or null when none
     * matches. A card with another name is still searched into.
     */
    private static View cardOf(View view, String name) {
        if (view instanceof LiveThemeCardItemView && name.equals(((TextView) view.findViewById(R.id.name)).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cardOf(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void themeIsBoughtWithDiamondsThenPutToUse() {
        AppRun.server();
        int theme = StubServer.store().addTheme("Aurora", 200);
        Activity page = openThemePage("13800006301", 500, "Aurora");
        int me = StubServer.store().userIdByPhone("13800006301");
        // The same buy button is clicked twice. The first click buys, leaving 500 minus 200, or
        // 300. Once the theme is owned, the second click is expected to put it to use.
        page.findViewById(R.id.buy_button).performClick();
        // The result of this wait is not asserted; the ownership assertion after settling does
        // that check.
        AppRun.await(() -> StubServer.store().ownsTheme(me, theme), 5000);
        AppRun.settle(500);
        assertTrue(StubServer.store().ownsTheme(me, theme));
        assertEquals(300, StubServer.store().diamonds(me));
        page.findViewById(R.id.buy_button).performClick();
        assertTrue(AppRun.await(() -> StubServer.store().themeInUse(me) == theme, 5000));
    }

    @Test
    public void themePutToUseFromItsCardIsStoredAsInUse() {
        AppRun.server();
        int theme = StubServer.store().addTheme("Comet", 200);
        Activity page = openThemePage("13800006303", 500, "Comet");
        int me = StubServer.store().userIdByPhone("13800006303");
        page.findViewById(R.id.buy_button).performClick();
        assertTrue(AppRun.await(() -> StubServer.store().ownsTheme(me, theme), 5000));
        // Opening the centre again signs the same user in and credits 0. The card of the already
        // owned theme then puts it to use from its button.
        Activity centre = openCentre("13800006303", 0);
        cardOf(centre.getWindow().getDecorView(), "Comet").findViewById(R.id.button).performClick();
        assertTrue(AppRun.await(() -> StubServer.store().themeInUse(me) == theme, 5000));
        // Besides the server, the theme's row in the default Realm must reach the using status. A
        // Realm is opened and closed inside each poll.
        assertTrue(AppRun.await(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmLiveTheme stored = realm.where(RealmLiveTheme.class).equalTo("id", theme).findFirst();
                return stored != null && stored.getUserStatus() == LiveThemeUseStatus.USING.getCode();
            }
        }, 5000));
    }

    @Test
    public void purchaseWithoutDiamondsIsRefused() {
        AppRun.server();
        int theme = StubServer.store().addTheme("Nebula", 200);
        // With 0 diamonds against a price of 200, the buy must end in a toast with the refusal
        // text and no ownership at the server.
        Activity page = openThemePage("13800006302", 0, "Nebula");
        int me = StubServer.store().userIdByPhone("13800006302");
        page.findViewById(R.id.buy_button).performClick();
        assertTrue(AppRun.await(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("not enough diamonds", ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.store().ownsTheme(me, theme));
    }
}
