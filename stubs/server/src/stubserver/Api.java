/*
 * Server stand-in (stubs/server): the HTTP API of data/api/ApiService (Retrofit paths, @Query and
 * @Field names) answered from the Store in the envelopes the app parses: BaseSingleResponse
 * {code, msg, data}, BaseListResponse {code, msg, data:[...]}, BaseMapResponse / BaseResponse
 * {code, msg, data:{key: ...}}. Code 200 is DataClient.Code.SUCCESS; failures use the other codes
 * of DataClient.Code (1002 for a missing or unknown token). The "token" header names the user.
 * Phone sign-in takes the SMS code this server issued; WeChat sign-in exchanges a one-time code
 * (sns/oauth2/access_token, sns/userinfo), Weibo looks the uid up (users/show.json), QQ brings
 * its open id. Payments answer unpaid. Live games get plain answers; a game's server is not
 * rebuilt.
 */
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Api {

    static final int SUCCESS = 200, USER_STATE_INVALID = 1002, LIVE_CREATE_NO_PERMISSION = 1003, GAME_LACK = 1004,
            BLACK_DIM_SHORT = 1005, BLUE_DIM_SHORT = 1006, DELETE_PHOTO_FAIL = 1008, REDEEM_ERROR = 1009,
            TASK_STATUS_ERROR = 1013, BAD_REQUEST = 400, NOT_FOUND = 404, UNPAID = 402;

    private final Store store;
    private final Ws ws;
    private final Qiniu qiniu;

    Api(Store store, Ws ws, Qiniu qiniu) {
        this.store = store;
        this.ws = ws;
        this.qiniu = qiniu;
    }

    /** One request: its parameters (query and form), its user and its host. */
    private static final class Call {
        final Map<String, String> params = new HashMap<>();
        Store.User me;
        String host;
        String method;

        String s(String key) {
            return params.get(key);
        }

        int i(String key) {
            try {
                String v = params.get(key);
                return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int page() {
            return Math.max(0, i("page"));
        }

        int size() {
            int size = i("pageSize");
            return size <= 0 ? 20 : size;
        }
    }

    MockResponse handle(RecordedRequest request, String path, String query) {
        Call c = new Call();
        parse(query, c.params);
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(request.getBody().readUtf8(), c.params);
        }
        c.host = request.getHeader("Host");
        c.method = request.getMethod();
        c.me = store.byToken(request.getHeader("token"));
        Object answer;
        synchronized (store) {
            answer = answer(path.replaceAll("^/+", ""), c);
        }
        if (answer == null) {
            return json(Json.o("code", NOT_FOUND, "msg", "no such path: " + path));
        }
        return json(answer);
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.str(body));
    }

    // ------------------------------------------------------------------ envelopes

    private static Map<String, Object> ok(Object data) {
        return Json.o("code", SUCCESS, "msg", "ok", "data", data);
    }

    private static Map<String, Object> fail(int code, String msg) {
        return Json.o("code", code, "msg", msg, "data", null);
    }

    private static Map<String, Object> msg(String msg) {
        return Json.o("code", SUCCESS, "msg", msg, "data", null);
    }

    private static <T> List<T> page(List<T> all, Call c) {
        int from = c.page() * c.size();
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + c.size())));
    }

    private static final Map<String, Object> SIGN_IN_FIRST = fail(USER_STATE_INVALID, "sign in first");

    // ------------------------------------------------------------------ routes

    private Object answer(String path, Call c) {
        Store.User me = c.me;
        switch (path) {
            // ---------------------------------------------- start and sign-in (no token needed)
            case "user/issue":
                return ok(Json.o("url", c.host + "/"));
            case "guide/pages":
                return ok(store.guidePages);
            case "getLoginImage":
                return ok("");
            case "android/userDevice": {
                int id = store.nextId();
                store.devices.put(id, Json.o("deviceType", c.s("deviceType"), "system", c.s("system"), "channel", c.s("channel")));
                return ok(id);
            }
            case "device/upload":
                // deviceLogin shows the message as the welcome background; none is kept here.
                store.devices.put(store.nextId(), Json.o("deviceUuid", c.s("deviceUuid"), "type", c.s("deviceUuidType")));
                return msg("");
            case "push/android":
                return ok(null);
            case "smscode": {
                String phone = c.s("phone");
                if (phone == null || !phone.matches("\\+?[0-9]{5,15}")) {
                    return fail(BAD_REQUEST, "bad phone number");
                }
                store.issueSmsCode(phone);
                System.out.println("stubserver: SMS code for " + phone + " is " + store.smsCode(phone));
                return ok("sent");
            }
            case "phone":
                return phoneLogin(c);
            case "sns/oauth2/access_token":
                return weChatToken(c);
            case "sns/userinfo": {
                String openId = store.weChatTokens.get(c.s("access_token"));
                if (openId == null || !openId.equals(c.s("openid"))) {
                    return Json.o("errcode", 40001, "errmsg", "invalid access_token");
                }
                return Json.o("openid", openId, "unionid", "u" + openId, "nickname", "WeChat " + openId.substring(0, 6),
                        "headimgurl", "https://" + c.host + "/files/" + Store.AVATAR_KEY, "sex", 1);
            }
            case "users/show.json": {
                String uid = c.s("uid");
                if (uid == null || uid.isEmpty() || c.s("access_token") == null || c.s("access_token").isEmpty()) {
                    return Json.o("error", "invalid access_token", "error_code", 21332);
                }
                store.weiboUids.add(uid);
                return Json.o("id", uid, "screen_name", "Weibo " + uid, "avatar_large", "https://" + c.host + "/files/" + Store.AVATAR_KEY, "gender", "m",
                        "verified", false, "verified_reason", "");
            }
            case "statuses/update.json":
                return Json.o("id", store.nextId(), "text", c.s("status"));
            case "third/login":
                return thirdLogin(c);
            case "user/photo/token":
                // Also before sign-in: a third-party sign-in uploads the account's avatar first.
                return ok(qiniu.token());
            case "android/upgrade":
            case "android/upgradeByChannel": {
                Map<String, Object> release = store.release;
                if (release == null || (int) release.get("versionCode") <= c.i("versionCode")) {
                    return ok(null);
                }
                Map<String, Object> version = new LinkedHashMap<>(release);
                version.put("downloadUrl", "https://" + c.host + "/files/" + version.remove("key"));
                return ok(version);
            }
            case "app/android/update":
            case "app/android/updateByType":
                // No channel builds are kept here: no update.
                return ok(null);
            case "android/markets":
                return ok(List.of());
            case "system/time":
                return ok(Json.o("time", System.currentTimeMillis(), "systemTime", System.currentTimeMillis()));
            case "param/dict":
            case "menu/dict":
                return ok(List.of());
            default:
                break;
        }
        if (me == null) {
            return SIGN_IN_FIRST;
        }
        switch (path) {
            // ---------------------------------------------- account
            case "logout":
                store.tokens.values().removeIf(id -> id == me.id);
                return ok(null);
            case "user":
                if (c.params.containsKey("otherUserId")) {
                    return userDetail(c, c.i("otherUserId") <= 0 ? me.id : c.i("otherUserId"));
                }
                return updateProfile(c);
            case "user/fisrt/activate":
                return userDetail(c, c.i("otherUserId") <= 0 ? me.id : c.i("otherUserId"));
            case "user/account":
                return ok(store.accountJson(me));
            case "user/update/nick":
                return ok(Json.o("needDiamond", 0, "freeTimes", 1));
            case "bind/phone": {
                String phone = c.s("phone");
                if (phone == null || !c.s("code").equals(store.smsCodes.get(phone))) {
                    return fail(BAD_REQUEST, "wrong code");
                }
                store.smsCodes.remove(phone);
                Integer other = store.phoneUsers.get(phone);
                if (other != null && other != me.id) {
                    return fail(1001, "phone already bound");
                }
                me.phone = phone;
                store.phoneUsers.put(phone, me.id);
                return ok(phone);
            }
            case "third/bind": {
                int type = c.i("type");
                String key = type + ":" + c.s("openId");
                Integer other = store.thirdUsers.get(key);
                if (other != null && other != me.id) {
                    return fail(1001, "account already bound");
                }
                if (!thirdKnown(type, c.s("openId"))) {
                    return fail(BAD_REQUEST, "unknown account");
                }
                store.thirdUsers.put(key, me.id);
                if (type == 0) {
                    me.weixinName = c.s("name");
                } else if (type == 2) {
                    me.weiboName = c.s("name");
                } else {
                    me.qqName = c.s("name");
                }
                return msg("bound");
            }
            case "user/photo":
                if (c.params.containsKey("url")) {
                    return ok(Json.o("id", store.addPhoto(me.id, c.s("url")), "photoUrl", c.s("url")));
                }
                return userPhotos(c);
            case "user/photo/invalid":
                return me.photos.removeIf(p -> p.get("albumId").equals(c.i("photoId")))
                        ? msg("deleted") : fail(DELETE_PHOTO_FAIL, "no such photo");
            case "address":
                if ("POST".equals(c.method)) {
                    me.location = c.s("location");
                    return ok(null);
                }
                return ok(Json.o("location", c.s("location"), "address", me.address, "city", me.address));
            case "user/privatemsg/permission":
                return ok(Json.o("permission", 1, "isHasPermission", true, "grade", 0, "status", 1));
            case "user/grade/setPubmsgGrade":
                return ok(0);
            case "privacy":
                // The privacy policy's page, on the app's web host.
                return ok(Json.o("url", "/privacy.html"));
            case "share/soft":
                return ok(Json.o("title", "", "content", "", "url", "https://" + c.host + "/"));

            // ---------------------------------------------- follows and users
            case "follow":
                return follow(c);
            case "batch/follow": {
                for (String id : c.s("userToIds").split(",")) {
                    int to = parse(id);
                    if (to != me.id && store.users.containsKey(to)) {
                        store.setFollow(me.id, to, true);
                    }
                }
                return ok(null);
            }
            case "user/follows":
            case "follows/v2":
            case "follows/v2.1":
            case "user/follows/search": {
                int of = c.i("otherUserId") > 0 ? c.i("otherUserId") : me.id;
                List<Object> users = usersJson(new ArrayList<>(store.following.getOrDefault(of, java.util.Set.of())),
                        c.s("searchContent"), me.id);
                return path.startsWith("follows/v2") ? ok(byInitial(users)) : ok(page(users, c));
            }
            case "fans": {
                int of = c.i("otherUserId") > 0 ? c.i("otherUserId") : me.id;
                return ok(page(usersJson(store.fansOf(of), null, me.id), c));
            }
            case "blacks":
                return ok(byInitial(usersJson(new ArrayList<>(me.blocked), null, me.id)));
            case "group/bothFollowList": {
                List<Integer> both = new ArrayList<>();
                for (int id : store.following.getOrDefault(me.id, java.util.Set.of())) {
                    if (store.follows(id, me.id)) {
                        both.add(id);
                    }
                }
                Store.Group g = store.groups.get(c.i("gid"));
                if (g != null) {
                    both.removeAll(g.members);
                }
                return ok(byInitial(usersJson(both, null, me.id)));
            }
            case "user/recommend": {
                List<Integer> ids = new ArrayList<>();
                for (Store.User u : store.users.values()) {
                    if (u.id != me.id && !store.follows(me.id, u.id)) {
                        ids.add(u.id);
                    }
                }
                ids.sort(Comparator.comparingInt(id -> -store.fansOf(id).size()));
                return ok(usersJson(ids.subList(0, Math.min(20, ids.size())), null, me.id));
            }
            case "user/search": {
                List<Integer> ids = new ArrayList<>();
                String q = c.s("searchContent") == null ? "" : c.s("searchContent").toLowerCase();
                for (Store.User u : store.users.values()) {
                    if (!q.isEmpty() && (u.nick.toLowerCase().contains(q) || String.valueOf(u.id).equals(q))) {
                        ids.add(u.id);
                    }
                }
                return ok(Json.o("searchUserList", page(usersJson(ids, null, me.id), c), "searchContent", c.s("searchContent")));
            }
            case "user/hot/v1": {
                List<Integer> ids = new ArrayList<>(store.users.keySet());
                ids.sort(Comparator.comparingInt(id -> -store.fansOf(id).size()));
                List<Object> details = new ArrayList<>();
                for (int id : page(ids, c)) {
                    details.add(((Map<?, ?>) userDetail(c, id)).get("data"));
                }
                return ok(Json.o("users", details));
            }
            case "user/phones": {
                // Each address-book entry, with the account that phone signed in with and the relation to it.
                List<Object> list = new ArrayList<>();
                for (com.google.gson.JsonElement e : Json.GSON.fromJson(nz(c.s("contacts")), com.google.gson.JsonArray.class)) {
                    com.google.gson.JsonObject contact = e.getAsJsonObject();
                    Integer id = store.phoneUsers.get(Json.s(contact, "phone"));
                    list.add(Json.o("phone", Json.s(contact, "phone"), "name", Json.s(contact, "name"),
                            "user", id == null ? null : store.userJson(id), "relation", id == null ? 0 : store.relation(me.id, id)));
                }
                return ok(list);
            }
            case "user/around":
            case "user/around/v2":
            case "user/weibo/friends":
                // No locations or address books are kept here.
                return path.equals("user/around") ? ok(Json.o("list", List.of())) : ok(List.of());
            case "user/hidden":
                return ok("");
            case "miscellaneous/report":
            case "live/story/report":
                return msg("reported");
            case "push/setting/list": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Integer, Integer> e : me.pushSettings.entrySet()) {
                    if (!c.params.containsKey("settingKey") || e.getKey() == c.i("settingKey")) {
                        list.add(Json.o("settingKey", e.getKey(), "settingValue", e.getValue()));
                    }
                }
                return ok(list);
            }
            case "push/setting":
                me.pushSettings.put(c.i("settingKey"), c.i("settingValue"));
                return ok(null);

            // ---------------------------------------------- feeds and rooms
            case "room/hot": {
                List<Object> rooms = feeds(store.liveRooms(), c, Comparator.comparingInt(r -> -(r.viewers.size() * 10 + r.likes)));
                return ok(Json.o("banners", store.banners, "rooms", page(rooms, c)));
            }
            case "room/latest":
                return ok(page(feeds(store.liveRooms(), c, Comparator.comparingLong(r -> -r.startTime)), c));
            case "room/following": {
                List<Store.Room> rooms = new ArrayList<>();
                for (Store.Room r : store.liveRooms()) {
                    if (store.follows(me.id, r.ownerId)) {
                        rooms.add(r);
                    }
                }
                return ok(page(feeds(rooms, c, Comparator.comparingLong(r -> -r.startTime)), c));
            }
            case "room/following/history": {
                List<Object> list = new ArrayList<>();
                for (Store.Room r : store.rooms.values()) {
                    if (r.status == 2 && store.follows(me.id, r.ownerId)) {
                        list.add(Json.o("roomId", r.roomId, "userBasicInfo", store.userJson(r.ownerId),
                                "createTime", r.endTime, "roomDescription", r.description, "roomCover", r.cover));
                    }
                }
                return ok(page(list, c));
            }
            case "room/gaming/list":
            case "room/gaming": {
                List<Store.Room> rooms = new ArrayList<>();
                for (Store.Room r : store.liveRooms()) {
                    if (r.gameId != 0 && (c.i("gameId") == 0 || r.gameId == c.i("gameId"))) {
                        rooms.add(r);
                    }
                }
                List<Object> feeds = feeds(rooms, c, Comparator.comparingInt(r -> -r.viewers.size()));
                return path.endsWith("list") ? ok(page(feeds, c)) : ok(feeds.isEmpty() ? null : feeds.get(0));
            }
            case "room/top/banner":
                return ok(Json.o("banners", store.banners, "funcs", store.funcBanners));
            case "user/func/list":
                return ok(store.funcBanners);
            case "propsBanner/getList":
                return ok(List.of());
            case "room/top/getClientMenu":
                return ok(store.menus);
            case "room":
            case "room/video/detail": {
                Store.Room r = store.room(c.s("roomId"));
                if (r == null) {
                    return fail(NOT_FOUND, "no such room");
                }
                Map<String, Object> detail = store.feedJson(r, me.id, c.host);
                detail.put("commentCount", r.comments.size());
                detail.put("propsCount", r.handsel.size());
                detail.put("videoFileId", r.vid);
                return ok(detail);
            }
            case "user/rooms": {
                int of = c.i("otherUserId") > 0 ? c.i("otherUserId") : me.id;
                List<Store.Room> rooms = new ArrayList<>();
                for (Store.Room r : store.rooms.values()) {
                    if (r.ownerId == of && r.status != 0) {
                        rooms.add(r);
                    }
                }
                return ok(page(feeds(rooms, c, Comparator.comparingLong(r -> -r.createTime)), c));
            }
            case "room/comments": {
                Store.Room r = store.room(c.s("roomId"));
                return ok(r == null ? List.of() : page(r.comments, c));
            }
            case "room/comments/v2": {
                Store.Room r = store.room(c.s("roomId"));
                return ok(Json.o("comments", r == null ? List.of() : r.comments, "props", List.of()));
            }
            case "get/private/room/info": {
                for (Store.Room r : store.rooms.values()) {
                    if (r.privateKey != null && r.privateKey.equals(c.s("privateKey")) && r.status == 1) {
                        Map<String, Object> info = store.feedJson(r, me.id, c.host);
                        info.put("privateKey", r.privateKey);
                        return ok(info);
                    }
                }
                return fail(NOT_FOUND, "no such room");
            }
            case "room/precreate": {
                Store.Room r = store.prepareRoom(me.id);
                if (r.privateKey == null) {
                    r.privateKey = store.hex(4);
                }
                return ok(Json.o("roomId", r.roomId, "roomType", 0, "path", store.pushUrl(r, c.host), "vid", r.vid,
                        "privateRoomId", r.roomId, "privatePath", store.pushUrl(r, c.host), "privateVid", r.vid,
                        "videoInitBitrate", 600, "videoMaxBitrate", 800, "videoMinBitrate", 300, "videoDimension", 1,
                        "hbSec", 5, "openAllLiveStatus", 1));
            }
            case "room/create":
            case "room/private/create": {
                Store.Room r = store.room(c.s("roomId"));
                if (r == null || r.ownerId != me.id) {
                    return fail(LIVE_CREATE_NO_PERMISSION, "no such room");
                }
                r.description = nz(c.s("description"));
                r.cover = nz(c.s("roomCover"));
                r.status = 1;
                r.startTime = System.currentTimeMillis();
                if (path.equals("room/private/create")) {
                    privateSettings(r, c);
                }
                for (int fan : store.fansOf(me.id)) {
                    ws.toUser(fan, Json.o("t", "liveAlert", "code", 0, "rid", r.roomId, "from_id", me.id,
                            "from_nick", me.nick, "avatar", me.avatar, "msg", me.nick + " is live"));
                }
                return ok(null);
            }
            case "update/private/room": {
                Store.Room r = store.room(c.s("roomId"));
                if (r == null || r.ownerId != me.id) {
                    return fail(LIVE_CREATE_NO_PERMISSION, "no such room");
                }
                privateSettings(r, c);
                return ok(null);
            }
            case "room/update": {
                Store.Room r = store.room(c.s("roomId"));
                if (r == null || r.ownerId != me.id) {
                    return fail(LIVE_CREATE_NO_PERMISSION, "no such room");
                }
                if (c.s("description") != null) {
                    r.description = c.s("description");
                }
                if (c.s("roomCover") != null) {
                    r.cover = c.s("roomCover");
                }
                return ok(null);
            }
            case "room/covers": {
                Store.Room r = store.room(c.s("roomId"));
                List<String> covers = new ArrayList<>();
                if (r != null) {
                    covers.addAll(r.covers);
                    if (!r.cover.isEmpty() && !covers.contains(r.cover)) {
                        covers.add(0, r.cover);
                    }
                }
                return ok(Json.o("covers", covers, "roomCover", r == null ? "" : r.cover));
            }
            case "room/owner/video": {
                Store.Room r = store.room(c.s("roomId"));
                if (r != null && r.ownerId == me.id) {
                    r.ownerVideoUrl = nz(c.s("ownerVideoUrl"));
                }
                return ok(null);
            }
            case "room/stop": {
                Store.Room r = store.room(c.s("roomId"));
                if (r == null || r.ownerId != me.id) {
                    return fail(NOT_FOUND, "no such room");
                }
                ws.stopRoom(me, r.roomId);
                return ok(Json.o("rid", r.roomId, "roomType", r.roomType, "gameCoinInvested", 0, "gameCoinChanged", 0,
                        "allNum", r.everViewed.size(), "blueDiamondNum", r.blueDiamonds, "likeNum", r.likes,
                        "duration", String.valueOf(store.duration(r)), "durationInSecond", store.duration(r)));
            }
            case "room/delete":
            case "room/delete/batch": {
                String ids = c.s("roomId") != null ? c.s("roomId") : nz(c.s("roomIds"));
                for (String id : ids.split(",")) {
                    Store.Room r = store.room(id.trim());
                    if (r != null && r.ownerId == me.id && r.status != 1) {
                        store.rooms.remove(r.roomId);
                    }
                }
                return ok(null);
            }
            case "room/user/like": {
                Store.Room r = store.room(c.s("roomId"));
                if (r != null) {
                    r.likes += Math.max(1, c.i("likeCount"));
                }
                return ok(null);
            }
            case "room/activity": {
                Map<String, Object> campaign = store.campaigns.get(c.s("id"));
                if (campaign == null) {
                    return fail(NOT_FOUND, "no such campaign");
                }
                List<Store.Room> rooms = new ArrayList<>();
                for (Object roomId : (List<?>) campaign.get("rooms")) {
                    Store.Room r = store.room((String) roomId);
                    if (r != null && r.status == 1) {
                        rooms.add(r);
                    }
                }
                return ok(Json.o("list", page(feeds(rooms, c, Comparator.comparingInt(r -> -r.viewers.size())), c),
                        "desc", campaign.get("desc"), "imageUrl", null, "width", 0, "height", 0));
            }
            case "room/error/report":
            case "stat/portal/net":
                return ok(null);
            case "param/live/grade":
                return ok(Json.o("grade", 0, "minGrade", 0, "liveGrade", store.liveGrade, "canLive", true));
            case "shortcutWords/list":
                return ok(List.of());

            // ---------------------------------------------- gifts, balances and tasks
            case "all/props": {
                List<Object> gifts = new ArrayList<>();
                for (Store.Gift g : store.gifts.values()) {
                    gifts.add(store.giftJson(g));
                }
                return ok(List.of(Json.o("name", "gifts", "type", 0, "plusPicture", "", "props", gifts)));
            }
            case "room/user/props":
            case "user/props": {
                Store.Gift g = store.gifts.get(c.i("propsId"));
                int to = c.i("userToId");
                Store.Room r = store.room(c.s("roomId"));
                if (g == null || !store.users.containsKey(to)) {
                    return fail(BAD_REQUEST, "no such gift or user");
                }
                if (!store.payGift(me, to, g, Math.max(1, c.i("propsNum")), r)) {
                    return fail(BLACK_DIM_SHORT, "not enough diamonds");
                }
                if (path.equals("user/props")) {
                    Store.ChatMessage m = new Store.ChatMessage();
                    m.id = store.nextId();
                    m.from = me.id;
                    m.to = to;
                    m.type = 3;
                    m.content = g.name;
                    m.time = System.currentTimeMillis();
                    m.extra.put("props_name", g.name);
                    m.extra.put("props_diamond_num", g.diamonds);
                    store.chats.add(m);
                    Map<String, Object> frame = store.chatJson(m, to);
                    frame.put("t", "chat");
                    frame.put("code", 0);
                    ws.toUser(to, frame);
                }
                return ok(Json.o("user_diamond_num", me.diamonds, "propsId", g.id));
            }
            case "user/handsel/list": {
                int of = c.i("otherUserId") > 0 ? c.i("otherUserId") : me.id;
                return ok(page(handsel(of), c));
            }
            case "user/handsel/data": {
                int of = c.i("otherUserId") > 0 ? c.i("otherUserId") : me.id;
                Store.User u = store.users.get(of);
                return ok(Json.o("count", handsel(of).size(), "blueDiamond", u == null ? 0 : u.blueDiamonds));
            }
            case "fans/top/list":
            case "receive/top/list":
            case "send/top/list": {
                // Ranked by diamonds sent, diamonds received, or fans; one row a user, as TopUser reads it.
                List<Store.User> all = new ArrayList<>(store.users.values());
                java.util.function.ToIntFunction<Store.User> score = path.startsWith("send") ? u -> u.sentDiamonds
                        : path.startsWith("receive") ? u -> u.blueDiamonds : u -> store.fansOf(u.id).size();
                all.sort(Comparator.comparingInt(u -> -score.applyAsInt(u)));
                List<Object> list = new ArrayList<>();
                for (Store.User u : all) {
                    int rank = list.size() + 1;
                    list.add(Json.o("id", store.nextId(), "userId", u.id, "type", c.i("type"), "createTime", System.currentTimeMillis(),
                            "count", score.applyAsInt(u), "sortNum", rank, "allCount", score.applyAsInt(u),
                            "nickName", u.nick, "avatar", u.avatar, "address", u.address, "description", u.description,
                            "lastSortNum", rank, "grade", u.grade, "vip", u.vip));
                }
                return ok(page(list, c));
            }
            case "virtual/currency":
                return ok(currencies(c.i("type")));
            case "beef/first/recharge":
                return ok(currencies(c.i("payType")));
            case "param/pay/config":
                return ok(List.of(Json.o("id", 1, "name", "weixin", "status", 1, "platform", c.i("platform")),
                        Json.o("id", 2, "name", "zhifubao", "status", 1, "platform", c.i("platform"))));
            case "param/cash/config":
                return ok(Json.o("minWithdraw", 100, "rate", 1));
            case "weixin/pay/unifiedOrder":
            case "weixin/notify":
            case "weixin/vitual/currency":
            case "weixin/vitual/currency_third":
            case "alipay/mobile/param":
                // An order to hand to the Alipay SDK (a billing stand-in); nothing is paid here.
                return ok("out_trade_no=\"" + me.id + "-" + store.nextId() + "\"&virtual_currency_id=\""
                        + c.s("virtualCurrencyTypeId") + "\"");
            case "user/bluediamond/exchange":
                // Payment: nothing is paid here.
                return fail(UNPAID, "unpaid");
            case "user/diamond/coin":
            case "user/back/coin":
            case "user/back/repurchase":
                return exchange(path, c);
            case "miscellaneous/grade/list": {
                List<Object> grades = new ArrayList<>();
                for (int g = 1; g <= 10; g++) {
                    grades.add(Json.o("id", g, "level", g, "needCount", (g - 1) * (g - 1) * 100));
                }
                return ok(grades);
            }
            case "user/grade/privilege":
            case "miscellaneous/vip/list":
                return ok(List.of());
            case "redeem":
                return fail(REDEEM_ERROR, "no such code");
            case "sign/award/list": {
                // One tier a streak day: days 1, 2 and 3, then every later day (contineDay 4).
                List<Object> list = new ArrayList<>();
                for (int d = 1; d <= 4; d++) {
                    list.add(Json.o("id", d, "contineDay", d, "awardCoin", signAward(d)));
                }
                return ok(list);
            }
            case "user/can/sign": {
                // signDay: the streak day signed today, or the one a sign-in now would make.
                boolean canSign = me.lastSignDay != today();
                return ok(Json.o("signDay", canSign ? nextSignDay(me) : me.signDays, "canSign", canSign));
            }
            case "user/sign": {
                if (me.lastSignDay == today()) {
                    return fail(TASK_STATUS_ERROR, "already signed today");
                }
                me.signDays = nextSignDay(me);
                me.lastSignDay = today();
                me.coins += signAward(me.signDays);
                return Json.o("code", SUCCESS, "msg", "signed", "data", Json.o("coin", signAward(me.signDays)));
            }
            case "user/task/center/list":
            case "user/daily/task/list":
                return ok(Json.o("imgurl", "", "list", tasks(me)));
            case "user/task/center/draw": {
                int id = c.i("taskId");
                for (Object o : tasks(me)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> t = (Map<String, Object>) o;
                    if (t.get("taskId").equals(id)) {
                        if (!t.get("status").equals(2)) {
                            return fail(TASK_STATUS_ERROR, t.get("status").equals(3) ? "already drawn" : "not done yet");
                        }
                        me.drawnTasks.add(id);
                        me.coins += Long.parseLong((String) t.get("bonus"));
                        t.put("status", 3);
                        return ok(t);
                    }
                }
                return fail(TASK_STATUS_ERROR, "no such task");
            }
            case "safe/boxInfo":
                return ok(strongBox(me));
            case "safe/action": {
                long amount = c.i("gamecoin");
                if (amount < SAFE_LEAST) {
                    return fail(BAD_REQUEST, "at least " + SAFE_LEAST);
                }
                if (c.i("action") == 1) {
                    if (amount > me.coins) {
                        return fail(GAME_LACK, "not enough coins");
                    }
                    me.coins -= amount;
                    me.safeCoins += amount;
                } else {
                    if (amount > me.safeCoins) {
                        return fail(GAME_LACK, "not enough coins in the box");
                    }
                    me.safeCoins -= amount;
                    me.coins += amount;
                }
                return ok(strongBox(me));
            }
            case "user/stat/main":
                return ok(mainStatistics(me));
            case "user/stat/day":
            case "user/stat/month":
            case "user/stat/all":
                return ok(statistics(me));
            case "user/stat/daysecs":
            case "user/stat/monthsecs":
                return ok(List.of());
            case "user/stat/task":
                return ok(Json.o("bannerUrl", "", "taskList", liveTasks(me)));

            // ---------------------------------------------- chats and groups
            case "chat": {
                // sendChatMessage: the same as a socket chat frame, for clients without the socket
                int to = c.i("userToId");
                if (!store.users.containsKey(to)) {
                    return fail(BAD_REQUEST, "no such user");
                }
                Store.ChatMessage m = new Store.ChatMessage();
                m.id = store.nextId();
                m.from = me.id;
                m.to = to;
                m.content = c.s("content");
                m.time = System.currentTimeMillis();
                store.chats.add(m);
                Map<String, Object> frame = store.chatJson(m, to);
                frame.put("t", "chat");
                frame.put("code", 0);
                m.delivered = ws.online(to);
                ws.toUser(to, frame);
                return ok(null);
            }
            case "chat/content": {
                int other = c.i("userToId");
                List<Object> list = new ArrayList<>();
                for (int i = store.chats.size() - 1; i >= 0; i--) {
                    Store.ChatMessage m = store.chats.get(i);
                    if (m.gid == 0 && ((m.from == me.id && m.to == other) || (m.from == other && m.to == me.id))) {
                        list.add(message(m, me.id));
                    }
                }
                return ok(page(list, c));
            }
            case "chat/list": {
                Map<Integer, Store.ChatMessage> last = new LinkedHashMap<>();
                for (Store.ChatMessage m : store.chats) {
                    if (m.gid == 0 && (m.from == me.id || m.to == me.id)) {
                        last.remove(m.from == me.id ? m.to : m.from);
                        last.put(m.from == me.id ? m.to : m.from, m);
                    }
                }
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Integer, Store.ChatMessage> e : last.entrySet()) {
                    int unread = 0;
                    for (Store.ChatMessage m : store.chats) {
                        if (m.gid == 0 && m.to == me.id && m.from == e.getKey() && !m.read) {
                            unread++;
                        }
                    }
                    list.add(0, Json.o("id", String.valueOf(e.getValue().id), "lastMessage", message(e.getValue(), me.id),
                            "otherUserBasicInfo", store.userJson(e.getKey()), "unreadCount", unread, "fromSystem", 0,
                            "friendState", store.relation(me.id, e.getKey()), "gid", 0, "userToId", e.getKey()));
                }
                return ok(page(list, c));
            }
            case "chat/delete":
                for (Store.ChatMessage m : store.chats) {
                    if (m.gid == 0 && m.to == me.id && m.from == c.i("userToId")) {
                        m.read = true;
                    }
                }
                return ok(null);
            case "group/chat/unread": {
                Map<String, Object> data = new LinkedHashMap<>();
                for (Store.Group g : store.groups.values()) {
                    if (g.members.contains(me.id)) {
                        List<Object> chats = groupUnread(g, me.id);
                        data.put(String.valueOf(g.id), Json.o("num", chats.size(), "type", 1, "chats", chats));
                    }
                }
                return ok(data);
            }
            case "group/list":
            case "group/idList": {
                List<Object> list = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();
                for (Store.Group g : store.groups.values()) {
                    if (g.members.contains(me.id)) {
                        list.add(store.groupJson(g, me.id));
                        ids.add(g.id);
                    }
                }
                return path.equals("group/list") ? ok(Json.o("list", list)) : ok(Json.o("gids", ids));
            }
            case "group/create/check": {
                int owned = 0;
                for (Store.Group g : store.groups.values()) {
                    owned += g.owner == me.id ? 1 : 0;
                }
                if (owned >= 5) {
                    // the app reads any other code as a refusal, with its title and text in data
                    Map<String, Object> refused = fail(BAD_REQUEST, "group limit");
                    refused.put("data", Json.o("title", "Group limit reached",
                            "content", "You already own " + owned + " groups"));
                    return refused;
                }
                return ok(Json.o("canCreate", true, "count", owned, "max", 5));
            }
            case "group/create": {
                Store.Group g = new Store.Group();
                g.id = store.nextId();
                g.name = nz(c.s("name"));
                g.avatar = nz(c.s("avatar"));
                g.owner = me.id;
                g.members.add(me.id);
                for (String id : nz(c.s("userIds")).split(",")) {
                    if (store.users.containsKey(parse(id))) {
                        g.members.add(parse(id));
                    }
                }
                store.groups.put(g.id, g);
                groupNotice(g, me, me.nick + " created the group");
                return ok(Json.o("group", store.groupJson(g, me.id)));
            }
            case "group/invite": {
                Store.Group g = store.groups.get(c.i("gid"));
                if (g == null || !g.members.contains(me.id)) {
                    return fail(NOT_FOUND, "no such group");
                }
                List<Integer> added = new ArrayList<>();
                for (String id : nz(c.s("userIds")).split(",")) {
                    if (store.users.containsKey(parse(id)) && g.members.add(parse(id))) {
                        added.add(parse(id));
                        ws.toUser(parse(id), Json.o("t", "groupinvitenotify", "code", 0, "gid", g.id,
                                "groupname", g.name, "from_id", me.id, "from_nick", me.nick));
                    }
                }
                return ok(Json.o("group", store.groupJson(g, me.id), "userIds", added));
            }
            case "group/member/list": {
                Store.Group g = store.groups.get(c.i("gid"));
                if (g == null) {
                    return fail(NOT_FOUND, "no such group");
                }
                List<Object> members = new ArrayList<>();
                for (int id : g.members) {
                    members.add(Json.o("id", id, "nickname", g.nicknames.getOrDefault(id, ""),
                            "level", g.owner == id ? 1 : 0, "userInfo", store.userJson(id)));
                }
                return ok(Json.o("gid", g.id, "map", Json.o("#", page(members, c))));
            }
            case "group/member/setting": {
                Store.Group g = store.groups.get(c.i("gid"));
                if (g == null || !g.members.contains(me.id)) {
                    return fail(NOT_FOUND, "no such group");
                }
                if (c.s("nickname") != null) {
                    g.nicknames.put(me.id, c.s("nickname"));
                }
                g.remind.put(me.id, c.i("remind"));
                return ok(Json.o("group", store.groupJson(g, me.id)));
            }
            case "group/update": {
                Store.Group g = store.groups.get(c.i("gid"));
                if (g == null || g.owner != me.id) {
                    return fail(NOT_FOUND, "no such group");
                }
                if (c.s("name") != null && !c.s("name").isEmpty()) {
                    g.name = c.s("name");
                }
                if (c.s("avatar") != null && !c.s("avatar").isEmpty()) {
                    g.avatar = c.s("avatar");
                }
                return ok(Json.o("group", store.groupJson(g, me.id)));
            }
            case "group/kick":
            case "group/quit":
            case "group/ownerChange":
                return groupChange(path, c);
            case "group/chat/unreadList": {
                Store.Group g = store.groups.get(c.i("gid"));
                if (g == null || !g.members.contains(me.id)) {
                    return fail(NOT_FOUND, "no such group");
                }
                return ok(Json.o(String.valueOf(g.id), Json.o("chats", groupUnread(g, me.id))));
            }
            case "group/chat/delete":
                return ok(null);

            // ---------------------------------------------- stories and the rest that keeps lists
            case "live/story":
                if ("POST".equals(c.method)) {
                    Store.User owner = store.users.get(c.i("roomOwnerId"));
                    store.stories.add(Json.o("storyId", String.valueOf(store.nextId()), "userId", me.id,
                            "roomOwnerId", c.i("roomOwnerId"), "roomOwnerAvatar", owner == null ? "" : owner.avatar,
                            "userAvatar", me.avatar, "userNickName", me.nick,
                            "roomOwnerNickName", owner == null ? "" : owner.nick, "picUrl", c.s("picUrl"),
                            "duration", "", "system", 0));
                    return ok(null);
                }
                return story(c, false);
            case "live/story/mine":
                return story(c, true);
            case "live/story/info":
                for (Map<String, Object> st : store.stories) {
                    if (st.get("storyId").equals(c.s("storyId"))) {
                        return ok(Json.o("story", st, "unread", 0, "attitudes", List.of(), "attitude_status", false));
                    }
                }
                return fail(NOT_FOUND, "no such story");
            case "live/story/del":
                store.stories.removeIf(s -> s.get("storyId").equals(c.s("storyId")) && s.get("userId").equals(me.id));
                return msg("deleted");
            case "live/story/attitude":
            case "live/story/readed":
                return msg("ok");
            case "live/story/setting/block":
                return ok(null);
            case "live/story/setting":
                return ok(Json.o("watch", 1));
            case "live/story/setting/watch":
                return ok(null);
            case "system/notice/list":
                return ok(Json.o("list", page(store.systemNotices, c)));
            case "games/v2":
                return ok(Json.o("banner", null, "list", store.games));
            case "game/winner/list":
                return ok(List.of()); // no game's outcome is computed here, so nobody has won
            case "themes/list":
            case "myThemes/list": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> theme : store.themes) {
                    int id = (Integer) theme.get("id");
                    if (path.equals("themes/list") || me.themes.contains(id)) {
                        Map<String, Object> mine = new LinkedHashMap<>(theme);
                        mine.put("purchaseStatus", me.themes.contains(id) ? 1 : 0);
                        mine.put("useStatus", me.theme == id ? 1 : 0);
                        list.add(mine);
                    }
                }
                return ok(list);
            }
            case "theme/purchase": {
                Map<String, Object> theme = theme(c.i("themeId"));
                if (theme == null) {
                    return fail(NOT_FOUND, "no such theme");
                }
                if (me.themes.contains(c.i("themeId"))) {
                    return fail(BAD_REQUEST, "already bought");
                }
                int price = (Integer) theme.get("price");
                if (me.diamonds < price) {
                    return fail(BLACK_DIM_SHORT, "not enough diamonds");
                }
                me.diamonds -= price;
                me.themes.add(c.i("themeId"));
                return ok(Json.o("themeId", c.i("themeId"), "diamond_num", me.diamonds, "game_coin_num", me.coins));
            }
            case "theme/use":
                if (!me.themes.contains(c.i("themeId"))) {
                    return fail(BAD_REQUEST, "buy the theme first");
                }
                me.theme = c.i("themeId");
                return ok(Json.o());
            case "broadcast/use": {
                if (me.trumpets <= 0) {
                    return fail(BAD_REQUEST, "no trumpet");
                }
                me.trumpets--;
                ws.toAll(Json.o("t", "trumpet", "code", 0, "content", c.s("content"), "nick", me.nick));
                return ok(null);
            }
            case "facePackage/list":
            case "discover/all/tag":
                return ok(List.of(Json.o("parent", "Channels", "child", store.exploreTabs)));
            case "discover/user/tag": {
                List<Integer> mine = store.userTabs.get(me.id);
                if (mine == null) {
                    return ok(store.exploreTabs);
                }
                List<Object> tabs = new ArrayList<>();
                for (int id : mine) {
                    for (Map<String, Object> tab : store.exploreTabs) {
                        if (tab.get("discoverId").equals(id)) {
                            tabs.add(tab);
                        }
                    }
                }
                return ok(tabs);
            }
            case "discover/user/upload": {
                List<Integer> ids = new ArrayList<>();
                for (String id : nz(c.s("discoverId")).split(",")) {
                    if (!id.trim().isEmpty()) {
                        ids.add(Integer.parseInt(id.trim()));
                    }
                }
                store.userTabs.put(me.id, ids);
                return ok(null);
            }
            case "miscellaneous/assist/material/group":
                return ok(store.materialGroups);
            case "miscellaneous/assist/material/detail": {
                List<Object> sounds = new ArrayList<>();
                for (Map<String, Object> m : store.materials) {
                    if (((Number) m.get("groupId")).intValue() == c.i("groupId")) {
                        Map<String, Object> sound = new LinkedHashMap<>(m);
                        sound.put("soundLink", "https://" + c.host + "/files/" + sound.remove("key"));
                        sounds.add(sound);
                    }
                }
                return ok(sounds);
            }
            case "anchor/withdraw/record":
            case "live/story/attitude/icon/config":
                return ok(List.of());
            case "discover/detail": {
                if (c.i("type") != 3) {
                    return ok(Json.o("rooms", page(feeds(store.liveRooms(), c, Comparator.comparingLong(r -> -r.startTime)), c),
                            "users", List.of(), "history", List.of()));
                }
                // A star-sign channel lists the users of that sign; any other channel its most followed users.
                String title = "";
                for (Map<String, Object> tab : store.exploreTabs) {
                    if (tab.get("discoverId").equals(c.i("discoverId"))) {
                        title = (String) tab.get("title");
                    }
                }
                List<Integer> ids = new ArrayList<>();
                for (Store.User u : store.users.values()) {
                    if (u.starSign.equals(title)) {
                        ids.add(u.id);
                    }
                }
                if (ids.isEmpty()) {
                    ids.addAll(store.users.keySet());
                    ids.sort(Comparator.comparingInt(id -> -store.fansOf(id).size()));
                }
                List<Object> details = new ArrayList<>();
                for (int id : page(ids, c)) {
                    details.add(((Map<?, ?>) userDetail(c, id)).get("data"));
                }
                return ok(Json.o("rooms", List.of(), "users", details, "history", List.of()));
            }
            case "facePackage/command":
                return fail(BAD_REQUEST, "not available");
            case "userInvite/page":
                return ok(Json.o("avatar", me.avatar, "inviteUrl", "https://" + c.host + "/invite/" + me.id,
                        "weixinUrl", "https://" + c.host + "/invite/" + me.id, "inviteNum", store.invitedBy(me.id).size(),
                        "diamondNum", me.drawnInvites.size() * Store.INVITE_REWARD));
            case "userInvite/list": {
                // The invited users after maxInviteUserId (0 for the first page), each with its reward: 1 to draw, 2 drawn.
                List<Object> list = new ArrayList<>();
                for (Store.User u : store.invitedBy(me.id)) {
                    if (u.id > c.i("maxInviteUserId") && list.size() < c.size()) {
                        list.add(Json.o("userId", u.id, "status", me.drawnInvites.contains(u.id) ? 2 : 1, "num", u.id,
                                "wxName", u.nick, "wxAvatar", u.avatar,
                                "createTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.createTime)),
                                "praise", Store.INVITE_REWARD));
                    }
                }
                return ok(Json.o("inviteList", list));
            }
            case "userInvite/rules":
                return ok(Json.o("ruleList", List.of("Each friend who joins with your code earns you "
                        + Store.INVITE_REWARD + " diamonds.")));
            case "system/template":
                return ok(Json.o("content", "", "url", "https://" + c.host + "/"));
            case "share/live": {
                Store.Room r = store.room(c.s("roomId"));
                Store.User owner = r == null ? me : store.users.get(r.ownerId);
                return ok(Json.o("content", owner.nick + " is live", "description", r == null ? "" : r.description,
                        "linkUrl", "https://" + c.host + "/room/" + c.s("roomId"),
                        "avatar", owner.avatar.isEmpty() ? "https://" + c.host + "/files/" + Store.AVATAR_KEY : owner.avatar));
            }
            case "user/share/live": {
                boolean first = store.room(c.s("roomId")) != null && me.sharedRooms.add(c.s("roomId"));
                if (first) {
                    me.coins += Store.SHARE_REWARD;
                }
                return ok(Json.o("coin", first ? Store.SHARE_REWARD : 0));
            }
            case "ktv/top":
            case "ktv/search":
                return ok(Json.o("list", List.of(), "root", ""));
            case "partner/myConnection": {
                // A partner's connections are the users who came by the partner's code; payments answer unpaid, so none recharged.
                List<Integer> ids = new ArrayList<>();
                for (Store.User u : store.invitedBy(me.id)) {
                    ids.add(u.id);
                }
                return ok(Json.o("list", page(usersJson(ids, null, me.id), c), "rechargeCount", 0,
                        "inviteCount", ids.size()));
            }
            case "partner/mainView": {
                String reward = String.valueOf(me.drawnInvites.size() * Store.INVITE_REWARD);
                return ok(Json.o("activityRule", "https://" + c.host + "/partner/rules", "shareComment", "",
                        "shareIcon", me.avatar, "shareTitle", me.nick, "shareUrl", "https://" + c.host + "/invite/" + me.id,
                        "totalConnection", store.invitedBy(me.id).size(), "totalReward", reward, "yestodayReward", "0"));
            }
            case "partner/rewardDetail":
                return ok(Json.o("list", List.of(), "totalReward", me.drawnInvites.size() * Store.INVITE_REWARD));
            case "theme/recommend":
                return ok(null);
            case "near/people/tag":
                return ok(Json.o("list", List.of()));
            case "user/stat/dotask": {
                for (Map<String, Object> t : liveTasks(me)) {
                    if (t.get("taskNo").equals(c.i("taskNo")) && t.get("date").equals(c.s("date"))) {
                        if (!t.get("status").equals(2)) {
                            return fail(TASK_STATUS_ERROR, t.get("status").equals(3) ? "already received" : "not done yet");
                        }
                        me.drawnTasks.add(100 + c.i("taskNo"));
                        me.coins += (Integer) t.get("count");
                        return ok(null);
                    }
                }
                return fail(TASK_STATUS_ERROR, "no such task");
            }
            case "userInvite/getDiamond": {
                Store.User invited = store.users.get(c.i("inviteUserId"));
                if (invited == null || invited.spreadBy != me.id || !me.drawnInvites.add(invited.id)) {
                    return fail(BAD_REQUEST, "nothing to draw");
                }
                me.diamonds += Store.INVITE_REWARD;
                return ok(Json.o("inviteUserId", invited.id, "praise", Store.INVITE_REWARD));
            }
            case "picture/dict":
            case "facePackage/listByPackageId":
            case "facePackage/listByUser":
            case "facePackage/listByPackageName":
            case "facePackage/allList":
            case "props/continuous/config":
                return ok(List.of());
            case "face/queryById":
                return fail(NOT_FOUND, "no such face");
            case "user/branch/needpay":
                return ok(Json.o("needpay", 0, "needPayDesc", ""));
            case "branch/compare":
                return store.users.containsKey(c.i("invitedUserId"))
                        ? ok(Json.o("invitedUserId", c.i("invitedUserId"))) : fail(NOT_FOUND, "no such user");
            case "user/money/tree":
            case "user/money/tree/shake":
                return fail(1007, "the tree has nothing to shake");
            case "spreadCode/process": {
                // A promotion code is the user name of the user who spread the app; it counts once.
                Store.User by = store.users.get(parse(c.s("code")));
                if (by == null || by == me || me.spreadBy != 0) {
                    return fail(BAD_REQUEST, "wrong code");
                }
                me.spreadBy = by.id;
                return ok(null);
            }
            case "spreadCode/getInputWay":
                // 3 offers the promotion code entry on the profile, 0 hides it once a code was taken.
                return ok(me.spreadBy == 0 ? 3 : 0);
            case "userRetainReward/enterRoom":
                // Entering a room starts the timer for the next online-time reward.
                me.retainSince = System.currentTimeMillis();
                return ok(retainReward(me, 0));
            case "userRetainReward/reward": {
                int n = retainClaims(me);
                if (n >= store.retainStages.length) {
                    return fail(TASK_STATUS_ERROR, "no more rewards today");
                }
                if (System.currentTimeMillis() - me.retainSince < store.retainStages[n][0] * 1000L) {
                    return fail(TASK_STATUS_ERROR, "not yet");
                }
                me.coins += store.retainStages[n][1];
                me.retainClaims++;
                me.retainSince = System.currentTimeMillis();
                return ok(retainReward(me, store.retainStages[n][1]));
            }
            case "param/invite/config":
                return ok(Json.o("loginPic", 0, "appCheck", 0, "inviteShow", 0));
            case "discover/getId": {
                for (Map<String, Object> tab : store.exploreTabs) {
                    if (tab.get("title").equals(c.s("discoverTitle"))) {
                        return ok(tab.get("discoverId"));
                    }
                }
                return ok(0);
            }
            case "user/follows/search/v2": {
                List<Object> list = new ArrayList<>();
                String q = c.s("searchContent") == null ? "" : c.s("searchContent").toLowerCase();
                for (int id : store.following.getOrDefault(me.id, java.util.Set.of())) {
                    Store.User u = store.users.get(id);
                    if (u != null && u.nick.toLowerCase().contains(q)) {
                        list.add(Json.o("id", id, "name", u.nick, "avatar", u.avatar, "type", 0, "user", store.userJson(u)));
                    }
                }
                for (Store.Group g : store.groups.values()) {
                    if (g.members.contains(me.id) && g.name.toLowerCase().contains(q)) {
                        list.add(Json.o("id", g.id, "name", g.name, "avatar", g.avatar, "type", 1));
                    }
                }
                return ok(list);
            }
            default:
                return gameOrUnknown(path, c);
        }
    }

    // ------------------------------------------------------------------ sign-in

    private Object phoneLogin(Call c) {
        String phone = c.s("phone");
        String code = c.s("code");
        if (phone == null || code == null || !code.equals(store.smsCodes.get(phone))) {
            return fail(BAD_REQUEST, "wrong code");
        }
        store.smsCodes.remove(phone);
        Integer id = store.phoneUsers.get(phone);
        boolean newUser = id == null;
        if (newUser) {
            id = store.addUser(phone, null);
        }
        return loginAnswer(store.users.get(id), newUser);
    }

    private Object loginAnswer(Store.User user, boolean newUser) {
        String token = store.signIn(user.id);
        return ok(Json.o("token", token, "tsig", store.hex(8), "user", store.userJson(user), "newUser", newUser));
    }

    private Object weChatToken(Call c) {
        String code = c.s("code");
        if (code == null || !code.matches("[0-9a-fA-F]{32}") || !store.weChatCodes.add(code)) {
            return Json.o("errcode", 40029, "errmsg", "invalid code");
        }
        String openId = "o" + store.hex(14);
        String token = store.hex(16);
        store.weChatTokens.put(token, openId);
        store.weChatOpenIds.add(openId);
        return Json.o("access_token", token, "expires_in", 7200, "refresh_token", store.hex(16), "openid", openId,
                "scope", "snsapi_userinfo", "unionid", "u" + openId);
    }

    /** Whether this server has seen the third-party account (see the sign-in stand-ins in stubs/java). */
    private boolean thirdKnown(int type, String openId) {
        if (openId == null || openId.isEmpty()) {
            return false;
        }
        switch (type) {
            case 0:
                return store.weChatOpenIds.contains(openId);
            case 1:
                return openId.matches("[0-9A-F]{32}");
            case 2:
                return store.weiboUids.contains(openId);
            default:
                return false;
        }
    }

    private Object thirdLogin(Call c) {
        int type = c.i("type");
        String openId = c.s("openId");
        if (!thirdKnown(type, openId)) {
            return fail(BAD_REQUEST, "sign-in refused");
        }
        String key = type + ":" + openId;
        Integer id = store.thirdUsers.get(key);
        boolean newUser = id == null;
        if (newUser) {
            id = store.addUser(null, c.s("name"));
            store.thirdUsers.put(key, id);
            Store.User u = store.users.get(id);
            u.avatar = nz(c.s("avatar"));
            u.gender = c.i("gender");
            if (type == 0) {
                u.weixinName = c.s("name");
            } else if (type == 2) {
                u.weiboName = c.s("name");
            } else {
                u.qqName = c.s("name");
            }
        }
        return loginAnswer(store.users.get(id), newUser);
    }

    // ------------------------------------------------------------------ users

    private Map<String, Object> theme(int id) {
        for (Map<String, Object> theme : store.themes) {
            if (theme.get("id").equals(id)) {
                return theme;
            }
        }
        return null;
    }

    private Object userDetail(Call c, int id) {
        Store.User u = store.users.get(id);
        if (u == null) {
            return fail(NOT_FOUND, "no such user");
        }
        int lives = 0;
        String liveRoom = null;
        for (Store.Room r : store.rooms.values()) {
            if (r.ownerId == id && r.status != 0) {
                lives++;
                if (r.status == 1) {
                    liveRoom = r.roomId;
                }
            }
        }
        List<String> covers = new ArrayList<>();
        for (Map<String, Object> p : u.photos) {
            covers.add((String) p.get("url"));
        }
        return ok(Json.o("userBasicInfo", store.userJson(u), "liveCount", lives, "liveVisibleCount", lives,
                "followCount", store.following.getOrDefault(id, java.util.Set.of()).size(),
                "fans", store.fansOf(id).size(), "relation", store.relation(c.me.id, id),
                "otherToMineRelation", store.relation(id, c.me.id), "distance", 0, "roomId", liveRoom,
                "userAlbum", u.photos, "userAccount", id == c.me.id ? store.accountJson(u) : null,
                "status", liveRoom == null ? 0 : 1, "gameId", 0, "gameName", "", "userCoverList", covers,
                "kickOut", false, "remind", true, "privilegeRed", false, "userFirstReward", 0, "trumpet", id == c.me.id ? u.trumpets : 0));
    }

    private Object updateProfile(Call c) {
        Store.User me = c.me;
        if (c.s("nickName") != null && !c.s("nickName").isEmpty()) {
            me.nick = c.s("nickName");
        }
        if (c.s("avatar") != null && !c.s("avatar").isEmpty()) {
            me.avatar = c.s("avatar");
        }
        if (c.s("description") != null) {
            me.description = c.s("description");
        }
        if (c.s("address") != null) {
            me.address = c.s("address");
        }
        if (c.s("starSign") != null) {
            me.starSign = c.s("starSign");
        }
        if (c.params.containsKey("gender") && c.i("gender") != 0) {
            me.gender = c.i("gender");
        }
        return msg("updated");
    }

    private Object userPhotos(Call c) {
        int of = c.i("otherUserId") > 0 ? c.i("otherUserId") : c.me.id;
        Store.User u = store.users.get(of);
        return ok(u == null ? List.of() : page(u.photos, c));
    }

    private Object follow(Call c) {
        Store.User me = c.me;
        int to = c.i("userToId");
        int status = c.i("status");
        Store.User other = store.users.get(to);
        if (other == null || to == me.id) {
            return fail(BAD_REQUEST, "no such user");
        }
        boolean was = store.follows(me.id, to);
        switch (status) {
            case Store.BLACK:
                me.blocked.add(to);
                store.setFollow(me.id, to, false);
                break;
            case Store.UNFOLLOW:
                me.blocked.remove(to);
                store.setFollow(me.id, to, false);
                break;
            default:
                me.blocked.remove(to);
                store.setFollow(me.id, to, true);
                break;
        }
        String rid = c.s("roomId");
        if (!was && store.follows(me.id, to) && rid != null && !rid.isEmpty()) {
            Store.Room room = store.room(rid);
            if (room != null && room.ownerId == to) {
                ws.toRoom(rid, Json.o("t", "followmsg", "code", 0, "rid", rid, "from_id", me.id, "from_nick", me.nick,
                        "avatar", me.avatar, "grade", me.grade, "vip", me.vip, "is_assist", 0, "is_perm_assist", 0), -1);
            }
        }
        int relation = store.relation(me.id, to);
        return ok(Json.o("bf", relation, "bfc", String.valueOf(store.fansOf(to).size()), "user_info", store.userJson(other)));
    }

    private List<Object> usersJson(List<Integer> ids, String search, int viewer) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            Store.User u = store.users.get(id);
            if (u != null && (search == null || search.isEmpty() || u.nick.toLowerCase().contains(search.toLowerCase()))) {
                Map<String, Object> json = store.userJson(u);
                json.put("relation", store.relation(viewer, id));
                list.add(json);
            }
        }
        return list;
    }

    /** Users grouped by the first letter of their nickname (the BaseMapResponse lists). */
    private static Map<String, Object> byInitial(List<Object> users) {
        Map<String, Object> map = new java.util.TreeMap<>();
        for (Object o : users) {
            @SuppressWarnings("unchecked")
            String nick = (String) ((Map<String, Object>) o).get("nickName");
            String key = nick == null || nick.isEmpty() || !Character.isLetter(nick.charAt(0))
                    ? "#" : nick.substring(0, 1).toUpperCase();
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) map.computeIfAbsent(key, k -> new ArrayList<>());
            list.add(o);
        }
        return map;
    }

    // ------------------------------------------------------------------ rooms

    private List<Object> feeds(List<Store.Room> rooms, Call c, Comparator<Store.Room> order) {
        List<Store.Room> sorted = new ArrayList<>(rooms);
        sorted.sort(order);
        List<Object> list = new ArrayList<>();
        for (Store.Room r : sorted) {
            list.add(store.feedJson(r, c.me == null ? 0 : c.me.id, c.host));
        }
        return list;
    }

    private void privateSettings(Store.Room r, Call c) {
        r.roomType = 1;
        r.password = c.s("password");
        r.invited.clear();
        for (String id : nz(c.s("userIds")).split(",")) {
            if (!id.trim().isEmpty()) {
                r.invited.add(parse(id));
            }
        }
        Store.Group g = store.groups.get(parse(nz(c.s("groupId"))));
        if (g != null) {
            r.invited.addAll(g.members);
        }
        if (c.i("allin") == 1) {
            r.invited.addAll(store.fansOf(r.ownerId));
        }
    }

    private List<Object> handsel(int userId) {
        Map<Integer, Integer> sum = new HashMap<>();
        for (Store.Room r : store.rooms.values()) {
            if (r.ownerId == userId) {
                r.handsel.forEach((k, v) -> sum.merge(k, v, Integer::sum));
            }
        }
        List<Map.Entry<Integer, Integer>> entries = new ArrayList<>(sum.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : entries) {
            list.add(Json.o("userId", e.getKey(), "blueDiamond", e.getValue(), "user", store.userJson(e.getKey()),
                    "userBasicInfo", store.userJson(e.getKey()), "diamondNum", e.getValue(), "handselNum", e.getValue()));
        }
        return list;
    }

    /** The anchor's income summary: gifts received in rooms opened today, this month, and in all. */
    private Map<String, Object> mainStatistics(Store.User me) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int day = 0, month = 0;
        for (Store.Room r : store.rooms.values()) {
            if (r.ownerId == me.id) {
                String opened = new SimpleDateFormat("yyyy-MM-dd").format(new Date(r.createTime));
                int got = 0;
                for (int diamonds : r.handsel.values()) {
                    got += diamonds;
                }
                day += opened.equals(today) ? got : 0;
                month += opened.substring(0, 7).equals(today.substring(0, 7)) ? got : 0;
            }
        }
        return Json.o("dayGet", day, "monthGet", month, "allGet", me.blueDiamonds, "showTask", "0");
    }

    private Map<String, Object> statistics(Store.User me) {
        int seconds = 0, viewers = 0, likes = 0, lives = 0;
        for (Store.Room r : store.rooms.values()) {
            if (r.ownerId == me.id && r.status != 0) {
                lives++;
                seconds += store.duration(r);
                viewers += r.everViewed.size();
                likes += r.likes;
            }
        }
        return Json.o("liveCount", lives, "liveSeconds", seconds, "viewerCount", viewers, "likeCount", likes,
                "blueDiamond", me.blueDiamonds, "date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    // ------------------------------------------------------------------ balances and tasks

    /**
     * The options of a wallet page, {id, spendCount, buyCount, handsel}, by the page's pay type:
     * 0-2 cash for diamonds or coins (paid through billing, never here), 3 diamonds for coins,
     * 4 blue diamonds (income) for diamonds, 5 blue diamonds for coins; 1 diamond = 100 coins =
     * 1 blue diamond.
     */
    private static List<Object> currencies(int type) {
        int[][] rows;
        switch (type) {
            case 2:
                rows = new int[][]{{21, 6, 600}, {22, 30, 3000}};
                break;
            case 3:
                rows = new int[][]{{31, 10, 1000}, {32, 100, 10000}};
                break;
            case 4:
                rows = new int[][]{{41, 10, 10}, {42, 100, 100}};
                break;
            case 5:
                rows = new int[][]{{51, 10, 1000}, {52, 100, 10000}};
                break;
            default:
                rows = new int[][]{{11, 6, 60}, {12, 30, 300}};
                break;
        }
        List<Object> list = new ArrayList<>();
        for (int[] r : rows) {
            list.add(Json.o("id", r[0], "spendCount", r[1], "buyCount", r[2], "handsel", 0));
        }
        return list;
    }

    /** Exchanges one option of pay type 3, 4 or 5 (see currencies); short balances answer as the app reads them. */
    private Object exchange(String path, Call c) {
        Store.User me = c.me;
        int type = path.equals("user/diamond/coin") ? 3 : path.equals("user/back/coin") ? 4 : 5;
        Map<String, Object> option = null;
        for (Object o : currencies(type)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) o;
            if (m.get("id").equals(c.i("virtualCurrencyTypeId"))) {
                option = m;
            }
        }
        if (option == null) {
            return fail(BAD_REQUEST, "no such option");
        }
        int spend = (Integer) option.get("spendCount");
        int buy = (Integer) option.get("buyCount");
        if (type == 3) {
            if (me.diamonds < spend) {
                return fail(BLUE_DIM_SHORT, "not enough diamonds");
            }
            me.diamonds -= spend;
            me.coins += buy;
        } else {
            if (me.blueDiamonds < spend) {
                return fail(BLACK_DIM_SHORT, "not enough blue diamonds");
            }
            me.blueDiamonds -= spend;
            if (type == 4) {
                me.diamonds += buy;
            } else {
                me.coins += buy;
            }
        }
        return Json.o("code", SUCCESS, "msg", "exchanged", "data", Json.o("account", store.accountJson(me)));
    }

    private static int nextSignDay(Store.User me) {
        return me.lastSignDay == today() - 1 ? me.signDays + 1 : 1;
    }

    private static int signAward(int streakDay) {
        return Math.min(streakDay, 4) * 100 + (streakDay >= 4 ? 100 : 0);
    }

    /** The least amount a strong-box deal moves, and the amounts offered to add up. */
    private static final long SAFE_LEAST = 100;

    /** The strong box as UserStrongBoxInfoResponse reads it: the least deal, both balances, the preset amounts. */
    private static Map<String, Object> strongBox(Store.User me) {
        return Json.o("limit", SAFE_LEAST, "safecoin", me.safeCoins, "gamecoin", me.coins,
                "list", List.of(SAFE_LEAST, 1000L, 10000L));
    }

    /** Today's claimed online-time rewards, counted afresh each day. */
    private static int retainClaims(Store.User me) {
        if (me.retainDay != today()) {
            me.retainDay = today();
            me.retainClaims = 0;
        }
        return me.retainClaims;
    }

    /**
     * The next online-time reward as UserRewardInfo reads it: its seconds (0 when the day's are
     * all claimed) and the claims left; coins are those just granted, else the next stage's.
     */
    private Map<String, Object> retainReward(Store.User me, long granted) {
        int n = retainClaims(me), max = store.retainStages.length;
        int seconds = n < max ? store.retainStages[n][0] : 0;
        long coins = granted > 0 ? granted : n < max ? store.retainStages[n][1] : 0;
        return Json.o("coins", coins, "secondsTotal", seconds, "leftSeconds", seconds, "nthMax", max,
                "nthLeft", max - n);
    }

    private static long today() {
        return System.currentTimeMillis() / 86_400_000L;
    }

    /** Three tasks counted from what the store holds: follow someone, send a gift, watch a room. */
    private List<Object> tasks(Store.User me) {
        int follows = store.following.getOrDefault(me.id, java.util.Set.of()).size();
        int watched = 0;
        for (Store.Room r : store.rooms.values()) {
            watched += r.everViewed.contains(me.id) && r.ownerId != me.id ? 1 : 0;
        }
        List<Object> list = new ArrayList<>();
        list.add(task(me, 1, "Follow a user", follows, 1, 100));
        list.add(task(me, 2, "Send a gift", me.sentDiamonds > 0 ? 1 : 0, 1, 200));
        list.add(task(me, 3, "Watch a live", watched, 1, 100));
        return list;
    }

    /**
     * The anchor's tasks for today, counted from the rooms the store holds: go live, and keep
     * 3 viewers in a room. Status as the app reads it: 1 open, 2 done, 3 received; the reward
     * (type 2) is game coins.
     */
    private List<Map<String, Object>> liveTasks(Store.User me) {
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int lives = 0, viewers = 0;
        for (Store.Room r : store.rooms.values()) {
            if (r.ownerId == me.id && r.startTime / 86_400_000L == today()) {
                lives++;
                viewers = Math.max(viewers, r.everViewed.size());
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        int[][] rows = {{1, lives, 1, 100}, {2, viewers, 3, 300}};
        String[] names = {"Go live today", "Have 3 viewers in a room"};
        for (int i = 0; i < rows.length; i++) {
            int[] r = rows[i];
            int status = me.drawnTasks.contains(100 + r[0]) ? 3 : r[1] >= r[2] ? 2 : 1;
            list.add(Json.o("taskNo", r[0], "name", names[i], "current", Math.min(r[1], r[2]), "max", r[2],
                    "count", r[3], "type", 2, "status", status, "date", date, "descHead", names[i],
                    "desc", List.of(names[i])));
        }
        return list;
    }

    private Map<String, Object> task(Store.User me, int id, String name, int count, int need, int bonus) {
        // Status as the app reads it: 1 open, 2 done and waiting to be drawn, 3 drawn.
        int status = me.drawnTasks.contains(id) ? 3 : count >= need ? 2 : 1;
        return Json.o("taskId", id, "taskType", 3, "status", status, "taskName", name, "position", id,
                "bonus", String.valueOf(bonus), "currentCount", Math.min(count, need), "finishNeedCount", need,
                "copyWriter", name, "imgUrl", "", "spcwList", List.of(name));
    }

    // ------------------------------------------------------------------ chats and groups

    /** A stored private message in the Message keys (chat/content, chat/list). */
    private Map<String, Object> message(Store.ChatMessage m, int viewer) {
        Store.User from = store.users.get(m.from);
        Map<String, Object> json = Json.o("id", String.valueOf(m.id), "userFromId", m.from, "userToId", m.to,
                "type", m.type, "createTime", m.time, "content", m.content,
                "friendState", store.relation(viewer, m.from == viewer ? m.to : m.from), "fromSystem", 0,
                "fromId", m.from, "toId", m.to, "nick", from == null ? "" : from.nick,
                "avatar", from == null ? "" : from.avatar, "sendState", 1);
        if (m.from != viewer && m.to == viewer) {
            m.read = true;
        }
        return json;
    }

    private List<Object> groupUnread(Store.Group g, int userId) {
        List<Object> chats = new ArrayList<>();
        int read = g.readUpTo.getOrDefault(userId, 0);
        for (Store.ChatMessage m : store.chats) {
            if (m.gid == g.id && m.id > read && m.from != userId) {
                chats.add(store.chatJson(m, userId));
            }
        }
        return chats;
    }

    /** A group notice (chat type 9) to every member. */
    private void groupNotice(Store.Group g, Store.User by, String text) {
        Store.ChatMessage m = new Store.ChatMessage();
        m.id = store.nextId();
        m.from = by.id;
        m.gid = g.id;
        m.type = 9;
        m.content = text;
        m.time = System.currentTimeMillis();
        store.chats.add(m);
        for (int member : g.members) {
            Map<String, Object> frame = store.chatJson(m, member);
            frame.put("t", "groupchat");
            frame.put("code", 0);
            ws.toUser(member, frame);
        }
    }

    private Object groupChange(String path, Call c) {
        Store.User me = c.me;
        Store.Group g = store.groups.get(c.i("gid"));
        if (g == null || !g.members.contains(me.id)) {
            return fail(NOT_FOUND, "no such group");
        }
        int other = c.params.containsKey("userId") ? c.i("userId") : c.i("uid");
        if (path.equals("group/quit")) {
            groupNotice(g, me, me.nick + " left the group");
            g.members.remove(me.id);
            if (g.owner == me.id) {
                g.owner = g.members.isEmpty() ? 0 : g.members.iterator().next();
            }
            return ok(null);
        }
        if (g.owner != me.id || !g.members.contains(other)) {
            return fail(BAD_REQUEST, "not the owner");
        }
        if (path.endsWith("kick")) {
            Store.User u = store.users.get(other);
            groupNotice(g, me, (u == null ? "" : u.nick) + " was removed");
            g.members.remove(other);
            return ok(Json.o("group", store.groupJson(g, me.id), "uid", other));
        }
        // the owner hands the group on and leaves it
        g.owner = other;
        groupNotice(g, me, me.nick + " left the group");
        g.members.remove(me.id);
        return ok(Json.o("gid", g.id, "owner", other, "group", store.groupJson(g, me.id)));
    }

    /** The next story after prevStoryId: the user's own (mine) or those of the users they follow. */
    private Object story(Call c, boolean mine) {
        String prev = c.s("prevStoryId");
        boolean past = prev == null || prev.isEmpty() || prev.equals("0");
        List<Map<String, Object>> candidates = new ArrayList<>();
        for (Map<String, Object> st : store.stories) {
            int owner = (int) st.get("userId");
            if (mine ? owner == c.me.id : store.follows(c.me.id, owner)) {
                candidates.add(st);
            }
        }
        for (Map<String, Object> st : candidates) {
            if (past) {
                return ok(Json.o("story", st, "unread", candidates.size() - candidates.indexOf(st) - 1,
                        "attitudes", List.of(), "attitude_status", false));
            }
            past = st.get("storyId").equals(prev);
        }
        return ok(Json.o("story", null, "unread", 0, "attitudes", List.of(), "attitude_status", false));
    }

    // ------------------------------------------------------------------ games and the rest

    /**
     * Game paths (histories, deal logs, bankers, winners) answer from what the store keeps of
     * games, which is nothing: a game's server is not rebuilt. Any other path is unknown.
     */
    private Object gameOrUnknown(String path, Call c) {
        Object table = ws.tableGames.http(path, c.s("roomId"), c.i("bout"), c.me);
        if (table != null) {
            return ok(table);
        }
        switch (path) {
            case "game/fruit/start": {
                Object spin = ws.tableGames.startFruit(c.me, c.s("roomId"), c.s("betInfo"));
                return spin == null ? fail(GAME_LACK, "no lucky fruit here, or not enough coins") : ok(spin);
            }
            case "beef/elegant/user":
                return ok(Json.o("elegantUserCount", 0, "explain", "", "title", "", "visitUserCount", 0));
            default:
                break;
        }
        if (path.startsWith("beef/victory/")) {
            return ok(List.of());
        }
        return null;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
