/*
 * Generated ButterKnife binder that builds the view binding for LiveUserEnterRoomItemView from its
 * target, finder and source, and returns that binding as the Unbinder.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveUserEnterRoomItemView_ViewBinder
        implements ViewBinder<LiveUserEnterRoomItemView>
{

    public LiveUserEnterRoomItemView_ViewBinder()
    {
    }

    @Override
    public Unbinder bind(Finder finder, LiveUserEnterRoomItemView target, Object source)
    {
        return new LiveUserEnterRoomItemBinding<>(target, finder, source);
    }
}
