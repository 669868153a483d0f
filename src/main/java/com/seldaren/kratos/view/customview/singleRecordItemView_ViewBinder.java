/*
 * Supplies a ButterKnife ViewBinder for singleRecordItemView. bind passes straight to bindView,
 * which builds a singleRecordItemView_ViewBinding whose constructor fills the view's fields at
 * once, and the returned Unbinder clears them.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class singleRecordItemView_ViewBinder implements ViewBinder<singleRecordItemView> {
    @Override
    public Unbinder bind(Finder finder, singleRecordItemView singlerecorditemview, Object obj) {
        // Goes through bindView so that both entry points create the binding the same way.
        return bindView(finder, singlerecorditemview, obj);
    }

    public Unbinder bindView(Finder finder, singleRecordItemView singlerecorditemview, Object obj) {
        return new singleRecordItemView_ViewBinding<>(singlerecorditemview, finder, obj);
    }
}
