/*
 * Feeds seat item views to a RecyclerView for several game types. updateData swaps in the seat
 * list, the users currently betting and the per-user bet info. It does not notify, so the caller
 * must request a rebind afterwards. onBindViewHolder then fills the first positions with occupied
 * seats and the remaining rows with empty slots, choosing the bind call from the game type. Clicks
 * go through small listener classes back to the package-level dispatch methods, which post a
 * ClickSeatUserEvent or a PreAddSeatEvent on the default EventBus.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.socket.request.BlackJackBetInfo;
import com.seldaren.kratos.data.api.socket.request.DiceBetInfo;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackCardInfo;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.event.ClickSeatUserEvent;
import com.seldaren.kratos.event.PreAddSeatEvent;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.view.customview.BetGamePluginSeatItemView;

import java.util.List;
import java.util.Map;

public class BetGamePluginSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed only to blackjack seats, together with their bet and card info.
     */
    private View extraView;
    private Context context;
    private List<SeatUser> seatUsers;
    private SparseArray<BettingResponse> bettingResponses;
    private GameType gameType;
    /**
     * Values are looked up by the seat user's id as a decimal string, so id 42 is found under
     * "42". For DICE the value must be a DiceBetInfo and for BLACK_JACK a BlackJackBetInfo, or the
     * cast in onBindViewHolder throws.
     */
    private Map<String, Object> betInfos;
    private Map<String, BlackJackCardInfo> cardInfos;

    public BetGamePluginSeatAdapter(Context context) {
        this.context = context;
    }

    /**
     * The seats, who is betting and the bets shown; the caller notifies the adapter afterwards.
     */
    public void updateData(List<SeatUser> seatUsers, SparseArray<BettingResponse> bettingResponses, GameType gameType,
                           Map<String, Object> betInfos) {
        this.seatUsers = seatUsers;
        this.bettingResponses = bettingResponses;
        this.gameType = gameType;
        this.betInfos = betInfos;
    }

    public final void setExtraView(View view) {
        this.extraView = view;
    }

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
                // Four or more seats give five rows. With four seats one slot stays empty, with
                // five none does, and with seven only the first five users are shown.
                default:
                    result = 5;
                    break;
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BetGamePluginSeatViewHolder viewHolder = (BetGamePluginSeatViewHolder) holder;
        // Positions below the seat count show a user. With two seats and three rows, positions 0
        // and 1 bind users and position 2 becomes the empty slot.
        if (seatUsers != null && seatUsers.size() >= position + 1) {
            SeatUser seatUser = seatUsers.get(position);
            // A user counts as betting when bettingResponses holds any entry under their id.
            boolean betting = bettingResponses != null && bettingResponses.get(seatUser.getUserId()) != null;
            // gameType comes from updateData and must be set before an occupied seat binds,
            // because switching on a null enum throws.
            switch (gameType) {
                case DICE:
                    viewHolder.itemView.bindDiceSeat(seatUser,
                            betInfos == null ? null : (DiceBetInfo)betInfos.get(String.valueOf(seatUser.getUserId())),
                            betting);
                    break;
                case BAIJIALE:
                    // This game type reuses the dice layout but never shows bet info.
                    viewHolder.itemView.bindDiceSeat(seatUser, null, betting);
                    break;
                case BLACK_JACK:
                    viewHolder.itemView.bindBlackJackSeat(seatUser,
                            betInfos == null ? null : (BlackJackBetInfo)betInfos.get(String.valueOf(seatUser.getUserId())),
                            cardInfos == null ? null : cardInfos.get(String.valueOf(seatUser.getUserId())),
                            betting, extraView);
                    break;
                // No seat content is bound for these types, though the click listener below is
                // still replaced.
                case FLAPPY_BIRD:
                default:
                    break;
            }
            // A new listener on each bind captures this user, so a recycled view reports the user
            // it now shows rather than the one it showed before.
            viewHolder.itemView.setOnClickListener(BetGameSeatUserClickListener.create(seatUser));
        } else {
            // Clears whatever a previous user left in a recycled view. All empty slots share one
            // stateless listener.
            viewHolder.itemView.reset();
            viewHolder.itemView.setOnClickListener(BetGamePreAddSeatClickListener.getInstance());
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
        // The item view is built from the stored context rather than inflated into parent, and
        // every row uses it because there is only view type 0.
        BetGamePluginSeatItemView view = new BetGamePluginSeatItemView(context);
        return new BetGamePluginSeatViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Package-visible so the listener classes in this package can reach the private posting
     * method.
     */
    static void dispatchSeatUserClick(SeatUser seatUser, View view) {
        onSeatUserClick(seatUser, view);
    }

    static void dispatchPreAddSeatClick(View view) {
        onPreAddSeatClick(view);
    }

    private static class BetGamePluginSeatViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed copy of the holder's view. It hides the inherited itemView field, so binding needs
         * no cast.
         */
        BetGamePluginSeatItemView itemView;

        public BetGamePluginSeatViewHolder(BetGamePluginSeatItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

}
