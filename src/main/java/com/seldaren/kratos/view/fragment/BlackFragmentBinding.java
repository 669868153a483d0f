/*
 * Binds the list, header and empty-state views of a BlackFragment by resource id from the given
 * source into the fragment's fields, and releases them in unbind(). The empty-state container,
 * image and description are separate fields, which the fragment can reach independently of the
 * RecyclerView.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class BlackFragmentBinding<T extends BlackFragment> implements Unbinder {
  protected T target;

  public BlackFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.headerView = finder.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", RelativeLayout.class);
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    // back_icon and header_bar_title_text are the same ids that AboutUsFragmentBinding looks up,
    // so both fragments' layouts must carry views with these ids.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.headerView = null;
    target.headerBarTitle = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.backIcon = null;

    // Clearing target last makes any later unbind() hit the check above and throw, instead of
    // nulling the fields a second time.
    this.target = null;
  }
}
