/*
 * Binds the six child views of a UserLevelView, which are the icon, the star round, the level
 * text, two level containers and the tyrant label, by id, and releases them on unbind. The
 * constructor assigns every field at once, and unbind nulls the same six fields and then the
 * target.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class UserLevelView_ViewBinding<T extends UserLevelView> implements Unbinder {
  protected T target;

  public UserLevelView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when its id is absent or the found view cannot be cast to the listed
    // class, so the layout must contain all six ids.
    target.userInfoIcon = finder.findRequiredViewAsType(source, R.id.user_info_icon, "field 'userInfoIcon'", ImageView.class);
    target.userStarRound = finder.findRequiredViewAsType(source, R.id.user_star_round, "field 'userStarRound'", RelativeLayout.class);
    target.userLevel = finder.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", NormalTypeFaceTextView.class);
    target.llUserLevel = finder.findRequiredViewAsType(source, R.id.ll_user_level, "field 'llUserLevel'", LinearLayout.class);
    target.tvTyrant = finder.findRequiredViewAsType(source, R.id.tv_tyrant, "field 'tvTyrant'", NormalTypeFaceTextView.class);
    target.userLevelBackground = finder.findRequiredViewAsType(source, R.id.user_level_background, "field 'userLevelBackground'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userInfoIcon = null;
    target.userStarRound = null;
    target.userLevel = null;
    target.llUserLevel = null;
    target.tvTyrant = null;
    // After this the target no longer holds these child views.
    target.userLevelBackground = null;

    this.target = null;
  }
}
