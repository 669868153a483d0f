/*
 * Forwards a tap on an avatar to its AvatarListAdapter, together with the row position fixed when
 * the listener was created. The adapter's static access$3100 bridge then calls its private click
 * handler, which looks the item up by that position.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

final class AvatarClickListener implements View.OnClickListener {
    private final AvatarListAdapter adapter;
    /**
     * Set at bind time and never re-read, so it names the row as it was when the listener was
     * made.
     */
    private final int position;

    private AvatarClickListener(AvatarListAdapter avatarListAdapter, int position) {
        this.adapter = avatarListAdapter;
        this.position = position;
    }

    public static View.OnClickListener create(AvatarListAdapter avatarListAdapter, int position) {
        return new AvatarClickListener(avatarListAdapter, position);
    }

    private static View.OnClickListener newInstance(AvatarListAdapter avatarListAdapter, int position) {
        return new AvatarClickListener(avatarListAdapter, position);
    }

    @Override
    public void onClick(View view) {
        AvatarListAdapter.access$3100(this.adapter, this.position, view);
    }
}
