/*
 * Turns a View click into MessageFragment.onCreateGroupClick, passing the clicked view through
 * unchanged.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the create-group button into the fragment's create-group handler, passing the
 * clicked view along.
 */
final class MessageFragmentCreateGroupClickListener implements View.OnClickListener {
    private final MessageFragment fragment;

    private MessageFragmentCreateGroupClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so instances come from here; each call wraps the given fragment
     * in a new listener that holds it while a view keeps it.
     */
    public static View.OnClickListener of(MessageFragment fragment) {
        return new MessageFragmentCreateGroupClickListener(fragment);
    }

    private static View.OnClickListener create(MessageFragment fragment) {
        return new MessageFragmentCreateGroupClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onCreateGroupClick(view);
    }
}
