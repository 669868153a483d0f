/*
 * Feeds seat item views to a RecyclerView for a bull game table. Each occupied seat is bound with
 * its own bet info plus table-wide state shared by all seats: bull types, bull results, the raise
 * response and the banker's user id. The constructor or updateSeats sets that state without
 * notifying, so the caller must request a rebind. Positions below the seat count show users and
 * the rest become empty slots. Clicks on either kind go through separate listener classes to
 * static methods that post a ClickSeatUserEvent or a PreAddSeatEvent on the default EventBus.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.BullResultItem;
import com.seldaren.kratos.data.api.socket.request.HappyBullBetInfo;
import com.seldaren.kratos.data.api.socket.response.BeginRaiseResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.event.ClickSeatUserEvent;
import com.seldaren.kratos.event.PreAddSeatEvent;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.view.customview.HappyBullSeatItemView;

import java.util.List;
import java.util.Map;

public class HappyBullSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SeatUser> seatUsers;
    private SparseArray<BettingResponse> bettingResponses;
    /**
     * Looked up by the user id as a decimal string, and each value must be a HappyBullBetInfo or
     * the cast during binding throws. A null or empty map gives every seat null bet info.
     */
    private Map<String, Object> betInfos;
    private SparseArray<BullResultItem> bullResults;
    private SparseArray<String> bullTypes;
    private BeginRaiseResponse beginRaiseResponse;

    /**
     * Set separately from the constructor and passed to every bound seat view.
     */
    private View extraView;

    public final void setExtraView(View extraView) {
        this.extraView = extraView;
    }

    public HappyBullSeatAdapter(Context context,
                                List<SeatUser> seatUsers,
                                SparseArray<BettingResponse> bettingResponses,
                                Map<String, Object> betInfos,
                                SparseArray<BullResultItem> bullResults,
                                SparseArray<String> bullTypes,
                                BeginRaiseResponse beginRaiseResponse, int bankerUserId) {
        this.context = context;
        this.seatUsers = seatUsers;
        this.betInfos = betInfos;
        this.bettingResponses = bettingResponses;
        this.bullResults = bullResults;
        this.bullTypes = bullTypes;
        this.beginRaiseResponse = beginRaiseResponse;
        this.bankerUserId = bankerUserId;
    }
    /**
     * Assigned both by the constructor and by updateSeats, where it arrives as bankerId.
     */
    private int bankerUserId;

    // Occupied seats plus one empty slot, at least two and at most five.
    @Override
    public int getItemCount() {
        // With no seat list set yet, two empty slots are shown.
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
                // Four or more seats give five rows. With five seats no slot is empty, and any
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
        HappyBullSeatViewHolder viewHolder = (HappyBullSeatViewHolder) holder;
        // With three seats and four rows, positions 0 to 2 bind users and position 3 becomes the
        // empty slot.
        if (seatUsers != null && seatUsers.size() >= position + 1) {
            SeatUser seatUser = seatUsers.get(position);
            // True when bettingResponses holds any entry under the user's id.
            boolean betting = bettingResponses != null && bettingResponses.get(seatUser.getUserId()) != null;
            // Logs the whole bet map and the user id on every occupied-seat bind.
            LogUtil.log("betInfoMap="+betInfos+" seatUser"+seatUser.getUserId());
            if(seatUser!=null) {
                // The banker id is copied whenever it is non-zero.
                // It replaces any banker id the view already holds.
                if(bankerUserId!=0&&viewHolder.itemView.getBankerUserId()!=bankerUserId) {
                    viewHolder.itemView.setBankerUserId(bankerUserId);
                }
                // The same bullTypes, bullResults, raise response and extra view go to every seat;
                // only the bet info differs per user.
                viewHolder.itemView.bindSeat(seatUser, betInfos==null ||betInfos.isEmpty()?null:
                                (HappyBullBetInfo) betInfos.get(String.valueOf(seatUser.getUserId())),
                        bullTypes, betting, beginRaiseResponse, bullResults, extraView);
                // A new listener on each bind captures the current user, so a recycled view
                // reports the user it now shows.
                viewHolder.itemView.setOnClickListener(HappyBullSeatUserClickListener.create(seatUser));
            }
        } else {
            // Clears a previous user's content before the row serves as an empty slot with the
            // shared singleton listener.
            viewHolder.itemView.reset();
            viewHolder.itemView.setOnClickListener(HappyBullPreAddSeatClickListener.getInstance());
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
        // Built from the stored context rather than inflated into parent. All rows share view type
        // 0.
        HappyBullSeatItemView view = new HappyBullSeatItemView(context);
        return new HappyBullSeatViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Replaces all table state at once. Nothing is redrawn until the caller notifies the adapter.
     */
    public void updateSeats(List<SeatUser> seatUsers,
                            SparseArray<BettingResponse> bettingResponses,
                            Map<String, Object> betInfos,
                            SparseArray<BullResultItem> bullResults,
                            SparseArray<String> bullTypes,
                            BeginRaiseResponse beginRaiseResponse, int bankerId) {
        this.seatUsers = seatUsers;
        this.bettingResponses = bettingResponses;
        this.betInfos = betInfos;
        this.bullResults = bullResults;
        this.bullTypes = bullTypes;
        this.beginRaiseResponse = beginRaiseResponse;
        bankerUserId = bankerId;
    }

    /**
     * Package-visible so the listener classes can reach the private posting methods.
     */
    static void dispatchSeatUserClick(SeatUser seatUser, View view) {
        onSeatUserClick(seatUser, view);
    }

    static void dispatchPreAddSeatClick(View view) {
        onPreAddSeatClick(view);
    }

    private static class HappyBullSeatViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed reference that hides the inherited itemView field, so binding needs no cast.
         */
        HappyBullSeatItemView itemView;

        public HappyBullSeatViewHolder(HappyBullSeatItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

}
