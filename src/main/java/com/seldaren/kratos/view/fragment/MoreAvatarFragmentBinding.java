/*
 * Binds four views of a MoreAvatarFragment layout through a ButterKnife Finder in the constructor
 * and nulls them again in unbind. The views are the title text, the count text, the back icon and
 * a RecyclerView stored as avatarView. The target reference doubles as the bound/unbound flag:
 * unbind clears it last, so a second unbind throws IllegalStateException.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class MoreAvatarFragmentBinding<T extends MoreAvatarFragment> implements Unbinder {
  protected T target;

  public MoreAvatarFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleView = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'titleView'", TextView.class);
    target.countView = finder.findRequiredViewAsType(source, R.id.count_view, "field 'countView'", TextView.class);
    // backIcon is taken as a plain View, so no type check is applied to it.
    target.backIcon = finder.findRequiredView(source, R.id.back_icon, "field 'backIcon'");
    target.avatarView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'avatarView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleView = null;
    target.countView = null;
    target.backIcon = null;
    target.avatarView = null;

    // Nulling target last is what makes the guard above reject a repeated unbind.
    this.target = null;
  }
}
