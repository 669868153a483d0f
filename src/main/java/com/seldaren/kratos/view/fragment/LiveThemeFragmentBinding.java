/*
 * Binds and releases the theme fragment's single RecyclerView for ButterKnife; unbind clears that
 * field and may be called only once.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class LiveThemeFragmentBinding<T extends LiveThemeFragment> implements Unbinder {
    protected T target;

    public LiveThemeFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.themeRecyclerView = finder.findRequiredViewAsType(source, R.id.theme_recycler_view, "field 'themeRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException, because the first unbind has already
        // nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.themeRecyclerView = null;
        this.target = null;
    }
}
