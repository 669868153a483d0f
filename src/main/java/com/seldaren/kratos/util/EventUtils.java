package com.seldaren.kratos.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's usage events, each handed to the analytics service under its event id; a single
 * value goes with it as the "value" attribute. Several names of one action share one id.
 */
public class EventUtils {

    /**
     * Where a viewer came from when entering a live room; the type is sent with the event.
     */
    public enum EnterStreamRoomChannel {
        HOME_PAGE_HOT_LIST("1"),
        HOME_PAGE_FOLLOW_LIST("2"),
        DISCOVER_PAGE_HOT_LIST("3"),
        OTHER_AVATAR_PAGE("4"),
        PRIVATE_LATTER("5"),
        OTHER_CHANNEL("6");

        private final String type;

        EnterStreamRoomChannel(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    private static final EventUtils INSTANCE = new EventUtils();

    private EventUtils() {
    }

    public static EventUtils getInstance() {
        return INSTANCE;
    }

    private static void onEvent(Context context, String eventId, String value) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("value", value);
        MobclickAgent.onEvent(context, eventId, attributes);
    }

    public void logDiscoverTabClick(Context context) {
        MobclickAgent.onEvent(context, "discover_tab_click");
    }

    public void logEnterStreamRoom(Context context, String value) {
        onEvent(context, "enter_stream_room", value);
    }

    public void logEvent(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "sign_today", properties);
    }

    public void logExploreSearchClick(Context context) {
        MobclickAgent.onEvent(context, "explore_search_click");
    }

    public void logGroupNameChanged(Context context) {
        MobclickAgent.onEvent(context, "group_name_changed");
    }

    public void logLiveTabClick(Context context) {
        MobclickAgent.onEvent(context, "live_tab_click");
    }

    public void logMessageCenterClick(Context context) {
        MobclickAgent.onEvent(context, "message_center_click");
    }

    public void logMessageTabClick(Context context) {
        MobclickAgent.onEvent(context, "message_tab_click");
    }

    public void logProfileTabClick(Context context) {
        MobclickAgent.onEvent(context, "profile_tab_click");
    }

    public void logQQLogin(Context context) {
        MobclickAgent.onEvent(context, "qq_login");
    }

    public void logRecommendUserTabClick(Context context) {
        MobclickAgent.onEvent(context, "recommend_user_tab_click");
    }

    public void logRedPacketClick(Context context) {
        MobclickAgent.onEvent(context, "red_packet_click");
    }

    public void logSearchMusclemenOpen(Context context) {
        MobclickAgent.onEvent(context, "search_musclemen_open");
    }

    public void logShare(Context context, ShareUtils.ShareTarget target) {
        onEvent(context, "share", String.valueOf(target));
    }

    public void logShareClick(Context context) {
        MobclickAgent.onEvent(context, "share_click");
    }

    public void logStartLive(Context context) {
        MobclickAgent.onEvent(context, "start_live");
    }

    public void logWechatLogin(Context context) {
        MobclickAgent.onEvent(context, "wechat_login");
    }

    public void logWeiboLogin(Context context) {
        MobclickAgent.onEvent(context, "weibo_login");
    }

    public void notifyGroupChanged(Context context) {
        MobclickAgent.onEvent(context, "group_changed");
    }

    public void onBlackJackResultForPlayer(Context context) {
        MobclickAgent.onEvent(context, "black_jack_result_for_player");
    }

    public void onBlackJackResultForViewer(Context context) {
        MobclickAgent.onEvent(context, "black_jack_result_for_viewer");
    }

    public void onBlackJackSeatRequest(Context context) {
        MobclickAgent.onEvent(context, "black_jack_seat_request");
    }

    public void onChatGiftSent(Context context) {
        MobclickAgent.onEvent(context, "chat_gift_sent");
    }

    public void onChatMessageSent(Context context, String value) {
        onEvent(context, "chat_message_sent", value);
    }

    public void onCoinsForDiamondsFailed(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "coins_for_diamonds_failed", properties);
    }

    public void onCoinsForDiamondsSuccess(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "coins_for_diamonds_success", properties);
    }

    public void onCreateGroupClicked(Context context) {
        MobclickAgent.onEvent(context, "create_group_clicked");
    }

    public void onDiceResultForPlayer(Context context) {
        MobclickAgent.onEvent(context, "dice_result_for_player");
    }

    public void onDiceResultForViewer(Context context) {
        MobclickAgent.onEvent(context, "dice_result_for_viewer");
    }

    public void onDiceSeatRequest(Context context) {
        MobclickAgent.onEvent(context, "dice_seat_request");
    }

    public void onEnterStreamRoom(Context context, String value) {
        onEvent(context, "enter_stream_room", value);
    }

    public void onFollow(Context context) {
        MobclickAgent.onEvent(context, "follow");
    }

    public void onGameCoinClick(Context context) {
        MobclickAgent.onEvent(context, "game_coin_click");
    }

    public void onGameResultShown(Context context, int gameId) {
        onEvent(context, "game_result_shown", String.valueOf(gameId));
    }

    public void onGemClick(Context context) {
        MobclickAgent.onEvent(context, "gem_click");
    }

    public void onGiftListClick(Context context) {
        MobclickAgent.onEvent(context, "gift_list_click");
    }

    public void onGroupTabSelected(Context context) {
        MobclickAgent.onEvent(context, "group_tab_selected");
    }

    public void onHotListLoaded(Context context) {
        MobclickAgent.onEvent(context, "hot_list_loaded");
    }

    public void onKickGiftChatOpened(Context context) {
        MobclickAgent.onEvent(context, "kick_gift_chat_opened");
    }

    public void onOpenChatClick(Context context) {
        MobclickAgent.onEvent(context, "open_chat_click");
    }

    public void onOpenTop(Context context) {
        MobclickAgent.onEvent(context, "open_top");
    }

    public void onOtherChannelPayFailed(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "other_channel_pay_failed", properties);
    }

    public void onOtherChannelPaySuccess(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "other_channel_pay_success", properties);
    }

    public void onPayFailed(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "pay_failed", properties);
    }

    public void onPaySuccess(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "pay_success", properties);
    }

    public void onProfileSettingsClick(Context context) {
        MobclickAgent.onEvent(context, "profile_settings_click");
    }

    public void onProfitClick(Context context) {
        MobclickAgent.onEvent(context, "profit_click");
    }

    public void onSearchClicked(Context context) {
        MobclickAgent.onEvent(context, "search_clicked");
    }

    public void onSearchFriendShow(Context context) {
        MobclickAgent.onEvent(context, "search_friend_show");
    }

    public void onTicketsForCoinsFailed(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "tickets_for_coins_failed", properties);
    }

    public void onTicketsForCoinsSuccess(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "tickets_for_coins_success", properties);
    }

    public void onTicketsForDiamondsFailed(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "tickets_for_diamonds_failed", properties);
    }

    public void onTicketsForDiamondsSuccess(Context context, Map<String, String> properties) {
        MobclickAgent.onEvent(context, "tickets_for_diamonds_success", properties);
    }

    public void onUnfollow(Context context) {
        MobclickAgent.onEvent(context, "unfollow");
    }

    public void onUploadPhoto(Context context) {
        MobclickAgent.onEvent(context, "upload_photo");
    }

    public void onUserListClick(Context context) {
        MobclickAgent.onEvent(context, "user_list_click");
    }

    public void openMessage(Context context) {
        MobclickAgent.onEvent(context, "open_message");
    }

    public void recordRecommendTabClick(Context context) {
        MobclickAgent.onEvent(context, "recommend_tab_click");
    }

    public void reportEnterStreamRoom(Context context, String value) {
        onEvent(context, "enter_stream_room", value);
    }

    public void reportExitManageMode(Context context) {
        MobclickAgent.onEvent(context, "exit_manage_mode");
    }

    public void reportFold(Context context) {
        MobclickAgent.onEvent(context, "fold");
    }

    public void reportFoldToggle(Context context) {
        MobclickAgent.onEvent(context, "fold_toggle");
    }

    public void sendBlackJackEvent(Context context) {
        MobclickAgent.onEvent(context, "black_jack_event");
    }

    public void sendDiceEvent(Context context) {
        MobclickAgent.onEvent(context, "dice_event");
    }

    public void sendGameEvent(Context context, int gameId) {
        onEvent(context, "game_event", String.valueOf(gameId));
    }

    public void sendReceiveEvent(Context context, String value) {
        onEvent(context, "receive_event", value);
    }

    public void trackAddStarFollow(Context context) {
        MobclickAgent.onEvent(context, "add_star_follow");
    }

    public void trackAnchorOpenOwnCard(Context context) {
        MobclickAgent.onEvent(context, "anchor_open_own_card");
    }

    public void trackBindPhone(Context context) {
        MobclickAgent.onEvent(context, "bind_phone");
    }

    public void trackBindWeibo(Context context) {
        MobclickAgent.onEvent(context, "bind_weibo");
    }

    public void trackBlackJackGame(Context context) {
        MobclickAgent.onEvent(context, "black_jack_game");
    }

    public void trackCameraFacing(Context context, boolean value) {
        onEvent(context, "camera_facing", String.valueOf(value));
    }

    public void trackCreateGroupBlock(Context context, String value) {
        onEvent(context, "create_group_block", value);
    }

    public void trackCreateGroupEntry(Context context) {
        MobclickAgent.onEvent(context, "create_group_entry");
    }

    public void trackDiceGame(Context context) {
        MobclickAgent.onEvent(context, "dice_game");
    }

    public void trackEnterRoomChannel(Context context, String value) {
        onEvent(context, "enter_room_channel", value);
    }

    public void trackEnterStreamRoom(Context context, String value) {
        onEvent(context, "enter_stream_room", value);
    }

    public void trackExploreHistoryLoaded(Context context) {
        MobclickAgent.onEvent(context, "explore_history_loaded");
    }

    public void trackFeedSwipe(Context context, boolean value) {
        onEvent(context, "feed_swipe", String.valueOf(value));
    }

    public void trackFollow(Context context) {
        MobclickAgent.onEvent(context, "follow");
    }

    public void trackGameEntry(Context context, int gameId) {
        onEvent(context, "game_entry", String.valueOf(gameId));
    }

    public void trackGiftSent(Context context) {
        MobclickAgent.onEvent(context, "gift_sent");
    }

    public void trackGroupClick(Context context) {
        MobclickAgent.onEvent(context, "group_click");
    }

    public void trackLivePause(Context context) {
        MobclickAgent.onEvent(context, "live_pause");
    }

    public void trackLiveResume(Context context) {
        MobclickAgent.onEvent(context, "live_resume");
    }

    public void trackOpenGroup(Context context) {
        MobclickAgent.onEvent(context, "open_group");
    }

    public void trackPlayerOpenUserCard(Context context) {
        MobclickAgent.onEvent(context, "player_open_user_card");
    }

    public void trackPlayerPrivateMessage(Context context) {
        MobclickAgent.onEvent(context, "player_private_message");
    }

    public void trackQqLogin(Context context) {
        MobclickAgent.onEvent(context, "qq_login");
    }

    public void trackRecommendTabClick(Context context) {
        MobclickAgent.onEvent(context, "recommend_tab_click");
    }

    public void trackRemoveStarFollow(Context context) {
        MobclickAgent.onEvent(context, "remove_star_follow");
    }

    public void trackRoomDescription(Context context, boolean value) {
        onEvent(context, "room_description", String.valueOf(value));
    }

    public void trackSearchClick(Context context) {
        MobclickAgent.onEvent(context, "search_click");
    }

    public void trackSendDialogShow(Context context) {
        MobclickAgent.onEvent(context, "send_dialog_show");
    }

    public void trackSendGiftClick(Context context) {
        MobclickAgent.onEvent(context, "send_gift_click");
    }

    public void trackTaskGo(Context context, String value) {
        onEvent(context, "task_go", value);
    }

    public void trackUserClick(Context context) {
        MobclickAgent.onEvent(context, "user_click");
    }

    public void trackViewerOpenAnchorCard(Context context) {
        MobclickAgent.onEvent(context, "viewer_open_anchor_card");
    }

    public void trackViewerOpenUserCard(Context context) {
        MobclickAgent.onEvent(context, "viewer_open_user_card");
    }

    public void trackWechatLogin(Context context) {
        MobclickAgent.onEvent(context, "wechat_login");
    }

    public void trackWeiboLogin(Context context) {
        MobclickAgent.onEvent(context, "weibo_login");
    }
}
