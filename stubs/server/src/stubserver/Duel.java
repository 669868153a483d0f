/*
 * Server stand-in (stubs/server): the duel between two users (game 13, versus).
 * A game's server is not rebuilt: rounds run plainly on a short timer, outcomes are drawn simply
 * and bets are settled on the balances in the Store.
 */
package stubserver;

import com.google.gson.JsonObject;

final class Duel {

    private final Store store;
    private final Ws ws;

    Duel(Store store, Ws ws) {
        this.store = store;
        this.ws = ws;
    }

    /** Takes a socket frame of these games (the caller holds the store's lock); false if it is not theirs. */
    boolean receive(Ws.Session session, Store.User me, String type, String rid, JsonObject in) {
        return false;
    }
}
