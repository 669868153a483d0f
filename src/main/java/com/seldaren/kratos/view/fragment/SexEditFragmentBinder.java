/*
 * Looks up seven views of a SexEditFragment through a Butter Knife Finder, stores them in the
 * fragment's fields, and clears those same fields when unbind runs. The fields are valid only
 * between construction and unbind, and unbind may run once per binder.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class SexEditFragmentBinder<T extends SexEditFragment> implements Unbinder {
    protected T target;

    /**
     * object is the root the Finder searches. Each lookup is required, so a missing id or a view
     * of another class throws while binding, and any fields set before the failing line stay set.
     */
    public SexEditFragmentBinder(T target, Finder finder, Object object) {
        this.target = target;
        target.selectMaleButton = finder.findRequiredViewAsType(object, R.id.select_male_button, "field 'selectMaleButton'", ImageView.class);
        target.selectFemaleButton = finder.findRequiredViewAsType(object, R.id.select_female_button, "field 'selectFemaleButton'", ImageView.class);
        target.headerBarTitle = finder.findRequiredViewAsType(object, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
        target.headerBarSaveTitle = finder.findRequiredViewAsType(object, R.id.header_bar_more_operation, "field 'headerBarSaveTitle'", NormalTypeFaceTextView.class);
        target.maleView = finder.findRequiredViewAsType(object, R.id.male_view, "field 'maleView'", RelativeLayout.class);
        target.femaleView = finder.findRequiredViewAsType(object, R.id.female_view, "field 'femaleView'", RelativeLayout.class);
        target.backIcon = finder.findRequiredViewAsType(object, R.id.back_icon, "field 'backIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Nulling each field drops the fragment's references to its views. Clearing target
        // afterwards makes a second call throw instead of doing nothing.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.selectMaleButton = null;
            t.selectFemaleButton = null;
            t.headerBarTitle = null;
            t.headerBarSaveTitle = null;
            t.maleView = null;
            t.femaleView = null;
            t.backIcon = null;
            this.target = null;
            return;
        }
    }
}
