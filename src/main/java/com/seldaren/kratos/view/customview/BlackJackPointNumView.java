/*
 * Turns a blackjack hand's card codes into its point labels. setPokerPointList parses the codes
 * into cards and reduces them into a hard total. It checks for an ace, reduces a second total with
 * aces at 11, and then decides whether a second number is shown. clear empties the labels, and the
 * static methods hold the per-card parsing and scoring.
 */
package com.seldaren.kratos.view.customview;

import com.annimon.stream.Stream;
import com.seldaren.kratos.game.blackJack.Card;
import java.util.List;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/**
 * The points of a blackjack hand: the hard total, and while an ace can count as 11 without going
 * over 21, the soft total too ("7 or 17").
 */
public class BlackJackPointNumView extends LinearLayout {
    @BindView(R.id.or) ImageView or;
    @BindView(R.id.second_num) NormalTypeFaceTextView secondNum;
    @BindView(R.id.first_num) NormalTypeFaceTextView firstNum;

    public BlackJackPointNumView(Context context) {
        this(context, null);
    }

    public BlackJackPointNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlackJackPointNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.black_jack_point_num_view, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Highest total before a hand is bust.
     */
    private static final int BLACKJACK = 21;
    /**
     * What an ace adds when counted as 11 instead of 1.
     */
    private static final int ACE_BONUS = 10;

    /** cards are the hand's card codes as the server sends them. */
    public void setPokerPointList(List<String> cards) {
        List<Card> hand = Stream.of(cards).map(BlackJackPointNumParseFunction.getInstance()).toList();
        int hard = (Integer) Stream.of(hand).map(BlackJackPointNumMapper.getInstance())
                .reduce(0, BlackJackPointNumCombiner.getInstance());
        boolean hasAce = Stream.of(hand).anyMatch(BlackJackPointNumFilter.getInstance());
        int soft = (Integer) Stream.of(hand).map(BlackJackPointNumConverter.getInstance())
                .reduce(0, BlackJackPointNumCombinerAlt.getInstance());
        firstNum.setText(String.valueOf(hard));
        // The second total appears only with an ace that fits under 21 and a differing soft sum:
        // hard 7 with an ace shows "7 or 17", while hard 15 with an ace shows only "15".
        boolean showSoft = hasAce && hard + ACE_BONUS <= BLACKJACK && soft != hard;
        or.setVisibility(showSoft ? VISIBLE : GONE);
        secondNum.setVisibility(showSoft ? VISIBLE : GONE);
        // Set even while hidden; the displayed value is hard plus ten, and the separately reduced
        // soft total only takes part in the check above.
        secondNum.setText(String.valueOf(hard + ACE_BONUS));
    }

    /**
     * Empties both totals and hides the second one with its or-icon, ready for a new hand.
     */
    public void clear() {
        firstNum.setText("");
        secondNum.setText("");
        or.setVisibility(GONE);
        secondNum.setVisibility(GONE);
    }

    /**
     * Trims the code first; a non-numeric code throws NumberFormatException.
     */
    static Card parseString(String code) {
        return new Card(Integer.parseInt(code.trim()));
    }

    /** A card's points with an ace counted as 1 and faces as 10. */
    static Integer mapCard(Card card) {
        // Rank 12 gives 10, rank 1 gives 1.
        return Math.min(card.getRank(), 10);
    }

    static boolean filterCard(Card card) {
        return card.getRank() == 1;
    }

    /** A card's points with an ace counted as 11. */
    static Integer convertCard(Card card) {
        // An ace gives 11; every other card scores as in mapCard.
        return filterCard(card) ? 1 + ACE_BONUS : mapCard(card);
    }

    /**
     * Boxed addition: a null operand throws on unboxing.
     */
    static Integer combinePoints(Integer a, Integer b) {
        return a + b;
    }

    static Integer mergePoints(Integer a, Integer b) {
        return a + b;
    }
}
