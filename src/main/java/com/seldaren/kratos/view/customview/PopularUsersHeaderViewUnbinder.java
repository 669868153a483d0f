/*
 * Binds the single cover image of a popular-users header view by id and clears it on unbind. The
 * lookup is required and typed as SimpleDraweeView, so a missing or differently typed view makes
 * the finder fail. unbind can succeed only once.
 */
package com.seldaren.kratos.view.customview;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class PopularUsersHeaderViewUnbinder<T extends PopularUsersHeaderView> implements Unbinder {
  protected T target;

  public PopularUsersHeaderViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.coverImg = finder.findRequiredViewAsType(source, R.id.cover_img, "field 'coverImg'",
        SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coverImg = null;

    this.target = null;
  }
}
