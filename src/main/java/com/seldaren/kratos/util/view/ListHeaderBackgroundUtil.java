/*
 * Switches a header's background between translucent and opaque white, depending on where the
 * list's first item sits.
 */
package com.seldaren.kratos.util.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldaren.kratos.R;
import com.seldaren.kratos.util.ScreenUtil;

public class ListHeaderBackgroundUtil {

    public static void updateHeaderBackground(RecyclerView recyclerView, View header) {
        // Only adapter position 0 is checked. Once that item is off-screen, findViewByPosition
        // returns null and the header keeps its current color.
        View view = recyclerView.getLayoutManager().findViewByPosition(0);
        if (null != view) {
            int y = (int) view.getY();
            // Example: a first item 200 px tall at y 50 gives translucent white; at y 200 or more
            // the header turns opaque white.
            if (y < view.getHeight()) {
                header.setBackgroundColor(ScreenUtil.getColor(R.color.opacity_9_white));
            } else {
                header.setBackgroundColor(ScreenUtil.getColor(R.color.white));
            }
            // Being clickable, the header consumes taps on itself.
            header.setClickable(true);
        }
    }

    public interface HeaderStateListener {
        void onStuck(@NonNull View header);

        void onUnstuck(@NonNull View header);
    }
}
