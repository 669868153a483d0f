/*
 * Finds thirteen required views in a source and assigns them to fields of the target
 * FollowAndFansItemView, then sets every one of those fields back to null on unbind. The
 * constructor does all lookups up front, in the order they are written. After the one allowed
 * unbind, the binding holds no target and cannot be reused.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class FollowAndFansItemViewBinding<T extends FollowAndFansItemView> implements Unbinder {
  protected T target;

  public FollowAndFansItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each typed lookup casts to the class passed in. A view of another class under that id fails
    // here, with the quoted field name in the error, rather than later at use.
    target.itemIcon = finder.findRequiredViewAsType(source, R.id.follow_avatars_image_view, "field 'itemIcon'", SimpleDraweeView.class);
    target.itemTitleHeader = finder.findRequiredViewAsType(source, R.id.name, "field 'itemTitleHeader'", NormalTypeFaceTextView.class);
    target.itemDetail = finder.findRequiredViewAsType(source, R.id.last_message, "field 'itemDetail'", NormalTypeFaceTextView.class);
    // spitLine is looked up without a class, so it needs only to be some View.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.itemContainer = finder.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", RelativeLayout.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    // levelIcon and userVip share the LevelIcon type but come from different ids, level_icon and
    // user_vip.
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    // topView, like spitLine, is fetched without a type check.
    target.topView  = finder.findRequiredView(source, R.id.vv_top, "field 'topView'");
    target.imageviewAddStar = finder.findRequiredViewAsType(source, R.id.imageview_add_star, "field 'imageviewAddStar'", ImageView.class);
    target.arrow = finder.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.sendView=finder.findRequiredViewAsType(source, R.id.send, "field 'sendView'", TextView.class);
    target.imageviewSelect=finder.findRequiredViewAsType(source, R.id.imageview_select, "field 'imageviewSelect'", ImageView.class);

  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields cleared here match the constructor's assignments one for one. A field added to
    // the constructor must also be nulled here, or the target keeps that view after unbind.
    target.itemIcon = null;
    target.itemTitleHeader = null;
    target.itemDetail = null;
    target.spitLine = null;
    target.itemContainer = null;
    target.content = null;
    target.levelIcon = null;
    target.userVip = null;
    target.topView=null;
    target.imageviewAddStar=null;
    target.arrow=null;
    target.sendView=null;
    target.imageviewSelect=null;
    this.target = null;
  }
}
