/*
 * Server stand-in (stubs/server): the seat games played in a room (dice, blackjack, Russian roulette, seat baccarat,
 * happy bull).
 * A game's server is not rebuilt: rounds run plainly on a short timer, outcomes are drawn simply
 * and bets are settled on the balances in the Store.
 * A viewer sits ("add", "beginadd") and the room is told the seats ("s" with "sl"); a stake ("bet", or
 * "begindeal" for blackjack's table stake) starts the round's countdown. Then dice and roulette draw at once
 * (three dice, bettors win on a big total; a number 0-36, bettors win above 18), seat baccarat deals two cards
 * to player and banker (bettors back the player), blackjack deals and gives each player their turn ("turn";
 * "call", "double", "suspend") before the owner draws to 17, and happy bull deals five cards to each bettor,
 * takes each one's multiple ("bet" with an amount, answered by "banker") and compares bulls with the owner's.
 * The result ("getbetresult") pays winners from the owner's coins and is kept in Store.gameRounds, which answers the
 * room's history ("gethisbetresult") and each player's net in it ("queryaccount").
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class SeatGames {

    /** The games (the app's GameType codes) and the round states the room is told (GameStatus). */
    private static final int DICE = 1, BLACK_JACK = 2, RUSSIAN_ROULETTE = 3, BAIJIALE = 7, HAPPY_BULL = 11;
    private static final int START_HOLD_SEAT = 2, STOP_SEAT = 5;
    private static final int OK = 0, ENTER_GAME_COIN_SHOAT = 3, SEAT_FULL = 17, BET_TIME_PASS = 28, BET_COIN_SHORT = 31;
    private static final int SEATS = 5;
    /** Real time from the first stake to the draw, for the bettors' multiples, and for a blackjack turn. */
    private static final long COUNTDOWN_MS = 1500, CHOICE_MS = 8000, TURN_MS = 10000;

    private final Store store;
    private final Ws ws;
    private final Map<String, Table> tables = new HashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "seat-games");
        t.setDaemon(true);
        return t;
    });

    /** A room's table: who sits, this round's stakes, cards and multiples, and whose turn it is. */
    private static final class Table {
        int gid;
        int bouts;
        int status = START_HOLD_SEAT;
        /** Counts the table's steps; a timed step runs only if nothing moved the table on meanwhile. */
        int step;
        boolean counting;
        final List<Integer> seats = new ArrayList<>();
        final Map<Integer, Integer> stakes = new LinkedHashMap<>();
        final Map<Integer, List<Integer>> hands = new LinkedHashMap<>();
        final Map<Integer, Integer> muls = new LinkedHashMap<>();
        final List<Integer> deck = new ArrayList<>();
        final List<Integer> players = new ArrayList<>();
        int turn;
    }

    SeatGames(Store store, Ws ws) {
        this.store = store;
        this.ws = ws;
    }

    /** Takes a socket frame of these games (the caller holds the store's lock); false if it is not theirs. */
    boolean receive(Ws.Session session, Store.User me, String type, String rid, JsonObject in) {
        Store.Room room = store.room(rid != null ? rid : session.roomId);
        if (room == null || !isSeatGame(room.gameId)) {
            return false;
        }
        Table table = table(room);
        switch (type) {
            case "add":
            case "beginadd":
                seat(session, me, room, table);
                return true;
            case "betting":
                if (table.stakes.containsKey(me.id)) {
                    return true;
                }
                ws.toRoom(room.roomId, Json.o("t", type, "code", OK, "rid", room.roomId, "from_id", me.id,
                        "from_nick", me.nick), -1);
                return true;
            case "bet":
                JsonObject info = in.has("betinfo") && in.get("betinfo").isJsonObject() ? in.getAsJsonObject("betinfo") : null;
                if (room.gameId == HAPPY_BULL && info == null && table.status == STOP_SEAT) {
                    multiple(me, room, table, Json.i(in, "amount"));
                } else {
                    stake(session, me, room, table, info != null ? Json.i(info, "normal") : Json.i(in, "amount"));
                }
                return true;
            case "begindeal":
                if (room.gameId == BLACK_JACK && table.seats.contains(me.id)) {
                    stake(session, me, room, table, Math.max(1, room.betLower));
                }
                return true;
            case "call":
            case "double":
            case "suspend":
                if (room.gameId == BLACK_JACK && table.status == STOP_SEAT && table.turn < table.players.size()
                        && table.players.get(table.turn) == me.id) {
                    blackJackMove(me, room, table, type);
                }
                return true;
            case "gethisbetresult":
                List<Object> descs = new ArrayList<>();
                for (Map<String, Object> round : rounds(room)) {
                    descs.add(String.valueOf(round.get("result")));
                }
                Store.User owner = store.users.get(room.ownerId);
                session.send(Json.o("t", type, "code", OK, "rid", room.roomId, "desc_list", descs,
                        "owner_game_coin_num", owner == null ? 0 : owner.coins));
                return true;
            case "queryaccount":
                // The user's balance, and their net over the rounds of the room's game (as its history lists them).
                long net = 0;
                for (Map<String, Object> round : rounds(room)) {
                    @SuppressWarnings("unchecked")
                    Number won = ((Map<Integer, ? extends Number>) round.get("wins")).get(me.id);
                    net += won == null ? 0 : won.longValue();
                }
                session.send(Json.o("t", type, "code", OK, "rid", room.roomId, "total_coins", me.coins,
                        "game_coin_changed", net, "diamond_num", me.diamonds, "score", me.score));
                return true;
            default:
                return false;
        }
    }

    /** The rounds played in the room of the game it plays now, oldest first (Store.gameRounds). */
    private List<Map<String, Object>> rounds(Store.Room room) {
        List<Map<String, Object>> rounds = new ArrayList<>();
        for (Map<String, Object> round : store.gameRounds) {
            if (room.roomId.equals(round.get("rid")) && Integer.valueOf(room.gameId).equals(round.get("gid"))) {
                rounds.add(round);
            }
        }
        return rounds;
    }

    /** The seats of the room's table for the game it plays, as the room's state lists them (SeatUser keys). */
    List<Object> seatList(String roomId) {
        Table table = tables.get(roomId);
        Store.Room room = store.room(roomId);
        List<Object> seats = new ArrayList<>();
        if (table != null && room != null && table.gid == room.gameId) {
            for (int id : table.seats) {
                Store.User u = store.users.get(id);
                seats.add(Json.o("userId", id, "nick", u == null ? "" : u.nick, "avatar", u == null ? "" : u.avatar));
            }
        }
        return seats;
    }

    private static boolean isSeatGame(int gid) {
        return gid == DICE || gid == BLACK_JACK || gid == RUSSIAN_ROULETTE || gid == BAIJIALE || gid == HAPPY_BULL;
    }

    /** The room's table; a game started anew in the room gets a fresh one. */
    private Table table(Store.Room room) {
        Table table = tables.get(room.roomId);
        if (table == null || table.gid != room.gameId) {
            table = new Table();
            table.gid = room.gameId;
            tables.put(room.roomId, table);
        }
        return table;
    }

    private void seat(Ws.Session session, Store.User me, Store.Room room, Table table) {
        boolean seated = table.seats.contains(me.id);
        int code = seated ? OK : table.seats.size() >= SEATS ? SEAT_FULL : me.coins < Math.max(1, room.betLower)
                ? ENTER_GAME_COIN_SHOAT : OK;
        session.send(Json.o("t", "add", "code", code, "rid", room.roomId));
        if (code == OK && !seated) {
            table.seats.add(me.id);
            Map<String, Object> bets = new LinkedHashMap<>();
            for (Map.Entry<Integer, Integer> e : table.stakes.entrySet()) {
                bets.put(String.valueOf(e.getKey()), betInfo(room, e.getValue()));
            }
            ws.stateToRoom(room, Json.o("gstatus", table.status, "betinfos", bets));
        }
    }

    private static Map<String, Object> betInfo(Store.Room room, int coins) {
        return Json.o("gid", room.gameId, "normal", coins, "total_coins", coins);
    }

    /** A stake for this round is taken off the balance; the first one starts the countdown to the draw. */
    private void stake(Ws.Session session, Store.User me, Store.Room room, Table table, int amount) {
        if (amount <= 0 || amount > me.coins || table.status == STOP_SEAT) {
            session.send(Json.o("t", "bet", "code", amount > me.coins ? BET_COIN_SHORT : BET_TIME_PASS,
                    "rid", room.roomId, "gid", room.gameId, "from_id", me.id));
            return;
        }
        me.coins -= amount;
        table.stakes.merge(me.id, amount, Integer::sum);
        ws.toRoom(room.roomId, Json.o("t", "bet", "code", OK, "rid", room.roomId, "gid", room.gameId, "from_id", me.id,
                "from_nick", me.nick, "betinfo", betInfo(room, table.stakes.get(me.id))), -1);
        if (!table.counting) {
            table.counting = true;
            later(room, table, COUNTDOWN_MS, () -> draw(room, table));
        }
    }

    /** Runs step after millis under the store's lock, unless the table moved on, was replaced or its game quit. */
    private void later(Store.Room room, Table table, long millis, Runnable step) {
        int at = ++table.step;
        timer.schedule(() -> {
            synchronized (store) {
                if (tables.get(room.roomId) == table && table.step == at && room.gameId == table.gid) {
                    try {
                        step.run();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    private void draw(Store.Room room, Table table) {
        Map<Integer, Integer> deltas = new LinkedHashMap<>();
        switch (room.gameId) {
            case DICE: {
                int a = 1 + store.random.nextInt(6), b = 1 + store.random.nextInt(6), c = 1 + store.random.nextInt(6);
                boolean big = a + b + c > 10 && !(a == b && b == c);
                for (Map.Entry<Integer, Integer> e : table.stakes.entrySet()) {
                    deltas.put(e.getKey(), big ? e.getValue() : -e.getValue());
                }
                settle(room, table, "" + a + b + c, deltas, Json.o("desc", "" + a + b + c));
                break;
            }
            case RUSSIAN_ROULETTE: {
                int n = store.random.nextInt(37);
                for (Map.Entry<Integer, Integer> e : table.stakes.entrySet()) {
                    deltas.put(e.getKey(), n > 18 ? e.getValue() : -e.getValue());
                }
                settle(room, table, String.valueOf(n), deltas, Json.o("desc", String.valueOf(n)));
                break;
            }
            case BAIJIALE: {
                shuffle(table);
                List<Integer> player = deal(table, 2), banker = deal(table, 2);
                int p = baccarat(player), b = baccarat(banker);
                for (Map.Entry<Integer, Integer> e : table.stakes.entrySet()) {
                    deltas.put(e.getKey(), p > b ? e.getValue() : p == b ? 0 : -e.getValue());
                }
                settle(room, table, p + ":" + b, deltas, Json.o("desc", p + ":" + b));
                break;
            }
            case BLACK_JACK: {
                deal(room, table, 2);
                Map<String, Object> cards = new LinkedHashMap<>();
                for (Map.Entry<Integer, List<Integer>> e : table.hands.entrySet()) {
                    cards.put(String.valueOf(e.getKey()), Json.o("card_list", join(e.getValue())));
                }
                ws.toRoom(room.roomId, Json.o("t", "begindeal", "code", OK, "rid", room.roomId, "cardinfo", cards), -1);
                table.turn = -1;
                nextTurn(room, table);
                break;
            }
            default: {
                deal(room, table, 5);
                for (int id : table.players) {
                    ws.toUser(id, Json.o("t", "begindeal", "code", OK, "rid", room.roomId, "card_list", join(table.hands.get(id))));
                }
                later(room, table, CHOICE_MS, () -> raise(room, table));
                break;
            }
        }
    }

    /** Deals count cards to each staker and to the owner, in a shuffled deck; the deal closes the bets. */
    private void deal(Store.Room room, Table table, int count) {
        shuffle(table);
        table.status = STOP_SEAT;
        table.players.addAll(table.stakes.keySet());
        for (int id : table.players) {
            table.hands.put(id, deal(table, count));
        }
        table.hands.put(room.ownerId, deal(table, count));
    }

    private void shuffle(Table table) {
        table.deck.clear();
        for (int card = 1; card <= 52; card++) {
            table.deck.add(card);
        }
        Collections.shuffle(table.deck, store.random);
    }

    private static List<Integer> deal(Table table, int count) {
        List<Integer> cards = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            cards.add(table.deck.remove(table.deck.size() - 1));
        }
        return cards;
    }

    /** A card's points: ace 1, faces 10 (cards are 1-52, thirteen a suit). */
    private static int points(int card) {
        return Math.min((card - 1) % 13 + 1, 10);
    }

    private static int baccarat(List<Integer> cards) {
        int sum = 0;
        for (int card : cards) {
            sum += points(card) % 10;
        }
        return sum % 10;
    }

    private static int blackJack(List<Integer> cards) {
        int sum = 0;
        boolean ace = false;
        for (int card : cards) {
            sum += points(card);
            ace |= points(card) == 1;
        }
        return ace && sum + 10 <= 21 ? sum + 10 : sum;
    }

    /** A bull hand: 0 without three cards making ten, else the other two's points (10 for a bull-bull). */
    private static int bull(List<Integer> cards) {
        int sum = 0;
        for (int card : cards) {
            sum += points(card);
        }
        for (int i = 0; i < 5; i++) {
            for (int j = i + 1; j < 5; j++) {
                if ((sum - points(cards.get(i)) - points(cards.get(j))) % 10 == 0) {
                    int rest = (points(cards.get(i)) + points(cards.get(j))) % 10;
                    return rest == 0 ? 10 : rest;
                }
            }
        }
        return 0;
    }

    private static String join(List<Integer> cards) {
        StringBuilder s = new StringBuilder();
        for (int card : cards) {
            s.append(s.length() == 0 ? "" : ",").append(card);
        }
        return s.toString();
    }

    /** Blackjack: the next player still to play gets the turn; after the last one the owner draws to 17. */
    private void nextTurn(Store.Room room, Table table) {
        table.turn++;
        if (table.turn < table.players.size()) {
            int id = table.players.get(table.turn);
            ws.toRoom(room.roomId, Json.o("t", "turn", "code", OK, "rid", room.roomId, "from_id", id, "suspend", 1,
                    "card_list", join(table.hands.get(id))), -1);
            later(room, table, TURN_MS, () -> nextTurn(room, table));
            return;
        }
        List<Integer> dealer = table.hands.get(room.ownerId);
        while (blackJack(dealer) < 17) {
            dealer.add(table.deck.remove(table.deck.size() - 1));
        }
        int d = blackJack(dealer);
        ws.toRoom(room.roomId, Json.o("t", "turn", "code", OK, "rid", room.roomId, "from_id", room.ownerId,
                "bust", d > 21 ? 1 : 0, "suspend", d > 21 ? 0 : 1, "card_list", join(dealer)), -1);
        Map<Integer, Integer> deltas = new LinkedHashMap<>();
        for (Map.Entry<Integer, Integer> e : table.stakes.entrySet()) {
            int p = blackJack(table.hands.get(e.getKey()));
            deltas.put(e.getKey(), p > 21 || (d <= 21 && p < d) ? -e.getValue() : p == d ? 0 : e.getValue());
        }
        settle(room, table, join(dealer), deltas, Json.o("desc", String.valueOf(d)));
    }

    /** The player on turn draws a card ("call"), doubles the stake for one last card, or stands ("suspend"). */
    private void blackJackMove(Store.User me, Store.Room room, Table table, String type) {
        List<Integer> hand = table.hands.get(me.id);
        int stake = table.stakes.get(me.id);
        if (type.equals("suspend")) {
            nextTurn(room, table);
            return;
        }
        if (type.equals("double") && me.coins < stake) {
            ws.toRoom(room.roomId, Json.o("t", "turn", "code", OK, "rid", room.roomId, "from_id", me.id, "suspend", 1,
                    "card_list", join(hand)), -1);
            return;
        }
        int card = table.deck.remove(table.deck.size() - 1);
        hand.add(card);
        int p = blackJack(hand);
        boolean more = type.equals("call") && p < 21;
        if (type.equals("double")) {
            me.coins -= stake;
            table.stakes.put(me.id, 2 * stake);
        }
        ws.toRoom(room.roomId, Json.o("t", type, "code", OK, "rid", room.roomId, "from_id", me.id, "new_card", card,
                "bust", p > 21 ? 1 : 0, "suspend", more ? 1 : 0, "added_coin_num", type.equals("double") ? stake : 0,
                "bet_coins", table.stakes.get(me.id)), -1);
        if (more) {
            later(room, table, TURN_MS, () -> nextTurn(room, table));
        } else {
            nextTurn(room, table);
        }
    }

    /** Happy bull: a bettor's multiple for this round (1 to 4); when all have chosen the round goes on. */
    private void multiple(Store.User me, Store.Room room, Table table, int mul) {
        if (!table.players.contains(me.id) || table.muls.containsKey(me.id)) {
            return;
        }
        table.muls.put(me.id, Math.max(1, Math.min(4, mul)));
        ws.toRoom(room.roomId, Json.o("t", "banker", "code", OK, "rid", room.roomId, "uid", me.id), -1);
        if (table.muls.size() == table.players.size()) {
            raise(room, table);
        }
    }

    /** Happy bull: the owner banks with everyone's multiples, then the bulls are compared. */
    private void raise(Store.Room room, Table table) {
        Map<String, Object> muls = new LinkedHashMap<>();
        muls.put(String.valueOf(room.ownerId), 1);
        for (int id : table.players) {
            muls.put(String.valueOf(id), table.muls.getOrDefault(id, 1));
        }
        ws.toRoom(room.roomId, Json.o("t", "beginraise", "code", OK, "rid", room.roomId, "uid", room.ownerId,
                "muls", muls), -1);
        int banker = bull(table.hands.get(room.ownerId));
        Map<Integer, Integer> deltas = new LinkedHashMap<>();
        List<Object> detail = new ArrayList<>();
        int bank = 0;
        for (int id : table.players) {
            int type = bull(table.hands.get(id)), stake = table.stakes.get(id);
            int delta = type > banker ? stake * table.muls.getOrDefault(id, 1) : -stake;
            deltas.put(id, delta);
            bank -= delta;
            detail.add(Json.o("uid", id, "coins", delta, "cardType", type, "cardList", join(table.hands.get(id))));
        }
        detail.add(Json.o("uid", room.ownerId, "coins", bank, "cardType", banker,
                "cardList", join(table.hands.get(room.ownerId))));
        settle(room, table, banker, deltas, Json.o("desc", String.valueOf(banker), "bull_detail", detail));
    }

    /**
     * Pays each staker their stake with the delta (won, or lost from it) and the owner the rest, tells the room the
     * result in GameResultResponse's keys, keeps the round in Store.gameRounds and opens the table for new stakes.
     */
    private void settle(Store.Room room, Table table, Object result, Map<Integer, Integer> deltas, Map<String, Object> frame) {
        Store.User owner = store.users.get(room.ownerId);
        Map<String, Object> coins = new LinkedHashMap<>();
        Map<Integer, Long> wins = new LinkedHashMap<>();
        int bank = 0;
        for (Map.Entry<Integer, Integer> e : deltas.entrySet()) {
            Store.User u = store.users.get(e.getKey());
            if (u != null) {
                u.coins += table.stakes.get(e.getKey()) + e.getValue();
            }
            bank -= e.getValue();
            coins.put(String.valueOf(e.getKey()), e.getValue());
            wins.put(e.getKey(), (long) e.getValue());
        }
        if (owner != null) {
            owner.coins += bank;
            coins.put(String.valueOf(owner.id), bank);
        }
        frame.putAll(Json.o("t", "getbetresult", "code", OK, "rid", room.roomId, "gid", room.gameId, "coins", coins,
                "owner_game_coin_num", owner == null ? 0 : owner.coins, "user_gift_coins", room.betLower,
                "owner_gift_coins", room.betLower, "gift_props", new ArrayList<>(store.gifts.keySet()),
                "site_fees", 0, "owner_round_off_conis", 0));
        ws.toRoom(room.roomId, frame, -1);
        store.gameRounds.add(Json.o("gid", room.gameId, "rid", room.roomId, "bout", ++table.bouts,
                "time", System.currentTimeMillis(), "result", result, "wins", wins));
        table.status = START_HOLD_SEAT;
        table.counting = false;
        table.step++;
        table.stakes.clear();
        table.hands.clear();
        table.muls.clear();
        table.players.clear();
    }
}
