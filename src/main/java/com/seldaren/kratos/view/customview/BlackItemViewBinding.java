/*
 * Binds the row widgets of the item view from the source through ButterKnife's Finder and releases
 * them on unbind. Field names do not match their ids here: itemIcon comes from avatars_image_view,
 * itemTitleHeader from name, itemDetail from last_message and tvDelete from black_delete, so
 * renaming a layout id means editing this mapping.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class BlackItemViewBinding<T extends BlackItemView> implements Unbinder {
  protected T target;

  public BlackItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.itemIcon = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemTitleHeader = finder.findRequiredViewAsType(source, R.id.name, "field 'itemTitleHeader'", NormalTypeFaceTextView.class);
    target.itemDetail = finder.findRequiredViewAsType(source, R.id.last_message, "field 'itemDetail'", NormalTypeFaceTextView.class);
    target.tvDelete = finder.findRequiredViewAsType(source, R.id.black_delete, "field 'tvDelete'", NormalTypeFaceTextView.class);
    // Fetched untyped, so spitLine is only assumed to be a View.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since the first one nulls the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIcon = null;
    target.itemTitleHeader = null;
    target.itemDetail = null;
    target.tvDelete = null;
    target.spitLine = null;
    target.itemContainer = null;

    this.target = null;
  }
}
