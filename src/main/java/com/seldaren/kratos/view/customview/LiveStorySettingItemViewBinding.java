/*
 * Fills six fields of a LiveStorySettingItemView with views found by id, using SimpleDraweeView,
 * NormalTypeFaceTextView, ImageView, View and RelativeLayout types, and undoes all six in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class LiveStorySettingItemViewBinding<T extends LiveStorySettingItemView> implements Unbinder {
  protected T target;

  public LiveStorySettingItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SimpleDraweeView; every typed lookup below
    // follows the same rule for its own class.
    target.imageviewMemberHeadview = finder.findRequiredViewAsType(source, R.id.imageview_member_headview, "field 'imageviewMemberHeadview'", SimpleDraweeView.class);
    target.textviewMemberName = finder.findRequiredViewAsType(source, R.id.textview_member_name, "field 'textviewMemberName'", NormalTypeFaceTextView.class);
    target.textviewNote = finder.findRequiredViewAsType(source, R.id.textview_note, "field 'textviewNote'", NormalTypeFaceTextView.class);
    target.arrowIcon = finder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    // viewLine receives an untyped View, so any widget with this id is accepted.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws, so callers must not unbind a binding they already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageviewMemberHeadview = null;
    target.textviewMemberName = null;
    target.textviewNote = null;
    target.arrowIcon = null;
    target.viewLine = null;
    target.itemContainer = null;

    // Clearing target last is what keeps the guard above effective for later calls.
    this.target = null;
  }
}
