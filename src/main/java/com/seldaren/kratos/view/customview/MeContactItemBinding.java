/*
 * Binds the invite account and registration time text views of a contact item view from a source
 * through a Finder, and releases them in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class MeContactItemBinding<T extends MeContactItemView> implements Unbinder {
    protected T target;

    public MeContactItemBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.mInviteAccount = finder.findRequiredViewAsType(source, R.id.tv_invite_account, "field 'mInviteAccount'", TextView.class);
        // The registration time field reads the timestamp id, not an id named after the field.
        target.mRegiterTime = finder.findRequiredViewAsType(source, R.id.timestamp, "field 'mRegiterTime'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Reached on a second unbind, as the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mInviteAccount = null;
        target.mRegiterTime = null;
        this.target = null;
    }
}
