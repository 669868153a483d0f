/*
 * Shows the seats at a game table: seated users fill the first slots, and the remaining slots are
 * empty seats. Each occupied seat is bound with that user's bet or card data, looked up by user id
 * in the map for the current game type, together with whether the user has an entry in the betting
 * set. Taps are not handled here; they are posted on the default EventBus, as a seat-user event
 * for occupied seats and a pre-add event for empty ones. All data comes through the constructor or
 * updateData, which replaces every reference without notifying the RecyclerView.
 */
package com.seldaren.kratos.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.seldaren.kratos.data.api.socket.request.BlackJackBetInfo;
import com.seldaren.kratos.data.api.socket.request.DiceBetInfo;
import com.seldaren.kratos.data.api.socket.request.RussianBetResponse;
import com.seldaren.kratos.data.api.socket.response.BettingResponse;
import com.seldaren.kratos.data.api.socket.response.BlackJackCardInfo;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.event.ClickSeatUserEvent;
import com.seldaren.kratos.event.PreAddSeatEvent;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.view.customview.SeatItemView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Map;

public class SeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<SeatUser> seatUsers;
    /**
     * Keyed by the user id; any non-null entry marks that user as betting.
     */
    private SparseArray<BettingResponse> bettings;
    private View overlayView;
    /**
     * The per-game bet and card maps are keyed by the user id in string form.
     */
    private Map<String, DiceBetInfo> diceBets;
    private Map<String, BlackJackBetInfo> blackJackBets;
    private Map<String, RussianBetResponse> russianBets;
    private Map<String, BlackJackCardInfo> blackJackCards;
    private GameType gameType;
    private int seatMode;

    public SeatAdapter(Context context, List<SeatUser> seatUsers, SparseArray<BettingResponse> bettings,
                       GameType gameType, Map<String, DiceBetInfo> diceBets, Map<String, BlackJackBetInfo> blackJackBets, Map<String, BlackJackCardInfo> blackJackCards,
                       int seatMode, Map<String, RussianBetResponse> russianBets) {
        this.context = context;
        this.seatUsers = seatUsers;
        this.diceBets = diceBets;
        this.blackJackBets = blackJackBets;
        this.blackJackCards = blackJackCards;
        this.gameType = gameType;
        this.bettings = bettings;
        this.seatMode = seatMode;
        this.russianBets = russianBets;
    }


    // Seat slots: at least 2, one more than the seated users, at most 5
    @Override
    public int getItemCount() {
        // Worked values: 0 or 1 users give 2 slots, 2 users give 3, 3 give 4, and 4 or more give
        // 5. Users past the fifth are never shown, and from five users on no empty seat remains.
        int size = 2;
        if (seatUsers != null) {
            switch (seatUsers.size()) {
                case 0:
                case 1:
                    break;
                case 2:
                    size = 3;
                    break;
                case 3:
                    size = 4;
                    break;
                default:
                    size = 5;
                    break;
            }
        }
        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeatViewHolder seatViewHolder = (SeatViewHolder) holder;
        // A position is occupied when it is below the user count: with 2 users and 3 slots,
        // positions 0 and 1 show users and position 2 is an empty seat.
        if (seatUsers != null && seatUsers.size() >= position + 1) {
            SeatUser seatUser = seatUsers.get(position);
            // Only whether an entry exists matters; the betting response itself is not passed to
            // the view.
            boolean betting = bettings != null && bettings.get(seatUser.getUserId()) != null;
            // Game types without a case leave the seat unbound by this call, but the click
            // listener below is still attached.
            switch (gameType) {
                case DICE:
                    seatViewHolder.seatView.bind(seatUser, diceBets == null ? null : diceBets.get(String.valueOf(seatUser.getUserId())), betting, seatMode);
                    break;
                case HAPPY_BULL:
                // These three card-style games share one bind that also takes the user's cards and
                // the overlay view, which is whatever setOverlayView last stored and may still be
                // null.
                case BLACK_JACK:
                case FLAPPY_BIRD:
                    seatViewHolder.seatView.bind(seatUser, blackJackBets == null ? null : blackJackBets.get(String.valueOf(seatUser.getUserId())),
                            blackJackCards == null ? null : blackJackCards.get(String.valueOf(seatUser.getUserId())),
                            betting, seatMode, overlayView);
                    break;
                case RUSSIAN_ROULETTE:
                    seatViewHolder.seatView.bind(seatUser, russianBets == null ? null : russianBets.get(String.valueOf(seatUser.getUserId())),
                            betting, seatMode);
                    break;
            }
            // The lambda captures this user, so a tap reports the user bound here.
            seatViewHolder.seatView.setOnClickListener((View v) -> postClickSeatUserEvent(seatUser, v));
        } else {
            // Clears whatever a recycled holder showed for a previous user before the slot acts as
            // an empty seat.
            seatViewHolder.seatView.reset();
            seatViewHolder.seatView.setOnClickListener((View v) -> postPreAddSeatEvent(v));
        }
    }

    private static void postPreAddSeatEvent(View v) {
        EventBus.getDefault().post(new PreAddSeatEvent());
    }


    private static void postClickSeatUserEvent(SeatUser seatUser, View v) {
        EventBus.getDefault().post(new ClickSeatUserEvent(seatUser));
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SeatItemView seatItemView = new SeatItemView(context);
        return new SeatViewHolder(seatItemView);
    }

    public final void setOverlayView(View overlayView) {
        this.overlayView = overlayView;
    }

    public void updateData(List<SeatUser> seatUsers, SparseArray<BettingResponse> bettings, GameType gameType, Map<String, DiceBetInfo> diceBets, Map<String, BlackJackBetInfo> blackJackBets, Map<String, BlackJackCardInfo> blackJackCards,
                           int seatMode, Map<String, RussianBetResponse> russianBetResponseMap) {
        this.seatUsers = seatUsers;
        this.bettings = bettings;
        this.diceBets = diceBets;
        this.blackJackBets = blackJackBets;
        this.blackJackCards = blackJackCards;
        this.gameType = gameType;
        this.seatMode = seatMode;
        this.russianBets = russianBetResponseMap;
    }

    private static class SeatViewHolder extends RecyclerView.ViewHolder {

        SeatItemView seatView;

        public SeatViewHolder(SeatItemView itemView) {
            super(itemView);
            seatView = itemView;
        }
    }
}
