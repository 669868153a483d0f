/*
 * Walks the way in from launch with real touches, in native graphics on a 360x740 dp screen, and
 * checks every visible control with a click listener on each screen. walk descends the view tree
 * and notes whether a control sits inside something that scrolls. checkControl asserts the control
 * has size, lies wholly within 360x740 unless it scrolls, and is the view a touch at its centre
 * reaches; touched finds that view by trying children from the topmost down. touch runs the same
 * check, then dispatches a down and an up at the centre and idles the main looper.
 */
package com.seldaren.kratos.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.activity.MainTabPageActivity;
import com.seldaren.kratos.view.fragment.AvatarFragment;
import com.seldaren.kratos.view.fragment.BindPhoneFragment;
import com.seldaren.kratos.view.fragment.ExploreFragment;
import com.seldaren.kratos.view.fragment.HomeFragment;
import com.seldaren.kratos.view.fragment.MessageFragment;
import com.seldaren.kratos.view.fragment.SplashFragment;
import com.seldaren.kratos.view.fragment.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the start, by touch, on a 360x740 phone: each control a step uses and each
 * control with a click listener on the screen is more than 0 px, on the screen and reached by a
 * touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void newUserTouchesThePhoneChoiceAndGetsThePhoneSignIn() {
        Activity welcome = AppRun.launch().get();
        assertTrue(welcome.getFragmentManager().findFragmentById(R.id.container) instanceof WelcomeFragment);
        checkControls(welcome);
        touch(welcome, R.id.login_phone);
        Activity phone = AppRun.next(welcome).get();
        assertTrue(phone.getFragmentManager().findFragmentById(R.id.container) instanceof BindPhoneFragment);
        checkControls(phone);
        for (int id : new int[]{R.id.bind_phone_num_et, R.id.bind_phone_security_code_et}) {
            // The two text fields have no click listener, so walk skips them. They are checked by
            // hand because the sign-in step uses them.
            checkControl(phone.getWindow().getDecorView(), phone.findViewById(id), false);
        }
    }

    @Test
    public void signedInUserGoesFromTheSplashToEachTabByTouch() {
        // Signing in first makes the launch show the splash instead of the welcome screen.
        AppRun.signInByPhone("13800000901");
        ActivityController<? extends Activity> main = AppRun.launch();
        Fragment splash = main.get().getFragmentManager().findFragmentById(R.id.container);
        assertTrue(String.valueOf(splash), splash instanceof SplashFragment);
        checkControls(main.get());
        ((SplashFragment) splash).enterApp();
        Activity tabs = AppRun.next(main.get()).get();
        assertEquals(MainTabPageActivity.class, tabs.getClass());
        checkControls(tabs);
        int[] buttons = {R.id.discover_tab, R.id.message_tab, R.id.profile_tab, R.id.home_tab};
        // Pages are matched to buttons by index. Each tab's fragment is found with its class name
        // as the tag and must be added and not hidden.
        Class<?>[] pages = {ExploreFragment.class, MessageFragment.class, AvatarFragment.class, HomeFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            touch(tabs, buttons[i]);
            AppRun.settle(1500);
            Fragment page = tabs.getFragmentManager().findFragmentByTag(pages[i].getName());
            assertTrue(pages[i].getSimpleName(), page != null && page.isAdded() && !page.isHidden());
            checkControls(tabs);
        }
    }

    /** A finger down and up at the centre of the control, dispatched to the window. */
    private static void touch(Activity activity, int id) {
        View control = activity.findViewById(id);
        View decor = activity.getWindow().getDecorView();
        checkControl(decor, control, false);
        int[] at = new int[2];
        control.getLocationOnScreen(at);
        // The centre is a float: a control 101 px wide at x 20 gives x 70.5.
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the down time t, and the up's event time is 80 ms later, a short tap.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click work that the touch posts to the main looper before the test moves
        // on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void checkControls(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        walk(decor, decor, false);
    }

    /** Every shown view with a click listener; a pager's other pages are not on the screen. */
    private static void walk(View decor, View view, boolean inScroller) {
        // Views that are invisible or gone are skipped together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            checkControl(decor, view, inScroller);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Once any ancestor can scroll either way, its descendants may lie off the screen
            // without failing, since they could be scrolled into view.
            boolean scrolls = inScroller || view.canScrollVertically(1) || view.canScrollVertically(-1)
                    || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only the pager child whose left edge equals the pager's scrollX, the page on the
                // screen, is walked. For example, with pages at 0, 360 and 720 and scrollX 360,
                // only the second is walked.
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    walk(decor, child, scrolls);
                }
            }
        }
    }

    /** More than 0 px each way, whole within 360x740 (unless it scrolls there) and on top at its centre. */
    private static void checkControl(View decor, View control, boolean inScroller) {
        // Views without an id are named by toString, since getResourceEntryName needs a real
        // resource id.
        String name = control.getId() > 0 ? control.getResources().getResourceEntryName(control.getId()) : control.toString();
        assertTrue(name + " is shown", control.isShown());
        assertTrue(name + " is " + control.getWidth() + "x" + control.getHeight(), control.getWidth() > 0 && control.getHeight() > 0);
        int[] at = new int[2];
        control.getLocationOnScreen(at);
        int x = at[0] + control.getWidth() / 2;
        int y = at[1] + control.getHeight() / 2;
        Rect seen = new Rect();
        // Whole means the visible part equals the full size, so a control cut by a parent's edge
        // fails even if partly shown.
        boolean whole = control.getGlobalVisibleRect(seen) && seen.width() == control.getWidth() && seen.height() == control.getHeight();
        boolean onScreen = whole && seen.left >= 0 && seen.top >= 0 && seen.right <= 360 && seen.bottom <= 740;
        assertTrue(name + " at " + at[0] + "," + at[1] + " is off the screen or cut", onScreen || inScroller);
        // The cover check runs only for controls wholly on the screen. A control in a scroller
        // that lies off the screen is not checked for cover.
        if (onScreen) {
            assertSame(name + " is covered at its centre", control, touched(decor, x, y));
        }
    }

    /** The view a touch at x,y reaches: the topmost clickable view there. */
    private static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Bounds are half-open: a view at 0 with width 360 takes x 0 to 359, so x 360 misses it.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried from last to first because later children draw on top, so the
            // first hit is the topmost.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View hit = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // When no child is hit, the view is returned only if it is clickable. Otherwise null lets
        // the search go on to lower siblings and then the parent, so a non-clickable view on top
        // does not count as covering.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }
}
