package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Routes a click on the attached view into the fragment's search handler, passing the clicked view
 * along.
 */
final class MessageFragmentFirstClickListener implements View.OnClickListener {
    private final MessageFragment fragment;

    private MessageFragmentFirstClickListener(MessageFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(MessageFragment fragment) {
        return new MessageFragmentFirstClickListener(fragment);
    }

    private static View.OnClickListener create(MessageFragment fragment) {
        return new MessageFragmentFirstClickListener(fragment);
    }

    @Override
    public void onClick(View view){
        fragment.onSearchClick(view);
    }
}
