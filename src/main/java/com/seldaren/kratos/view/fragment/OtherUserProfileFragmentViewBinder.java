/*
 * Looks up every view of the other-user profile layout by resource id, stores each in a matching
 * field of the fragment, and clears those same fields on unbind. The constructor does all lookups
 * at once against the source object through the Finder, so the fragment's fields can be used only
 * after it returns and until unbind runs. The binder keeps the fragment in target between the two
 * calls. unbind may run at most once, because a second call finds target already null and throws.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.LevelIcon;
import com.seldaren.kratos.view.customview.ScrollMiddleLayout;
import com.viewpagerindicator.UnderlinePageIndicator;

public class OtherUserProfileFragmentViewBinder<T extends OtherUserProfileFragment> implements Unbinder {
  /**
   * The fragment whose fields were filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Every lookup is required: the Finder throws if the id is absent from source or the view is not
   * of the given class, and the quoted field name goes into that error. A failure partway leaves
   * the fields assigned before it still set.
   */
  public OtherUserProfileFragmentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", SimpleDraweeView.class);
    target.title = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'title'", TextView.class);
    // liveBlance and viewConstellation are bound as ViewStub objects, so they hold the stub
    // itself, not any layout it inflates later.
    target.liveBlance = finder.findRequiredViewAsType(source, R.id.live_blance, "field 'liveBlance'", ViewStub.class);
    target.myLiveListNum = finder.findRequiredViewAsType(source, R.id.my_live_list_num, "field 'myLiveListNum'", TextView.class);
    target.myFollowListNum = finder.findRequiredViewAsType(source, R.id.my_follows_text_num, "field 'myFollowListNum'", TextView.class);
    target.myFansListNum = finder.findRequiredViewAsType(source, R.id.my_fans_text_num, "field 'myFansListNum'", TextView.class);
    target.textInfoContent = finder.findRequiredViewAsType(source, R.id.text_info_content, "field 'textInfoContent'", LinearLayout.class);
    target.moreButton = finder.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", ImageView.class);
    target.smallAvatarLayout = finder.findRequiredViewAsType(source, R.id.small_avatar_layout, "field 'smallAvatarLayout'", LinearLayout.class);
    target.profileImage = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", SimpleDraweeView.class);
    target.myLiveList = finder.findRequiredViewAsType(source, R.id.my_live_list, "field 'myLiveList'", LinearLayout.class);
    target.myFollowList = finder.findRequiredViewAsType(source, R.id.my_follow_list, "field 'myFollowList'", LinearLayout.class);
    target.myFansList = finder.findRequiredViewAsType(source, R.id.my_fans_list, "field 'myFansList'", LinearLayout.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", UnderlinePageIndicator.class);
    target.userInfoViewpager = finder.findRequiredViewAsType(source, R.id.user_info_viewpager, "field 'userInfoViewpager'", ViewPager.class);
    target.feedsScrollMiddle = finder.findRequiredViewAsType(source, R.id.feeds_scroll_middle, "field 'feedsScrollMiddle'", ScrollMiddleLayout.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.cbFollow = finder.findRequiredViewAsType(source, R.id.cb_follow, "field 'cbFollow'", CheckBox.class);
    target.followHe = finder.findRequiredViewAsType(source, R.id.follow_he, "field 'followHe'", LinearLayout.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", LinearLayout.class);
    target.jubao = finder.findRequiredViewAsType(source, R.id.jubao, "field 'jubao'", LinearLayout.class);
    target.followText = finder.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
    target.rlProfile = finder.findRequiredViewAsType(source, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
    target.userLevel = finder.findRequiredViewAsType(source, R.id.user_level, "field 'userLevel'", LevelIcon.class);
    target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
    target.userTop = finder.findRequiredViewAsType(source, R.id.user_top, "field 'userTop'", LevelIcon.class);
    target.viewConstellation = finder.findRequiredViewAsType(source, R.id.view_constellation, "field 'viewConstellation'", ViewStub.class);
    // The toolbar is checked only as a ViewGroup, so any container class at that id passes the
    // type check.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
    target.layoutContent = finder.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    // No class is given here, so statusBarView takes whatever View the id resolves to, with no
    // type check.
    target.statusBarView = finder.findRequiredView(source, R.id.view_status_bar, "field 'statusBarView'");
  }

  /**
   * Drops every view reference the constructor set, so after this call the fragment no longer
   * holds this layout's views through these fields.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each write is independent, so the clearing order has no effect on the result.
    target.avatarImage = null;
    target.title = null;
    target.liveBlance = null;
    target.myLiveListNum = null;
    target.myFollowListNum = null;
    target.myFansListNum = null;
    target.textInfoContent = null;
    target.moreButton = null;
    target.smallAvatarLayout = null;
    target.profileImage = null;
    target.myLiveList = null;
    target.myFollowList = null;
    target.myFansList = null;
    target.indicator = null;
    target.userInfoViewpager = null;
    target.feedsScrollMiddle = null;
    target.nickName = null;
    target.description = null;
    target.city = null;
    target.backIcon = null;
    target.cbFollow = null;
    target.followHe = null;
    target.message = null;
    target.jubao = null;
    target.followText = null;
    target.rlProfile = null;
    target.userLevel = null;
    target.userVip = null;
    target.userTop = null;
    target.viewConstellation = null;
    target.toolbar = null;
    target.layoutContent = null;
    target.statusBarView = null;

    // Clearing target last marks this binder as spent and releases its own reference to the
    // fragment.
    this.target = null;
  }
}
