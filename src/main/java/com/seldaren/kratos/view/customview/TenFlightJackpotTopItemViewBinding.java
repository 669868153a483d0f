/*
 * Binds the avatar, the name text, the coin-count text and the user-info layout of a
 * TenFlightJackpotTopItemView from source, and releases them in unbind.
 */
package com.seldaren.kratos.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class TenFlightJackpotTopItemViewBinding<T extends TenFlightJackpotTopItemView> implements Unbinder {
  protected T target;

  public TenFlightJackpotTopItemViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // topAvatar must be a SimpleDraweeView from Fresco; a plain ImageView at this id fails the
    // typed lookup.
    target.topAvatar = finder.findRequiredViewAsType(source, R.id.top_avatar, "field 'topAvatar'", SimpleDraweeView.class);
    target.topName = finder.findRequiredViewAsType(source, R.id.top_name, "field 'topName'", TextView.class);
    target.topCoinsNum = finder.findRequiredViewAsType(source, R.id.top_coins_num, "field 'topCoinsNum'", TextView.class);
    target.mRlUserInfoLayout = finder.findRequiredViewAsType(source, R.id.rl_userInfo_layout, "field 'mRlUserInfoLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes unbind single-use: once the fields below are cleared and target is
    // dropped, calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topAvatar = null;
    target.topName = null;
    target.topCoinsNum = null;
    target.mRlUserInfoLayout = null;

    this.target = null;
  }
}
