/*
 * Binds five views of a CustomDiceBetDetailDialog into its fields by resource id and clears them
 * again on unbind, following the ButterKnife Unbinder contract. The constructor does every lookup
 * at once through the given Finder, and the binder keeps the target only until unbind.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class DiceBetDetailDialogBinder<T extends CustomDiceBetDetailDialog> implements Unbinder {
    protected T target;

    public DiceBetDetailDialogBinder(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType throws if a view is missing or has another type, and the quoted
        // field name goes into that error message.
        target.nameText =  finder.findRequiredViewAsType(source, R.id.name, "field 'nameText'", NormalTypeFaceTextView.class);
        target.alertShareHeaderDes =  finder.findRequiredViewAsType(source, R.id.alert_share_header_des, "field 'alertShareHeaderDes'", NormalTypeFaceTextView.class);
        target.alertShareCloseIv =  finder.findRequiredViewAsType(source, R.id.alert_share_close_iv, "field 'alertShareCloseIv'", ImageView.class);
        target.alertShareHeader =  finder.findRequiredViewAsType(source, R.id.alert_share_header, "field 'alertShareHeader'", RelativeLayout.class);
        target.betContentLayout =  finder.findRequiredViewAsType(source, R.id.bet_content_layout, "field 'betContentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameText = null;
        target.alertShareHeaderDes = null;
        target.alertShareCloseIv = null;
        target.alertShareHeader = null;
        target.betContentLayout = null;
        this.target = null;
    }
}
