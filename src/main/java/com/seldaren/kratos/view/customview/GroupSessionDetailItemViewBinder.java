/*
 * Fills fourteen view fields of a GroupSessionDetailItemView from the view tree under source and
 * sets them back to null on unbind. Three avatar image views, two level icons and several layouts
 * are looked up by id in one pass inside the constructor, so the item is fully bound before the
 * constructor returns. An absent id or a mismatched class stops binding with an exception and
 * leaves the later fields unset.
 */
package com.seldaren.kratos.view.customview;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class GroupSessionDetailItemViewBinder<T extends GroupSessionDetailItemView> implements Unbinder {
  protected T target;

  public GroupSessionDetailItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView returns a plain View without a class check, because this field needs no
    // narrower type; unreadView below is bound the same way.
    target.contentTopSpitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'contentTopSpitLine'");
    target.avatarsImageView = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'avatarsImageView'", SimpleDraweeView.class);
    target.avatarsImageView1 = finder.findRequiredViewAsType(source, R.id.avatars_image_view1, "field 'avatarsImageView1'", SimpleDraweeView.class);
    target.avatarsImageView2 = finder.findRequiredViewAsType(source, R.id.avatars_image_view2, "field 'avatarsImageView2'", SimpleDraweeView.class);
    // name and lastMessage are checked against NormalTypeFaceTextView, and lastMessageTime against
    // NumBoldTextView, so the layout must declare those classes or subclasses of them for these
    // ids.
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", NormalTypeFaceTextView.class);
    target.lastMessage = finder.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", NormalTypeFaceTextView.class);
    target.textContent = finder.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", LinearLayout.class);
    target.lastMessageTime = finder.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", NumBoldTextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.swiperContent = finder.findRequiredViewAsType(source, R.id.swiper_content, "field 'swiperContent'", RelativeLayout.class);
    target.unreadView = finder.findRequiredView(source, R.id.unread_view, "field 'unreadView'");
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the target reference is cleared only after all fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentTopSpitLine = null;
    target.avatarsImageView = null;
    target.avatarsImageView1 = null;
    target.avatarsImageView2 = null;
    target.name = null;
    target.lastMessage = null;
    target.textContent = null;
    target.lastMessageTime = null;
    target.content = null;
    target.itemContainer = null;
    target.swiperContent = null;
    target.unreadView = null;
    target.levelIcon = null;
    target.userVip = null;

    this.target = null;
  }
}
