/*
 * Turns a click into a call of MessageFragment.onSessionTabClick with the clicked view. The static
 * factory of() builds a fresh listener on every call, and each listener keeps the fragment it was
 * given for its whole life.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into the fragment's session-tab handler, passing the clicked
 * view along.
 */
final class MessageFragmentSessionTabClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so every click reaches the same fragment.
     */
    private final MessageFragment fragment;

    private MessageFragmentSessionTabClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(MessageFragment fragment) {
        return new MessageFragmentSessionTabClickListener(fragment);
    }

    private static View.OnClickListener create(MessageFragment fragment) {
        return new MessageFragmentSessionTabClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onSessionTabClick(view);
    }
}
