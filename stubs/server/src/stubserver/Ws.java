/*
 * Server stand-in (stubs/server): the socket at /websocket that SocketManager opens (okhttp3.ws;
 * the "token" header names the user). Frames are JSON objects keyed "t" with the wire strings of
 * socket/MessageType and the keys of the socket/request classes; answers use the keys of the
 * socket/response classes, with code 0 (ResponseCode.OK) on success. Rooms: enter, quit, state,
 * public chat, danmaku, likes, gifts, red packets, moderation, owner stop and phone calls. Chat:
 * private messages with acks, unread lists, read marks and typing state; group messages. A sealed
 * account's frames are answered with code 10 (ResponseCode.USER_SEALED).
 * Live games play plain rounds (SeatGames, TableGames, Duel) that let the game code run; a game's
 * server is not rebuilt.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;

final class Ws {

    private static final int OK = 0, NO_PERMISSION = 1, FORCE_OFFLINE = 2, LIVE_END = 4, BLACKLIST = 5, NEED_PASSWORD = 7,
            PASSWORD_ERROR = 8, USER_SEALED = 10, ACCOUNT_ERROR = 15, COIN_SHORT = 20, BET_COIN_SHORT = 31;
    /** Snatch answers, as the app's packet reads them: all taken, no such packet, taken before. */
    private static final int RED_ALL_TAKEN = 30, RED_INVALID = 31, RED_TAKEN_BEFORE = 32;

    private final Store store;
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    final SeatGames seatGames;
    final TableGames tableGames;
    final Duel duel;

    Ws(Store store) {
        this.store = store;
        seatGames = new SeatGames(store, this);
        tableGames = new TableGames(store, this);
        duel = new Duel(store, this);
    }

    final class Session implements WebSocketListener {
        final int userId;
        /** The device the socket comes from (its "imei" header). */
        final String device;
        volatile WebSocket socket;
        volatile String roomId;

        Session(int userId, String device) {
            this.userId = userId;
            this.device = device;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            // The same account coming online on another device puts it offline on the others.
            for (Session s : sessions) {
                if (s.userId == userId && !String.valueOf(s.device).equals(String.valueOf(device))) {
                    s.send(Json.o("code", FORCE_OFFLINE));
                }
            }
            sessions.add(this);
        }

        @Override
        public void onFailure(IOException e, Response response) {
            gone();
        }

        @Override
        public void onMessage(ResponseBody message) throws IOException {
            String text;
            try {
                text = message.string();
            } finally {
                message.close();
            }
            try {
                receive(this, Json.parse(text));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPong(Buffer payload) {
        }

        @Override
        public void onClose(int code, String reason) {
            gone();
            try {
                socket.close(1000, "");
            } catch (IOException | IllegalStateException ignored) {
                // already closed
            }
        }

        private void gone() {
            sessions.remove(this);
            if (roomId != null) {
                leave(this, roomId);
            }
        }

        void send(Object frame) {
            WebSocket s = socket;
            if (s == null) {
                return;
            }
            synchronized (this) {
                try {
                    s.sendMessage(RequestBody.create(WebSocket.TEXT, Json.str(frame)));
                } catch (IOException | IllegalStateException e) {
                    sessions.remove(this);
                }
            }
        }
    }

    MockResponse upgrade(RecordedRequest request) {
        Store.User user = store.byToken(request.getHeader("token"));
        if (user == null) {
            return new MockResponse().setResponseCode(401);
        }
        return new MockResponse().withWebSocketUpgrade(new Session(user.id, request.getHeader("imei")));
    }

    /** The server drops the user's sockets, as a restart of the server or a network fault does. */
    void drop(int userId) {
        for (Session s : sessions) {
            if (s.userId == userId) {
                try {
                    s.socket.close(1001, "going away");
                } catch (IOException | RuntimeException ignored) {
                    // already closed
                }
            }
        }
    }

    void closeAll() {
        for (Session s : sessions) {
            try {
                s.socket.close(1001, "server stopped");
            } catch (IOException | RuntimeException ignored) {
                // already closed
            }
        }
        sessions.clear();
    }

    // ------------------------------------------------------------------ delivery

    void toUser(int userId, Object frame) {
        for (Session s : sessions) {
            if (s.userId == userId) {
                s.send(frame);
            }
        }
    }

    /** A site-wide frame (a trumpet): every open socket gets it. */
    void toAll(Object frame) {
        for (Session s : sessions) {
            s.send(frame);
        }
    }

    void toRoom(String roomId, Object frame, int except) {
        for (Session s : sessions) {
            if (roomId.equals(s.roomId) && s.userId != except) {
                s.send(frame);
            }
        }
    }

    boolean online(int userId) {
        for (Session s : sessions) {
            if (s.userId == userId) {
                return true;
            }
        }
        return false;
    }

    private Map<String, Object> from(Store.User u, String type, String roomId) {
        Store.Room room = store.room(roomId);
        return Json.o("t", type, "code", OK, "rid", roomId, "from_id", u.id, "from_nick", u.nick,
                "avatar", u.avatar, "grade", u.grade, "vip", u.vip,
                "is_assist", room != null && room.assists.contains(u.id) ? 1 : 0, "is_perm_assist", 0);
    }

    // ------------------------------------------------------------------ frames

    private void receive(Session session, JsonObject in) {
        String type = Json.s(in, "t");
        if (type == null) {
            return;
        }
        Store.User me;
        synchronized (store) {
            me = store.users.get(session.userId);
        }
        if (me == null) {
            return;
        }
        String rid = Json.s(in, "rid");
        synchronized (store) {
            store.frames.computeIfAbsent(me.id, k -> new ArrayList<>()).add(type);
            if (rid != null) {
                store.roomFrames.computeIfAbsent(rid, k -> new ArrayList<>()).add(type);
            }
            // A sealed account stays sealed: whatever it sends (its pings too) is answered so.
            if (store.sealed.contains(me.id)) {
                session.send(Json.o("t", type, "code", USER_SEALED, "uid", me.id));
                return;
            }
            if (seatGames.receive(session, me, type, rid, in) || tableGames.receive(session, me, type, rid, in)
                    || duel.receive(session, me, type, rid, in)) {
                return;
            }
            switch (type) {
                case "p":
                    session.send(Json.o("t", "p", "code", OK));
                    break;
                case "enterr":
                    enter(session, me, in);
                    break;
                case "quitr":
                    if (rid != null) {
                        leave(session, rid);
                    }
                    break;
                case "pubmsg":
                case "danmaku":
                case "atpubmsg":
                case "pushatpubmsg":
                    publicMessage(me, type, rid, in);
                    break;
                case "like":
                case "newlike":
                    like(me, rid, Math.max(1, Json.i(in, "count")));
                    break;
                case "props":
                case "halfprops":
                    gift(session, me, type, in);
                    break;
                case "chat":
                    chat(session, me, in);
                    break;
                case "groupchatsent":
                    groupChat(session, me, in);
                    break;
                case "chatunread":
                case "firstchatunread":
                    unread(session, me, type);
                    break;
                case "chatread":
                    markRead(me, Json.i(in, "id"));
                    break;
                case "groupchatread": {
                    Store.Group g = store.groups.get(Json.i(in, "gid"));
                    if (g != null) {
                        g.readUpTo.merge(me.id, Json.i(in, "chatid"), Math::max);
                    }
                    break;
                }
                case "chatstatus":
                    toUser(Json.i(in, "uid"), Json.o("t", "chatstatus", "code", OK, "uid", String.valueOf(me.id),
                            "status", Json.i(in, "open"), "ctime", String.valueOf(System.currentTimeMillis())));
                    break;
                case "sendredenv":
                    sendRedPacket(session, me, in);
                    break;
                case "snatchredenv":
                    snatch(session, me, in);
                    break;
                case "listredenv":
                    listRedPacket(session, Json.s(in, "eid"));
                    break;
                case "stop":
                case "close":
                    stopRoom(me, rid);
                    break;
                case "kickout":
                case "disablepubmsg":
                case "enablepubmsg":
                case "addassist":
                case "rmassist":
                case "kick":
                    moderate(session, me, type, rid, in);
                    break;
                case "addpermassist":
                case "rmpermassist":
                case "lspermassist":
                    permAssists(session, me, type, Json.i(in, "uid"));
                    break;
                case "assistmaterial": {
                    // The owner's room assistant plays a sound into the live: the room is told.
                    Store.Room room = store.room(rid);
                    if (room != null && room.ownerId == me.id) {
                        toRoom(rid, Json.o("t", type, "code", OK, "rid", rid, "sound_link", Json.s(in, "sound_link"),
                                "seconds", in.has("seconds") ? in.get("seconds").getAsDouble() : 0), -1);
                    }
                    break;
                }
                case "setPubmsgGrade":
                    pubmsgGrade(session, me, rid, Json.i(in, "grade"));
                    break;
                case "duudleimage": // the owner's drawing and round timer reach the room
                case "resettime":
                case "duudlefinished":
                case "phone":
                case "ownerback":
                case "changePushVideo":
                case "changePullVideo":
                case "rpushas":
                    ownerNotice(me, type, rid, in);
                    break;
                case "queryaccount":
                    session.send(Json.o("t", type, "code", OK, "rid", rid, "total_coins", me.coins,
                            "game_coin_changed", 0, "diamond_num", me.diamonds, "score", me.score));
                    break;
                case "entergame":
                    enterGame(session, me, in);
                    break;
                case "quitgame": {
                    Store.Room room = store.room(rid);
                    if (room != null) {
                        room.gameId = 0;
                        toRoom(rid, Json.o("t", type, "code", OK, "rid", rid), -1);
                    }
                    break;
                }
                case "bet":
                case "betting":
                    bet(session, me, type, rid, in);
                    break;
                default:
                    // Other game and owner-tool frames get a plain acknowledgement in their own type.
                    Map<String, Object> ack = Json.o("t", type, "code", OK);
                    if (rid != null) {
                        ack.put("rid", rid);
                    }
                    session.send(ack);
                    break;
            }
        }
    }

    private void enter(Session session, Store.User me, JsonObject in) {
        String rid = Json.s(in, "rid");
        Store.Room room = store.room(rid);
        if (room == null || room.status != 1) {
            Map<String, Object> end = Json.o("t", "enterr", "code", LIVE_END, "rid", rid, "first", Json.i(in, "first"));
            if (room != null) {
                Store.User owner = store.users.get(room.ownerId);
                end.put("owner_avatar", owner == null ? "" : owner.avatar);
                end.put("all_num", room.everViewed.size());
                end.put("like_num", room.likes);
                end.put("duration_in_second", store.duration(room));
                end.put("duration", String.valueOf(store.duration(room)));
            }
            session.send(end);
            return;
        }
        if (room.kicked.contains(me.id)) {
            session.send(Json.o("t", "enterr", "code", BLACKLIST, "rid", rid));
            return;
        }
        if (room.roomType != 0 && room.ownerId != me.id && !room.invited.contains(me.id)) {
            String password = Json.s(in, "room_password");
            if (room.password != null && !room.password.isEmpty()) {
                if (password == null || password.isEmpty()) {
                    session.send(Json.o("t", "enterr", "code", NEED_PASSWORD, "rid", rid));
                    return;
                }
                if (!room.password.equals(password)) {
                    session.send(Json.o("t", "enterr", "code", PASSWORD_ERROR, "rid", rid));
                    return;
                }
            } else if (room.privateKey == null || !room.privateKey.equals(Json.s(in, "private_live_key"))) {
                session.send(Json.o("t", "enterr", "code", NO_PERMISSION, "rid", rid));
                return;
            }
        }
        if (session.roomId != null && !session.roomId.equals(rid)) {
            leave(session, session.roomId);
        }
        session.roomId = rid;
        int place = store.hotPlace(room);
        boolean fresh = room.viewers.add(me.id) && me.id != room.ownerId;
        if (me.id != room.ownerId) {
            room.everViewed.add(me.id);
        }
        session.send(state(room, me));
        tableGames.entered(session, room, me);
        if (fresh) {
            Map<String, Object> entered = from(me, "uenterr", rid);
            entered.put("uc", room.viewers.size() - (room.viewers.contains(room.ownerId) ? 1 : 0));
            toRoom(rid, entered, me.id);
            rankRise(room, place);
        }
        if (me.id == room.ownerId) {
            toRoom(rid, Json.o("t", "ownerback", "code", OK, "rid", rid, "isOwnerBack", 1, "isHasMan", 1,
                    "isNoneman", 0, "ownerVideoUrl", room.ownerVideoUrl), me.id);
        }
    }

    /** The room's state as the entrant sees it (RoomInfoResponse keys). */
    /** Each user in the room gets the room's state with these fields over it (a seat game's status and bets). */
    void stateToRoom(Store.Room room, Map<String, Object> over) {
        for (Session s : sessions) {
            Store.User u = store.users.get(s.userId);
            if (room.roomId.equals(s.roomId) && u != null) {
                Map<String, Object> frame = state(room, u);
                frame.putAll(over);
                s.send(frame);
            }
        }
    }

    private Map<String, Object> state(Store.Room room, Store.User me) {
        Store.User owner = store.users.get(room.ownerId);
        Map<String, Object> users = new java.util.LinkedHashMap<>();
        List<Integer> ids = new ArrayList<>();
        for (int id : room.viewers) {
            Store.User u = store.users.get(id);
            if (u != null && id != room.ownerId) {
                users.put(String.valueOf(id), Json.o("avatar", u.avatar, "grade", u.grade, "vip", u.vip, "userId", id));
                ids.add(id);
            }
        }
        return tableGames.state(room, me.id, Json.o("t", "s", "code", OK, "rid", room.roomId, "uc", ids.size(), "hisuc", room.everViewed.size(),
                "like_num", room.likes, "owner_id", room.ownerId, "owner_nick", owner == null ? "" : owner.nick,
                "owner_avatar", owner == null ? "" : owner.avatar, "owner_blue_diamond_num", room.blueDiamonds,
                "owner_desc", owner == null ? "" : owner.description, "room_desc", room.description,
                "owner_game_coin_num", owner == null ? 0 : owner.coins, "users", users, "userIds", ids,
                "isFollow", store.follows(me.id, room.ownerId) ? 1 : 0, "gid", room.gameId, "gstatus", 0,
                "bet_lower", room.betLower, "bet_upper", room.betUpper,
                "is_assist", room.assists.contains(me.id) ? 1 : 0, "is_perm_assist", 0, "isHasMan", 1,
                "isNoneman", 0, "ownerVideoUrl", room.ownerVideoUrl.isEmpty() ? null : room.ownerVideoUrl, "sl", seatGames.seatList(room.roomId),
                "rnpulla", "rtmp://" + StubServer.host() + "live/" + room.vid,
                "vipCtrl", false, "vipMinBet", 0,
                // The first-recharge pack (CmsRechargeInfo), offered until a recharge is credited.
                "firstRecharge", me.recharged ? null : Json.o("id", 1, "title", "First recharge", "money", 6, "status", 1,
                        "iconUrl", "", "photoUrl", "")));
    }

    void leave(Session session, String rid) {
        synchronized (store) {
            Store.Room room = store.room(rid);
            if (rid.equals(session.roomId)) {
                session.roomId = null;
            }
            if (room == null) {
                return;
            }
            for (Session s : sessions) {
                if (s != session && s.userId == session.userId && rid.equals(s.roomId)) {
                    return; // still there on another connection
                }
            }
            room.viewers.remove(session.userId);
            if (session.userId == room.ownerId && room.status == 1) {
                toRoom(rid, Json.o("t", "quitr", "code", OK, "rid", rid, "ownerQuit", 1,
                        "ownerVideoUrl", room.ownerVideoUrl), session.userId);
            }
        }
    }

    private void publicMessage(Store.User me, String type, String rid, JsonObject in) {
        Store.Room room = store.room(rid);
        if (room == null || room.status != 1) {
            toUser(me.id, Json.o("t", type, "code", LIVE_END, "rid", rid));
            return;
        }
        if (room.muted.contains(me.id) || me.grade < room.commentGrade) {
            toUser(me.id, Json.o("t", "disablepubmsgprompt", "code", OK, "rid", rid, "uid", me.id));
            return;
        }
        String text = Json.s(in, "msg");
        if (text == null) {
            text = Json.s(in, "c");
        }
        Map<String, Object> frame = from(me, type, rid);
        frame.put("msg", text);
        frame.put("c", text);
        frame.put("content", text);
        if (in.has("uid")) {
            frame.put("toId", Json.i(in, "uid"));
        }
        room.comments.add(Json.o("userId", me.id, "userNick", me.nick, "avatar", me.avatar, "content", text,
                "grade", me.grade, "vip", me.vip, "createTime", System.currentTimeMillis(), "type", type));
        // The app shows its own public line as it sends it.
        toRoom(rid, frame, type.equals("pubmsg") ? me.id : -1);
    }

    private void like(Store.User me, String rid, int count) {
        Store.Room room = store.room(rid);
        if (room == null || room.status != 1) {
            return;
        }
        int place = store.hotPlace(room);
        room.likes += count;
        Map<String, Object> frame = from(me, "newlike", rid);
        frame.put("like_num", room.likes);
        frame.put("n", count);
        toRoom(rid, frame, -1);
        rankRise(room, place);
    }

    /** A public room that passed others in the Hot list is told its new place (RankRiseNoticeResponse keys). */
    private void rankRise(Store.Room room, int before) {
        int place = store.hotPlace(room);
        if (room.roomType == 0 && place < before) {
            Store.User owner = store.users.get(room.ownerId);
            toRoom(room.roomId, Json.o("t", "rankrisenotice", "code", OK, "rid", room.roomId, "seq", place, "bighot", "1",
                    "title", owner == null ? "" : owner.nick, "subTitle", "No. " + place + " in Hot"), -1);
        }
    }

    private void gift(Session session, Store.User me, String type, JsonObject in) {
        String rid = session.roomId;
        Store.Room room = store.room(rid);
        Store.Gift gift = store.gifts.get(Json.i(in, "pid"));
        int to = in.has("uid") ? Json.i(in, "uid") : room == null ? 0 : room.ownerId;
        int count = Math.max(1, Json.i(in, "count"));
        if (gift == null || room == null || !store.payGift(me, to, gift, count, room)) {
            session.send(Json.o("t", type, "code", gift == null ? 13 : ACCOUNT_ERROR, "rid", rid));
            return;
        }
        toRoom(rid, giftFrame(me, type, room, gift, count), -1);
    }

    /** A gift as the room is told of it (PropsResponse keys): who gave what, and the balances after it. */
    Map<String, Object> giftFrame(Store.User me, String type, Store.Room room, Store.Gift gift, int count) {
        Map<String, Object> frame = from(me, type, room.roomId);
        frame.put("single", 1);
        frame.put("pid", gift.id);
        frame.put("count", count);
        frame.put("propsShowData", Json.o("id", gift.id, "fromUserId", String.valueOf(me.id), "fromUserNick", me.nick,
                "propsMessage", gift.name, "fromAvatarUri", me.avatar, "giftNow", store.giftJson(gift),
                "repeatNum", count, "count", count, "type", gift.type, "vip", me.vip));
        frame.put("user_diamond_num", me.diamonds);
        frame.put("owner_blue_diamond_num", room.blueDiamonds);
        return frame;
    }

    private void chat(Session session, Store.User me, JsonObject in) {
        int to = Json.i(in, "toid");
        String localId = Json.s(in, "localid");
        Store.User other = store.users.get(to);
        if (other == null) {
            session.send(Json.o("t", "chat", "code", NO_PERMISSION, "local_id", localId, "userId", to));
            return;
        }
        if (other.blocked.contains(me.id)) {
            session.send(Json.o("t", "chat", "code", BLACKLIST, "local_id", localId, "userId", to,
                    "friendstate", store.relation(me.id, to)));
            return;
        }
        Store.ChatMessage m = new Store.ChatMessage();
        m.id = store.nextId();
        m.from = me.id;
        m.to = to;
        m.type = Json.i(in, "chattype");
        m.content = Json.s(in, "content");
        m.time = System.currentTimeMillis();
        for (String key : new String[]{"width", "height", "audiosecond", "facepackageid", "livetitle", "themeid",
                "themeimageurl", "themename"}) {
            if (in.has(key)) {
                m.extra.put(key, in.get(key));
            }
        }
        store.chats.add(m);
        session.send(Json.o("t", "chat", "code", OK, "local_id", localId, "userId", to, "ctime", m.time,
                "chattype", m.type, "content", m.content, "friendstate", store.relation(me.id, to), "fs", 0,
                "chatid", m.id));
        Map<String, Object> frame = store.chatJson(m, to);
        frame.put("t", "chat");
        frame.put("code", OK);
        m.delivered = online(to);
        toUser(to, frame);
        store.push(to, Store.chatPush(me, m.content));
    }

    private void groupChat(Session session, Store.User me, JsonObject in) {
        Store.Group g = store.groups.get(Json.i(in, "gid"));
        String localId = Json.s(in, "localid");
        if (g == null || !g.members.contains(me.id)) {
            session.send(Json.o("t", "groupchatsent", "code", NO_PERMISSION, "gid", Json.i(in, "gid"), "local_id", localId));
            return;
        }
        Store.ChatMessage m = new Store.ChatMessage();
        m.id = store.nextId();
        m.from = me.id;
        m.gid = g.id;
        m.type = Json.i(in, "chattype");
        m.content = Json.s(in, "content");
        m.time = System.currentTimeMillis();
        store.chats.add(m);
        g.readUpTo.put(me.id, m.id);
        session.send(Json.o("t", "groupchatsent", "code", OK, "gid", g.id, "local_id", localId, "ctime", m.time,
                "chatid", m.id));
        for (int member : g.members) {
            if (member != me.id) {
                Map<String, Object> frame = store.chatJson(m, member);
                frame.put("t", "groupchat");
                frame.put("code", OK);
                toUser(member, frame);
            }
        }
    }

    /** Sends the unread private messages, keyed by the other user's id (UnReadMessageData). */
    private void unread(Session session, Store.User me, String type) {
        Map<String, Object> frame = Json.o("t", type, "code", OK);
        for (Store.ChatMessage m : store.chats) {
            if (m.gid == 0 && m.to == me.id && !m.read && !m.delivered) {
                m.delivered = true;
                @SuppressWarnings("unchecked")
                Map<String, Object> entry = (Map<String, Object>) frame.computeIfAbsent(String.valueOf(m.from),
                        k -> Json.o("chats", new ArrayList<>()));
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) entry.get("chats");
                Map<String, Object> json = store.chatJson(m, me.id);
                json.put("unread", 1);
                list.add(json);
            }
        }
        session.send(frame);
    }

    void markRead(Store.User me, int otherUserId) {
        for (Store.ChatMessage m : store.chats) {
            if (m.gid == 0 && m.to == me.id && (m.from == otherUserId || otherUserId == 0)) {
                m.read = true;
            }
        }
    }

    /** A followed anchor went live: each fan gets a live alert (chattype 11, from the alert source 3), kept as the fan's notice. */
    void liveAlert(Store.User owner, Store.Room room) {
        for (int fan : store.fansOf(owner.id)) {
            Map<String, Object> alert = Json.o("t", "liveAlert", "code", OK, "local_id", "alert" + store.nextId(),
                    "from_id", owner.id, "from_nick", owner.nick, "avatar", owner.avatar, "ctime", System.currentTimeMillis(),
                    "chattype", 11, "fs", 3, "pic", room.cover, "title", owner.nick, "desc", owner.nick + " is live",
                    "key_desc", room.description, "rid", room.roomId, "unread", 1);
            Map<String, Object> notice = new LinkedHashMap<>(alert);
            notice.put("userId", fan);
            store.systemNotices.add(notice);
            toUser(fan, alert);
        }
    }

    /** A red packet is paid in game coins, as the app's packet form asks for them. */
    private void sendRedPacket(Session session, Store.User me, JsonObject in) {
        String rid = Json.s(in, "rid");
        int total = parseInt(Json.s(in, "value"));
        int parts = Math.max(1, parseInt(Json.s(in, "amount")));
        Store.Room room = store.room(rid);
        if (room == null || total <= 0 || total < parts || me.coins < total) {
            session.send(Json.o("t", "sendredenv", "code", ACCOUNT_ERROR, "rid", rid));
            return;
        }
        me.coins -= total;
        Store.RedPacket packet = new Store.RedPacket();
        packet.id = String.valueOf(store.nextId());
        packet.roomId = rid;
        packet.from = me.id;
        packet.total = total;
        packet.parts = parts;
        packet.title = Json.s(in, "title");
        packet.expires = System.currentTimeMillis() + 24 * 3600 * 1000L;
        // random split: each share at least 1
        int left = total;
        for (int i = parts; i > 1; i--) {
            int max = left - (i - 1);
            int share = 1 + store.random.nextInt(Math.max(1, Math.min(max, 2 * left / i)));
            packet.shares.add(share);
            left -= share;
        }
        packet.shares.add(left);
        store.redPackets.put(packet.id, packet);
        Map<String, Object> frame = from(me, "sendredenv", rid);
        frame.put("type", Json.i(in, "type"));
        frame.put("value", String.valueOf(total));
        frame.put("amount", String.valueOf(parts));
        frame.put("title", packet.title);
        frame.put("redenvid", packet.id);
        toRoom(rid, frame, -1);
    }

    private void snatch(Session session, Store.User me, JsonObject in) {
        String id = Json.s(in, "eid");
        Store.RedPacket packet = id == null ? null : store.redPackets.get(id);
        if (packet == null || System.currentTimeMillis() > packet.expires) {
            session.send(Json.o("t", "snatchredenv", "code", RED_INVALID, "redenvid", id, "value", "0"));
            return;
        }
        if (packet.taken.containsKey(me.id)) {
            session.send(Json.o("t", "snatchredenv", "code", RED_TAKEN_BEFORE, "redenvid", id, "value", "0"));
            return;
        }
        if (packet.taken.size() >= packet.shares.size()) {
            session.send(Json.o("t", "snatchredenv", "code", RED_ALL_TAKEN, "redenvid", id, "value", "0",
                    "msg", "all taken"));
            return;
        }
        int got = packet.shares.get(packet.taken.size());
        packet.taken.put(me.id, got);
        me.coins += got;
        // The snatcher is told their share; the rest of the room sees who received one.
        session.send(Json.o("t", "snatchredenv", "code", OK, "redenvid", id,
                "value", String.valueOf(got), "msg", packet.title));
        toRoom(packet.roomId, Json.o("t", "snatchredenv", "code", OK, "redenvid", id,
                "from_id", String.valueOf(me.id), "from_nick", me.nick, "value", String.valueOf(got)), me.id);
    }

    private void listRedPacket(Session session, String id) {
        Store.RedPacket packet = id == null ? null : store.redPackets.get(id);
        if (packet == null) {
            session.send(Json.o("t", "listredenv", "code", LIVE_END, "redenvid", id));
            return;
        }
        Store.User owner = store.users.get(packet.from);
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : packet.taken.entrySet()) {
            Store.User u = store.users.get(e.getKey());
            list.add(Json.o("from_id", String.valueOf(e.getKey()), "from_nick", u == null ? "" : u.nick,
                    "avatar", u == null ? "" : u.avatar, "value", String.valueOf(e.getValue())));
        }
        session.send(Json.o("t", "listredenv", "code", OK, "redenvid", id, "count", packet.taken.size(),
                "list", list, "from_id", String.valueOf(packet.from), "from_nick", owner == null ? "" : owner.nick,
                "avatar", owner == null ? "" : owner.avatar, "value", String.valueOf(packet.total)));
    }

    /** The server ends the live for its owner: viewers get "stop", the owner the summary (OwnerStopLiveResponse keys). */
    void ownerStop(String rid) {
        synchronized (store) {
            Store.Room room = store.room(rid);
            Store.User owner = room == null ? null : store.users.get(room.ownerId);
            if (owner == null || room.status != 1) {
                return;
            }
            stopRoom(owner, rid);
            toUser(owner.id, Json.o("t", "ownerstop", "code", OK, "rid", rid, "roomType", room.roomType,
                    "all_num", room.everViewed.size(), "blue_diamond_num", room.blueDiamonds, "like_num", room.likes,
                    "duration", String.valueOf(store.duration(room)), "duration_in_second", store.duration(room)));
        }
    }

    /** The owner ends the live: viewers get the summary (StopLiveResponse keys). */
    void stopRoom(Store.User me, String rid) {
        Store.Room room = store.room(rid);
        if (room == null || room.ownerId != me.id || room.status == 2) {
            return;
        }
        room.status = 2;
        room.endTime = System.currentTimeMillis();
        // The end page's "another room": a public room still live, if there is one.
        List<Store.Room> live = store.liveRooms();
        toRoom(rid, Json.o("t", "stop", "code", OK, "rid", rid, "roomType", room.roomType,
                "all_num", room.everViewed.size(), "blue_diamond_num", room.blueDiamonds, "like_num", room.likes,
                "duration", String.valueOf(store.duration(room)), "owner_avatar", me.avatar,
                "feed", live.isEmpty() ? null : store.feedJson(live.get(0), 0, "")), me.id);
    }

    /** The user's permanent assistants: added or removed by user id, or listed with nick and avatar. */
    private void permAssists(Session session, Store.User me, String type, int uid) {
        if (type.equals("lspermassist")) {
            Map<String, Object> list = new LinkedHashMap<>();
            for (int id : me.permAssists) {
                Store.User u = store.users.get(id);
                list.put(String.valueOf(id), Json.o("nickName", u == null ? "" : u.nick, "avatar", u == null ? "" : u.avatar));
            }
            session.send(Json.o("t", type, "code", OK, "permassists", list));
            return;
        }
        if (!store.users.containsKey(uid) || uid == me.id) {
            session.send(Json.o("t", type, "code", NO_PERMISSION, "uid", uid, "msg", "no such user"));
            return;
        }
        if (type.equals("addpermassist")) {
            me.permAssists.add(uid);
        } else {
            me.permAssists.remove(uid);
        }
        session.send(Json.o("t", type, "code", OK, "uid", uid, "msg", ""));
    }

    /** The owner sets the grade a viewer needs to comment; the room is told. */
    private void pubmsgGrade(Session session, Store.User me, String rid, int grade) {
        Store.Room room = store.room(rid != null ? rid : session.roomId);
        if (room == null || room.ownerId != me.id) {
            session.send(Json.o("t", "setPubmsgGrade", "code", NO_PERMISSION, "rid", rid));
            return;
        }
        room.commentGrade = grade;
        toRoom(room.roomId, Json.o("t", "setPubmsgGrade", "code", OK, "rid", room.roomId, "c", grade), -1);
    }

    private void moderate(Session session, Store.User me, String type, String rid, JsonObject in) {
        Store.Room room = store.room(rid != null ? rid : session.roomId);
        int target = Json.i(in, "uid");
        Store.User owner = room == null ? null : store.users.get(room.ownerId);
        if (room == null || (room.ownerId != me.id && !room.assists.contains(me.id)
                && (owner == null || !owner.permAssists.contains(me.id)))) {
            session.send(Json.o("t", type, "code", NO_PERMISSION, "rid", rid));
            return;
        }
        switch (type) {
            case "kickout":
                room.kicked.add(target);
                room.viewers.remove(target);
                break;
            case "disablepubmsg":
                room.muted.add(target);
                break;
            case "enablepubmsg":
                room.muted.remove(target);
                break;
            case "addassist":
                room.assists.add(target);
                break;
            case "rmassist":
                room.assists.remove(target);
                break;
            default:
                break;
        }
        Store.User u = store.users.get(target);
        Map<String, Object> frame = Json.o("t", type, "code", OK, "rid", room.roomId, "uid", target,
                "nick", u == null ? "" : u.nick, "from_id", me.id, "from_nick", me.nick);
        toRoom(room.roomId, frame, -1);
        if (type.equals("kickout")) {
            toUser(target, frame);
            for (Session s : sessions) {
                if (s.userId == target && room.roomId.equals(s.roomId)) {
                    s.roomId = null;
                }
            }
        }
    }

    private void ownerNotice(Store.User me, String type, String rid, JsonObject in) {
        Store.Room room = store.room(rid);
        if (room == null || room.ownerId != me.id) {
            return;
        }
        Map<String, Object> frame = Json.o("t", type, "code", OK, "rid", rid, "ownerVideoUrl", room.ownerVideoUrl);
        for (Map.Entry<String, com.google.gson.JsonElement> e : in.entrySet()) {
            frame.putIfAbsent(e.getKey(), e.getValue());
        }
        toRoom(rid, frame, me.id);
    }

    private void enterGame(Session session, Store.User me, JsonObject in) {
        String rid = Json.s(in, "rid");
        Store.Room room = store.room(rid);
        if (room == null || room.status != 1) {
            session.send(Json.o("t", "entergame", "code", LIVE_END, "rid", rid));
            return;
        }
        if (room.ownerId == me.id) {
            room.gameId = Json.i(in, "gid");
            room.betLower = Json.i(in, "bet_lower");
            room.betUpper = Json.i(in, "bet_upper");
        }
        Store.User owner = store.users.get(room.ownerId);
        toRoom(rid, tableGames.open(room, Json.o("t", "entergame", "code", OK, "rid", rid, "gid", room.gameId,
                "bet_lower", Json.i(in, "bet_lower"), "bet_upper", Json.i(in, "bet_upper"),
                "player_coin_lower", Json.i(in, "player_coin_lower"), "gps_id", 0,
                "owner_game_coin_num", owner == null ? 0 : owner.coins)), -1);
    }

    /** A bet takes the coins off the player's balance; a game's outcome is not computed here. */
    private void bet(Session session, Store.User me, String type, String rid, JsonObject in) {
        int amount = Math.max(0, Json.i(in, "amount"));
        if (amount > me.coins) {
            session.send(Json.o("t", type, "code", BET_COIN_SHORT, "rid", rid, "uid", me.id));
            return;
        }
        me.coins -= amount;
        toRoom(rid == null ? "" : rid, Json.o("t", type, "code", OK, "rid", rid, "uid", me.id, "amount", amount,
                "total_coins", me.coins), -1);
        if (rid == null || !rid.equals(session.roomId)) {
            session.send(Json.o("t", type, "code", OK, "rid", rid, "uid", me.id, "amount", amount, "total_coins", me.coins));
        }
    }

    private static int parseInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Users currently connected, for Api (e.g. online marks). */
    List<Integer> onlineUsers() {
        List<Integer> ids = new ArrayList<>();
        for (Session s : sessions) {
            ids.add(s.userId);
        }
        return ids;
    }
}
