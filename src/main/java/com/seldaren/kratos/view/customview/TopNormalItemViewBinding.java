/*
 * Binds eleven required views of a TopNormalItemView, among them the avatar, the rank, name and
 * count texts, a mask, a divider and two LevelIcon views, and nulls each in unbind. A missing or
 * mistyped view aborts the constructor; unbind is allowed once.
 */
package com.seldaren.kratos.view.customview;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class TopNormalItemViewBinding<T extends TopNormalItemView> implements Unbinder {
  protected T target;

  public TopNormalItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // head must be a Fresco SimpleDraweeView to match the typed lookup.
    target.head = finder.findRequiredViewAsType(source, R.id.head, "field 'head'", SimpleDraweeView.class);
    target.rangking = finder.findRequiredViewAsType(source, R.id.rangking, "field 'rangking'", TextView.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.desc = finder.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.count = finder.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.type = finder.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.rangkingChange = finder.findRequiredViewAsType(source, R.id.rangking_change, "field 'rangkingChange'", TextView.class);
    // infoMask and splitLine use the untyped lookup, so any View subclass is accepted at those
    // ids.
    target.infoMask = finder.findRequiredView(source, R.id.info_mask, "field 'infoMask'");
    target.splitLine = finder.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    // userVip and levelIcon both use the package's LevelIcon class, each from a different id.
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is nulled once the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head = null;
    target.rangking = null;
    target.name = null;
    target.desc = null;
    target.count = null;
    target.type = null;
    target.rangkingChange = null;
    target.infoMask = null;
    target.splitLine = null;
    target.userVip = null;
    target.levelIcon = null;

    this.target = null;
  }
}
