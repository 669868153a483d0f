/*
 * Generated ButterKnife binder that creates the view binding for LiveThemeCardItemView from a
 * target, finder and source, and returns that binding as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveThemeCardItemView_ViewBinder
        implements ViewBinder<LiveThemeCardItemView>
{

    public LiveThemeCardItemView_ViewBinder()
    {
    }

    @Override
    public Unbinder bind(Finder finder, LiveThemeCardItemView target, Object source)
    {
        return new LiveThemeCardItemBinding<>(target, finder, source);
    }
}
