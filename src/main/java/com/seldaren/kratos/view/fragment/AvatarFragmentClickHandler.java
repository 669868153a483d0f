/*
 * Adapts a click listener onto a held AvatarFragment, so a view's click can reach a fragment
 * method without an anonymous class; the constructor is private, so outside code gets instances
 * only through create.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;

/**
 * Bound to AvatarFragment rather than LiveFragment; every click goes to onUploadPhotoClicked.
 */
final class AvatarFragmentClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; a null fragment here would fail only when the first click arrives.
     */
    private final AvatarFragment fragment;

    private AvatarFragmentClickHandler(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    public static View.OnClickListener create(AvatarFragment avatarFragment) {
        return new AvatarFragmentClickHandler(avatarFragment);
    }

    private static View.OnClickListener newInstance(AvatarFragment avatarFragment) {
        return new AvatarFragmentClickHandler(avatarFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.onUploadPhotoClicked(view);
    }
}
