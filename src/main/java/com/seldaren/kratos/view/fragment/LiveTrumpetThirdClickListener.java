package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into the fragment's more-operation handler, passing the
 * clicked view along.
 */
final class LiveTrumpetThirdClickListener implements View.OnClickListener {
    private final LiveTrumpetFragment fragment;

    private LiveTrumpetThirdClickListener(LiveTrumpetFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(LiveTrumpetFragment fragment) {
        return new LiveTrumpetThirdClickListener(fragment);
    }

    private static View.OnClickListener create(LiveTrumpetFragment fragment) {
        return new LiveTrumpetThirdClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onMoreOperationClick(view);
    }
}
