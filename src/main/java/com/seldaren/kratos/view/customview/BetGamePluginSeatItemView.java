/*
 * Binds one seat of a plugin bet table to its views and turns taps into event-bus events. A seat
 * stays empty until bindDiceSeat or bindBlackJackSeat stores a user, and reset empties it again.
 * Whether seatUser is null decides if a tap asks to sit or opens the user. Seat numbers come from
 * setSeatIndexes and are applied through updateSeat, while the static helpers parse card codes,
 * count points and shorten names and coin amounts.
 */
package com.seldaren.kratos.view.customview;

import android.text.TextUtils;
import com.annimon.stream.Stream;
import com.seldaren.kratos.data.api.socket.request.BlackJackBetInfo;
import com.seldaren.kratos.data.api.socket.request.DiceBetInfo;
import com.seldaren.kratos.data.api.socket.response.BlackJackCardInfo;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.event.ClickSeatUserEvent;
import com.seldaren.kratos.event.PreAddSeatEvent;
import com.seldaren.kratos.game.blackJack.Card;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.PapercardView;

/**
 * A seat of a bet game played as a room plugin (dice or blackjack). An empty seat shows its
 * number and invites the user to sit; a taken seat shows the user's avatar, whether they are
 * betting, and in blackjack their cards and points. Tapping an empty seat asks to sit down,
 * tapping a user opens their card.
 */
public class BetGamePluginSeatItemView extends RelativeLayout {
    @BindView(R.id.null_seat_content) RelativeLayout nullSeatContent;
    @BindView(R.id.seat_avatar_image_view) SeatAvatarImageView seatAvatarImageView;
    @BindView(R.id.seat_content) RelativeLayout seatContent;
    @BindView(R.id.dice_normal_layout) LinearLayout diceNormalLayout;
    @BindView(R.id.dice_detail_item) SeatItemDiceImageView diceDetailItem;
    @BindView(R.id.content_layout) RelativeLayout contentLayout;
    @BindView(R.id.bet_all_coin) TextView betAllCoin;
    @BindView(R.id.betting) TextView betting;
    @BindView(R.id.black_bet_all_coin) TextView blackBetAllCoin;
    @BindView(R.id.black_jack_poker_layout) RelativeLayout blackJackPokerLayout;
    @BindView(R.id.poker_normal_layout) PapercardView pokerNormalLayout;
    @BindView(R.id.or) ImageView or;
    @BindView(R.id.second_num) NormalTypeFaceTextView secondNum;
    @BindView(R.id.first_num) NormalTypeFaceTextView firstNum;
    @BindView(R.id.null_seat_content_background) SimpleDraweeView nullSeatContentBackground;
    @BindView(R.id.null_seat_content_seat_icon) SimpleDraweeView nullSeatContentSeatIcon;
    @BindView(R.id.seat_content_background) View seatContentBackground;
    @BindView(R.id.seat_content_border) SimpleDraweeView seatContentBorder;
    @BindView(R.id.poker_normal_content) RelativeLayout pokerNormalContent;

    public BetGamePluginSeatItemView(Context context) {
        this(context, null);
    }

    public BetGamePluginSeatItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating and binding must come before the listeners are wired, because the click targets
     * are bound fields; reset runs last so every new seat starts empty.
     */
    public BetGamePluginSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.bet_game_plugin_seat_item_view, this, true);
        ButterKnife.bind(this);
        nullSeatContent.setOnClickListener(SeatOptionClickListener.create(this));
        seatContent.setOnClickListener(SeatClickListener.create(this));
        reset();
    }

    /**
     * Amounts at or above this are shown in units of ten thousand.
     */
    private static final int TEN_THOUSAND = 10000;
    /**
     * Longest nickname kept before it is cut.
     */
    private static final int NAME_MAX = 5;

    /**
     * A private copy of the table's seat numbers; a position outside it falls back to itself in
     * getSeatAtIndex.
     */
    private final List<Integer> seatIndexes = new ArrayList<>();
    /**
     * The seated user, or null for an empty seat; set by bindUser, cleared by reset, read by
     * onSeatClick.
     */
    private SeatUser seatUser;
    private int seatIndex;

    /** Seat numbers of the table, in order; this view shows the one at its position. */
    public void setSeatIndexes(List<Integer> indexes) {
        // Clearing and then copying keeps later changes to the caller's list out of this view; a
        // null list throws.
        seatIndexes.clear();
        seatIndexes.addAll(indexes);
    }

    void setUp(Integer index) {
        updateSeat(index);
    }

    /**
     * Labels the empty seat counting from one, so seat 0 reads "1"; a null index throws when
     * unboxed.
     */
    void updateSeat(Integer index) {
        seatIndex = index;
        nullSeatContent.setContentDescription(String.valueOf(index + 1));
    }

    static void setSeatAtIndex(BetGamePluginSeatItemView view, Integer position) {
        view.updateSeat(getSeatAtIndex(view, position));
    }

    /**
     * Unlike setSeatAtIndex, the position is used as the seat number without looking it up.
     */
    static void setSeatAltIndex(BetGamePluginSeatItemView view, Integer position) {
        view.updateSeat(position);
    }

    /**
     * With indexes [3, 1, 2], position 0 gives 3, and position 5, being out of range, gives 5.
     */
    static Integer getSeatAtIndex(BetGamePluginSeatItemView view, Integer position) {
        return position >= 0 && position < view.seatIndexes.size() ? view.seatIndexes.get(position) : position;
    }

    public void bindDiceSeat(SeatUser user, DiceBetInfo betInfo, boolean betting) {
        bindUser(user, betting);
        diceNormalLayout.setVisibility(VISIBLE);
        blackJackPokerLayout.setVisibility(GONE);
    }

    public void bindBlackJackSeat(SeatUser user, BlackJackBetInfo betInfo, BlackJackCardInfo cardInfo,
                                  boolean betting, View dealerView) {
        bindUser(user, betting);
        diceNormalLayout.setVisibility(GONE);
        blackJackPokerLayout.setVisibility(VISIBLE);
        // A missing card info and a null or empty card string are treated alike: the hand and both
        // point labels are cleared and the or-icon hidden.
        String cardList = cardInfo == null ? null : cardInfo.getCardList();
        if (TextUtils.isEmpty(cardList)) {
            pokerNormalLayout.clearPokers();
            firstNum.setText("");
            secondNum.setText("");
            or.setVisibility(GONE);
            return;
        }
        // Each comma-separated code is mapped, wrapped in a Card and filtered, so only cards
        // passing the filter are drawn and counted.
        List<Card> cards = Stream.of(Arrays.asList(cardList.split(",")))
                .map(BetGamePluginSeatItemViewFunction.get())
                .map(code -> new Card((Integer) code))
                .filter(BlackJackPlayerPredicate.getInstance())
                .toList();
        pokerNormalLayout.setPokers(cards);
        int hard = 0;
        boolean ace = false;
        for (Card card : cards) {
            hard += (Integer) BetGamePluginSeatMapper.getInstance().apply(card);
            ace |= card.getRank() == 1;
        }
        firstNum.setText(String.valueOf(hard));
        // An ace may count as 11 only if the total stays at most 21: hard 7 with an ace shows "7
        // or 17", while hard 12 with an ace shows only "12" because 22 is over.
        boolean soft = ace && hard + 10 <= 21;
        or.setVisibility(soft ? VISIBLE : GONE);
        secondNum.setText(soft ? String.valueOf(hard + 10) : "");
    }

    /**
     * user must not be null, since its avatar and nickname are read directly; the mapped nickname
     * becomes the avatar's content description.
     */
    private void bindUser(SeatUser user, boolean isBetting) {
        seatUser = user;
        nullSeatContent.setVisibility(GONE);
        seatContent.setVisibility(VISIBLE);
        contentLayout.setVisibility(VISIBLE);
        seatAvatarImageView.setAvatarImageUri(user.getAvatarUri());
        seatAvatarImageView.setContentDescription((String) SeatNameMapper.getInstance().apply(user.getNickName()));
        betting.setVisibility(isBetting ? VISIBLE : GONE);
    }

    /** Shows the seat's bets: each entry is a bet area and the coins put on it. */
    void bindSeatEntry(Map.Entry<String, String> entry) {
        // Only the value is used, and the key is ignored; the same amount is formatted for both
        // the dice and the blackjack coin label.
        betAllCoin.setText((String) SeatValueMapper.getInstance().apply(entry.getValue()));
        blackBetAllCoin.setText((String) SeatStringMapper.getInstance().apply(entry.getValue()));
    }

    /**
     * Clearing seatUser makes the next tap ask to sit, and the coin texts and cards are wiped so a
     * new occupant starts blank.
     */
    public void reset() {
        seatUser = null;
        seatContent.setVisibility(GONE);
        contentLayout.setVisibility(GONE);
        nullSeatContent.setVisibility(VISIBLE);
        betting.setVisibility(GONE);
        betAllCoin.setText("");
        blackBetAllCoin.setText("");
        pokerNormalLayout.clearPokers();
    }

    /**
     * A taken seat posts a ClickSeatUserEvent carrying its user; an empty one posts the same
     * sit-down request as the empty-seat area.
     */
    static void onSeatClick(BetGamePluginSeatItemView view, View clicked) {
        if (view.seatUser != null) {
            EventBus.getDefault().post(new ClickSeatUserEvent(view.seatUser));
        } else {
            onSeatOptionClick(view, clicked);
        }
    }

    static void onSeatOptionClick(BetGamePluginSeatItemView view, View clicked) {
        EventBus.getDefault().post(new PreAddSeatEvent());
    }

    /**
     * Trims before parsing, so " 12 " gives 12; anything non-numeric throws NumberFormatException.
     */
    static Integer getAmount(String code) {
        return Integer.valueOf(code.trim());
    }

    static boolean isCardPlayer(Card card) {
        return card.getRank() >= 1 && card.getRank() <= 13;
    }

    /** A card's blackjack points, an ace counted as 1 and faces as 10. */
    static Integer cardPoints(Card card) {
        // Rank 7 gives 7; ranks 11 to 13 give 10.
        return Math.min(card.getRank(), 10);
    }

    /** The back image of a card not turned over yet (code 0), else none. */
    static int mapCardToDrawableId(Card card) {
        return card.getNumber() <= 0 ? R.drawable.img_poker_back_odyssey_small : 0;
    }

    /**
     * Null gives an empty string; names over five characters keep five and gain an ellipsis, so
     * "Alexander" becomes "Alexa…" while "Alexa" stays.
     */
    static String formatSeatName(String name) {
        if (name == null) {
            return "";
        }
        return name.length() > NAME_MAX ? name.substring(0, NAME_MAX) + "…" : name;
    }

    /** Coins as shown on a seat: 12000 as "1.2万". */
    static String formatSeatValue(String coins) {
        // Text that is not a whole number, null included, comes back unchanged; 9999 stays "9999"
        // and 25000 becomes "2.5万".
        long value;
        try {
            value = Long.parseLong(coins);
        } catch (NumberFormatException e) {
            return coins;
        }
        return value >= TEN_THOUSAND ? String.format("%.1f万", value / (float) TEN_THOUSAND) : String.valueOf(value);
    }

    static String formatSeatString(String coins) {
        return formatSeatValue(coins);
    }
}
