/*
 * Turns a View click into MessageFragment.onGroupTabClick, with the view that was clicked handed
 * on.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into the fragment's group-tab handler, passing the clicked
 * view along.
 */
final class MessageFragmentGroupTabClickListener implements View.OnClickListener {
    private final MessageFragment fragment;

    private MessageFragmentGroupTabClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Public factory: each call gives a separate listener bound to the given fragment, which stays
     * reachable while the listener is attached.
     */
    public static View.OnClickListener of(MessageFragment fragment) {
        return new MessageFragmentGroupTabClickListener(fragment);
    }

    private static View.OnClickListener create(MessageFragment fragment) {
        return new MessageFragmentGroupTabClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onGroupTabClick(view);
    }
}
