/*
 * Turns navigation requests into Activity launches. Each open method builds an Intent, usually
 * through the target activity's own static factory or LiveIntentFactory, and starts it on the
 * given Context; a null context makes it return without doing anything. Navigator keeps no fields,
 * so its static and instance methods behave alike and can be mixed freely, and injection only
 * calls the empty init hook. A few methods add extras themselves, either under literal Bundle keys
 * that the receiving screens must read back, or from string maps that ExtraPutter and
 * putExtraFromEntry turn into typed extras. isBoolean, isInteger and isLong decide that
 * conversion.
 */
package com.seldaren.kratos.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.view.View;

import com.annimon.stream.Stream;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.BannerShareData;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FightInvitedResultResponse;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.PrivateLiveInfoResponse;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.game.versus.FightingActivity;
import com.seldaren.kratos.game.versus.FightingCharacter;
import com.seldaren.kratos.presenter.SettingFragmentPresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.BigImageActivity;
import com.seldaren.kratos.view.activity.BindPhoneActivity;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.activity.ChatGroupCreateActivity;
import com.seldaren.kratos.view.activity.ChatGroupDetailActivity;
import com.seldaren.kratos.view.activity.ChatGroupSetActivity;
import com.seldaren.kratos.view.activity.ChatUserSetActivity;
import com.seldaren.kratos.view.activity.ConstellationAnchorActivity;
import com.seldaren.kratos.view.activity.ConstellationSettingActivity;
import com.seldaren.kratos.view.activity.EditDescriptionActivity;
import com.seldaren.kratos.view.activity.ExploreChannelActivity;
import com.seldaren.kratos.view.activity.FollowAndFansActivity;
import com.seldaren.kratos.view.activity.GainAndGiftActivity;
import com.seldaren.kratos.view.activity.GameListActivity;
import com.seldaren.kratos.view.activity.GameRulesActivity;
import com.seldaren.kratos.view.activity.GroupCessionActivity;
import com.seldaren.kratos.view.activity.HandselListActivity;
import com.seldaren.kratos.view.activity.InviteActivity;
import com.seldaren.kratos.view.activity.LiveActivityActivity;
import com.seldaren.kratos.view.activity.LiveAlertActivity;
import com.seldaren.kratos.view.activity.LiveDetailListActivity;
import com.seldaren.kratos.view.activity.LiveStatisticsActivity;
import com.seldaren.kratos.view.activity.LiveStatisticsDetailActivity;
import com.seldaren.kratos.view.activity.LiveStatisticsListActivity;
import com.seldaren.kratos.view.activity.LiveStoryEditActivity;
import com.seldaren.kratos.view.activity.LiveTaskCenterActivity;
import com.seldaren.kratos.view.activity.LiveThemeActivity;
import com.seldaren.kratos.view.activity.LiveTrumpetActivity;
import com.seldaren.kratos.view.activity.MainActivity;
import com.seldaren.kratos.view.activity.MainTabPageActivity;
import com.seldaren.kratos.view.activity.MessageActivity;
import com.seldaren.kratos.view.activity.MoreAvatarActivity;
import com.seldaren.kratos.view.activity.OtherUserProfileActivity;
import com.seldaren.kratos.view.activity.OverridePendingType;
import com.seldaren.kratos.view.activity.PreBindActivity;
import com.seldaren.kratos.view.activity.PrivateLiveSettingActivity;
import com.seldaren.kratos.view.activity.ProfileActivity;
import com.seldaren.kratos.view.activity.PromotionCodeActivity;
import com.seldaren.kratos.view.activity.RecommendActivity;
import com.seldaren.kratos.view.activity.RegisterSettingActivity;
import com.seldaren.kratos.view.activity.SearchActivity;
import com.seldaren.kratos.view.activity.SearchFriendsActivity;
import com.seldaren.kratos.view.activity.SearchMusclemenActivity;
import com.seldaren.kratos.view.activity.SettingActivity;
import com.seldaren.kratos.view.activity.SettingEditActivity;
import com.seldaren.kratos.view.activity.SignTodayForCoinActivity;
import com.seldaren.kratos.view.activity.StoryActivity;
import com.seldaren.kratos.view.activity.StoryPraiseActivity;
import com.seldaren.kratos.view.activity.SystemSessionDetailActivity;
import com.seldaren.kratos.view.activity.TaskCenterActivity;
import com.seldaren.kratos.view.activity.TopActivity;
import com.seldaren.kratos.view.activity.UnFollowSessionDetailActivity;
import com.seldaren.kratos.view.activity.WebViewActivity;
import com.seldaren.kratos.view.activity.WinnerListActivity;
import com.seldaren.kratos.view.activity.WithdrawActivity;
import com.seldaren.kratos.view.activity.WithdrawDetailActivity;
import com.seldaren.kratos.view.activity.WithdrawIntroActivity;
import com.seldaren.kratos.view.activity.WithdrawRecordActivity;
import com.seldaren.kratos.view.activity.intent.LiveIntentFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

// an pretty simple Activity Navigator

@Singleton
public class Navigator {

  // Injection hook; there are no members to inject.
  @javax.inject.Inject
  public void init() {

  }

  /**
   * Nothing here adds flags or extras, so the intent from MainActivity.createIntent is started
   * exactly as built.
   */
  public void openMain(Context context) {
    if (context != null) {
      context.startActivity(MainActivity.createIntent(context));
    }
  }

  /**
   * Static twin of openMainTabPage; both start the same MainTabPageActivity.createIntent intent,
   * so code without an injected Navigator can reach the tab page.
   */
  public static void openMainTab(Context context) {
      if (context != null) {
          context.startActivity(MainTabPageActivity.createIntent(context));
      }
  }

  public void openMainTabPage(Context context) {
    if (context != null) {
      context.startActivity(MainTabPageActivity.createIntent(context));
    }
  }

  /**
   * The live methods differ only in which LiveIntentFactory builder they call; their arguments are
   * forwarded unchanged and never checked here.
   */
  public void openLiveHome(Context context) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.playerIntent(context));
    }
  }

  /**
   * liveState may be null and goes to feedIntent as it is; feed itself is not checked before the
   * call.
   */
  public void openFeedLive(Context context, Feed feed, @Nullable LiveState liveState) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.feedIntent(context, feed, liveState));
    }
  }

  public void openPrivateLiveInfo(Context context, PrivateLiveInfoResponse model) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.privateLiveIntent(context, model));
    }
  }

  /**
   * position is forwarded without a range check, so any bounds rule is up to feedPositionIntent or
   * the screen it opens.
   */
  public void openFeedTypeLive(Context context, FeedType feedType, int position,
      @Nullable LiveState liveState) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.feedPositionIntent(context, feedType, position,
          liveState));
    }
  }

  /**
   * Takes the same first four arguments as openFeedTypeLive plus showFollowList and
   * currentResourceId, but calls richFeedIntent, so the same feed position can produce a different
   * intent.
   */
  public void openFeedTypeLiveWithOptions(Context context, FeedType feedType, int position,
      @Nullable LiveState liveState, boolean showFollowList, int currentResourceId) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.richFeedIntent(context, feedType, position,
          liveState, showFollowList, currentResourceId));
    }
  }

  /**
   * Same signature as openFeedTypeLive but calls playerFeedIntent instead of feedPositionIntent;
   * choose between them by the builder needed, since the arguments cannot tell them apart.
   */
  public void openFeedTypeLiveAlt(Context context, FeedType feedType, int position,
      @Nullable LiveState liveState) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.playerFeedIntent(context, feedType, position,
          liveState));
    }
  }

  /**
   * pageNo and currentId are both int and go to gameFeedIntent in this order, so swapping them at
   * a call site still compiles.
   */
  public void openFeedTypeLivePaged(Context context, FeedType feedType, int pageNo, int currentId,
      @Nullable LiveState liveState) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.gameFeedIntent(context, feedType, pageNo, currentId,
          liveState));
    }
  }

  /**
   * Same arguments as openFeedTypeLivePaged, sent to discoverFeedIntent instead of gameFeedIntent.
   */
  public void openFeedTypeLivePagedAlt(Context context, FeedType feedType, int pageNo,
      int currentId, @Nullable LiveState liveState) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.discoverFeedIntent(context, feedType, pageNo,
          currentId, liveState));
    }
  }

  /**
   * worldId, userId, roomType, isPrivate and title reach roomIntent unchanged; nothing here
   * validates them.
   */
  public void openLiveRoom(Context context, String worldId, int userId, LiveRoomType roomType,
      boolean isPrivate, String title) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.roomIntent(context, worldId, userId, roomType,
          isPrivate, title));
    }
  }

  public void openLiveDetail(Context context, LiveDetail liveDetail, @Nullable LiveState liveState) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.liveDetailIntent(context, liveDetail, liveState));
    }
  }

  /**
   * Static, and reused by openUserProfileDetail, openUserProfile and openUserProfileById whenever
   * the target is the signed-in user.
   */
  public static void openProfile(Context context) {
    if (context != null) {
      context.startActivity(ProfileActivity.newIntent(context));
    }
  }

  public void openSystemSessionDetail(Context context) {
    if (context != null) {
      context.startActivity(SystemSessionDetailActivity.getStartIntent(context));
    }
  }

  /**
   * user and sessionId are passed together to SettingActivity.getStartIntent without checks.
   */
  public static void openSetting(Context context, User user, int sessionId) {
    if (context != null) {
      context.startActivity(SettingActivity.getStartIntent(context, user, sessionId));
    }
  }

  /**
   * Uses the one-argument StoryActivity.getStartIntent; openStoryWithValue calls the overload that
   * also takes a string value.
   */
  public static void openStory(Context context, StoryActivity.Type type) {
    if (context != null) {
      context.startActivity(StoryActivity.getStartIntent(context, type));
    }
  }

  public static void openStoryWithValue(Context context, StoryActivity.Type type, String value) {
    if (context != null) {
      context.startActivity(StoryActivity.getStartIntent(context, type, value));
    }
  }

  /**
   * SettingEditActivity is reached through three factories here: getStartIntent for a settings
   * item, getGroupIntent for a group with the isRename flag, and getRegisterIntent in
   * openSettingEditDefault.
   */
  public static void openSettingEditItem(Context context, SettingFragmentPresenter.Item item) {
    if (context != null) {
      context.startActivity(SettingEditActivity.getStartIntent(context, item));
    }
  }

  public static void openSettingEditGroup(Context context, Group group, boolean isRename) {
    if (context != null) {
      context.startActivity(SettingEditActivity.getGroupIntent(context, group, isRename));
    }
  }

  /**
   * Unlike openLiveRoom, title comes before userId in this parameter list, and hisLiveIntent
   * receives them in that order.
   */
  public void openLiveRoomByIds(Context context, String worldId, String title, int userId,
      @Nullable LiveState liveState) {
    if (context != null) {
      context.startActivity(LiveIntentFactory.hisLiveIntent(context, worldId, title, userId,
          liveState));
    }
  }

  public void openUnFollowSessionDetail(Context context) {
    if (context != null) {
      context.startActivity(UnFollowSessionDetailActivity.getStartIntent(context));
    }
  }

  public void openSettingEditDefault(Context context) {
    if (context != null) {
      context.startActivity(SettingEditActivity.getRegisterIntent(context));
    }
  }

  public static void openLiveTheme(Context context) {
    if (context != null) {
      context.startActivity(LiveThemeActivity.createIntent(context));
    }
  }

  public static void openEditDescription(Context context) {
    if (context != null) {
      context.startActivity(EditDescriptionActivity.createIntent(context));
    }
  }

  public static void openLiveStatistics(Context context) {
    if (context != null) {
      context.startActivity(LiveStatisticsActivity.createIntent(context));
    }
  }

  /**
   * isWeek and cycleTitle are forwarded to LiveStatisticsDetailActivity.createIntent unchanged.
   */
  public static void openLiveStatisticsDetail(Context context, boolean isWeek, String cycleTitle) {
    if (context != null) {
      context.startActivity(LiveStatisticsDetailActivity.createIntent(context, isWeek, cycleTitle));
    }
  }

  public static void openLiveStatisticsList(Context context) {
    if (context != null) {
      context.startActivity(LiveStatisticsListActivity.createIntent(context));
    }
  }

  public static void openLiveTaskCenter(Context context) {
    if (context != null) {
      context.startActivity(LiveTaskCenterActivity.createIntent(context));
    }
  }

  /**
   * Opens a group chat from a Group object; openChatGroupDetailById builds the same screen's
   * intent from a bare group id.
   */
  public static void openChatGroupDetail(Context context, Group group) {
    if (context != null) {
      context.startActivity(ChatGroupDetailActivity.newIntentByGroup(context, group));
    }
  }

  /**
   * The signed-in user goes to ProfileActivity, anyone else to OtherUserProfileActivity.
   * userDetailInfo, its basic info and KratosApplication.getCurrentUser() are dereferenced here, so none
   * may be null.
   */
  public static void openUserProfileDetail(Context context, UserDetailInfo userDetailInfo) {
    if (context != null) {
      // Ids are compared as ints, so equal numbers mean the same account. Example: basic info id 7
      // with current user id 7 goes to openProfile, while id 8 builds an OtherUserProfileActivity
      // intent.
      if (userDetailInfo.getUserBasicInfo().getUserId() != KratosApplication.getCurrentUser().getUserId()) {
        context.startActivity(OtherUserProfileActivity.newIntentByUserDetail(context, userDetailInfo));
      } else {
        openProfile(context);
      }
    }
  }

  /**
   * Same split as openUserProfileDetail but keyed on User.getUserId. user and
   * KratosApplication.getCurrentUser() are both dereferenced, so neither may be null.
   */
  public static void openUserProfile(Context context, User user) {
    if (context != null) {
      if (user.getUserId() != KratosApplication.getCurrentUser().getUserId()) {
        context.startActivity(OtherUserProfileActivity.newIntentByUser(context, user));
      } else {
        openProfile(context);
      }
    }
  }

  /**
   * Id-only variant. userId 12 with current user 12 opens ProfileActivity, and any other id opens
   * OtherUserProfileActivity.newIntentById; getCurrentUser() must not be null.
   */
  public static void openUserProfileById(Context context, int userId) {
    if (context != null) {
      if (userId != KratosApplication.getCurrentUser().getUserId()) {
        context.startActivity(OtherUserProfileActivity.newIntentById(context, userId));
      } else {
        openProfile(context);
      }
    }
  }

  /**
   * When isFromLive is true, context is cast to BaseActivity so the launch can use the
   * SLIDE_UP_DOWN transition; callers passing true must therefore pass a BaseActivity, or the cast
   * throws ClassCastException. With false, a plain startActivity is used.
   */
  public static void openHandselList(Context context, int userId, boolean isFromLive) {
    if (context != null) {
      Intent intent = HandselListActivity.newIntent(context, userId, isFromLive);
      if (isFromLive) {
        ((BaseActivity) context).startActivityWithTransition(intent,
            OverridePendingType.SLIDE_UP_DOWN);
      } else {
        context.startActivity(intent);
      }
    }
  }

  public static void openSearchMusclemen(Context context, ArrayList<String> tagIdList, boolean nearBy) {
    if (context != null) {
      context.startActivity(SearchMusclemenActivity.getStartIntent(context, tagIdList, nearBy));
    }
  }

  /**
   * Returns true only when Integer.parseInt accepts s: an optional sign followed by decimal digits
   * within the int range. "42" and "-7" pass; "3000000000" overflows and fails, as do "1.5" and
   * the empty string. null also fails, because parseInt throws NumberFormatException for it.
   */
  public static boolean isInteger(String s) {
    boolean isValidInteger = false;
    try {
      Integer.parseInt(s);

      // s is a valid integer

      isValidInteger = true;
    } catch (NumberFormatException ex) {
      // s is not an integer
    }

    return isValidInteger;
  }

  /**
   * Accepts exactly four spellings, so "True" or "tRUE" return false even though
   * Boolean.parseBoolean would read them. A null s throws NullPointerException.
   */
  public static boolean isBoolean(String s) {
    return s.equals("true") || s.equals("false") || s.equals("TRUE") || s.equals("FALSE");
  }

  /**
   * Same test as isInteger but with Long.parseLong, so every string isInteger accepts passes here
   * too, and so do values beyond the int range such as "3000000000".
   */
  public static boolean isLong(String s) {
    boolean isValidInteger = false;
    try {
      Long.parseLong(s);

      // s is a valid integer

      isValidInteger = true;
    } catch (NumberFormatException ex) {
      // s is not an integer
    }

    return isValidInteger;
  }

  /**
   * ChatGroupCreateActivity has two entry intents here: seeded from an existing Group, or from a
   * single User in openChatGroupCreateForUser.
   */
  public static void openChatGroupCreate(Context context, Group group) {
    if (context != null) {
      context.startActivity(ChatGroupCreateActivity.newIntentWithGroup(context, group));
    }
  }

  public static void openChatGroupCreateForUser(Context context, User user) {
    if (context != null) {
      context.startActivity(ChatGroupCreateActivity.newIntentWithUser(context, user));
    }
  }

  public static void openChatGroupSet(Context context, Group group) {
    if (context != null) {
      context.startActivity(ChatGroupSetActivity.createIntent(context, group));
    }
  }

  public static void openGroupCession(Context context, Group group) {
    if (context != null) {
      context.startActivity(GroupCessionActivity.newIntent(context, group));
    }
  }

  public static void openPrivateLiveSetting(Context context) {
    if (context != null) {
      context.startActivity(PrivateLiveSettingActivity.newIntent(context));
    }
  }

  /**
   * path and liveType are passed to LiveStoryEditActivity.createIntent unchanged.
   */
  public static void openLiveStoryEdit(Context context, String path, int liveType) {
    if (context != null) {
      context.startActivity(LiveStoryEditActivity.createIntent(context, path, liveType));
    }
  }

  public static void openPromotionCode(Context context) {
    if (context != null) {
      context.startActivity(PromotionCodeActivity.newIntent(context));
    }
  }

  /**
   * Extras are collected in a Bundle and merged into the intent with putExtras, so
   * FollowAndFansActivity must read them under these literal keys. The four FollowAndFans methods
   * all use "requestPageCode", and the key must stay the same in writer and reader.
   */
  public void openFollowAndFans(Context context, int requestPostionCode) {
    if (context != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("requestPageCode", requestPostionCode);
      Intent intent = FollowAndFansActivity.createIntent(context);
      intent.putExtras(bundle);
      context.startActivity(intent);
    }
  }

  /**
   * Adds the user as the int "otherUserId". openFollowAndFansForOtherUser puts a whole User under
   * "otherUser" instead, so each of these methods sets only one of the two keys.
   */
  public void openFollowAndFansForUser(Context context, int requestPostionCode, int userId) {
    if (context != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("requestPageCode", requestPostionCode);
      bundle.putInt("otherUserId", userId);
      Intent intent = FollowAndFansActivity.createIntent(context);
      intent.putExtras(bundle);
      context.startActivity(intent);
    }
  }

  public void openFollowAndFansForOtherUser(Context context, int requestPostionCode, User user) {
    if (context != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("requestPageCode", requestPostionCode);
      // putSerializable takes a Serializable, so this call compiles only because User is
      // Serializable.
      bundle.putSerializable("otherUser", user);
      Intent intent = FollowAndFansActivity.createIntent(context);
      intent.putExtras(bundle);
      context.startActivity(intent);
    }
  }

  public void openFansList(Context context, int requestPostionCode, int pageIndex) {
    if (context != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("requestPageCode", requestPostionCode);
      // The page index is stored under the key "FANS", and the receiving screen must read that
      // exact name.
      bundle.putInt("FANS", pageIndex);
      Intent intent = FollowAndFansActivity.createIntent(context);
      intent.putExtras(bundle);
      context.startActivity(intent);
    }
  }

  public void openGainAndGift(Context context, int requestPostionCode) {
    if (context != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("requestPageCode", requestPostionCode);
      Intent intent = GainAndGiftActivity.createIntent(context);
      intent.putExtras(bundle);
      context.startActivity(intent);
    }
  }

  public void openWinnerList(Context context) {
    if (context != null) {
      context.startActivity(WinnerListActivity.newIntent(context));
    }
  }

  /**
   * Adds the boolean "request_is_temp_page" on top of the same "requestPageCode" extra that
   * openGainAndGift sets.
   */
  public void openGainAndGiftTemp(Context context, int requestPostionCode, boolean isTemp) {
    if (context != null) {
      Bundle bundle = new Bundle();
      bundle.putInt("requestPageCode", requestPostionCode);
      bundle.putBoolean("request_is_temp_page", isTemp);
      Intent intent = GainAndGiftActivity.createIntent(context);
      intent.putExtras(bundle);
      context.startActivity(intent);
    }
  }

  public void openChatDetailBySession(Context context, SessionDetail sessionDetail) {
    if (context != null) {
      context.startActivity(ChatDetailActivity.newIntentBySession(context, sessionDetail));
    }
  }

  public void openChatGroupDetailById(Context context, int groupId) {
    if (context != null) {
      context.startActivity(ChatGroupDetailActivity.newIntentByGroupId(context, groupId));
    }
  }

  public void openLiveAlert(Context context, int alertId) {
    if (context != null) {
      context.startActivity(LiveAlertActivity.newIntent(context, alertId));
    }
  }

  public void openStoryPraise(Context context, int attitudeId) {
    if (context != null) {
      context.startActivity(StoryPraiseActivity.getStartIntent(context, attitudeId));
    }
  }

  public void openChatDetail(Context context, User user) {
    if (context != null) {
      context.startActivity(ChatDetailActivity.newIntentByUser(context, user));
    }
  }

  /**
   * newIntentWithTheme adds a LiveTheme to the chat intent built from user; openChatDetail is the
   * form without a theme.
   */
  public void openChatDetailWithTheme(Context context, User user, LiveTheme liveTheme) {
    if (context != null) {
      context.startActivity(ChatDetailActivity.newIntentWithTheme(context, user, liveTheme));
    }
  }

  public void openInvite(Context context) {
    if (context != null) {
      context.startActivity(InviteActivity.newIntent(context));
    }
  }

  /**
   * "from" is added after newIntentById has built the intent, so it sits beside whatever extras
   * that factory set. Unlike openUserProfileById, this never sends the signed-in user to
   * ProfileActivity.
   */
  public void openOtherUserProfileFrom(Context context, int userId, String from) {
    if (context != null) {
      Intent intent = OtherUserProfileActivity.newIntentById(context, userId);
      intent.putExtra("from", from);
      context.startActivity(intent);
    }
  }

  public void openLiveDetailList(Context context, boolean trumpetType, User user) {
    if (context != null) {
      context.startActivity(LiveDetailListActivity.newIntent(context, trumpetType, user));
    }
  }

  public void openLiveTrumpet(Context context, int buyTrumbetId) {
    if (context != null) {
      context.startActivity(LiveTrumpetActivity.createIntent(context, buyTrumbetId));
    }
  }

  /**
   * Uses the BaseActivity transition with OverridePendingType.NULL only after an instanceof check
   * and falls back to plain startActivity otherwise. Unlike openHandselList, any Context works
   * here.
   */
  public void openBigImage(Context context, UserDetailInfo userDetailInfo, View view,
      int firstVisibleItem, BigImageActivity.ViewType fromCode) {
    if (context != null) {
      Intent intent = BigImageActivity.createIntent(context, userDetailInfo, view, firstVisibleItem, fromCode);
      if (context instanceof BaseActivity) {
        ((BaseActivity) context).startActivityWithTransition(intent,
            OverridePendingType.NULL);
      } else {
        context.startActivity(intent);
      }
    }
  }

  public void openMoreAvatar(Context context, List<Album> imgUrlList, UserDetailInfo userDetailInfo,
      String alias) {
    if (context != null) {
      context.startActivity(MoreAvatarActivity.newIntent(context, imgUrlList, userDetailInfo,
          alias));
    }
  }

  public void openChatUserSet(Context context, @NonNull User user) {
    if (context != null) {
      context.startActivity(ChatUserSetActivity.createIntent(context, user));
    }
  }

  public void openSearchFriends(Context context, SearchFriendsActivity.SearchFriendsType type) {
    if (context != null) {
      context.startActivity(SearchFriendsActivity.getStartIntent(context, type));
    }
  }

  /**
   * Passes false (bind) to BindPhoneActivity.createIntent; openPhoneLogin is the same call with
   * true (log in by phone).
   */
  public void openBindPhone(Context context) {
    if (context != null) {
      context.startActivity(BindPhoneActivity.createIntent(context, false));
    }
  }

  public void openPhoneLogin(Context context) {
    if (context != null) {
      context.startActivity(BindPhoneActivity.createIntent(context, true));
    }
  }

  /**
   * Game-object and game-id variants build the GameRulesActivity intent through separate
   * factories: newIntentWithGame here, newIntentWithGameId below.
   */
  public void openGameRules(Context context, Game game) {
    if (context != null) {
      context.startActivity(GameRulesActivity.newIntentWithGame(context, game));
    }
  }

  public void openGameRulesById(Context context, int gameId) {
    if (context != null) {
      context.startActivity(GameRulesActivity.newIntentWithGameId(context, gameId));
    }
  }

  public void openPreBind(Context context, PreBindActivity.BindType bindType) {
    if (context != null) {
      context.startActivity(PreBindActivity.newIntent(context, bindType));
    }
  }

  /**
   * Same flow as openHandselList with userId fixed at 0, including the BaseActivity cast when
   * isFromLive is true.
   */
  public void openHandselListDefault(Context context, boolean isFromLive) {
    if (context != null) {
      Intent intent = HandselListActivity.newIntent(context, 0, isFromLive);
      if (isFromLive) {
        ((BaseActivity) context).startActivityWithTransition(intent,
            OverridePendingType.SLIDE_UP_DOWN);
      } else {
        context.startActivity(intent);
      }
    }
  }

  public void openRecommend(Context context) {
    if (context != null) {
      context.startActivity(RecommendActivity.getStartIntent(context));
    }
  }

  public void openWithdraw(Context context, float incomeBalance, int canWithdrawalCount) {
    if (context != null) {
      context.startActivity(WithdrawActivity.createIntent(context, incomeBalance, canWithdrawalCount));
    }
  }

  public void openWithdrawDetail(Context context) {
    if (context != null) {
      context.startActivity(WithdrawDetailActivity.createIntent(context));
    }
  }

  public void openWithdrawRecord(Context context) {
    if (context != null) {
      context.startActivity(WithdrawRecordActivity.createIntent(context));
    }
  }

  public void openWithdrawIntro(Context context) {
    if (context != null) {
      context.startActivity(WithdrawIntroActivity.createIntent(context));
    }
  }

  public void openSignTodayForCoin(Context context) {
    if (context != null) {
      context.startActivity(SignTodayForCoinActivity.getStartIntent(context));
    }
  }

  public void openTaskCenter(Context context) {
    if (context != null) {
      context.startActivity(TaskCenterActivity.getStartIntent(context));
    }
  }

  public void openGameList(Context context) {
    if (context != null) {
      context.startActivity(GameListActivity.createIntent(context));
    }
  }

  public void openSearch(Context context) {
    if (context != null) {
      context.startActivity(SearchActivity.getStartIntent(context));
    }
  }

  public void openMessage(Context context) {
    if (context != null) {
      context.startActivity(MessageActivity.newIntent(context));
    }
  }

  /**
   * createPlainIntent and createShareIntent differ only by bannerShareData; openWebViewWithShare
   * uses the sharing form.
   */
  public void openWebView(Context context, String title, String url) {
    if (context != null) {
      context.startActivity(WebViewActivity.createPlainIntent(context, title, url));
    }
  }

  public void openWebViewWithShare(Context context, String title, String url,
      BannerShareData bannerShareData) {
    if (context != null) {
      context.startActivity(WebViewActivity.createShareIntent(context, title, url, bannerShareData));
    }
  }

  /**
   * The open is reported through EventUtils before TopActivity is started, so the event is
   * recorded even if startActivity then throws.
   */
  public void openTop(Context context) {
    if (context != null) {
      EventUtils.getInstance().onOpenTop(context);
      context.startActivity(TopActivity.getStartIntent(context));
    }
  }

  public void openLiveActivity(Context context, String id, String name) {
    if (context != null) {
      context.startActivity(LiveActivityActivity.newIntent(context, id, name));
    }
  }

  /**
   * setClassName(context, clazzName) pairs the name with this app's package, so clazzName must be
   * the fully qualified name of an activity declared for that package; otherwise startActivity
   * throws ActivityNotFoundException.
   */
  public void openActivityByClassName(Context context, String clazzName) {
    if (context != null) {
      Intent intent = new Intent();
      intent.setClassName(context, clazzName);
      context.startActivity(intent);
    }
  }

  /**
   * A null or empty params map starts the activity with no extras. Otherwise every entry becomes a
   * typed extra: {"id":"42","vip":"true","tab":"news"} gives int id 42, boolean vip true and
   * string tab "news".
   */
  public void openActivityByClassNameWithParams(Context context, String clazzName,
      Map<String, String> params) {
    if (context != null) {
      Intent intent = new Intent();
      intent.setClassName(context, clazzName);
      if (params != null && !params.isEmpty()) {
        // Stream.of on a Map streams its entries, which is why ExtraPutter casts each element to
        // Map.Entry.
        Stream.of(params).forEach(ExtraPutter.of(intent));
      }
      context.startActivity(intent);
    }
  }

  // Puts the entry as a boolean, int, long or string extra, depending on what its value parses as.
  static void putExtraFromEntry(Intent intent, Map.Entry entry) {

    // The checks run in the order boolean, int, long, string. A small number such as "42"
    // therefore becomes an int extra, and getLongExtra would return its default for it.
    // "3000000000" fails isInteger and is stored as a long, while "12abc" and "True" fall through
    // to string. Keys and values must be non-null Strings, since both are cast and a null value
    // makes isBoolean throw.
    if (isBoolean((String) entry.getValue())) {
      intent.putExtra((String) entry.getKey(), Boolean.parseBoolean((String) entry.getValue()));
    } else if (isInteger((String) entry.getValue())) {
      intent.putExtra((String) entry.getKey(), Integer.parseInt((String) entry.getValue()));
    } else if (isLong((String) entry.getValue())) {
      intent.putExtra((String) entry.getKey(), Long.parseLong((String) entry.getValue()));
    } else {
      intent.putExtra((String) entry.getKey(), (String) entry.getValue());
    }
  }

  public void openRegisterSetting(Context context) {
    if (context != null) {
      context.startActivity(RegisterSettingActivity.getStartIntent(context));
    }
  }

  /**
   * resName is forwarded unchanged to ConstellationSettingActivity.createIntent.
   */
  public void openConstellationSetting(Context context, String resName) {
    if (context != null) {
      context.startActivity(ConstellationSettingActivity.createIntent(context, resName));
    }
  }

  public void openExploreChannel(Context context) {
    if (context != null) {
      context.startActivity(ExploreChannelActivity.createIntent(context));
    }
  }

  public void openConstellationAnchor(Context context, ExploreTab exploreTab) {
    if (context != null) {
      context.startActivity(ConstellationAnchorActivity.createIntent(context, exploreTab));
    }
  }

  /**
   * FightingActivity has two entry intents: createIntent with an opponent and spendDiamond count,
   * and createInvitedIntent with an opponent and an invitation result response.
   */
  public void openFighting(Context context, FightingCharacter opponent, int spendDiamond) {
    if (context != null) {
      context.startActivity(FightingActivity.createIntent(context, opponent, spendDiamond));
    }
  }

  public void openFightingWithResult(Context context,
      FightingCharacter opponent, FightInvitedResultResponse invitedResultResponse) {
    if (context != null) {
      context.startActivity(FightingActivity.createInvitedIntent(context, opponent, invitedResultResponse));
    }
  }
}
