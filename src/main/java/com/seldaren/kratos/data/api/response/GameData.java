/*
 * Pairs an optional banner with a list of games, and converts the pair to and from a stored
 * RealmGameData tagged with a display type code.
 */
package com.seldaren.kratos.data.api.response;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.seldaren.kratos.data.api.request.ShowGameType;
import com.seldaren.kratos.data.api.response.realm.RealmGame;
import com.seldaren.kratos.data.api.response.realm.RealmGameData;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.List;

public class GameData implements Serializable {

    private static final long serialVersionUID = 7571622673325625316L;

    @SerializedName("banner")
    private GameBanner gameBanner;
    @SerializedName("list")
    private List<Game> games;

    public GameData(GameBanner gameBanner, List<Game> games) {
        this.gameBanner = gameBanner;
        this.games = games;
    }

    /**
     * Returns null for an invalid record. Otherwise a null banner or a null game list stays null,
     * and each stored game is mapped through Game.realmValueOf in list order. The banner
     * conversion can itself return null.
     */
    public static GameData realmValueOf(RealmGameData realmGameData) {
        return realmGameData.isValid() ? new GameData(realmGameData.getGameBanner() != null
                ? GameBanner.realmValueOf(realmGameData.getGameBanner()) : null, realmGameData.getGames() != null ? Stream
                .of(realmGameData.getGames()).map(realmGame -> Game.realmValueOf(realmGame)).collect(Collectors.toList()) : null)
                : null;
    }

    public GameBanner getGameBanner() {
        return gameBanner;
    }

    public List<Game> getGames() {
        return games;
    }

    /**
     * A null game list becomes an empty RealmList, so reading the record back gives an empty list
     * rather than null. The banner is tagged with the same showGameType code as the game data.
     */
    public RealmGameData getRealmData(ShowGameType showGameType) {
        RealmList<RealmGame> realmGames = new RealmList<>();
        if (this.games != null) {
            Stream.of(this.games).forEach(game -> realmGames.add(game.getRealmData()));
        }
        return new RealmGameData(showGameType.getCode(),
                this.gameBanner != null ? this.gameBanner.getRealmData(showGameType) : null, realmGames);
    }
}
