/*
 * Typed getters and setters over one SharedPreferences file for app-wide settings such as
 * switches, notices, recharge status and display modes. Each accessor pairs a fixed key with a
 * default that applies until the key is first written. Every write commits synchronously through
 * PreferenceStore. A single lazily created instance keeps the Context it was first given.
 */
package com.seldaren.kratos.util.cache;

import android.content.Context;

public class AppSettings extends PreferenceStore {
    /**
     * Returned by getPrefName as the preferences file name. Changing this string moves every
     * setting to a different file, and values saved under the old name are no longer read.
     */
    private String defaultValue = "defaultvalue";
    private static final String KEY_LIVE_SWITCH = "liveswitch";
    private static final String KEY_GAME_SOUND_EFFECT = "gamesoundeffect";   //游戏音效
    private static final String KEY_SETTING_NOTICE = "settingnotice";
    private static final String KEY_RECHARGE_FLAG = "rechargeflag"; //充值状态
    private static final String KEY_RECHARGE_FAIL_DESC = "rechargefailDesc"; //充值提示
    /**
     * The stored key keeps this exact spelling; changing it would hide values already saved under
     * it.
     */
    private static final String KEY_SCROLL_NOTICE = "scorllnotice";  //公告
    private static final String KEY_TIP_MESSAGE = "tipmessage";

    private static final String KEY_PRIVATE_MESSAGE = "private_message";   //私信推送
    private static final String KEY_APP_STATE = "app_state";

    private static final String KEY_GUIDE_LAYER = "guide_layer";    //是否出现新手引导界面
    private static final String KEY_SURFACE_MODE = "surface_mode";
    private static final String KEY_COMMENT_STATE = "comment_state";

    private static AppSettings instance;
    /**
     * The Context from the first call is kept for the life of the process; the contexts passed in
     * later calls are ignored.
     */
    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }

        return instance;
    }

    /**
     * Sets the inherited context field that getPrefs checks; without it every accessor throws
     * IllegalArgumentException.
     */
    private AppSettings(Context context) {
        this.context = context;
    }

    @Override
    protected String getPrefName() {
        return defaultValue;
    }

    /**
     * Returns 0 until a value is stored.
     */
    public int getLiveSwitch() {
        int content = getInt(KEY_LIVE_SWITCH, 0);
        return content;
    }

    public void setLiveSwitch(int liveswitch) {
        putInt(KEY_LIVE_SWITCH, liveswitch);
    }

    /**
     * Defaults to 1 when never written, as do the setting notice, scroll notice and recharge flag
     * getters; the other int getters default to 0.
     */
    public int getGameSoundEffect() {
        int content = getInt(KEY_GAME_SOUND_EFFECT, 1);
        return content;
    }

    public void setGameSoundEffect(int gamesoundeffect) {
        putInt(KEY_GAME_SOUND_EFFECT, gamesoundeffect);
    }

    public int getSettingNotice() {
        int content = getInt(KEY_SETTING_NOTICE, 1);
        return content;
    }

    public void setSettingNotice(int settingnotice) {
        putInt(KEY_SETTING_NOTICE, settingnotice);
    }


    public int getScrollNotice() {
        int scrollnotice = getInt(KEY_SCROLL_NOTICE, 1);
        return scrollnotice;
    }

    public void setScrollNotice(int scrollnotice) {
        putInt(KEY_SCROLL_NOTICE, scrollnotice);
    }

    /**
     * Returns an empty string until a tip message is stored.
     */
    public String getTipMessage() {
        String scrollnotice = getString(KEY_TIP_MESSAGE, "");
        return scrollnotice;
    }

    public void setTipMessage(String scrollnotice) {
        putString(KEY_TIP_MESSAGE, scrollnotice);
    }

    public void setPrivateMessage(boolean isShow) {
        putBoolean(KEY_PRIVATE_MESSAGE, isShow);
    }
    /**
     * Returns false when never written.
     */
    public boolean isPrivateMessage() {
        return getBoolean(KEY_PRIVATE_MESSAGE, false);
    }

    public int getRechargeFlag() {
        int rechargeFlag = getInt(KEY_RECHARGE_FLAG, 1);
        return rechargeFlag;
    }

    public void setRechargeFlag(int rechargeFlag) {
        putInt(KEY_RECHARGE_FLAG, rechargeFlag);
    }

    public String getRechargeFailDesc() {
        String rechargeFailDesc = getString(KEY_RECHARGE_FAIL_DESC,"");
        return rechargeFailDesc;
    }

    public void setRechargeFailDesc(String rechargeFailDesc) {
        putString(KEY_RECHARGE_FAIL_DESC, rechargeFailDesc);
    }


    public int getAppState() {
        return getInt(KEY_APP_STATE, 0);
    }

    public void setAppState(int status) {
        putInt(KEY_APP_STATE, status);
    }

    /**
     * Returns true until a value is stored.
     */
    public boolean isGuideLayer() {
        return getBoolean(KEY_GUIDE_LAYER, true);
    }
    public void setGuideLayer(boolean isShow) {
        putBoolean(KEY_GUIDE_LAYER, isShow);
    }

    public int getSurfaceMode() {
        return getInt(KEY_SURFACE_MODE, 0);
    }

    public void setSurfaceMode(int surfaceMode) {
        putInt(KEY_SURFACE_MODE, surfaceMode);
    }

    /**
     * This class has no setter for this key, so the result is 0 unless an int is stored under
     * "comment_state" through putInt.
     */
    public int getCommentState() {
        return getInt(KEY_COMMENT_STATE, 0);
    }


}
