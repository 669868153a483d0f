/*
 * Finds the RecyclerView with id recyclerview through a Butter Knife Finder and stores it in the
 * SongHistoryFragment's recyclerView field. unbind clears that field and then the binder's own
 * target.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class SongHistoryFragmentBinder<T extends SongHistoryFragment> implements Unbinder {
    protected T target;

    public SongHistoryFragmentBinder(T t, Finder finder, Object object) {
        this.target = t;
        t.recyclerView = finder.findRequiredViewAsType(object, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) {
            // A second unbind throws, because target is already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.recyclerView = null;
        this.target = null;
    }
}
