/*
 * Looks up the views of the live-end screen by resource id and stores them in the matching fields
 * of a LiveEndFragment, then clears those fields on unbind. The constructor does every lookup at
 * once, so a layout that lacks any one of these ids fails while the binding is being built, not
 * later when a field is first used. A binding is good for one unbind only, because the target
 * reference is cleared at the end of it and a second call throws.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class LiveEndFragmentBinding<T extends LiveEndFragment> implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a repeat call can be detected; it is
   * protected so a subclass of this binding can reach the same target.
   */
  protected T target;

  /**
   * Each findRequired call in Butterknife throws rather than returning null when the id is
   * missing, and the quoted field name is used only to make that error message readable. Every
   * field is assigned before the constructor returns.
   */
  public LiveEndFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.liveEndBg = finder.findRequiredViewAsType(source, R.id.live_end_bg, "field 'liveEndBg'", SimpleDraweeView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.backLayout = finder.findRequiredViewAsType(source, R.id.back_layout, "field 'backLayout'", RelativeLayout.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.allLiveUsersNum = finder.findRequiredViewAsType(source, R.id.all_live_users_num, "field 'allLiveUsersNum'", NormalTypeFaceTextView.class);
    target.ownerFansCountTextView = finder.findRequiredViewAsType(source, R.id.owner_fans_count_text_view, "field 'ownerFansCountTextView'", NormalTypeFaceTextView.class);
    target.endLiveRandom = finder.findRequiredViewAsType(source, R.id.end_live_random, "field 'endLiveRandom'", NormalTypeFaceTextView.class);
    target.allLiveLikeNum = finder.findRequiredViewAsType(source, R.id.all_live_like_num, "field 'allLiveLikeNum'", NormalTypeFaceTextView.class);
    target.allLiveTimeNum = finder.findRequiredViewAsType(source, R.id.all_live_time_num, "field 'allLiveTimeNum'", NormalTypeFaceTextView.class);
    target.ownerAvatarView = finder.findRequiredViewAsType(source, R.id.owner_avatar_view, "field 'ownerAvatarView'", SimpleDraweeView.class);
    target.randomJoinLiveButton = finder.findRequiredViewAsType(source, R.id.random_join_live_button, "field 'randomJoinLiveButton'", LinearLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    // This lookup passes no class, so bottomView keeps the plain View type instead of being cast
    // to a subclass as the other fields are.
    target.bottomView = finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
    target.tvOwnerName = finder.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", NormalTypeFaceTextView.class);
    target.tvOwnerDes = finder.findRequiredViewAsType(source, R.id.tv_owner_des, "field 'tvOwnerDes'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    // A null target here means unbind already ran on this binding, so a second call throws
    // IllegalStateException instead of silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so the fragment keeps no references to
    // the views once the binding is released.
    target.liveEndBg = null;
    target.backIcon = null;
    target.backLayout = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.titleBar = null;
    target.allLiveUsersNum = null;
    target.ownerFansCountTextView = null;
    target.endLiveRandom = null;
    target.allLiveLikeNum = null;
    target.allLiveTimeNum = null;
    target.ownerAvatarView = null;
    target.randomJoinLiveButton = null;
    target.contentLayout = null;
    target.bottomView = null;
    target.tvOwnerName = null;
    target.tvOwnerDes = null;

    // Clearing the target last marks this binding as spent, which is what makes the null check
    // above fire on any later call.
    this.target = null;
  }
}
