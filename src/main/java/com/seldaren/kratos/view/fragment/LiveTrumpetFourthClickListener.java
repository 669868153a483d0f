package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into the fragment's send handler, passing the clicked view
 * along.
 */
final class LiveTrumpetFourthClickListener implements View.OnClickListener {
    private final LiveTrumpetFragment fragment;

    private LiveTrumpetFourthClickListener(LiveTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(LiveTrumpetFragment fragment) {
        return new LiveTrumpetFourthClickListener(fragment);
    }

    private static View.OnClickListener create(LiveTrumpetFragment fragment) {
        return new LiveTrumpetFourthClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onSendClick(view);
    }
}
