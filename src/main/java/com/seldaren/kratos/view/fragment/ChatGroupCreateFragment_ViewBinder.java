/*
 * Connects ButterKnife to ChatGroupCreateFragment: bind delegates to bindFragment, which builds a
 * ChatGroupCreateFragmentBinder from the target, finder and source and returns it as the Unbinder
 * that the fragment releases later.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatGroupCreateFragment_ViewBinder implements ViewBinder<ChatGroupCreateFragment> {
    @Override
    public Unbinder bind(Finder finder, ChatGroupCreateFragment target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, ChatGroupCreateFragment target, Object source) {
        return new ChatGroupCreateFragmentBinder<>(target, finder, source);
    }
}
