/*
 * Meets Butter Knife's ViewBinder contract for ReportFragment: bind delegates to bindFragment,
 * which returns a new ReportFragmentViewBinder built from the fragment, the finder and the source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportFragment_ViewBinder implements ViewBinder<ReportFragment> {
    @Override
    public Unbinder bind(Finder finder, ReportFragment target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, ReportFragment fragment, Object source) {
        return new ReportFragmentViewBinder<>(fragment, finder, source);
    }
}
