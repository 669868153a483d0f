/*
 * Binds eleven views into a LiveStatisticsFragment and later clears them. The constructor looks up
 * each id in source via the Finder and assigns the result to the fragment's fields; unbind nulls
 * the same eleven fields and then drops its own target, so one instance supports exactly one
 * unbind.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NumBoldTextView;

public class LiveStatisticsFragmentBinding<T extends LiveStatisticsFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a layout lacking any of these ids makes the Finder throw during
     * construction rather than leave a null field for later.
     */
    public LiveStatisticsFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
        // Kept as a plain View because no widget-specific type is requested for it.
        target.viewStatusBar = finder.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.textviewRightTitle = finder.findRequiredViewAsType(source, R.id.textview_right_title, "field 'textviewRightTitle'", TextView.class);
        // The three income fields are cast to the project's NumBoldTextView; a plain TextView
        // under the same id would fail the type check here.
        target.textviewTodayIncome = finder.findRequiredViewAsType(source, R.id.textview_today_income, "field 'textviewTodayIncome'", NumBoldTextView.class);
        target.textviewMonthIncome = finder.findRequiredViewAsType(source, R.id.textview_month_income, "field 'textviewMonthIncome'", NumBoldTextView.class);
        target.textviewAllIncome = finder.findRequiredViewAsType(source, R.id.textview_all_income, "field 'textviewAllIncome'", NumBoldTextView.class);
        target.layoutTask = finder.findRequiredViewAsType(source, R.id.layout_task, "field 'layoutTask'", LinearLayout.class);
        target.layoutParent = finder.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", LinearLayout.class);
        target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backIcon = null;
        target.headerBarTitleText = null;
        target.viewStatusBar = null;
        target.textviewRightTitle = null;
        target.textviewTodayIncome = null;
        target.textviewMonthIncome = null;
        target.textviewAllIncome = null;
        target.layoutTask = null;
        target.layoutParent = null;
        target.scrollView = null;
        target.container = null;

        this.target = null;
    }
}
