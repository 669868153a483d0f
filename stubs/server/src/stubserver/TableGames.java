/*
 * Server stand-in (stubs/server): the round-table games played in a room (hundred bull 12, lucky fruit 14,
 * ten flight 15, hundred baccarat 16, Three Kingdoms 17, Odyssey 18).
 * A game's server is not rebuilt: rounds run plainly on a short timer, outcomes are drawn simply
 * and bets are settled on the balances in the Store. A room's table starts when someone enters the
 * room or the owner starts the game, and stops when the room is empty, ends or plays another game.
 * Each round takes bets for BET_SECONDS, then deals random cards: bull points (five cards), three-card
 * ranks (Odyssey) or baccarat points (two cards) decide each area, a winning area pays its odds and a
 * losing one keeps the stake. The room's state and the game's opening frame carry the chips, bet
 * areas, banker, bout and countdown; the rounds played (Store.gameRounds) answer the histories, deal
 * logs, top winners and banker history. Lucky fruit has no rounds: each start draws one cell of its
 * ring and pays the bet on that cell's fruit.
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

final class TableGames {

    private static final int HUNDRED_BULL = 12, LUCKY_FRUIT = 14, TEN_FLIGHT = 15, BACCARAT = 16, THREE_KINGDOMS = 17, ODYSSEY = 18;
    /** Seconds a round takes bets, and seconds its result shows (the app deals and settles) before the next. */
    static final int BET_SECONDS = 10, RESULT_SECONDS = 14;
    /** The chips' coins; chip ids are 1 up. */
    private static final int[] CHIPS = {100, 1000, 10000, 100000, 500000, 1000000, 5000000};
    /** Coins a banker must hold to take the bank. */
    private static final long BANKER_COINS = 10000;
    /** Lucky fruit: what each of the seven fruits pays on its bet. */
    private static final int[] FRUIT_ODDS = {2, 3, 5, 8, 10, 15, 20};
    private static final int OK = 0, BANKER_SHORT = 15, ALREADY_BANKER = 16, NOT_BANKER = 106, GAME_NO_EXIST = 26,
            BET_TIME_PASS = 28, BET_COIN_SHORT = 31, BANKER_NO_BET = 35;

    private final Store store;
    private final Ws ws;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "table-games");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Table> tables = new HashMap<>();

    /** One room's table: its round, the bets on its areas and the users who asked to bank. */
    private static final class Table {
        final String rid;
        final int gid;
        int bout;
        boolean betting;
        long betEnds;
        int banker;
        /** user -> area -> coins staked this round; area -> the chip ids laid on it. */
        final Map<Integer, Map<Integer, Long>> bets = new LinkedHashMap<>();
        final Map<Integer, List<Integer>> chips = new HashMap<>();
        final List<Integer> bankers = new ArrayList<>();
        /** The last round's settlement per user, shown to a user who enters while it shows. */
        Map<Integer, Long> lastAccounts = new HashMap<>();
        long lastBankerAccount;

        Table(String rid, int gid) {
            this.rid = rid;
            this.gid = gid;
        }
    }

    TableGames(Store store, Ws ws) {
        this.store = store;
        this.ws = ws;
    }

    private static boolean ours(int gid) {
        return gid == HUNDRED_BULL || gid == LUCKY_FRUIT || (gid >= TEN_FLIGHT && gid <= ODYSSEY);
    }

    /** The room's running table, started when the room plays one of these games. */
    private Table table(Store.Room room) {
        if (room == null || room.status != 1 || !ours(room.gameId)) {
            return null;
        }
        Table t = tables.get(room.roomId);
        if (t == null || t.gid != room.gameId) {
            t = new Table(room.roomId, room.gameId);
            tables.put(room.roomId, t);
            if (t.gid != LUCKY_FRUIT) {
                startRound(t);
            }
        }
        return t;
    }

    // ------------------------------------------------------------------ opening data

    /** Adds the game's table to the room's state an entrant gets (RoomInfoResponse keys). */
    Map<String, Object> state(Store.Room room, int userId, Map<String, Object> state) {
        Table t = table(room);
        if (t != null) {
            state.putAll(opening(t, userId));
        }
        return state;
    }

    /** After the state: the entrant's balance, which the game's panel shows and bets from. */
    void entered(Ws.Session session, Store.Room room, Store.User me) {
        if (tables.containsKey(room.roomId) && ours(room.gameId)) {
            session.send(account(me));
        }
    }

    /** The owner started a game: its table starts, the entergame frame carries its opening data and, where the app has one, the game's own opening frame goes to the room. */
    Map<String, Object> open(Store.Room room, Map<String, Object> enterGame) {
        tables.remove(room.roomId);
        Table t = table(room);
        if (t == null) {
            return enterGame;
        }
        enterGame.putAll(opening(t, 0));
        String type = t.gid == HUNDRED_BULL ? "hundredBeefEnterGame" : t.gid == LUCKY_FRUIT ? "luckyFruitEnterGame"
                : t.gid == TEN_FLIGHT ? "tenFightEnterGame" : t.gid == BACCARAT ? "baccaratEnterGame" : null;
        if (type != null) {
            Map<String, Object> frame = Json.o("t", type, "code", OK, "rid", room.roomId, "gid", t.gid);
            frame.putAll(opening(t, 0));
            ws.toRoom(room.roomId, frame, -1);
        }
        return enterGame;
    }

    private Map<String, Object> opening(Table t, int userId) {
        Map<String, Object> o = Json.o("bout", t.bout, "gameTimeOutStart", remaining(t), "dealStatus", t.betting ? 0 : 1,
                "player_account", t.betting ? 0 : t.lastAccounts.getOrDefault(userId, 0L),
                "banker_account", t.betting ? 0 : t.lastBankerAccount, "chipList", chipList(),
                "userChipDefaultParam", 100000, "userParamMinChipId", 1, "userParamMaxChipId", 2, "betRatio", 20,
                "goldPool", 0, "goldPoolInfo", new HashMap<>(), "bankToList", bankToList(t));
        if (t.gid == LUCKY_FRUIT) {
            List<Object> fruits = new ArrayList<>();
            List<Object> grid = new ArrayList<>();
            List<Integer> multi = new ArrayList<>();
            for (int f = 0; f < FRUIT_ODDS.length; f++) {
                fruits.add(Json.o("fruitSeq", f, "imageUrl", picture(), "imageUrlHigh", picture()));
                multi.add(FRUIT_ODDS[f]);
            }
            for (int cell = 0; cell < 20; cell++) {
                grid.add(Json.o("fruitSeq", fruitAt(cell), "imageUrl", picture(), "imageUrlHigh", picture()));
            }
            o.put("fruitList", fruits);
            o.put("gridList", grid);
            o.put("multi", multi);
            return o;
        }
        List<Object> areas = new ArrayList<>();
        for (int area : areas(t.gid)) {
            long total = 0;
            for (Map<Integer, Long> staked : t.bets.values()) {
                total += staked.getOrDefault(area, 0L);
            }
            List<Object> laid = new ArrayList<>();
            for (int chip : t.chips.getOrDefault(area, List.of())) {
                laid.add(Json.o("chipId", chip, "chipCoin", CHIPS[chip - 1], "chipTimes", 1));
            }
            areas.add(Json.o("id", area + (t.gid == TEN_FLIGHT ? 2 : 0), "totalCoins", total,
                    "userRoomTableCoins", t.bets.getOrDefault(userId, Map.of()).getOrDefault(area, 0L), "value", laid));
        }
        o.put("pokerTableList", areas);
        return o;
    }

    private static int remaining(Table t) {
        return t.betting ? (int) Math.max(0, (t.betEnds - System.currentTimeMillis() + 999) / 1000) : 0;
    }

    private static String picture() {
        return "https://" + StubServer.host() + "files/" + Store.AVATAR_KEY;
    }

    private static List<Object> chipList() {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < CHIPS.length; i++) {
            list.add(Json.o("id", i + 1, "gameCoin", CHIPS[i], "img", picture()));
        }
        return list;
    }

    /** The banker first: a user who asked, or else the room's owner holding the bank for the house. */
    private List<Object> bankToList(Table t) {
        List<Object> list = new ArrayList<>();
        Store.Room room = store.room(t.rid);
        List<Integer> ids = new ArrayList<>(t.bankers);
        if (t.banker == 0 && room != null) {
            ids.add(0, room.ownerId);
        }
        for (int id : ids) {
            Store.User u = store.users.get(id);
            if (u != null) {
                list.add(Json.o("bankerId", id, "nickName", u.nick, "avatar", u.avatar, "gameCoins", u.coins));
            }
        }
        return list;
    }

    private Map<String, Object> account(Store.User u) {
        return Json.o("t", "queryaccount", "code", OK, "total_coins", u.coins, "game_coin_changed", 0,
                "diamond_num", u.diamonds, "score", u.score);
    }

    // ------------------------------------------------------------------ the games' areas and hands

    /** The areas that take bets, by the ids the app's bet requests carry. */
    private static int[] areas(int gid) {
        switch (gid) {
            case HUNDRED_BULL:
                return new int[]{2, 3, 4};
            case TEN_FLIGHT:
                return new int[]{0, 1, 2, 3, 4, 5};
            case BACCARAT:
                return new int[]{1, 2, 3, 4, 5};
            case THREE_KINGDOMS:
                return new int[]{0, 1, 2, 3};
            default:
                return new int[]{0, 1, 2};
        }
    }

    /** The hands dealt, keyed "1" up as card_info reads them: the banker's first (baccarat: player, banker). */
    private static int hands(int gid) {
        return gid == BACCARAT ? 2 : gid == THREE_KINGDOMS || gid == ODYSSEY ? 3 : 4;
    }

    private static int cardsPerHand(int gid) {
        return gid == BACCARAT ? 2 : gid == ODYSSEY ? 3 : 5;
    }

    private static int rank(int card) {
        return (card - 1) % 13 + 1;
    }

    /** Bull points: -1 without a bull (no three cards making ten), else the other two cards' 1-10. */
    private static int bull(List<Integer> cards) {
        int sum = 0;
        for (int c : cards) {
            sum += Math.min(10, rank(c));
        }
        for (int i = 0; i < 5; i++) {
            for (int j = i + 1; j < 5; j++) {
                for (int k = j + 1; k < 5; k++) {
                    int three = Math.min(10, rank(cards.get(i))) + Math.min(10, rank(cards.get(j))) + Math.min(10, rank(cards.get(k)));
                    if (three % 10 == 0) {
                        int rest = (sum - three) % 10;
                        return rest == 0 ? 10 : rest;
                    }
                }
            }
        }
        return -1;
    }

    /** Odyssey's card types: 1 three of a kind, 2 straight flush, 3 flush, 4 straight, 5 pair, 6 high card. */
    private static int threeCardType(List<Integer> cards) {
        List<Integer> r = new ArrayList<>();
        for (int c : cards) {
            r.add(rank(c));
        }
        Collections.sort(r);
        boolean flush = (cards.get(0) - 1) / 13 == (cards.get(1) - 1) / 13 && (cards.get(1) - 1) / 13 == (cards.get(2) - 1) / 13;
        boolean straight = r.get(1) == r.get(0) + 1 && r.get(2) == r.get(1) + 1;
        if (r.get(0).equals(r.get(2))) {
            return 1;
        }
        return straight && flush ? 2 : flush ? 3 : straight ? 4 : r.get(0).equals(r.get(1)) || r.get(1).equals(r.get(2)) ? 5 : 6;
    }

    private static int baccaratPoint(List<Integer> cards) {
        int sum = 0;
        for (int c : cards) {
            sum += rank(c) >= 10 ? 0 : rank(c);
        }
        return sum % 10;
    }

    /** What card_info shows for a hand, and a score to compare hands by (higher is better). */
    private static int cardType(int gid, List<Integer> cards) {
        return gid == BACCARAT ? baccaratPoint(cards) : gid == ODYSSEY ? threeCardType(cards) : bull(cards);
    }

    private static int score(int gid, List<Integer> cards) {
        if (gid != ODYSSEY) {
            return cardType(gid, cards);
        }
        int high = 0;
        for (int c : cards) {
            high = Math.max(high, rank(c) == 1 ? 14 : rank(c));
        }
        return (10 - threeCardType(cards)) * 100 + high;
    }

    /** Whether a bet on the area wins against the hands dealt (hands.get(0) is card_info "1"). */
    private static boolean wins(int gid, int area, List<List<Integer>> hands) {
        int banker = score(gid, hands.get(0));
        switch (gid) {
            case HUNDRED_BULL:
                return score(gid, hands.get(area - 1)) > banker;
            case TEN_FLIGHT:
            case THREE_KINGDOMS: {
                int seats = gid == TEN_FLIGHT ? 3 : 2;
                boolean beats = score(gid, hands.get(area % seats + 1)) > banker;
                return area < seats == beats;
            }
            case BACCARAT: {
                int player = score(gid, hands.get(0)), bank = score(gid, hands.get(1));
                int side = area == 4 ? 0 : 1;
                switch (area) {
                    case 1:
                        return player > bank;
                    case 2:
                        return bank > player;
                    case 3:
                        return player == bank;
                    default:
                        return rank(hands.get(side).get(0)) == rank(hands.get(side).get(1));
                }
            }
            default: {
                int best = 0;
                for (int i = 1; i < hands.size(); i++) {
                    if (score(gid, hands.get(i)) > score(gid, hands.get(best))) {
                        best = i;
                    }
                }
                return best == area;
            }
        }
    }

    /** What a winning bet pays on its stake. */
    private static int odds(int gid, int area) {
        if (gid == BACCARAT) {
            return area == 3 ? 8 : area >= 4 ? 11 : 1;
        }
        return gid == ODYSSEY ? 2 : 1;
    }

    // ------------------------------------------------------------------ rounds

    private static String startType(int gid) {
        switch (gid) {
            case HUNDRED_BULL:
                return "hundredBeefGameStart";
            case TEN_FLIGHT:
                return "pinshiGameStart";
            case BACCARAT:
                return "game16GameStartTypeProcessor";
            case THREE_KINGDOMS:
                return "sanguoGameStart";
            default:
                return "game18GameStartTypeProcessor";
        }
    }

    private static String dealType(int gid) {
        switch (gid) {
            case HUNDRED_BULL:
                return "hundredBeefDeal";
            case TEN_FLIGHT:
                return "pinshiDeal";
            case BACCARAT:
                return "game16DealTypeProcessor";
            case THREE_KINGDOMS:
                return "sanguoDeal";
            default:
                return "game18DealTypeProcessor";
        }
    }

    /** The game a bet frame belongs to, or 0. */
    private static int betGame(String type) {
        switch (type) {
            case "hunderedBeefBet":
                return HUNDRED_BULL;
            case "pinshiBet":
                return TEN_FLIGHT;
            case "baccaratBet":
                return BACCARAT;
            case "sanguoBet":
                return THREE_KINGDOMS;
            case "game18Bet":
                return ODYSSEY;
            default:
                return 0;
        }
    }

    /** Whether the table still plays: its room is live, plays its game and has someone in it. */
    private boolean playing(Table t) {
        Store.Room room = store.room(t.rid);
        boolean on = tables.get(t.rid) == t && room != null && room.status == 1 && room.gameId == t.gid
                && !room.viewers.isEmpty();
        if (!on && tables.get(t.rid) == t) {
            tables.remove(t.rid);
        }
        return on;
    }

    private void later(int seconds, Runnable step) {
        timer.schedule(() -> {
            synchronized (store) {
                try {
                    step.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, seconds, TimeUnit.SECONDS);
    }

    private void startRound(Table t) {
        t.bout++;
        t.betting = true;
        t.betEnds = System.currentTimeMillis() + BET_SECONDS * 1000L;
        t.bets.clear();
        t.chips.clear();
        t.lastAccounts = new HashMap<>();
        t.lastBankerAccount = 0;
        // The first who asked and still holds the coins banks this round.
        t.bankers.removeIf(id -> store.users.get(id) == null || store.users.get(id).coins < BANKER_COINS);
        t.banker = t.bankers.isEmpty() ? 0 : t.bankers.get(0);
        ws.toRoom(t.rid, Json.o("t", startType(t.gid), "code", OK, "rid", t.rid, "gid", t.gid, "bout", t.bout,
                "gameTimeOutStart", BET_SECONDS, "chipList", chipList(), "bankToList", bankToList(t), "betRatio", 20,
                "isNoneman", 0), -1);
        later(BET_SECONDS + 1, () -> {
            if (playing(t)) {
                deal(t);
            }
        });
    }

    private void deal(Table t) {
        t.betting = false;
        List<Integer> deck = new ArrayList<>();
        for (int c = 1; c <= 52; c++) {
            deck.add(c);
        }
        Collections.shuffle(deck, store.random);
        List<List<Integer>> hands = new ArrayList<>();
        Map<String, Object> cardInfo = new LinkedHashMap<>();
        for (int h = 0; h < hands(t.gid); h++) {
            List<Integer> hand = new ArrayList<>(deck.subList(h * cardsPerHand(t.gid), (h + 1) * cardsPerHand(t.gid)));
            hands.add(hand);
            List<String> shown = new ArrayList<>();
            for (int c : hand) {
                shown.add(String.valueOf(c));
            }
            cardInfo.put(String.valueOf(h + 1), Json.o("cardList", shown, "cardType", cardType(t.gid, hand)));
        }
        Map<String, Object> winning = new LinkedHashMap<>();
        Map<Integer, Boolean> won = new HashMap<>();
        for (int area : areas(t.gid)) {
            won.put(area, wins(t.gid, area, hands));
            winning.put(String.valueOf(t.gid == ODYSSEY ? area + 1 : area), won.get(area) ? 1 : 0);
        }
        // A winning area returns the stake with its odds; a losing one keeps it. The banker pays or takes the rest.
        Map<String, Object> accounts = new LinkedHashMap<>();
        Map<Integer, Long> wins = new LinkedHashMap<>();
        long bankerAccount = 0;
        for (Map.Entry<Integer, Map<Integer, Long>> bettor : t.bets.entrySet()) {
            Store.User u = store.users.get(bettor.getKey());
            Map<String, Object> account = new LinkedHashMap<>();
            long net = 0;
            for (Map.Entry<Integer, Long> stake : bettor.getValue().entrySet()) {
                long result = won.get(stake.getKey()) ? stake.getValue() * odds(t.gid, stake.getKey()) : -stake.getValue();
                account.put("table" + stake.getKey(), result);
                net += result;
                if (u != null && result > 0) {
                    u.coins += stake.getValue() + result;
                }
            }
            account.put("player_account", net);
            account.put("tips", List.of());
            accounts.put(String.valueOf(bettor.getKey()), account);
            wins.put(bettor.getKey(), net);
            bankerAccount -= net;
        }
        Store.User banker = store.users.get(t.banker);
        if (banker != null) {
            banker.coins += bankerAccount;
        }
        t.lastAccounts = wins;
        t.lastBankerAccount = bankerAccount;
        Map<String, Object> frame = Json.o("t", dealType(t.gid), "code", OK, "rid", t.rid, "bout", t.bout,
                "card_info", cardInfo, "winning", winning, "accounts", accounts, "banker_account", bankerAccount,
                "goldPool", 0);
        ws.toRoom(t.rid, frame, -1);
        for (int id : wins.keySet()) {
            ws.toUser(id, account(store.users.get(id)));
        }
        Map<String, Object> result = Json.o("cards", cardInfo, "winning", winning, "bets", copy(t.bets),
                "accounts", accounts, "banker", t.banker, "bankerAccount", bankerAccount);
        store.gameRounds.add(Json.o("gid", t.gid, "rid", t.rid, "bout", t.bout, "time", System.currentTimeMillis(),
                "result", result, "wins", wins));
        later(RESULT_SECONDS, () -> {
            if (playing(t)) {
                startRound(t);
            }
        });
    }

    private static Map<Integer, Map<Integer, Long>> copy(Map<Integer, Map<Integer, Long>> bets) {
        Map<Integer, Map<Integer, Long>> copy = new LinkedHashMap<>();
        for (Map.Entry<Integer, Map<Integer, Long>> e : bets.entrySet()) {
            copy.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
        }
        return copy;
    }

    // ------------------------------------------------------------------ socket frames

    /** Takes a socket frame of these games (the caller holds the store's lock); false if it is not theirs. */
    boolean receive(Ws.Session session, Store.User me, String type, String rid, JsonObject in) {
        if (type.equals("hundredBeefBank") || type.equals("hundredBeefUnbank")) {
            bank(session, me, type, store.room(rid == null ? session.roomId : rid));
            return true;
        }
        int gid = betGame(type);
        if (gid == 0) {
            return false;
        }
        Store.Room room = store.room(rid == null ? session.roomId : rid);
        Table t = room == null ? null : tables.get(room.roomId);
        JsonObject betinfo = in.has("betinfo") && in.get("betinfo").isJsonObject() ? in.getAsJsonObject("betinfo") : new JsonObject();
        int area = Json.i(betinfo, "table");
        int chip = Json.i(betinfo, "type");
        Map<String, Object> answer = Json.o("t", type, "code", OK, "rid", room == null ? 0 : Integer.parseInt(room.roomId),
                "gid", gid, "from_id", me.id, "from_nick", me.nick, "betinfo", Json.o("table", area, "type", chip, "stake", 0));
        int refused = t == null || t.gid != gid || chip < 1 || chip > CHIPS.length || !contains(areas(gid), area)
                ? GAME_NO_EXIST : !t.betting || System.currentTimeMillis() > t.betEnds ? BET_TIME_PASS
                : t.banker == me.id ? BANKER_NO_BET : me.coins < CHIPS[chip - 1] ? BET_COIN_SHORT : OK;
        if (refused != OK) {
            answer.put("code", refused);
            session.send(answer);
            return true;
        }
        long stake = CHIPS[chip - 1];
        me.coins -= stake;
        t.bets.computeIfAbsent(me.id, k -> new LinkedHashMap<>()).merge(area, stake, Long::sum);
        t.chips.computeIfAbsent(area, k -> new ArrayList<>()).add(chip);
        long tableTotal = 0;
        for (Map<Integer, Long> staked : t.bets.values()) {
            tableTotal += staked.getOrDefault(area, 0L);
        }
        long mine = 0;
        for (long s : t.bets.get(me.id).values()) {
            mine += s;
        }
        ((Map<String, Object>) answer.get("betinfo")).put("stake", stake);
        answer.put("tableTotalCoins", tableTotal);
        answer.put("allTableCoins", mine);
        answer.put("bankerRemainFiveM", 0);
        // Each one in the room is told their own stake on that area: the bettor sees theirs, the others a chip land.
        for (int id : room.viewers) {
            Map<String, Object> frame = new LinkedHashMap<>(answer);
            frame.put("userRoomTableCoins", t.bets.getOrDefault(id, Map.of()).getOrDefault(area, 0L));
            ws.toUser(id, frame);
        }
        session.send(account(me));
        return true;
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /** A user asks to bank from the next round, or to stop banking; the room is told the list changed. */
    private void bank(Ws.Session session, Store.User me, String type, Store.Room room) {
        Table t = room == null ? null : tables.get(room.roomId);
        int code;
        String content = "";
        if (t == null) {
            code = GAME_NO_EXIST;
        } else if (type.equals("hundredBeefBank")) {
            code = t.bankers.contains(me.id) ? ALREADY_BANKER : me.coins < BANKER_COINS ? BANKER_SHORT : OK;
            content = code == BANKER_SHORT ? String.valueOf(BANKER_COINS) : "";
            if (code == OK) {
                t.bankers.add(me.id);
            }
        } else {
            code = t.bankers.remove(Integer.valueOf(me.id)) ? OK : NOT_BANKER;
        }
        session.send(Json.o("t", type, "code", code, "content", content));
        if (code == OK) {
            ws.toRoom(room.roomId, Json.o("t", type.equals("hundredBeefBank") ? "bankToList" : "unbankFromList",
                    "code", OK, "rid", room.roomId), me.id);
        }
    }

    // ------------------------------------------------------------------ lucky fruit

    /** The ring's 20 cells: 9 and 19 are the luck cells, the others show the fruits in turn. */
    private static int fruitAt(int cell) {
        return cell == 9 || cell == 19 ? 0 : (cell < 9 ? cell : cell - 1) % FRUIT_ODDS.length;
    }

    /**
     * game/fruit/start: the user's bets on the seven fruits ("a,b,c,d,e,f,g", as JSON text) are taken,
     * one cell of the ring is drawn and its fruit's bet pays its odds. Null when no lucky fruit runs.
     */
    Map<String, Object> startFruit(Store.User me, String roomId, String betInfo) {
        Store.Room room = store.room(roomId);
        if (me == null || room == null || room.status != 1 || room.gameId != LUCKY_FRUIT) {
            return null;
        }
        String[] parts = betInfo == null ? new String[0] : betInfo.replace("\"", "").split(",");
        long[] bets = new long[FRUIT_ODDS.length];
        long total = 0;
        for (int i = 0; i < parts.length && i < bets.length; i++) {
            try {
                bets[i] = Math.max(0, Long.parseLong(parts[i].trim()));
            } catch (NumberFormatException e) {
                bets[i] = 0;
            }
            total += bets[i];
        }
        if (total <= 0 || total > me.coins) {
            return null;
        }
        int cell = store.random.nextInt(20);
        long won = cell == 9 || cell == 19 ? 0 : bets[fruitAt(cell)] * FRUIT_ODDS[fruitAt(cell)];
        me.coins += won - total;
        int spins = 0;
        for (Map<String, Object> r : store.gameRounds) {
            if (roomId.equals(r.get("rid")) && r.get("gid").equals(LUCKY_FRUIT)) {
                spins++;
            }
        }
        store.gameRounds.add(Json.o("gid", LUCKY_FRUIT, "rid", roomId, "bout", spins + 1, "time", System.currentTimeMillis(),
                "result", Json.o("cell", cell, "bets", bets), "wins", Map.of(me.id, won - total)));
        return Json.o("winGamecoin", won, "gridSeq", List.of(cell), "show", won > 0 ? 1 : 0);
    }

    // ------------------------------------------------------------------ histories

    private List<Map<String, Object>> rounds(int gid, String rid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : store.gameRounds) {
            if (r.get("gid").equals(gid) && String.valueOf(rid).equals(r.get("rid"))) {
                list.add(0, r);
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T> T in(Map<String, Object> round, String key) {
        return (T) ((Map<String, Object>) round.get("result")).get(key);
    }

    private static int cardTypeOf(Map<String, Object> round, int hand) {
        Map<String, Map<String, Object>> cards = in(round, "cards");
        Map<String, Object> h = cards.get(String.valueOf(hand));
        return h == null ? -2 : (Integer) h.get("cardType");
    }

    /**
     * The HTTP answers (the data of the envelope) for these games' histories, deal logs, banker
     * lists and top winners, from the rounds played in the room; null for another path.
     */
    Object http(String path, String roomId, int bout, Store.User me) {
        switch (path) {
            case "games12/deal/log":
                return dealLog(HUNDRED_BULL, roomId, me, 2, 4);
            case "pinshi/deal/log":
                return dealLog(TEN_FLIGHT, roomId, me, 0, 5);
            case "baccarat/deal/log":
                return dealLog(BACCARAT, roomId, me, 1, 5);
            case "sanguo/deal/log":
                return dealLog(THREE_KINGDOMS, roomId, me, 0, 3);
            case "game18/deal/log":
                return dealLog(ODYSSEY, roomId, me, 0, 2);
            case "beef/victory/newHistory":
                return winsHistory(HUNDRED_BULL, roomId, bout, new String[]{"2", "3", "4"}, "tianRate", "diRate", "renRate");
            case "pinshi/victory/newHistory":
                return winsHistory(TEN_FLIGHT, roomId, bout, new String[]{"0", "1", "2"}, "tianRate", "diRate", "renRate");
            case "sanguo/victory/newHistory":
                return winsHistory(THREE_KINGDOMS, roomId, bout, new String[]{"0", "1"}, "tianRate", "diRate");
            case "game18/victory/newHistory":
                return winsHistory(ODYSSEY, roomId, bout, new String[]{"1", "2", "3"}, "oneRate", "twoRate", "threeRate");
            case "baccarat/victory/newHistory":
                return baccaratHistory(roomId, bout);
            case "beef/victory/list":
                return topWinners(roomId);
            case "beef/banker/list":
                return bankerList(roomId);
            case "beef/banker/history":
                return bankerHistory(roomId);
            default:
                return null;
        }
    }

    /** The user's bets in the room's rounds, newest first: cards, stakes, wins and net per round. */
    private List<Object> dealLog(int gid, String roomId, Store.User me, int firstArea, int lastArea) {
        List<Object> log = new ArrayList<>();
        for (Map<String, Object> r : rounds(gid, roomId)) {
            Map<Integer, Map<Integer, Long>> bets = in(r, "bets");
            Map<Integer, Long> wins = (Map<Integer, Long>) r.get("wins");
            if (me == null || !bets.containsKey(me.id)) {
                continue;
            }
            Map<String, Object> account = ((Map<String, Map<String, Object>>) in(r, "accounts")).get(String.valueOf(me.id));
            Map<String, Object> row = Json.o("roomId", roomId, "bankerId", in(r, "banker"), "timeStamp", (Long) r.get("time") / 1000,
                    "playerAccount", wins.get(me.id));
            for (int hand = 1; hand <= hands(gid); hand++) {
                row.put("cardInfo" + hand, cardTypeOf(r, hand));
            }
            for (int area = firstArea; area <= lastArea; area++) {
                long total = 0;
                for (Map<Integer, Long> staked : bets.values()) {
                    total += staked.getOrDefault(area, 0L);
                }
                Object result = account.get("table" + area);
                row.put("allTableBet" + area, total);
                row.put("allUserTableBet" + area, bets.get(me.id).getOrDefault(area, 0L));
                row.put("allUserTableWinBet" + area, result == null ? 0L : Math.max(0L, (Long) result));
            }
            log.add(row);
        }
        return log;
    }

    /** The last rounds' winning seats ("1" won, "0" lost) and each seat's share of wins. */
    private Map<String, Object> winsHistory(int gid, String roomId, int bout, String[] seats, String... rates) {
        List<Map<String, Object>> played = rounds(gid, roomId);
        played = played.subList(0, Math.min(played.size(), bout <= 0 ? 10 : bout));
        List<Object> bouts = new ArrayList<>();
        int[] won = new int[seats.length];
        for (Map<String, Object> r : played) {
            Map<String, Object> winning = in(r, "winning");
            Map<String, Object> row = Json.o("bout", String.valueOf(r.get("bout")));
            for (int i = 0; i < seats.length; i++) {
                Object w = winning.get(seats[i]);
                row.put(gid == ODYSSEY ? seats[i] : String.valueOf(i + 2), String.valueOf(w));
                won[i] += Integer.valueOf(1).equals(w) ? 1 : 0;
            }
            bouts.add(row);
        }
        Map<String, Object> history = Json.o("boutsResult", bouts);
        for (int i = 0; i < rates.length; i++) {
            history.put(rates[i], played.isEmpty() ? 0.0 : (double) won[i] / played.size());
        }
        return history;
    }

    /** Baccarat's road: each round's outcome (1 player, 2 banker, 3 tie) and how often each area won. */
    private Map<String, Object> baccaratHistory(String roomId, int bout) {
        List<Map<String, Object>> played = rounds(BACCARAT, roomId);
        played = played.subList(0, Math.min(played.size(), bout <= 0 ? 10 : bout));
        List<Integer> outcomes = new ArrayList<>();
        int[] counts = new int[6];
        for (Map<String, Object> r : played) {
            Map<String, Object> winning = in(r, "winning");
            for (int area = 1; area <= 5; area++) {
                counts[area] += Integer.valueOf(1).equals(winning.get(String.valueOf(area))) ? 1 : 0;
            }
            outcomes.add(Integer.valueOf(1).equals(winning.get("1")) ? 1 : Integer.valueOf(1).equals(winning.get("2")) ? 2 : 3);
        }
        return Json.o("boutsResult", outcomes, "totalNum", played.size(), "xianNum", counts[1], "zhuangNum", counts[2],
                "tianNum", counts[2], "heNum", counts[3], "xianDuiNum", counts[4], "zhuangDuiNum", counts[5]);
    }

    private List<Object> topWinners(String roomId) {
        Map<Integer, Long> totals = new HashMap<>();
        for (Map<String, Object> r : rounds(HUNDRED_BULL, roomId)) {
            ((Map<Integer, Long>) r.get("wins")).forEach((id, net) -> totals.merge(id, net, Long::sum));
        }
        List<Map.Entry<Integer, Long>> ranked = new ArrayList<>(totals.entrySet());
        ranked.removeIf(e -> e.getValue() <= 0);
        ranked.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : ranked) {
            Store.User u = store.users.get(e.getKey());
            list.add(Json.o("name", u == null ? "" : u.nick, "win", String.valueOf(e.getValue())));
        }
        return list;
    }

    private List<Object> bankerList(String roomId) {
        Table t = tables.get(roomId);
        List<Object> list = new ArrayList<>();
        for (int id : t == null ? List.<Integer>of() : t.bankers) {
            Store.User u = store.users.get(id);
            list.add(Json.o("playerId", id, "name", u == null ? "" : u.nick, "coin", u == null ? 0 : u.coins));
        }
        return list;
    }

    /** The rounds a user banked in the room: the banker's cards and what the bank won or lost. */
    private Map<String, Object> bankerHistory(String roomId) {
        List<Object> history = new ArrayList<>();
        long total = 0;
        for (Map<String, Object> r : rounds(HUNDRED_BULL, roomId)) {
            if ((Integer) in(r, "banker") != 0) {
                long account = in(r, "bankerAccount");
                history.add(Json.o("bount", r.get("bout"), "account", account, "cardType", cardTypeOf(r, 1)));
                total += account;
            }
        }
        return Json.o("total", total, "history", history);
    }
}
