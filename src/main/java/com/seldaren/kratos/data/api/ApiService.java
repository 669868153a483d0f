/*
 * Declares the Retrofit contract through which the client reaches its backend: each abstract
 * method stands for one HTTP endpoint, and Retrofit generates the implementation, whose methods
 * return Call objects that the caller then executes or enqueues. GET methods put their arguments
 * in the query string through @Query, while @FormUrlEncoded POST methods send @Field arguments as
 * a form body. A path without a leading slash is resolved beneath the base URL's path, while a
 * path starting with '/' replaces that path and hangs off the host root, so the two forms agree
 * only when the base URL has no path of its own. Most results are decoded into the BaseResponse,
 * BaseSingleResponse, BaseListResponse or BaseMapResponse wrappers, while the WeChat order, notify
 * and OAuth calls decode straight into their own response types.
 */
package com.seldaren.kratos.data.api;

import com.seldaren.kratos.data.api.response.Address;
import com.seldaren.kratos.data.api.response.Album;
import com.seldaren.kratos.data.api.response.AppChannel;
import com.seldaren.kratos.data.api.response.AppStateResponse;
import com.seldaren.kratos.data.api.response.AttitudeIcon;
import com.seldaren.kratos.data.api.response.BaccaratGameHistoryRecordResponse;
import com.seldaren.kratos.data.api.response.BaccaratHistoryResponse;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.BaseListResponse;
import com.seldaren.kratos.data.api.response.BaseMapResponse;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.data.api.response.BaseSingleResponse;
import com.seldaren.kratos.data.api.response.BuyThemeResponse;
import com.seldaren.kratos.data.api.response.CessionGroupResult;
import com.seldaren.kratos.data.api.response.ChatFaceItem;
import com.seldaren.kratos.data.api.response.CheckCreateGroup;
import com.seldaren.kratos.data.api.response.ClientMenu;
import com.seldaren.kratos.data.api.response.ConfigItem;
import com.seldaren.kratos.data.api.response.CreateGroupResult;
import com.seldaren.kratos.data.api.response.Currency;
import com.seldaren.kratos.data.api.response.EditNickRule;
import com.seldaren.kratos.data.api.response.EmojiEntityResponse;
import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import com.seldaren.kratos.data.api.response.ExploreList;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.ExploreTabs;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.FeedActivity;
import com.seldaren.kratos.data.api.response.FightCompareUserResponse;
import com.seldaren.kratos.data.api.response.FollowHistory;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.GameData;
import com.seldaren.kratos.data.api.response.GameHistoryRecordResponse;
import com.seldaren.kratos.data.api.response.GameWinner;
import com.seldaren.kratos.data.api.response.GetDiamondResult;
import com.seldaren.kratos.data.api.response.Gids;
import com.seldaren.kratos.data.api.response.GradeLimitResponse;
import com.seldaren.kratos.data.api.response.GroupMemberList;
import com.seldaren.kratos.data.api.response.GroupUnReadMessage;
import com.seldaren.kratos.data.api.response.Groups;
import com.seldaren.kratos.data.api.response.HandselCount;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.api.response.HeaderResponse;
import com.seldaren.kratos.data.api.response.HisLiveCommentAndPropDatas;
import com.seldaren.kratos.data.api.response.HisLiveVideoDetailResponse;
import com.seldaren.kratos.data.api.response.HisRoomDetailResponse;
import com.seldaren.kratos.data.api.response.HomeBanner;
import com.seldaren.kratos.data.api.response.HotRoomWithBanner;
import com.seldaren.kratos.data.api.response.HundredBullBankerHistoryResponse;
import com.seldaren.kratos.data.api.response.HundredBullBankerResponse;
import com.seldaren.kratos.data.api.response.HundredBullHistoryResponse;
import com.seldaren.kratos.data.api.response.HundredBullTopWinnerResponse;
import com.seldaren.kratos.data.api.response.InviteGroupResult;
import com.seldaren.kratos.data.api.response.InviteInfo;
import com.seldaren.kratos.data.api.response.InviteResponse;
import com.seldaren.kratos.data.api.response.InviteRule;
import com.seldaren.kratos.data.api.response.KickMemberFromGroupResponse;
import com.seldaren.kratos.data.api.response.LaststUnReadMessage;
import com.seldaren.kratos.data.api.response.LiveCoverResponse;
import com.seldaren.kratos.data.api.response.LiveDayStatistics;
import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.data.api.response.LiveGradeResponse;
import com.seldaren.kratos.data.api.response.LiveStatistics;
import com.seldaren.kratos.data.api.response.LiveStatisticsDetail;
import com.seldaren.kratos.data.api.response.LiveStorySetting;
import com.seldaren.kratos.data.api.response.LiveTaskInfo;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemeBanner;
import com.seldaren.kratos.data.api.response.LoginResponse;
import com.seldaren.kratos.data.api.response.LuckFruitStartData;
import com.seldaren.kratos.data.api.response.MaketData;
import com.seldaren.kratos.data.api.response.MaterialDetailResponse;
import com.seldaren.kratos.data.api.response.MaterialListResponse;
import com.seldaren.kratos.data.api.response.MeContactsResponse;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.MoneyTreeResponse;
import com.seldaren.kratos.data.api.response.MyPageConfig;
import com.seldaren.kratos.data.api.response.NearbyData;
import com.seldaren.kratos.data.api.response.NearbyPeopleTagResponse;
import com.seldaren.kratos.data.api.response.NearbyUsersResponse;
import com.seldaren.kratos.data.api.response.OdysseyHistoryResponse;
import com.seldaren.kratos.data.api.response.PartnerResposne;
import com.seldaren.kratos.data.api.response.PartnerRewardDetailResponse;
import com.seldaren.kratos.data.api.response.PayConfig;
import com.seldaren.kratos.data.api.response.PayInfoResponse;
import com.seldaren.kratos.data.api.response.PictureDictResponse;
import com.seldaren.kratos.data.api.response.PlayerRewardRateResponse;
import com.seldaren.kratos.data.api.response.PopularUsersResponse;
import com.seldaren.kratos.data.api.response.PrivacyData;
import com.seldaren.kratos.data.api.response.PrivateLiveInfoResponse;
import com.seldaren.kratos.data.api.response.PrivatePermissionResponse;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.data.api.response.PropsBanner;
import com.seldaren.kratos.data.api.response.PropsContinousConfigItem;
import com.seldaren.kratos.data.api.response.PushSetting;
import com.seldaren.kratos.data.api.response.RechargeStandardData;
import com.seldaren.kratos.data.api.response.Redeem;
import com.seldaren.kratos.data.api.response.RequestUrlDefResponse;
import com.seldaren.kratos.data.api.response.SearchFriendResponse;
import com.seldaren.kratos.data.api.response.SearchResponse;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.ShareAppResponse;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;
import com.seldaren.kratos.data.api.response.ShareLiveResult;
import com.seldaren.kratos.data.api.response.ShareTargetModel;
import com.seldaren.kratos.data.api.response.ShortCutWord;
import com.seldaren.kratos.data.api.response.SignResponse;
import com.seldaren.kratos.data.api.response.SongResponse;
import com.seldaren.kratos.data.api.response.SplashResponse;
import com.seldaren.kratos.data.api.response.StoryModle;
import com.seldaren.kratos.data.api.response.SystemNoticeData;
import com.seldaren.kratos.data.api.response.SystemTime;
import com.seldaren.kratos.data.api.response.TaskInfo;
import com.seldaren.kratos.data.api.response.TaskItem;
import com.seldaren.kratos.data.api.response.TenFlightGameHistoryRecordResponse;
import com.seldaren.kratos.data.api.response.ThreeKingdomsGameHistoryRecordResponse;
import com.seldaren.kratos.data.api.response.TopUser;
import com.seldaren.kratos.data.api.response.TyrantTodayResponse;
import com.seldaren.kratos.data.api.response.UseThemeResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserAccount;
import com.seldaren.kratos.data.api.response.UserCanSign;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.data.api.response.UserPreCreateLiveRoomResponse;
import com.seldaren.kratos.data.api.response.UserPrivilege;
import com.seldaren.kratos.data.api.response.UserRewardInfo;
import com.seldaren.kratos.data.api.response.UploadPhotoResponse;
import com.seldaren.kratos.data.api.response.UserStrongBoxInfoResponse;
import com.seldaren.kratos.data.api.response.VersionData;
import com.seldaren.kratos.data.api.response.VipResponse;
import com.seldaren.kratos.data.api.response.WeChatAccessTokenResponse;
import com.seldaren.kratos.data.api.response.WeChatPayNotifyResponse;
import com.seldaren.kratos.data.api.response.WeChatUserInfoResponse;
import com.seldaren.kratos.data.api.response.WithdrawDetail;
import com.seldaren.kratos.data.api.socket.response.LiveChatResponse;
import com.seldaren.kratos.data.api.socket.response.OwnerStopLiveResponse;
import com.seldaren.kratos.data.api.socket.response.PropsResponse;
import com.seldaren.kratos.data.api.socket.response.ShareLiveGetCoinResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Holds no state: Retrofit builds the implementation from these annotations at runtime, and each
 * returned Call runs only once, so a retry must clone the Call or invoke the method again.
 */
public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * shared by every user of the interface. Each holds the wire name of a request key, but the
     * annotations below spell their keys as literals, so editing a constant here changes nothing
     * that these methods send.
     */
    String userToIdsKey = "userToIds";
    String otherUserIdKey = "otherUserId";
    String contentKey = "content";
    String statusKey = "status";
    String contactsKey = "contacts";
    String additionalKey = "additional";
    String roomIdKey = "roomId";
    String privateKeyKey = "privateKey";
    String userId2Key = "userId2";
    /**
     * descriptionKey and userDescriptionKey hold the same string, matching how room creation, room
     * update and the user profile update all send their text under one "description" key.
     */
    String descriptionKey = "description";
    String roomCoverKey = "roomCover";
    String propsIdKey = "propsId";
    String propsNumKey = "propsNum";
    String uidKey = "uid";
    String addressKey = "address";
    String accessTokenKey = "accessToken";
    String deviceTokenKey = "deviceToken";
    /**
     * typeKey, typeParamKey, typeValueKey and typeNameKey all hold "type", and below that one key
     * carries unrelated values per endpoint, such as the pay type in getVirtualCurrencies, the
     * account kind in bindThirdParty, the logout type and the game list type in getGames.
     */
    String typeKey = "type";
    String typeParamKey = "type";
    String codeKey = "code";
    /**
     * These three keep the snake_case spelling that handleWeChatNotify sends; openidKey and
     * openIdKey differ only in case, and the WeChat calls use "openid" while third/bind and
     * third/login use "openId".
     */
    String returnCodeKey = "return_code";
    String outTradeNoKey = "out_trade_no";
    String openidKey = "openid";
    String locationKey = "location";
    String openIdKey = "openId"; // third-party OpenId param
    String liveUrlKey = "liveUrl";
    String likeCountKey = "likeCount";
    String deviceTypeKey = "deviceType";
    String systemKey = "system";
    String channelKey = "channel";
    String wxUnionIdKey = "wxUnionId";
    String weiboVKey = "weiboV";
    String attestationKey = "attestation";
    String dateTypeKey = "dateType";
    String idKey = "id";
    /**
     * deviceUuid and deviceUuidType travel together: loginByPhone, loginThirdParty and
     * uploadDevice each send a String uuid with an int describing its kind.
     */
    String deviceUuidTypeKey = "deviceUuidType";
    String deviceUuidKey = "deviceUuid";
    String starSignKey = "starSign";
    String nickDiamondKey = "nickDiamond";
    String dateKey = "date";
    String mainIdKey = "mainId";
    String otherIdKey = "otherId";
    String nameKey = "name";
    String avatarKey = "avatar";
    String typeValueKey = "type";
    String userNameKey = "userName";
    String nickNameKey = "nickName";
    String realNameKey = "realName";
    String phoneKey = "phone";
    String userDescriptionKey = "description";
    String ageKey = "age";
    String weixinNameKey = "weixinName";
    String weixinAvatarKey = "weixinAvatar";
    String weixinOpenidKey = "weixinOpenid";
    String weiboNameKey = "weiboName";
    String weiboAvatarKey = "weiboAvatar";
    String weiboOpenidKey = "weiboOpenid";
    String qqNameKey = "qqName";
    String qqAvatarKey = "qqAvatar";
    String qqOpenidKey = "qqOpenid";
    String genderKey = "gender";
    String pageKey = "page";
    String gameIdKey = "gameId";
    String pageSizeKey = "pageSize";
    String searchContentKey = "searchContent";
    String typeNameKey = "type";
    String urlKey = "url";
    String userToIdKey = "userToId";
    String photoIdKey = "photoId";

    @POST("userInvite/page")
    Call<BaseSingleResponse<InviteInfo>> listInvitePage();

    /**
     * Relative path, appended to the base URL path; the beef/ endpoints take roomId as an int
     * here, while getHundredBullTopWinners sends it as a String.
     */
    @GET("beef/banker/list")
    Call<BaseListResponse<HundredBullBankerResponse>> getHundredBullBankers(@Query("roomId") int roomId);

    /**
     * The leading slash makes this resolve from the host root rather than under the base URL path;
     * roomId and bout are both primitives, so both keys are always present, with 0 when the caller
     * passes 0.
     */
    @GET("/sanguo/victory/newHistory")
    Call<BaseSingleResponse<HundredBullHistoryResponse>> getThreeKingdomsHistory(@Query("roomId") int roomId,
                                                                                 @Query("bout") int bout);

    /**
     * storyId is a String in every live/story call, so ids pass to the server as given without
     * numeric parsing on the client.
     */
    @FormUrlEncoded
    @POST("live/story/del")
    Call<BaseResponse> deleteStory(@Field("storyId") String storyId);

    /**
     * The task center list and getDailyTaskList decode into the same TaskInfo type; drawTaskReward
     * then takes an int taskId for a single task.
     */
    @GET("user/task/center/list")
    Call<BaseSingleResponse<TaskInfo>> getTaskCenterList();

    /**
     * Sends only themeId; purchaseTheme posts the same themeId key together with a buyType and
     * returns a different result type.
     */
    @FormUrlEncoded
    @POST("theme/use")
    Call<BaseSingleResponse<UseThemeResponse>> useTheme(@Field("themeId") int themeId);

    /**
     * Absolute path like the sanguo and pinshi history calls, whereas getBaccaratHistory and
     * getHundredBullHistory use relative paths.
     */
    @GET("/game18/victory/newHistory")
    Call<BaseSingleResponse<OdysseyHistoryResponse>> getOdysseyHistory(@Query("roomId") int roomId,
                                                                       @Query("bout") int bout);

    /**
     * Form POST with the story id only; the result is the untyped BaseResponse wrapper, so callers
     * can read only wrapper-level fields.
     */
    @FormUrlEncoded
    @POST("live/story/report")
    Call<BaseResponse> reportStory(@Field("storyId") String storyId);

    /**
     * Absolute path, unlike the relative user/task/center/list used by getTaskCenterList.
     */
    @GET("/user/daily/task/list")
    Call<BaseSingleResponse<TaskInfo>> getDailyTaskList();

    /**
     * The payload type is itself BaseResponse, nested inside BaseSingleResponse; flag is a
     * primitive int and is always sent.
     */
    @FormUrlEncoded
    @POST("/live/story/setting/watch")
    Call<BaseSingleResponse<BaseResponse>> setStoryWatch(@Field("flag") int flag);

    /**
     * page and pageSize are both primitives, so the server always receives both keys; the
     * numbering base of page is whatever the server expects.
     */
    @GET("/partner/myConnection")
    Call<BaseSingleResponse<MeContactsResponse>> getPartnerConnections(@Query("page") int page,
                                                                       @Query("pageSize") int pageSize);

    /**
     * The date is passed as a ready-made String; nothing here formats or validates it, so the
     * caller must match the server's expected format.
     */
    @GET("/user/stat/day")
    Call<BaseSingleResponse<LiveStatisticsDetail>> getDayStatistics(@Query("date") String date);

    @GET("/user/stat/task")
    Call<BaseSingleResponse<LiveTaskInfo>> getTaskStatistics();

    /**
     * Same path as getLiveGradeConfig apart from the leading slash, but this one sends version as
     * an int with no platform key and decodes into GradeLimitResponse.
     */
    @GET("/param/live/grade")
    Call<BaseSingleResponse<GradeLimitResponse>> getLiveGradeLimit(@Query("version") int version);

    /**
     * Day, month and all-time statistics all take one date String and decode into
     * LiveStatisticsDetail; only the path differs.
     */
    @GET("/user/stat/month")
    Call<BaseSingleResponse<LiveStatisticsDetail>> getMonthStatistics(@Query("date") String date);

    @GET("userInvite/rules")
    Call<BaseSingleResponse<InviteRule>> getInviteRules();

    /**
     * Relative path, while the day and month variants use absolute paths, so the three resolve
     * alike only when the base URL has no path.
     */
    @GET("user/stat/all")
    Call<BaseSingleResponse<LiveStatisticsDetail>> getAllStatistics(@Query("date") String date);

    @GET("miscellaneous/vip/list")
    Call<BaseListResponse<VipResponse>> getVipList();

    /**
     * prevStoryId is the only paging input; getStories sends the same key to /live/story for the
     * general feed.
     */
    @GET("live/story/mine")
    Call<BaseSingleResponse<StoryModle>> getMyStories(@Query("prevStoryId") String prevStoryId);

    /**
     * Returns material groups; getMaterialDetail looks up one group through an int groupId query.
     */
    @GET("miscellaneous/assist/material/group")
    Call<BaseListResponse<MaterialListResponse>> getMaterialGroups();

    @GET("live/story/info")
    Call<BaseSingleResponse<StoryModle>> getStoryInfo(@Query("storyId") String storyId);

    /**
     * A GET that reads the nickname edit rule; the profile change itself goes through
     * updateUserProfile, which carries nickDiamond and type.
     */
    @GET("user/update/nick")
    Call<BaseSingleResponse<EditNickRule>> getEditNickRule();

    /**
     * The payload type is Void, so callers can only read the wrapper; msg is sent as a single form
     * field.
     */
    @FormUrlEncoded
    @POST("/stat/portal/net")
    Call<BaseSingleResponse<Void>> reportNetStat(@Field("msg") String msg);

    /**
     * getAllExploreTabs decodes into ExploreTabs entries, while getUserExploreTabs decodes into
     * ExploreTab entries from a sibling path.
     */
    @GET("discover/all/tag")
    Call<BaseListResponse<ExploreTabs>> getAllExploreTabs();

    /**
     * The deal-log calls send roomId as a String, whereas the victory history calls for the same
     * games send it as an int.
     */
    @GET("/games12/deal/log")
    Call<BaseListResponse<GameHistoryRecordResponse>> getGames12DealLog(@Query("roomId") String roomId);

    @GET("discover/user/tag")
    Call<BaseListResponse<ExploreTab>> getUserExploreTabs();

    /**
     * Absolute /baccarat path, while getBaccaratHistory uses a relative baccarat/ path.
     */
    @GET("/baccarat/deal/log")
    Call<BaseListResponse<BaccaratGameHistoryRecordResponse>> getBaccaratDealLog(@Query("roomId") String roomId);

    @GET("group/list")
    Call<BaseSingleResponse<Groups>> getGroups();

    @GET("/pinshi/deal/log")
    Call<BaseListResponse<TenFlightGameHistoryRecordResponse>> getPinshiDealLog(@Query("roomId") String roomId);

    /**
     * Decodes into BaseResponse parameterized directly, not into BaseSingleResponse;
     * getGroupUnreadList uses the same form for one group.
     */
    @GET("group/chat/unread")
    Call<BaseResponse<LaststUnReadMessage>> getUnreadMessages();

    @GET("/sanguo/deal/log")
    Call<BaseListResponse<ThreeKingdomsGameHistoryRecordResponse>> getSanguoDealLog(@Query("roomId") String roomId);

    /**
     * Group ids as a Gids object; getGroups on group/list returns the full Groups type.
     */
    @GET("group/idList")
    Call<BaseSingleResponse<Gids>> getGroupIds();

    /**
     * Decodes into the same record type as getSanguoDealLog, so the two share one parsing model.
     */
    @GET("/game18/deal/log")
    Call<BaseListResponse<ThreeKingdomsGameHistoryRecordResponse>> getGame18DealLog(@Query("roomId") String roomId);

    /**
     * A parameterless check before group creation; createGroup then posts to the absolute
     * /group/create path.
     */
    @GET("group/create/check")
    Call<BaseSingleResponse<CheckCreateGroup>> checkCreateGroup();

    @GET("propsBanner/getList")
    Call<BaseListResponse<PropsBanner>> getPropsBanners();

    @GET("room/top/banner")
    Call<BaseSingleResponse<HomeBanner>> getHomeBanner();

    @GET("user/func/list")
    Call<BaseListResponse<Banner>> getFuncBanners();

    @GET("user/grade/privilege")
    Call<BaseListResponse<UserPrivilege>> getUserPrivileges();

    /**
     * strongBoxAction decodes into the same UserStrongBoxInfoResponse type, so a caller can
     * refresh its state from either response.
     */
    @GET("safe/boxInfo")
    Call<BaseSingleResponse<UserStrongBoxInfoResponse>> getStrongBoxInfo();

    @GET("themes/list")
    Call<BaseListResponse<LiveTheme>> getThemes();

    @GET("myThemes/list")
    Call<BaseListResponse<LiveTheme>> getMyThemes();

    @GET("room/top/getClientMenu")
    Call<BaseListResponse<ClientMenu>> getClientMenu();

    @GET("theme/recommend")
    Call<BaseSingleResponse<LiveThemeBanner>> getRecommendedTheme();

    @GET("/live/story/setting")
    Call<BaseSingleResponse<LiveStorySetting>> getStorySetting();

    /**
     * Server time as a SystemTime object; nothing here adjusts it against the device clock.
     */
    @GET("system/time")
    Call<BaseSingleResponse<SystemTime>> getSystemTime();

    @GET("shortcutWords/list")
    Call<BaseListResponse<ShortCutWord>> getShortcutWords();

    @GET("room/hot")
    Call<BaseSingleResponse<HotRoomWithBanner>> getHotRooms();

    /**
     * exchangeDiamondCoin, backDiamondCoin and repurchaseDiamondCoin all post only
     * virtualCurrencyTypeId and differ in path alone.
     */
    @FormUrlEncoded
    @POST("user/diamond/coin")
    Call<BaseResponse> exchangeDiamondCoin(@Field("virtualCurrencyTypeId") int virtualCurrencyTypeId);

    /**
     * The Java parameter payType goes out under the key "type"; getFirstRechargeCurrencies sends
     * the same value under "payType".
     */
    @GET("virtual/currency")
    Call<BaseListResponse<Currency>> getVirtualCurrencies(@Query("type") int payType,
                                                          @Query("system") int system);

    /**
     * The userId argument goes out as userToId, the same key sendChatMessage and deleteChatSession
     * use for the other party.
     */
    @GET("chat/content")
    Call<BaseListResponse<Message>> getChatContent(@Query("userToId") int userId,
                                                   @Query("page") int page,
                                                   @Query("pageSize") int pageSize);

    /**
     * userId goes out as otherUserId and partnerConnection as type; all four are primitives, so
     * every key is always present.
     */
    @GET("user/rooms")
    Call<BaseListResponse<LiveDetail>> getUserRooms(@Query("page") int page,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("otherUserId") int userId,
                                                    @Query("type") int partnerConnection);

    /**
     * Argument names differ from wire keys: tabId becomes discoverId, init becomes type and
     * noReplay becomes needReplay.
     */
    @GET("discover/detail")
    Call<BaseSingleResponse<ExploreList>> getExploreDetail(@Query("discoverId") int tabId,
                                                           @Query("type") int init,
                                                           @Query("needReplay") int noReplay,
                                                           @Query("page") int page,
                                                           @Query("pageSize") int pageSize);

    /**
     * mainId is an int but otherId is a String, so a null otherId makes Retrofit drop that key
     * rather than send an empty value.
     */
    @GET("user/around/v2")
    Call<BaseListResponse<NearbyData>> getNearbyUsersV2(@Query("page") int page,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("mainId") int userId,
                                                         @Query("otherId") String otherId);

    /**
     * Same path as followUserSimple; a null roomId is left out of the form body, so the two then
     * send identical requests.
     */
    @FormUrlEncoded
    @POST("follow")
    Call<BaseSingleResponse<FollowResponse>> followUser(@Field("userToId") int userId,
                                                         @Field("status") int status,
                                                         @Field("roomId") String roomId);

    /**
     * Searches within another user's follow list, selected by otherUserId, with searchContent as a
     * free-text query value.
     */
    @GET("user/follows/search")
    Call<BaseListResponse<User>> searchFollows(@Query("page") int page,
                                               @Query("pageSize") int pageSize,
                                               @Query("searchContent") String searchContent,
                                               @Query("otherUserId") int userId);

    /**
     * A GET that carries an action code and a long gamecoin, so amounts beyond the int limit of
     * 2,147,483,647 can still be sent.
     */
    @GET("safe/action")
    Call<BaseSingleResponse<UserStrongBoxInfoResponse>> strongBoxAction(@Query("action") int action,
                                                                         @Query("gamecoin") long gamecoin);

    /**
     * mId goes out as virtualCurrencyTypeId and localIp as spbillCreateIp;
     * getThirdVirtualCurrencyPay sends the same two keys to a sibling path.
     */
    @GET("weixin/vitual/currency")
    Call<BaseResponse> getWeixinVirtualCurrencyPay(@Query("virtualCurrencyTypeId") int mId,
                                                    @Query("spbillCreateIp") String localIp);

    /**
     * name is sent as nickname and checked as remind, where the int stands for the switch state as
     * the caller encodes it.
     */
    @FormUrlEncoded
    @POST("/group/member/setting")
    Call<BaseSingleResponse<CreateGroupResult>> updateGroupMemberSetting(@Field("gid") int groupId,
                                                                         @Field("nickname") String name,
                                                                         @Field("remind") int checked);

    /**
     * headUrl goes out under the avatar key; a null name or headUrl is dropped from the form,
     * leaving only the keys the caller set.
     */
    @FormUrlEncoded
    @POST("group/update")
    Call<BaseSingleResponse<CreateGroupResult>> updateGroup(@Field("gid") int groupId,
                                                            @Field("name") String name,
                                                            @Field("avatar") String headUrl);

    /**
     * roomId is a long here, unlike the int and String room ids of other calls; userId goes out as
     * anchorUserId.
     */
    @GET("beef/elegant/user")
    Call<BaseSingleResponse<PlayerRewardRateResponse>> getElegantPlayerRewardRate(@Query("roomId") long roomId,
                                                                                    @Query("anchorUserId") int userId);

    /**
     * betInfo is a pre-built String that the client sends as is; its layout is fixed by whoever
     * builds it.
     */
    @GET("game/fruit/start")
    Call<BaseSingleResponse<LuckFruitStartData>> startFruitGame(@Query("roomId") long roomId,
                                                                 @Query("betInfo") String betInfo);

    /**
     * gid is a boxed Integer, so passing null makes Retrofit omit it and call the path with no
     * group; the result is a map keyed by String.
     */
    @GET("/group/bothFollowList")
    Call<BaseMapResponse<String, User>> getBothFollowList(@Query("gid") Integer gid);

    @GET("user/bluediamond/exchange")
    Call<BaseResponse> exchangeBlueDiamond(@Query("spbillCreateIp") String localIp);

    /**
     * The whole phone list travels as one JSON string in a single contacts form field, and the
     * additional key carries the type argument.
     */
    @FormUrlEncoded
    @POST("user/phones")
    Call<BaseListResponse<SearchFriendResponse>> searchPhoneContacts(@Field("contacts") String phoneListJson,
                                                                    @Field("additional") int type);

    /**
     * A search sent as a form POST rather than a GET, so the keyword travels in the body instead
     * of the URL.
     */
    @FormUrlEncoded
    @POST("user/search")
    Call<BaseSingleResponse<SearchResponse>> searchUsers(@Field("searchContent") String keyword,
                                                         @Field("page") int page,
                                                         @Field("pageSize") int pageSize);

    /**
     * Absolute /share/live, while getShareLiveResponse uses relative share/live without isSuccess
     * and decodes into a different type.
     */
    @GET("/share/live")
    Call<BaseSingleResponse<ShareLiveResult>> getShareLiveResult(@Query("roomId") String roomId,
                                                                   @Query("shareFlag") int type,
                                                                   @Query("target") int shareTarget,
                                                                   @Query("isSuccess") int shareResult);

    /**
     * posIndex is a boxed Integer: when null, Retrofit leaves it out and only the other four
     * fields are posted.
     */
    @FormUrlEncoded
    @POST("room/user/props")
    Call<BaseSingleResponse<PropsResponse>> sendProps(@Field("roomId") String roomId,
                                                     @Field("userToId") int userToId,
                                                     @Field("propsId") int propId,
                                                     @Field("propsNum") int num,
                                                     @Field("posIndex") Integer posIndex);

    /**
     * The page argument is sent under the key id, and date is a String passed through unchanged.
     */
    @GET("room/comments/v2")
    Call<BaseSingleResponse<HisLiveCommentAndPropDatas>> getRoomCommentsAndProps(@Query("roomId") String roomId,
                                                                                  @Query("id") int page,
                                                                                  @Query("type") int type,
                                                                                  @Query("date") String date);

    /**
     * channel goes out as marketName, and the argument named uuid goes out under the key channel,
     * so callers must pass them in this order.
     */
    @GET("/android/upgradeByChannel")
    Call<BaseSingleResponse<VersionData>> getUpgradeByChannel(@Query("marketName") String channel,
                                                               @Query("versionCode") int version,
                                                               @Query("channel") String uuid);

    /**
     * httpTimestamp is sent as retimestamp and socketTimestamp as versionstamp, both as longs;
     * every primitive here is always sent.
     */
    @FormUrlEncoded
    @POST("/room/error/report")
    Call<BaseSingleResponse<Void>> reportRoomError(@Field("roomId") String roomId,
                                                    @Field("userId") int userId,
                                                    @Field("qilewuId") String qilewuId,
                                                    @Field("bout") int bout,
                                                    @Field("stage") int stage,
                                                    @Field("client") int client,
                                                    @Field("retimestamp") long httpTimestamp,
                                                    @Field("socketStatus") int socketStatus,
                                                    @Field("versionstamp") long socketTimestamp);

    /**
     * Shares allin, userIds, groupId and password with createPrivateRoom; userIds is one String
     * holding the whole list.
     */
    @FormUrlEncoded
    @POST("update/private/room")
    Call<BaseSingleResponse<Void>> updatePrivateRoom(@Field("roomId") String roomId,
                                                    @Field("allin") int isAllIn,
                                                    @Field("userIds") String userIds,
                                                    @Field("groupId") String groupId,
                                                    @Field("password") String password);

    /**
     * uid and accessToken are posted as form fields to look up friends on that platform.
     */
    @FormUrlEncoded
    @POST("user/weibo/friends")
    Call<BaseListResponse<SearchFriendResponse>> getWeiboFriends(@Field("uid") String uid,
                                                                @Field("accessToken") String accessToken);

    /**
     * Decodes straight into PayInfoResponse with no Base wrapper; totalFee is an int in whatever
     * unit the server defines.
     */
    @GET("weixin/pay/unifiedOrder")
    Call<PayInfoResponse> createWeChatOrder(@Query("body") String body,
                                           @Query("outTradeNo") String outTradeNo,
                                           @Query("totalFee") int totalFee,
                                           @Query("spbillCreateIp") String spbillCreateIp,
                                           @Query("tradeType") String tradeType,
                                           @Query("openid") String openid);

    /**
     * A GET carrying snake_case keys, decoded directly into WeChatPayNotifyResponse rather than
     * into a wrapper.
     */
    @GET("weixin/notify")
    Call<WeChatPayNotifyResponse> handleWeChatNotify(@Query("return_code") String returnCode,
                                                    @Query("out_trade_no") String outTradeNo,
                                                    @Query("openid") String openid);

    /**
     * Same path as bindThirdPartyWeibo, which adds weiboV and attestation; this variant never
     * sends those keys.
     */
    @FormUrlEncoded
    @POST("third/bind")
    Call<BaseResponse> bindThirdParty(@Field("openId") String openId,
                                     @Field("name") String name,
                                     @Field("avatar") String avatar,
                                     @Field("type") int type);

    /**
     * weiboV is a primitive and always sent; a null attestation is dropped from the form body.
     */
    @FormUrlEncoded
    @POST("third/bind")
    Call<BaseResponse> bindThirdPartyWeibo(@Field("openId") String openId,
                                          @Field("name") String name,
                                          @Field("avatar") String avatar,
                                          @Field("type") int type,
                                          @Field("weiboV") int weiboV,
                                          @Field("attestation") String attestation);

    /**
     * deviceId goes out as deviceUuid and deviceType as deviceUuidType; a null wxUnionId or
     * attestation is omitted.
     */
    @FormUrlEncoded
    @POST("third/login")
    Call<BaseSingleResponse<LoginResponse>> loginThirdParty(@Field("openId") String openId,
                                      @Field("name") String name,
                                      @Field("avatar") String avatar,
                                      @Field("type") int type,
                                      @Field("gender") int gender,
                                      @Field("wxUnionId") String wxUnionId,
                                      @Field("weiboV") int weiboV,
                                      @Field("attestation") String attestation,
                                      @Field("deviceUuid") String deviceId,
                                      @Field("deviceUuidType") int deviceType);

    /**
     * vid is a String here; updateRoom posts its poiId argument under the same vid key.
     */
    @FormUrlEncoded
    @POST("room/create")
    Call<BaseSingleResponse<Void>> createRoom(@Field("roomId") String roomId,
                                              @Field("description") String description,
                                              @Field("roomCover") String cover,
                                              @Field("vid") String vid);

    /**
     * Adds type, allin, userIds, groupId and password to the createRoom fields; a null password or
     * groupId is left out of the body.
     */
    @FormUrlEncoded
    @POST("room/private/create")
    Call<BaseSingleResponse<Void>> createPrivateRoom(@Field("roomId") String roomId,
                                                     @Field("description") String description,
                                                     @Field("roomCover") String cover,
                                                     @Field("vid") String vid,
                                                     @Field("type") int type,
                                                     @Field("allin") int isAllIn,
                                                     @Field("userIds") String userIds,
                                                     @Field("groupId") String groupId,
                                                     @Field("password") String password);

    /**
     * Twenty-one fields in one form: null Strings are dropped, but age, gender, nickDiamond and
     * type are primitives and always sent, even as 0; the time argument goes out as type.
     */
    @FormUrlEncoded
    @POST("user")
    Call<BaseResponse> updateUserProfile(@Field("userName") String userName,
                                         @Field("nickName") String nickName,
                                         @Field("realName") String realName,
                                         @Field("avatar") String avatar,
                                         @Field("phone") String phone,
                                         @Field("description") String description,
                                         @Field("age") int age,
                                         @Field("weixinName") String weixinName,
                                         @Field("weixinAvatar") String weixinAvatar,
                                         @Field("weixinOpenid") String weixinOpenid,
                                         @Field("weiboName") String weiboName,
                                         @Field("weiboAvatar") String weiboAvatar,
                                         @Field("weiboOpenid") String weiboOpenid,
                                         @Field("qqName") String qqName,
                                         @Field("qqAvatar") String qqAvatar,
                                         @Field("qqOpenid") String qqOpenid,
                                         @Field("gender") int gender,
                                         @Field("address") String address,
                                         @Field("starSign") String starSign,
                                         @Field("nickDiamond") int nickDiamond,
                                         @Field("type") int time);

    /**
     * forward is a boolean, sent as the text true or false through Retrofit's default string
     * conversion.
     */
    @GET("/user/stat/daysecs")
    Call<BaseListResponse<LiveDayStatistics>> getDaySecondsStatistics(@Query("date") String date,
                                                                        @Query("forward") boolean forward);

    /**
     * Same path as getGroups above, except for the leading slash, so the two resolve differently
     * once the base URL carries a path. The caller enqueues the returned call.
     */
    @GET("/group/list")
    Call<BaseSingleResponse<Groups>> getGroupsAsync();

    /**
     * Parameterless; the tags it returns are decoded as a single NearbyPeopleTagResponse object.
     */
    @GET("near/people/tag")
    Call<BaseSingleResponse<NearbyPeopleTagResponse>> getNearbyPeopleTags();

    @GET("/user/stat/main")
    Call<BaseSingleResponse<LiveStatistics>> getMainStatistics();

    /**
     * Decodes a bare Integer payload, so the wrapper's data field is expected to hold a number.
     */
    @GET("user/grade/setPubmsgGrade")
    Call<BaseSingleResponse<Integer>> getSetPubmsgGrade();

    @GET("live/story/attitude/icon/config")
    Call<BaseListResponse<AttitudeIcon>> getAttitudeIconConfig();

    /**
     * Absolute path; the permission result decodes into PrivatePermissionResponse.
     */
    @GET("/user/privatemsg/permission")
    Call<BaseSingleResponse<PrivatePermissionResponse>> getPrivateMsgPermission();

    @GET("/user/issue")
    Call<BaseSingleResponse<RequestUrlDefResponse>> getRequestUrlDefs();

    /**
     * getPartnerMainView and getPartnerRewardDetail both use absolute /partner paths, like
     * getPartnerConnections.
     */
    @GET("/partner/mainView")
    Call<BaseSingleResponse<PartnerResposne>> getPartnerMainView();

    @GET("/partner/rewardDetail")
    Call<BaseSingleResponse<PartnerRewardDetailResponse>> getPartnerRewardDetail();

    /**
     * The token arrives as a plain String payload inside the wrapper.
     */
    @GET("user/photo/token")
    Call<BaseSingleResponse<String>> getPhotoToken();

    @FormUrlEncoded
    @POST("user/back/coin")
    Call<BaseResponse> backDiamondCoin(@Field("virtualCurrencyTypeId") int virtualCurrencyTypeId);

    /**
     * Sends payType under the key payType, whereas getVirtualCurrencies puts the same kind of
     * value under "type".
     */
    @GET("beef/first/recharge")
    Call<BaseListResponse<Currency>> getFirstRechargeCurrencies(@Query("payType") int payType,
                                                                @Query("system") int system);

    /**
     * Paged by page and pageSize for the user given by otherUserId.
     */
    @GET("user/photo")
    Call<BaseListResponse<Album>> getUserPhotos(@Query("page") int page,
                                                 @Query("pageSize") int pageSize,
                                                 @Query("otherUserId") int userId);

    /**
     * Relative user/props path, distinct from sendProps on room/user/props, and it sends no prop
     * count or position.
     */
    @FormUrlEncoded
    @POST("user/props")
    Call<BaseSingleResponse<Void>> sendUserProps(@Field("userToId") int userToId,
                                                @Field("propsId") int propId,
                                                @Field("roomId") String roomId);

    @GET("weixin/vitual/currency_third")
    Call<BaseSingleResponse<String>> getThirdVirtualCurrencyPay(@Query("virtualCurrencyTypeId") int currencyTypeId,
                                                                 @Query("spbillCreateIp") String spbillCreateIp);

    /**
     * The content argument is named encoded; this interface adds no encoding of its own beyond
     * Retrofit's URL escaping of the query value.
     */
    @GET("broadcast/use")
    Call<BaseSingleResponse<BaseResponse>> useBroadcast(@Query("content") String encoded);

    /**
     * phone and an int type ask for a code; bindPhone and loginByPhone later post the code the
     * user typed under the key code.
     */
    @GET("smscode")
    Call<BaseSingleResponse<String>> requestSmsCode(@Query("phone") String phone,
                                                     @Query("type") int type);

    /**
     * Relative share/live, unlike the absolute /share/live of getShareLiveResult, and it sends no
     * isSuccess key.
     */
    @GET("share/live")
    Call<BaseSingleResponse<ShareLiveResponse>> getShareLiveResponse(@Query("roomId") String roomId,
                                                                      @Query("shareFlag") int shareFlag,
                                                                      @Query("target") int target);

    /**
     * verifyCode is posted under code, the same key loginByPhone uses.
     */
    @FormUrlEncoded
    @POST("bind/phone")
    Call<BaseSingleResponse<String>> bindPhone(@Field("phone") String phone,
                                               @Field("code") String verifyCode);

    /**
     * model goes out as deviceType and systemVersion as system; the result is an Integer payload.
     */
    @FormUrlEncoded
    @POST("android/userDevice")
    Call<BaseSingleResponse<Integer>> registerDevice(@Field("deviceType") String model,
                                                      @Field("system") String systemVersion,
                                                      @Field("channel") String channel);

    /**
     * androidId goes out as deviceUuid and type as deviceUuidType, the same pair uploadDevice
     * posts.
     */
    @FormUrlEncoded
    @POST("phone")
    Call<BaseSingleResponse<LoginResponse>> loginByPhone(@Field("phone") String phone,
                                                          @Field("code") String verifyCode,
                                                          @Field("deviceUuid") String androidId,
                                                          @Field("deviceUuidType") int type);

    /**
     * title goes out as description and poiId as vid, matching the keys createRoom uses.
     */
    @FormUrlEncoded
    @POST("room/update")
    Call<BaseSingleResponse<Void>> updateRoom(@Field("roomId") String roomId,
                                              @Field("description") String title,
                                              @Field("roomCover") String cover,
                                              @Field("vid") String poiId);

    /**
     * Mirrors getDaySecondsStatistics on a month path, with the same date String and boolean
     * forward.
     */
    @GET("/user/stat/monthsecs")
    Call<BaseListResponse<LiveDayStatistics>> getMonthSecondsStatistics(@Query("date") String date,
                                                                          @Query("forward") boolean forward);

    /**
     * Unpaged, while getFollowsV21 on follows/v2.1 adds page and pageSize; both decode into a
     * String-keyed map of User.
     */
    @GET("follows/v2")
    Call<BaseMapResponse<String, User>> getFollowsV2();

    /**
     * Posts only virtualCurrencyTypeId, like the exchange and back diamond calls.
     */
    @FormUrlEncoded
    @POST("user/back/repurchase")
    Call<BaseResponse> repurchaseDiamondCoin(@Field("virtualCurrencyTypeId") int virtualCurrencyTypeId);

    /**
     * Plain page and pageSize paging into a list of Feed items.
     */
    @GET("room/latest")
    Call<BaseListResponse<Feed>> getLatestRooms(@Query("page") int page,
                                                 @Query("pageSize") int pageSize);

    /**
     * Same path as getFansSimple; this variant adds otherUserId to ask for a given user's fans.
     */
    @GET("fans")
    Call<BaseListResponse<User>> getFans(@Query("page") int page,
                                           @Query("pageSize") int pageSize,
                                           @Query("otherUserId") int userId);

    /**
     * A paged search with the query text in content.
     */
    @GET("ktv/search")
    Call<BaseSingleResponse<SongResponse>> searchKtvSongs(@Query("page") int page,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("content") String content);

    /**
     * Sends platform with a String version, unlike getLiveGradeLimit on the absolute path, which
     * sends only an int version.
     */
    @GET("param/live/grade")
    Call<BaseSingleResponse<LiveGradeResponse>> getLiveGradeConfig(@Query("platform") int platform,
                                                                    @Query("version") String version);

    /**
     * Returns OwnerStopLiveResponse, a type from the socket response package, decoded from this
     * HTTP call.
     */
    @FormUrlEncoded
    @POST("room/stop")
    Call<BaseSingleResponse<OwnerStopLiveResponse>> stopRoom(@Field("roomId") String roomId);

    /**
     * deviceToken is the same key registerPush posts, so logout sends back the token registered
     * there.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<BaseSingleResponse<Void>> logout(@Field("deviceToken") String deviceToken,
                                          @Field("type") int type);

    /**
     * The older comments path with page and pageSize, while getRoomCommentsAndProps on
     * room/comments/v2 adds type and date.
     */
    @GET("room/comments")
    Call<BaseListResponse<LiveChatResponse>> getRoomComments(@Query("roomId") String roomId,
                                                              @Query("page") int page,
                                                              @Query("pageSize") int pageSize);

    /**
     * videoUrl is posted under ownerVideoUrl together with the room id.
     */
    @FormUrlEncoded
    @POST("room/owner/video")
    Call<BaseSingleResponse<Void>> updateOwnerVideo(@Field("roomId") String roomId,
                                                     @Field("ownerVideoUrl") String videoUrl);

    /**
     * The argument named desc is posted under avatar; userIds is one String holding the chosen
     * users.
     */
    @FormUrlEncoded
    @POST("/group/create")
    Call<BaseSingleResponse<CreateGroupResult>> createGroup(@Field("name") String name,
                                                              @Field("userIds") String userIds,
                                                              @Field("avatar") String desc);

    /**
     * Decodes into a String-keyed map of User, the same shape as the follows calls.
     */
    @GET("blacks")
    Call<BaseMapResponse<String, User>> getBlacks();

    /**
     * type is always sent and selects which games the GameData payload covers.
     */
    @GET("games/v2")
    Call<BaseSingleResponse<GameData>> getGames(@Query("type") int type);

    @GET("room/following")
    Call<BaseListResponse<Feed>> getFollowingRooms(@Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    /**
     * Same path family as searchFollows, without the search text.
     */
    @GET("user/follows")
    Call<BaseListResponse<User>> getFollows(@Query("page") int page,
                                              @Query("pageSize") int pageSize,
                                              @Query("otherUserId") int userId);

    /**
     * The argument named watermarkPath is posted under content, so whatever String the caller
     * passes becomes the message body.
     */
    @FormUrlEncoded
    @POST("chat")
    Call<BaseSingleResponse<Void>> sendChatMessage(@Field("userToId") int userId,
                                                    @Field("content") String watermarkPath);

    /**
     * avatarPathUrl is posted under url; invalidatePhoto later refers to a photo by its int
     * photoId.
     */
    @FormUrlEncoded
    @POST("user/photo")
    Call<BaseSingleResponse<UploadPhotoResponse>> uploadPhoto(@Field("url") String avatarPathUrl);

    /**
     * likeCount is a primitive and always sent, even when 0.
     */
    @FormUrlEncoded
    @POST("room/user/like")
    Call<BaseSingleResponse<Void>> likeRoom(@Field("roomId") String roomId,
                                             @Field("likeCount") int likeCount);

    /**
     * roomId goes out under the key id, not roomId.
     */
    @GET("room/activity")
    Call<BaseSingleResponse<FeedActivity>> getRoomActivity(@Query("id") String roomId,
                                                           @Query("page") int page,
                                                           @Query("pageSize") int pageSize);

    @GET("room/precreate")
    Call<BaseSingleResponse<UserPreCreateLiveRoomResponse>> getPrecreateRoom();

    /**
     * Returns a single Feed for a game, while getGamingRooms on room/gaming/list returns a paged
     * list for the same gameId.
     */
    @GET("room/gaming")
    Call<BaseSingleResponse<Feed>> getGamingRoom(@Query("gameId") int gameId);

    /**
     * Paged history of followed rooms, with the same page and pageSize keys as the other list
     * calls.
     */
    @GET("room/following/history")
    Call<BaseListResponse<FollowHistory>> getFollowingHistory(@Query("page") int page,
                                                               @Query("pageSize") int pageSize);

    /**
     * Paged handsel users for otherUserId; getHandselData returns only a HandselCount for the same
     * user.
     */
    @GET("user/handsel/list")
    Call<BaseListResponse<HandselUser>> getHandselUsers(@Query("page") int page,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("otherUserId") int userId);

    /**
     * The argument named path is posted under roomId, next to userId2 for the reported user.
     */
    @FormUrlEncoded
    @POST("miscellaneous/report")
    Call<BaseResponse> reportUser(@Field("userId2") int userId2,
                                  @Field("roomId") String path);

    /**
     * The token goes out as deviceToken, the key logout also posts.
     */
    @FormUrlEncoded
    @POST("push/android")
    Call<BaseSingleResponse<Void>> registerPush(@Field("deviceToken") String token);

    /**
     * Relative android/upgrade without a channel key, whereas getUpgradeByChannel uses an absolute
     * path and sends three keys.
     */
    @GET("android/upgrade")
    Call<BaseSingleResponse<VersionData>> getUpgrade(@Query("marketName") String channel,
                                                      @Query("versionCode") int version);

    @GET("user/account")
    Call<BaseSingleResponse<UserAccount>> getUserAccount();

    /**
     * Returns a plain String payload for the hidden user.
     */
    @FormUrlEncoded
    @POST("user/hidden")
    Call<BaseSingleResponse<String>> hideUser(@Field("userToId") int userId);

    /**
     * Paged, with the page wrapped inside a PopularUsersResponse rather than in a list wrapper.
     */
    @GET("user/hot/v1")
    Call<BaseSingleResponse<PopularUsersResponse>> getHotUsers(@Query("page") int page,
                                                                @Query("pageSize") int pageSize);

    /**
     * time goes out as dateType; getSendTopList uses the same three keys on send/top/list.
     */
    @GET("receive/top/list")
    Call<BaseListResponse<TopUser>> getReceiveTopList(@Query("page") int page,
                                                       @Query("pageSize") int pageSize,
                                                       @Query("dateType") int time);

    /**
     * getPayConfig, getCashConfig and getInviteConfig all send platform and version, but only
     * getInviteConfig sends version as an int.
     */
    @GET("param/pay/config")
    Call<BaseListResponse<PayConfig>> getPayConfig(@Query("platform") int platform,
                                                    @Query("version") String version);

    /**
     * Same path as saveAddress: the GET reads an Address for a location, and the form POST stores
     * one.
     */
    @GET("address")
    Call<BaseSingleResponse<Address>> getAddress(@Query("location") String location);

    @POST("/user/stat/dotask")
    Call<BaseSingleResponse<BaseResponse>> doTask(@Query("date") String date,
                                                   @Query("taskNo") int taskNo);

    @GET("miscellaneous/grade/list")
    Call<BaseListResponse<UserGrade>> getUserGrades();

    /**
     * photoId is an int here, while uploadPhoto posts a url and gets back an UploadPhotoResponse.
     */
    @FormUrlEncoded
    @POST("user/photo/invalid")
    Call<BaseResponse> invalidatePhoto(@Field("photoId") int photoId);

    /**
     * Same path as followUser but never sends roomId, so the server receives only userToId and
     * status.
     */
    @FormUrlEncoded
    @POST("follow")
    Call<BaseSingleResponse<FollowResponse>> followUserSimple(@Field("userToId") int userId,
                                                                @Field("status") int status);

    @GET("send/top/list")
    Call<BaseListResponse<TopUser>> getSendTopList(@Query("page") int page,
                                                    @Query("pageSize") int pageSize,
                                                    @Query("dateType") int time);

    /**
     * Decodes the cash config into MyPageConfig.
     */
    @GET("param/cash/config")
    Call<BaseSingleResponse<MyPageConfig>> getCashConfig(@Query("platform") int platform,
                                                          @Query("version") String version);

    @FormUrlEncoded
    @POST("address")
    Call<BaseSingleResponse<Void>> saveAddress(@Field("location") String location);

    /**
     * uuid and uuidType go out as deviceUuid and deviceUuidType, the same pair the login calls
     * post.
     */
    @FormUrlEncoded
    @POST("device/upload")
    Call<BaseResponse> uploadDevice(@Field("deviceUuid") String uuid,
                                    @Field("deviceUuidType") int uuidType);

    @GET("user/recommend")
    Call<BaseListResponse<User>> getRecommendedUsers();

    /**
     * The int argument named shareFlag is sent under roomId.
     */
    @GET("/user/share/live")
    Call<BaseSingleResponse<ShareLiveGetCoinResponse>> getShareLiveCoin(@Query("roomId") int shareFlag);

    /**
     * Paged chat sessions, decoded as SessionDetail items.
     */
    @GET("chat/list")
    Call<BaseListResponse<SessionDetail>> getChatList(@Query("page") int page,
                                                       @Query("pageSize") int pageSize);

    @GET("room/gaming/list")
    Call<BaseListResponse<Feed>> getGamingRooms(@Query("gameId") int gameId,
                                                 @Query("page") int page,
                                                 @Query("pageSize") int pageSize);

    /**
     * community is sent as gid, and userIds is one String holding all invitees.
     */
    @FormUrlEncoded
    @POST("group/invite")
    Call<BaseSingleResponse<InviteGroupResult>> inviteToGroup(@Field("gid") int community,
                                                                @Field("userIds") String userIds);

    /**
     * Every target id travels inside the one userToIds String.
     */
    @FormUrlEncoded
    @POST("batch/follow")
    Call<BaseSingleResponse<Void>> batchFollow(@Field("userToIds") String userToIds);

    /**
     * Absolute /live/story, the same path getStories reads with a GET.
     */
    @FormUrlEncoded
    @POST("/live/story")
    Call<BaseSingleResponse<BaseResponse>> createStory(@Field("picUrl") String picUrl,
                                                        @Field("roomOwnerId") int roomOwnerId);

    /**
     * Parameterless; the full withdraw record list decodes into WithdrawDetail items.
     */
    @GET("/anchor/withdraw/record")
    Call<BaseListResponse<WithdrawDetail>> getWithdrawRecords();

    /**
     * agreeNum is sent under the key box.
     */
    @GET("all/props")
    Call<BaseListResponse<Prop>> getAllProps(@Query("box") int agreeNum);

    /**
     * Paged sibling of getFollowsV2 that decodes into the same String-keyed map.
     */
    @GET("follows/v2.1")
    Call<BaseMapResponse<String, User>> getFollowsV21(@Query("page") int page,
                                                        @Query("pageSize") int pageSize);

    /**
     * settingKey selects which setting's list to page through.
     */
    @GET("push/setting/list")
    Call<BaseListResponse<PushSetting>> getPushSettings(@Query("settingKey") int settingKey,
                                                          @Query("page") int page,
                                                          @Query("pageSize") int pageSize);

    /**
     * deleteRooms posts many ids in one roomIds String to room/delete/batch.
     */
    @FormUrlEncoded
    @POST("room/delete")
    Call<BaseSingleResponse<Void>> deleteRoom(@Field("roomId") String roomId);

    /**
     * attitude is a primitive int sent next to the String storyId.
     */
    @FormUrlEncoded
    @POST("live/story/attitude")
    Call<BaseResponse> attitudeStory(@Field("storyId") String storyId,
                                    @Field("attitude") int attitude);

    @GET("share/soft")
    Call<BaseSingleResponse<ShareAppResponse>> getShareSoft();

    /**
     * type picks the template; the result decodes into InviteResponse.
     */
    @GET("system/template")
    Call<BaseSingleResponse<InviteResponse>> getInviteTemplate(@Query("type") int type);

    @GET("fans")
    Call<BaseListResponse<User>> getFansSimple(@Query("page") int page,
                                                @Query("pageSize") int pageSize);

    /**
     * Same path as setPushSetting, but this variant adds userId2 to target a setting about another
     * user.
     */
    @FormUrlEncoded
    @POST("push/setting")
    Call<BaseSingleResponse<Void>> updatePushSetting(@Field("settingKey") int settingKey,
                                                      @Field("settingValue") int settingValue,
                                                      @Field("userId2") int userId2);

    @FormUrlEncoded
    @POST("room/delete/batch")
    Call<BaseSingleResponse<Void>> deleteRooms(@Field("roomIds") String roomIds);

    /**
     * Parameterless; signIn posts to user/sign, and getCanSign reports whether signing is open.
     */
    @GET("sign/award/list")
    Call<BaseListResponse<SignResponse>> getSignAwards();

    @GET("user/handsel/data")
    Call<BaseSingleResponse<HandselCount>> getHandselData(@Query("otherUserId") int userId);

    /**
     * getFirstActivateUser sends the same two keys to its own path and decodes into the same
     * UserDetailInfo.
     */
    @GET("user")
    Call<BaseSingleResponse<UserDetailInfo>> getUserDetail(@Query("otherUserId") int userId,
                                                             @Query("type") int type);

    /**
     * Three primitive ints, so all three keys are always posted.
     */
    @FormUrlEncoded
    @POST("facePackage/command")
    Call<BaseSingleResponse<Void>> sendFacePackageCommand(@Field("facePackageId") int facePackageId,
                                                            @Field("buyType") int buyType,
                                                            @Field("commandType") int commandType);

    /**
     * roomId is a String, as in the other room/ calls.
     */
    @GET("room")
    Call<BaseSingleResponse<HisRoomDetailResponse>> getRoomDetail(@Query("roomId") String roomId);

    @GET("user/can/sign")
    Call<BaseSingleResponse<UserCanSign>> getCanSign();

    /**
     * The parameters come back as one String payload for the caller to hand on.
     */
    @GET("alipay/mobile/param")
    Call<BaseSingleResponse<String>> getAlipayParam(@Query("virtualCurrencyTypeId") int virtualCurrencyTypeId);

    @GET("user/fisrt/activate")
    Call<BaseSingleResponse<UserDetailInfo>> getFirstActivateUser(@Query("otherUserId") int userId,
                                                                    @Query("type") int type);

    /**
     * community is sent as gid and eachPage as pageSize.
     */
    @GET("/group/member/list")
    Call<BaseSingleResponse<GroupMemberList>> getGroupMembers(@Query("gid") int community,
                                                                @Query("page") int page,
                                                                @Query("pageSize") int eachPage);

    /**
     * Room video detail decoded into HisLiveVideoDetailResponse.
     */
    @GET("room/video/detail")
    Call<BaseSingleResponse<HisLiveVideoDetailResponse>> getRoomVideoDetail(@Query("roomId") String roomId);

    /**
     * A POST with no arguments, sent with an empty body.
     */
    @POST("user/sign")
    Call<BaseResponse> signIn();

    /**
     * keyword is sent under privateKey.
     */
    @GET("get/private/room/info")
    Call<BaseSingleResponse<PrivateLiveInfoResponse>> getPrivateRoomInfo(@Query("privateKey") String keyword);

    /**
     * typeNumber is sent under type.
     */
    @GET("menu/dict")
    Call<BaseListResponse<HeaderResponse>> getMenuDict(@Query("type") int typeNumber);

    /**
     * The older nearby call with only paging; getNearbyUsersV2 adds mainId and otherId and returns
     * a list.
     */
    @GET("user/around")
    Call<BaseSingleResponse<NearbyUsersResponse>> getNearbyUsers(@Query("page") int page,
                                                                   @Query("pageSize") int pageSize);

    /**
     * type, page and pageSize are all primitives, so every request carries all three.
     */
    @GET("game/winner/list")
    Call<BaseListResponse<GameWinner>> getGameWinners(@Query("type") int type,
                                                        @Query("page") int page,
                                                        @Query("pageSize") int pageSize);

    /**
     * Parameterless; each guide page decodes into a SplashResponse.
     */
    @GET("guide/pages")
    Call<BaseListResponse<SplashResponse>> getGuidePages();

    /**
     * getAppUpdateByType adds an int type to the same query on a sibling absolute path.
     */
    @GET("/app/android/update")
    Call<BaseSingleResponse<AppChannel>> getAppUpdate(@Query("versionCode") int version);

    @GET("/app/android/updateByType")
    Call<BaseSingleResponse<AppChannel>> getAppUpdateByType(@Query("versionCode") int version,
                                                             @Query("type") int type);

    /**
     * channel is a String here, and the image comes back as a String payload.
     */
    @GET("getLoginImage")
    Call<BaseSingleResponse<String>> getLoginImage(@Query("channel") String channel);

    /**
     * Parameterless; the dictionary decodes into a list of ConfigItem.
     */
    @GET("param/dict")
    Call<BaseListResponse<ConfigItem>> getParamDict();

    /**
     * A GET that draws a task's reward for an int taskId and decodes into a single TaskItem.
     */
    @GET("user/task/center/draw")
    Call<BaseSingleResponse<TaskItem>> drawTaskReward(@Query("taskId") int taskId);

    /**
     * Plain paging with no otherUserId key.
     */
    @GET("fans/top/list")
    Call<BaseListResponse<TopUser>> getFansTopList(@Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    /**
     * The code is sent as is under the key code; the payload is Void.
     */
    @GET("spreadCode/process")
    Call<BaseSingleResponse<Void>> processSpreadCode(@Query("code") String code);

    /**
     * Parameterless; each market decodes into a MaketData entry.
     */
    @GET("android/markets")
    Call<BaseListResponse<MaketData>> getMarkets();

    /**
     * userId is posted under inviteUserId.
     */
    @FormUrlEncoded
    @POST("userInvite/getDiamond")
    Call<BaseSingleResponse<GetDiamondResult>> getInviteDiamond(@Field("inviteUserId") int userId);

    /**
     * Paged, with the page wrapped in a SystemNoticeData object.
     */
    @GET("system/notice/list")
    Call<BaseSingleResponse<SystemNoticeData>> getSystemNotices(@Query("page") int page,
                                                                  @Query("pageSize") int pageSize);

    /**
     * The argument named type is sent under roomId.
     */
    @GET("room/covers")
    Call<BaseSingleResponse<LiveCoverResponse>> getRoomCovers(@Query("roomId") String type);

    @GET("privacy")
    Call<BaseSingleResponse<PrivacyData>> getPrivacy();

    /**
     * groupId is an int query selecting one material group.
     */
    @GET("miscellaneous/assist/material/detail")
    Call<BaseListResponse<MaterialDetailResponse>> getMaterialDetail(@Query("groupId") int groupId);

    /**
     * Paged by maxInviteUserId and pageSize, not by a page number.
     */
    @FormUrlEncoded
    @POST("userInvite/list")
    Call<BaseSingleResponse<InviteInfo>> getInviteList(@Field("maxInviteUserId") int maxInviteUserId,
                                                         @Field("pageSize") int pageSize);

    /**
     * The redeem code is sent under redeemCode and URL-escaped by Retrofit.
     */
    @GET("redeem")
    Call<BaseSingleResponse<Redeem>> getRedeem(@Query("redeemCode") String code);

    @GET("picture/dict")
    Call<BaseListResponse<PictureDictResponse>> getPictureDict();

    /**
     * getFaceById sends the same packageId key but returns one ChatFaceItem instead of a list.
     */
    @GET("facePackage/listByPackageId")
    Call<BaseListResponse<ChatFaceItem>> getFacePackageItems(@Query("packageId") int packageId);

    /**
     * The two-field form of push/setting, without userId2.
     */
    @FormUrlEncoded
    @POST("push/setting")
    Call<BaseSingleResponse<Void>> setPushSetting(@Field("settingKey") int settingKey,
                                                   @Field("settingValue") int settingValue);

    /**
     * meiboId is a String query value.
     */
    @GET("facePackage/listByUser")
    Call<BaseListResponse<EmojiPacketResponse>> getUserFacePackages(@Query("meiboId") String meiboId);

    /**
     * Parameterless; decodes into RechargeStandardData.
     */
    @GET("user/branch/needpay")
    Call<BaseSingleResponse<RechargeStandardData>> getBranchNeedPay();

    @GET("face/queryById")
    Call<BaseSingleResponse<ChatFaceItem>> getFaceById(@Query("packageId") int packageId);

    /**
     * gid and uid are both primitives; changeGroupOwner posts the same two keys to
     * group/ownerChange.
     */
    @FormUrlEncoded
    @POST("group/kick")
    Call<BaseSingleResponse<KickMemberFromGroupResponse>> kickGroupMember(@Field("gid") int groupId,
                                                                            @Field("uid") int userId);

    /**
     * data is sent under facePackageName.
     */
    @GET("facePackage/listByPackageName")
    Call<BaseListResponse<EmojiEntityResponse>> getFacePackagesByName(@Query("facePackageName") String data);

    /**
     * shakeMoneyTree decodes into the same MoneyTreeResponse type from its /shake sub-path.
     */
    @GET("user/money/tree")
    Call<BaseSingleResponse<MoneyTreeResponse>> getMoneyTree();

    /**
     * status is sent under type.
     */
    @GET("facePackage/allList")
    Call<BaseListResponse<EmojiPacketResponse>> getAllFacePackages(@Query("type") int status);

    @FormUrlEncoded
    @POST("group/ownerChange")
    Call<BaseSingleResponse<CessionGroupResult>> changeGroupOwner(@Field("gid") int groupId,
                                                                    @Field("uid") int userId);

    /**
     * discoverId is a String here, though getExploreDetail sends its discoverId as an int.
     */
    @FormUrlEncoded
    @POST("discover/user/upload")
    Call<BaseSingleResponse<Void>> uploadDiscoverUser(@Field("discoverId") String discoverId);

    @GET("user/money/tree/shake")
    Call<BaseSingleResponse<MoneyTreeResponse>> shakeMoneyTree();

    /**
     * Decodes into BaseResponse parameterized directly, like getUnreadMessages.
     */
    @GET("group/chat/unreadList")
    Call<BaseResponse<GroupUnReadMessage>> getGroupUnreadList(@Query("gid") int groupId);

    /**
     * Relative baccarat/ path, though getBaccaratDealLog uses an absolute one.
     */
    @GET("baccarat/victory/newHistory")
    Call<BaseSingleResponse<BaccaratHistoryResponse>> getBaccaratHistory(@Query("roomId") int roomId,
                                                                         @Query("bout") int bout);

    /**
     * gameName is sent under discoverTitle, and the id returns as an Integer payload.
     */
    @GET("discover/getId")
    Call<BaseSingleResponse<Integer>> getDiscoverId(@Query("discoverTitle") String gameName);

    @GET("props/continuous/config")
    Call<BaseListResponse<PropsContinousConfigItem>> getContinuousPropsConfig();

    /**
     * Posts only gid; the payload is Void.
     */
    @FormUrlEncoded
    @POST("group/quit")
    Call<BaseSingleResponse<Void>> quitGroup(@Field("gid") int groupId);

    /**
     * Relative beef/ path, while the sanguo, game18 and pinshi history calls use absolute paths.
     */
    @GET("beef/victory/newHistory")
    Call<BaseSingleResponse<HundredBullHistoryResponse>> getHundredBullHistory(@Query("roomId") int roomId,
                                                                                 @Query("bout") int bout);

    /**
     * A single keyword query that decodes into ShareTargetModel items.
     */
    @GET("user/follows/search/v2")
    Call<BaseListResponse<ShareTargetModel>> searchFollowsV2(@Query("searchContent") String keyword);

    @GET("ktv/top")
    Call<BaseSingleResponse<SongResponse>> getKtvTop();

    /**
     * userId goes out as invitedUserId.
     */
    @GET("branch/compare")
    Call<BaseSingleResponse<FightCompareUserResponse>> compareBranch(@Query("invitedUserId") int userId);

    /**
     * buyType is posted next to themeId; useTheme sends themeId alone.
     */
    @FormUrlEncoded
    @POST("theme/purchase")
    Call<BaseSingleResponse<BuyThemeResponse>> purchaseTheme(@Field("themeId") int themeId,
                                                               @Field("buyType") int buyType);

    /**
     * roomId is a String here, unlike the int roomId of the other beef/ calls.
     */
    @GET("beef/victory/list")
    Call<BaseListResponse<HundredBullTopWinnerResponse>> getHundredBullTopWinners(@Query("roomId") String roomId);

    /**
     * Returns a bare Integer payload.
     */
    @GET("spreadCode/getInputWay")
    Call<BaseSingleResponse<Integer>> getInputWay();

    /**
     * Each element of the list is itself a List, unlike getDayWinners, which returns a flat list
     * of the same type.
     */
    @GET("beef/victory/bout")
    Call<BaseListResponse<List<TyrantTodayResponse>>> getBoutWinners(@Query("roomId") int roomId);

    /**
     * Absolute path; blockUserId and flag are always sent.
     */
    @FormUrlEncoded
    @POST("/live/story/setting/block")
    Call<BaseSingleResponse<BaseResponse>> blockStoryUser(@Field("blockUserId") int blockUserId,
                                                           @Field("flag") int flag);

    /**
     * Same path and key as markStoryReadedAgain; the argument here is named groupId but is posted
     * as storyId.
     */
    @FormUrlEncoded
    @POST("live/story/readed")
    Call<BaseResponse> markStoryRead(@Field("storyId") String groupId);

    /**
     * getRetainReward uses the same userRetainReward prefix and decodes into the same
     * UserRewardInfo.
     */
    @GET("userRetainReward/enterRoom")
    Call<BaseSingleResponse<UserRewardInfo>> getEnterRoomReward();

    /**
     * A flat list of TyrantTodayResponse for an int roomId.
     */
    @GET("beef/victory/day")
    Call<BaseListResponse<TyrantTodayResponse>> getDayWinners(@Query("roomId") int roomId);

    /**
     * Absolute path that decodes into the same HundredBullHistoryResponse as the sanguo and beef
     * history calls.
     */
    @GET("/pinshi/victory/newHistory")
    Call<BaseSingleResponse<HundredBullHistoryResponse>> getPinshiHistory(@Query("roomId") int roomId,
                                                                            @Query("bout") int bout);

    /**
     * Absolute path shared with createStory; prevStoryId is the only paging input.
     */
    @GET("/live/story")
    Call<BaseSingleResponse<StoryModle>> getStories(@Query("prevStoryId") String prevStoryId);

    @GET("userRetainReward/reward")
    Call<BaseSingleResponse<UserRewardInfo>> getRetainReward();

    /**
     * roomId is an int, and the history comes back as a single object.
     */
    @GET("beef/banker/history")
    Call<BaseSingleResponse<HundredBullBankerHistoryResponse>> getHundredBullBankerHistory(@Query("roomId") int roomId);

    /**
     * Sends version as an int, unlike getPayConfig and getCashConfig, which send it as a String.
     */
    @GET("/param/invite/config")
    Call<BaseSingleResponse<AppStateResponse>> getInviteConfig(@Query("platform") int platform,
                                                                @Query("version") int version);

    /**
     * Posts to live/story/readed with the storyId key, the same request markStoryRead builds.
     */
    @FormUrlEncoded
    @POST("live/story/readed")
    Call<BaseResponse> markStoryReadedAgain(@Field("storyId") String story);

    /**
     * userToId picks the chat session to delete.
     */
    @FormUrlEncoded
    @POST("chat/delete")
    Call<BaseSingleResponse<Void>> deleteChatSession(@Field("userToId") int userToId);

    /**
     * gid and groupChatId are both primitives and always sent.
     */
    @FormUrlEncoded
    @POST("group/chat/delete")
    Call<BaseSingleResponse<Void>> deleteGroupChat(@Field("gid") int groupId,
                                                   @Field("groupChatId") int groupChatId);

    /**
     * WeChat's OAuth exchanges, asked of the API host so that its setting decides where they go.
     */
    @GET("sns/oauth2/access_token")
    Call<WeChatAccessTokenResponse> getWeChatAccessToken(@Query("appid") String appId,
                                                         @Query("secret") String secret,
                                                         @Query("code") String code,
                                                         @Query("grant_type") String grantType);

    /**
     * Takes the snake_case access_token and openid keys and decodes straight into
     * WeChatUserInfoResponse with no wrapper.
     */
    @GET("sns/userinfo")
    Call<WeChatUserInfoResponse> getWeChatUserInfo(@Query("access_token") String accessToken,
                                                   @Query("openid") String openId);

}
