/*
 * Collects the field names used in socket message payloads, plus an enum of seven bet categories.
 * Keys holds only String constants, so code names a payload field through a constant instead of
 * repeating the literal; there are no methods, no state and no call order. Several constants under
 * different names hold the same string, for example ctime and ctimeValue, descText and descB,
 * normalA through normalC, and the single-letter c, d and x keys. Each such set addresses one and
 * the same field, and editing one of them leaves the others as they were.
 */
package com.seldaren.kratos.data.api.socket;

/**
 * Holds no fields or methods of its own; it only namespaces Keys and OtherDiceBetType.
 */
public class SocketDefine {
    /**
     * All members are static final String literals, which Java inlines into every class that reads
     * them, so a changed value takes effect only after the callers are recompiled.
     */
    public static class Keys {

        /**
         * The strings mix camelCase (roomType), snake_case (owner_id) and all-lowercase (rnpusha)
         * spellings; each value is the literal field name and is not derived from the constant's
         * own name.
         */
        public static final String roomType = "roomType";//房间类型
        public static final String rnPushA = "rnpusha";//第三方推流地址A
        public static final String rnPullA = "rnpulla";//第三方拉流地址A
        /**
         * One of many one-letter keys, along with kKey, t, p, w and the c, d, s, r, x, y, b and e
         * keys below; the literal alone says little, so search for the constant name when tracing
         * where a field is used.
         */
        public static final String nKey = "n";//标记
        public static final String redenvId = "redenvid";//红包id
        public static final String pWidth = "pwidth";//封面width
        public static final String image = "image";//直播封面
        public static final String pHeight = "pheight";//封面height
        public static final String vSecond = "vsecond";//时间戳
        /**
         * uid, userId (camelCase "userId") and playerUid ("player_uid") are three distinct
         * strings, so each names its own field.
         */
        public static final String uid = "uid";//uid
        public static final String userId = "userId";//用户id
        public static final String localId = "local_id";//本地ID
        public static final String kKey = "k";//标记
        /**
         * Holds "ctime", the same string as ctime further down; the two constants are
         * interchangeable in any payload even though their comments describe the field
         * differently.
         */
        public static final String ctimeValue = "ctime";//聊天时间
        public static final String ownerId = "owner_id";//主播id
        public static final String ownerNick = "owner_nick";//主播昵称
        /**
         * Holds "owner_avatar"; ownerAvatarB near the end holds "ownerAvatar", a different string,
         * so the two select different fields.
         */
        public static final String ownerAvatar = "owner_avatar";//主播头像
        public static final String ownerBlueDiamondNum = "owner_blue_diamond_num";//主播钻石数量
        public static final String hisuc = "hisuc";//座位
        public static final String chats = "chats";//聊天图标
        public static final String ul = "ul";//列表
        public static final String props = "props";//礼物
        public static final String num = "num";//数量
        public static final String posIndex = "posIndex";//座位
        public static final String ir = "ir";//id
        public static final String net = "net";//网络状态
        public static final String t = "t";//类型
        public static final String chattype = "chattype";//聊天类型
        /**
         * Same string as ctimeValue above; changing the value of one alone would split them onto
         * different fields.
         */
        public static final String ctime = "ctime";//直播开始时间
        public static final String code = "code";//编码
        public static final String fromId = "from_id";//直播间ID
        public static final String fromNick = "from_nick";//直播间昵称
        public static final String avatar = "avatar";//直播头像
        public static final String allNum = "all_num";//在领取金币时的总金币数量
        /**
         * coin, coins, coinNum and totalCoins are four separate field names; none is an alias of
         * another.
         */
        public static final String coin = "coin";//金币
        public static final String duration = "duration";//直播时长
        public static final String durationInSecond = "duration_in_second";//直播时长
        public static final String likeNum = "like_num";//喜欢数量
        public static final String special = "special";//特殊handler
        public static final String sl = "sl";//标志
        /**
         * Holds "users", as does usersB further down; either constant selects the same field.
         */
        public static final String usersA = "users";//用户列表
        public static final String userIds = "userIds";//用户id列表
        public static final String mph = "mph";//网络的状态
        public static final String uc = "uc";//用户个数
        public static final String p = "p";//p
        public static final String bt = "bt";//背景颜色
        public static final String data = "data";//data
        public static final String liveGrade = "liveGrade";//直播等级
        /**
         * cKeyA, cKeyB and cKeyC all hold "c"; the suffix letters only separate the Java names.
         */
        public static final String cKeyA = "c";//c
        public static final String rid = "rid";//room id

        public static final String roomCover = "room_cover";//房间封面
        public static final String roomPath = "room_path";//房间path

        public static final String cardList = "card_list";//牌列表
        public static final String basicCardList = "basic_card_list";//基本牌
        public static final String pubCardList = "pub_card_list";//公开牌
        /**
         * luckB further down holds the same "luck" string.
         */
        public static final String luck = "luck";//运气
        /**
         * descText and descB both hold "desc".
         */
        public static final String descText = "desc";//描述信息
        public static final String cardInfo = "cardinfo";//牌局信息

        public static final String betCoins = "bet_coins";//下注的金额
        public static final String pot = "pot";//注池
        public static final String detailDesc = "detail_desc";//描述的详细信息
        public static final String playerUid = "player_uid";//用户的id
        public static final String coinDesc = "coin_desc";//添加金币描述
        /**
         * gameCoinInvested, gameCoinChanged and gameCoin are three distinct field names sharing
         * the game_coin prefix; none matches another.
         */
        public static final String gameCoinInvested = "game_coin_invested";//金币数量
        public static final String gameCoinChanged = "game_coin_changed";//修改金币的数量
        public static final String gameCoin = "game_coin";//金币的数目
        /**
         * Holds "diamond_num"; diamondNumB holds the camelCase "diamondNum", a different field
         * name despite the similar constant name.
         */
        public static final String diamondNum = "diamond_num";//钻石数量
        public static final String diamond = "diamond";//钻石
        public static final String score = "score";//分数
        /**
         * Holds "propscore"; propScroe further down holds "propscroe", so the two constants never
         * refer to the same field.
         */
        public static final String propScore = "propscore";//道具分数
        public static final String propBanknote = "propbanknote";//道具纸币

        public static final String totalCoins = "total_coins";//总的金币数
        public static final String descList = "desc_list";//描述的list
        public static final String grade = "grade";//等级
        public static final String vip = "vip";//vip数字

        /**
         * normalA, normalB and normalC all hold "normal" and are interchangeable.
         */
        public static final String normalA = "normal";//normal
        public static final String normalB = "normal";//normal
        public static final String normalC = "normal";//normal

        public static final String bphoto = "bphoto";//背景的photo
        public static final String stay = "stay";//stay
        public static final String sphoto = "sphoto";//小的鼠标图标

        /**
         * Snake_case here, camelCase on blueDiamond next line; each constant is only its literal
         * field name.
         */
        public static final String blueDiamondNum = "blue_diamond_num";//蓝色钻石数目
        public static final String blueDiamond = "blueDiamond";//蓝色钻石

        /**
         * gidB further down also holds "gid".
         */
        public static final String gid = "gid";//game id
        public static final String gstatus = "gstatus";//游戏状态
        public static final String status = "status";//状态
        /**
         * nick, nickName and name are three separate field names.
         */
        public static final String nick = "nick";//nick
        public static final String nickName = "nickName";//nickName
        public static final String name = "name";//name
        public static final String betinfo = "betinfo";//下注信息
        public static final String addCoins = "add_coins";//添加的金币
        public static final String betinfos = "betinfos";//下注的详细信息
        /**
         * dKeyA and dKeyB both hold "d", and xKeyA and xKeyB both hold "x"; the A/B suffixes
         * distinguish only the constant names.
         */
        public static final String dKeyA = "d";//d
        public static final String sKey = "s";//s
        public static final String rKey = "r";//r
        public static final String da = "da";//da
        public static final String dKeyB = "d";//d
        public static final String xKeyA = "x";//x
        public static final String zh = "zh";//zh
        public static final String bz = "bz";//bz
        public static final String ds = "ds";//ds
        public static final String coins = "coins";//coins
        public static final String pairCoins = "pair_coins";//对子对应的金币的数量
        public static final String digit = "digit";//数字
        public static final String luckB = "luck";//luck


        public static final String pair = "pair";//对子
        public static final String blackjack = "blackjack";//扑克21
        /**
         * Also the content of MessageType.USER_BLACK_JACK_SUSPEND; the two are declared
         * independently, so editing one string does not update the other.
         */
        public static final String suspend = "suspend";//停牌
        public static final String bust = "bust";
        public static final String point = "point";//点数
        public static final String addedCoinNum = "added_coin_num";//添加的金币

        public static final String newCard = "new_card";//卡片
        public static final String betLower = "bet_lower";//现注下限
        public static final String betUpper = "bet_upper";//现注上限
        public static final String first = "first";//第一次
        public static final String roomPassword = "room_password";//房间密码

        public static final String playerCoinLower = "player_coin_lower";//玩家金币下限
        public static final String gpsId = "gps_id";//gps id
        public static final String color = "color";//颜色
        public static final String circularIcon = "circular_icon";//rond图标
        public static final String circularCount = "circular_count";//rond数量
        public static final String toNick = "to_nick";//to nick
        public static final String toId = "to_id";//to id
        public static final String circularGif = "circular_gif";//rond gif
        public static final String circularType = "circular_type";//circular type
        /**
         * version and versionCode are separate fields; versionCode uses snake_case "version_code".
         */
        public static final String version = "version";//版本
        public static final String versionCode = "version_code";//版本号

        /**
         * titleB further down holds the same "title".
         */
        public static final String title = "title";//标题
        public static final String descB = "desc";//描述
        public static final String frozenHour = "frozenHour";//frozen时间
        public static final String lastSecond = "lastSecond";//剩余秒数
        public static final String value = "value";//值
        public static final String msg = "msg";//消息

        public static final String page = "page";//页码
        public static final String pageSize = "pageSize";//页码大小
        public static final String size = "size";//大小

        public static final String audio = "audio";//音频
        public static final String sanimate = "sanimate";//动画
        public static final String animateUrl = "animateUrl";//animate URL
        public static final String subanimate = "subanimate";//动画
        public static final String stype = "stype";//type
        public static final String level = "level";//级别
        public static final String cKeyB = "c";//c
        public static final String map = "map";//地图
        /**
         * isAssist and isPermAssist are snake_case ("is_assist", "is_perm_assist"), though isOwner
         * and isPublisher below are camelCase; the constant name gives no hint of the wire
         * spelling.
         */
        public static final String isAssist = "is_assist";
        public static final String isPermAssist = "is_perm_assist";
        public static final String userList = "user_list";//用户列表
        public static final String texasDealer = "texas_dealer";//玩家id

        public static final String cardType = "card_type";//card type
        public static final String texasOperation = "texas_operation";//德州操作
        public static final String userCoins = "user_coins";//金币
        public static final String roundCoins = "round_coins";//金币
        public static final String detail = "detail";//详细信息
        public static final String baccaratDetail = "baccarat_detail";//百家乐用户下注信息

        public static final String bKey = "b";//b
        public static final String eKey = "e";//e
        public static final String ids = "ids";//id
        public static final String duudleSubject = "duudle_subject";//duudle subject
        /**
         * Same string as usersA.
         */
        public static final String usersB = "users";

        public static final String id = "id";//id
        public static final String cid = "cid";//cid
        public static final String bigUrl = "bigUrl";//big
        /**
         * contentB and content, further down, both hold "content".
         */
        public static final String contentB = "content";
        public static final String roomTopHandsel = "room_top_handsel";//房间top handsel
        public static final String duudleTime = "duudle_time";

        public static final String xKeyB = "x";//x
        public static final String yKey = "y";//y
        public static final String cKeyC = "c";//c
        public static final String type = "type";//类型
        public static final String w = "w";//w
        public static final String ts = "ts";//ts
        public static final String room = "room";//room
        /**
         * hasPassword is camelCase, while roomPassword holds snake_case "room_password".
         */
        public static final String hasPassword = "hasPassword";//密码
        public static final String geffect = "geffect";//g effect

        public static final String propScroe = "propscroe";//道具得分
        public static final String text = "text";//文字
        public static final String propsDiamondNum = "props_diamond_num";//道具钻石数

        /**
         * createTimeSnake holds "create_time" and createTime holds "createTime"; they are
         * different field names.
         */
        public static final String createTimeSnake = "create_time";//创建时间

        public static final String createTime = "createTime";//创建时间

        public static final String faceInfo = "faceInfo";
        public static final String faceName = "faceName";
        public static final String miniUrl = "miniUrl";
        /**
         * The string keeps its capital I, as "pId".
         */
        public static final String pId = "pId";
        public static final String packageUrl = "packageUrl";//表情包url
        public static final String packageFaceUrl = "packageFaceUrl";//表情包Facemojiurl
        public static final String packageKeyboardUrl = "packageKeyboardUrl";//表情包键盘url
        public static final String facePackageType = "facePackageType";//表情包类型
        public static final String facePackageInfo = "facePackageInfo";

        public static final String price = "price";//价格
        public static final String hour = "hour";//小时
        public static final String systemTime = "system_time";//系统时间
        public static final String propsName = "props_name";//礼物名称
        public static final String redenvGrade = "redenvGrade";//红包级别
        public static final String diamondNumB = "diamondNum";//钻石数量
        public static final String coinNum = "coinNum";//金币数量
        public static final String titleB = "title";//标题
        public static final String content = "content";//内容

        public static final String picUrl = "picUrl";//img
        public static final String bigLogoUrl = "bigLogoUrl";
        public static final String logoUrl = "logoUrl";
        public static final String icon = "icon";//图标

        public static final String updateTime = "updateTime";//更新时间
        public static final String groupId = "groupId";
        /**
         * soundLinkKey holds "sound_link" and soundLink holds "soundLink", two different names.
         */
        public static final String soundLinkKey = "sound_link";
        public static final String soundLink = "soundLink";
        public static final String bigIcon = "bigIcon";
        public static final String smallIcon = "smallIcon";
        public static final String seconds = "seconds";
        public static final String seq = "seq";//seq

        public static final String bighot = "bighot";
        /**
         * Same string as gid.
         */
        public static final String gidB = "gid";
        public static final String sound = "sound";
        /**
         * Holds the all-lowercase "imgurl", unlike camelCase keys such as picUrl and bigLogoUrl.
         */
        public static final String imgUrl = "imgurl";
        public static final String list = "list";
        public static final String taskId = "taskId";
        public static final String currentCount = "currentCount";
        public static final String taskType = "taskType";
        public static final String phase = "phase";
        public static final String finishNeedCount = "finishNeedCount";
        public static final String copyWriter = "copyWriter";
        public static final String bonus = "bonus";
        public static final String spcwList = "spcwList";
        public static final String groupAvatar = "groupavatar";//群头像
        public static final String chatId = "chatid";//群号
        public static final String useAvatar = "useavatar";//使用头像
        public static final String groupName = "groupname";//使用群名
        public static final String useName = "usename";//使用群名
        public static final String groupMemberCount = "groupmembercount";//群成员个数
        public static final String taskName = "taskName";//任务名
        public static final String ownerGiftCoins = "owner_gift_coins";//主播的礼物金币
        public static final String userGiftCoins = "user_gift_coins";//用户礼物金币
        public static final String giftProps = "gift_props";//礼物道具

        public static final String deleteId = "deleteid";//群删除id
        public static final String discoverRoom = "discover_room";//发现房间
        public static final String fansCount = "fans_count";//粉丝数
        public static final String noAlert = "noalert";//noAlert
        public static final String boxType = "boxtype";//boxType

        /**
         * pList and rList hold the lowercase "plist" and "rlist".
         */
        public static final String pList = "plist";//P list
        public static final String rList = "rlist";//R list
        public static final String halfway = "halfway";//中途
        public static final String bigPicture = "bigPicture";//big图

        public static final String bigPictureOnlyName = "bigPictureOnlyName";
        public static final String continuous = "continuous";
        public static final String count = "count";
        public static final String fs = "fs";
        public static final String dp = "dp";
        public static final String snc = "snc";
        public static final String ugrade = "ugrade";
        public static final String sn = "sn";
        public static final String prompt = "prompt";
        public static final String delay = "delay";
        public static final String single = "single";
        public static final String liveAvatarUrl = "liveavatarurl";
        public static final String linkUrl = "linkurl";

        public static final String ownerDesc = "owner_desc";
        public static final String roomDesc = "room_desc";
        public static final String roomDescription = "room_description";
        public static final String isOwner = "isOwner";
        public static final String facePackageId = "facePackageId";
        public static final String subTitle = "subTitle";
        public static final String unread = "unread";
        public static final String roundOff = "round_off";
        public static final String isPublisher = "isPublisher";//是否赠送者
        public static final String buyType = "buyType";
        public static final String themeName = "themeName";
        public static final String themeImageUrl = "themeImageUrl";
        public static final String themeId = "themeId";

        public static final String keyDesc = "key_desc";
        public static final String pic = "pic";
        public static final String bullDetail = "bull_detail";
        public static final String bankerMul = "bankerMul";
        public static final String baseBankerMul = "baseBankerMul";
        public static final String raiseMul = "raiseMul";
        public static final String author = "author";
        public static final String attitude = "attitude";
        public static final String storyId = "story_id";

        public static final String firstCoinsNotEnough = "firstCoinsNotEnough";//系统扣除的在桌上的金币 机器人的情况下发生
        public static final String bout = "bout";//轮数
        /**
         * Holds "bankToList", the same text as the content of
         * MessageType.HUNDRED_BULL_HAVE_NEW_BANKER; the two are declared separately and must be
         * changed separately.
         */
        public static final String bankToList = "bankToList";//上庄列表
        public static final String pokerTableList = "pokerTableList";//扑克牌列表
        public static final String chipList = "chipList";//筹码列表
        public static final String gameTimeOutStart = "gameTimeOutStart";//倒计时

        public static final String privateLiveKey = "private_live_key";//私密直播key
        public static final String participate = "participate";//参与
        /**
         * mul and muls differ by one letter and are separate fields.
         */
        public static final String mul = "mul";//乘
        public static final String muls = "muls";//乘

        //=============================金币炸弹 start=============
        public static final String pipeInfo = "pipe_info";//管道信息
        /**
         * Keys from pipeInfo through ownerRoundOffCoins form one block marked by the surrounding
         * comments; all of them are snake_case or single words.
         */
        public static final String birdSpeed = "bird_speed";//鸟速度
        public static final String resurrectionCard = "resurrection_card";//复活卡
        public static final String countDown = "count_down";//倒计时
        public static final String flyCountDown = "fly_count_down";//飞行倒计时
        public static final String firstPipe = "first_pipe";//第一管道
        public static final String key = "key";//标记
        public static final String birdDetail = "bird_detail";//鸟详情
        public static final String ownerGameCoinNum = "owner_game_coin_num";//主播游戏金币数量
        public static final String siteFees = "site_fees";//场地费用
        public static final String ownerRoundOffCoins = "owner_round_off_conis";//主播本局结算的金币
        //==========金币炸弹 end==============
        public static final String dead = "dead";//dead

        // 百人牛牛扑克牌图层Y坐标
        public static final String tabH = "tabH";

        public static final String tabIntervalMsList = "tabIntervalMsList";
        public static final String flyInfo = "fly_info";

        public static final String expBuff = "expbuff";
        public static final String expTimes = "exptimes";

        public static final String userAvatar = "userAvatar";
        /**
         * Holds camelCase "ownerAvatar", not the "owner_avatar" of ownerAvatar.
         */
        public static final String ownerAvatarB = "ownerAvatar";
        /**
         * Holds "subImageURL" with URL in capitals, unlike imgUrl, picUrl and logoUrl.
         */
        public static final String subImageUrl = "subImageURL";
        public static final String countNum = "countNum";

        public static final String tanabata = "tanabata";





    }

    /**
     * Unlike MessageType, these constants carry no strings; only name() and ordinal() describe
     * them, and ordinal() follows declaration order, so inserting a constant mid-list shifts the
     * ordinals of those after it.
     */
    public enum OtherDiceBetType {
        DAN_SHU,//单数
        SHUANG_SHU,//双数
        DA,//大
        XIAO,//小
        BAOZI,//豹子
        ZERO,//零
        ZEROODD//零单
    }

}
