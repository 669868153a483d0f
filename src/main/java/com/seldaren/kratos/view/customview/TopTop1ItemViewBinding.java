/*
 * Binds thirteen required views of a TopTop1ItemView, including the rank and crown images, the
 * name, type, count and rank-change texts, the avatar, two bottom lines, two layouts and two
 * LevelIcon views, and clears all thirteen in unbind. Lookups run in order, so a missing id stops
 * construction with the earlier fields already set; unbind may be called once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class TopTop1ItemViewBinding<T extends TopTop1ItemView> implements Unbinder {
  protected T target;

  public TopTop1ItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Unlike TopNormalItemViewBinding, the rank here is an ImageView at ranking, not a TextView.
    target.ranking = finder.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", ImageView.class);
    target.headCrown = finder.findRequiredViewAsType(source, R.id.head_crown, "field 'headCrown'", ImageView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.count = finder.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.rangkingChange = finder.findRequiredViewAsType(source, R.id.rangking_change, "field 'rangkingChange'", TextView.class);
    // head must be a Fresco SimpleDraweeView for the typed lookup to succeed.
    target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    // Both bottom lines use the untyped lookup, so any View class is accepted.
    target.bottomLineOne = finder.findRequiredView(source, R.id.bottom_line_one, "field 'bottomLineOne'");
    target.bottomLineTwo = finder.findRequiredView(source, R.id.bottom_line_two, "field 'bottomLineTwo'");
    target.llNameLayout = finder.findRequiredViewAsType(source, R.id.ll_name_layout, "field 'llNameLayout'", LinearLayout.class);
    target.rlItemBodyLayout = finder.findRequiredViewAsType(source, R.id.rl_item_body_layout, "field 'rlItemBodyLayout'", RelativeLayout.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
  }

  @Override
  public void unbind() {
    // A null target means unbind already ran; the guard throws rather than clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ranking = null;
    target.headCrown = null;
    target.name = null;
    target.type = null;
    target.count = null;
    target.rangkingChange = null;
    target.head = null;
    target.bottomLineOne = null;
    target.bottomLineTwo = null;
    target.llNameLayout = null;
    target.rlItemBodyLayout = null;
    target.userVip = null;
    target.levelIcon = null;

    // Clearing target after the fields makes it the single marker that the binding is released.
    this.target = null;
  }
}
