/*
 * Looks up six views of the fight invitation dialog, an avatar image, two level icons and three
 * text views, and stores them in the dialog's fields. unbind nulls those fields and clears the
 * binder's reference, so a second call throws IllegalStateException. The dialog can rely on these
 * views only between construction and unbinding.
 */
package com.seldaren.kratos.view.customview.customDialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.LevelIcon;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class FightInvitedHandlerDialogBinder<T extends FightInvitedHandlerDialog> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required and typed, so a missing id or a different widget class in the
     * layout stops construction with an exception naming the field.
     */
    public FightInvitedHandlerDialogBinder(T target, Finder finder, Object object) {
        this.target = target;
        target.fightInvitedAvatars = finder.findRequiredViewAsType(object, R.id.fight_invited_avatars, "field 'fightInvitedAvatars'", SimpleDraweeView.class);
        // Both icon fields are LevelIcon, but userLevel is read from the id level_icon rather than
        // an id matching its name. Keep that pairing when editing the layout.
        target.userVip = finder.findRequiredViewAsType(object, R.id.user_vip, "field 'userVip'", LevelIcon.class);
        target.userLevel = finder.findRequiredViewAsType(object, R.id.level_icon, "field 'userLevel'", LevelIcon.class);
        // The title, cancel and confirm views must all be NormalTypeFaceTextView in the layout,
        // since the lookup casts to that exact class.
        target.alertTitleTv = finder.findRequiredViewAsType(object, R.id.alert_title_tv, "field 'alertTitleTv'", NormalTypeFaceTextView.class);
        target.alertCancelBtn = finder.findRequiredViewAsType(object, R.id.alert_cancel_btn, "field 'alertCancelBtn'", NormalTypeFaceTextView.class);
        target.alertSureBtn = finder.findRequiredViewAsType(object, R.id.alert_sure_btn, "field 'alertSureBtn'", NormalTypeFaceTextView.class);
    }

    @Override
    public void unbind() {
        // Only the last line of unbind sets the target to null, so a null here means the bindings
        // were already released.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.fightInvitedAvatars = null;
        t.userVip = null;
        t.userLevel = null;
        t.alertTitleTv = null;
        t.alertCancelBtn = null;
        t.alertSureBtn = null;
        this.target = null;
    }
}
