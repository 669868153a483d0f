/*
 * Looks up the profile screen's views through a ButterKnife Finder and stores each one in a field
 * of an AvatarFragment, then releases them again in unbind. The constructor resolves every id at
 * once, so every field it assigns is non-null when it returns. unbind nulls the same fields and
 * clears the stored target. The two steps run in that order, and unbind only once: a second call
 * throws because target is already null. The type parameter lets a subclass of AvatarFragment
 * reuse this binding without casts.
 */
package com.seldaren.kratos.view.fragment;

import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalBoldTypeFaceTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.UnReadFansView;

public class AvatarFragmentViewBinding<T extends AvatarFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that the
   * bindings were already released. It is protected, so a subclass binding can reach the same
   * target.
   */
  protected T target;

  /**
   * Source is the object the Finder searches for each id. Every findRequired call throws when its
   * id is absent, so a layout missing any of these ids fails during construction instead of
   * leaving a null field for the fragment to hit later.
   */
  public AvatarFragmentViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The string argument names the field in the error the Finder raises for a missing view, so it
    // must be kept in step with the field being assigned when either is renamed.
    target.settingButton = finder.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingButton'", ImageView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ViewGroup.class);
    target.uploadPhoto = finder.findRequiredViewAsType(source, R.id.upload_photo, "field 'uploadPhoto'", TextView.class);
    target.textviewLevel = finder.findRequiredViewAsType(source, R.id.textview_level, "field 'textviewLevel'", TextView.class);
    // findRequiredView without a class returns a plain View. It is used where the field is typed
    // as View: this one, viewStatusBar, the two bottom lines and authLine.
    target.viewTitlebarLine = finder.findRequiredView(source, R.id.view_titlebar_line, "field 'viewTitlebarLine'");
    target.nickName = finder.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.description = finder.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.city = finder.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.textInfoContent = finder.findRequiredViewAsType(source, R.id.text_info_content, "field 'textInfoContent'", LinearLayout.class);
    target.textviewVideoCount = finder.findRequiredViewAsType(source, R.id.textview_video_count, "field 'textviewVideoCount'", TextView.class);
    target.textviewFollowCount = finder.findRequiredViewAsType(source, R.id.textview_follow_count, "field 'textviewFollowCount'", TextView.class);
    target.textviewFansCount = finder.findRequiredViewAsType(source, R.id.textview_fans_count, "field 'textviewFansCount'", TextView.class);
    target.textviewTrumpetCount = finder.findRequiredViewAsType(source, R.id.textview_trumpet_count, "field 'textviewTrumpetCount'", TextView.class);
    target.layoutCount = finder.findRequiredViewAsType(source, R.id.layout_count, "field 'layoutCount'", LinearLayout.class);
    target.profileContent = finder.findRequiredViewAsType(source, R.id.profile_content, "field 'profileContent'", RelativeLayout.class);
    // The AsType variant casts the found view to the given class. It fails with a message naming
    // the field if the layout declares a different widget, so changing a widget in the XML means
    // changing the class here and the field's type together.
    target.textviewAuthInfo = finder.findRequiredViewAsType(source, R.id.textview_auth_info, "field 'textviewAuthInfo'", NormalTypeFaceTextView.class);
    target.layoutGameCoin = finder.findRequiredViewAsType(source, R.id.layout_game_coin, "field 'layoutGameCoin'", RelativeLayout.class);
    target.headConstellation = finder.findRequiredViewAsType(source, R.id.head_constellation, "field 'headConstellation'", NormalTypeFaceTextView.class);
    target.headGender = finder.findRequiredViewAsType(source, R.id.head_gender, "field 'headGender'", NormalTypeFaceTextView.class);
    // Count text views such as this one and the profit, gem and game coin counts are bound as
    // NormalBoldTypeFaceTextView, so their layout elements must be that class or a subclass of it.
    target.textviewMeipiaoCount = finder.findRequiredViewAsType(source, R.id.textview_meipiao_count, "field 'textviewMeipiaoCount'", NormalBoldTypeFaceTextView.class);
    target.textviewSendOutCount = finder.findRequiredViewAsType(source, R.id.textview_send_out_count, "field 'textviewSendOutCount'", NormalBoldTypeFaceTextView.class);
    // The three contribute images are bound one by one rather than as a list. A fourth slot would
    // need a new id, a new field, a line here and a matching null assignment in unbind.
    target.imageviewContribute1 = finder.findRequiredViewAsType(source, R.id.imageview_contribute1, "field 'imageviewContribute1'", SimpleDraweeView.class);
    target.imageviewContribute2 = finder.findRequiredViewAsType(source, R.id.imageview_contribute2, "field 'imageviewContribute2'", SimpleDraweeView.class);
    target.imageviewContribute3 = finder.findRequiredViewAsType(source, R.id.imageview_contribute3, "field 'imageviewContribute3'", SimpleDraweeView.class);
    target.imageviewArraw = finder.findRequiredViewAsType(source, R.id.imageview_arraw, "field 'imageviewArraw'", ImageView.class);
    // The field name and the id differ here: smallAvatarLayout is found under R.id.layout_gallery,
    // while layoutGallery2 uses R.id.layout_gallery_2. Keep the pair together when renaming either
    // one.
    target.smallAvatarLayout = finder.findRequiredViewAsType(source, R.id.layout_gallery, "field 'smallAvatarLayout'", LinearLayout.class);
    target.layoutLookAllGallery = finder.findRequiredViewAsType(source, R.id.layout_look_all_gallery, "field 'layoutLookAllGallery'", RelativeLayout.class);
    target.textviewProfitCount = finder.findRequiredViewAsType(source, R.id.textview_profit_count, "field 'textviewProfitCount'", NormalBoldTypeFaceTextView.class);
    target.textviewGemCount = finder.findRequiredViewAsType(source, R.id.textview_gem_count, "field 'textviewGemCount'", NormalBoldTypeFaceTextView.class);
    target.textviewGameCoinCount = finder.findRequiredViewAsType(source, R.id.textview_game_coin_count, "field 'textviewGameCoinCount'", NormalBoldTypeFaceTextView.class);
    target.layoutContribute = finder.findRequiredViewAsType(source, R.id.layout_contribute, "field 'layoutContribute'", RelativeLayout.class);
    target.avatarImage = finder.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", SimpleDraweeView.class);
    target.layoutAuth = finder.findRequiredViewAsType(source, R.id.layout_auth, "field 'layoutAuth'", RelativeLayout.class);
    target.textviewGalleryCount = finder.findRequiredViewAsType(source, R.id.textview_gallery_count, "field 'textviewGalleryCount'", NormalTypeFaceTextView.class);
    target.layoutVideoPlayback = finder.findRequiredViewAsType(source, R.id.layout_video_playback, "field 'layoutVideoPlayback'", RelativeLayout.class);
    target.layoutTrumpet = finder.findRequiredViewAsType(source, R.id.layout_trumpet, "field 'layoutTrumpet'", RelativeLayout.class);
    target.layoutFollow = finder.findRequiredViewAsType(source, R.id.layout_follow, "field 'layoutFollow'", RelativeLayout.class);
    target.layoutFans = finder.findRequiredViewAsType(source, R.id.layout_fans, "field 'layoutFans'", RelativeLayout.class);
    target.layoutMeipiao = finder.findRequiredViewAsType(source, R.id.layout_meipiao, "field 'layoutMeipiao'", RelativeLayout.class);
    target.layoutProfit = finder.findRequiredViewAsType(source, R.id.layout_profit, "field 'layoutProfit'", RelativeLayout.class);
    target.layoutGem = finder.findRequiredViewAsType(source, R.id.layout_gem, "field 'layoutGem'", RelativeLayout.class);
    target.layoutSend = finder.findRequiredViewAsType(source, R.id.layout_send, "field 'layoutSend'", RelativeLayout.class);
    // Bound as UnReadFansView, so the element under this id must be that custom view or a
    // subclass, or binding throws.
    target.unreadNum = finder.findRequiredViewAsType(source, R.id.unread_fans_num, "field 'unreadNum'", UnReadFansView.class);
    // The field name does not follow the id here either: tvUserId reads R.id.profile_user_id.
    target.tvUserId = finder.findRequiredViewAsType(source, R.id.profile_user_id, "field 'tvUserId'", TextView.class);
    target.fightLayout = finder.findRequiredViewAsType(source, R.id.layout_game_fight, "field 'fightLayout'", RelativeLayout.class);
    target.viewStatusBar = finder.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    // Bound as a CheckBox. Any other widget under cb_follow would fail the type check when the
    // binding is built.
    target.cbFollow = finder.findRequiredViewAsType(source, R.id.cb_follow, "field 'cbFollow'", CheckBox.class);
    target.followHe = finder.findRequiredViewAsType(source, R.id.follow_he, "field 'followHe'", LinearLayout.class);
    target.message = finder.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
    target.layoutLookAllGalleryBottomLine = finder.findRequiredView(source, R.id.layout_look_all_gallery_bottom_line, "field 'layoutLookAllGalleryBottomLine'");
    target.layoutMineTheme = finder.findRequiredViewAsType(source, R.id.layout_mine_theme, "field 'layoutMineTheme'", RelativeLayout.class);
    target.layoutMineThemeBottomLine = finder.findRequiredView(source, R.id.layout_mine_theme_bottom_line, "field 'layoutMineThemeBottomLine'");
    target.imageviewBack = finder.findRequiredViewAsType(source, R.id.imageview_back, "field 'imageviewBack'", ImageView.class);
    target.moreButton = finder.findRequiredViewAsType(source, R.id.more_button, "field 'moreButton'", ImageView.class);
    target.textviewLevelTitle = finder.findRequiredViewAsType(source, R.id.textview_level_title, "field 'textviewLevelTitle'", TextView.class);
    target.textviewGalleryTitle = finder.findRequiredViewAsType(source, R.id.textview_gallery_title, "field 'textviewGalleryTitle'", TextView.class);
    target.layoutFunctions = finder.findRequiredViewAsType(source, R.id.layout_functions, "field 'layoutFunctions'", LinearLayout.class);
    target.layoutGallery2 = finder.findRequiredViewAsType(source, R.id.layout_gallery_2, "field 'layoutGallery2'", LinearLayout.class);
    target.layoutFunctionsParent = finder.findRequiredViewAsType(source, R.id.layout_functions_parent, "field 'layoutFunctionsParent'", LinearLayout.class);
    target.layoutWallet = finder.findRequiredViewAsType(source, R.id.layout_wallet, "field 'layoutWallet'", LinearLayout.class);
    target.layoutPeopleInfo = finder.findRequiredViewAsType(source, R.id.layout_people_info, "field 'layoutPeopleInfo'", LinearLayout.class);
    target.layoutGalleryParent = finder.findRequiredViewAsType(source, R.id.layout_gallery_parent, "field 'layoutGalleryParent'", LinearLayout.class);
    // mPartnerLayout comes from R.id.rl_partner, another id that does not match its field name.
    target.mPartnerLayout = finder.findRequiredViewAsType(source, R.id.rl_partner, "field 'mPartnerLayout'", RelativeLayout.class);
    target.authLine = finder.findRequiredView(source, R.id.auth_line, "field 'authLine'");
    // This is the last lookup. Any new bound field needs a line here and a matching null
    // assignment in unbind, so the two lists stay in step.
    target.ivPromotionCode = finder.findRequiredViewAsType(source, R.id.iv_promotion_code, "field 'ivPromotionCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy means the null check and all the clearing act on one reference.
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to views of a layout that is no longer in
    // use. Those views can then be collected while the fragment instance itself stays alive.
    target.settingButton = null;
    target.toolbar = null;
    target.uploadPhoto = null;
    target.textviewLevel = null;
    target.viewTitlebarLine = null;
    target.nickName = null;
    target.description = null;
    target.city = null;
    target.textInfoContent = null;
    target.textviewVideoCount = null;
    target.textviewFollowCount = null;
    target.textviewFansCount = null;
    target.textviewTrumpetCount = null;
    target.layoutCount = null;
    target.profileContent = null;
    target.textviewAuthInfo = null;
    target.layoutGameCoin = null;
    target.headConstellation = null;
    target.headGender = null;
    target.textviewMeipiaoCount = null;
    target.textviewSendOutCount = null;
    target.imageviewContribute1 = null;
    target.imageviewContribute2 = null;
    target.imageviewContribute3 = null;
    target.imageviewArraw = null;
    target.smallAvatarLayout = null;
    target.layoutLookAllGallery = null;
    target.textviewProfitCount = null;
    target.textviewGemCount = null;
    target.textviewGameCoinCount = null;
    target.layoutContribute = null;
    target.avatarImage = null;
    target.layoutAuth = null;
    target.textviewGalleryCount = null;
    target.layoutVideoPlayback = null;
    target.layoutTrumpet = null;
    target.layoutFollow = null;
    target.layoutFans = null;
    target.layoutMeipiao = null;
    target.layoutProfit = null;
    target.layoutGem = null;
    target.layoutSend = null;
    target.unreadNum = null;
    target.tvUserId = null;
    target.fightLayout = null;
    target.viewStatusBar = null;
    target.cbFollow = null;
    target.followHe = null;
    target.message = null;
    target.layoutLookAllGalleryBottomLine = null;
    target.layoutMineTheme = null;
    target.layoutMineThemeBottomLine = null;
    target.imageviewBack = null;
    target.moreButton = null;
    target.textviewLevelTitle = null;
    target.textviewGalleryTitle = null;
    target.layoutFunctions = null;
    target.layoutGallery2 = null;
    target.layoutFunctionsParent = null;
    target.layoutWallet = null;
    target.layoutPeopleInfo = null;
    target.layoutGalleryParent = null;
    target.mPartnerLayout = null;
    target.authLine = null;
    target.ivPromotionCode = null;

    // Clearing target last marks this binding as spent and drops the binding's own reference to
    // the fragment.
    this.target = null;
  }
}
