/*
 * Turns a View click into MessageFragment.onSearchClick, passing on the view that received the
 * click.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into the fragment's search handler, passing the clicked view
 * along.
 */
final class MessageFragmentSearchClickListener implements View.OnClickListener {
    private final MessageFragment fragment;

    private MessageFragmentSearchClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The private constructor leaves this as the way in; every call wraps the fragment in a new
     * listener that holds it while a view keeps it.
     */
    public static View.OnClickListener of(MessageFragment fragment) {
        return new MessageFragmentSearchClickListener(fragment);
    }

    private static View.OnClickListener create(MessageFragment fragment) {
        return new MessageFragmentSearchClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onSearchClick(view);
    }
}
