/*
 * Binds eleven views of a ChatGroupFriendItemView and releases them on unbind. Each required
 * lookup searches source by resource id and casts to the declared class, so the layout must hold
 * every id with a compatible view, or construction throws. Several fields take views whose ids
 * have other names, such as itemTitleHeader from name and itemDetail from last_message.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ChatGroupFriendItemViewUnbinder<T extends ChatGroupFriendItemView> implements Unbinder {
  protected T target;

  public ChatGroupFriendItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.itemIcon = finder.findRequiredViewAsType(source, R.id.follow_avatars_image_view, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemTitleHeader = finder.findRequiredViewAsType(source, R.id.name, "field 'itemTitleHeader'", NormalTypeFaceTextView.class);
    target.itemDetail = finder.findRequiredViewAsType(source, R.id.last_message, "field 'itemDetail'", NormalTypeFaceTextView.class);
    // spitLine here and topView below are plain Views, fetched without a cast.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    // userVip is typed as LevelIcon, the same class as levelIcon, so the view with id user_vip
    // must be a LevelIcon too.
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.topView = finder.findRequiredView(source, R.id.vv_top, "field 'topView'");
    target.arrow = finder.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.imageviewSelect = finder.findRequiredViewAsType(source, R.id.imageview_select, "field 'imageviewSelect'", ImageView.class);
  }

  /**
   * Clears each bound field and then target; calling it again throws because target is null by
   * then.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIcon = null;
    target.itemTitleHeader = null;
    target.itemDetail = null;
    target.spitLine = null;
    target.itemContainer = null;
    target.content = null;
    target.levelIcon = null;
    target.userVip = null;
    target.topView = null;
    target.arrow = null;
    target.imageviewSelect = null;

    this.target = null;
  }
}
