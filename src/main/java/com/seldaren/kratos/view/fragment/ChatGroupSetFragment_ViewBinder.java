/*
 * Connects ButterKnife to ChatGroupSetFragment: bind delegates to bindFragment, which builds a
 * ChatGroupSetFragmentBinder from the target, finder and source and returns it as the fragment's
 * Unbinder.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupSetFragment_ViewBinder implements ViewBinder<ChatGroupSetFragment> {
    @Override
    public Unbinder bind(Finder finder, ChatGroupSetFragment target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, ChatGroupSetFragment target, Object source) {
        return new ChatGroupSetFragmentBinder<>(target, finder, source);
    }
}
