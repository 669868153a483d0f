package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into the fragment's session-tab handler, passing the clicked
 * view along.
 */
final class MessageFragmentSecondClickListener implements View.OnClickListener {
    private final MessageFragment fragment;

    private MessageFragmentSecondClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(MessageFragment fragment) {
        return new MessageFragmentSecondClickListener(fragment);
    }

    private static View.OnClickListener create(MessageFragment fragment) {
        return new MessageFragmentSecondClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onSessionTabClick(view);
    }
}
