/*
 * Inflates a layout into this RelativeLayout and binds two image slots, then uses them to show a
 * banker marker and a bet-multiplier badge. Callers drive it through updateMultipleDisplay, which
 * picks which slots are shown, what they show and where the second slot sits; setMultipleImage
 * maps a multiplier to its badge; hideNums clears both slots.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;

public class HappyBullPointNumView extends RelativeLayout {

	@BindView(R.id.first_num)
	ImageView firstNum;
	@BindView(R.id.second_num)
	ImageView secondNum;

	public HappyBullPointNumView(Context context) {
		super(context);
		// Binding must follow inflation, because ButterKnife looks the two image views up inside
		// the layout just added to this view.
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.happy_bull_point_num_view, this, true);
		ButterKnife.bind(this);
	}

	public HappyBullPointNumView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.happy_bull_point_num_view, this, true);
		ButterKnife.bind(this);
	}

	public HappyBullPointNumView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.happy_bull_point_num_view, this, true);
		ButterKnife.bind(this);
	}

	/**
	 * A banker with a non-zero multiplier gets both slots, with the marker in the first and the
	 * multiplier shifted right by a dimension margin. Any other case shows only the second slot at
	 * zero margin: the marker if banker, the badge if mul is non-zero, and otherwise its current
	 * image left as it is.
	 */
	public void updateMultipleDisplay(boolean isBanker, int mul) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) secondNum.getLayoutParams();
		if (isBanker && mul != 0) {
			secondNum.setVisibility(VISIBLE);
			firstNum.setVisibility(VISIBLE);
			layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.poker_point_second_num_ml);
			firstNum.setImageResource(R.drawable.bet_banker);
			setMultipleImage(secondNum, mul);
		} else {
			layoutParams.leftMargin = 0;
			firstNum.setVisibility(GONE);
			secondNum.setVisibility(VISIBLE);
			if (isBanker) {
				secondNum.setImageResource(R.drawable.bet_banker);
			} else if (mul != 0) {
				setMultipleImage(secondNum, mul);
			}
		}
		// Reapplying the params is what makes the left-margin change take effect on the next
		// layout pass.
		secondNum.setLayoutParams(layoutParams);
	}

	/**
	 * Only multipliers 1, 2, 3, 4, 5, 10 and 25 have a badge; for example 10 picks bet_x10, while
	 * 7 leaves resId at 0 so the image stays unchanged.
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

	public void hideNums() {
		firstNum.setVisibility(GONE);
		secondNum.setVisibility(GONE);
	}
}
