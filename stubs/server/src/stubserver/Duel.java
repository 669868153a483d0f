/*
 * Server stand-in (stubs/server): the duel between two users (game 13, versus).
 * A game's server is not rebuilt: rounds run plainly on a short timer, outcomes are drawn simply
 * and bets are settled on the balances in the Store.
 *
 * The creator opens a duel room (game13entergame), sets their role (1 tutor, -1 student) and the
 * guide fee (game13setting), finds a user by id (game13searchuser) and invites them
 * (game13inviteuser; the invitee gets game13beinvited with a token). The invitee answers
 * (game13invitehandler): both get the room and both players. Each bout starts when both are ready
 * (twoBeefReady: 131 to the sender, 139 to the other) with five cards each (twoBeefCard, the
 * bull's points as cardType: -1 none, 10 bull-bull); each player doubles or not (twoBeefDouble:
 * 133 to the sender, 137 to the other) and the bout settles (twoBeefAccount) when both chose or
 * DOUBLE_WAIT has passed. The loser pays the guide fee, doubled by each player who doubled, to
 * the winner in game coins (no more than they hold); the student may surrender in the first bout
 * (twoBeefBeaten: 0 to them, 138 to the other) and then pays the guide fee alone. A player's duel
 * points ("score") are the coins they won in duels. game13close leaves the room.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

final class Duel {

    static final int GAME_ID = 13;
    /** The least guide fee a creator may set, in game coins. */
    static final long GUIDE_LOW = 100;
    /** How long a bout waits for the players' doubling choices before it settles. */
    static final long DOUBLE_WAIT = 12_000;

    /** Codes of these frames, as the app's duel screens read them. */
    private static final int OK = 0, DONE = 200, NOT_FOUND = 404, CANNOT_ENTER = 405, NO_USER = 407,
            READY_SELF = 131, READY_OTHER = 139, DOUBLE_SELF = 133, DOUBLE_OTHER = 137,
            SURRENDER_NOT_FIRST_BOUT = 135, SURRENDER_NOT_STUDENT = 136, SURRENDER_OTHER = 138;

    private static final class Room {
        final String rid;
        int creator;
        int invitee;
        int invited;
        String token;
        int creatorRole = 1;
        long guide = GUIDE_LOW;
        int bout = 1;
        final Set<Integer> ready = new LinkedHashSet<>();
        final Map<Integer, List<Integer>> hands = new HashMap<>();
        final Map<Integer, Integer> times = new LinkedHashMap<>();
        TimerTask settle;

        Room(String rid) {
            this.rid = rid;
        }

        int other(int userId) {
            return userId == creator ? invitee : creator;
        }

        int role(int userId) {
            return userId == creator ? creatorRole : -creatorRole;
        }
    }

    private final Store store;
    private final Ws ws;
    private final Map<String, Room> rooms = new HashMap<>();
    /** Duel points of each user: the coins won in duels, less those lost. */
    private final Map<Integer, Long> points = new HashMap<>();
    private final Timer timer = new Timer("duel", true);

    Duel(Store store, Ws ws) {
        this.store = store;
        this.ws = ws;
    }

    /** Takes a socket frame of these games (the caller holds the store's lock); false if it is not theirs. */
    boolean receive(Ws.Session session, Store.User me, String type, String rid, JsonObject in) {
        Room room = rid == null ? null : rooms.get(rid);
        switch (type) {
            case "game13entergame": {
                room = new Room(String.valueOf(store.nextId()));
                room.creator = me.id;
                rooms.put(room.rid, room);
                session.send(Json.o("t", type, "code", OK, "rid", room.rid, "score", points(me.id), "guideLow", GUIDE_LOW));
                return true;
            }
            case "game13setting": {
                long guide = in.has("guide") ? in.get("guide").getAsLong() : 0;
                boolean valid = room != null && room.creator == me.id && guide >= GUIDE_LOW
                        && Math.abs(Json.i(in, "role")) == 1;
                if (valid) {
                    room.creatorRole = Json.i(in, "role");
                    room.guide = guide;
                }
                session.send(Json.o("t", type, "code", valid ? DONE : NOT_FOUND, "role", Json.i(in, "role"), "guide", guide));
                return true;
            }
            case "game13searchuser": {
                Store.User found = store.users.get(parse(Json.s(in, "userName")));
                session.send(found == null || found.id == me.id
                        ? Json.o("t", type, "code", NO_USER, "userName", Json.s(in, "userName"))
                        : Json.o("t", type, "code", DONE, "userName", String.valueOf(found.id), "avatar", found.avatar,
                                "nickName", found.nick, "vip", found.vip, "grade", found.grade, "invitedUserId", found.id,
                                "online", ws.online(found.id) ? 1 : 0));
                return true;
            }
            case "game13inviteuser":
                invite(session, me, room, Json.i(in, "invitedUserId"));
                return true;
            case "game13invitehandler":
                answer(session, me, room, Json.s(in, "inviteToken"), Json.i(in, "result"));
                return true;
            case "twoBeefReady":
                ready(session, me, room, rid);
                return true;
            case "twoBeefDouble":
                choose(session, me, room, rid, Json.i(in, "times") == 1 ? 1 : -1);
                return true;
            case "twoBeefBeaten":
                surrender(session, me, room, rid);
                return true;
            case "game13close":
                leave(me, room);
                return true;
            default:
                return false;
        }
    }

    private void invite(Ws.Session session, Store.User me, Room room, int userId) {
        Store.User invited = store.users.get(userId);
        if (room == null || room.creator != me.id || room.invitee != 0 || invited == null || !ws.online(userId)) {
            session.send(Json.o("t", "game13inviteuser", "code", NOT_FOUND,
                    "c", room == null || room.invitee != 0 ? "the duel room is not open" : "the user is not online"));
            return;
        }
        room.invited = userId;
        room.token = store.hex(8);
        session.send(Json.o("t", "game13inviteuser", "code", DONE, "c", ""));
        ws.toUser(userId, Json.o("t", "game13beinvited", "code", OK, "rid", room.rid, "inviteUserId", me.id,
                "avatar", me.avatar, "nickName", me.nick, "vip", me.vip, "grade", me.grade, "inviteToken", room.token,
                "score", points(me.id), "gamecoin", me.coins));
    }

    /**
     * An accepted invitation seats the invitee and tells both players; a refusal tells the creator
     * alone, since the app opens the duel for whoever gets an answer that is not its own invitation.
     */
    private void answer(Ws.Session session, Store.User me, Room room, String token, int result) {
        if (room == null || room.invited != me.id || room.invitee != 0 || !room.token.equals(token)) {
            session.send(Json.o("t", "game13invitehandler", "code", CANNOT_ENTER, "c", "the invitation has ended"));
            return;
        }
        Map<String, Object> frame = Json.o("t", "game13invitehandler", "code", OK, "uid", me.id, "rid", room.rid,
                "guide", room.guide, "bout", room.bout, "inviteUserId", room.creator, "result", result == 1 ? 1 : 0,
                "inviteUserInfo", player(room, room.creator), "inviteeUserInfo", player(room, me.id),
                "inviteToken", room.token);
        room.invited = 0;
        if (result == 1) {
            room.invitee = me.id;
            session.send(frame);
        }
        ws.toUser(room.creator, frame);
    }

    private Map<String, Object> player(Room room, int userId) {
        Store.User u = store.users.get(userId);
        return Json.o("userId", u.id, "avatar", u.avatar, "nickName", u.nick, "vip", u.vip, "grade", u.grade,
                "role", room.role(userId), "score", points(userId), "gamecoin", u.coins);
    }

    private void ready(Ws.Session session, Store.User me, Room room, String rid) {
        if (room == null || room.invitee == 0 || !room.hands.isEmpty() || (me.id != room.creator && me.id != room.invitee)) {
            session.send(Json.o("t", "twoBeefReady", "code", NOT_FOUND, "rid", rid, "c", "no duel to get ready for"));
            return;
        }
        room.ready.add(me.id);
        session.send(Json.o("t", "twoBeefReady", "code", READY_SELF, "rid", rid, "c", ""));
        ws.toUser(room.other(me.id), Json.o("t", "twoBeefReady", "code", READY_OTHER, "rid", rid, "c", ""));
        if (room.ready.size() == 2) {
            deal(room);
        }
    }

    /** Five cards (1-52: diamonds, clubs, hearts, spades, each ace to king) to each player. */
    private void deal(Room room) {
        room.ready.clear();
        room.times.clear();
        List<Integer> deck = new ArrayList<>();
        for (int card = 1; card <= 52; card++) {
            deck.add(card);
        }
        Collections.shuffle(deck, store.random);
        room.hands.put(room.creator, new ArrayList<>(deck.subList(0, 5)));
        room.hands.put(room.invitee, new ArrayList<>(deck.subList(5, 10)));
        int winner = winner(room);
        Map<Integer, Object> cardInfo = new LinkedHashMap<>();
        for (Map.Entry<Integer, List<Integer>> hand : room.hands.entrySet()) {
            List<String> cards = new ArrayList<>();
            hand.getValue().forEach(card -> cards.add(String.valueOf(card)));
            cardInfo.put(hand.getKey(), Json.o("cardList", cards, "cardType", bull(hand.getValue()),
                    "isWin", hand.getKey() == winner ? 1 : 0));
        }
        Map<String, Object> frame = Json.o("t", "twoBeefCard", "code", OK, "rid", room.rid, "bout", room.bout, "cardInfo", cardInfo);
        ws.toUser(room.creator, frame);
        ws.toUser(room.invitee, frame);
        int bout = room.bout;
        room.settle = new TimerTask() {
            @Override
            public void run() {
                synchronized (store) {
                    if (rooms.get(room.rid) == room && room.bout == bout && !room.hands.isEmpty()) {
                        settle(room, 0);
                    }
                }
            }
        };
        timer.schedule(room.settle, DOUBLE_WAIT);
    }

    private void choose(Ws.Session session, Store.User me, Room room, String rid, int times) {
        if (room == null || room.hands.isEmpty() || !room.hands.containsKey(me.id) || room.times.containsKey(me.id)) {
            session.send(Json.o("t", "twoBeefDouble", "code", NOT_FOUND, "rid", rid, "c", "no bout to double"));
            return;
        }
        room.times.put(me.id, times);
        session.send(Json.o("t", "twoBeefDouble", "code", DOUBLE_SELF, "rid", rid, "bout", room.bout, "times", times, "c", ""));
        ws.toUser(room.other(me.id), Json.o("t", "twoBeefDouble", "code", DOUBLE_OTHER, "rid", rid, "bout", room.bout,
                "times", times, "c", ""));
        if (room.times.size() == 2) {
            settle(room, 0);
        }
    }

    private void surrender(Ws.Session session, Store.User me, Room room, String rid) {
        if (room == null || room.hands.isEmpty() || !room.hands.containsKey(me.id)) {
            session.send(Json.o("t", "twoBeefBeaten", "code", NOT_FOUND, "rid", rid, "c", "no bout to surrender"));
            return;
        }
        if (room.bout != 1 || room.role(me.id) != -1) {
            session.send(Json.o("t", "twoBeefBeaten", "code", room.bout != 1 ? SURRENDER_NOT_FIRST_BOUT : SURRENDER_NOT_STUDENT,
                    "rid", rid, "c", ""));
            return;
        }
        session.send(Json.o("t", "twoBeefBeaten", "code", OK, "rid", rid, "c", ""));
        ws.toUser(room.other(me.id), Json.o("t", "twoBeefBeaten", "code", SURRENDER_OTHER, "rid", rid, "c", ""));
        settle(room, me.id);
    }

    /** Ends the bout: the beaten player (a surrender) pays the guide fee, otherwise the loser pays the stake. */
    private void settle(Room room, int beaten) {
        room.settle.cancel();
        int winner = beaten != 0 ? room.other(beaten) : winner(room);
        int loser = room.other(winner);
        long stake = room.guide;
        if (beaten == 0) {
            for (int times : room.times.values()) {
                stake *= times == 1 ? 2 : 1;
            }
        }
        Store.User paying = store.users.get(loser);
        long paid = Math.min(stake, Math.max(0, paying.coins));
        paying.coins -= paid;
        store.users.get(winner).coins += paid;
        points.merge(winner, paid, Long::sum);
        points.merge(loser, -paid, Long::sum);
        Map<Integer, Long> accounts = new LinkedHashMap<>();
        accounts.put(winner, paid);
        accounts.put(loser, -paid);
        Map<Integer, Object> results = new LinkedHashMap<>();
        room.hands.forEach((player, hand) -> results.put(player, bull(hand)));
        store.gameRounds.add(Json.o("gid", GAME_ID, "rid", room.rid, "bout", room.bout, "time", System.currentTimeMillis(),
                "result", beaten != 0 ? "surrender" : results, "wins", new LinkedHashMap<>(accounts)));
        Map<String, Object> frame = Json.o("t", "twoBeefAccount", "code", OK, "rid", room.rid, "bout", room.bout,
                "beaten", beaten, "times", new LinkedHashMap<>(room.times),
                "coins", Map.of(winner, store.users.get(winner).coins, loser, paying.coins), "accounts", accounts,
                "nextBout", room.bout + 1, "c", "");
        room.bout++;
        room.hands.clear();
        room.times.clear();
        ws.toUser(room.creator, frame);
        ws.toUser(room.invitee, frame);
    }

    /** The player whose hand is the higher bull; equal bulls go to the higher top card. */
    private int winner(Room room) {
        List<Integer> creator = room.hands.get(room.creator), invitee = room.hands.get(room.invitee);
        int byBull = Integer.compare(bull(creator), bull(invitee));
        return byBull > 0 || (byBull == 0 && top(creator) > top(invitee)) ? room.creator : room.invitee;
    }

    /** A bull: three cards summing to tens (court cards count 10); the other two give its points, 10 for bull-bull, else -1. */
    static int bull(List<Integer> hand) {
        int total = 0;
        for (int card : hand) {
            total += value(card);
        }
        int best = -1;
        for (int a = 0; a < 5; a++) {
            for (int b = a + 1; b < 5; b++) {
                int rest = value(hand.get(a)) + value(hand.get(b));
                if ((total - rest) % 10 == 0) {
                    best = Math.max(best, rest % 10 == 0 ? 10 : rest % 10);
                }
            }
        }
        return best;
    }

    private static int value(int card) {
        return Math.min(10, (card - 1) % 13 + 1);
    }

    private static int top(List<Integer> hand) {
        int top = 0;
        for (int card : hand) {
            top = Math.max(top, ((card - 1) % 13) * 4 + (card - 1) / 13);
        }
        return top;
    }

    /** A player leaves: the other is told and keeps the room as its creator; an empty room closes. */
    private void leave(Store.User me, Room room) {
        if (room == null || (me.id != room.creator && me.id != room.invitee)) {
            return;
        }
        if (room.settle != null) {
            room.settle.cancel();
        }
        int other = room.other(me.id);
        room.hands.clear();
        room.times.clear();
        room.ready.clear();
        if (other == 0) {
            rooms.remove(room.rid);
            return;
        }
        room.creatorRole = room.role(other);
        room.creator = other;
        room.invitee = 0;
        ws.toUser(other, Json.o("t", "game13close", "code", OK, "leaveUId", me.id, "leaveRId", room.rid, "kickout", 0,
                "bout", room.bout));
    }

    private long points(int userId) {
        return points.getOrDefault(userId, 0L);
    }

    private static int parse(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
