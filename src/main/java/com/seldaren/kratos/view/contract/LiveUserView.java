/*
 * Contract for showing a user in a live room: coin, level, score and online state, profile and vip
 * code, and the character type with a room-admin flag.
 */
package com.seldaren.kratos.view.contract;

import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.live.UserLiveCharacterType;

public interface LiveUserView extends BaseView {

    void showUserState(int coinAmount, int levelAmount, int score, boolean online, int duration);

    void showUserInfo(int coinAmount, String nickname, String profile, int vipCode, int fdsi);

    void showUserCharacter(UserLiveCharacterType userLiveCharacterType, boolean isRoomAdmin, User accountInfo);

}
