/*
 * Fills one table seat from socket data and clears it again. Every bind overload shows the seat
 * content, with the user's avatar and betting mark, through bindUser. The blackjack overload then
 * parses the card list, shows the cards in the PapercardView and writes the hand's blackjack
 * total. reset switches back to the empty-seat view and clears the cards and points; the
 * constructor calls it, so a new seat starts empty.
 */
package com.seldaren.kratos.view.customview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import com.annimon.stream.Stream;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.socket.request.BlackJackBetInfo;
import com.seldaren.kratos.data.api.socket.request.DiceBetInfo;
import com.seldaren.kratos.data.api.socket.response.BlackJackCardInfo;
import com.seldaren.kratos.data.api.socket.request.RussianBetResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.view.animation.game.PapercardView;
import java.util.Arrays;
import java.util.List;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A seat of a dice, blackjack or Russian roulette table in a live room. It uses the same layout as
 * the plugin seats: a taken seat shows the user's avatar and whether they are betting, a
 * blackjack seat their cards and points; reset empties the seat.
 */
public class SeatItemView extends RelativeLayout {
    public SeatItemView(Context context) {
        this(context, null);
    }

    public SeatItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bet_game_plugin_seat_item_view, this, true);
        // The views are looked up right after inflation because reset, at the end of the
        // constructor, already uses them.
        nullSeatContent = findViewById(R.id.null_seat_content);
        seatContent = findViewById(R.id.seat_content);
        avatarView = (SeatAvatarImageView) findViewById(R.id.seat_avatar_image_view);
        bettingView = (TextView) findViewById(R.id.betting);
        pokerLayout = (PapercardView) findViewById(R.id.poker_normal_layout);
        pointsView = (TextView) findViewById(R.id.first_num);
        reset();
    }

    private View nullSeatContent;
    private View seatContent;
    private SeatAvatarImageView avatarView;
    private TextView bettingView;
    private PapercardView pokerLayout;
    private TextView pointsView;
    private int seatMode;

    /**
     * Dice and Russian roulette seats show no cards, so the card layout is hidden.
     */
    public void bind(SeatUser user, DiceBetInfo bet, boolean betting, int seatMode) {
        bindUser(user, betting, seatMode);
        pokerLayout.setVisibility(GONE);
    }

    public void bind(SeatUser user, RussianBetResponse bet, boolean betting, int seatMode) {
        bindUser(user, betting, seatMode);
        pokerLayout.setVisibility(GONE);
    }

    public void bind(SeatUser user, BlackJackBetInfo bet, BlackJackCardInfo cards, boolean betting, int seatMode,
                     View dealerView) {
        bindUser(user, betting, seatMode);
        String cardList = cards == null ? null : cards.getCardList();
        // A missing card info or an empty list clears the hand and the total and returns early.
        if (TextUtils.isEmpty(cardList)) {
            pokerLayout.clearPokers();
            pointsView.setText("");
            return;
        }
        pokerLayout.setVisibility(VISIBLE);
        // The card list holds comma-separated integer codes, trimmed and turned into Cards; a code
        // that is not a number throws NumberFormatException.
        List<Card> hand = Stream.of(Arrays.asList(cardList.split(","))).map(code -> new Card(Integer.parseInt(code.trim()))).toList();
        pokerLayout.setPokers(hand);
        int points = 0;
        boolean hasAce = false;
        for (Card card : hand) {
            // Ranks above 10 count as 10, and an ace counts 1 at first.
            points += Math.min(card.getRank(), 10);
            if (card.getRank() == 1) {
                hasAce = true;
            }
        }
        // One ace may count 11 instead of 1 if that does not bust: ace and six give 7 + 10 = 17,
        // but ace, six and nine stay at 16 because 26 is over 21. Only one ace is ever raised,
        // since two at 11 already make 22.
        if (hasAce && points + 10 <= 21) {
            points += 10;
        }
        pointsView.setText(String.valueOf(points));
    }

    private void bindUser(SeatUser user, boolean betting, int seatMode) {
        this.seatMode = seatMode;
        nullSeatContent.setVisibility(GONE);
        seatContent.setVisibility(VISIBLE);
        // setAvatarImageUri also clears any inset padding that a background avatar left on the
        // view.
        avatarView.setAvatarImageUri(user.getAvatarUri());
        bettingView.setVisibility(betting ? VISIBLE : GONE);
    }

    /**
     * Restores the empty seat: the placeholder shows, and the betting mark, cards and total are
     * cleared.
     */
    public void reset() {
        seatContent.setVisibility(GONE);
        nullSeatContent.setVisibility(VISIBLE);
        bettingView.setVisibility(GONE);
        pokerLayout.clearPokers();
        pointsView.setText("");
    }
}
