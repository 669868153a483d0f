/*
 * Binds five views onto a SystemSessionDetailFragment through a Butter Knife Finder: backIcon,
 * headerBarTitleText, emptyView, emptyImg and emptyDes. unbind nulls them all and then clears
 * target.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class SystemSessionDetailFragmentBinder<T extends SystemSessionDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required, so a missing id or a view of another class throws, and fields
     * bound before the failing line stay set on the fragment.
     */
    public SystemSessionDetailFragmentBinder(T t, Finder finder, Object object) {
        this.target = t;
        t.backIcon = finder.findRequiredViewAsType(object, R.id.back_icon, "field 'backIcon'", ImageView.class);
        t.headerBarTitleText = finder.findRequiredViewAsType(object, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
        t.emptyView = finder.findRequiredViewAsType(object, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        t.emptyImg = finder.findRequiredViewAsType(object, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
        t.emptyDes = finder.findRequiredViewAsType(object, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // Throwing here makes a second unbind fail loudly instead of nulling the fields again.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.backIcon = null;
        t.headerBarTitleText = null;
        t.emptyView = null;
        t.emptyImg = null;
        t.emptyDes = null;
        this.target = null;
    }
}
