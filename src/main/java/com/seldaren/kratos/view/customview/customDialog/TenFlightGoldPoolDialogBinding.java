/*
 * Binds the dialog_content LinearLayout of a TenFlightGoldPoolDialog to its dialogContent field on
 * construction and nulls that field on unbind.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class TenFlightGoldPoolDialogBinding<T extends TenFlightGoldPoolDialog> implements Unbinder {
    protected T target;

    public TenFlightGoldPoolDialogBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Throws at once if source has no dialog_content view or that view is not a LinearLayout.
        target.dialogContent = finder.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws IllegalStateException, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.dialogContent = null;
        this.target = null;
    }
}
