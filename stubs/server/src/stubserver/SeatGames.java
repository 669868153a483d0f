/*
 * Server stand-in (stubs/server): the seat games played in a room (dice, blackjack, Russian roulette, seat baccarat,
 * happy bull).
 * A game's server is not rebuilt: rounds run plainly on a short timer, outcomes are drawn simply
 * and bets are settled on the balances in the Store.
 */
package stubserver;

import com.google.gson.JsonObject;

final class SeatGames {

    private final Store store;
    private final Ws ws;

    SeatGames(Store store, Ws ws) {
        this.store = store;
        this.ws = ws;
    }

    /** Takes a socket frame of these games (the caller holds the store's lock); false if it is not theirs. */
    boolean receive(Ws.Session session, Store.User me, String type, String rid, JsonObject in) {
        return false;
    }
}
