/*
 * Keeps per-user bet maps, keyed by the user id as a decimal string, in step with room state, and
 * answers who is seated and who has already bet. The sync methods merge a room's bet map entry by
 * entry through storeBet or storeObjectBet, then prune keys whose user no longer holds a seat.
 * pruneBettingUsers and pruneObjectBettingUsers drop pending betting responses from unseated users
 * or users whose bet is already recorded. Typed variants keep separate dice, blackjack and Russian
 * maps, while the Object variants keep one Map<String, Object> whose value class depends on the
 * game type. The package-private match methods are what the shown predicate and consumer classes
 * call; most parse the String key with Integer.valueOf, so a non-numeric key throws
 * NumberFormatException.
 */
package com.seldaren.kratos.game;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.socket.request.BaijialeBetInfo;
import com.seldaren.kratos.data.api.socket.request.BlackJackBetInfo;
import com.seldaren.kratos.data.api.socket.request.DiceBetInfo;
import com.seldaren.kratos.data.api.socket.request.FlappyBirdBetInfo;
import com.seldaren.kratos.data.api.socket.request.HappyBullBetInfo;
import com.seldaren.kratos.data.api.socket.request.RussianBetResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.RoomInfoResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helpers to summarize sit-down bets.
 */
public class BetHelper {

  /**
   * Merges the room's current bets into the caller's maps, then prunes the dice and blackjack maps
   * against seatUsers. Merging comes first, so a bet in roomInfo from a user who has left is
   * stored and then removed in the same call. russianBetInfoMap is only written here, never
   * pruned.
   */
  public static void syncRoomBets(RoomInfoResponse roomInfo, GameType gameType,
      Map<String, DiceBetInfo> diceBetInfoMap,
      Map<String, BlackJackBetInfo> blackJackBetInfoMap,
      List<SeatUser> seatUsers,
      Map<String, RussianBetResponse> russianBetInfoMap) {
    Map<String, Object> betInfos = roomInfo.getBetInfoMap();
    com.annimon.stream.Stream.of(betInfos)
        .forEach(GameTypeEntryConsumer.of(gameType, diceBetInfoMap, blackJackBetInfoMap,
            russianBetInfoMap));

    pruneBets(seatUsers, diceBetInfoMap, blackJackBetInfoMap);
  }

  /**
   * Per-entry step of the room sync: the key is the user id as a decimal string, e.g. "1024"
   * becomes 1024 for storeBet, and a non-numeric key throws NumberFormatException and stops the
   * sync.
   */
  static void storeEntryBet(GameType gameType, Map diceBetInfoMap, Map blackJackBetInfoMap,
      Map russianBetInfoMap, Map.Entry entry) {
    storeBet(gameType, Integer.valueOf((String) entry.getKey()).intValue(), entry.getValue(),
        diceBetInfoMap, blackJackBetInfoMap, russianBetInfoMap);
  }

  /**
   * Object-map counterpart of syncRoomBets: one map holds the bets for the given game type, merged
   * from roomInfo and then pruned to seated users.
   */
  public static void syncRoomObjectBets(RoomInfoResponse roomInfo, GameType gameType,
      Map<String, Object> betInfoMap,
      List<SeatUser> seatUsers) {
    Map<String, Object> betInfos = roomInfo.getBetInfoMap();
    com.annimon.stream.Stream.of(betInfos).forEach(GameEntryConsumer.of(gameType, betInfoMap));

    pruneObjectBets(seatUsers, betInfoMap);
  }

  /**
   * Parses the entry key the same way as storeEntryBet and hands the raw value to storeObjectBet,
   * which converts it by game type.
   */
  static void storeObjectEntryBet(GameType gameType, Map betInfoMap, Map.Entry entry) {
    storeObjectBet(gameType, Integer.valueOf((String) entry.getKey()).intValue(), entry.getValue(),
        betInfoMap);
  }

  /**
   * Prune betInfoMap by seatUsers to remove bets of users who are no longer seated.
   */
  public static void pruneBets(List<SeatUser> seatUsers,
      Map<String, DiceBetInfo> diceBetInfoMap,
      Map<String, BlackJackBetInfo> blackJackBetInfoMap) {
    // prune dice bet
    com.annimon.stream.Stream.of((List) com.annimon.stream.Stream.of(diceBetInfoMap)
        .map(EntryMapper.instance())
        .collect(com.annimon.stream.Collectors.toList()))
        .forEach(PruneBetConsumer.forBets(seatUsers, diceBetInfoMap));

    // prune blackjack bet
    com.annimon.stream.Stream.of((List) com.annimon.stream.Stream.of(blackJackBetInfoMap)
        .map(EntryValueFunction.instance())
        .collect(com.annimon.stream.Collectors.toList()))
        .forEach(StringListMapConsumer.of(seatUsers, blackJackBetInfoMap));
  }

  /**
   * Returns the raw key; the cast throws ClassCastException if a map ever holds a non-String key.
   */
  static String diceBetKey(Map.Entry entry) {
    return (String) entry.getKey();
  }

  // Removes the bet of a user who has no seat any more.
  static void removeBetIfAbsent(List seatUsers, Map betInfoMap, String userId) {
    // An empty seatUsers list makes noneMatch true, so every key passed in is removed.
    if (com.annimon.stream.Stream.of(seatUsers).noneMatch(DiceBetSeatPredicate.of(userId))) {
      betInfoMap.remove(userId);
    }
  }

  /**
   * Parses the key on each call: key "7" matches a seat whose user id is 7, while a null or
   * non-numeric key throws NumberFormatException.
   */
  static boolean seatMatchesDiceBetKey(String userId, SeatUser seatUser) {
    return seatUser.getUserId() == Integer.valueOf(userId).intValue();
  }

  static String blackJackBetKey(Map.Entry entry) {
    return (String) entry.getKey();
  }

  /**
   * Blackjack form of removeBetIfAbsent: removes userId when no seat user passes the predicate
   * built for it, and removes every key when seatUsers is empty.
   */
  static void removeBlackJackBetIfAbsent(List seatUsers, Map betInfoMap, String userId) {
    if (com.annimon.stream.Stream.of(seatUsers).noneMatch(BlackJackBetSeatPredicate.of(userId))) {
      betInfoMap.remove(userId);
    }
  }

  static boolean seatMatchesBlackJackBetKey(String userId, SeatUser seatUser) {
    return seatUser.getUserId() == Integer.valueOf(userId).intValue();
  }

  /**
   * The map's stream is fully collected into a list before the forEach runs, so removals from map
   * happen only after that stream has finished.
   */
  public static void pruneObjectBets(List<SeatUser> seatUsers, Map<String, Object> map) {
    com.annimon.stream.Stream.of((List) com.annimon.stream.Stream.of(map)
        .map(EntryKeyFunction.instance())
        .collect(com.annimon.stream.Collectors.toList()))
        .forEach(StringMapConsumer.of(seatUsers, map));
  }

  static String objectBetKey(Map.Entry entry) {
    return (String) entry.getKey();
  }

  /**
   * Removes userId from the object map when no seat user passes the predicate built for it; with
   * no seat users at all, every key is removed.
   */
  static void removeObjectBetIfAbsent(List seatUsers, Map betInfoMap, String userId) {
    if (com.annimon.stream.Stream.of(seatUsers).noneMatch(ObjectBetSeatPredicate.of(userId))) {
      betInfoMap.remove(userId);
    }
  }

  static boolean seatMatchesObjectBetKey(String userId, SeatUser seatUser) {
    return seatUser.getUserId() == Integer.valueOf(userId).intValue();
  }

  /**
   * Prune betting list.
   */
  public static void pruneBettingUsers(List<SeatUser> seatUsers,
      SparseArray<BettingResponse> bettingToAll,
      Map<String, DiceBetInfo> diceBetInfoMap,
      Map<String, BlackJackBetInfo> blackJackBetInfoMap,
      GameType gameType) {
    // Ids are gathered first and removed afterwards, because removing from a SparseArray while
    // walking it by index shifts positions and skips entries. One user can be added twice, e.g.
    // when unseated and also already bet.
    List<Integer> usersToRemoveFromBetting = new ArrayList<>();
    // Collect users which need to remove in betting.
    for (int i = 0; i < bettingToAll.size(); i++) {
      // valueAt walks by position, so every stored response is visited whatever its key.
      BettingResponse betting = bettingToAll.valueAt(i);
      int fromUserId = betting.getFromUserId();
      // not seated
      if (com.annimon.stream.Stream.of(seatUsers).noneMatch(SeatNumberPredicate.of(fromUserId))) {
        usersToRemoveFromBetting.add(fromUserId);
      }

      // Drops responses from users whose bet is already recorded; game types other than DICE,
      // BLACK_JACK and BAIJIALE only get the seat check above.
      switch (gameType) {
        case DICE:
          // 已经发过"投"
          if (com.annimon.stream.Stream.of(diceBetInfoMap).anyMatch(EntryIdPredicate.of(fromUserId))) {
            usersToRemoveFromBetting.add(fromUserId);
          }

          break;
        case BLACK_JACK:
          if (com.annimon.stream.Stream.of(blackJackBetInfoMap)
              .anyMatch(EntryIndexPredicate.of(fromUserId))) {
            usersToRemoveFromBetting.add(fromUserId);
          }
        case BAIJIALE:
          if (com.annimon.stream.Stream.of(blackJackBetInfoMap)
              .anyMatch(EntryOffsetPredicate.of(fromUserId))) {
            usersToRemoveFromBetting.add(fromUserId);
          }

          break;
        default:
          break;
      }
    }

    // start removing
    com.annimon.stream.Stream.of(usersToRemoveFromBetting).forEach(SparseArrayRemover.of(bettingToAll));
  }

  /**
   * Plain int comparison; the betting user id needs no parsing.
   */
  static boolean seatMatchesBettingUser(int userId, SeatUser seatUser) {
    return seatUser.getUserId() == userId;
  }

  static boolean diceEntryMatchesBettingUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  static boolean blackJackEntryMatchesBettingUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  static boolean baijialeEntryMatchesBettingUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  /**
   * The Integer is unboxed to the int key, so only an entry keyed by that user id is removed; a
   * null would throw NullPointerException.
   */
  static void removeBetting(SparseArray bettingToAll, Integer userId) {
    bettingToAll.remove(userId);
  }

  public static void pruneObjectBettingUsers(List<SeatUser> seatUsers,
      SparseArray<BettingResponse> bettingToAll,
      Map<String, Object> map) {
    // Same collect-then-remove as pruneBettingUsers, but the already-bet check reads the single
    // object map whatever the game.
    List<Integer> usersToRemoveFromBetting = new ArrayList<>();
    // Collect users which need to remove in betting.
    for (int i = 0; i < bettingToAll.size(); i++) {
      BettingResponse betting = bettingToAll.valueAt(i);
      int fromUserId = betting.getFromUserId();
      // not seated
      if (com.annimon.stream.Stream.of(seatUsers).noneMatch(SeatUserIdPredicate.of(fromUserId))) {
        usersToRemoveFromBetting.add(fromUserId);
      }

      // 已经发过"投"
      if (com.annimon.stream.Stream.of(map)
          .anyMatch(EntryCodePredicate.of(fromUserId))) {
        usersToRemoveFromBetting.add(fromUserId);
      }
    }

    // start removing
    com.annimon.stream.Stream.of(usersToRemoveFromBetting).forEach(SparseArrayKeyRemover.of(bettingToAll));
  }

  /**
   * Plain int comparison; userId needs no parsing.
   */
  static boolean seatMatchesObjectBettingUser(int userId, SeatUser seatUser) {
    return seatUser.getUserId() == userId;
  }

  static boolean objectEntryMatchesBettingUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  static void removeObjectBetting(SparseArray bettingToAll, Integer userId) {
    bettingToAll.remove(userId);
  }

  /**
   * Stores or replaces one user's bet under String.valueOf(userId), converting info by a Gson
   * round trip: it is serialized to JSON and parsed back as the class for the game type, so a
   * loosely typed value such as a parsed JSON map becomes a typed bet object.
   */
  public static void storeBet(GameType gameType, int userId, Object info,
      Map<String, DiceBetInfo> diceMap,
      Map<String, BlackJackBetInfo> blackjackMap,
      Map<String, RussianBetResponse> russianMap) {
    Gson gson = JsonUtil.getGson();
    // Game types without a case store nothing.
    switch (gameType) {
      case DICE:
        // The key is the decimal id, e.g. 42 becomes "42"; any entry already under that key is
        // replaced.
        if (com.annimon.stream.Stream.of(diceMap).anyMatch(EntryTypePredicate.of(userId))) {
          diceMap.remove(String.valueOf(userId));
        }
        diceMap.put(String.valueOf(userId),
            gson.fromJson(gson.toJson(info), DiceBetInfo.class));
        break;

      case BLACK_JACK:
      // FLAPPY_BIRD bets go into the blackjack map as BlackJackBetInfo.
      case FLAPPY_BIRD:
        if (com.annimon.stream.Stream.of(blackjackMap).anyMatch(EntryLevelPredicate.of(userId))) {
          blackjackMap.remove(String.valueOf(userId));
        }
        blackjackMap.put(String.valueOf(userId),
            gson.fromJson(gson.toJson(info), BlackJackBetInfo.class));
        break;
      case RUSSIAN_ROULETTE:
        // A null Russian map means the bet is dropped without error.
        if (russianMap != null) {
          if (com.annimon.stream.Stream.of(russianMap).anyMatch(EntryStatusPredicate.of(userId))) {
            russianMap.remove(String.valueOf(userId));
          }
          russianMap.put(String.valueOf(userId),
              gson.fromJson(gson.toJson(info), RussianBetResponse.class));
        }
        break;
      default:
        break;
    }
  }

  static boolean diceEntryMatchesUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  static boolean blackJackEntryMatchesUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  static boolean russianEntryMatchesUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  /**
   * Flappy bets have their own map and always convert to FlappyBirdBetInfo, keyed by the same
   * decimal string as in storeBet.
   */
  public static void storeFlappyBet(int userId, Object info, Map<String, FlappyBirdBetInfo> birdMap) {
    if (com.annimon.stream.Stream.of(birdMap).anyMatch(FlappyBetKeyPredicate.of(userId))) {
      birdMap.remove(String.valueOf(userId));
    }
    birdMap.put(String.valueOf(userId),
        JsonUtil.getGson().fromJson(JsonUtil.getGson().toJson(info), FlappyBirdBetInfo.class));
  }

  static boolean flappyEntryMatchesUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  /**
   * Single-map form of storeBet: the stored value class depends on gameType, so readers of map
   * must cast by game type. It builds a new default Gson on each call instead of taking
   * JsonUtil's.
   */
  public static void storeObjectBet(GameType gameType, int userId, Object info,
      Map<String, Object> map) {
    Gson gson = new Gson();
    switch (gameType) {
      case DICE:
        if (com.annimon.stream.Stream.of(map).anyMatch(DiceObjectBetKeyPredicate.of(userId))) {
          map.remove(String.valueOf(userId));
        }
        map.put(String.valueOf(userId), gson.fromJson(gson.toJson(info), DiceBetInfo.class));

        break;

      case BLACK_JACK:
        if (com.annimon.stream.Stream.of(map).anyMatch(BlackJackObjectBetKeyPredicate.of(userId))) {
          map.remove(String.valueOf(userId));
        }
        map.put(String.valueOf(userId), gson.fromJson(gson.toJson(info), BlackJackBetInfo.class));
        break;

      case BAIJIALE:
        if (com.annimon.stream.Stream.of(map).anyMatch(BaijialeObjectBetKeyPredicate.of(userId))) {
          map.remove(String.valueOf(userId));
        }
        map.put(String.valueOf(userId), gson.fromJson(gson.toJson(info), BaijialeBetInfo.class));
        break;

      case RUSSIAN_ROULETTE:
        if (com.annimon.stream.Stream.of(map).anyMatch(RussianObjectBetKeyPredicate.of(userId))) {
          map.remove(String.valueOf(userId));
        }
        map.put(String.valueOf(userId), gson.fromJson(gson.toJson(info), RussianBetResponse.class));
        break;

      case HAPPY_BULL:
        if (com.annimon.stream.Stream.of(map).anyMatch(HappyBullObjectBetKeyPredicate.of(userId))) {
          map.remove(String.valueOf(userId));
        }
        map.put(String.valueOf(userId), gson.fromJson(gson.toJson(info), HappyBullBetInfo.class));
        break;
      default:
        break;
    }
  }

  static boolean objectDiceEntryMatchesUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  static boolean objectBlackJackEntryMatchesUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  static boolean objectBaijialeEntryMatchesUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  static boolean objectRussianEntryMatchesUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  static boolean objectHappyBullEntryMatchesUser(int userId, Map.Entry entry) {
    return Integer.valueOf((String) entry.getKey()).intValue() == userId;
  }

  /**
   * True only when both collections are non-null and non-empty and every seat user passes the
   * filter built from the bet map. The emptiness checks matter because allMatch on an empty stream
   * is true, so without them a room with no seats would count as fully bet.
   */
  public static boolean hasBetsForSeats(GameType gameType,
      Map<String, DiceBetInfo> diceBetInfoMap,
      Map<String, BlackJackBetInfo> blackJackBetInfoMap,
      List<SeatUser> seatUsers) {
    switch (gameType) {
      case DICE:
        return seatUsers != null && diceBetInfoMap != null &&
            !seatUsers.isEmpty() && !diceBetInfoMap.isEmpty() &&
            com.annimon.stream.Stream.of(seatUsers).allMatch(SeatDiceBetFilter.of(diceBetInfoMap));

      case BLACK_JACK:
        return seatUsers != null && blackJackBetInfoMap != null &&
            !seatUsers.isEmpty() && !blackJackBetInfoMap.isEmpty() &&
            com.annimon.stream.Stream.of(seatUsers).allMatch(SeatBlackJackBetFilter.of(blackJackBetInfoMap));

      // Only dice and blackjack are answered; every other game type returns false.
      default:
        break;
    }
    return false;
  }

  /**
   * Scans the whole map for each seat checked, so the cost grows with the map size.
   */
  static boolean hasDiceBetForSeat(Map betInfoMap, SeatUser seatUser) {
    return com.annimon.stream.Stream.of(betInfoMap).anyMatch(DiceSeatEntryPredicate.of(seatUser));
  }

  static boolean seatMatchesDiceEntry(SeatUser seatUser, Map.Entry entry) {
    return seatUser.getUserId() == Integer.valueOf((String) entry.getKey()).intValue();
  }

  static boolean hasBlackJackBetForSeat(Map betInfoMap, SeatUser seatUser) {
    return com.annimon.stream.Stream.of(betInfoMap).anyMatch(BlackJackSeatEntryPredicate.of(seatUser));
  }

  static boolean seatMatchesBlackJackEntry(SeatUser seatUser, Map.Entry entry) {
    return seatUser.getUserId() == Integer.valueOf((String) entry.getKey()).intValue();
  }

  /**
   * gameType is not read; the same check applies to any game kept in the single object map.
   */
  public static boolean hasObjectBetsForSeats(GameType gameType,
      Map<String, Object> map,
      List<SeatUser> seatUsers) {
    return seatUsers != null && map != null &&
        !seatUsers.isEmpty() && !map.isEmpty() &&
        com.annimon.stream.Stream.of(seatUsers).allMatch(SeatObjectBetFilter.of(map));
  }

  static boolean hasObjectBetForSeat(Map betInfoMap, SeatUser seatUser) {
    return com.annimon.stream.Stream.of(betInfoMap).anyMatch(SeatEntryPredicate.forSeatUser(seatUser));
  }

  static boolean seatMatchesObjectEntry(SeatUser seatUser, Map.Entry entry) {
    return seatUser.getUserId() == Integer.valueOf((String) entry.getKey()).intValue();
  }

  /**
   * A null map counts as no bet, and game types other than DICE and BLACK_JACK always return
   * false.
   */
  public static boolean hasBetForUser(GameType gameType, int seatUserId,
      Map<String, DiceBetInfo> diceBetInfoMap,
      Map<String, BlackJackBetInfo> blackJackBetInfoMap) {
    switch (gameType) {
      case DICE:
        return diceBetInfoMap != null &&
            com.annimon.stream.Stream.of(diceBetInfoMap).anyMatch(DiceBetKeyPredicate.of(seatUserId));
      case BLACK_JACK:
        return blackJackBetInfoMap != null &&
            com.annimon.stream.Stream.of(blackJackBetInfoMap)
                .anyMatch(BlackJackBetKeyPredicate.of(seatUserId));
      default:
        break;
    }
    return false;
  }

  static boolean diceEntryMatchesSeatUserId(int seatUserId, Map.Entry entry) {
    return seatUserId == Integer.valueOf((String) entry.getKey()).intValue();
  }

  static boolean blackJackEntryMatchesSeatUserId(int seatUserId, Map.Entry entry) {
    return seatUserId == Integer.valueOf((String) entry.getKey()).intValue();
  }

  /**
   * A null map means no bet; otherwise true if any entry passes the predicate built for
   * seatUserId.
   */
  public static boolean hasObjectBet(int seatUserId,
      Map<String, Object> map) {
    return map != null &&
        com.annimon.stream.Stream.of(map).anyMatch(ObjectBetKeyPredicate.of(seatUserId));
  }

  static boolean objectEntryMatchesSeatUserId(int seatUserId, Map.Entry entry) {
    return seatUserId == Integer.valueOf((String) entry.getKey()).intValue();
  }

  /**
   * Calculate if the real user in room is eligible to join betting.
   */
  public static boolean isEligibleBettor(GameType gameType,
      UserLiveCharacterType userLiveCharacterType,
      List<SeatUser> seatUsers,
      User user,
      Map<String, DiceBetInfo> diceBetInfoMap,
      Map<String, BlackJackBetInfo> blackJackBetInfoMap) {
    // Checks run in order: player role, missing data, seat, then an existing bet; the first
    // failing check returns false.
    if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
      return false;
    }

    // false in no seatUsers
    if (seatUsers == null || user == null) {
      return false;
    }

    // not seated
    if (!com.annimon.stream.Stream.of(seatUsers).anyMatch(UserSeatPredicate.forUser(user))) {
      return false;
    }

    // RUSSIAN_ROULETTE and BAIJIALE read diceBetInfoMap, and FLAPPY_BIRD reads
    // blackJackBetInfoMap; a null map means no bet yet, so the user is eligible. E.g. seated user
    // 42 in DICE gets false with diceBetInfoMap {"42": bet} and true with an empty map.
    switch (gameType) {
      case RUSSIAN_ROULETTE:
      case DICE:
        return diceBetInfoMap == null ||
            com.annimon.stream.Stream.of(diceBetInfoMap).noneMatch(DiceEntryPredicate.forUser(user));

      case BLACK_JACK:
      case FLAPPY_BIRD:
        return blackJackBetInfoMap == null ||
            com.annimon.stream.Stream.of(blackJackBetInfoMap)
                .noneMatch(BlackJackEntryPredicate.forUser(user));
      case BAIJIALE:
        return diceBetInfoMap == null ||
            com.annimon.stream.Stream.of(diceBetInfoMap).noneMatch(BaijialeEntryPredicate.forUser(user));

      default:
        break;
    }

    // Reached only by game types without a case, which are never eligible.
    return false;
  }

  static boolean userMatchesSeat(User user, SeatUser seatUser) {
    return seatUser.getUserId() == user.getUserId();
  }

  /**
   * The key is parsed per entry, so a non-numeric key throws NumberFormatException during the
   * eligibility check.
   */
  static boolean userMatchesDiceEntry(User user, Map.Entry entry) {
    return user.getUserId() == Integer.valueOf((String) entry.getKey()).intValue();
  }

  static boolean userMatchesBaijialeEntry(User user, Map.Entry entry) {
    return user.getUserId() == Integer.valueOf((String) entry.getKey()).intValue();
  }

  static boolean userMatchesBlackJackEntry(User user, Map.Entry entry) {
    return user.getUserId() == Integer.valueOf((String) entry.getKey()).intValue();
  }

  /**
   * Same order of checks as isEligibleBettor, but the bet lookup uses the single object map for
   * any game; a null map makes a seated non-player eligible.
   */
  public static boolean isEligibleObjectBettor(UserLiveCharacterType userLiveCharacterType,
      List<SeatUser> seatUsers,
      User user,
      Map<String, Object> map) {
    if (userLiveCharacterType == UserLiveCharacterType.PLAYER) {
      return false;
    }

    // false in no seatUsers
    if (seatUsers == null || user == null) {
      return false;
    }

    // not seated
    if (!com.annimon.stream.Stream.of(seatUsers).anyMatch(ObjectSeatPredicate.forUser(user))) {
      return false;
    }

    return map == null || com.annimon.stream.Stream.of(map).noneMatch(ObjectEntryPredicate.forUser(user));

  }

  static boolean userMatchesObjectSeat(User user, SeatUser seatUser) {
    return seatUser.getUserId() == user.getUserId();
  }

  static boolean userMatchesObjectEntry(User user, Map.Entry entry) {
    return user.getUserId() == Integer.valueOf((String) entry.getKey()).intValue();
  }

  /**
   * && short-circuits, so the null checks guard the stream; e.g. a non-player whose id appears in
   * seatUsers gives true.
   */
  public static boolean isSeatedNonPlayer(UserLiveCharacterType userLiveCharacterType,
      List<SeatUser> seatUsers,
      User user) {
    return userLiveCharacterType != UserLiveCharacterType.PLAYER
        && seatUsers != null
        && user != null
        && com.annimon.stream.Stream.of(seatUsers).anyMatch(SeatedUserPredicate.forUser(user));
  }

  static boolean userMatchesSeatedUser(User user, SeatUser seatUser) {
    return seatUser.getUserId() == user.getUserId();
  }
}
