/*
 * Builds the Intents that open LiveActivity from different entry points, with one static method
 * per entry point and a different set of string-keyed extras in each. Each method sets
 * user_live_type to a UserLiveCharacterType name and sets is_from_activity, which is true in all
 * of them except roomOwnerIntent. Enum values are sent as name() strings or getCode() values, so
 * the reading side must decode them the same way under the same keys. There is no shared state and
 * no required call order, and every call returns a new Intent.
 */
package com.seldaren.kratos.view.activity.intent;

import android.content.Context;
import android.content.Intent;

import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.LiveDetail;
import com.seldaren.kratos.data.api.response.LiveRoomType;
import com.seldaren.kratos.data.api.response.PrivateLiveInfoResponse;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.view.activity.LiveActivity;

/**
 * Holds no fields, and each method only fills and returns a new Intent.
 */
public class LiveIntentFactory {

    /**
     * Opens LiveActivity in the PLAYER role with no feed, room or state extras at all.
     */
    public static Intent playerIntent(Context context){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.PLAYER.name());
        intent.putExtra("is_from_activity",true);
        return intent;
    }
    /**
     * The Feed travels as an Intent extra, so it goes through a Serializable or Parcelable
     * putExtra overload.
     */
    public static Intent feedIntent(Context context, Feed feed, LiveState liveState){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_key_feed",feed);
        // A null liveState leaves extra_key_live_state out entirely rather than storing a null, so
        // the reader must handle a missing key. The same rule holds in every builder that takes a
        // LiveState.
        if (liveState != null)
            intent.putExtra("extra_key_live_state",liveState.name());
        intent.putExtra("is_from_activity",true);
        return intent;
    }
    public static Intent privateLiveIntent(Context context,PrivateLiveInfoResponse privateLiveInfoResponse){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_private_live_info",privateLiveInfoResponse);
        intent.putExtra("is_private_live",true);
        intent.putExtra("is_from_activity",true);
        return intent;
    }

    /**
     * The feed is given by type code plus position instead of a Feed object. Passing a null
     * feedType throws NullPointerException at getCode().
     */
    public static Intent feedPositionIntent(Context context, FeedType feedType, int feedPosition, LiveState liveState){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("feed_type",feedType.getCode());
        intent.putExtra("feed_position",feedPosition);
        if (liveState != null)
            intent.putExtra("extra_key_live_state",liveState.name());
        intent.putExtra("is_from_activity",true);
        return intent;
    }

    /**
     * Carries the same extras as feedPositionIntent plus extra_key_is_rich and extra_key_min_bet,
     * which are always put even when isRich is false.
     */
    public static Intent richFeedIntent(Context context, FeedType feedType, int feedPosition, LiveState liveState,boolean isRich,int minBet) {
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("feed_type",feedType.getCode());
        intent.putExtra("feed_position",feedPosition);
        intent.putExtra("extra_key_is_rich", isRich);
        intent.putExtra("extra_key_min_bet", minBet);
        if (liveState != null)
            intent.putExtra("extra_key_live_state",liveState.name());
        intent.putExtra("is_from_activity",true);
        return intent;
    }
    /**
     * Matches feedPositionIntent except that the role is PLAYER instead of VIEWER.
     */
    public static Intent playerFeedIntent(Context context, FeedType feedType, int feedPosition, LiveState liveState){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.PLAYER.name());
        intent.putExtra("feed_type",feedType.getCode());
        intent.putExtra("feed_position",feedPosition);
        if (liveState != null)
            intent.putExtra("extra_key_live_state",liveState.name());
        intent.putExtra("is_from_activity",true);
        return intent;
    }
    /**
     * Adds extra_game_id to the feed type and position extras.
     */
    public static Intent gameFeedIntent(Context context, FeedType feedType, int gameId, int feedPosition, LiveState liveState){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("feed_type",feedType.getCode());
        intent.putExtra("extra_game_id",gameId);
        intent.putExtra("feed_position",feedPosition);
        if (liveState != null)
            intent.putExtra("extra_key_live_state",liveState.name());
        intent.putExtra("is_from_activity",true);
        return intent;
    }
    /**
     * Extra keys are matched by their exact string, so the reader must use extra_dicover_id as it
     * is spelled here.
     */
    public static Intent discoverFeedIntent(Context context, FeedType feedType, int discoverId, int feedPosition, LiveState liveState) {
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("feed_type",feedType.getCode());
        intent.putExtra("extra_dicover_id",discoverId);
        intent.putExtra("feed_position",feedPosition);
        if (liveState != null)
            intent.putExtra("extra_key_live_state",liveState.name());
        intent.putExtra("is_from_activity",true);
        return intent;
    }
    /**
     * Throws NullPointerException on a null liveRoomType, because getCode() is called on it. A
     * null linkUrl is stored as a null extra under linkUrl.
     */
    public static Intent roomIntent(Context context,String roomId,int ownerId,LiveRoomType liveRoomType,boolean isOnlyOpen,String linkUrl){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_key_room_id",roomId);
        intent.putExtra("room_type",liveRoomType.getCode());
        intent.putExtra("extra_key_room_owner_id",ownerId);
        intent.putExtra("extra_key_is_only_open",isOnlyOpen);
        intent.putExtra("is_from_activity",true);
        intent.putExtra("linkUrl",linkUrl);
        //用来判断是否为私密室
        if (liveRoomType.getCode() == LiveRoomType.NORMAL_PRIVATE.getCode() || liveRoomType.getCode() == LiveRoomType.PASSWORD_PRIVATE.getCode())
            intent.putExtra("is_private_live",true);
        else
            intent.putExtra("is_private_live",false);
        // By here is_private_live is always set. It is true only when the code equals that of
        // NORMAL_PRIVATE or PASSWORD_PRIVATE. Other builders either set it true, as
        // privateLiveIntent does, or leave it out.
        return intent;
    }

    /**
     * The whole LiveDetail goes as one extra under live_detail instead of as separate room fields.
     */
    public static Intent liveDetailIntent(Context context,LiveDetail liveDetail,LiveState liveState){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("live_detail",liveDetail);
        if (liveState != null)
            intent.putExtra("extra_key_live_state",liveState.name());
        intent.putExtra("is_from_activity",true);
        return intent;
    }

    /**
     * Takes no LiveState and puts no room_type or is_private_live. It carries the cover, path and
     * owner name strings alongside the room id.
     */
    public static Intent roomInfoIntent(Context context,String roomId,int ownerId, String roomCover, String roomPath,String roomOwnerName){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_key_room_id",roomId);
        intent.putExtra("extra_key_room_owner_id",ownerId);
        intent.putExtra("is_from_activity",true);
        intent.putExtra("extra_key_room_cover",roomCover);
        intent.putExtra("extra_key_room_path",roomPath);
        intent.putExtra("extra_key_room_owner_name",roomOwnerName);
        return intent;
    }

    /**
     * The only builder that sets is_from_activity to false. It carries nothing beyond the room id
     * and owner id.
     */
    public static Intent roomOwnerIntent(Context context,String roomId,int ownerId){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_key_room_id",roomId);
        intent.putExtra("extra_key_room_owner_id",ownerId);
        intent.putExtra("is_from_activity",false);
        return intent;
    }

    /**
     * Like roomOwnerIntent, but it also adds extra_comment_id and sets is_from_activity to true.
     */
    public static Intent commentIntent(Context context, String roomId, int ownerId,int commentId) {
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_key_room_id",roomId);
        intent.putExtra("extra_key_room_owner_id",ownerId);
        intent.putExtra("extra_comment_id",commentId);
        intent.putExtra("is_from_activity",true);
        return intent;
    }

    /**
     * The coverUrl argument is stored under his_live_video_path, and balance is stored under
     * extra_live_user_blance. is_his_live is always true for this intent.
     */
    public static Intent hisLiveIntent(Context context,String roomId,String coverUrl,int balance,LiveState liveState){
        Intent intent = new Intent(context,LiveActivity.class);
        intent.putExtra("user_live_type",UserLiveCharacterType.VIEWER.name());
        intent.putExtra("is_his_live",true);
        intent.putExtra("his_live_video_path",coverUrl);
        intent.putExtra("extra_key_room_id",roomId);
        intent.putExtra("extra_live_user_blance",balance);
        if (liveState != null)
            intent.putExtra("extra_key_live_state",liveState.name());
        intent.putExtra("is_from_activity",true);
        return intent;
    }

}
