/*
 * Binds a list item view's children to fields of target: an avatar image, a name text, a send
 * text, two plain views, a group-session avatar layout and three more avatar images. The
 * constructor fills all nine fields from source; unbind nulls them and clears target, and throws
 * if called a second time.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class SpecialAndLastItemViewBinder<T extends SpecialAndLaststItemView> implements Unbinder {
  protected T target;

  public SpecialAndLastItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.avatarView = finder.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
    // The field nameTextView comes from the id name; field and id names also differ for spitLine,
    // topView and sendTextView, so search by id when changing the layout.
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
    // These two use findRequiredView with no class, so any View type in the layout is accepted and
    // only a missing id makes the lookup fail.
    target.spitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'spitLine'");
    target.topView = finder.findRequiredView(source, R.id.vv_top, "field 'topView'");
    target.sendTextView = finder.findRequiredViewAsType(source, R.id.send, "field 'sendTextView'", TextView.class);
    target.groupSessionAvatarLayout = finder.findRequiredViewAsType(source, R.id.group_session_avatar_layout, "field 'groupSessionAvatarLayout'", RelativeLayout.class);
    target.avatarsImageView1 = finder.findRequiredViewAsType(source, R.id.avatars_image_view1, "field 'avatarsImageView1'", SimpleDraweeView.class);
    target.avatarsImageView2 = finder.findRequiredViewAsType(source, R.id.avatars_image_view2, "field 'avatarsImageView2'", SimpleDraweeView.class);
    target.avatarsImageView3 = finder.findRequiredViewAsType(source, R.id.avatars_image_view3, "field 'avatarsImageView3'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call stops here with
    // IllegalStateException instead of a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatarView = null;
    target.nameTextView = null;
    target.spitLine = null;
    target.topView = null;
    target.sendTextView = null;
    target.groupSessionAvatarLayout = null;
    target.avatarsImageView1 = null;
    target.avatarsImageView2 = null;
    target.avatarsImageView3 = null;

    this.target = null;
  }
}
