/*
 * Shared helpers for the home-section tests. tabs signs a phone in and starts the main tab
 * activity. The other helpers search a view tree by exact text, click the clickable view around a
 * match, and scroll a RecyclerView until a row is bound. All searches are depth-first and return
 * the first match in child order.
 */
package com.seldaren.kratos.home;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.AppRun;
import com.seldaren.kratos.view.activity.MainTabPageActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** What the home-section tests share: a signed-in user on the main tabs, and finding shown text. */
final class Home {

    /**
     * Static helpers only; never instantiated.
     */
    private Home() {
    }

    /** Signs the phone in and opens the main tabs through the activity's own intent. */
    static ActivityController<? extends Activity> tabs(String phone) {
        AppRun.signInByPhone(phone);
        return AppRun.start(MainTabPageActivity.createIntent(RuntimeEnvironment.getApplication()));
    }

    /** The shown view whose text is exactly the given text, or null. */
    static View withText(View root, String text) {
        // An invisible or gone view hides its whole subtree, so nothing under it is ever returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares with any CharSequence, including styled text. The match is whole,
        // so searching "Leo" does not match "Leo fans".
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view or the nearest clickable parent, as a tap would. */
    static void tap(View view) {
        View v = view;
        // Walks up the parents until a view has an OnClickListener; a view that is merely
        // clickable without a listener is passed over.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("nothing clickable around " + view);
        }
        v.performClick();
    }

    /** Scrolls the list until a row shows the text, and returns that row's text view, or null. */
    static View inList(android.support.v7.widget.RecyclerView list, String text) {
        // Each position is scrolled to and given 100 ms to bind before the whole list is searched,
        // so a long list costs about 100 ms per row. An empty adapter returns null at once.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.settle(100);
            View found = withText(list, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Lists the texts shown in the activity's whole window, mainly for failure messages.
     */
    static List<String> shown(Activity activity) {
        return AppRun.shown(activity.getWindow().getDecorView());
    }
}
