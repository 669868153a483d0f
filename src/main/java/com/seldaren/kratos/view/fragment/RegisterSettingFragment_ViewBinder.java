/*
 * Meets Butter Knife's ViewBinder contract for RegisterSettingFragment: bind delegates to
 * bindFragment, which returns a new RegisterSettingFragmentUnbinder built from the fragment, the
 * finder and the source.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegisterSettingFragment_ViewBinder implements ViewBinder<RegisterSettingFragment> {
    @Override
    public Unbinder bind(Finder finder, RegisterSettingFragment target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, RegisterSettingFragment fragment, Object source) {
        return new RegisterSettingFragmentUnbinder<>(fragment, finder, source);
    }
}
