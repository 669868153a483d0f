/*
 * Chooses and configures the game panel fragment for a live room: it picks a BaseLiveGameFragment
 * subclass by game type and fills its argument Bundle under the key constants declared here. Two
 * switch entry points map a game id through GameType.valueOfFromCode, createGameFragment from a
 * RoomInfoResponse and createGameFragmentFromEnter from an EnterGameResponse plus owner details
 * passed in; a game type named in neither switch yields null. The public per-game methods take an
 * already typed enter response and forward to private builders. Bundles come in three layouts
 * (seat, room and enter), so the keys present depend on which path built the fragment.
 */
package com.seldaren.kratos.view.fragment.arguments;

import android.os.Bundle;

import com.seldaren.kratos.data.api.response.EnterGameBaccaratResponse;
import com.seldaren.kratos.data.api.response.EnterGameHundredResponse;
import com.seldaren.kratos.data.api.response.EnterGameLuckFruitResponse;
import com.seldaren.kratos.data.api.response.EnterGameOdysseyResponse;
import com.seldaren.kratos.data.api.response.EnterGameTenFightResponse;
import com.seldaren.kratos.data.api.response.EnterGameThreeKingdomsResponse;
import com.seldaren.kratos.data.api.socket.response.EnterGameResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.game.baccarat.LiveBaccaratGameFragment;
import com.seldaren.kratos.game.happyBull.LiveHappyBullGameFragment;
import com.seldaren.kratos.game.hundredBull.LiveHundredBullGameFragment;
import com.seldaren.kratos.game.luckFruit.LiveMegabucksGameFragment;
import com.seldaren.kratos.game.odyssey.LiveOdysseyGameFragment;
import com.seldaren.kratos.game.tenflight.LiveTenFlightGameFragment;
import com.seldaren.kratos.game.threekingdoms.LiveThreeKingdomsGameFragment;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.view.fragment.BaseLiveGameFragment;
import com.seldaren.kratos.view.fragment.LiveBetGamePluginFragment;
import com.seldaren.kratos.view.fragment.LiveGameFragment;

public class LiveGameFragmentFactory {

    /**
     * Argument keys written by every builder below; any code reading these Bundles has to use the
     * same strings, so renaming one here separates the writer from its reader.
     */
    public static final String SEAT_DATAS_KEY = "extra_key_seat_datas";
    public static final String ENTER_GAME_KEY = "extra_key_enter_game";
    public static final String OWNER_INFO_KEY = "extra_key_owner_info";
    public static final String ROOM_ID_KEY = "roomId";
    public static final String CURRENT_GAME_ID_KEY = "currentGameId";
    public static final String ROOM_OWNER_ID_KEY = "roomOwnerId";
    public static final String IS_PRIVATE_LIVE_KEY = "isPrivateLive";
    public static final String ROOM_OWNER_NICK_KEY = "roomOwnerNick";
    public static final String ROOM_OWNER_AVATAR_KEY = "roomOwnerAvatar";
    public static final String USER_LIVE_CHARACTER_TYPE_KEY = "userLiveCharacterType";
    /**
     * IS_RICH_KEY and MIN_BET_KEY hold the same strings that LiveFragmentBuilder writes for its
     * rich flag and minimum bet.
     */
    public static final String IS_RICH_KEY = "extra_key_is_rich";
    public static final String MIN_BET_KEY = "extra_key_min_bet";

    /**
     * Room-based entry point; isRich and minBet reach the Bundle only in the HUNDRED_BULL branch,
     * and every other branch ignores them.
     */
    public static BaseLiveGameFragment createGameFragment(
            RoomInfoResponse roomInfoResponse,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            boolean isPrivate,
            boolean isRich,
            int minBet
    ) {
        // Stays null when the resolved game type matches no case below, and that null is what the
        // caller receives.
        BaseLiveGameFragment fragment = null;

        // roomInfoResponse must be non-null, since getGameId is called on it before any branch
        // runs.
        switch (GameType.valueOfFromCode(roomInfoResponse.getGameId())) {
            case RUSSIAN_ROULETTE:
            case DICE:
            case BLACK_JACK:
                // RUSSIAN_ROULETTE, DICE and BLACK_JACK fall through to one case and share the
                // generic LiveGameFragment with the seat layout.
                fragment = createLiveGameFragment(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case BAIJIALE:
                fragment = createBetGamePluginFragment(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case HAPPY_BULL:
                fragment = createHappyBullFragment(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case HUNDRED_BULL:
                // The only room-based branch that passes isRich and minBet on to the builder.
                fragment = createHundredBullFragmentFromRoom(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivate, isRich,minBet);
                break;
            case LUCK_FRUIT:
                fragment = createMegabucksFragmentFromRoom(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case TEN_FLIGHT:
                fragment = createTenFlightFragmentFromRoom(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case HUNDRED_BAIJIALE:
                fragment = createBaccaratFragmentFromRoom(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case THREE_KINGDOMS:
                fragment = createThreeKingdomsFragmentFromRoom(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
            case ODYSSEY:
                fragment = createOdysseyFragmentFromRoom(roomInfoResponse, userLiveCharacterType, roomOwnerId, isPrivate);
                break;
        }

        // Cases after the first three all use per-game fragment classes with the room layout,
        // except BAIJIALE and HAPPY_BULL, which get the seat layout.
        return fragment;
    }

    /**
     * Enter-based entry point covering only five game types; for HUNDRED_BULL, LUCK_FRUIT,
     * TEN_FLIGHT, HUNDRED_BAIJIALE, THREE_KINGDOMS and ODYSSEY this switch has no case and returns
     * null, and the typed create...GameFragment methods below build those fragments instead.
     */
    public static BaseLiveGameFragment createGameFragmentFromEnter(
            String roomId,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            String roomOwnerNick,
            String roomOwnerAvatar,
            EnterGameResponse enterGameResponse,
            boolean isPrivateLive) {
        BaseLiveGameFragment fragment = null;

        // enterGameResponse must be non-null, because its game id picks the branch.
        switch (GameType.valueOfFromCode(enterGameResponse.getGameId())) {
            case RUSSIAN_ROULETTE:
            case DICE:
            // Same three-way fall-through as on the room-based path, here delegating to the public
            // enter builder for LiveGameFragment.
            case BLACK_JACK:
                fragment = createLiveGameFragmentFromEnter(roomId, userLiveCharacterType, roomOwnerId, roomOwnerNick, roomOwnerAvatar, enterGameResponse, isPrivateLive);
                break;

            // As on the room-based path, BAIJIALE gets LiveBetGamePluginFragment and HAPPY_BULL
            // LiveHappyBullGameFragment, with identical Bundles.
            case BAIJIALE:
                fragment = createEnterBetGamePluginFragment(roomId, userLiveCharacterType, roomOwnerId, roomOwnerNick, roomOwnerAvatar, enterGameResponse, isPrivateLive);
                break;
            case HAPPY_BULL:
                fragment = createEnterHappyBullFragmentAlt(roomId, userLiveCharacterType, roomOwnerId, roomOwnerNick, roomOwnerAvatar, enterGameResponse, isPrivateLive);
                break;
        }

        // Null for any game type without a case above.
        return fragment;
    }

    /**
     * Typed wrappers start here: each takes a per-game enter response already parsed by the caller
     * and delegates unchanged to the matching private builder, which stores it under
     * OWNER_INFO_KEY alongside the explicit room id and game id.
     */
    public static BaseLiveGameFragment createHundredBullGameFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameHundredResponse enterGameHundredResponse,
            boolean isRich,
            int minBet) {
        // The only typed wrapper with isRich and minBet, matching the HUNDRED_BULL branch of
        // createGameFragment.
        return createHundredBullFragment(roomId, gameId, roomOwnerId, userLiveCharacterType, isPrivateLive, enterGameHundredResponse,isRich,minBet);
    }

    public static BaseLiveGameFragment createLuckFruitGameFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameLuckFruitResponse enterGameLuckFruitResponse) {
        // Builds LiveMegabucksGameFragment, the class that createGameFragment also uses for
        // LUCK_FRUIT.
        return createMegabucksFragment(roomId, gameId, roomOwnerId, userLiveCharacterType, isPrivateLive, enterGameLuckFruitResponse);
    }

    public static BaseLiveGameFragment createBaccaratGameFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameBaccaratResponse enterGameBaccaratResponse) {
        // Builds LiveBaccaratGameFragment, the class used for HUNDRED_BAIJIALE on the room-based
        // path.
        return createBaccaratFragment(roomId, gameId, roomOwnerId, userLiveCharacterType, isPrivateLive, enterGameBaccaratResponse);
    }

    public static BaseLiveGameFragment createTenFightGameFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameTenFightResponse enterGameTenFightResponse) {
        // Delegates to createTenFlightFragment, which builds LiveTenFlightGameFragment.
        return createTenFlightFragment(roomId, gameId, roomOwnerId, userLiveCharacterType, isPrivateLive, enterGameTenFightResponse);
    }

    public static BaseLiveGameFragment createThreeKingdomsGameFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameThreeKingdomsResponse enterGameThreeKingdomsResponse) {
        // Builds LiveThreeKingdomsGameFragment with the enter layout.
        return createThreeKingdomsFragment(roomId, gameId, roomOwnerId, userLiveCharacterType, isPrivateLive, enterGameThreeKingdomsResponse);
    }

    public static BaseLiveGameFragment createOdysseyGameFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameOdysseyResponse enterGameOdysseyResponse) {
        // Builds LiveOdysseyGameFragment with the enter layout.
        return createOdysseyFragment(roomId, gameId, roomOwnerId, userLiveCharacterType, isPrivateLive, enterGameOdysseyResponse);
    }

    /**
     * Seat layout: the whole RoomInfoResponse goes under SEAT_DATAS_KEY and the owner nick and
     * avatar are copied out of it, while ROOM_ID_KEY and CURRENT_GAME_ID_KEY are not written at
     * all.
     */
    private static BaseLiveGameFragment createHappyBullFragment(
            RoomInfoResponse roomInfoResponse,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            boolean isPrivate) {
        BaseLiveGameFragment fragment = new LiveHappyBullGameFragment();

        Bundle b = new Bundle();

        b.putSerializable(SEAT_DATAS_KEY, roomInfoResponse);
        // The owner id comes from the parameter, not from roomInfoResponse, so the caller decides
        // which id is stored.
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(ROOM_OWNER_NICK_KEY, roomInfoResponse.getRoomOwnerNick());
        b.putString(ROOM_OWNER_AVATAR_KEY, roomInfoResponse.getRoomOwnerAvatar());
        // Stored as the enum name; a null role throws NullPointerException here, after the earlier
        // puts but before setArguments, so no fragment is returned.
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivate);

        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Writes the same six keys and values as createHappyBullFragment and createLiveGameFragment;
     * only the fragment class differs.
     */
    private static BaseLiveGameFragment createBetGamePluginFragment(
            RoomInfoResponse roomInfoResponse,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            boolean isPrivate) {
        BaseLiveGameFragment fragment = new LiveBetGamePluginFragment();

        Bundle b = new Bundle();

        b.putSerializable(SEAT_DATAS_KEY, roomInfoResponse);
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(ROOM_OWNER_NICK_KEY, roomInfoResponse.getRoomOwnerNick());
        b.putString(ROOM_OWNER_AVATAR_KEY, roomInfoResponse.getRoomOwnerAvatar());
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivate);

        fragment.setArguments(b);

        return fragment;
    }


    /**
     * Enter-based layout for LiveBetGamePluginFragment. Owner details come from the parameters,
     * the enter response goes under ENTER_GAME_KEY, and SEAT_DATAS_KEY is absent.
     */
    private static BaseLiveGameFragment createEnterBetGamePluginFragment(
            String roomId,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            String roomOwnerNick,
            String roomOwnerAvatar,
            EnterGameResponse enterGameResponse,
            boolean isPrivateLive
    ) {
        // Unlike the seat layout, nick and avatar come straight from the parameters and
        // ROOM_ID_KEY is written explicitly.
        BaseLiveGameFragment fragment = new LiveBetGamePluginFragment();

        Bundle b = new Bundle();

        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(ROOM_OWNER_NICK_KEY, roomOwnerNick);
        b.putString(ROOM_OWNER_AVATAR_KEY, roomOwnerAvatar);
        b.putSerializable(ENTER_GAME_KEY, enterGameResponse);
        b.putString(ROOM_ID_KEY, roomId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivateLive);

        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Writes the same keys and values as createEnterBetGamePluginFragment. It serves HAPPY_BULL,
     * while the other serves BAIJIALE.
     */
    private static BaseLiveGameFragment createEnterHappyBullFragmentAlt(
            String roomId,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            String roomOwnerNick,
            String roomOwnerAvatar,
            EnterGameResponse enterGameResponse,
            boolean isPrivateLive
    ) {
        // HAPPY_BULL on the enter path gets the same LiveHappyBullGameFragment class as on the
        // room path, but with ENTER_GAME_KEY and ROOM_ID_KEY in place of SEAT_DATAS_KEY.
        BaseLiveGameFragment fragment = new LiveHappyBullGameFragment();

        Bundle b = new Bundle();

        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(ROOM_OWNER_NICK_KEY, roomOwnerNick);
        b.putString(ROOM_OWNER_AVATAR_KEY, roomOwnerAvatar);
        b.putSerializable(ENTER_GAME_KEY, enterGameResponse);
        b.putString(ROOM_ID_KEY, roomId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivateLive);

        fragment.setArguments(b);

        return fragment;

    }

    /**
     * Public room-based builder for LiveGameFragment with the seat layout; createGameFragment
     * calls it for RUSSIAN_ROULETTE, DICE and BLACK_JACK.
     */
    public static BaseLiveGameFragment createLiveGameFragment(
            RoomInfoResponse roomInfoResponse,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            boolean isPrivate) {
        BaseLiveGameFragment fragment = new LiveGameFragment();

        Bundle b = new Bundle();

        b.putSerializable(SEAT_DATAS_KEY, roomInfoResponse);
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(ROOM_OWNER_NICK_KEY, roomInfoResponse.getRoomOwnerNick());
        b.putString(ROOM_OWNER_AVATAR_KEY, roomInfoResponse.getRoomOwnerAvatar());
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivate);

        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Public enter-based builder for the shared LiveGameFragment types. Its layout matches
     * createEnterBetGamePluginFragment.
     */
    public static BaseLiveGameFragment createLiveGameFragmentFromEnter(
            String roomId,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            String roomOwnerNick,
            String roomOwnerAvatar,
            EnterGameResponse enterGameResponse,
            boolean isPrivateLive) {
        // The generic EnterGameResponse goes under ENTER_GAME_KEY, unlike the typed per-game
        // builders, which use OWNER_INFO_KEY.
        BaseLiveGameFragment fragment = new LiveGameFragment();

        Bundle b = new Bundle();

        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(ROOM_OWNER_NICK_KEY, roomOwnerNick);
        b.putString(ROOM_OWNER_AVATAR_KEY, roomOwnerAvatar);
        b.putSerializable(ENTER_GAME_KEY, enterGameResponse);
        b.putString(ROOM_ID_KEY, roomId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivateLive);

        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Enter layout for the per-game fragments: explicit room id and game id, the typed response
     * under OWNER_INFO_KEY, and no SEAT_DATAS_KEY or owner nick and avatar.
     */
    private static BaseLiveGameFragment createHundredBullFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameHundredResponse enterGameHundredResponse,
            boolean isRich,
            int minBet) {
        BaseLiveGameFragment fragment = new LiveHundredBullGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomId);
        // gameId is taken as given; nothing here checks that it matches the game of the typed
        // response.
        b.putInt(CURRENT_GAME_ID_KEY, gameId);
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivateLive);
        b.putSerializable(OWNER_INFO_KEY, enterGameHundredResponse);
        // putSerializable boxes isRich into Boolean and minBet into Integer, whereas
        // LiveFragmentBuilder stores the same keys with putBoolean and putInt.
        b.putSerializable(IS_RICH_KEY, isRich);
        b.putSerializable(MIN_BET_KEY, minBet);

        fragment.setArguments(b);

        return fragment;
    }

    private static BaseLiveGameFragment createMegabucksFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameLuckFruitResponse enterGameLuckFruitResponse) {
        // Same layout as createHundredBullFragment minus IS_RICH_KEY and MIN_BET_KEY, which this
        // game's builders never write.
        BaseLiveGameFragment fragment = new LiveMegabucksGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomId);
        b.putInt(CURRENT_GAME_ID_KEY, gameId);
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivateLive);
        b.putSerializable(OWNER_INFO_KEY, enterGameLuckFruitResponse);

        fragment.setArguments(b);

        return fragment;
    }

    /**
     * Room layout for the per-game fragments: room id and game id are read off the response, which
     * is also stored whole under SEAT_DATAS_KEY, and owner nick and avatar are left out, unlike
     * the seat layout.
     */
    private static BaseLiveGameFragment createHundredBullFragmentFromRoom(
            RoomInfoResponse roomInfoResponse,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            boolean isPrivate,
            boolean isRich,
            int minBet) {
        BaseLiveGameFragment fragment = new LiveHundredBullGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomInfoResponse.getRoomId());
        // This is the same game id that createGameFragment resolved to HUNDRED_BULL, so it matches
        // the chosen class by construction.
        b.putInt(CURRENT_GAME_ID_KEY, roomInfoResponse.getGameId());
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivate);
        b.putSerializable(SEAT_DATAS_KEY, roomInfoResponse);
        // The room path also boxes these two values, so both hundred-bull paths store them the
        // same way.
        b.putSerializable(IS_RICH_KEY, isRich);
        b.putSerializable(MIN_BET_KEY, minBet);

        fragment.setArguments(b);

        return fragment;
    }

    private static BaseLiveGameFragment createMegabucksFragmentFromRoom(
            RoomInfoResponse roomInfoResponse,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            boolean isPrivate) {
        // Matches createHundredBullFragmentFromRoom without the rich and minimum-bet entries.
        BaseLiveGameFragment fragment = new LiveMegabucksGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomInfoResponse.getRoomId());
        b.putInt(CURRENT_GAME_ID_KEY, roomInfoResponse.getGameId());
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivate);
        b.putSerializable(SEAT_DATAS_KEY, roomInfoResponse);

        fragment.setArguments(b);

        return fragment;
    }

    private static BaseLiveGameFragment createBaccaratFragmentFromRoom(
            RoomInfoResponse roomInfoResponse,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            boolean isPrivate) {
        // Room layout for HUNDRED_BAIJIALE; the plain BAIJIALE case uses LiveBetGamePluginFragment
        // with the seat layout instead.
        BaseLiveGameFragment fragment = new LiveBaccaratGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomInfoResponse.getRoomId());
        b.putInt(CURRENT_GAME_ID_KEY, roomInfoResponse.getGameId());
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivate);
        b.putSerializable(SEAT_DATAS_KEY, roomInfoResponse);

        fragment.setArguments(b);

        return fragment;
    }

    private static BaseLiveGameFragment createBaccaratFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameBaccaratResponse enterGameBaccaratResponse) {
        // Enter layout for the baccarat fragment, with the typed response under OWNER_INFO_KEY.
        BaseLiveGameFragment fragment = new LiveBaccaratGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomId);
        b.putInt(CURRENT_GAME_ID_KEY, gameId);
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivateLive);
        b.putSerializable(OWNER_INFO_KEY, enterGameBaccaratResponse);

        fragment.setArguments(b);

        return fragment;
    }

    private static BaseLiveGameFragment createTenFlightFragmentFromRoom(
            RoomInfoResponse roomInfoResponse,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            boolean isPrivate) {
        // Room layout for TEN_FLIGHT; the game id is read from the response rather than passed in.
        BaseLiveGameFragment fragment = new LiveTenFlightGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomInfoResponse.getRoomId());
        b.putInt(CURRENT_GAME_ID_KEY, roomInfoResponse.getGameId());
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivate);
        b.putSerializable(SEAT_DATAS_KEY, roomInfoResponse);

        fragment.setArguments(b);

        return fragment;
    }

    private static BaseLiveGameFragment createTenFlightFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameTenFightResponse enterGameTenFightResponse) {
        // Enter layout for the ten-flight fragment, reached through createTenFightGameFragment.
        BaseLiveGameFragment fragment = new LiveTenFlightGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomId);
        b.putInt(CURRENT_GAME_ID_KEY, gameId);
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivateLive);
        b.putSerializable(OWNER_INFO_KEY, enterGameTenFightResponse);

        fragment.setArguments(b);

        return fragment;
    }

    private static BaseLiveGameFragment createThreeKingdomsFragmentFromRoom(
            RoomInfoResponse roomInfoResponse,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            boolean isPrivate) {
        // Room layout for THREE_KINGDOMS, written with the same six keys as the other per-game
        // room builders.
        BaseLiveGameFragment fragment = new LiveThreeKingdomsGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomInfoResponse.getRoomId());
        b.putInt(CURRENT_GAME_ID_KEY, roomInfoResponse.getGameId());
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivate);
        b.putSerializable(SEAT_DATAS_KEY, roomInfoResponse);

        fragment.setArguments(b);

        return fragment;
    }

    private static BaseLiveGameFragment createThreeKingdomsFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameThreeKingdomsResponse enterGameThreeKingdomsResponse) {
        // Enter layout for the three-kingdoms fragment; room id and game id come from the caller.
        BaseLiveGameFragment fragment = new LiveThreeKingdomsGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomId);
        b.putInt(CURRENT_GAME_ID_KEY, gameId);
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivateLive);
        b.putSerializable(OWNER_INFO_KEY, enterGameThreeKingdomsResponse);

        fragment.setArguments(b);

        return fragment;
    }

    private static BaseLiveGameFragment createOdysseyFragmentFromRoom(
            RoomInfoResponse roomInfoResponse,
            UserLiveCharacterType userLiveCharacterType,
            int roomOwnerId,
            boolean isPrivate) {
        // Room layout for ODYSSEY, same six keys as the other per-game room builders.
        BaseLiveGameFragment fragment = new LiveOdysseyGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomInfoResponse.getRoomId());
        b.putInt(CURRENT_GAME_ID_KEY, roomInfoResponse.getGameId());
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivate);
        b.putSerializable(SEAT_DATAS_KEY, roomInfoResponse);

        fragment.setArguments(b);

        return fragment;
    }

    private static BaseLiveGameFragment createOdysseyFragment(
            String roomId,
            int gameId,
            int roomOwnerId,
            UserLiveCharacterType userLiveCharacterType,
            boolean isPrivateLive,
            EnterGameOdysseyResponse enterGameOdysseyResponse) {
        // Enter layout for the odyssey fragment, which closes the set of per-game enter builders.
        BaseLiveGameFragment fragment = new LiveOdysseyGameFragment();

        Bundle b = new Bundle();

        b.putString(ROOM_ID_KEY, roomId);
        b.putInt(CURRENT_GAME_ID_KEY, gameId);
        b.putInt(ROOM_OWNER_ID_KEY, roomOwnerId);
        b.putString(USER_LIVE_CHARACTER_TYPE_KEY, userLiveCharacterType.name());
        b.putBoolean(IS_PRIVATE_LIVE_KEY, isPrivateLive);
        b.putSerializable(OWNER_INFO_KEY, enterGameOdysseyResponse);

        // Arguments are attached before the fragment is returned, so callers get the fragment
        // already configured.
        fragment.setArguments(b);

        return fragment;
    }

}
