/*
 * Adapts a button click to the avatar fragment by holding one fragment reference and passing every
 * click, with its view, to onTrumpetClicked.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

final class AvatarFragmentClickListener4 implements View.OnClickListener {
    private final AvatarFragment fragment;

    private AvatarFragmentClickListener4(AvatarFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener of(AvatarFragment fragment) {
        return new AvatarFragmentClickListener4(fragment);
    }

    private static View.OnClickListener create(AvatarFragment fragment) {
        return new AvatarFragmentClickListener4(fragment);
    }

    @Override
    public void onClick(View view){
        // The clicked view is passed on unchanged, so the fragment can tell which view fired when
        // this listener is shared.
        fragment.onTrumpetClicked(view);
    }
}
