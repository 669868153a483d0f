/*
 * Collects the launch arguments for a LiveFragment in one Bundle: the public constructor creates
 * it with the viewer's role and a ping count, each chained setter adds one keyed entry and returns
 * the same builder, and createFragment sets that Bundle on a new LiveFragment.
 */
package com.seldaren.kratos.view.fragment.arguments;

import android.os.Bundle;

import com.seldaren.kratos.data.api.response.HisRoomDetailResponse;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.view.fragment.LiveFragment;

public class LiveFragmentBuilder {
    private Bundle arguments;

    /**
     * Private and empty, so every builder made outside this class goes through the two-argument
     * constructor, which is the one that creates the Bundle.
     */
    private LiveFragmentBuilder() {
    }

    /**
     * The role is kept as its enum name, so a reader rebuilds it with valueOf; a null role throws
     * NullPointerException at name() before the Bundle is filled.
     */
    public LiveFragmentBuilder(UserLiveCharacterType userLiveCharacterType, int ownerRoomPingTimes) {
        arguments = new Bundle();
        arguments.putString("user_live_type", userLiveCharacterType.name());
        arguments.putInt("owner_room_ping_times", ownerRoomPingTimes);
    }
    //房间号
    public LiveFragmentBuilder setRoomId(String roomId) {
        arguments.putString("room_id", roomId);
        return this;
    }

    public LiveFragmentBuilder setLiveUser(User user) {
        arguments.putSerializable("live_user", user);
        return this;
    }
    //roomOwnerId
    public LiveFragmentBuilder setRoomOwnerId(int roomOwnerId) {
        // The int is autoboxed to Integer and stored through putSerializable, not putInt.
        arguments.putSerializable("extra_key_room_owner_id", roomOwnerId);
        return this;
    }

    public LiveFragmentBuilder setCommentId(int commentId){
        arguments.putInt("extra_comment_id",commentId);
        return this;
    }

    public LiveFragmentBuilder setHisRoom(boolean isHisRoom) {
        arguments.putBoolean("is_his_room", isHisRoom);
        return this;
    }

    /**
     * This key and the one in setMinBet are the same strings as IS_RICH_KEY and MIN_BET_KEY in
     * LiveGameFragmentFactory.
     */
    public LiveFragmentBuilder setRich(boolean rich) {
        arguments.putBoolean("extra_key_is_rich", rich);
        return this;
    }

    //最小下注值
    public LiveFragmentBuilder setMinBet(int minBet) {
        arguments.putInt("extra_key_min_bet", minBet);
        return this;
    }


    public LiveFragmentBuilder setHisRoomDetail(HisRoomDetailResponse response) {
        arguments.putSerializable("his_room_detail_response", response);
        return this;
    }

    public LiveFragmentBuilder setLiveUserBalance(int balance) {
        arguments.putInt("extra_live_user_blance", balance);
        return this;
    }

    public LiveFragmentBuilder setPrivateLive(boolean isPrivateLive) {
        arguments.putBoolean("is_private_live", isPrivateLive);
        return this;
    }

    public LiveFragmentBuilder setPrivateLivePassword(String password) {
        arguments.putString("private_live_password", password);
        return this;
    }

    public LiveFragmentBuilder setPrivateLiveKey(String key) {
        arguments.putString("private_live_key", key);
        return this;
    }


    public Bundle getArguments() {

        return arguments;
    }

    /**
     * Each call builds a new LiveFragment and sets this builder's arguments Bundle on it.
     */
    public LiveFragment createFragment() {
        LiveFragment liveFragment = new LiveFragment();
        liveFragment.setArguments(arguments);
        return liveFragment;
    }


}
