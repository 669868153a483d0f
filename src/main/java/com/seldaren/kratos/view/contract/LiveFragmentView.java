/*
 * Declares what a caller can ask of the live room view. Nearly every call is a void push of
 * display data, often as plain strings or ints. The only answers coming back are four boolean
 * queries, the LiveState, the Activity and a snapshot Bitmap. Game entry is the exception:
 * createLiveRoom and every enter method return a BaseGameView, so the caller gets a handle on the
 * game view it just had built. Nested types of LiveFragmentPresenter and RoomInfoResponse appear
 * in signatures, so changes to them reach every implementer.
 */
package com.seldaren.kratos.view.contract;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.SpannableString;

import com.seldaren.kratos.animation.PropsShowData;
import com.seldaren.kratos.data.api.LiveCommentData;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.response.DaliyTaskAllInfo;
import com.seldaren.kratos.data.api.response.EnterGameBaccaratResponse;
import com.seldaren.kratos.data.api.response.EnterGameHundredResponse;
import com.seldaren.kratos.data.api.response.EnterGameLuckFruitResponse;
import com.seldaren.kratos.data.api.response.EnterGameOdysseyResponse;
import com.seldaren.kratos.data.api.response.EnterGameTenFightResponse;
import com.seldaren.kratos.data.api.response.EnterGameThreeKingdomsResponse;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.ThemeAnimationEffect;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserRewardInfo;
import com.seldaren.kratos.data.api.socket.request.DrawGuessPoint;
import com.seldaren.kratos.data.api.socket.response.DanmakuResponse;
import com.seldaren.kratos.data.api.socket.response.EnterGameResponse;
import com.seldaren.kratos.data.api.socket.response.GiftBoxResponse;
import com.seldaren.kratos.data.api.socket.response.PacketListResponse;
import com.seldaren.kratos.data.api.socket.response.RedEnvelopeResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoUserData;
import com.seldaren.kratos.data.api.socket.response.SendPacketResponse;
import com.seldaren.kratos.data.api.socket.response.SnatchResponse;
import com.seldaren.kratos.data.api.socket.response.SocketBaseResponse;
import com.seldaren.kratos.data.api.socket.response.TopenTerrResponse;
import com.seldaren.kratos.data.api.socket.response.UserLevelUpgradeResponse;
import com.seldaren.kratos.event.DrawGuessPostImageEvent;
import com.seldaren.kratos.event.DrawGuessResetTimeEvent;
import com.seldaren.kratos.event.PlayerStartDrawGuessGameEvent;
import com.seldaren.kratos.event.PublicAnswerEvent;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.view.customview.explore.ExploreLevelEvent;
import com.seldaren.kratos.view.customview.liveSettingPopup.LiveSettingItem;

import java.util.List;

/**
 * Contract for the live room screen: live start and stop, embedded games, chat, overlays and room
 * users.
 */
public interface LiveFragmentView extends BaseView {
  /**
   * There is no matching start call; onPlaybackStarted and the connection pair are the other
   * lifecycle calls here.
   */
  void onLiveStop();

  /**
   * Overlays come as show and hide pairs that take no arguments.
   */
  void showWelcome();

  void hideWelcome();

  void showRankBoard();

  void hideRankBoard();

  void showGameBoard();

  void hideGameBoard();

  void showPrompt();

  void hidePrompt();

  void showGuide();

  void hideGuide();

  void showPopup();

  void hidePopup();

  /**
   * This, isPortrait, isStopped and isChatEnabled are the only boolean queries in the contract.
   */
  boolean isFullScreen();

  /**
   * The view answers with a LiveState, so the caller reads the current state of the room from
   * here.
   */
  LiveState getLiveState();

  /**
   * Builds the game view for a room and returns it as a BaseGameView.
   */
  BaseGameView createLiveRoom(RoomInfoResponse response, UserLiveCharacterType liveCharacterType, int mapId, boolean visible, boolean reload, int position);

  /**
   * Each enter method takes that game's own enter response and returns the created view; only
   * enterHundred adds reload and index.
   */
  BaseGameView enterBaccarat(String liveCode, int gameType, int mapId, UserLiveCharacterType liveCharacterType, boolean visible, EnterGameBaccaratResponse enterGameData);

  BaseGameView enterHundred(String liveCode, int gameType, int mapId, UserLiveCharacterType liveCharacterType, boolean visible, EnterGameHundredResponse enterGameData, boolean reload, int index);

  /**
   * All enter methods share the leading order liveCode, gameType, mapId, liveCharacterType,
   * visible, so a caller can choose the method by gameType and pass the same leading arguments.
   */
  BaseGameView enterLuckFruit(String liveCode, int gameType, int mapId, UserLiveCharacterType liveCharacterType, boolean visible, EnterGameLuckFruitResponse enterGameData);

  BaseGameView enterOdyssey(String liveCode, int gameType, int mapId, UserLiveCharacterType liveCharacterType, boolean visible, EnterGameOdysseyResponse enterGameData);

  BaseGameView enterTenFight(String liveCode, int gameType, int mapId, UserLiveCharacterType liveCharacterType, boolean visible, EnterGameTenFightResponse enterGameData);

  /**
   * gameType is a plain int here and in the other enter methods, while showGameState takes a
   * GameType.
   */
  BaseGameView enterThreeKingdoms(String liveCode, int gameType, int mapId, UserLiveCharacterType liveCharacterType, boolean visible, EnterGameThreeKingdomsResponse enterGameData);

  /**
   * Generic entry for games without a typed response: takes EnterGameResponse plus two extra
   * strings.
   */
  BaseGameView enterGame(String gameName, UserLiveCharacterType liveCharacterType, int gameType, String extra1, String extra2, EnterGameResponse enterGameData, boolean visible);

  /**
   * Count badges are addressed by position; updateCountWithTotal also carries a total.
   */
  void showCountBadge(int position, int count, boolean visible);

  /**
   * Has no visibility argument, so showCountBadge is the only badge call that sets visibility.
   */
  void updateCount(int position, int count);

  void updateCountWithTotal(int index, int count, int total);

  void updateCharacter(int type, UserLiveCharacterType characterType, int value);

  /**
   * liveCode is an int here but a String in showNoticeWithType and the enter methods, so the two
   * notice calls take it in different forms.
   */
  void showNotice(int liveCode, String gameType, String title);

  void showNoticeWithType(int position, String liveCode, String gameType, int count);

  /**
   * Room header fields arrive as separate strings after the map id.
   */
  void showRoomInfo(int mapId, String liveCode, String location, String topic, String title, String subtitle, String notice, String ownerAvatar);

  void showSpannableMessage(SpannableString gift);

  void showProps(PropsShowData propsShowData);

  /**
   * Like showSession, this passes gameType as a String, while the enter methods use an int and
   * showGameState uses GameType.
   */
  void showDailyTask(DaliyTaskAllInfo daliyTaskAllInfo, String gameType);

  void showSession(SessionDetail sessionDetail, String gameType);

  /**
   * One of several calls taking just a User (showUserCard, showFollowUser, removeUser); the
   * method, not the argument, decides the effect.
   */
  void showUser(User user);

  void showUserWithText(User user, String name);

  /**
   * All detail fields are passed as strings, including level and age.
   */
  void showUserDetail(User user, String name, String level, String bio, String gender, String age, String signature, String eventlist);

  void showReward(UserRewardInfo fansRewardInfo);

  /**
   * Socket responses each have their own show method; showSocketMessage takes the base type.
   */
  void showDanmaku(DanmakuResponse response);

  void showRechargeInfo(RoomInfoResponse.CmsRechargeInfo rechargeInfo);

  void showSendPacket(SendPacketResponse sendPacketResponse);

  void showSnatch(SnatchResponse snatchResponse);

  void showSocketMessage(SocketBaseResponse baseGameResponse);

  void showTerritory(TopenTerrResponse topenTerrResponse);

  void showLevelUp(UserLevelUpgradeResponse upgradeResponse);

  void showRedEnvelope(RedEnvelopeResponse redEnvelopeResponse);

  /**
   * Draw-and-guess events arrive together with an extra string argument.
   */
  void showDrawGuessImage(DrawGuessPostImageEvent event, String url);

  void resetDrawGuessTime(DrawGuessResetTimeEvent event);

  /**
   * snapshot is a String here and in drawPoints, while getSnapshot returns a Bitmap; the two are
   * different kinds of value.
   */
  void startDrawGuess(PlayerStartDrawGuessGameEvent event, String snapshot);

  void showPublicAnswer(PublicAnswerEvent event);

  /**
   * Takes LiveFragmentPresenter.GameState, so changing that nested type changes this signature and
   * every implementer.
   */
  void showGameState(LiveFragmentPresenter.GameState gameState, GameType gameType);

  void showExplore(ExploreLevelEvent exploreLevelEvent, int tab);

  void showSettingPopup(LiveSettingItem liveSettingItem);

  /**
   * duration is a long with no unit fixed here, while setTime takes an int.
   */
  void showTimedMessage(String text, String subtitle, long duration);

  /**
   * count is passed next to the list rather than taken from its size, so the two can differ.
   */
  void showPacketList(String title, List<PacketListResponse.PacketItem> packetItems, int count);

  /**
   * A general switch: the key string picks which status the boolean applies to.
   */
  void setStatus(String key, boolean value);

  /**
   * addComments takes a batch; addCommentsAt inserts at an index and passes a reload flag.
   */
  void addComments(List<LiveCommentData> comments);

  void drawPoints(List<DrawGuessPoint> points, String snapshot);

  void addCommentsAt(List<LiveCommentData> comments, int index, boolean reload);

  /**
   * The user list comes with total and count as separate ints.
   */
  void showRoomUsers(List<RoomInfoUserData> users, int total, int count, int filter, String type, String game, User owner, UserLiveCharacterType characterType, boolean reload);

  void highlightIds(List<Integer> ids);

  void showToast(String message);

  void updateTerritory(TopenTerrResponse sendTopenTerr);

  void showFollowUser(User user);

  void showFollowUserWithTip(User user, String message);

  /**
   * Checked and enabled are set together, so changing one means restating the other.
   */
  void setSwitch(boolean isChecked, boolean isEnabled);

  void setTabState(boolean isEnabled, int mode);

  /**
   * Order is total then completed, while updateCountWithTotal takes count then total, so arguments
   * must be matched per method.
   */
  void updateBadge(int total, int completed);

  void showSettingItems(List<LiveSettingItem> items);

  void showTip(String text);

  void showUserCard(User user);

  void showTab(int position);

  /**
   * Batch form of showSocketMessage, taking a list of the same base type.
   */
  void addSocketMessages(List<SocketBaseResponse> list);

  void showDialogText(String text, String huh);

  void removeUser(User user);

  void setLocked(boolean isLocked);

  void showTipCount(int count);

  /**
   * Text comes first and title second, so passing them as title then text swaps them.
   */
  void showAlert(String text, String title);

  /**
   * Setters for single values of room state, each taking one argument.
   */
  void setVisible(boolean visible);

  void setPosition(int position);

  void setMicOpen(boolean isOpen);

  void setRank(int currentUserRank);

  void setMuted(boolean isMuted);

  void setLevel(int level);

  void setShowGift(boolean showGift);

  void setTime(int time);

  void setAutoPlay(boolean isEnabled);

  void setScore(int score);

  void setLandscape(boolean isLandscape);

  void setFansCount(int count);

  void setIndex(int index);

  void setFrozen(boolean isFrozen);

  /**
   * State queries the view answers without arguments.
   */
  boolean isPortrait();

  /**
   * Returns the platform Activity; GainAndGiftView exposes the same thing as currentActivity.
   */
  Activity getActivity();

  Bitmap getSnapshot();

  /**
   * Loading dialog show and dismiss pair.
   */
  void showLoadingDialog();

  void dismissLoadingDialog();

  void onRefresh();

  void resetState();

  /**
   * Empty view and retry each have their own show and hide calls, separate from the loading
   * dialog, so each shown state needs its own hide call.
   */
  void showEmptyView();

  void hideEmptyView();

  void showRetry();

  void hideRetry();

  /**
   * Room setup and the panels LiveFragmentPresenter drives.
   */
  void setupRoom(UserLiveCharacterType type, boolean isHistory, User user, boolean isPrivate);

  /**
   * Takes the same character type and history flag as setupRoom, plus isFolded.
   */
  void updateRoomIcons(UserLiveCharacterType type, boolean isHistory, boolean isFolded);

  void setCountState(boolean showComments, int bottomMargin);

  void setCharacterState(boolean isIntact, UserLiveCharacterType userLiveCharacterType, int gameType);

  /**
   * Expects a visibility int, as ChatView.setSettingVisibility does.
   */
  void setFollowButtonVisibility(int visibility);

  void showPlayerDataButton();

  /**
   * The bitmaps come ready-made in the list, next to the effect that describes them.
   */
  void showThemeFlowerFly(ThemeAnimationEffect effect, List<Bitmap> list);

  void showTreasureBox(GiftBoxResponse giftBoxResponse);

  void removeGameFragment();

  void hideDrawGuessPopup();

  void onPlaybackStarted();

  boolean isStopped();

  boolean isChatEnabled();

  void finishActivity();

  /**
   * Connection callbacks; onDisconnected pairs with onConnected.
   */
  void onConnected();

  void onDisconnected();
}
