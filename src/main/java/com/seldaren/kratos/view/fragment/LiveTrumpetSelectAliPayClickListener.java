/*
 * Turns a View click into LiveTrumpetFragment.selectAliPay, with the view that was clicked handed
 * on.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into selectAliPay on the fragment, passing the clicked view
 * along.
 */
final class LiveTrumpetSelectAliPayClickListener implements View.OnClickListener {
    private final LiveTrumpetFragment fragment;

    private LiveTrumpetSelectAliPayClickListener(LiveTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The private constructor leaves this as the way to build one; each call wraps the fragment in
     * a new listener that holds it while attached.
     */
    public static View.OnClickListener of(LiveTrumpetFragment fragment) {
        return new LiveTrumpetSelectAliPayClickListener(fragment);
    }

    private static View.OnClickListener create(LiveTrumpetFragment fragment) {
        return new LiveTrumpetSelectAliPayClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.selectAliPay(view);
    }
}
