/*
 * Binds seven views of a ChatGroupSetMemberItemView and clears them on unbind. Lookups run in
 * source by resource id and are all required, so the layout must supply each id with a view of the
 * declared class. After unbind the binder holds no reference to the target, and any further unbind
 * call throws.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ChatGroupSetMemberItemViewUnbinder<T extends ChatGroupSetMemberItemView> implements Unbinder {
  protected T target;

  public ChatGroupSetMemberItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.swiperContent = finder.findRequiredViewAsType(source, R.id.swiper_content, "field 'swiperContent'", RelativeLayout.class);
    target.imageviewMemberHeadview = finder.findRequiredViewAsType(source, R.id.imageview_member_headview, "field 'imageviewMemberHeadview'", SimpleDraweeView.class);
    // Both the name and the note fields require a NormalTypeFaceTextView in the layout, not a
    // plain TextView.
    target.textviewMemberName = finder.findRequiredViewAsType(source, R.id.textview_member_name, "field 'textviewMemberName'", NormalTypeFaceTextView.class);
    target.textviewNote = finder.findRequiredViewAsType(source, R.id.textview_note, "field 'textviewNote'", NormalTypeFaceTextView.class);
    target.arrowIcon = finder.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    // viewLine is taken as a plain View, with no cast.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperContent = null;
    target.imageviewMemberHeadview = null;
    target.textviewMemberName = null;
    target.textviewNote = null;
    target.arrowIcon = null;
    target.viewLine = null;
    target.itemContainer = null;

    this.target = null;
  }
}
