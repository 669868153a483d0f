/*
 * Looks up the seven views a MusclemenFragment uses and assigns them to its fields through a
 * ButterKnife Finder. These are a RecyclerView, the header title, the add text, an empty-state
 * layout with its image and description, and a back icon. All lookups happen in the constructor,
 * so every id must exist in the inflated layout with a compatible type, or construction fails.
 * unbind nulls the same seven fields and then the target, so a repeated unbind throws.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class MusclemenFragmentBinding<T extends MusclemenFragment> implements Unbinder {
  protected T target;

  public MusclemenFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.addView = finder.findRequiredViewAsType(source, R.id.add, "field 'addView'", TextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    // The typed lookup requires the empty_view_des view to be the project's
    // NormalTypeFaceTextView, not just any TextView.
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    // backIcon is cast to ImageView here, so the back_icon view in this layout must be an
    // ImageView.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.headerBarTitle = null;
    target.addView = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.backIcon = null;

    // Cleared last so the null check at the top of unbind catches a second call.
    this.target = null;
  }
}
