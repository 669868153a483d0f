/*
 * Looks up each view of an ExploreItemLayout by resource id and writes it straight into the
 * layout's fields, then nulls those fields again on unbind. The constructor does all the binding,
 * so the target's fields are usable as soon as it returns. unbind may run only once per instance.
 */
package com.seldaren.kratos.view.customview.explore;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Finder;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

/**
 * Binds the @BindView fields of ExploreItemLayout from its source view and clears them on unbind.
 */
public class ExploreItemLayoutUnbinder<T extends ExploreItemLayout> implements Unbinder {
  protected T target;

  public ExploreItemLayoutUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the source or the view has another type.
    // A layout change that drops one of these views therefore breaks binding rather than leaving a
    // null field.
    target.recommendUserTab = finder.findRequiredViewAsType(source, R.id.recommend_user_tab, "field 'recommendUserTab'", TextView.class);
    target.hotLiveTab = finder.findRequiredViewAsType(source, R.id.hot_live_tab, "field 'hotLiveTab'", TextView.class);
    target.newLiveTab = finder.findRequiredViewAsType(source, R.id.new_live_tab, "field 'newLiveTab'", TextView.class);
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.layoutLocationHint = finder.findRequiredViewAsType(source, R.id.layout_location_hint, "field 'layoutLocationHint'", PullToRefreshScrollView.class);
    // Bound as a plain View, so any view type is accepted at this id.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recommendUserTab = null;
    target.hotLiveTab = null;
    target.newLiveTab = null;
    target.fragmentContainer = null;
    target.layoutLocationHint = null;
    target.viewLine = null;

    // Clearing target is what makes a second unbind throw, and it drops this object's reference to
    // the layout.
    this.target = null;
  }
}
