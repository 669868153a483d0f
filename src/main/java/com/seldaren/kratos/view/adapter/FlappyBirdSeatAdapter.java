/*
 * Feeds seat item views to a RecyclerView for the FLAPPY_BIRD game type. The constructor or
 * updateSeats supplies the seat list, the users currently betting, the per-user bet info and a bet
 * limit. onBindViewHolder fills positions below the seat count with users and the remaining rows
 * with empty slots. Clicks go through separate listener classes back to the static dispatch
 * methods, which post a ClickSeatUserEvent or a PreAddSeatEvent on the default EventBus.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.socket.request.FlappyBirdBetInfo;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.event.ClickSeatUserEvent;
import com.seldaren.kratos.event.PreAddSeatEvent;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.view.customview.FlappyBirdSeatItemView;

import java.util.List;
import java.util.Map;

public class FlappyBirdSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SeatUser> seatUsers;
    private GameType gameType;
    private SparseArray<BettingResponse> bettingResponses;
    /**
     * Keyed by the user id as a decimal string, so id 7 is found under "7". A null map gives every
     * seat null bet info.
     */
    private Map<String, FlappyBirdBetInfo> betInfoMap;
    /**
     * Handed unchanged to every bound seat view.
     */
    private int betLimit;

    public FlappyBirdSeatAdapter(Context context,
                                 List<SeatUser> seatUsers,
                                 SparseArray<BettingResponse> bettingResponses,
                                 GameType gameType,
                                 Map<String, FlappyBirdBetInfo> betInfoMap,
                                 int betLimit) {
        this.context = context;
        this.seatUsers = seatUsers;
        this.gameType = gameType;
        this.bettingResponses = bettingResponses;
        this.betInfoMap = betInfoMap;
        this.betLimit = betLimit;
    }

    // Occupied seats plus one empty slot, at least two and at most five.
    @Override
    public int getItemCount() {
        // A null seat list still yields two empty slots.
        int result = 2;
        if (seatUsers != null) {
            switch (seatUsers.size()) {
                case 0:
                case 1:
                    result = 2;
                    break;
                case 2:
                    result = 3;
                    break;
                case 3:
                    result = 4;
                    break;
                // Capped at five rows. Four seats leave one empty slot, five leave none, and a
                // sixth seat is not shown.
                default:
                    result = 5;
                    break;
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FlappyBirdSeatViewHolder viewHolder = (FlappyBirdSeatViewHolder) holder;
        // With one seat and two rows, position 0 binds the user and position 1 becomes the empty
        // slot.
        if (seatUsers != null && seatUsers.size() >= position + 1) {
            SeatUser seatUser = seatUsers.get(position);
            // Betting means bettingResponses holds any entry under the user's id.
            boolean betting = bettingResponses != null && bettingResponses.get(seatUser.getUserId()) != null;
            // Only FLAPPY_BIRD binds seat content; for other types only the click listener is
            // updated. gameType must be set before an occupied seat binds, because switching on a
            // null enum throws.
            switch (gameType) {
                case FLAPPY_BIRD:
                    viewHolder.itemView.bindSeat(seatUser, betInfoMap == null ? null : betInfoMap.get(String.valueOf(seatUser.getUserId())),
                            betting, betLimit);
                    break;
                case DICE:
                case BLACK_JACK:
                default:
                    break;
            }
            // A new listener on each bind captures the current user, so recycled views report the
            // seat they now show.
            viewHolder.itemView.setOnClickListener(FlappyBirdSeatUserClickListener.create(seatUser));
        } else {
            // Clears what a previous user left before the row serves as an empty slot.
            viewHolder.itemView.reset();
            viewHolder.itemView.setOnClickListener(FlappyBirdPreAddSeatClickListener.getInstance());
        }
    }

    private static void onPreAddSeatClick(View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new PreAddSeatEvent());
    }

    private static void onSeatUserClick(SeatUser seatUser, View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new ClickSeatUserEvent(seatUser));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built from the stored context rather than inflated into parent.
        FlappyBirdSeatItemView view = new FlappyBirdSeatItemView(context);
        return new FlappyBirdSeatViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Replaces all bound data without notifying, so the caller must request a rebind for the
     * change to show.
     */
    public void updateSeats(List<SeatUser> seatUsers,
                            SparseArray<BettingResponse> bettingResponses,
                            GameType gameType,
                            Map<String, FlappyBirdBetInfo> betInfoMap,
                            int betLimit) {
        this.seatUsers = seatUsers;
        this.bettingResponses = bettingResponses;
        this.gameType = gameType;
        this.betInfoMap = betInfoMap;
        this.betLimit = betLimit;
    }

    /**
     * Package-visible bridges that let the listener classes reach the private posting methods.
     */
    static void dispatchPreAddSeatClick(View view) {
        onPreAddSeatClick(view);
    }

    static void dispatchSeatUserClick(SeatUser seatUser, View view) {
        onSeatUserClick(seatUser, view);
    }

    private static class FlappyBirdSeatViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed reference that hides the inherited itemView field, so binding needs no cast.
         */
        FlappyBirdSeatItemView itemView;

        public FlappyBirdSeatViewHolder(FlappyBirdSeatItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

}
