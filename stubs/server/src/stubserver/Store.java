/*
 * Server stand-in (stubs/server): everything the stand-in server knows, in memory — users and
 * their sign-ins, sessions, follows, rooms, comments, likes, gifts and balances, private and
 * group chats, red packets, photos, sign-in days, tasks and uploaded files. The HTTP API (Api)
 * and the socket (Ws) answer from here. Every method is synchronized on the store.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Store {

    /** Relation codes the app uses: unfollow, followed, both follow, black. */
    static final int UNFOLLOW = 0, FOLLOWED = 1, STARFRIEND = 2, BLACK = 3;

    final SecureRandom random = new SecureRandom();

    // ------------------------------------------------------------------ users and sign-in

    static final class User {
        int id;
        String phone;
        String nick;
        String avatar = "";
        int gender;
        String description = "";
        String address = "";
        String location;
        String starSign = "";
        int grade = 1;
        /** Going live: frozen until then (ms), forbidden, and why public live is closed to the user (null: open). */
        long frozenUntil;
        boolean liveForbidden;
        String publicLiveClosed;
        int vip;
        int score;
        int diamonds;
        int blueDiamonds;
        long coins;
        long safeCoins;
        int sentDiamonds;
        String weixinName, weiboName, qqName;
        long createTime = System.currentTimeMillis();
        int signDays;
        /** The user whose promotion code this user entered, or 0. */
        int spreadBy;
        long lastSignDay = -1;
        final List<Map<String, Object>> photos = new ArrayList<>();
        final Map<Integer, Integer> pushSettings = new HashMap<>();
        /** Push settings for one chat partner (push/setting with userId2): partner -> key -> value. */
        final Map<Integer, Map<Integer, Integer>> partnerSettings = new HashMap<>();
        final Set<Integer> drawnTasks = new HashSet<>();
        final Set<Integer> blocked = new LinkedHashSet<>();
        /** Permanent assistants ("musclemen"): they moderate in every room of this user. */
        final Set<Integer> permAssists = new LinkedHashSet<>();
        /** The room themes the user owns, and the one in use (0 for none). */
        final Set<Integer> themes = new LinkedHashSet<>();
        int theme;
        /** Trumpets held: each sends one site-wide message (broadcast/use). */
        int trumpets;
        /** The invited users whose reward this user has drawn (userInvite/getDiamond). */
        final Set<Integer> drawnInvites = new HashSet<>();
        /** Online-time rewards claimed on retainDay, and when the timer for the next one started. */
        int retainClaims;
        long retainDay = -1, retainSince;
        /** The rooms whose share reward this user has had (user/share/live), once a room. */
        final Set<String> sharedRooms = new HashSet<>();
        /** Recharge open for this user (user/branch/needpay: 1 open, 0 closed) and the text shown while closed. */
        int needPay = 1;
        String needPayDesc = "";
        /** A recharge was credited (Store.credit): until then a room offers the first-recharge pack. */
        boolean recharged;
        /** Income withdrawn to WeChat (user/bluediamond/exchange), newest first, and the yuan in all. */
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        int withdrawn;
        /** Money-tree shakes, and the gift diamonds whose experience they used. */
        int treeShakes, treeUsed;
        /** The emoji packs the user has taken (facePackage/command). */
        final Set<Integer> facePacks = new LinkedHashSet<>();
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Integer> phoneUsers = new HashMap<>();
    final Map<String, Integer> thirdUsers = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    String lastSmsPhone, lastSmsCode;
    /** WeChat codes already exchanged (each works once) and the access tokens they gave. */
    final Set<String> weChatCodes = new HashSet<>();
    final Map<String, String> weChatTokens = new HashMap<>();
    final Set<String> weChatOpenIds = new HashSet<>();
    /** Weibo uids whose profile was fetched with a token. */
    final Set<String> weiboUids = new HashSet<>();
    final Map<Integer, Map<String, Object>> devices = new HashMap<>();
    /** Sealed accounts: their socket frames are answered as sealed. */
    final Set<Integer> sealed = new HashSet<>();
    /** Each user's push client id (push/android), and the pushes sent to each client id. */
    final Map<Integer, String> pushClients = new HashMap<>();
    final Map<String, List<String>> pushes = new HashMap<>();
    private int nextUserId = 10001;
    private int nextId = 1;

    synchronized int nextId() {
        return nextId++;
    }

    synchronized String newToken() {
        return hex(16);
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    /** Adds a user; a test may call it to have someone to follow, chat with or watch. */
    public synchronized int addUser(String phone, String nick) {
        User user = new User();
        user.id = nextUserId++;
        user.phone = phone;
        user.nick = nick == null || nick.isEmpty() ? "user" + user.id : nick;
        user.coins = 0;
        users.put(user.id, user);
        if (phone != null) {
            phoneUsers.put(phone, user.id);
        }
        return user.id;
    }

    /** Sets a user's star sign, as the profile editor does; a test may call it. */
    public synchronized void setStarSign(int userId, String starSign) {
        users.get(userId).starSign = starSign;
    }

    /** A fresh session token for the user, as a sign-in gives. */
    public synchronized String signIn(int userId) {
        String token = newToken();
        tokens.put(token, userId);
        return token;
    }

    /** Whether the session token is still signed in; a test may ask. */
    public synchronized boolean signedIn(String token) {
        return tokens.containsKey(token);
    }

    /** Sends a push (its JSON payload) to the user's push client, when the user registered one. */
    synchronized void push(int userId, Map<String, Object> payload) {
        String clientId = pushClients.get(userId);
        if (clientId != null) {
            pushes.computeIfAbsent(clientId, k -> new ArrayList<>()).add(Json.str(payload));
        }
    }

    /** The push of a chat message: the app's chat link (sender, nick, text). */
    static Map<String, Object> chatPush(User from, String content) {
        return Json.o("uri", "seldaren://chat/" + from.id + "?nickName=" + uriText(from.nick) + "&content="
                + uriText(content) + "&fs=0");
    }

    private static String uriText(String text) {
        return java.net.URLEncoder.encode(text == null ? "" : text, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The pushes sent to this push client id, oldest first; a test may read them. */
    public synchronized List<String> pushesTo(String clientId) {
        return new ArrayList<>(pushes.getOrDefault(clientId, List.of()));
    }

    synchronized User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        lastSmsPhone = phone;
        lastSmsCode = code;
        return code;
    }

    /** The last SMS code sent to that phone (what the user would read on it), or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    Map<String, Object> userJson(User u) {
        return Json.o("userId", u.id, "userName", String.valueOf(u.id), "nickName", u.nick,
                "avatar", u.avatar, "gender", u.gender, "address", u.address, "starSign", u.starSign,
                "description", u.description, "phoneNum", u.phone == null ? "" : u.phone, "vip", u.vip,
                "grade", u.grade, "bindWeixin", u.weixinName == null ? 0 : 1, "bindWeibo", u.weiboName == null ? 0 : 1,
                "weixinName", u.weixinName, "weiboName", u.weiboName);
    }

    public Map<String, Object> userJson(int id) {
        User u = users.get(id);
        return u == null ? null : userJson(u);
    }

    Map<String, Object> accountJson(User u) {
        return Json.o("id", u.id, "userId", u.id, "diamondCurrNum", u.diamonds, "blueDiamondCurrNum", u.blueDiamonds,
                "gameCoinCurrNum", u.coins, "diamondHisAllNum", u.diamonds, "blueDiamondHisAllNum", u.blueDiamonds,
                "gameCoinHisAllNum", u.coins, "score", u.score, "grade", u.grade, "createTime", u.createTime,
                "updateTime", System.currentTimeMillis(), "handselPropsDiamond", u.sentDiamonds, "gradeRate", 0,
                "allIncome", u.blueDiamonds, "todayWithdrawIncome", withdrawable(u), "withdrawIncome", withdrawable(u),
                "todayWithdrawBlueDiamond", withdrawable(u) * WITHDRAW_RATE, "haveWithdrawIncom", u.withdrawn);
    }

    // ------------------------------------------------------------------ follows

    /** who -> the users they follow */
    final Map<Integer, Set<Integer>> following = new HashMap<>();

    public synchronized boolean follows(int from, int to) {
        return following.getOrDefault(from, Set.of()).contains(to);
    }

    synchronized int relation(int from, int to) {
        User u = users.get(from);
        if (u != null && u.blocked.contains(to)) {
            return BLACK;
        }
        if (!follows(from, to)) {
            return UNFOLLOW;
        }
        return follows(to, from) ? STARFRIEND : FOLLOWED;
    }

    /** When each follow ("from:to") began, for the fans an anchor gained in a day or month. */
    final Map<String, Long> followSince = new HashMap<>();

    public synchronized void setFollow(int from, int to, boolean on) {
        if (on) {
            if (following.computeIfAbsent(from, k -> new LinkedHashSet<>()).add(to)) {
                followSince.put(from + ":" + to, System.currentTimeMillis());
            }
        } else {
            following.getOrDefault(from, new HashSet<>()).remove(to);
        }
    }

    /** Makes one user follow another, as the follow button does; a test may call it to set the scene. */
    public synchronized void follow(int from, int to) {
        setFollow(from, to, true);
    }

    synchronized List<Integer> fansOf(int userId) {
        List<Integer> fans = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> e : following.entrySet()) {
            if (e.getValue().contains(userId)) {
                fans.add(e.getKey());
            }
        }
        return fans;
    }

    // ------------------------------------------------------------------ rooms

    static final class Room {
        int id;
        String roomId;
        int ownerId;
        String description = "";
        String cover = "";
        String vid = "";
        int roomType;
        String password;
        String privateKey;
        Set<Integer> invited = new HashSet<>();
        /** 0 prepared, 1 live, 2 ended */
        int status;
        long createTime = System.currentTimeMillis();
        long startTime, endTime;
        int likes;
        int blueDiamonds;
        final Set<Integer> viewers = new LinkedHashSet<>();
        final Set<Integer> everViewed = new LinkedHashSet<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
        final Map<Integer, Integer> handsel = new HashMap<>();
        final Set<Integer> muted = new HashSet<>();
        final Set<Integer> kicked = new HashSet<>();
        final Set<Integer> assists = new HashSet<>();
        int commentGrade;
        String ownerVideoUrl = "";
        /** Pictures the server took of the live, offered as covers of its replay. */
        final List<String> covers = new ArrayList<>();
        int gameId;
        int betLower, betUpper;

        /** Its weight in the Hot list: ten a viewer, one a like. */
        int hot() {
            return viewers.size() * 10 + likes;
        }
    }

    final Map<String, Room> rooms = new LinkedHashMap<>();

    /** Prepares a room for the owner (room/precreate) or returns the one still prepared. */
    synchronized Room prepareRoom(int ownerId) {
        for (Room r : rooms.values()) {
            if (r.ownerId == ownerId && r.status == 0) {
                return r;
            }
        }
        Room room = new Room();
        room.id = nextId();
        room.roomId = String.valueOf(100000 + room.id);
        room.ownerId = ownerId;
        room.vid = "v" + room.roomId;
        rooms.put(room.roomId, room);
        return room;
    }

    /** Opens a live room for the owner with that title; a test may call it. Returns the room id. */
    public synchronized String startRoom(int ownerId, String description) {
        Room room = prepareRoom(ownerId);
        room.description = description == null ? "" : description;
        room.status = 1;
        room.startTime = System.currentTimeMillis();
        return room.roomId;
    }

    /** The owner starts a game (its GameType code) with its bet limits in the live room; a test may call it. */
    public synchronized void playGame(String roomId, int gameId, int betLower, int betUpper) {
        Room room = rooms.get(roomId);
        if (room != null) {
            room.gameId = gameId;
            room.betLower = betLower;
            room.betUpper = betUpper;
        }
    }

    /**
     * Rounds that the game stand-ins played, oldest first, for histories and winner lists: each
     * {gid, rid, bout, time, result, wins: {userId: coins won, or lost as less than 0}}.
     */
    final List<Map<String, Object>> gameRounds = new ArrayList<>();

    /** Socket frame types each user sent, and those sent for each room, in order. */
    final Map<Integer, List<String>> frames = new HashMap<>();
    final Map<String, List<String>> roomFrames = new HashMap<>();

    public synchronized List<String> framesFrom(int userId) {
        return new ArrayList<>(frames.getOrDefault(userId, new ArrayList<>()));
    }

    public synchronized List<String> framesIn(String roomId) {
        return new ArrayList<>(roomFrames.getOrDefault(roomId, new ArrayList<>()));
    }

    /** The owner's latest room as a test reads it (id, status, title, cover, type, moderation), or null. */
    public synchronized Map<String, Object> roomOf(int ownerId) {
        Room last = null;
        for (Room r : rooms.values()) {
            if (r.ownerId == ownerId) {
                last = r;
            }
        }
        return last == null ? null : Json.o("roomId", last.roomId, "status", last.status, "description",
                last.description, "cover", last.cover, "roomType", last.roomType, "password", last.password,
                "invited", new ArrayList<>(last.invited), "muted", new ArrayList<>(last.muted), "kicked",
                new ArrayList<>(last.kicked), "assists", new ArrayList<>(last.assists), "commentGrade",
                last.commentGrade, "ownerVideoUrl", last.ownerVideoUrl);
    }

    /** The user's permanent assistants, as a test reads them. */
    public synchronized List<Integer> permAssistsOf(int userId) {
        return new ArrayList<>(users.get(userId).permAssists);
    }

    /** A picture of the live that the server offers as a cover of the room; a test may call it. */
    public synchronized void addCover(String roomId, String url) {
        rooms.get(roomId).covers.add(url);
    }

    /** A password room for the owner's invitees, open now; a test may call it. Returns the room id. */
    public synchronized String startPasswordRoom(int ownerId, String description, String password) {
        String roomId = startRoom(ownerId, description);
        Room room = rooms.get(roomId);
        room.roomType = 2;
        room.password = password;
        return roomId;
    }

    /** A private room that its key lets in, open now; a test may call it. Returns the key. */
    public synchronized String startPrivateRoom(int ownerId, String description) {
        Room room = rooms.get(startRoom(ownerId, description));
        room.roomType = 1;
        room.privateKey = hex(4);
        return room.privateKey;
    }

    /** What a room's audience did, as a test reads it: who is in, likes, comments, diamonds, ranking. */
    public synchronized Map<String, Object> audienceOf(String roomId) {
        Room r = rooms.get(roomId);
        if (r == null) {
            return null;
        }
        List<Object> texts = new ArrayList<>();
        for (Map<String, Object> c : r.comments) {
            texts.add(c.get("content"));
        }
        return Json.o("viewers", new ArrayList<>(r.viewers), "likes", r.likes, "comments", texts,
                "blueDiamonds", r.blueDiamonds, "handsel", new HashMap<>(r.handsel), "status", r.status);
    }

    synchronized Room room(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    synchronized List<Room> liveRooms() {
        List<Room> live = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (r.status == 1 && r.roomType == 0) {
                live.add(r);
            }
        }
        return live;
    }

    /** A public room's place in the Hot list: one more than the live rooms that weigh more. */
    synchronized int hotPlace(Room room) {
        int place = 1;
        for (Room r : liveRooms()) {
            if (r.hot() > room.hot()) {
                place++;
            }
        }
        return place;
    }

    String pushUrl(Room r, String host) {
        return "rtmp://" + host + "/live/" + r.roomId;
    }

    Map<String, Object> feedJson(Room r, int viewerId, String host) {
        List<String> avatars = new ArrayList<>();
        for (int v : r.viewers) {
            User u = users.get(v);
            if (u != null && avatars.size() < 10) {
                avatars.add(u.avatar);
            }
        }
        return Json.o("id", r.id, "roomId", r.roomId, "roomOwnerId", r.ownerId, "roomDescription", r.description,
                "roomCover", r.cover, "roomType", r.roomType, "status", r.status == 1 ? 1 : 0, "gameId", r.gameId,
                "userCount", r.everViewed.size(), "currentUserCount", r.viewers.size(), "likeCount", r.likes,
                "gameName", "", "userBasicInfo", userJson(r.ownerId), "avatars", avatars,
                "roomCoverList", r.cover.isEmpty() ? List.of() : List.of(r.cover), "createTime", r.createTime,
                "path", pushUrl(r, host), "vid", r.vid, "visible", 1, "userCommentCount", r.comments.size(),
                "ownerVideoUrl", r.ownerVideoUrl, "durationInSecond", duration(r), "updateTime", r.createTime,
                "followRoomOwner", follows(viewerId, r.ownerId), "ownerBlueDiamondNum", r.blueDiamonds,
                "hotScore", r.viewers.size() * 10 + r.likes);
    }

    int duration(Room r) {
        if (r.startTime == 0) {
            return 0;
        }
        long end = r.status == 2 ? r.endTime : System.currentTimeMillis();
        return (int) ((end - r.startTime) / 1000);
    }

    // ------------------------------------------------------------------ gifts

    static final class Gift {
        int id;
        String name;
        int diamonds;
        int score;
        int type;
    }

    /** The gift catalogue: what each gift is called and costs in diamonds. */
    final Map<Integer, Gift> gifts = new LinkedHashMap<>();

    {
        addGift(1, "Rose", 1);
        addGift(2, "Heart", 10);
        addGift(3, "Crown", 100);
    }

    private void addGift(int id, String name, int diamonds) {
        Gift g = new Gift();
        g.id = id;
        g.name = name;
        g.diamonds = diamonds;
        g.score = diamonds;
        gifts.put(id, g);
    }

    Map<String, Object> giftJson(Gift g) {
        return Json.o("id", g.id, "name", g.name, "count", 1, "description", g.name, "blueDiamond", g.diamonds,
                "gameCoin", 0, "type", g.type, "bigPicture", "", "smallPicture", "", "staySecond", 3, "continuous", 1,
                "score", g.score, "num", 1, "status", 1, "useGrade", 0, "factor", 1.0);
    }

    /**
     * Moves a gift's price from sender to receiver: diamonds off the sender, blue diamonds and
     * score on the receiver. Returns false when the sender can't pay.
     */
    synchronized boolean payGift(User from, int toId, Gift gift, int count, Room room) {
        int cost = gift.diamonds * Math.max(1, count);
        if (from.diamonds < cost) {
            return false;
        }
        from.diamonds -= cost;
        from.sentDiamonds += cost;
        from.score += cost;
        User to = users.get(toId);
        if (to != null) {
            to.blueDiamonds += cost;
        }
        if (room != null) {
            room.blueDiamonds += cost;
            room.handsel.merge(from.id, cost, Integer::sum);
        }
        giftLog.add(new long[]{from.id, toId, cost, System.currentTimeMillis()});
        return true;
    }

    /** Each gift as it was sent, oldest first: {from, to, diamonds, time}; boards and statistics count from it. */
    final List<long[]> giftLog = new ArrayList<>();

    // ------------------------------------------------------------------ chats and groups

    static final class ChatMessage {
        int id;
        int from;
        int to;
        int gid;
        int type;
        String content;
        long time;
        boolean read;
        /** sent to the receiver's socket, live or in an unread list */
        boolean delivered;
        Map<String, Object> extra = new LinkedHashMap<>();
    }

    final List<ChatMessage> chats = new ArrayList<>();

    static final class Group {
        int id;
        String name;
        String avatar = "";
        int owner;
        long createTime = System.currentTimeMillis();
        final Set<Integer> members = new LinkedHashSet<>();
        final Map<Integer, String> nicknames = new HashMap<>();
        final Map<Integer, Integer> remind = new HashMap<>();
        /** member -> last chat id they read */
        final Map<Integer, Integer> readUpTo = new HashMap<>();
    }

    final Map<Integer, Group> groups = new LinkedHashMap<>();

    Map<String, Object> groupJson(Group g, int userId) {
        int unread = 0;
        int read = g.readUpTo.getOrDefault(userId, 0);
        for (ChatMessage m : chats) {
            if (m.gid == g.id && m.id > read && m.from != userId) {
                unread++;
            }
        }
        return Json.o("id", g.id, "name", g.name, "avatar", g.avatar, "count", g.members.size(),
                "unreadCount", unread, "createTime", g.createTime, "remind", g.remind.getOrDefault(userId, 1),
                "nickname", g.nicknames.getOrDefault(userId, ""), "level", g.owner == userId ? 1 : 0,
                "useAvatar", 1, "useName", 1, "invalid", !g.members.contains(userId));
    }

    /** A chat message in the wire form the app reads (MessageResponse / UnReadMessage keys). */
    Map<String, Object> chatJson(ChatMessage m, int forUser) {
        User from = users.get(m.from);
        Group g = groups.get(m.gid);
        Map<String, Object> json = Json.o("id", String.valueOf(m.id), "from_id", m.from,
                "from_nick", from == null ? "" : from.nick, "avatar", from == null ? "" : from.avatar,
                "userId", m.gid != 0 ? m.from : (m.from == forUser ? m.to : m.from), "ctime", m.time,
                "system_time", System.currentTimeMillis(), "chattype", m.type, "content", m.content,
                "friendstate", relation(forUser, m.from == forUser ? m.to : m.from), "fs", 0,
                "grade", from == null ? 0 : from.grade, "vip", from == null ? 0 : from.vip,
                "gid", m.gid, "chatid", m.id);
        if (g != null) {
            json.put("groupname", g.name);
            json.put("groupavatar", g.avatar);
            json.put("groupmembercount", g.members.size());
            json.put("level", g.owner == m.from ? 1 : 0);
            json.put("useavatar", 1);
            json.put("usename", 1);
        }
        json.putAll(m.extra);
        return json;
    }

    // ------------------------------------------------------------------ red packets

    static final class RedPacket {
        String id;
        String roomId;
        int from;
        int total;
        int parts;
        String title;
        final List<Integer> shares = new ArrayList<>();
        final Map<Integer, Integer> taken = new LinkedHashMap<>();
        long expires;
    }

    final Map<String, RedPacket> redPackets = new LinkedHashMap<>();

    // ------------------------------------------------------------------ uploads and other keeps

    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();

    /** The picture the stand-in WeChat and Weibo accounts have as their avatar: a plain square. */
    static final String AVATAR_KEY = "avatar.png";

    {
        files.put(AVATAR_KEY, java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGNIaDiAFTEMLQkAiyBoAQBOwZIAAAAASUVORK5CYII="));
        fileTypes.put(AVATAR_KEY, "image/png");
    }
    final List<Map<String, Object>> banners = new ArrayList<>();
    final List<Map<String, Object>> guidePages = new ArrayList<>();
    final List<Map<String, Object>> stories = new ArrayList<>();
    final List<Map<String, Object>> systemNotices = new ArrayList<>();
    /** The descriptions of the notices (live alerts) the server keeps for the user, oldest first. */
    public synchronized List<String> noticesOf(int userId) {
        List<String> notices = new ArrayList<>();
        for (Map<String, Object> n : systemNotices) {
            if (n.get("userId").equals(userId)) {
                notices.add((String) n.get("desc"));
            }
        }
        return notices;
    }

    /** Users reported (miscellaneous/report): who reported whom, and from which room. */
    final List<Map<String, Object>> reports = new ArrayList<>();

    /** How many reports name that user. */
    public synchronized int reportsAgainst(int userId) {
        int n = 0;
        for (Map<String, Object> r : reports) {
            if (r.get("userId").equals(userId)) {
                n++;
            }
        }
        return n;
    }

    /** The room assistant's sounds: groups (each opened at a grade) and the sounds in them. */
    final List<Map<String, Object>> materialGroups = new ArrayList<>();
    final List<Map<String, Object>> materials = new ArrayList<>();

    /**
     * A sound an owner may play into a live, in the named group, which the grade opens; its file is
     * kept with the uploads. A test may add one. Returns the file's key.
     */
    public synchronized String addMaterial(String group, int grade, String name, double seconds) {
        Map<String, Object> into = null;
        for (Map<String, Object> g : materialGroups) {
            if (g.get("name").equals(group)) {
                into = g;
            }
        }
        if (into == null) {
            into = Json.o("id", nextId(), "name", group, "grade", grade, "icon", "",
                    "createTime", System.currentTimeMillis(), "updateTime", System.currentTimeMillis());
            materialGroups.add(into);
        }
        String key = "sound-" + nextId() + ".mp3";
        files.put(key, new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0});
        fileTypes.put(key, "audio/mpeg");
        materials.add(Json.o("id", nextId(), "groupId", into.get("id"), "name", name, "key", key, "seconds", seconds,
                "bigIcon", "", "smallIcon", ""));
        return key;
    }

    /** The newest Android build offered as an update (its version code, notes and stored file), or null. */
    Map<String, Object> release;

    /** Offers a newer Android build for update; a test may publish one. Its file is kept with the uploads. */
    public synchronized void publishRelease(int versionCode, String notes) {
        String key = "kratos-" + versionCode + ".apk";
        files.put(key, new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        fileTypes.put(key, "application/vnd.android.package-archive");
        release = Json.o("versionCode", versionCode, "content", notes, "marketUrl", "", "type", 1, "key", key);
    }

    /** A banner shown on the home feed; a test may add one. */
    public synchronized void addBanner(String title, String photoUrl, String link) {
        banners.add(Json.o("id", nextId(), "type", 1, "title", title, "photoUrl", photoUrl, "linkContent", link,
                "module", 1, "createTime", System.currentTimeMillis(), "sortNum", banners.size()));
    }

    final List<Map<String, Object>> funcBanners = new ArrayList<>();
    final List<Map<String, Object>> menus = new ArrayList<>();

    /**
     * A function banner (the row of entries under the home carousel and on the profile): type 1
     * opens the link as a web page, 3 a room, 5 a room's campaign, 6 the screen its controller
     * names. A test may add one.
     */
    public synchronized void addFuncBanner(String title, int type, String link, String controller) {
        funcBanners.add(Json.o("id", nextId(), "type", type, "title", title, "photoUrl", "", "linkContent", link,
                "androidControllerName", controller, "module", 2, "createTime", System.currentTimeMillis(),
                "sortNum", funcBanners.size()));
    }

    final List<Map<String, Object>> exploreTabs = new ArrayList<>();
    /** The discover channels each user chose, in order; a user who chose none sees them all. */
    final Map<Integer, List<Integer>> userTabs = new HashMap<>();

    /** Discover ids of their own, past those the app gives a meaning (1 nearby, 6 games, 9, 14 to 29 star signs). */
    private int nextDiscoverId = 100;

    /** A discover channel (tag) users can pick; a test may add one. Returns its discover id. */
    public synchronized int addExploreTab(String title) {
        return addExploreTab(nextDiscoverId++, title);
    }

    /** A discover channel under an id the app gives a meaning (1 is "Nearby"); a test may add one. */
    public synchronized int addExploreTab(int discoverId, String title) {
        exploreTabs.add(Json.o("discoverId", discoverId, "title", title, "sortNum", exploreTabs.size()));
        return discoverId;
    }

    final List<Map<String, Object>> games = new ArrayList<>();

    /** A game of the lobby (games/v2) with its rules text; a test may add one. Returns its id. */
    public synchronized int addGame(int id, String name, String description) {
        games.add(Json.o("id", id, "name", name, "summary", description, "description", description,
                "descriptionUrl", "rules/" + id, "status", 1, "logoUrl", "", "createTime", System.currentTimeMillis(),
                "updateTime", System.currentTimeMillis()));
        return id;
    }

    final Map<String, Map<String, Object>> campaigns = new LinkedHashMap<>();

    /** A room campaign (room/activity): a description and the rooms taking part. Returns its id. */
    public synchronized String addCampaign(String desc, String... roomIds) {
        String id = String.valueOf(nextId());
        campaigns.put(id, Json.o("desc", desc, "rooms", new ArrayList<>(List.of(roomIds))));
        return id;
    }

    /** An entry of the home "more" menu, opening the screen its controller names; a test may add one. */
    public synchronized void addMenu(String label, String controller) {
        menus.add(Json.o("label", label, "androidControllerName", controller, "type", 1, "photoUrl", "",
                "linkContent", ""));
    }

    /** A splash page the app shows at start; a test may add one. */
    public synchronized void addGuidePage(String photoUrl, int staySeconds) {
        guidePages.add(Json.o("id", nextId(), "photoUrl", photoUrl, "sortNum", guidePages.size(),
                "createTime", System.currentTimeMillis(), "updateTime", System.currentTimeMillis(), "status", 1,
                "staySecond", staySeconds, "guideLinkType", 0, "guideLinkContent", ""));
    }

    /** The grade a user needs to go live (param/live/grade); 0 lets everyone. */
    int liveGrade;

    public synchronized void setLiveGrade(int grade) {
        liveGrade = grade;
    }

    /** The push bitrates room/precreate hands out (kbit/s), and the grade an owner needs to set who may comment. */
    int videoInitBitrate = 600, videoMaxBitrate = 800, videoMinBitrate = 300;
    int commentLevelGrade;

    public synchronized void setVideoBitrates(int init, int max, int min) {
        videoInitBitrate = init;
        videoMaxBitrate = max;
        videoMinBitrate = min;
    }

    public synchronized void setCommentLevelGrade(int grade) {
        commentLevelGrade = grade;
    }

    /** Freezes a user for that many seconds, forbids them to go live, or closes public live to them; a test may call each. */
    public synchronized void freeze(int userId, int seconds) {
        users.get(userId).frozenUntil = System.currentTimeMillis() + seconds * 1000L;
    }

    public synchronized void forbidLive(int userId) {
        users.get(userId).liveForbidden = true;
    }

    public synchronized void closePublicLive(int userId, String why) {
        users.get(userId).publicLiveClosed = why;
    }

    /** Seconds the user stays frozen, 0 if not frozen. */
    synchronized long frozenSeconds(User u) {
        return Math.max(0, u.frozenUntil - System.currentTimeMillis() + 999) / 1000;
    }

    /** Credits a user's balances, as a paid recharge would; only a test calls it. */
    public synchronized void credit(int userId, int diamonds, long coins) {
        User u = users.get(userId);
        if (u != null) {
            u.diamonds += diamonds;
            u.coins += coins;
            u.recharged |= diamonds > 0;
        }
    }

    /** Puts a photo at the front of the user's album, as an upload does; a test may call it. Returns its id. */
    public synchronized int addPhoto(int userId, String url) {
        int id = nextId();
        users.get(userId).photos.add(0, Json.o("albumId", id, "userId", userId, "url", url,
                "createTime", String.valueOf(System.currentTimeMillis()), "description", ""));
        return id;
    }

    /** Diamonds given by one user to another in the receiver's room, as sent gifts count; a test may call it. */
    public synchronized void handsel(int fromId, int toId, int diamonds) {
        handsel(fromId, toId, diamonds, System.currentTimeMillis());
    }

    /** The same gift as sent at that time (milliseconds); a test may date one in the past. */
    public synchronized void handsel(int fromId, int toId, int diamonds, long time) {
        prepareRoom(toId).handsel.merge(fromId, diamonds, Integer::sum);
        users.get(fromId).sentDiamonds += diamonds;
        users.get(toId).blueDiamonds += diamonds;
        giftLog.add(new long[]{fromId, toId, diamonds, time});
    }

    /** A location the user saved ("longitude,latitude"), as the app's address upload does; a test may set one. */
    public synchronized void setLocation(int userId, String location) {
        users.get(userId).location = location;
    }

    /** The user's Weibo account is bound under that name, as third/bind does; a test may bind one. */
    public synchronized void bindWeibo(int userId, String name) {
        thirdUsers.put("2:" + hex(4), userId);
        users.get(userId).weiboName = name;
    }

    /** The user whose promotion code that user entered, or 0. */
    public synchronized int spreadBy(int userId) {
        return users.get(userId).spreadBy;
    }

    /** How many photos the user's album holds. */
    public synchronized int photoCount(int userId) {
        return users.get(userId).photos.size();
    }

    /** The game coins a user holds. */
    public synchronized long coins(int userId) {
        return users.get(userId).coins;
    }

    /** The user signed in with that phone, or 0. */
    public synchronized int userIdByPhone(String phone) {
        return phoneUsers.getOrDefault(phone, 0);
    }

    // ------------------------------------------------------------------ live themes and trumpets

    /** The room themes on sale (themes/list), as LiveTheme reads them; the user's state is added per request. */
    final List<Map<String, Object>> themes = new ArrayList<>();

    /** A room theme on sale for diamonds (purchase type 1; price 0 makes it free, type 0); a test may add one. Returns its id. */
    public synchronized int addTheme(String name, int price) {
        int id = nextId();
        themes.add(Json.o("id", id, "type", 1, "weight", themes.size(), "name", name, "previewImgSmall", "",
                "bottomImg", "", "gameImg", "", "bottomIcon", "", "topImg", "", "previewImgBig", "", "msgImgCell", "",
                "resourceZip", "", "animationZip", "", "previewImgBottom", "", "purchaseType", price == 0 ? 0 : 1,
                "price", price, "animationEffect", 0, "unlockGrade", 1, "status", 1,
                "createTime", System.currentTimeMillis()));
        return id;
    }

    /** Whether the user owns the theme. */
    public synchronized boolean ownsTheme(int userId, int themeId) {
        return users.get(userId).themes.contains(themeId);
    }

    /** The theme the user's room uses, or 0. */
    public synchronized int themeInUse(int userId) {
        return users.get(userId).theme;
    }

    /** Adds trumpets to a user, as a paid purchase would; only a test calls it. */
    public synchronized void creditTrumpets(int userId, int count) {
        users.get(userId).trumpets += count;
    }

    /** The trumpets the user holds. */
    public synchronized int trumpets(int userId) {
        return users.get(userId).trumpets;
    }

    /** The online-time rewards of a day (userRetainReward): each stage's seconds in a room and its coins. */
    int[][] retainStages = {{180, 50}, {600, 100}, {1200, 200}};

    /** Sets the online-time reward stages, {seconds, coins} each; a test may call it. */
    public synchronized void setRetainStages(int[]... stages) {
        retainStages = stages;
    }

    /** The game coins the user holds in the strong box. */
    public synchronized long safeCoins(int userId) {
        return users.get(userId).safeCoins;
    }

    /** The diamonds the user holds. */
    public synchronized int diamonds(int userId) {
        return users.get(userId).diamonds;
    }

    // ------------------------------------------------------------------ emoji packs

    /** The emoji packs on offer (facePackage/allList), each with the key of its zip, and their emoji. */
    final List<Map<String, Object>> facePacks = new ArrayList<>();
    final List<Map<String, Object>> faces = new ArrayList<>();

    /**
     * An emoji pack: type 0 free, 1 paid in diamonds, 2 in game coins (price), opened at a grade.
     * Its zip holds an "emoji" folder of plain pictures named after the emoji, as name_index.png;
     * it is kept with the uploads. A test may add one. Returns its id.
     */
    public synchronized int addFacePack(String name, int type, int price, int grade, String... emoji) {
        int id = nextId();
        java.io.ByteArrayOutputStream zip = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(zip)) {
            for (int i = 0; i < emoji.length; i++) {
                out.putNextEntry(new java.util.zip.ZipEntry("emoji/" + emoji[i] + "_" + i + ".png"));
                out.write(files.get(AVATAR_KEY));
                faces.add(Json.o("id", nextId(), "pId", id, "faceName", emoji[i], "faceInfo", "", "key", AVATAR_KEY,
                        "createTime", System.currentTimeMillis()));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        String key = "facepack-" + id + ".zip";
        files.put(key, zip.toByteArray());
        fileTypes.put(key, "application/zip");
        facePacks.add(Json.o("id", id, "name", name, "createTime", System.currentTimeMillis(), "key", key,
                "price", price, "diamond", type == 1 ? price : 0, "game_coin", type == 2 ? price : 0, "status", 1,
                "facePackageType", type, "facePackageInfo", "", "grade", grade));
        return id;
    }

    /** The emoji packs the user has taken. */
    public synchronized List<Integer> facePacksOf(int userId) {
        return new ArrayList<>(users.get(userId).facePacks);
    }

    // ------------------------------------------------------------------ invites

    /** Diamonds an inviter draws for each user who came by the inviter's code. */
    static final int INVITE_REWARD = 10;
    /** Game coins for sharing a live room, once a room. */
    static final int SHARE_REWARD = 10;

    /** The users who entered that user's promotion code (the invited), in order of id. */
    synchronized List<User> invitedBy(int userId) {
        List<User> invited = new ArrayList<>();
        for (User u : users.values()) {
            if (u.spreadBy == userId) {
                invited.add(u);
            }
        }
        return invited;
    }

    /** How a user who has entered no promotion code is asked for one (spreadCode/getInputWay): 3 offers the entry
     *  on the profile, 1 asks in a dialog that can be closed, 2 in one that must be answered. */
    int spreadInputWay = 3;

    /** Sets how users are asked for a promotion code, as the operator does; a test may call it. */
    public synchronized void setSpreadInputWay(int way) {
        spreadInputWay = way;
    }

    /** The user came by the inviter's code, as entering it does (spreadCode/process); a test may call it. */
    public synchronized void spread(int inviterId, int userId) {
        users.get(userId).spreadBy = inviterId;
    }

    // ------------------------------------------------------------------ nickname rule

    /** Free renames each user has; each later one costs RENAME_DIAMONDS (user/update/nick). */
    static final int FREE_RENAMES = 1, RENAME_DIAMONDS = 10;
    /** The renames each user has made. */
    final Map<Integer, Integer> renames = new HashMap<>();

    // ------------------------------------------------------------------ stories

    /** The pictures of the stories a user has posted, oldest first. */
    public synchronized List<String> storyPictures(int userId) {
        List<String> pictures = new ArrayList<>();
        for (Map<String, Object> st : stories) {
            if (st.get("userId").equals(userId)) {
                pictures.add((String) st.get("picUrl"));
            }
        }
        return pictures;
    }

    /** The attitudes given to each story (storyId to Attitudes), the stories each user has read (live/story/readed),
     *  who may watch each user's stories (live/story/setting/watch) and whom each user blocks from them. */
    final Map<String, List<Map<String, Object>>> storyAttitudes = new HashMap<>();
    final Map<Integer, Set<String>> storiesRead = new HashMap<>();
    final Map<Integer, Integer> storyWatch = new HashMap<>();
    final Map<Integer, Set<Integer>> storyBlocks = new HashMap<>();
    /** The icons a story can be given as an attitude (live/story/attitude/icon/config). */
    final List<Map<String, Object>> attitudeIcons = new ArrayList<>();

    /** Offers an attitude icon for stories; a test may add one. Returns its id. */
    public synchronized int addAttitudeIcon(String url) {
        int id = nextId();
        attitudeIcons.add(Json.o("id", id, "url", url));
        return id;
    }

    /** The attitude (icon id) each user gave the story, by user id. */
    public synchronized Map<Integer, Integer> storyAttitudes(String storyId) {
        Map<Integer, Integer> given = new HashMap<>();
        for (Map<String, Object> a : storyAttitudes.getOrDefault(storyId, List.of())) {
            given.put((Integer) a.get("userId"), (Integer) a.get("attitude"));
        }
        return given;
    }

    /** The stories the user has read (live/story/readed). */
    public synchronized Set<String> storiesRead(int userId) {
        return new HashSet<>(storiesRead.getOrDefault(userId, Set.of()));
    }

    /** A story the user posted from a room, as live/story does; a test may add one. Returns its id. */
    public synchronized String addStory(int userId, String picUrl) {
        User u = users.get(userId);
        String id = String.valueOf(nextId());
        stories.add(Json.o("storyId", id, "userId", userId, "roomOwnerId", userId, "roomOwnerAvatar", u.avatar,
                "userAvatar", u.avatar, "userNickName", u.nick, "roomOwnerNickName", u.nick, "picUrl", picUrl,
                "duration", "", "system", 0));
        return id;
    }

    // ------------------------------------------------------------------ wallet

    /** Blue diamonds (income) a withdrawn yuan takes: 1 yuan buys 10 diamonds, 1 diamond = 1 blue diamond. */
    static final int WITHDRAW_RATE = 10;

    /** The whole yuan the user's income can be withdrawn as now. */
    static int withdrawable(User u) {
        return u.blueDiamonds / WITHDRAW_RATE;
    }

    /** Redeem codes: code -> {title, coins, usedBy (0 while unused)}. */
    final Map<String, Map<String, Object>> redeemCodes = new HashMap<>();

    /** A redeem code worth these game coins, good once; a test may add one. */
    public synchronized void addRedeemCode(String code, String title, long coins) {
        redeemCodes.put(code, Json.o("title", title, "coins", coins, "usedBy", 0));
    }

    /** Closes recharge for the user, with the text the app shows instead, as an operator does; a test may call it. */
    public synchronized void closeRecharge(int userId, String desc) {
        users.get(userId).needPay = 0;
        users.get(userId).needPayDesc = desc;
    }

    /** The user's withdrawals, newest first, as a test reads them: {blueDiamond, createTime, money}. */
    public synchronized List<Map<String, Object>> withdrawalsOf(int userId) {
        return new ArrayList<>(users.get(userId).withdrawals);
    }
}
