/*
 * Binds a KratosTextView (show_time) and a SimpleDraweeView (splash_bg) onto a SplashFragment
 * through a Butter Knife Finder, and clears both in unbind.
 */
package com.seldaren.kratos.view.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosTextView;

public class SplashFragmentBinder<T extends SplashFragment> implements Unbinder {
    protected T target;

    public SplashFragmentBinder(T t, Finder finder, Object object) {
        this.target = t;
        t.showTime = finder.findRequiredViewAsType(
                object, R.id.show_time,
                "field 'showTime'", KratosTextView.class);
        t.splashBg = finder.
                findRequiredViewAsType(object, R.id.splash_bg,
                        "field 'splashBg'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The check is inverted: the non-null branch clears the fields and returns. Reaching the
        // throw below means unbind already ran once.
        if (target != null) {
            target.showTime = null;
            target.splashBg = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
