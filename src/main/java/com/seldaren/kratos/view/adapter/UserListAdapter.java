/*
 * Binds each viewer's avatar to a fixed-size circular SimpleDraweeView. updateUsers swaps the list
 * and the fortune level together, because both decide how rows are drawn. The ring colour is
 * chosen again on every bind. The tap event carries a SeatItem with only the user id; its name is
 * null.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.socket.response.RoomInfoUserData;
import com.seldaren.kratos.event.ClickLiveUserAvatarEvent;
import com.seldaren.kratos.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The row of viewers' avatars in a live room. Viewers whose grade reaches the room's fortune
 * level get a gold ring. Tapping an avatar posts a ClickLiveUserAvatarEvent, which opens that
 * user's card.
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.AvatarHolder> {

    /** The user a tapped avatar (or name) in the room stands for. */
    public static class SeatItem {
        private final int userId;
        /**
         * May be null: avatar taps in this adapter send only the id.
         */
        private final String name;

        public SeatItem(int userId, String name) {
            this.userId = userId;
            this.name = name;
        }

        public int getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Avatar side in dp. The image is requested at this same size, converted to pixels.
     */
    private static final int AVATAR_DP = 36;
    private static final int GOLD = 0xFFFFC107;

    private final Context context;
    private List<RoomInfoUserData> users;
    /**
     * The grade a viewer needs for the gold ring; a value of 0 or less gives no one the gold ring.
     */
    private int fortuneLevel;

    public UserListAdapter(Context context, List<RoomInfoUserData> users, int fortuneLevel) {
        this.context = context;
        this.users = users;
        this.fortuneLevel = fortuneLevel;
    }

    /**
     * Does not notify; the caller must refresh the list after this call.
     */
    public void updateUsers(List<RoomInfoUserData> users, int fortuneLevel) {
        this.users = users;
        this.fortuneLevel = fortuneLevel;
    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SimpleDraweeView avatar = new SimpleDraweeView(context);
        int size = ScreenUtil.dpToPx(AVATAR_DP);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        // 2dp on each side leaves a 4dp gap between neighbouring avatars.
        params.setMargins(ScreenUtil.dpToPx(2), 0, ScreenUtil.dpToPx(2), 0);
        avatar.setLayoutParams(params);
        return new AvatarHolder(avatar);
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        RoomInfoUserData user = users.get(position);
        SimpleDraweeView avatar = holder.avatar;
        // A new RoundingParams is made on every bind, so a recycled view never keeps the previous
        // viewer's border.
        RoundingParams rounding = RoundingParams.asCircle();
        // Example: fortune level 5 gives grades 5 and 6 the 1.5dp gold ring and grade 4 the white
        // one. The white border is 1 raw pixel wide, not 1dp.
        if (fortuneLevel > 0 && user.getGrade() >= fortuneLevel) {
            rounding.setBorder(GOLD, ScreenUtil.dpToPx(1.5f));
        } else {
            rounding.setBorder(Color.WHITE, 1f);
        }
        avatar.getHierarchy().setRoundingParams(rounding);
        avatar.setImageURI(DataClient.getImageUri(user.getAvatarUri(), ScreenUtil.dpToPx(AVATAR_DP),
                ScreenUtil.dpToPx(AVATAR_DP), -1));
        // The lambda captures this bind's user, so rebinding a recycled view replaces the target
        // of the tap.
        avatar.setOnClickListener(v -> EventBus.getDefault().post(
                new ClickLiveUserAvatarEvent(new SeatItem(user.getUserId(), null))));
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    static class AvatarHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView avatar;

        AvatarHolder(SimpleDraweeView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }
}
