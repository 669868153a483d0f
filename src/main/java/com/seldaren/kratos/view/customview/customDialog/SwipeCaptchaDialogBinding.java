/*
 * Binds five captcha views from a SwipeCaptchaDialog layout to the dialog's fields in the
 * constructor and nulls them again in unbind, following the ButterKnife Unbinder pattern.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.swipeCaptcha.SwipeCaptchaView;

public class SwipeCaptchaDialogBinding<T extends SwipeCaptchaDialog> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required: findRequiredViewAsType throws if the id is missing from source or
     * the view has another class, and the quoted field name labels that error.
     */
    public SwipeCaptchaDialogBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.swipeCaptchaView = finder.findRequiredViewAsType(source, R.id.swipeCaptchaView, "field 'swipeCaptchaView'", SwipeCaptchaView.class);
        target.dragBar = finder.findRequiredViewAsType(source, R.id.dragBar, "field 'dragBar'", SeekBar.class);
        target.btnChange = finder.findRequiredViewAsType(source, R.id.btnChange, "field 'btnChange'", ImageView.class);
        target.ivErrorSuccess = finder.findRequiredViewAsType(source, R.id.iv_error_success, "field 'ivErrorSuccess'", ImageView.class);
        target.tvDragTip = finder.findRequiredViewAsType(source, R.id.tv_drag_tip, "field 'tvDragTip'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so each binding can be unbound once; a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.swipeCaptchaView = null;
        target.dragBar = null;
        target.btnChange = null;
        target.ivErrorSuccess = null;
        target.tvDragTip = null;
        this.target = null;
    }
}
