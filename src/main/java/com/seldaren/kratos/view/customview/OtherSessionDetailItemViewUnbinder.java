/*
 * Binds the sub-views of an item view to fields on its target by resource id, and later clears
 * them again. The constructor looks up each id inside source through the supplied finder and
 * stores the result on target. unbind() nulls those same fields and then drops the target
 * reference, so it can succeed only once per instance.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class OtherSessionDetailItemViewUnbinder<T extends OtherSessionDetailItemView> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. If source lacks an id, or the view found there is not of the
   * requested class, the finder fails, and any fields after that point stay unset.
   */
  public OtherSessionDetailItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // contentTopSpitLine and unreadView are stored as plain views with no type check. Every other
    // field is cast to the class passed last.
    target.contentTopSpitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'contentTopSpitLine'");
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", NormalTypeFaceTextView.class);
    target.lastMessage = finder.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'",
        NormalTypeFaceTextView.class);
    target.textContent = finder.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'",
        LinearLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'",
        RelativeLayout.class);
    target.swiperContent = finder.findRequiredViewAsType(source, R.id.swiper_content, "field 'swiperContent'",
        RelativeLayout.class);
    target.unreadView = finder.findRequiredView(source, R.id.unread_view, "field 'unreadView'");
    target.avatarImageView = finder.findRequiredViewAsType(source, R.id.other_image_view, "field 'avatarImageView'",
        ImageView.class);
    target.lastMessageTime = finder.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'",
        NumTextView.class);
    target.systemImageView = finder.findRequiredViewAsType(source, R.id.system_image_view, "field 'systemImageView'",
        SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentTopSpitLine = null;
    target.name = null;
    target.lastMessage = null;
    target.textContent = null;
    target.content = null;
    target.itemContainer = null;
    target.swiperContent = null;
    target.unreadView = null;
    target.avatarImageView = null;
    target.lastMessageTime = null;
    target.systemImageView = null;

    // Clearing target last makes it the marker that the null check above relies on.
    this.target = null;
  }
}
