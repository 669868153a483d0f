/*
 * Looks up four required avatar image views in the given source, stores them on the target
 * AvatarGroupItemView, and clears them again on unbind. All lookups happen in the constructor, and
 * unbind may run only once per binding.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class AvatarGroupItemViewBinding<T extends AvatarGroupItemView> implements Unbinder {
    protected T target;

    /**
     * Lookups run in order and stop at the first missing or mistyped view, so any fields already
     * assigned stay set on the target.
     */
    public AvatarGroupItemViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.avatarView1 = finder.findRequiredViewAsType(obj, R.id.avatar_view1, "field 'avatarView1'", SimpleDraweeView.class);
        t.avatarView2 = finder.findRequiredViewAsType(obj, R.id.avatar_view2, "field 'avatarView2'", SimpleDraweeView.class);
        t.avatarView3 = finder.findRequiredViewAsType(obj, R.id.avatar_view3, "field 'avatarView3'", SimpleDraweeView.class);
        t.avatarView4 = finder.findRequiredViewAsType(obj, R.id.avatar_view4, "field 'avatarView4'", SimpleDraweeView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        // A null target means unbind already ran, because its last step clears the target, so a
        // second call throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.avatarView1 = null;
        t.avatarView2 = null;
        t.avatarView3 = null;
        t.avatarView4 = null;
        this.target = null;
    }
}
