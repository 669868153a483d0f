/*
 * Tracks which users in a live session are assistants, and of what kind, and keeps the local
 * user's role in step. addAssist and removeAssist record or drop a user's AssistType. When that
 * user is the current user and is not the PLAYER, they also switch the role to ASSIST or VIEWER
 * and return true. reset clears the map and sets the role to NONE.
 */
package com.seldaren.kratos.manager;

import android.util.SparseArray;

import com.annimon.stream.Stream;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.live.UserLiveCharacterType;

public class LiveAssistManager {

    /**
     * Keyed by user id; a user never added reads back as NOT.
     */
    private SparseArray<AssistType> assistTypes = new SparseArray<>();

    private UserLiveCharacterType characterType;

    /**
     * Read once in the constructor; addAssist and removeAssist compare ids against this user.
     */
    private User currentUser;

    public LiveAssistManager(UserLiveCharacterType characterType) {
        currentUser = KratosApplication.getCurrentUser();
        this.characterType = characterType;
    }

    public void setCharacterType(UserLiveCharacterType characterType) {
        this.characterType = characterType;
    }

    /**
     * 添加助播
     *
     * @param userId     用户 id
     * @param assistType none temp final
     * @return 是否是 当前用户登录
     */
    public boolean addAssist(int userId, AssistType assistType) {
        assistTypes.put(userId, assistType);
        // The entry is stored even for the PLAYER, whose role is never changed here.
        if (userId == currentUser.getUserId()
                && characterType != UserLiveCharacterType.PLAYER) {
            characterType = UserLiveCharacterType.ASSIST;
            return true;
        }
        return false;
    }

    /**
     * 移除助播
     *
     * @param userId 用户 id
     * @return 是否是 当前用户登录
     */
    public boolean removeAssist(int userId) {
        assistTypes.remove(userId);
        if (userId == currentUser.getUserId()
                && characterType != UserLiveCharacterType.PLAYER) {
            characterType = UserLiveCharacterType.VIEWER;
            return true;
        }
        return false;
    }

    public AssistType getAssistType(int userId) {
        return assistTypes.get(userId, AssistType.NOT);
    }

    public boolean isAssisting() {
        return characterType != null && characterType == UserLiveCharacterType.ASSIST;
    }

    public void reset() {
        assistTypes.clear();
        characterType = UserLiveCharacterType.NONE;
    }

    public enum AssistType {
        NOT(-1), TEMP(1), FINAL(2);

        private int code;

        AssistType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }

        /**
         * Returns null rather than NOT for a code with no match, such as 0.
         */
        public static AssistType codeNumOf(int codeNum) {
            return Stream.of(AssistType.values())
                    .filter(e -> e.code == codeNum)
                    .findFirst()
                    .orElseGet(() -> null);
        }
    }

    public static class AssistEntry {
        public int userId;
        public AssistType assistType;

        public AssistEntry(int userId, AssistType assistType) {
            this.userId = userId;
            this.assistType = assistType;
        }
    }

}
