/*
 * Switches one seat between two states. reset shows the empty-seat content, whose tap posts a
 * PreAddSeatEvent on the default EventBus; bindSeat shows the avatar, the betting mark, the total
 * bet and the table limit. setCards turns a comma-separated card list into cards for the card
 * layout and their point sum. The static helpers do the per-card and per-value work on ranks,
 * coins and names, and formatCoins writes large counts in 万.
 */
package com.seldaren.kratos.view.customview;

import com.annimon.stream.Stream;
import com.seldaren.kratos.data.api.socket.request.FlappyBirdBetInfo;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.event.PreAddSeatEvent;
import com.seldaren.kratos.game.blackJack.Card;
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
 * A seat of the flappy bird bet game. An empty seat shows its number and invites the user to sit;
 * a taken seat shows the user's avatar, whether they are betting, and the coins they bet against
 * the table's limit.
 */
public class FlappyBirdSeatItemView extends RelativeLayout {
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

    public FlappyBirdSeatItemView(Context context) {
        this(context, null);
    }

    public FlappyBirdSeatItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlappyBirdSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.flappy_bird_seat_item_view, this, true);
        ButterKnife.bind(this);
        nullSeatContent.setOnClickListener(v -> EventBus.getDefault().post(new PreAddSeatEvent()));
        // Calling reset here makes every new seat start empty, whatever visibilities the layout
        // itself sets.
        reset();
    }

    /**
     * Both the threshold at which coins switch to the 万 unit and the divisor for it.
     */
    private static final int TEN_THOUSAND = 10000;
    /**
     * Longest name, in chars, that formatName keeps whole.
     */
    private static final int NAME_MAX = 5;

    public void bindSeat(SeatUser user, FlappyBirdBetInfo betInfo, boolean isBetting, int betLimit) {
        nullSeatContent.setVisibility(GONE);
        seatContent.setVisibility(VISIBLE);
        contentLayout.setVisibility(VISIBLE);
        // The card layout is hidden on every bind, so a seat re-bound after showing cards goes
        // back to the coin view.
        blackJackPokerLayout.setVisibility(GONE);
        seatAvatarImageView.setAvatarImageUri(user.getAvatarUri());
        seatAvatarImageView.setContentDescription((String) FlappyBirdNameFunction.getInstance().apply(user.getNickName()));
        betting.setVisibility(isBetting ? VISIBLE : GONE);
        // A null bet info or null counts read as 0 normal coins; without a total, the shown figure
        // is the normal count alone, e.g. normal 300 and no total shows 300.
        int normal = betInfo == null || betInfo.getNormalCoinCount() == null ? 0 : betInfo.getNormalCoinCount();
        int total = betInfo == null || betInfo.getTotalCoins() == null ? normal
                : (Integer) FlappyBirdIntPairOperator.getInstance().apply(normal, betInfo.getTotalCoins() - normal);
        betAllCoin.setText((String) FlappyBirdValueFunction.getInstance().apply(String.valueOf(total)));
        // A limit of 0 or less clears the limit text; 20000 shows as 2.0万.
        blackBetAllCoin.setText(betLimit > 0 ? formatCoins(String.valueOf(betLimit)) : "");
    }

    /** Shows the cards a seat drew (comma separated codes) and their points. */
    public void setCards(String cardList) {
        // Each comma-separated code goes through FlappyBirdKeyFunction and then becomes a Card;
        // cards the predicate rejects are dropped before being shown or counted.
        List<Card> cards = Stream.of(Arrays.asList(cardList.split(",")))
                .map(FlappyBirdKeyFunction.getInstance())
                .map(code -> new Card((Integer) code))
                .filter(FlappyBirdBetPredicate.getInstance())
                .toList();
        pokerNormalLayout.setPokers(cards);
        // The sum starts at 0, so an empty hand shows 0.
        Object points = Stream.of(cards).map(FlappyBirdBetFunction.getInstance())
                .reduce(0, FlappyBirdIntPairFunction.getInstance());
        firstNum.setText(String.valueOf(points));
    }

    /** An entry of the seat's bets: the bet area and the coins on it. */
    void applyEntry(Map.Entry<String, Integer> entry) {
        // Overwrites the total bindSeat wrote with this entry's coins, e.g. 25000 as 2.5万.
        betAllCoin.setText(formatCoins(String.valueOf(entry.getValue())));
    }

    public void reset() {
        seatContent.setVisibility(GONE);
        contentLayout.setVisibility(GONE);
        nullSeatContent.setVisibility(VISIBLE);
        betting.setVisibility(GONE);
        betAllCoin.setText("");
        blackBetAllCoin.setText("");
    }

    static Integer parseCode(String code) {
        // Surrounding spaces are trimmed, so " 12" gives 12; an empty or non-numeric code throws
        // NumberFormatException.
        return Integer.valueOf(code.trim());
    }

    static boolean isValidCard(Card card) {
        // Ranks 1 to 13 pass; 0 or 14 fail.
        return card.getRank() >= 1 && card.getRank() <= 13;
    }

    static Integer cardPoints(Card card) {
        // Face cards count 10: rank 12 gives 10, and rank 7 gives 7.
        return Math.min(card.getRank(), 10);
    }

    /** A card's payout multiple: a face card pays double. */
    static Integer cardPayout(Card card) {
        // Ranks 11 to 13 give 2; all lower ranks give 1.
        return card.getRank() > 10 ? 2 : 1;
    }

    static Integer accumulateIntegers(Integer a, Integer b) {
        return a + b;
    }

    static Integer mergeIntegers(Integer a, Integer b) {
        return a + b;
    }

    static String formatName(String name) {
        if (name == null) {
            return "";
        }
        // Names over five chars are cut and marked: "abcdefg" becomes "abcde…", while a five-char
        // name stays as it is.
        return name.length() > NAME_MAX ? name.substring(0, NAME_MAX) + "…" : name;
    }

    /** Coins as shown on a seat: 12000 as "1.2万". */
    static String formatCoins(String coins) {
        long value;
        try {
            value = Long.parseLong(coins);
        } catch (NumberFormatException e) {
            // Text that is not a whole number is shown unchanged.
            return coins;
        }
        // 12000 becomes 1.2 and then "1.2万"; 123456 becomes "12.3万" at one decimal place; 9999
        // stays "9999".
        return value >= TEN_THOUSAND ? String.format("%.1f万", value / (float) TEN_THOUSAND) : String.valueOf(value);
    }
}
