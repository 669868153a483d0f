/*
 * Binds the exit alert dialog's seven views to its fields through Butter Knife's Finder and clears
 * them again in unbind. Construction must come before unbind, and unbind may run only once.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class ExitAlertDialogBinding<T extends UserExitAlertDialog> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws IllegalStateException if source lacks the id or holds a view of another
     * class. The two buttons are typed as NormalTypeFaceTextView, so the layout must use that
     * class for them.
     */
    public ExitAlertDialogBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.alertIconImg = finder.findRequiredViewAsType(source, R.id.alert_icon_img, "field 'alertIconImg'", ImageView.class);
        target.alertTitleTv = finder.findRequiredViewAsType(source, R.id.alert_title_tv, "field 'alertTitleTv'", NormalTypeFaceTextView.class);
        target.alertSureBtn = finder.findRequiredViewAsType(source, R.id.alert_sure_btn, "field 'alertSureBtn'", NormalTypeFaceTextView.class);
        target.alertCancelBtn = finder.findRequiredViewAsType(source, R.id.alert_cancel_btn, "field 'alertCancelBtn'", NormalTypeFaceTextView.class);
        target.btnParentLayout = finder.findRequiredViewAsType(source, R.id.btn_parent_layout, "field 'btnParentLayout'", LinearLayout.class);
        target.okTextView = finder.findRequiredViewAsType(source, R.id.ok_textview, "field 'okTextView'", TextView.class);
        target.subtitleTextView = finder.findRequiredViewAsType(source, R.id.alert_subtitle_tv, "field 'subtitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the exception makes a second call fail loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.alertIconImg = null;
        target.alertTitleTv = null;
        target.alertSureBtn = null;
        target.alertCancelBtn = null;
        target.btnParentLayout = null;
        target.okTextView = null;
        target.subtitleTextView = null;
        // Clearing the target last, after every field, means a failure part way cannot mark the
        // binding as finished.
        this.target = null;
    }
}
