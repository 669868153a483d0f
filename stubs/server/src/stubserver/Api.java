/*
 * Server stand-in (stubs/server): the HTTP API of data/api/ApiService (Retrofit paths, @Query and
 * @Field names) answered from the Store in the envelopes the app parses: BaseSingleResponse
 * {code, msg, data}, BaseListResponse {code, msg, data:[...]}, BaseMapResponse / BaseResponse
 * {code, msg, data:{key: ...}}. Code 200 is DataClient.Code.SUCCESS; failures use the other codes
 * of DataClient.Code (1002 for a missing or unknown token). The "token" header names the user.
 * Phone sign-in takes the SMS code this server issued; WeChat sign-in exchanges a one-time code
 * (sns/oauth2/access_token, sns/userinfo; the code's first 16 hex digits name the WeChat account),
 * Weibo looks the uid up (users/show.json), QQ brings its open id. push/android keeps each user's
 * push client id; chat messages are pushed to it (Store.pushesTo).
 * Payments answer unpaid. Live games play plain rounds (SeatGames, TableGames, Duel); a game's
 * server is not rebuilt.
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
    static final int CAN_NOT_SHAKE = 1007, REDEEM_USED = 1010;
    /** PushSettingKey.MESSAGE_NOTIFY: a chat partner's messages notify (1) or not (0). */
    private static final int MESSAGE_NOTIFY = 6;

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
        String token;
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
        c.token = request.getHeader("token");
        c.me = store.byToken(c.token);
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
                if (me != null) {
                    store.pushClients.put(me.id, c.s("deviceToken"));
                }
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
                // WeChat's userinfo returns the nickname and avatar the account set; this stub
                // builds the nickname from the open id and always gives the same avatar file.
                String openId = store.weChatTokens.get(c.s("access_token"));
                if (openId == null || !openId.equals(c.s("openid"))) {
                    return Json.o("errcode", 40001, "errmsg", "invalid access_token");
                }
                return Json.o("openid", openId, "unionid", "u" + openId, "nickname", "WeChat " + openId.substring(0, 6),
                        "headimgurl", "https://" + c.host + "/files/" + Store.AVATAR_KEY, "sex", 1);
            }
            case "users/show.json": {
                String uid = c.s("uid");
                // Weibo's users/show.json checks the access token; this stub only requires the uid
                // and token to be non-empty, answers for any uid, and records it as known.
                if (uid == null || uid.isEmpty() || c.s("access_token") == null || c.s("access_token").isEmpty()) {
                    return Json.o("error", "invalid access_token", "error_code", 21332);
                }
                store.weiboUids.add(uid);
                return Json.o("id", uid, "screen_name", "Weibo " + uid, "avatar_large", "https://" + c.host + "/files/" + Store.AVATAR_KEY, "gender", "m",
                        "verified", false, "verified_reason", "");
            }
            case "statuses/update.json":
                // Weibo publishes the status; this stub stores nothing and only echoes the text
                // with a new id.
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
            case "app/android/updateByType": {
                Map<String, Object> release = store.release;
                if (release == null || (int) release.get("versionCode") <= c.i("versionCode")) {
                    return ok(null);
                }
                return ok(Json.o("content", release.get("content"), "url", "https://" + c.host + "/files/" + release.get("key"),
                        "type", release.get("type"), "maxVersion", release.get("versionCode")));
            }
            case "android/markets": {
                // The markets the newest build is offered in: its market page, when it has one.
                Map<String, Object> release = store.release;
                return ok(release == null || "".equals(release.get("marketUrl")) ? List.of()
                        : List.of(Json.o("marketUrl", release.get("marketUrl"), "versionCode", release.get("versionCode"))));
            }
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
                // This phone's session ends and its push client is unbound; other phones stay signed in.
                store.tokens.remove(c.token);
                store.pushClients.remove(me.id, c.s("deviceToken"));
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
                return ok(Json.o("open", true, "available_count", Math.max(0, Store.FREE_RENAMES - store.renames.getOrDefault(me.id, 0)),
                        "total_count", Store.FREE_RENAMES, "diamond", Store.RENAME_DIAMONDS));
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
                return ok(store.commentLevelGrade);
            case "privacy":
                // The privacy policy's page, on the app's web host.
                return ok(Json.o("url", "/privacy.html"));
            case "share/soft":
                // The app's page, as the sharing user's invitation, with a plain picture.
                return ok(Json.o("content", "Kratos", "description", me.nick + " invites you to watch and chat live",
                        "linkUrl", "https://" + c.host + "/invite/" + me.id, "avatar", "https://" + c.host + "/files/" + Store.AVATAR_KEY));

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
                if (path.equals("user/follows/search")) {
                    c.params.put("page", String.valueOf(c.i("page") - 1)); // the app counts search pages from 1
                }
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
            case "user/around/v2": {
                // The users near the location the caller saved, nearest first: as found friends with
                // how far each is (around), or with their details and live room (v2).
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Integer, Integer> near : nearby(me).entrySet()) {
                    if (path.equals("user/around")) {
                        list.add(Json.o("name", String.format(java.util.Locale.ROOT, "%.1f km", near.getValue() / 1000.0), "user",
                                store.userJson(near.getKey()), "relation", store.relation(me.id, near.getKey())));
                    } else {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> detail = (Map<String, Object>) ((Map<?, ?>) userDetail(c, near.getKey())).get("data");
                        detail.put("distance", near.getValue());
                        Object room = null;
                        for (Store.Room r : store.liveRooms()) {
                            room = r.ownerId == near.getKey() ? store.feedJson(r, me.id, c.host) : room;
                        }
                        list.add(Json.o("userDetail", detail, "room", room));
                    }
                }
                return path.equals("user/around") ? ok(Json.o("list", page(list, c))) : ok(page(list, c));
            }
            case "user/weibo/friends": {
                // The other users who bound Weibo, under their Weibo names, with the caller's relation to each.
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Integer> bound : store.thirdUsers.entrySet()) {
                    Store.User u = store.users.get(bound.getValue());
                    if (bound.getKey().startsWith("2:") && u.id != me.id) {
                        list.add(Json.o("name", u.weiboName, "user", store.userJson(u), "relation", store.relation(me.id, u.id)));
                    }
                }
                return ok(list);
            }
            case "user/hidden":
                return ok("");
            case "miscellaneous/report":
                store.reports.add(Json.o("from", me.id, "userId", c.i("userId2"), "roomId", c.s("roomId")));
                return msg("reported");
            case "live/story/report": {
                Map<String, Object> st = storyById(c.s("storyId"));
                if (st == null) {
                    return fail(NOT_FOUND, "no such story");
                }
                store.reports.add(Json.o("from", me.id, "userId", st.get("userId"), "storyId", st.get("storyId")));
                return msg("reported");
            }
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
                // With another user's id as userId2 the setting is for that chat partner (do not disturb).
                (c.i("userId2") == 0 || c.i("userId2") == me.id ? me.pushSettings : me.partnerSettings.computeIfAbsent(c.i("userId2"),
                        k -> new HashMap<>())).put(c.i("settingKey"), c.i("settingValue"));
                return ok(null);

            // ---------------------------------------------- feeds and rooms
            case "room/hot": {
                List<Object> rooms = feeds(store.liveRooms(), c, Comparator.comparingInt(r -> -r.hot()));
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
                        // PrivateLiveInfoResponse: the room's card, whether it asks a password, and the prompt.
                        Store.User owner = store.users.get(r.ownerId);
                        return ok(Json.o("room", store.feedJson(r, me.id, c.host),
                                "hasPassword", r.password != null && !r.password.isEmpty(),
                                "prompt", Json.o("iconUrl", owner.avatar, "title", owner.nick, "desc", r.description)));
                    }
                }
                return fail(NOT_FOUND, "no such room");
            }
            case "room/precreate": {
                Store.Room r = store.prepareRoom(me.id);
                if (r.privateKey == null) {
                    r.privateKey = store.hex(4);
                }
                long frozen = store.frozenSeconds(me);
                return ok(Json.o("roomId", r.roomId, "roomType", frozen > 0 ? -2 : me.liveForbidden ? -1 : 2,
                        "path", store.pushUrl(r, c.host), "vid", r.vid,
                        "privateRoomId", r.roomId, "privatePath", store.pushUrl(r, c.host), "privateVid", r.vid,
                        "videoInitBitrate", store.videoInitBitrate, "videoMaxBitrate", store.videoMaxBitrate,
                        "videoMinBitrate", store.videoMinBitrate, "videoDimension", 1, "hbSec", 5,
                        "frozenHour", (frozen + 3599) / 3600, "lastSecond", frozen,
                        "openAllLiveStatus", me.publicLiveClosed == null ? 1 : 0, "openAllLiveStatusMsg", me.publicLiveClosed));
            }
            case "room/create":
            case "room/private/create": {
                Store.Room r = store.room(c.s("roomId"));
                if (r == null || r.ownerId != me.id) {
                    return fail(LIVE_CREATE_NO_PERMISSION, "no such room");
                }
                if (store.frozenSeconds(me) > 0 || me.liveForbidden || (path.equals("room/create") && me.publicLiveClosed != null)) {
                    return fail(LIVE_CREATE_NO_PERMISSION, "no live permission");
                }
                r.description = nz(c.s("description"));
                r.cover = nz(c.s("roomCover"));
                r.status = 1;
                r.startTime = System.currentTimeMillis();
                if (path.equals("room/private/create")) {
                    privateSettings(r, c);
                }
                ws.liveAlert(me, r);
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
                // The owner's end page, in OwnerStopLiveResponse's keys.
                return ok(Json.o("rid", r.roomId, "roomType", r.roomType, "game_coin_invested", 0, "game_coin_changed", 0,
                        "all_num", r.everViewed.size(), "blue_diamond_num", r.blueDiamonds, "like_num", r.likes,
                        "duration", String.valueOf(store.duration(r)), "duration_in_second", store.duration(r)));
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
                } else if (r != null) {
                    // The sender gets the room's gift frame as the answer; the rest of the room gets it on the socket.
                    Map<String, Object> frame = ws.giftFrame(me, "props", r, g, Math.max(1, c.i("propsNum")));
                    ws.toRoom(r.roomId, frame, me.id);
                    return ok(frame);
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
                int rooms = 0;
                for (Store.Room r : store.rooms.values()) {
                    rooms += r.ownerId == of && !r.handsel.isEmpty() ? 1 : 0;
                }
                return ok(Json.o("userCount", handsel(of).size(), "roomCount", rooms, "blueDiamond", u == null ? 0 : u.blueDiamonds));
            }
            case "fans/top/list":
            case "receive/top/list":
            case "send/top/list": {
                // Ranked by diamonds sent or received over the last week, month or year (dateType 1, 2,
                // 3), by when each gift was sent, or by fans; one row a user who has any, as TopUser reads it.
                Map<Integer, Integer> scores = new HashMap<>();
                if (path.startsWith("fans")) {
                    for (Store.User u : store.users.values()) {
                        scores.put(u.id, store.fansOf(u.id).size());
                    }
                } else {
                    int column = path.startsWith("send") ? 0 : 1;
                    long since = System.currentTimeMillis() - (c.i("dateType") == 1 ? 7 : c.i("dateType") == 2 ? 30 : 365) * 86_400_000L;
                    for (long[] gift : store.giftLog) {
                        if (gift[3] >= since) {
                            scores.merge((int) gift[column], (int) gift[2], Integer::sum);
                        }
                    }
                }
                scores.values().removeIf(score -> score == 0);
                List<Integer> ranked = new ArrayList<>(scores.keySet());
                ranked.sort(Comparator.comparingInt(id -> -scores.get(id)));
                List<Object> list = new ArrayList<>();
                for (int id : ranked) {
                    Store.User u = store.users.get(id);
                    int rank = list.size() + 1;
                    list.add(Json.o("id", store.nextId(), "userId", u.id, "type", c.i("type"), "createTime", System.currentTimeMillis(),
                            "count", scores.get(id), "sortNum", rank, "allCount", scores.get(id),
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
                // The profile's switches (MyPageConfig): income, something to withdraw, invites, WeChat to withdraw to.
                return ok(Json.o("income", me.blueDiamonds > 0 ? 1 : 0, "cashShow", Store.withdrawable(me) >= 1 ? 1 : 0,
                        "userInvite", 1, "wxChashShow", me.weixinName == null ? 0 : 1));
            case "weixin/vitual/currency_third":
                // The order's H5 pay page on the app's pay host; nothing serves a payment there, so it stays unpaid.
                return ok("https://pay.tianxiafu.cn/h5pay?out_trade_no=" + me.id + "-" + store.nextId()
                        + "&virtual_currency_id=" + c.i("virtualCurrencyTypeId"));
            case "weixin/pay/unifiedOrder":
            case "weixin/notify":
            case "weixin/vitual/currency":
            case "alipay/mobile/param":
                // An order to hand to the Alipay SDK (a billing stand-in); nothing is paid here.
                return ok("out_trade_no=\"" + me.id + "-" + store.nextId() + "\"&virtual_currency_id=\""
                        + c.s("virtualCurrencyTypeId") + "\"");
            case "user/bluediamond/exchange": {
                // Withdraws the income, in whole yuan, to the bound WeChat account; the stand-in only records it.
                int money = Store.withdrawable(me);
                if (me.weixinName == null) {
                    return fail(BAD_REQUEST, "bind WeChat first");
                }
                if (money < 1) {
                    return fail(BLACK_DIM_SHORT, "not enough income");
                }
                me.blueDiamonds -= money * Store.WITHDRAW_RATE;
                me.withdrawn += money;
                me.withdrawals.add(0, Json.o("blueDiamond", money * Store.WITHDRAW_RATE,
                        "createTime", System.currentTimeMillis(), "money", String.valueOf(money)));
                return msg("withdrawn");
            }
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
            case "redeem": {
                // A code is good once: its coins go to the first user who enters it.
                Map<String, Object> code = store.redeemCodes.get(c.s("redeemCode"));
                if (code == null) {
                    return fail(REDEEM_ERROR, "no such code");
                }
                if (!code.get("usedBy").equals(0)) {
                    return fail(REDEEM_USED, "code used");
                }
                code.put("usedBy", me.id);
                me.coins += (Long) code.get("coins");
                return ok(Json.o("picUrl", "", "title", code.get("title"), "content", code.get("coins") + " coins"));
            }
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
            case "user/stat/main": {
                // With the day and the month the figures are of, which their details are opened with;
                // the task row is for anchors: users who have had a room.
                Map<String, Object> main = mainStatistics(me);
                main.put("dayInfo", earned(me, day(System.currentTimeMillis())));
                main.put("monthInfo", earned(me, day(System.currentTimeMillis()).substring(0, 7)));
                main.put("showTask", store.roomOf(me.id) == null ? "0" : "1");
                return ok(main);
            }
            case "user/stat/day":
            case "user/stat/month":
            case "user/stat/all": {
                // The dated day or month; undated, today (day) or all time (the month list and all).
                String date = nz(c.s("date"));
                return ok(statistics(me, date.isEmpty() && path.endsWith("day") ? day(System.currentTimeMillis()) : date, c));
            }
            case "user/stat/daysecs":
            case "user/stat/monthsecs": {
                // Seven days (or six months) up to the dated one, or from it on when forward, oldest first.
                boolean days = path.endsWith("daysecs");
                SimpleDateFormat format = new SimpleDateFormat(days ? "yyyy-MM-dd" : "yyyy-MM");
                java.util.Calendar at = java.util.Calendar.getInstance();
                try {
                    at.setTime(format.parse(nz(c.s("date"))));
                } catch (java.text.ParseException undated) {
                    // today
                }
                int field = days ? java.util.Calendar.DAY_OF_MONTH : java.util.Calendar.MONTH, count = days ? 7 : 6;
                at.add(field, "true".equals(c.s("forward")) ? 0 : 1 - count);
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < count; i++, at.add(field, 1)) {
                    Map<String, Object> stat = earned(me, format.format(at.getTime()));
                    stat.put("date", stat.remove("month"));
                    list.add(stat);
                }
                return ok(list);
            }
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
                store.push(to, Store.chatPush(me, m.content));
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
                        return ok(storyModel(st, 0, me.id));
                    }
                }
                return fail(NOT_FOUND, "no such story");
            case "live/story/del":
                if (!store.stories.removeIf(s -> s.get("storyId").equals(c.s("storyId")) && s.get("userId").equals(me.id))) {
                    return fail(NOT_FOUND, "no such story");
                }
                return msg("deleted");
            case "live/story/attitude": {
                List<Map<String, Object>> given = store.storyAttitudes.computeIfAbsent(c.s("storyId"), k -> new ArrayList<>());
                given.removeIf(a -> a.get("userId").equals(me.id));
                given.add(Json.o("attitude", c.i("attitude"), "userId", me.id, "nickName", me.nick));
                return msg("ok");
            }
            case "live/story/readed":
                if (storyById(c.s("storyId")) == null) {
                    return fail(NOT_FOUND, "no such story");
                }
                store.storiesRead.computeIfAbsent(me.id, k -> new java.util.HashSet<>()).add(c.s("storyId"));
                return msg("ok");
            case "live/story/setting/block": {
                java.util.Set<Integer> blocks = store.storyBlocks.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>());
                if (c.i("flag") == 1) {
                    blocks.add(c.i("blockUserId"));
                } else {
                    blocks.remove(c.i("blockUserId"));
                }
                return ok(null);
            }
            case "live/story/setting":
                return ok(Json.o("watchFlag", store.storyWatch.getOrDefault(me.id, 0),
                        "blockList", usersJson(new ArrayList<>(store.storyBlocks.getOrDefault(me.id, java.util.Set.of())), null, me.id)));
            case "live/story/setting/watch":
                store.storyWatch.put(me.id, c.i("flag"));
                return ok(null);
            case "system/notice/list": {
                List<Object> mine = new ArrayList<>();
                for (Map<String, Object> notice : store.systemNotices) {
                    if (notice.get("userId").equals(me.id)) {
                        mine.add(notice);
                    }
                }
                return ok(Json.o("from_nick", "System", "avatar", "", "systemNotices", page(mine, c)));
            }
            case "games/v2":
                return ok(Json.o("banner", null, "list", store.games));
            case "game/winner/list":
                return ok(winners(c));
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
                return ok(me.withdrawals);
            case "live/story/attitude/icon/config":
                return ok(store.attitudeIcons);
            case "discover/detail": {
                String title = "";
                for (Map<String, Object> tab : store.exploreTabs) {
                    if (tab.get("discoverId").equals(c.i("discoverId"))) {
                        title = (String) tab.get("title");
                    }
                }
                if (c.i("type") != 3) {
                    // A channel's live rooms: for "Nearby" (1) those of the users near the caller,
                    // nearest first; for another, those whose title names it or whose anchor's star sign it is.
                    List<Integer> near = new ArrayList<>(nearby(me).keySet());
                    List<Store.Room> rooms = new ArrayList<>();
                    for (Store.Room r : store.liveRooms()) {
                        if (c.i("discoverId") == 1 ? near.contains(r.ownerId) : !title.isEmpty()
                                && (r.description.toLowerCase().contains(title.toLowerCase()) || store.users.get(r.ownerId).starSign.equals(title))) {
                            rooms.add(r);
                        }
                    }
                    Comparator<Store.Room> order = c.i("discoverId") == 1 ? Comparator.comparingInt(r -> near.indexOf(r.ownerId))
                            : Comparator.comparingLong(r -> -r.startTime);
                    return ok(Json.o("rooms", page(feeds(rooms, c, order), c), "users", List.of(), "history", List.of()));
                }
                // A star-sign channel lists the users of that sign; any other channel its most followed users.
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
            case "facePackage/command": {
                // Command 1 takes the pack: a free one at once, a paid one for its price in diamonds or game coins.
                Map<String, Object> pack = facePack(c.i("facePackageId"));
                if (pack == null || c.i("commandType") != 1) {
                    return fail(NOT_FOUND, "no such pack");
                }
                int type = (Integer) pack.get("facePackageType"), price = (Integer) pack.get("price");
                if (!me.facePacks.contains(c.i("facePackageId")) && type != 0) {
                    if (type == 1 ? me.diamonds < price : me.coins < price) {
                        return fail(type == 1 ? BLUE_DIM_SHORT : GAME_LACK, "not enough to buy the pack");
                    }
                    if (type == 1) {
                        me.diamonds -= price;
                    } else {
                        me.coins -= price;
                    }
                }
                me.facePacks.add(c.i("facePackageId"));
                return ok(null);
            }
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
            case "facePackage/allList":
            case "facePackage/listByUser": {
                // The packs on offer, or those the user named by meiboId (the user name) has taken.
                Store.User owner = store.users.get(parse(c.s("meiboId")));
                List<Object> packs = new ArrayList<>();
                for (Map<String, Object> pack : store.facePacks) {
                    if (path.equals("facePackage/allList") || owner != null && owner.facePacks.contains(pack.get("id"))) {
                        Map<String, Object> json = new LinkedHashMap<>(pack);
                        json.put("packageUrl", "https://" + c.host + "/files/" + json.remove("key"));
                        json.put("packageFaceUrl", "https://" + c.host + "/files/" + Store.AVATAR_KEY);
                        packs.add(json);
                    }
                }
                return ok(packs);
            }
            case "facePackage/listByPackageId": {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> face : store.faces) {
                    if (face.get("pId").equals(c.i("packageId"))) {
                        Map<String, Object> json = new LinkedHashMap<>(face);
                        String url = "https://" + c.host + "/files/" + json.remove("key");
                        json.put("bigUrl", url);
                        json.put("miniUrl", url);
                        items.add(json);
                    }
                }
                return ok(items);
            }
            case "picture/dict":
            case "facePackage/listByPackageName":
            case "props/continuous/config":
                return ok(List.of());
            case "face/queryById":
                return fail(NOT_FOUND, "no such face");
            case "user/branch/needpay":
                return ok(Json.o("needpay", me.needPay, "needPayDesc", me.needPayDesc));
            case "branch/compare":
                return store.users.containsKey(c.i("invitedUserId"))
                        ? ok(Json.o("invitedUserId", c.i("invitedUserId"))) : fail(NOT_FOUND, "no such user");
            case "user/money/tree":
                return ok(moneyTree(me));
            case "user/money/tree/shake": {
                // A shake takes TREE_SHAKE of the tree's experience (gift diamonds sent) and gives TREE_COINS.
                if (me.sentDiamonds - me.treeUsed < TREE_SHAKE) {
                    return fail(CAN_NOT_SHAKE, "not enough experience");
                }
                me.treeUsed += TREE_SHAKE;
                me.treeShakes++;
                me.coins += TREE_COINS;
                return ok(moneyTree(me));
            }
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
                // The operator's way of asking (Store.spreadInputWay); 0 hides it once a code was taken.
                return ok(me.spreadBy == 0 ? store.spreadInputWay : 0);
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
        // WeChat checks the code against the app's id and secret; this stub ignores both and
        // accepts any 32-hex-digit code, each only once.
        if (code == null || !code.matches("[0-9a-fA-F]{32}") || !store.weChatCodes.add(code)) {
            return Json.o("errcode", 40029, "errmsg", "invalid code");
        }
        // The stand-in WeChat app's code begins with its account's id (stubs/java WXAPIFactory): the
        // same account keeps the same open id.
        String openId = "o" + code.substring(0, 16).toLowerCase();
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

    private Map<String, Object> facePack(int id) {
        for (Map<String, Object> pack : store.facePacks) {
            if (pack.get("id").equals(id)) {
                return pack;
            }
        }
        return null;
    }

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
                "kickOut", false, "remind", c.me.partnerSettings.getOrDefault(id, Map.of()).getOrDefault(MESSAGE_NOTIFY, 1) == 1,
                "privilegeRed", false, "userFirstReward", 0, "trumpet", id == c.me.id ? u.trumpets : 0));
    }

    private Object updateProfile(Call c) {
        Store.User me = c.me;
        if (c.s("nickName") != null && !c.s("nickName").isEmpty() && !c.s("nickName").equals(me.nick)) {
            int made = store.renames.getOrDefault(me.id, 0);
            if (made >= Store.FREE_RENAMES) {
                if (c.i("nickDiamond") < Store.RENAME_DIAMONDS) {
                    return fail(BAD_REQUEST, "a rename costs " + Store.RENAME_DIAMONDS + " diamonds");
                }
                if (me.diamonds < Store.RENAME_DIAMONDS) {
                    return fail(BLACK_DIM_SHORT, "not enough diamonds");
                }
                me.diamonds -= Store.RENAME_DIAMONDS;
            }
            store.renames.put(me.id, made + 1);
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

    /** The anchor's income summary: gifts received today and this month (by when each was sent), and in all. */
    private Map<String, Object> mainStatistics(Store.User me) {
        String today = day(System.currentTimeMillis());
        int day = (Integer) earned(me, today).get("diamondGet");
        int month = (Integer) earned(me, today.substring(0, 7)).get("diamondGet");
        return Json.o("dayGet", day, "monthGet", month, "allGet", me.blueDiamonds, "showTask", "0");
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /**
     * What counts in the anchor's statistics, each with its day: a live (the day it started, its
     * seconds), a fan (the day the follow began), a gift received (the day it was sent, its diamonds).
     */
    private List<Map<String, Object>> counted(Store.User me) {
        List<Map<String, Object>> counted = new ArrayList<>();
        for (Store.Room r : store.rooms.values()) {
            if (r.ownerId == me.id && r.startTime > 0) {
                counted.add(Json.o("day", day(r.startTime), "seconds", store.duration(r), "fansGet", 0, "diamondGet", 0, "live", r));
            }
        }
        for (int fan : store.fansOf(me.id)) {
            Long since = store.followSince.get(fan + ":" + me.id);
            if (since != null) {
                counted.add(Json.o("day", day(since), "seconds", 0, "fansGet", 1, "diamondGet", 0));
            }
        }
        for (long[] gift : store.giftLog) {
            if (gift[1] == me.id) {
                counted.add(Json.o("day", day(gift[3]), "seconds", 0, "fansGet", 0, "diamondGet", (int) gift[2]));
            }
        }
        return counted;
    }

    /** The totals of a period named by a date prefix ("2024-05-03" a day, "2024-05" a month, "" all time), as LiveStatisticsInfo reads them. */
    private Map<String, Object> earned(Store.User me, String period) {
        int[] sum = new int[3];
        for (Map<String, Object> one : counted(me)) {
            if (((String) one.get("day")).startsWith(period)) {
                sum[0] += (Integer) one.get("seconds");
                sum[1] += (Integer) one.get("fansGet");
                sum[2] += (Integer) one.get("diamondGet");
            }
        }
        return Json.o("month", period, "seconds", sum[0], "fansGet", sum[1], "diamondGet", sum[2]);
    }

    /**
     * A detail as LiveStatisticsDetail reads it: the period's totals, each live in it (roomInfos),
     * each day in it with any count (dayInfos), and a page of such months before it (monthInfos, hasMore).
     */
    private Map<String, Object> statistics(Store.User me, String period, Call c) {
        Map<String, Object> detail = earned(me, period);
        java.util.TreeSet<String> days = new java.util.TreeSet<>(Comparator.reverseOrder());
        java.util.TreeSet<String> months = new java.util.TreeSet<>(Comparator.reverseOrder());
        List<Object> lives = new ArrayList<>(), dayInfos = new ArrayList<>(), monthInfos = new ArrayList<>();
        for (Map<String, Object> one : counted(me)) {
            String day = (String) one.get("day");
            if (day.startsWith(period)) {
                days.add(day);
            }
            if (period.isEmpty() || day.substring(0, 7).compareTo(period) < 0) {
                months.add(day.substring(0, 7));
            }
            Store.Room live = (Store.Room) one.get("live");
            if (live != null && day.startsWith(period)) {
                int diamonds = 0;
                for (int got : live.handsel.values()) {
                    diamonds += got;
                }
                // Named by its day, which a tap on the row opens.
                lives.add(Json.o("month", day, "seconds", one.get("seconds"), "fansGet", 0, "diamondGet", diamonds));
            }
        }
        for (String day : days) {
            dayInfos.add(earned(me, day));
        }
        for (String month : page(new ArrayList<>(months), c)) {
            monthInfos.add(earned(me, month));
        }
        detail.put("roomInfos", Json.o("daySpecs", lives, "otherSpecs", List.of()));
        detail.put("dayInfos", dayInfos);
        detail.put("monthInfos", monthInfos);
        detail.put("hasMore", (c.page() + 1) * c.size() < months.size());
        return detail;
    }

    /** The users other than the caller who saved a location, nearest first, each with how far in metres. */
    private Map<Integer, Integer> nearby(Store.User me) {
        Map<Integer, Integer> near = new LinkedHashMap<>();
        List<Store.User> placed = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (u.id != me.id && located(u) && located(me)) {
                placed.add(u);
            }
        }
        placed.sort(Comparator.comparingInt(u -> metres(me.location, u.location)));
        for (Store.User u : placed) {
            near.put(u.id, metres(me.location, u.location));
        }
        return near;
    }

    private static boolean located(Store.User u) {
        return u.location != null && u.location.matches("-?[0-9.]+,-?[0-9.]+");
    }

    /** How far apart two "longitude,latitude" places are, in metres, as on a flat map (close enough in a city). */
    private static int metres(String from, String to) {
        String[] a = from.split(","), b = to.split(",");
        double dx = (Double.parseDouble(b[0]) - Double.parseDouble(a[0])) * Math.cos(Math.toRadians(Double.parseDouble(a[1])));
        double dy = Double.parseDouble(b[1]) - Double.parseDouble(a[1]);
        return (int) (Math.hypot(dx, dy) * 111_195);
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
    /** The money tree's experience a shake takes, and the game coins it gives. */
    private static final int TREE_SHAKE = 100, TREE_COINS = 100;

    /** The money tree as the tree dialog's builder takes it: level, experience (progress) and whether it can shake. */
    private static Map<String, Object> moneyTree(Store.User me) {
        int experience = me.sentDiamonds - me.treeUsed;
        return Json.o("treeLevel", 1 + me.treeShakes, "progress", experience, "shakeState", experience >= TREE_SHAKE ? 1 : 0);
    }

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
                "copyWriter", name, "imgUrl", "", "spcwList", List.of(name + ": " + bonus + " coins"));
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
        java.util.Set<String> read = store.storiesRead.getOrDefault(c.me.id, java.util.Set.of());
        for (Map<String, Object> st : candidates) {
            if (past) {
                int unread = 0;
                for (Map<String, Object> later : candidates.subList(candidates.indexOf(st) + 1, candidates.size())) {
                    unread += read.contains(later.get("storyId")) ? 0 : 1;
                }
                return ok(storyModel(st, unread, c.me.id));
            }
            past = st.get("storyId").equals(prev);
        }
        return ok(storyModel(null, 0, c.me.id));
    }

    /** The story the server holds under that id, or null. */
    private Map<String, Object> storyById(String storyId) {
        for (Map<String, Object> st : store.stories) {
            if (st.get("storyId").equals(storyId)) {
                return st;
            }
        }
        return null;
    }

    /** A story as StoryModle reads it: the attitudes given to it, and whether the viewer gave one. */
    private Map<String, Object> storyModel(Map<String, Object> st, int unread, int viewer) {
        List<Map<String, Object>> given = st == null ? List.of() : store.storyAttitudes.getOrDefault(st.get("storyId"), List.of());
        return Json.o("story", st, "unread", unread, "attitudes", given,
                "attitude_status", given.stream().anyMatch(a -> a.get("userId").equals(viewer)));
    }

    // ------------------------------------------------------------------ games and the rest

    /**
     * Game paths (histories, deal logs, bankers, winners) answer from the rounds the game
     * stand-ins played (Store.gameRounds). Any other path is unknown.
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
        if (path.equals("beef/victory/day") || path.equals("beef/victory/bout")) {
            return ok(roomWinners(path.endsWith("day"), c));
        }
        if (path.startsWith("beef/victory/")) {
            return ok(List.of());
        }
        return null;
    }

    /**
     * The game winners (GameWinner) of the rounds the game stand-ins played: type 1 ranks by rounds
     * won, 2 by coins won today, 3 by coins won in all; a game's id as the type ranks that game's
     * players by coins won. Pages count from 1 (0 is the first page too).
     */
    @SuppressWarnings("unchecked")
    private List<Object> winners(Call c) {
        int type = c.i("type");
        Map<Integer, long[]> players = new LinkedHashMap<>(); // rounds played, rounds won, coins won
        for (Map<String, Object> round : store.gameRounds) {
            if (type > 3 ? ((Number) round.get("gid")).intValue() != type
                    : type == 2 && ((Number) round.get("time")).longValue() < startOfToday()) {
                continue;
            }
            for (Map.Entry<Integer, ? extends Number> win : ((Map<Integer, ? extends Number>) round.get("wins")).entrySet()) {
                long[] p = players.computeIfAbsent(win.getKey(), k -> new long[3]);
                p[0]++;
                p[1] += win.getValue().longValue() > 0 ? 1 : 0;
                p[2] += win.getValue().longValue();
            }
        }
        int rank = type == 1 ? 1 : 2;
        List<Integer> ranked = new ArrayList<>(players.keySet());
        ranked.removeIf(id -> players.get(id)[rank] <= 0);
        ranked.sort(Comparator.comparingLong(id -> -players.get(id)[rank]));
        List<Object> list = new ArrayList<>();
        for (int id : ranked) {
            Store.User u = store.users.get(id);
            long[] p = players.get(id);
            list.add(Json.o("userId", id, "avatar", u.avatar, "nickName", u.nick, "joinGames", p[0], "winGames", p[1],
                    "gameCoins", p[2], "winRate", Math.round(1000.0 * p[1] / p[0]) / 10.0));
        }
        int from = (Math.max(1, c.page()) - 1) * c.size();
        return from >= list.size() ? List.of() : list.subList(from, Math.min(list.size(), from + c.size()));
    }

    /**
     * A room's winners (TyrantTodayResponse) from the rounds played in it: today's, by coins won
     * (day), or each round's, newest first (bout).
     */
    @SuppressWarnings("unchecked")
    private List<Object> roomWinners(boolean day, Call c) {
        Map<Integer, Long> today = new LinkedHashMap<>();
        List<Object> bouts = new ArrayList<>();
        for (Map<String, Object> round : store.gameRounds) {
            if (!String.valueOf(round.get("rid")).equals(c.s("roomId"))) {
                continue;
            }
            List<Object> bout = new ArrayList<>();
            for (Map.Entry<Integer, ? extends Number> win : ((Map<Integer, ? extends Number>) round.get("wins")).entrySet()) {
                if (win.getValue().longValue() > 0) {
                    bout.add(tyrant(win.getKey(), win.getValue().longValue(), c));
                    if (((Number) round.get("time")).longValue() >= startOfToday()) {
                        today.merge(win.getKey(), win.getValue().longValue(), Long::sum);
                    }
                }
            }
            bouts.add(0, bout);
        }
        if (!day) {
            return bouts;
        }
        List<Object> list = new ArrayList<>();
        today.entrySet().stream().sorted(Map.Entry.comparingByValue(Comparator.reverseOrder()))
                .forEach(e -> list.add(tyrant(e.getKey(), e.getValue(), c)));
        return list;
    }

    private Map<String, Object> tyrant(int userId, long coins, Call c) {
        Store.User u = store.users.get(userId);
        return Json.o("avatar", u.avatar, "mine", userId == c.me.id, "nickName", u.nick, "gameCoins", coins);
    }

    private static long startOfToday() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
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
