/*
 * Maps the short command strings carried in socket messages to enum constants and back. Each
 * constant keeps its wire string in content, which the constructor sets once. getContent returns
 * that string for outgoing messages. contentValueOf resolves an incoming string by scanning the
 * constants in declaration order, taking the first exact match and falling back to NONE.
 * ENTER_ROOM, TEN_FLIGHT_ENTER_R and SAN_GUO_ENTER_R all carry "enterr", so a lookup by that
 * string can only yield ENTER_ROOM, the earliest of them; declaration order decides which constant
 * a shared string resolves to.
 */
package com.seldaren.kratos.data.api.socket;

import android.text.TextUtils;

import com.annimon.stream.Stream;

public enum MessageType {
    /**
     * Returned by contentValueOf for null, empty or unmatched strings, so callers get a constant
     * rather than null; its own string matches only if a message carries exactly that text.
     */
    NONE("what the fuck"),
    PUB_MESSAGE("pubmsg"),//公屏消息
    LEAVE_SEAT("leave"),//下麦
    ADD_SEAT("add"),//上麦
    BEGIN_ADD_SEAT("beginadd"),//开始申请上麦
    HOLD_MIC("hold"),//举手上麦
    DROP_MIC("drop"),//放下麦位
    STOP_LIVE("stop"),//关播
    OWNER_STOP_LIVE("ownerstop"),//掉线停播
    LIKE("like"),//点赞
    GET_USERS("getusers"),//获取麦上用户
    /**
     * Matching uses String.equals, so it is exact and case-sensitive: "p" resolves to PING, while
     * "P" or "p " resolves to NONE.
     */
    PING("p"), //ping
    STATE("s"),//文字直播状态
    PROPS("props"),//送礼物
    HALF_PROPS("halfprops"),//半屏礼物
    /**
     * Declared before the other two constants that also carry "enterr", so contentValueOf returns
     * this one for that string.
     */
    ENTER_ROOM("enterr"),//进入房间
    QUIT_ROOM("quitr"),//离开房间
    CHAT("chat"),//IM聊天
    CHAT_UNREAD("chatunread"),//获取IM未读列表
    CHAT_READ("chatread"),//IM阅读状态
    /**
     * Exact matching keeps "kick" apart from "kickout", "kickoutprompt" and "kickprompt"; a longer
     * code that merely starts with "kick" never resolves to this constant.
     */
    KICK_SEAT("kick"),//踢麦上
    KICK_OUT("kickout"),//踢出游戏
    KICK_OUT_PROMPT("kickoutprompt"),//提示已经被踢出游戏
    ENTER_GAME("entergame"),//进入游戏
    BEGIN_RAISE("beginraise"),
    QUIT_GAME("quitgame"),//离开游戏
    BET("bet"),//下注
    BET_RESULT("getbetresult"),//获取当前下注结果
    COIN_DES("coindesc"),
    DISABLE_PUB_MESSAGE("disablepubmsg"),//限制用户发送公屏消息
    USER_ENTER_ROOM("uenterr"),//用户进入房间
    USER_FOLLOW_ANCHOR("followmsg"),//用户关注了主播
    BANKER("banker"),//上庄
    ENABLE_PUB_MESSAGE("enablepubmsg"),//公屏消息
    DISABLE_PUBMSG_PROMPT("disablepubmsgprompt"),//限制用户发送公屏消息提示
    BETTING("betting"),
    UNBETTING("unbetting"),
    QUERY_COUNT("queryaccount"),
    GET_HIS_BET_RESULT("gethisbetresult"),
    BEGIN_DEAL("begindeal"),
    GAME_CALL("call"),
    GAME_TURN("turn"),
    //二十一
    USER_BLACK_JACK_SUSPEND("suspend"),//用二十一点的停牌
    USER_BLACK_JACK_DOUBLE("double"),//用二十一点的双倍
    USER_BLACK_JACK_AUTOCARD("autocard"),//二十一点的自动停牌
    CLOSE_LIVE("close"),//房间关闭
    OP_PUB_MESSAGE("oppubmsg"),//关闭公屏按钮
    ANDROID_UPGRADE("androidUpgrade"),//apk升级
    ADD_ASSIST("addassist"),//加助理
    REMOVE_ASSIST("rmassist"),//删除助理
    SERVER_ALERT("alert"),//系统服务弹框
    USER_FREEZE("freeze"),//用户封号
    USER_SEALED("sealed"),
    ADD_PERMASSIST("addpermassist"),//添加常驻助理
    REMOVE_PERMASSIST("rmpermassist"),//删除常驻助理
    LIST_PERMASSIST("lspermassist"),//获取常驻助理列表
    SEND_REDENV("sendredenv"),//发红包
    SNATCH_REDENV("snatchredenv"),//抢红包
    LIST_REDENV("listredenv"),//红包列表
    DANMAKU("danmaku"),//弹幕消息
    RED_ENV_EXPIRED("redenvexpired"),//红包过期
    USER_LEVEL_UPGRADE("upgrade"),//用户等级升级
    CHAT_STATUS("chatstatus"),//聊天状态
    RAISE("raise"),//加注
    FIRST_CHAT_UNREAD("firstchatunread"),//首次获取聊天信息
    CHECK("check"),//过牌
    FOLD("fold"),//弃牌
    ALL_IN("allin"),//allin
    AUTO_FOLD("autofold"),//自动弃牌
    AUTO_PUB_CARD("autopubcard"),//自动公屏发牌
    PUSH_AT_PUB_MSG("pushatpubmsg"),//@公屏
    GET_FRIENDS("getfriends"),//获取好友列表
    AT_PUB_MSG("atpubmsg"),//@公屏
    DUUDLE("duudle"),//你画我猜
    DUUDLE_FINISHED("duudlefinished"),//你画我猜结束
    DUUDLE_IMAGE("duudleimage"),//画图
    GET_RESULT("getresult"),
    RESET_TIME("resettime"),//重置时间
    TOPENTERR("topenterr"),//进入贵宾室
    TOP_WINNER_ENTERR("topwinnerenterr"),//赢的最多进入贵宾室
    CLUE("clue"),//猜词游戏提示
    PROPSEND("propsend"),//以小喇叭的形式公布赠送的礼物消息
    EXCERPT("ex"),//设置精彩时刻
    CHANGE_PUSH_VIDEO("changePushVideo"),//更换推流视频
    CHANGE_PULL_VIDEO("changePullVideo"),//更换拉流视频
    CHANGE_PUSH_URL_SUSS("rpushas"),//成功切换第三者视频
    PHONE("phone"),//电话报警
    TOPHUP("tophup"),//赠送充值
    RASOUND_SWITCH("rasoundswitch"),//声音助手开关开启
    SWITCH_ASSIST_SOUND("switchAssistSound"),//声音助手开关关闭
    ASSIST_MATERIAL("assistmaterial"),//获取语音素材
    OPEN_BOX("openbox"),//开启宝箱
    RANK_RISE_NOTICE("rankrisenotice"),//等级提升通知
    GROUP_INVITE_NOTIFY("groupinvitenotify"),//群组邀请通知
    GROUP_CHAT("groupchat"),//进入群聊
    GROUP_CHAT_SENT("groupchatsent"),//发送群聊
    LIVE_ALERT("liveAlert"),//直播弹框
    LIVE_STORY("liveStory"),//直播故事
    GROUP_CHAT_READ("groupchatread"),//群聊已读
    NEW_LIKE("newlike"),
    GOLD("gold"),
    OTHER_UP_GRADE("otherupgrade"),
    //================================================================
    SET_PUBMSG_GRADE("setPubmsgGrade"),//设置公屏等级
    KICK_PROMPT("kickprompt"),//踢出房间提示
    LIVE_STORY_ATTITUDE("liveStoryAttitude"),//喜欢视频


    //=============================== 百人牛牛 ===============================
    //================================================================
    HUNDRED_BULL_ENTER_GAME("hundredBeefEnterGame"),//进入百人牛牛
    /**
     * Its string "bet12" is compared whole, so it never collides with BET's "bet" despite sharing
     * that prefix.
     */
    HUNDRED_BULL_POUR_IN("bet12"),//下注
    UPLOAD_USER_BET_INFO("hunderedBeefBet"),//上传用户下注信息
    HUNDRED_BULL_START_GAME("hundredBeefGameStart"),//百人牛牛开始
    HUNDRED_BULL_BANKER_UP("hundredBeefBank"),//百人牛牛上庄
    HUNDRED_BULL_BANKER_DOWN("hundredBeefUnbank"),//百人牛牛下庄
    HUNDRED_BULL_HAVE_NEW_BANKER("bankToList"),//增加庄家列表
    HUNDRED_BULL_HAVE_DOWN_BANKER("unbankFromList"),//下庄的某个人
    HUNDRED_UP_BANER("upbanker"),//上庄
    HUNDRED_BULL_DEAL_POKER("hundredBeefDeal"),//发牌命令
    HUNDRED_BANKER_KICK_OUT("kickoutbank"),//将庄家踢下台
    //================================================================


    //=============================== 喇叭 ===============================
    //================================================================
    BROADCAST("broadcast"),//喇叭广播
    FLOAT_WINDOW("float"),
    LIVE_OWNER_BACK("ownerback"),//主播回来
    LIVE_VIP_ENTER("vipEnterr"),//vip进入房间
    TRUMPET("trumpet"),//发布喇叭
    //================================================================


    //=============================== 双人十三水 ===============================
    //================================================================
    FIGHTDOUBLE("twoBeefDouble"),//双人十三水加倍
    FIGHTDEFEAT("twoBeefBeaten"),//双人十三水击败
    CREATEFIGHTROOM("game13entergame"),//进入双人十三水
    FIGHTSETTING("game13setting"),//双人十三水设置
    FIGHTSEARCHUSER("game13searchuser"),//双人十三水
    FIGHTREADY("twoBeefReady"),//双人十三水准备
    FIGHTCARD("twoBeefCard"),//双人十三水摆牌
    FIGHT_INVITER("game13inviteuser"),//邀请
    FIGHT_INVITEE("game13beinvited"),//被邀请
    FIGHT_ACCOUNT("twoBeefAccount"),//双人十三水结算
    FIGHT_INVITE_HANDLER("game13invitehandler"),//受邀用户操作
    FIGHT_CLOSE("game13close"),//本局十三水结束，可以开下一局
    //================================================================


    //================================================================
    LUCKY_FRUIT_BIG_PRICE("luckyFruitBigPrize"),//水果游戏提示大奖
    LUCK_FRUIT_ENTER_GAME("luckyFruitEnterGame"),//进入水果游戏
    //================================================================

    //=============================== 百家乐 ===============================
    //================================================================
    BACCARAT_ENTER_GAME("baccaratEnterGame"),//进入百家乐游戏
    BACCARAT_DEAL_POKER("game16DealTypeProcessor"),//发牌
    BACCARAT_GAME_START("game16GameStartTypeProcessor"),//开始游戏
    BACCARAT_GAME_BET("baccaratBet"),//上传下注信息
    //================================================================

    //=============================== 拼十 ===============================
    //================================================================
    TEN_FLIGHT_ENTER_GANME("tenFightEnterGame"),//进入拼十
    /**
     * Shares "enterr" with ENTER_ROOM, which is declared earlier, so contentValueOf never returns
     * this constant; code can still reference it directly, and getContent gives "enterr".
     */
    TEN_FLIGHT_ENTER_R("enterr"),//拼十可进入房间
    TEN_FLIGHT_BET("pinshiBet"),//拼十下注
    TEN_FLIGHT_GAME_START("pinshiGameStart"),//拼十开始
    TEN_FLIGTH_DEAL("pinshiDeal"),//服务器发牌
    TEN_FLIGHT_CLOSE("pinshiClose"),//房间结束
    //================================================================


    /**
     * 其他信息
     */
    //================================================================
    ODYSSEY_GAME_START("game18GameStartTypeProcessor"),//飞行棋游戏开始
    ODYSSEY_BET("game18Bet"),//飞行棋用户下注信息
    ODYSSEY_DEAL("game18DealTypeProcessor"),//飞行棋游戏发牌
    //================================================================


    //================================================================
    SAN_GUO_ENTER_GANME("sanguoEnterGame"),//三国杀进入游戏
    /**
     * Same string as ENTER_ROOM and TEN_FLIGHT_ENTER_R; only direct references reach it, since
     * lookups by "enterr" stop at ENTER_ROOM.
     */
    SAN_GUO_ENTER_R("enterr"),//三国杀可进入房间
    SAN_GUO_BET("sanguoBet"),//三国杀下注信息
    SAN_GUO_GAME_START("sanguoGameStart"),//三国杀游戏开始
    SAN_GUO_DEAL("sanguoDeal"),//三国杀发牌
    SAN_GUO_CLOSE("sanguoClose");//三国杀结束
    //================================================================




    private String content;

    /**
     * Every constant passes a string literal here, so content is never null and the equals call in
     * contentValueOf cannot throw.
     */
    MessageType(String s) {
        content = s;
    }

    /**
     * The isEmpty check (true for null or "") returns NONE before any scan. Otherwise values() is
     * walked from the first constant, so each call is a linear search over the whole enum in the
     * worst case. For "kickout", the scan passes KICK_SEAT, whose "kick" is not equal, and stops
     * at KICK_OUT. orElseGet supplies NONE when no constant matches.
     */
    public static MessageType contentValueOf(String strValue) {
        return TextUtils.isEmpty(strValue) ? NONE : Stream.of(MessageType.values())
                .filter(messageType -> messageType.content.equals(strValue))
                .findFirst().orElseGet(() -> NONE);
    }

    /**
     * Returns the exact wire string; for a string shared by several constants,
     * contentValueOf(getContent()) returns the first of them, not necessarily this one.
     */
    public String getContent() {
        return content;
    }
}
