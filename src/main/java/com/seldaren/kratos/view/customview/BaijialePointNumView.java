/*
 * Shows a hand's point total as a number badge, optionally preceded by a pair badge and a
 * separator image when the first two cards match. setPoints chooses the mode and positions the
 * number. hidePoints hides all three parts, and a later setPoints shows them again. The
 * constructors inflate the layout and bind the views that both methods use.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;

import java.util.List;

public class BaijialePointNumView extends RelativeLayout {

  @BindView(R.id.first_num) NormalTypeFaceTextView firstNum;
  @BindView(R.id.or) ImageView or;
  @BindView(R.id.second_num) NormalTypeFaceTextView secondNum;

  public BaijialePointNumView(Context context) {
    super(context);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.black_jack_point_num_view, this, true);
    ButterKnife.bind(this);
  }

  public BaijialePointNumView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.black_jack_point_num_view, this, true);
    ButterKnife.bind(this);
  }

  public BaijialePointNumView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.black_jack_point_num_view, this, true);
    ButterKnife.bind(this);
  }

  /**
   * The badge appears only with two or more cards whose first two entries are equal strings; a
   * null first entry then throws NullPointerException.
   */
  public void setPoints (List<String> cards, int points) {
    secondNum.setVisibility(VISIBLE);
    // The left margin is set in both branches, so a view that showed a pair and is then reused for
    // a non-pair hand moves its number back to the start.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)secondNum.getLayoutParams();
    if (cards.size() >= 2 && cards.get(0).equals(cards.get(1))) {
      renderPoint (firstNum, points, true);
      or.setVisibility(VISIBLE);
      firstNum.setVisibility(VISIBLE);
      layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.poker_point_second_num_ml);
    } else {
      layoutParams.leftMargin = 0;
      or.setVisibility(GONE);
      firstNum.setVisibility(GONE);
    }
    secondNum.setLayoutParams(layoutParams);
    renderPoint (secondNum, points, false);
  }

  public void hidePoints() {
    or.setVisibility(GONE);
    firstNum.setVisibility(GONE);
    secondNum.setVisibility(GONE);
  }

  /**
   * The pair branch sets the pair background and clears the text so only the badge shows. The
   * plain branch sets the number background, black text and the points in decimal, so 7 becomes
   * "7".
   */
  private void renderPoint(TextView view, int points, boolean isPair) {
    if (isPair) {
      view.setBackgroundResource(R.drawable.baijiale_dui);
      view.setText("");
    } else {
      view.setBackgroundResource(R.drawable.black_jack_num);
      view.setTextColor(getResources().getColor(R.color.black));
      view.setText(String.valueOf(points));
    }
  }
}
