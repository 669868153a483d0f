/*
 * Draws one player seat at a bull card table: avatar or empty-seat placeholder, banker and
 * multiplier badges, dealt cards, total bet and the final hand type. A caller passes the current
 * round state into bindSeat, which updates each part in turn and remembers the seat user, bet info
 * and last card string between calls. setBankerUserId must be called before results arrive for the
 * win or lose sound to play. reset returns the view to an empty seat.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.BullResultItem;
import com.seldaren.kratos.data.api.socket.request.HappyBullBetInfo;
import com.seldaren.kratos.data.api.socket.response.BeginRaiseResponse;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.game.blackJack.Card;
import com.seldaren.kratos.util.BullPokerUtil;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.SoundPlayer;
import com.seldaren.kratos.view.animation.game.PapercardView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class HappyBullSeatItemView extends RelativeLayout {
	@BindView(R.id.content_layout)
	RelativeLayout contentLayout;
	@BindView(R.id.seat_content)
	RelativeLayout seatContent;
	@BindView(R.id.seat_avatar_image_view)
	SeatAvatarImageView seatAvatarImageView;
	@BindView(R.id.first_num)
	ImageView firstNum;
	@BindView(R.id.second_num)
	ImageView secondNum;
	@BindView(R.id.betting)
	TextView betting;
	@BindView(R.id.seat_content_border)
	SimpleDraweeView seatContentBorder;
	@BindView(R.id.seat_content_background)
	View seatContentBackground;
	@BindView(R.id.bet_all_coin)
	TextView betAllCoin;
	@BindView(R.id.black_bet_all_coin)
	TextView blackBetAllCoin;
	@BindView(R.id.poker_normal_layout)
	PapercardView pokerNormalLayout;
	@BindView(R.id.poker_normal_content)
	RelativeLayout pokerNormalContent;
	@BindView(R.id.bull_poker_bg)
	ImageView bullPokerBg;
	@BindView(R.id.bull_poker_iv)
	ImageView bullPokerView;
	@BindView(R.id.null_seat_content)
	RelativeLayout nullSeatContent;

	@BindView(R.id.null_seat_content_background)
	SimpleDraweeView nullSeatContentBackground;
	@BindView(R.id.null_seat_content_seat_icon)
	SimpleDraweeView nullSeatContentSeatIcon;

	/**
	 * Last card string that was animated, so a repeat bind with the same cards does not deal them
	 * again.
	 */
	private String pokerCards;
	private SeatUser seatUser;
	private HappyBullBetInfo betInfo;
	/**
	 * Zero means no banker is known, and then the result sound is skipped.
	 */
	private int bankerUserId;
	public HappyBullSeatItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.happy_bull_seat_item, this, true);
		ButterKnife.bind(this);
		// Runs after binding so the views it receives are already found; seatUser is still null at
		// this point.
		initSeatTheme();
	}

	public HappyBullSeatItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.happy_bull_seat_item, this, true);
		ButterKnife.bind(this);
		initSeatTheme();
	}

	public HappyBullSeatItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.happy_bull_seat_item, this, true);
		ButterKnife.bind(this);
		initSeatTheme();
	}

	private void initSeatTheme() {
		LogUtil.debug("theme initSeat");
		new SeatViewBinder().bindSeatViews(getContext(), seatUser, nullSeatContentSeatIcon, nullSeatContentBackground, seatContentBorder, seatContentBackground, seatAvatarImageView);
	}

	public int getBankerUserId() {
		return bankerUserId;
	}

	public void setBankerUserId(int bankerUserId) {
		this.bankerUserId = bankerUserId;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })

	public void bindSeat(SeatUser seatUser, HappyBullBetInfo betInfo, SparseArray<String> pokerCardsUid, boolean betting, BeginRaiseResponse muls,
			SparseArray<BullResultItem> bullResults, View fromView) {
		// The round state is a set of independent optional parts, and each null part clears its
		// own section of the seat.
		this.seatUser = seatUser;
		if (muls != null && muls.getMul() != null && seatUser != null) {
			LogUtil.info("muls=" + muls + " muls.getMul()=" + muls.getMul() + " user=" + seatUser.getUserId());
			try {
				// The multiplier map is keyed by the user id as a string; a missing entry unboxes
				// null and throws, which the catch absorbs and leaves the badges as they were.
				int baseMul = (Integer) muls.getMul().get(String.valueOf(seatUser.getUserId()));
				updateMultipleDisplay(muls.getUserId() == seatUser.getUserId(), baseMul);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			secondNum.setVisibility(GONE);
			firstNum.setVisibility(GONE);
		}

		if (betInfo != null) {
			if (this.betInfo != betInfo) {
				this.betInfo = betInfo;
			}

			if (pokerCardsUid != null && seatUser != null) {
				String pokerCard = pokerCardsUid.get(seatUser.getUserId());
				if (TextUtils.isEmpty(pokerCard)) {
					// Four face-down cards are laid out only when none are shown yet, so an empty
					// card string never wipes cards already on the table.
					if (pokerNormalLayout.getChildCount() == 0) {
						pokerNormalLayout.setVisibility(VISIBLE);
						pokerNormalLayout.setFaceDownCount(4);
					}
				} else {
					if (TextUtils.isEmpty(pokerCard) || !pokerCard.equals(pokerCards)) {
						pokerNormalLayout.setVisibility(VISIBLE);
						pokerCards = pokerCard;
						// comma-separated card values turned into cards
						List<Card> cards = com.annimon.stream.Stream.of(Arrays.asList(pokerCard.split(","))).map(HappyBullSeatItemView::parseBetValue)
								.collect(Collectors.toList());

						// Dealing animates from fromView toward this seat.
						pokerNormalLayout.setPokersAnimated(cards, fromView);
					}
				}
			}

			// Either check ensures mul is non-null where it is unboxed, with the raise multiplier
			// taking priority. The banker flag passed on is true exactly when no base banker
			// multiplier is set.
			if (betInfo.getRaiseMul() != null || betInfo.getBaseBankerMul() != null) {
				if (pokerNormalLayout.getChildCount() == 0) {
					pokerNormalLayout.setFaceDownCount(4);
				}
				Integer mul = betInfo.getRaiseMul() == null ? betInfo.getBaseBankerMul() : betInfo.getRaiseMul();
				updateMultipleDisplay(betInfo.getBaseBankerMul() == null, mul);
			}

			blackBetAllCoin.setVisibility(VISIBLE);
			// The label is the prefix string followed by the total, for example prefix plus 500.
			blackBetAllCoin.setText(String.format(Locale.CHINA, "%s%d", getResources().getString(R.string.bet_all_coin_prefix), betInfo.getTotalCoins()));

			this.betting.setVisibility(GONE);
		} else {
			if (betting) {
				this.betting.setVisibility(VISIBLE);
				this.betting.setText(R.string.betting);
			} else {
				this.betting.setVisibility(GONE);
			}

			// Without bet info the seat drops its cards, total-coin label, badges and result
			// images, leaving only the optional betting label.
			this.betInfo = null;

			this.blackBetAllCoin.setVisibility(GONE);
			pokerNormalLayout.removeAllViews();
			pokerNormalLayout.setVisibility(GONE);

			firstNum.setVisibility(GONE);
			secondNum.setVisibility(GONE);
			bullPokerBg.setVisibility(GONE);
			bullPokerView.setVisibility(GONE);
		}

		if (seatUser != null) {
			nullSeatContent.setVisibility(GONE);
			seatContent.setVisibility(VISIBLE);
			seatAvatarImageView.setAvatarImageUri(seatUser.getAvatarUri());
		} else {
			// An empty seat resets the avatar background and the content alpha before the
			// placeholder is shown.
			seatAvatarImageView.setBackgroundDrawable(null);
			contentLayout.setAlpha(1f);
			seatContent.setVisibility(GONE);
			nullSeatContent.setVisibility(VISIBLE);
		}

		if (bullResults != null && seatUser != null) {
			BullResultItem bullResultItem = bullResults.get(seatUser.getUserId());
			if (bullResultItem != null && bullResultItem.isShow()) {
				bullPokerBg.setVisibility(VISIBLE);
				bullPokerView.setVisibility(VISIBLE);
				BullPokerUtil.showCardType(bullResultItem.getCardType(), bullPokerBg, bullPokerView);

				// The sound compares this seat's result with the banker's result from the same
				// map; equal card types, such as 7 against 7, play the lose sound.
				if (bankerUserId != 0) {
					BullResultItem banker = bullResults.get(bankerUserId);
					if (banker != null) {
						// win sound only when this seat's hand beats the banker's
						if (bullResultItem.getCardType() > banker.getCardType()) {
							SoundPlayer.getInstance().play(R.raw.bull_win);
						} else {
							SoundPlayer.getInstance().play(R.raw.bull_lose);
						}
					}
				}
			}
		}
	}

	/**
	 * Each piece is parsed as a decimal int; a non-numeric piece throws NumberFormatException out
	 * of bindSeat.
	 */
	static Card parseBetValue(String s) {
		return new Card(Integer.parseInt(s));
	}

	/**
	 * Unlike the other point view, a non-banker badge goes in the first slot and the second slot
	 * is hidden. A banker with multiplier 0 shows only the marker, and a non-banker with
	 * multiplier 0 shows the first slot with its current image.
	 */
	public void updateMultipleDisplay(boolean isBanker, int mul) {
		if (isBanker && mul != 0) {
			secondNum.setVisibility(VISIBLE);
			firstNum.setVisibility(VISIBLE);
			firstNum.setImageResource(R.drawable.bet_banker);
			setMultipleImage(secondNum, mul);
		} else {
			secondNum.setVisibility(GONE);
			firstNum.setVisibility(VISIBLE);
			if (isBanker) {
				firstNum.setImageResource(R.drawable.bet_banker);
			} else if (mul != 0) {
				setMultipleImage(firstNum, mul);
			}
		}
	}

	/**
	 * Badges exist only for 1, 2, 3, 4, 5, 10 and 25; any other value, such as 6, keeps the
	 * current image.
	 */
	private void setMultipleImage(ImageView numImage, int mul) {
		int resId = 0;
		switch (mul) {
		case 1:
			resId = R.drawable.bet_rob;
			break;
		case 2:
			resId = R.drawable.bet_x2;
			break;
		case 3:
			resId = R.drawable.bet_x3;
			break;
		case 4:
			resId = R.drawable.bet_x4;
			break;
		case 5:
			resId = R.drawable.bet_x5;
			break;
		case 10:
			resId = R.drawable.bet_x10;
			break;
		case 25:
			resId = R.drawable.bet_x25;
			break;
		}
		if (resId != 0) {
			numImage.setImageResource(resId);
		}
	}

	/**
	 * The cached card string and the banker id are kept across reset.
	 */
	public void reset() {
		this.seatUser = null;
		this.seatUser = null;
		this.betInfo = null;
		betting.setVisibility(GONE);
		betAllCoin.setVisibility(GONE);
		contentLayout.setAlpha(1f);
		seatContent.setVisibility(GONE);
		nullSeatContent.setVisibility(VISIBLE);
		blackBetAllCoin.setVisibility(GONE);
		pokerNormalLayout.removeAllViews();
		pokerNormalLayout.setVisibility(GONE);

		firstNum.setVisibility(GONE);
		secondNum.setVisibility(GONE);
		bullPokerBg.setVisibility(GONE);
		bullPokerView.setVisibility(GONE);
	}
}
