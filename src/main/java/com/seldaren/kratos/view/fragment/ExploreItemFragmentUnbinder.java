/*
 * Looks up six views through the Finder, stores them in the fragment's fields, and clears the same
 * fields again on unbind. The constructor does all lookups at once, so the layout must already be
 * inflated when the binder is built. unbind works only once per instance.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.seldaren.kratos.view.customview.pullRefresh.PullToRefreshScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

/**
 * Binds the views of ExploreItemFragment that it marks with @BindView. Each lookup must find a view of the
 * stated type, or construction throws.
 */
public class ExploreItemFragmentUnbinder<T extends ExploreItemFragment> implements Unbinder {
  protected T target;

  /**
   * The first missing or wrongly typed view throws, and fields already set before it stay set on
   * target.
   */
  public ExploreItemFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.hotLiveTab = finder.findRequiredViewAsType(source, R.id.hot_live_tab, "field 'hotLiveTab'", TextView.class);
    target.newLiveTab = finder.findRequiredViewAsType(source, R.id.new_live_tab, "field 'newLiveTab'", TextView.class);
    target.recommendUserTab = finder.findRequiredViewAsType(source, R.id.recommend_user_tab, "field 'recommendUserTab'", TextView.class);
    target.fragmentContainer = finder.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.layoutLocationHint = finder.findRequiredViewAsType(source, R.id.layout_location_hint, "field 'layoutLocationHint'", PullToRefreshScrollView.class);
    // No class is given here, so any view with this id is accepted.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotLiveTab = null;
    target.newLiveTab = null;
    target.recommendUserTab = null;
    target.fragmentContainer = null;
    target.layoutLocationHint = null;
    target.viewLine = null;

    this.target = null;
  }
}
