/*
 * Contract for a live stream panel: preparation, playing and access-denied state, mute and mic
 * toggles, room notice and stats, and the host's character, level, score, bonus and vip details.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.live.UserLiveCharacterType;

public interface LiveStreamView extends BaseView {

    void onPrepare();

    void setLiveState(boolean playing, boolean accessDenied);

    void showRoomNotice(String onlineCount, String count);

    void showLiveInfo(UserLiveCharacterType characterType, String nickname, String profile, int levelAmount, int score, int bonus, String vipLevelDes, String vipColor, boolean isVip);

    void setMuted(boolean muted);

    void setMicEnabled(boolean micEnabled);

    void showRoomStat(String formattedCount, int onlineCount, int status);

    Context getContext();
}
