/*
 * Connects a click to the trumpet fragment's selectWeixinPay, keeping one fragment reference per
 * listener.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class LiveTrumpetSixthClickListener implements View.OnClickListener {
    private final LiveTrumpetFragment fragment;

    private LiveTrumpetSixthClickListener(LiveTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(LiveTrumpetFragment fragment) {
        return new LiveTrumpetSixthClickListener(fragment);
    }

    private static View.OnClickListener create(LiveTrumpetFragment fragment) {
        return new LiveTrumpetSixthClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        // The clicked view is forwarded as is, so the fragment sees the exact view that was
        // tapped.
        fragment.selectWeixinPay(view);
    }
}
