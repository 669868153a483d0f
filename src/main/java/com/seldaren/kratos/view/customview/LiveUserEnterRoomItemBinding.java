/*
 * Butter Knife-style binder for the enter-room item view: the constructor fills six view fields of
 * the target from the source through a Finder, and unbind sets them back to null. The constructor
 * must run first, and unbind works only once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveUserEnterRoomItemBinding<T extends LiveUserEnterRoomItemView> implements Unbinder {
    protected T target;

    public LiveUserEnterRoomItemBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.ivLevelIcon = finder.findRequiredViewAsType(source, R.id.iv_level_icon, "field 'ivLevelIcon'", ImageView.class);
        target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
        target.ivTuHaoIcon = finder.findRequiredViewAsType(source, R.id.iv_tuhao_icon, "field 'ivTuHaoIcon'", ImageView.class);
        target.ivPermIcon = finder.findRequiredViewAsType(source, R.id.iv_perm_icon, "field 'ivPermIcon'", ImageView.class);
        // The content text field is bound to the nick_name id, so field name and id differ;
        // changing either must keep them paired.
        target.tvContent = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'tvContent'", TextView.class);
        target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The null target left by the first unbind is the only state that marks this binding as
        // cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.ivLevelIcon = null;
        target.levelIcon = null;
        target.ivTuHaoIcon = null;
        target.ivPermIcon = null;
        target.tvContent = null;
        target.container = null;
        // After this, any further unbind call throws.
        this.target = null;
    }
}
