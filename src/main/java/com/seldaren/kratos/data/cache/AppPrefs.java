/*
 * Stores app settings and cached server data in one private SharedPreferences file, with typed
 * getters and setters over fixed keys. Lists and response objects are kept as JSON strings through
 * JsonUtil and read back with Gson TypeTokens; an empty string marks "nothing stored", so most
 * object readers then return null. init must run before any other method, because every accessor
 * goes through the static prefs field. Some keys carry the current user's id, so each account on
 * the device gets its own entry, and those methods need getUser() to return a user. The current
 * User and UserDetailInfo are handed to UserManager rather than written to this file. Server
 * config writes also pick out the gender text item, using the predicate and supplier classes in
 * this package.
 */
package com.seldaren.kratos.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Banner;
import com.seldaren.kratos.data.api.response.ConfigItem;
import com.seldaren.kratos.data.api.response.ConfigType;
import com.seldaren.kratos.data.api.response.ExploreTab;
import com.seldaren.kratos.data.api.response.HomeBanner;
import com.seldaren.kratos.data.api.response.LiveGradeResponse;
import com.seldaren.kratos.data.api.response.LiveTaskInfo;
import com.seldaren.kratos.data.api.response.MaterialDetailResponse;
import com.seldaren.kratos.data.api.response.NearbyPeopleTagResponse;
import com.seldaren.kratos.data.api.response.SplashResponse;
import com.seldaren.kratos.data.api.response.TaskInfo;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.data.api.response.UserPrivilege;
import com.seldaren.kratos.data.api.response.VipResponse;
import com.seldaren.kratos.data.realm.RealmManager;
import com.seldaren.kratos.util.JsonUtil;
import com.seldaren.kratos.util.MaterialManager;
import com.seldaren.kratos.util.UserManager;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import java.util.ArrayList;
import java.util.List;

/**
 * sharedpreferences 操作类
 */
public class AppPrefs {
    public static final boolean DEBUG_MODE = false;

    private AppPrefs() {}

    /**
     * Null until init runs; any accessor called before that throws NullPointerException when it
     * dereferences this field.
     */
    private static SharedPreferences prefs;
    /**
     * File name shared by every key here; changing it would leave all earlier saved values in a
     * file nothing reads.
     */
    private static final String PREFS_NAME = "kratos_config";
    private static final String LOGIN_STATE_KEY = "login_state";
    private static final String USER_TOKEN_KEY = "user_token";
    private static final String USER_SIG_KEY = "user_sig";
    private static final String USER_KEY = "user";
    private static final String SERVER_CONFIG_KEY = "server_config";
    private static final String USER_GRADE_LIST_KEY = "userGradeList";
    private static final String USER_PRIVILEGE_LIST_KEY = "userPrivilegeList";
    private static final String USER_SEALED_LIST_KEY = "user_sealed_list";
    private static final String CAN_SET_LIVE_COMMENT_LEVEL_KEY = "can_set_live_comment_level";
    private static final String LIVE_GRADE_KEY = "live_grade";
    private static final String VIP_LIST_KEY = "vip_list";
    /**
     * The stored key text is what existing data is saved under, so its spelling must stay as is or
     * saved field control becomes unreadable.
     */
    private static final String FIELD_CONTROL_KEY = "field_cotrol";
    private static final String FIELD_SELECT_ID_KEY = "field_select_id";
    private static final String GAIA_DEBUG_KEY = "gaia_debug";
    private static final String SPLIT_ENABLED_KEY = "split_enabled";
    private static final String PRIVACY_URL_KEY = "privacy_url";
    private static final String HAS_CLOSED_APP_SOUND_KEY = "has_closed_app_sound";
    /**
     * Appended after the user id, so user 42 gets the key "42_Participate", and the no-user case
     * gets "0_Participate".
     */
    private static final String PARTICIPATE_SUFFIX = "_Participate";
    private static final String HAS_SINGLE_PLAY_REC_FOLLOWING_SOUND_KEY = "has_single_play_rec_following_sound";
    private static final String UN_REC_UNFOLLOW_CHATPUSH_KEY = "UN_REC_UNFOLLOW_CHATPUSH";
    private static final String ONLY_REC_FOLLOW_PUSH_KEY = "only_rec_follow_push";
    private static final String HAS_PLAY_REC_SYSTEM_MESSAGE_SOUND_KEY = "has_play_rec_system_message_sound";
    private static final String SHOW_PUSH_CHAT_DETAIL_KEY = "show_push_chat_detail";
    private static final String PUSH_CLIENT_ID_KEY = "push_client_id";
    private static final String IS_PUSH_KEY = "is_push";
    private static final String CACHE_BASE_HOST_KEY = "cache_base_host";
    private static final String IS_PROMOTION_CODE_SHOW_KEY = "is_promotion_code_show";
    private static final String CLEAN_UNREAD_MESSAGE_FLAG_KEY = "clean_unread_message_flag";
    private static final String NEARBY_TAG_KEY = "nearby_tag";
    private static final String STORY_SYSTEM_SHOWN_KEY = "story_system_shown";
    private static final String STORY_UNREAD_KEY = "story_unread";
    private static final String UPLOAD_DEVICE_TOKEN_KEY = "upload_device_token";
    private static final String HIDE_GROUP_MESSAGE_NOTIFY_KEY = "hide_group_message_notify";
    private static final String SPLASH_ENTITY_KEY = "splash_entity";
    /**
     * Followed directly by the user id, e.g. "live_task_info_42", giving each account its own live
     * task entry.
     */
    private static final String LIVE_TASK_INFO_PREFIX = "live_task_info_";
    /**
     * Followed directly by the user id, e.g. "task_info_42".
     */
    private static final String TASK_INFO_PREFIX = "task_info_";
    private static final String USER_FUNC_LIST_KEY = "user_func_list";
    private static final String HOME_TOP_BANNER_KEY = "home_top_banner";
    private static final String EXPLORE_TABS_KEY = "explore_tabs";
    private static final String OPEN_VIEWER_ACTIVITY_PAUSE_PLAY_SOUND_KEY = "has_open_viewer_activity_pause_play_sound";
    private static final String IS_CLICK_INVITE_PAGE_KEY = "is_click_invite_page";
    private static final String SHORT_CUT_KEY = "short_cut";
    private static final String DOWNLOAD_APK_ID_KEY = "download_apk_id";
    private static final String WEIBO_TOKEN_KEY = "weibo_token";

    //设置支付模式
    private static final String PAY_MODE_KEY = "pay_mode";

    private static final String SPLASH_INDEX_KEY = "splash_index";

    /**
     * In-memory only: nothing writes it to prefs, and getChannelName is the only place that
     * assigns it.
     */
    private static String channelName;

    /**
     * Must be called once, with any Context, before any other method; MODE_PRIVATE keeps the file
     * readable only by this app.
     */
    public static void init(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


        /**
         * Thin alias for putString with the same arbitrary key; unlike most setters here it is not
         * synchronized.
         */
        public static void setString(String key, String val) {
            putString(key, val);
        }


        public static String readString(String key) {
          return getString(key);
        }

    /**
     * Saves the enum's numeric code, not its name, so getLoginType must map it back through
     * codeNumOf; changing a code would misread values already stored.
     */
    public static synchronized void setLoginType(DataClient.ThirdType thirdType) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt(LOGIN_STATE_KEY, thirdType.code);
        prefsEditor.apply();
    }

    public static synchronized DataClient.ThirdType getLoginType() {
        // 0 is returned when no login type was ever saved; what that maps to is decided by
        // codeNumOf.
        int type = prefs.getInt(LOGIN_STATE_KEY, 0);
        return DataClient.ThirdType.codeNumOf(type);
    }

    public static synchronized void setUserToken(String token) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Null and empty are both saved as "", so getUserToken returns "" for either.
        prefsEditor.putString(USER_TOKEN_KEY, TextUtils.isEmpty(token) ? "" : token);
        prefsEditor.apply();

        // Runs after apply, which updates the in-memory map at once, so a getUserToken call made
        // from here on already sees the new token.
        RealmManager.getInstance().initRealm(KratosApplication.getAppContext());
    }

    public static synchronized String getUserToken() {
        return prefs.getString(USER_TOKEN_KEY, "");
    }

    public static synchronized void setUserSig(String signature) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(USER_SIG_KEY, TextUtils.isEmpty(signature) ? "" : signature);
        prefsEditor.apply();
    }

    public static synchronized String getUserSig() {
        return prefs.getString(USER_SIG_KEY, "");
    }

    /**
     * The user object lives in UserManager; this method writes nothing to the prefs file.
     */
    public static synchronized void setUser(User user) {
        UserManager.getInstance().setUser(user);
    }

    public static synchronized User getUser() {
        return UserManager.getInstance().getUser();
    }

    public static synchronized void setServerConfig(List<ConfigItem> configItemList) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // A null list is saved as "", which makes getServerConfig return null for every type
        // afterwards.
        prefsEditor.putString(SERVER_CONFIG_KEY, configItemList == null ? "" : JsonUtil.toJson(configItemList));
        prefsEditor.apply();
        if(configItemList != null) {
            // Takes the first item whose type is the gender text code; if there is none, the
            // supplier yields null and the block below is skipped.
            ConfigItem configItem = (ConfigItem) Stream.of(configItemList).filter(GenderTextPredicate.getInstance()).findFirst().orElseGet(DefaultConfigItemSupplier.getInstance());
            // Needs a comma to be worth splitting. Example: "a,b" splits into two parts and is
            // used; "a," splits into one part, because split drops trailing empty strings, and the
            // method returns early.
            if(configItem != null && !TextUtils.isEmpty(configItem.getValue()) && configItem.getValue().contains(",")) {
                String[] values = configItem.getValue().split(",");
                // split never returns null; the length check is what filters values such as ","
                // (zero parts) or "a," (one part).
                if(values == null || values.length < 2){
                    return;
                }
                // The whole array is passed on, so a value with three or more parts hands all of
                // them to the application.
                KratosApplication.setGenderTexts(values);
            }
        }
    }

    // Used when no gender text item is found
    static ConfigItem defaultConfigItem() {
        // Returning null makes orElseGet in setServerConfig produce null, which the following null
        // check turns into "no gender texts set".
        return null;
    }

    public static synchronized ConfigItem getServerConfig(ConfigType configType) {
        // Reads and parses the whole stored JSON list on every call; nothing is cached between
        // calls.
        String config = prefs.getString(SERVER_CONFIG_KEY, "");
        if(!TextUtils.isEmpty(config)) {
            List<ConfigItem> itemList =
                JsonUtil.fromJsonList(config, new TypeToken<List<ConfigItem>>(){}.getType());
            if(itemList != null) {
                // Returns the first item whose numeric type equals the requested type's code; with
                // no match the fallback supplier returns null.
                return (ConfigItem) Stream.of(itemList).filter(ConfigTypePredicate.of(configType)).findFirst().orElseGet(FallbackConfigItemSupplier.getInstance());
            }
        }
        return null;
    }

    // Used when no item of the requested type is found
    static ConfigItem fallbackConfigItem() {
        // Returning null makes getServerConfig report "no item" for a type missing from the stored
        // list, the same as when nothing is stored.
        return null;
    }

    public static synchronized void setUserGradeList(List<UserGrade> userGradeList) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Null is saved as "", so getUserGradeList then returns null rather than an empty list.
        prefsEditor.putString(USER_GRADE_LIST_KEY, userGradeList == null ? "" : JsonUtil.toJson(userGradeList));
        prefsEditor.apply();
    }

    public static synchronized List<UserGrade> getUserGradeList() {
        String userGradeStr = prefs.getString(USER_GRADE_LIST_KEY, "");
        // A missing key and an empty string both give null, so callers must null-check instead of
        // expecting an empty list.
        if(TextUtils.isEmpty(userGradeStr)) {
            return null;
        } else {
            return JsonUtil.fromJsonList(userGradeStr, new TypeToken<List<UserGrade>>(){}.getType());
        }
    }

    public static synchronized void setUserPrivilegeList(List<UserPrivilege> userPrivilegeList) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Null is saved as "", so getUserPrivilegeList then returns null.
        prefsEditor.putString(USER_PRIVILEGE_LIST_KEY, userPrivilegeList == null ? "" : JsonUtil.toJson(userPrivilegeList));
        prefsEditor.apply();
    }

    public static synchronized List<UserPrivilege> getUserPrivilegeList() {
        String userPrivilegeStr = prefs.getString(USER_PRIVILEGE_LIST_KEY, "");
        if(TextUtils.isEmpty(userPrivilegeStr)) {
            return null;
        } else {
            return JsonUtil.fromJsonList(userPrivilegeStr, new TypeToken<List<UserPrivilege>>(){}.getType());
        }
    }

    /**
     * Read, change and write back in one synchronized call, so two adds running at once through
     * these methods cannot lose one another's id.
     */
    public static synchronized void addSealedUser(int userId) {
        List<Integer> list = getSealedUserList();
        if(list == null) {
            list = new ArrayList<>();
        }
        // Ids are kept unique: adding an id already present changes nothing but still rewrites the
        // same list.
        if(!list.contains(userId)) {
            list.add(userId);
        }
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(USER_SEALED_LIST_KEY, JsonUtil.toJson(list));
        prefsEditor.apply();
    }

    public static synchronized void removeSealedUser(int userId) {
        List<Integer> list = getSealedUserList();
        if(list != null) {
            // Integer.valueOf selects List.remove(Object), removing the id itself; a plain int
            // would pick remove(int index), so remove(3) would drop the fourth entry instead.
            list.remove(Integer.valueOf(userId));
        }
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(USER_SEALED_LIST_KEY, JsonUtil.toJson(list));
        prefsEditor.apply();
    }

    /**
     * Gives false when nothing has been stored yet, so an empty store means no user is sealed.
     */
    public static synchronized boolean isSealedUser(int userId) {
        List<Integer> list = getSealedUserList();
        if(list != null) {
            return list.contains(userId);
        }
        return false;
    }

    public static synchronized List<Integer> getSealedUserList() {
        String sealedUserStr = prefs.getString(USER_SEALED_LIST_KEY, "");
        if(TextUtils.isEmpty(sealedUserStr)) {
            return null;
        } else {
            // The TypeToken makes Gson build Integer elements, so contains and remove in the
            // methods above compare by value.
            return JsonUtil.fromJsonList(sealedUserStr, new TypeToken<List<Integer>>(){}.getType());
        }
    }

    public static synchronized void setWeiboToken(Oauth2AccessToken token) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // The token object is stored whole as JSON; getWeiboToken rebuilds it with fromJson, and
        // null is saved as "", so it reads back as null.
        prefsEditor.putString(WEIBO_TOKEN_KEY, token == null ? "" : JsonUtil.toJson(token));
        prefsEditor.apply();
    }

    public static synchronized Oauth2AccessToken getWeiboToken() {
        String token = prefs.getString(WEIBO_TOKEN_KEY, "");
        if(TextUtils.isEmpty(token)) {
            return null;
        } else {
            return JsonUtil.fromJson(token, Oauth2AccessToken.class);
        }
    }

    public static synchronized void setUserDetailInfo(UserDetailInfo userDetailInfo) {
        // Null clears the detail info in UserManager instead of storing a null value.
        if(userDetailInfo == null) {
            UserManager.getInstance().clearUserDetailInfo();
        } else {
            UserManager.getInstance().setUserDetailInfo(userDetailInfo);
        }
    }

    public static synchronized UserDetailInfo getUserDetailInfo() {
        return UserManager.getInstance().getUserDetailInfo();
    }

    /**
     * Generic writer used by several setters; with SharedPreferences, a null value removes the
     * key, so getString then returns "".
     */
    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Missing keys read as "", never null, which is why callers test with TextUtils.isEmpty.
     */
    public static String getString(String key) {
        return prefs.getString(key, "");
    }

    public static void setPromotionCodeShow(boolean isShow) {
        prefs.edit().putBoolean(IS_PROMOTION_CODE_SHOW_KEY, isShow).apply();
    }

    /**
     * No method here writes this key by name, so this returns "" unless something has stored it
     * through putString or getPrefs.
     */
    public static String getDebugInfo() {
        return getString(GAIA_DEBUG_KEY);
    }

    /**
     * Defaults to false, and no setter for this key exists here.
     */
    public static boolean isSplitEnabled() {
        return prefs.getBoolean(SPLIT_ENABLED_KEY, false);
    }

    public static boolean isPromotionCodeShow() {
        return prefs.getBoolean(IS_PROMOTION_CODE_SHOW_KEY, false);
    }

    public static void setClosedAppSound(boolean closed) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(HAS_CLOSED_APP_SOUND_KEY, closed);
        prefsEditor.apply();
    }

    public static synchronized boolean isClosedAppSound() {
        return prefs.getBoolean(HAS_CLOSED_APP_SOUND_KEY, false);
    }

    public static void setSinglePlayRecFollowingSound(boolean singlePlayRecFollowingSound) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(HAS_SINGLE_PLAY_REC_FOLLOWING_SOUND_KEY, singlePlayRecFollowingSound);
        prefsEditor.apply();
    }

    public static boolean isSinglePlayRecFollowingSound() {
        // Defaults to true, so the sound is on until a caller stores false.
        return prefs.getBoolean(HAS_SINGLE_PLAY_REC_FOLLOWING_SOUND_KEY, true);
    }

    public static boolean isStorySystemShown() {
        return prefs.getBoolean(STORY_SYSTEM_SHOWN_KEY, false);
    }

    public static void setStorySystemShown(boolean shown) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(STORY_SYSTEM_SHOWN_KEY, true);
        prefsEditor.apply();
    }

    public static boolean isUnRecUnfollowChatPush() {
        return prefs.getBoolean(UN_REC_UNFOLLOW_CHATPUSH_KEY, false);
    }

    public static void setUnRecUnfollowChatPush(boolean unRecUnfollowChatPush) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(UN_REC_UNFOLLOW_CHATPUSH_KEY, unRecUnfollowChatPush);
        prefsEditor.apply();
    }

    public static boolean isOnlyRecFollowPush() {
        return prefs.getBoolean(ONLY_REC_FOLLOW_PUSH_KEY, false);
    }

    public static void setOnlyRecFollowPush(boolean onlyRecFollowPush) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(ONLY_REC_FOLLOW_PUSH_KEY, onlyRecFollowPush);
        prefsEditor.apply();
    }

    public static void setPlayRecSystemMessageSound(boolean playRecSystemMessageSound) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(HAS_PLAY_REC_SYSTEM_MESSAGE_SOUND_KEY, playRecSystemMessageSound);
        prefsEditor.apply();
    }

    public static boolean isPlayRecSystemMessageSound() {
        // Defaults to true until a caller stores false.
        return prefs.getBoolean(HAS_PLAY_REC_SYSTEM_MESSAGE_SOUND_KEY, true);
    }

    public static boolean isShowPushChatDetail() {
        // Defaults to true, so chat detail shows in push messages until turned off.
        return prefs.getBoolean(SHOW_PUSH_CHAT_DETAIL_KEY, true);
    }

    public static void setShowPushChatDetail(boolean showPushChatDetail) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(SHOW_PUSH_CHAT_DETAIL_KEY, showPushChatDetail);
        prefsEditor.apply();
    }

    public static boolean isHideGroupMessageNotify() {
        return prefs.getBoolean(HIDE_GROUP_MESSAGE_NOTIFY_KEY, false);
    }

    public static void setHideGroupMessageNotify(boolean hideGroupMessageNotify) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(HIDE_GROUP_MESSAGE_NOTIFY_KEY, hideGroupMessageNotify);
        prefsEditor.apply();
    }

    public static boolean isCleanUnreadMessageFlag() {
        return prefs.getBoolean(CLEAN_UNREAD_MESSAGE_FLAG_KEY, false);
    }

    public static void setCleanUnreadMessageFlag(boolean isClean) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(CLEAN_UNREAD_MESSAGE_FLAG_KEY, isClean);
        prefsEditor.apply();
    }

    /**
     * channelName is assigned nowhere else, so the first call fills it with the fixed default
     * string and every later call returns that same value.
     */
    public static synchronized String getChannelName() {
        if (TextUtils.isEmpty(channelName)) {
            channelName = "yingyongbao";
        }
        return channelName;
    }

    public static synchronized void setPushClientId(String clientId) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // A null clientId removes the key, and getPushClientId then returns "".
        prefsEditor.putString(PUSH_CLIENT_ID_KEY, clientId);
        prefsEditor.apply();
    }

    public static synchronized void setPrivacyUrl(String url) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putString(PRIVACY_URL_KEY, url);
        prefsEditor.apply();
    }

    public static synchronized String getPrivacyUrl() {
        return prefs.getString(PRIVACY_URL_KEY, "");
    }

    public static synchronized String getPushClientId() {
        return prefs.getString(PUSH_CLIENT_ID_KEY, "");
    }

    public static synchronized void setPushEnabled(boolean enabled) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(IS_PUSH_KEY, enabled);
        prefsEditor.apply();
    }

    public static synchronized boolean isPushEnabled() {
        // Defaults to true, so push counts as enabled before anything is saved.
        return prefs.getBoolean(IS_PUSH_KEY, true);
    }

    public static void setSplashIndex(int index) {
        // Stored as a plain int; getSplashIndex reads it back with 0 as the default.
        putInt(SPLASH_INDEX_KEY, index);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void setSplashEntities(List<SplashResponse> list) {
        // The list is saved as JSON and read back by getSplashEntities with a List<SplashResponse>
        // TypeToken.
        putString(SPLASH_ENTITY_KEY, JsonUtil.toJson(list));
    }

    public static List<SplashResponse> getSplashEntities() {
        String value = getString(SPLASH_ENTITY_KEY);
        // Empty or missing gives null; otherwise the JSON list is parsed fresh on each call.
        return TextUtils.isEmpty(value) ? null : JsonUtil.fromJsonList(value, new TypeToken<List<SplashResponse>>(){}.getType());
    }

    public static int getSplashIndex() {
        return prefs.getInt(SPLASH_INDEX_KEY, 0);
    }

    public static void setPayMode(int payMode) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt(PAY_MODE_KEY, payMode);
        prefsEditor.apply();
    }

    public static int getPayMode() {
        // 111 is returned when no pay mode has been stored.
        return prefs.getInt(PAY_MODE_KEY, 111);
    }


    public static synchronized long getDownloadApkId() {
        // -1 is returned when no download id has been stored.
        return prefs.getLong(DOWNLOAD_APK_ID_KEY, -1);
    }

    public static synchronized void setDownloadApkId(long downloadId) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putLong(DOWNLOAD_APK_ID_KEY, downloadId);
        prefsEditor.apply();
    }

    public static boolean isShortCut() {
        return prefs.getBoolean(SHORT_CUT_KEY, false);
    }

    public static void setShortCut(boolean isShortCut) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(SHORT_CUT_KEY, isShortCut);
        prefsEditor.apply();
    }

    public static LiveGradeResponse getLiveGrade() {
        String config = prefs.getString(LIVE_GRADE_KEY, "");
        if(TextUtils.isEmpty(config)) {
            return null;
        } else {
            // Stored as a single JSON object, so it is parsed with the class directly rather than
            // a list TypeToken.
            return JsonUtil.fromJson(config, LiveGradeResponse.class);
        }
    }

    public static void setLiveGrade(LiveGradeResponse response) {
        // Null is saved as "", so getLiveGrade then returns null.
        prefs.edit().putString(LIVE_GRADE_KEY, response == null ? "" : JsonUtil.toJson(response)).apply();
    }

    public static synchronized List<VipResponse> getVipList() {
        String vipListStr = prefs.getString(VIP_LIST_KEY, "");
        if(TextUtils.isEmpty(vipListStr)) {
            return null;
        } else {
            return JsonUtil.fromJsonList(vipListStr, new TypeToken<List<VipResponse>>(){}.getType());
        }
    }

    public static boolean isClickInvitePage() {
        return prefs.getBoolean(IS_CLICK_INVITE_PAGE_KEY, false);
    }

    public static void setClickInvitePage(boolean click) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean(IS_CLICK_INVITE_PAGE_KEY, click);
        prefsEditor.apply();
    }

    public static boolean isOpenViewerActivityPausePlaySound() {
        // There is no setter here, so this stays true unless the key is written through
        // putBoolean or getPrefs.
        return prefs.getBoolean(OPEN_VIEWER_ACTIVITY_PAUSE_PLAY_SOUND_KEY, true);
    }

    public static void setVipList(List<VipResponse> vipList) {
        // Null is saved as "", so getVipList then returns null.
        prefs.edit().putString(VIP_LIST_KEY, vipList == null ? "" : JsonUtil.toJson(vipList)).apply();
    }

    public static void setFieldControl(List<MaterialDetailResponse> list) {
        prefs.edit().putString(FIELD_CONTROL_KEY, list == null ? "" : JsonUtil.toJson(list)).apply();
    }

    /**
     * Unlike the other list getters, a missing value does not give null: the default materials
     * from MaterialManager are loaded instead, and the Context is used only for that case.
     */
    public static List<MaterialDetailResponse> getFieldControl(Context context) {
        String fieldControl = prefs.getString(FIELD_CONTROL_KEY, "");
        if(TextUtils.isEmpty(fieldControl)) {
            return MaterialManager.getInstance().loadDefaultMaterials(context);
        } else {
            return JsonUtil.fromJsonList(fieldControl, new TypeToken<List<MaterialDetailResponse>>(){}.getType());
        }
    }

    public static void setFieldSelectId(int id) {
        prefs.edit().putInt(FIELD_SELECT_ID_KEY, id).apply();
    }

    public static int getFieldSelectId() {
        // 0 is returned when no field has been selected yet.
        return prefs.getInt(FIELD_SELECT_ID_KEY, 0);
    }

    /**
     * Hands out the shared instance so callers can use keys this class has no method for; it is
     * null before init.
     */
    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static synchronized void setExploreTabs(List<ExploreTab> exploreTabs) {
        // The key is the prefix joined directly to the user id, e.g. "explore_tabs42"; getUser()
        // must return a user or this throws NullPointerException.
        prefs.edit().putString(EXPLORE_TABS_KEY + getUser().getUserId(), exploreTabs == null ? "" : JsonUtil.toJson(exploreTabs)).apply();
    }

    public static synchronized List<ExploreTab> getExploreTabs() {
        // Reads the current user's own entry, so after switching accounts the other user's tabs
        // are not returned.
        String uesrFuncList = prefs.getString(EXPLORE_TABS_KEY + getUser().getUserId(), "");
        if(TextUtils.isEmpty(uesrFuncList)) {
            return null;
        } else {
            return JsonUtil.fromJsonList(uesrFuncList, new TypeToken<List<ExploreTab>>(){}.getType());
        }
    }

    public static synchronized void setUserFuncList(List<Banner> banners) {
        // Unlike the explore tabs and home banner, this list has one key shared by every user.
        prefs.edit().putString(USER_FUNC_LIST_KEY, banners == null ? "" : JsonUtil.toJson(banners)).apply();
    }

    public static synchronized List<Banner> getUserFuncList() {
        String uesrFuncList = prefs.getString(USER_FUNC_LIST_KEY, "");
        if(TextUtils.isEmpty(uesrFuncList)) {
            return null;
        } else {
            return JsonUtil.fromJsonList(uesrFuncList, new TypeToken<List<Banner>>(){}.getType());
        }
    }

    public static synchronized void setHomeTopBanner(HomeBanner banner) {
        // Stored per user under the prefix plus the user id, e.g. "home_top_banner42"; needs a
        // non-null current user.
        prefs.edit().putString(HOME_TOP_BANNER_KEY + getUser().getUserId(), banner == null ? "" : JsonUtil.toJson(banner)).apply();
    }

    public static synchronized HomeBanner getHomeTopBanner() {
        String str = prefs.getString(HOME_TOP_BANNER_KEY + getUser().getUserId(), "");
        if(TextUtils.isEmpty(str)) {
            return null;
        } else {
            return JsonUtil.fromJson(str, HomeBanner.class);
        }
    }

    public static synchronized void setCacheBaseHost(String host) {
        prefs.edit().putString(CACHE_BASE_HOST_KEY, host).apply();
    }

    public static synchronized String getCacheBaseHost() {
        return prefs.getString(CACHE_BASE_HOST_KEY, "");
    }


    public static synchronized void setNearbyTag(NearbyPeopleTagResponse nearbyTag) {
        // Null is saved as "", so getNearbyTag then returns null.
        prefs.edit().putString(NEARBY_TAG_KEY, nearbyTag == null ? "" : JsonUtil.toJson(nearbyTag)).apply();
    }

    public static synchronized NearbyPeopleTagResponse getNearbyTag() {
        String str = prefs.getString(NEARBY_TAG_KEY, "");
        if(TextUtils.isEmpty(str)) {
            return null;
        } else {
            return JsonUtil.fromJson(str, NearbyPeopleTagResponse.class);
        }
    }

    public static void setTaskInfo(TaskInfo info) {
        // Saved through putObject under "task_info_" plus the user id; needs a non-null current
        // user.
        putObject(TASK_INFO_PREFIX + getUser().getUserId(), info);
    }

    public static TaskInfo getTaskInfo() {
        // getObject returns null when this user has no stored task info.
        return (TaskInfo) getObject(TASK_INFO_PREFIX + getUser().getUserId(), TaskInfo.class);
    }

    public static void setLiveTaskInfo(LiveTaskInfo info) {
        // Saved per user through putObject, e.g. "live_task_info_42".
        putObject(LIVE_TASK_INFO_PREFIX + getUser().getUserId(), info);
    }

    public static LiveTaskInfo getLiveTaskInfo() {
        return (LiveTaskInfo) getObject(LIVE_TASK_INFO_PREFIX + getUser().getUserId(), LiveTaskInfo.class);
    }

    public static void setCanSetLiveCommentLevel(int level) {
        prefs.edit().putInt(CAN_SET_LIVE_COMMENT_LEVEL_KEY, level).apply();
    }

    public static int getCanSetLiveCommentLevel() {
        // 5 is returned when no level has been stored.
        return prefs.getInt(CAN_SET_LIVE_COMMENT_LEVEL_KEY, 5);
    }

    /**
     * A missing or empty value gives null; otherwise the JSON is parsed into classOfT by JsonUtil.
     */
    public static <T> T getObject(String key, Class<T> classOfT) {
        String value = getString(key);
        return TextUtils.isEmpty(value) ? null : JsonUtil.fromJson(value, classOfT);
    }

    public static <T> void putObject(String key, T object) {
        // Null is saved as "" rather than removing the key, which getObject reads back as null.
        prefs.edit().putString(key, object == null ? "" : JsonUtil.toJson(object)).apply();
    }

    public static boolean isUploadDeviceToken() {
        return prefs.getBoolean(UPLOAD_DEVICE_TOKEN_KEY, false);
    }

    public static void setUploadDeviceToken(boolean uploaded) {
        prefs.edit().putBoolean(UPLOAD_DEVICE_TOKEN_KEY, uploaded).apply();
    }
    public static void setFirstStart(boolean first) {
        // Uses a literal key shared with isFirstStart; both must keep the same text.
        prefs.edit().putBoolean("first_start", first).apply();
    }
    public static boolean isUseCoinAdd() {
        // Literal key shared with setUseCoinAdd; defaults to false.
        return prefs.getBoolean("use_coin_add", false);
    }

    public static void setUseCoinAdd(boolean use) {
        prefs.edit().putBoolean("use_coin_add", use).apply();
    }

    public static boolean isFirstUseCoinAdd() {
        // Defaults to true until setFirstUseCoinAdd(false) is called.
        return prefs.getBoolean("first_use_coin_add", true);
    }

    public static void setFirstUseCoinAdd(boolean use) {
        prefs.edit().putBoolean("first_use_coin_add", use).apply();
    }



    public static boolean isFirstStart() {
        // True until setFirstStart(false) has been called.
        return prefs.getBoolean("first_start", true);
    }

    public static void setParticipate(boolean participate) {
        // Stored as 1 or 0 under the user id plus suffix, falling back to id 0 when there is no
        // current user.
        putInt((getUser() != null ? getUser().getUserId() : 0) + PARTICIPATE_SUFFIX, participate ? 1 : 0);
    }

    public static int getParticipate() {
        // getInt's default of -1 tells "never set" apart from 0, which means participate was set
        // to false.
        return getInt((getUser() != null ? getUser().getUserId() : 0) + PARTICIPATE_SUFFIX);
    }

    public static void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // Missing keys read as false.
        return prefs.getBoolean(key, false);
    }

    public static int getInt(String key) {
        // Missing keys read as -1, so a stored 0 can be told apart from nothing stored.
        return prefs.getInt(key, -1);
    }

}
