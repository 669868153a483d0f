/*
 * Butter Knife binding for SessionDetailItemView. The constructor fills sixteen fields from views
 * found by id in source, and unbind nulls the same sixteen and then clears target. The layout must
 * hold a single-avatar image and a group layout with three more avatar images, because every
 * lookup is required. A missing id or a wrong view type throws at construction, and a second
 * unbind throws IllegalStateException.
 */
package com.seldaren.kratos.view.customview;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class SessionDetailItemViewBinding<T extends SessionDetailItemView> implements Unbinder {
  protected T target;

  public SessionDetailItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView without a type returns a plain View, so no type check is made for this
    // divider.
    target.contentTopSpitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'contentTopSpitLine'");
    target.avatarsImageView = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'avatarsImageView'", SimpleDraweeView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", NormalTypeFaceTextView.class);
    target.lastMessage = finder.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", NormalTypeFaceTextView.class);
    target.textContent = finder.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", LinearLayout.class);
    // The message time must be a NumTextView, while name and last message use
    // NormalTypeFaceTextView.
    target.lastMessageTime = finder.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTime'", NumTextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.swiperContent = finder.findRequiredViewAsType(source, R.id.swiper_content, "field 'swiperContent'", RelativeLayout.class);
    // The unread marker is also bound as a plain View, so any view type works.
    target.unreadView = finder.findRequiredView(source, R.id.unread_view, "field 'unreadView'");
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    // The VIP badge reuses the LevelIcon type of the level badge.
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.groupSessionAvatarLayout = finder.findRequiredViewAsType(source, R.id.group_session_avatar_layout, "field 'groupSessionAvatarLayout'", RelativeLayout.class);
    // These three avatar slots are bound even when the session is not a group, so the layout must
    // always contain them.
    target.avatarsImageView1 = finder.findRequiredViewAsType(source, R.id.avatars_image_view1, "field 'avatarsImageView1'", SimpleDraweeView.class);
    target.avatarsImageView2 = finder.findRequiredViewAsType(source, R.id.avatars_image_view2, "field 'avatarsImageView2'", SimpleDraweeView.class);
    target.avatarsImageView3 = finder.findRequiredViewAsType(source, R.id.avatars_image_view3, "field 'avatarsImageView3'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentTopSpitLine = null;
    target.avatarsImageView = null;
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
    target.groupSessionAvatarLayout = null;
    target.avatarsImageView1 = null;
    target.avatarsImageView2 = null;
    target.avatarsImageView3 = null;

    // Clearing target last means a failure above would leave the binding still usable for another
    // unbind.
    this.target = null;
  }
}
