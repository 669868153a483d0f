/*
 * Attaches each view field of a LiveFragment to its view in an inflated layout, and later detaches
 * them all. The constructor does every lookup in one pass through a ButterKnife Finder. The Finder
 * resolves each resource id against the source object and casts the view to the class the field
 * expects. unbind walks the same fields, sets each to null, and drops the binder's own reference
 * to the fragment. Both methods list the fields one for one, so adding or removing a bound view
 * means editing both lists. A binder is unbound at most once, because a second unbind finds target
 * null and throws.
 */
package com.seldaren.kratos.view.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.util.view.MarqueTextView;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.LiveDragLayout;
import com.seldaren.kratos.view.customview.LiveDragMenu;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PresentExperienceChangeView;
import com.seldaren.kratos.view.customview.StrokeTextView;
import com.seldaren.kratos.view.customview.StrokedTextView;
import com.seldaren.kratos.view.customview.customDialog.ViewerShowDrawGuessImagePopup;
import com.seldaren.kratos.view.customview.periscope.LevelUpgradeLayout;
import com.seldaren.kratos.view.customview.repeatProgress.GiftRepeatProgressBar;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The type parameter keeps the concrete LiveFragment subtype. Every field is written directly as
 * target.x, so each must be reachable from this package.
 */
public class LiveFragmentBinder<T extends LiveFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the binding as cleared, and
   * unbind tests exactly that to reject a repeat call.
   */
  protected T target;

  /**
   * source is the object the Finder searches, and every lookup below is required. The first id
   * missing from source throws out of this constructor, and fields assigned before it stay set on
   * target. Because the constructor throws, the caller never receives a binder and so has nothing
   * to call unbind on.
   */
  public LiveFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each call passes a resource id, a description naming the target field, and the expected
    // class. The description only feeds the error message. The class drives a checked cast, so a
    // view of the wrong type at that id fails here with IllegalStateException, not later when the
    // field is first used.
    target.userRecyclerview = finder.findRequiredViewAsType(source, R.id.user_recyclerview, "field 'userRecyclerview'", FixedRecyclerView.class);
    // Both recycler fields expect FixedRecyclerView. A stock RecyclerView at either id fails the
    // cast unless it is that subclass.
    target.chatRecyclerview = finder.findRequiredViewAsType(source, R.id.chat_recyclerview, "field 'chatRecyclerview'", FixedRecyclerView.class);
    target.playerUserAvatarView = finder.findRequiredViewAsType(source, R.id.player_user_avatar_view, "field 'playerUserAvatarView'", SimpleDraweeView.class);
    target.playerVipIcon = finder.findRequiredViewAsType(source, R.id.icon_player_vip, "field 'playerVipIcon'", SimpleDraweeView.class);
    target.playerUserAvatarLayout = finder.findRequiredViewAsType(source, R.id.player_user_avatar_layout, "field 'playerUserAvatarLayout'", RelativeLayout.class);
    target.playerName = finder.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.commentIcon = finder.findRequiredViewAsType(source, R.id.comment_icon, "field 'commentIcon'", TextView.class);
    target.giftIcon = finder.findRequiredViewAsType(source, R.id.gift_icon, "field 'giftIcon'", SimpleDraweeView.class);
    target.shareIcon = finder.findRequiredViewAsType(source, R.id.share_icon, "field 'shareIcon'", SimpleDraweeView.class);
    target.settingCenterIcon = finder.findRequiredViewAsType(source, R.id.setting_center_icon, "field 'settingCenterIcon'", LinearLayout.class);
    target.hundredBullSettingIcon = finder.findRequiredViewAsType(source, R.id.hundred_bull_setting_icon, "field 'hundredBullSettingIcon'", ImageView.class);
    target.redPacket = finder.findRequiredViewAsType(source, R.id.red_packet, "field 'redPacket'", SimpleDraweeView.class);
    target.playerInfo = finder.findRequiredViewAsType(source, R.id.player_info, "field 'playerInfo'", RelativeLayout.class);
    target.tvFollowBtn = finder.findRequiredViewAsType(source, R.id.tv_follow_btn, "field 'tvFollowBtn'", TextView.class);
    target.bottomLayout = finder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.bottomLeftLayout = finder.findRequiredViewAsType(source, R.id.bottom_left_layout, "field 'bottomLeftLayout'", LinearLayout.class);
    target.liveDimdBlance = finder.findRequiredViewAsType(source, R.id.live_dimd_blance, "field 'liveDimdBlance'", TextView.class);
    target.liveDimdBlanceLayout = finder.findRequiredViewAsType(source, R.id.live_dimd_blance_layout, "field 'liveDimdBlanceLayout'", LinearLayout.class);
    target.showBetLayout = finder.findRequiredViewAsType(source, R.id.show_bet_layout, "field 'showBetLayout'", LinearLayout.class);
    target.waitBetLayout = finder.findRequiredViewAsType(source, R.id.wait_bet_layout, "field 'waitBetLayout'", LinearLayout.class);
    // findRequiredView skips the cast and returns a plain View. Code that needs a narrower type
    // for stopGameIcon must cast it where it is used.
    target.stopGameIcon = finder.findRequiredView(source, R.id.stop_game_icon, "field 'stopGameIcon'");
    target.currentUserCount = finder.findRequiredViewAsType(source, R.id.current_user_count, "field 'currentUserCount'", TextView.class);
    target.foldLayout = finder.findRequiredViewAsType(source, R.id.fold_layout, "field 'foldLayout'", RelativeLayout.class);
    target.foldIcon = finder.findRequiredViewAsType(source, R.id.fold_icon, "field 'foldIcon'", SimpleDraweeView.class);
    target.foldHundredBullGameIcon = finder.findRequiredViewAsType(source, R.id.fold_hundred_bull_game_icon, "field 'foldHundredBullGameIcon'", SimpleDraweeView.class);
    target.screenLayout = finder.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", RelativeLayout.class);
    target.showGameState = finder.findRequiredViewAsType(source, R.id.show_game_state, "field 'showGameState'", TextView.class);
    target.liveGameFragmentContainer = finder.findRequiredViewAsType(source, R.id.live_game_fragment_container, "field 'liveGameFragmentContainer'", FrameLayout.class);
    // The id dice_history does not match the field name tvDiceHistory. The failure message quotes
    // the field, so the id has to be read from this line.
    target.tvDiceHistory = finder.findRequiredViewAsType(source, R.id.dice_history, "field 'tvDiceHistory'", TextView.class);
    target.userCountSuffix = finder.findRequiredViewAsType(source, R.id.user_count_suffix, "field 'userCountSuffix'", TextView.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    // Both unread markers are bound as plain View, so any view type at these ids is accepted.
    target.rightUnreadView = finder.findRequiredView(source, R.id.right_unread_view, "field 'rightUnreadView'");
    target.leftUnreadView = finder.findRequiredView(source, R.id.left_unread_view, "field 'leftUnreadView'");
    target.rightMessageCenterIcon = finder.findRequiredViewAsType(source, R.id.right_message_center_icon, "field 'rightMessageCenterIcon'", RelativeLayout.class);
    target.leftMessageCenterIcon = finder.findRequiredViewAsType(source, R.id.left_message_center_icon, "field 'leftMessageCenterIcon'", RelativeLayout.class);
    // DanmakuView comes from the master.flame.danmaku widget package. The layout must declare that
    // class, or a subclass, at R.id.danmaku.
    target.mDanmakuView = finder.findRequiredViewAsType(source, R.id.danmaku, "field 'mDanmakuView'", DanmakuView.class);
    target.playIcon = finder.findRequiredViewAsType(source, R.id.play, "field 'playIcon'", SimpleDraweeView.class);
    // The seek controls from here to forwardBackwardDurtionTime expect SeekBar, ImageView and
    // StrokedTextView. A plain TextView at any of the three time ids fails the cast.
    target.playProgressbar = finder.findRequiredViewAsType(source, R.id.play_progressbar, "field 'playProgressbar'", SeekBar.class);
    target.forwardBackward = finder.findRequiredViewAsType(source, R.id.forward_backward, "field 'forwardBackward'", ImageView.class);
    target.playTime = finder.findRequiredViewAsType(source, R.id.play_time, "field 'playTime'", StrokedTextView.class);
    target.seekPanel = finder.findRequiredView(source, R.id.seek_panel, "field 'seekPanel'");
    target.forwardBackwardContainer = finder.findRequiredViewAsType(source, R.id.forward_backward_container, "field 'forwardBackwardContainer'", LinearLayout.class);
    target.forwardBackwardCurrentTime = finder.findRequiredViewAsType(source, R.id.forward_backward_current_time, "field 'forwardBackwardCurrentTime'", StrokedTextView.class);
    target.forwardBackwardDurtionTime = finder.findRequiredViewAsType(source, R.id.forward_backward_durtion_time, "field 'forwardBackwardDurtionTime'", StrokedTextView.class);
    target.liveSettingIcon = finder.findRequiredViewAsType(source, R.id.live_setting_icon, "field 'liveSettingIcon'", KratosTextView.class);
    target.liveWinnerIcon = finder.findRequiredViewAsType(source, R.id.live_winner_icon, "field 'liveWinnerIcon'", KratosTextView.class);
    target.rightMessageIcon = finder.findRequiredViewAsType(source, R.id.right_message_icon, "field 'rightMessageIcon'", SimpleDraweeView.class);
    target.leftMessageIcon = finder.findRequiredViewAsType(source, R.id.left_message_icon, "field 'leftMessageIcon'", SimpleDraweeView.class);
    // showDrawGuess and showRedPacket are plain Views. Only the popup on the next bound line is
    // checked against a custom class.
    target.showDrawGuess = finder.findRequiredView(source, R.id.show_draw_guess, "field 'showDrawGuess'");
    target.showRedPacket = finder.findRequiredView(source, R.id.show_red_packet, "field 'showRedPacket'");
    target.viewerDrawGuessPopup = finder.findRequiredViewAsType(source, R.id.viewer_draw_guess_popup, "field 'viewerDrawGuessPopup'", ViewerShowDrawGuessImagePopup.class);
    target.blurLoadView = finder.findRequiredViewAsType(source, R.id.blur_load_view, "field 'blurLoadView'", SimpleDraweeView.class);
    target.initLoadingView = finder.findRequiredViewAsType(source, R.id.init_loading_view, "field 'initLoadingView'", LoadingView.class);
    target.loadingView = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ImageView.class);
    // The id chat_cover_layout is bound to chatFragmentParentLayout. Its child container,
    // chat_fragment_container, is bound separately further down.
    target.chatFragmentParentLayout = finder.findRequiredViewAsType(source, R.id.chat_cover_layout, "field 'chatFragmentParentLayout'", RelativeLayout.class);
    target.messageTipTextView = finder.findRequiredViewAsType(source, R.id.message_tip_textview, "field 'messageTipTextView'", TextView.class);
    target.settingBtnNoticeTip = finder.findRequiredViewAsType(source, R.id.setting_btn_notice_tip, "field 'settingBtnNoticeTip'", ImageView.class);
    // LiveDragLayout here and LiveDragMenu for rayMenu are distinct custom classes. Each id must
    // carry exactly the class its field expects, or a subclass of it.
    target.liveDragLayout = finder.findRequiredViewAsType(source, R.id.live_drag_view_layout, "field 'liveDragLayout'", LiveDragLayout.class);
    target.layoutLevelUpgrade = finder.findRequiredViewAsType(source, R.id.layout_level_upgrade, "field 'layoutLevelUpgrade'", LevelUpgradeLayout.class);
    target.chatFragmentContainer = finder.findRequiredViewAsType(source, R.id.chat_fragment_container, "field 'chatFragmentContainer'", FrameLayout.class);
    target.animationContainer = finder.findRequiredViewAsType(source, R.id.animation_container, "field 'animationContainer'", RelativeLayout.class);
    target.shareLiveLayout = finder.findRequiredViewAsType(source, R.id.share_live_layout, "field 'shareLiveLayout'", FrameLayout.class);
    target.privateLiveSettingIcon = finder.findRequiredViewAsType(source, R.id.private_live_setting_icon, "field 'privateLiveSettingIcon'", SimpleDraweeView.class);
    // NormalTypeFaceTextView, KratosTextView, StrokeTextView and StrokedTextView are separate
    // classes. A view declared as one of them in the layout does not satisfy a field expecting
    // another.
    target.waitBetText = finder.findRequiredViewAsType(source, R.id.wait_bet_text, "field 'waitBetText'", NormalTypeFaceTextView.class);
    target.stopGameIconText = finder.findRequiredViewAsType(source, R.id.stop_game_icon_text, "field 'stopGameIconText'", KratosTextView.class);
    target.realStopGameIcon = finder.findRequiredViewAsType(source, R.id.real_stop_game_icon, "field 'realStopGameIcon'", SimpleDraweeView.class);
    target.llGoEnter = finder.findRequiredViewAsType(source, R.id.ll_go_enter, "field 'llGoEnter'", LinearLayout.class);
    target.tvGoName = finder.findRequiredViewAsType(source, R.id.tv_go_name, "field 'tvGoName'", StrokeTextView.class);
    // upgradeProgress expects GiftRepeatProgressBar, not ProgressBar. A generic progress bar at
    // R.id.upgrade_progress fails the cast.
    target.upgradeProgress = finder.findRequiredViewAsType(source, R.id.upgrade_progress, "field 'upgradeProgress'", GiftRepeatProgressBar.class);
    // The id experience_layout fills the field spelled expericeLayout.
    target.expericeLayout = finder.findRequiredViewAsType(source, R.id.experience_layout, "field 'expericeLayout'", RelativeLayout.class);
    target.presentExperienceChangeView = finder.findRequiredViewAsType(source, R.id.present_experience_change_view, "field 'presentExperienceChangeView'", PresentExperienceChangeView.class);
    target.stopGameIconDraweeView = finder.findRequiredViewAsType(source, R.id.stop_game_icon_drawee_view, "field 'stopGameIconDraweeView'", SimpleDraweeView.class);
    // The drag icon is a plain View, while its container musclemanDragView must be a
    // RelativeLayout.
    target.musclemanDragIcon = finder.findRequiredView(source, R.id.muscleman_drag_icon, "field 'musclemanDragIcon'");
    target.musclemanDragView = finder.findRequiredViewAsType(source, R.id.muscleman_drag_view, "field 'musclemanDragView'", RelativeLayout.class);
    target.rayMenu = finder.findRequiredViewAsType(source, R.id.ray_menu, "field 'rayMenu'", LiveDragMenu.class);
    target.liveCloseIcon = finder.findRequiredViewAsType(source, R.id.live_close_icon, "field 'liveCloseIcon'", SimpleDraweeView.class);
    target.liveSettingIconThme = finder.findRequiredViewAsType(source, R.id.live_setting_icon_thme, "field 'liveSettingIconThme'", SimpleDraweeView.class);
    target.topAvatarDecoration = finder.findRequiredViewAsType(source, R.id.top_avatar_decoration, "field 'topAvatarDecoration'", SimpleDraweeView.class);
    target.waitBetLayoutBackground = finder.findRequiredViewAsType(source, R.id.wait_bet_layout_background, "field 'waitBetLayoutBackground'", SimpleDraweeView.class);
    target.showGameStateImageView = finder.findRequiredViewAsType(source, R.id.show_game_state_image_view, "field 'showGameStateImageView'", SimpleDraweeView.class);
    target.themeTop = finder.findRequiredViewAsType(source, R.id.theme_top, "field 'themeTop'", RelativeLayout.class);
    // The six theme background pieces, three under themeTop and three under themeBottom, are all
    // plain Views with no type check. Only the two enclosing RelativeLayouts are checked.
    target.themeBackgroundTopBack = finder.findRequiredView(source, R.id.theme_background_top_back, "field 'themeBackgroundTopBack'");
    target.themeBackgroundTopLeft = finder.findRequiredView(source, R.id.theme_background_top_left, "field 'themeBackgroundTopLeft'");
    target.themeBackgroundTopRight = finder.findRequiredView(source, R.id.theme_background_top_right, "field 'themeBackgroundTopRight'");
    target.themeBottom = finder.findRequiredViewAsType(source, R.id.theme_bottom, "field 'themeBottom'", RelativeLayout.class);
    target.themeBackgroundBottomBack = finder.findRequiredView(source, R.id.theme_background_bottom_back, "field 'themeBackgroundBottomBack'");
    target.themeBackgroundBottomLeft = finder.findRequiredView(source, R.id.theme_background_bottom_left, "field 'themeBackgroundBottomLeft'");
    target.themeBackgroundBottomRight = finder.findRequiredView(source, R.id.theme_background_bottom_right, "field 'themeBackgroundBottomRight'");
    // diceHistroyContent (id dice_history_content) is a plain View, separate from the TextView
    // bound to dice_history above.
    target.diceHistroyContent = finder.findRequiredView(source, R.id.dice_history_content, "field 'diceHistroyContent'");
    target.cutScreenShot = finder.findRequiredViewAsType(source, R.id.cut_screen_shot, "field 'cutScreenShot'", SimpleDraweeView.class);
    target.ivHundredBetHistory = finder.findRequiredViewAsType(source, R.id.iv_hundred_bet_history, "field 'ivHundredBetHistory'", ImageView.class);
    // The id iv_user_strong_box fills userStrongBox, and the two ids on the next lines are
    // icon_live_view_his and icon_open_live_window. In each case the id prefix differs from the
    // field name.
    target.userStrongBox = finder.findRequiredViewAsType(source, R.id.iv_user_strong_box, "field 'userStrongBox'", ImageView.class);
    target.ivPlayerData = finder.findRequiredViewAsType(source, R.id.iv_player_data, "field 'ivPlayerData'", ImageView.class);
    target.rlUserFirstChargeLayout = finder.findRequiredViewAsType(source, R.id.rl_user_first_charge_layout, "field 'rlUserFirstChargeLayout'", RelativeLayout.class);
    target.ivUserFirstCharge = finder.findRequiredViewAsType(source, R.id.iv_user_first_charge, "field 'ivUserFirstCharge'", SimpleDraweeView.class);
    target.liveViewHisIcon = finder.findRequiredViewAsType(source, R.id.icon_live_view_his, "field 'liveViewHisIcon'", ImageView.class);
    target.liveOpenIcon = finder.findRequiredViewAsType(source, R.id.icon_open_live_window, "field 'liveOpenIcon'", ImageView.class);
    // The root of an included layout is bound as a plain View, while its child broadcastContent is
    // looked up by its own id. Every lookup searches source rather than the root, so the child
    // only needs to be somewhere under source.
    target.includeMarqueeBroadcast = finder.findRequiredView(source, R.id.include_marquee_broadcast, "field 'includeMarqueeBroadcast'");
    target.broadcastContent = finder.findRequiredViewAsType(source, R.id.broadcast_content, "field 'broadcastContent'", MarqueTextView.class);
    // The same pattern as the marquee block: the include root is a plain View, and its avatar and
    // text children are bound separately by id.
    target.includeBayWindowLayout = finder.findRequiredView(source, R.id.include_baywindow_layout, "field 'includeBayWindowLayout'");
    target.aroundBayWindowAvatar = finder.findRequiredViewAsType(source, R.id.around_baywindow_avatar, "field 'aroundBayWindowAvatar'", SimpleDraweeView.class);
    target.aroundBayWindowContent = finder.findRequiredViewAsType(source, R.id.around_baywindow_content, "field 'aroundBayWindowContent'", TextView.class);
    target.layoutSurfacePrompt = finder.findRequiredViewAsType(source, R.id.layout_surface_prompt, "field 'layoutSurfacePrompt'", RelativeLayout.class);
    target.promptGameBg = finder.findRequiredViewAsType(source, R.id.prompt_game_bg, "field 'promptGameBg'", ImageView.class);
    target.mRightLayout = finder.findRequiredViewAsType(source, R.id.right_layout, "field 'mRightLayout'", LinearLayout.class);
    target.tvTimeGainCoin = finder.findRequiredViewAsType(source, R.id.tv_time_gain_coin, "field 'tvTimeGainCoin'", TextView.class);
    target.rlGetCoin = finder.findRequiredViewAsType(source, R.id.rl_get_coin, "field 'rlGetCoin'", RelativeLayout.class);
    // Both progress fields expect ProgressBar, and the cast accepts subclasses, so a SeekBar at
    // these ids would also pass.
    target.progressTimeRemain = finder.findRequiredViewAsType(source, R.id.progress_time_remain, "field 'progressTimeRemain'", ProgressBar.class);
    // The ids iv_box and iv_box_light fill mImgBox and mImgBoxLight.
    target.mImgBox = finder.findRequiredViewAsType(source, R.id.iv_box, "field 'mImgBox'", ImageView.class);
    target.mImgBoxLight = finder.findRequiredViewAsType(source, R.id.iv_box_light, "field 'mImgBoxLight'", ImageView.class);
    target.progressImage = finder.findRequiredViewAsType(source, R.id.imageview_progress, "field 'progressImage'", ProgressBar.class);
    target.ivGuide = finder.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
    // This is the last required lookup. The order of lookups only decides which missing id is
    // reported first, since any one failure aborts the constructor.
    target.rlMaskLayer = finder.findRequiredViewAsType(source, R.id.rl_mask_layer, "field 'rlMaskLayer'", RelativeLayout.class);
  }

  /**
   * Once this returns, every field set in the constructor is null on the fragment. Fragment code
   * that still reads these fields afterwards gets null and must check for it.
   */
  @Override
  public void unbind() {
    // Copied to a local so the null check and every write below use the same single read of the
    // field.
    T target = this.target;
    // A repeat call finds the reference already cleared and throws with this message rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These are the same fields in the same order as the constructor. Only the fragment's
    // references are dropped; nothing on the views themselves is changed.
    target.userRecyclerview = null;
    target.chatRecyclerview = null;
    target.playerUserAvatarView = null;
    target.playerVipIcon = null;
    target.playerUserAvatarLayout = null;
    target.playerName = null;
    target.commentIcon = null;
    target.giftIcon = null;
    target.shareIcon = null;
    target.settingCenterIcon = null;
    target.hundredBullSettingIcon = null;
    target.redPacket = null;
    target.playerInfo = null;
    target.tvFollowBtn = null;
    target.bottomLayout = null;
    target.bottomLeftLayout = null;
    target.liveDimdBlance = null;
    target.liveDimdBlanceLayout = null;
    target.showBetLayout = null;
    target.waitBetLayout = null;
    target.stopGameIcon = null;
    target.currentUserCount = null;
    target.foldLayout = null;
    target.foldIcon = null;
    target.foldHundredBullGameIcon = null;
    target.screenLayout = null;
    target.showGameState = null;
    target.liveGameFragmentContainer = null;
    target.tvDiceHistory = null;
    target.userCountSuffix = null;
    target.contentLayout = null;
    target.rightUnreadView = null;
    target.leftUnreadView = null;
    target.rightMessageCenterIcon = null;
    target.leftMessageCenterIcon = null;
    target.mDanmakuView = null;
    target.playIcon = null;
    target.playProgressbar = null;
    target.forwardBackward = null;
    target.playTime = null;
    target.seekPanel = null;
    target.forwardBackwardContainer = null;
    target.forwardBackwardCurrentTime = null;
    target.forwardBackwardDurtionTime = null;
    target.liveSettingIcon = null;
    target.liveWinnerIcon = null;
    target.rightMessageIcon = null;
    target.leftMessageIcon = null;
    target.showDrawGuess = null;
    target.showRedPacket = null;
    target.viewerDrawGuessPopup = null;
    target.blurLoadView = null;
    target.initLoadingView = null;
    target.loadingView = null;
    target.chatFragmentParentLayout = null;
    target.messageTipTextView = null;
    target.settingBtnNoticeTip = null;
    target.liveDragLayout = null;
    target.layoutLevelUpgrade = null;
    target.chatFragmentContainer = null;
    target.animationContainer = null;
    target.shareLiveLayout = null;
    target.privateLiveSettingIcon = null;
    target.waitBetText = null;
    target.stopGameIconText = null;
    target.realStopGameIcon = null;
    target.llGoEnter = null;
    target.tvGoName = null;
    target.upgradeProgress = null;
    target.expericeLayout = null;
    target.presentExperienceChangeView = null;
    target.stopGameIconDraweeView = null;
    target.musclemanDragIcon = null;
    target.musclemanDragView = null;
    target.rayMenu = null;
    target.liveCloseIcon = null;
    target.liveSettingIconThme = null;
    target.topAvatarDecoration = null;
    target.waitBetLayoutBackground = null;
    target.showGameStateImageView = null;
    target.themeTop = null;
    target.themeBackgroundTopBack = null;
    target.themeBackgroundTopLeft = null;
    target.themeBackgroundTopRight = null;
    target.themeBottom = null;
    target.themeBackgroundBottomBack = null;
    target.themeBackgroundBottomLeft = null;
    target.themeBackgroundBottomRight = null;
    target.diceHistroyContent = null;
    target.cutScreenShot = null;
    target.ivHundredBetHistory = null;
    target.userStrongBox = null;
    target.ivPlayerData = null;
    target.rlUserFirstChargeLayout = null;
    target.ivUserFirstCharge = null;
    target.liveViewHisIcon = null;
    target.liveOpenIcon = null;
    target.includeMarqueeBroadcast = null;
    target.broadcastContent = null;
    target.includeBayWindowLayout = null;
    target.aroundBayWindowAvatar = null;
    target.aroundBayWindowContent = null;
    target.layoutSurfacePrompt = null;
    target.promptGameBg = null;
    target.mRightLayout = null;
    target.tvTimeGainCoin = null;
    target.rlGetCoin = null;
    target.progressTimeRemain = null;
    target.mImgBox = null;
    target.mImgBoxLight = null;
    target.progressImage = null;
    target.ivGuide = null;
    // Any field added to the constructor needs a matching null assignment here, or the fragment
    // keeps that view after unbind.
    target.rlMaskLayer = null;

    // Cleared after the fields, so the guard above rejects any later call.
    this.target = null;
  }
}
