/*
 * Shows one baccarat history row as three result icons and a label. For seat ids 1 to 3, setResult
 * marks exactly one icon as a win and the other two as fails, and it shows the label only for the
 * row at history index 0. The constructors inflate the layout and bind the four views that
 * setResult uses.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;

public class BaccaratHistoryItemView extends RelativeLayout {


  /**
   * Each of the three icons shows either the win or the fail drawable, as chosen by setResult.
   */
  @BindView(R.id.iv_bet_long)
  ImageView ivBetLong;

  @BindView(R.id.iv_bet_he)
  ImageView ivBetHe;

  @BindView(R.id.iv_bet_feng)
  ImageView ivBetFeng;

  @BindView(R.id.tv_is_last_record)
  TextView tvLastRecord;

  public BaccaratHistoryItemView(Context context) {
    super(context);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.baccarat_history_item, this, true);
    ButterKnife.bind(this);
  }

  public BaccaratHistoryItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.baccarat_history_item, this, true);
    ButterKnife.bind(this);
  }

  public BaccaratHistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.baccarat_history_item, this, true);
    ButterKnife.bind(this);
  }

  /**
   * Seat ids other than 1, 2 or 3 leave all three icons as they were, whether from the layout or
   * an earlier call, so a reused row keeps its earlier icons.
   */
  public void setResult(int seatId, int historyIndex) {

    switch (seatId) {
      case 1://long
        ivBetLong.setImageResource(R.drawable.live_odyssey_bet_win_icon);
        ivBetHe.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
        ivBetFeng.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
        break;
      case 2://he
        ivBetLong.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
        ivBetHe.setImageResource(R.drawable.live_odyssey_bet_win_icon);
        ivBetFeng.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
        break;
      case 3://feng
        ivBetLong.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
        ivBetHe.setImageResource(R.drawable.live_odyssey_bet_fail_icon);
        ivBetFeng.setImageResource(R.drawable.live_odyssey_bet_win_icon);
        break;
      default:
        break;
    }
    // Visibility is set in both branches, so a view that once showed index 0 and is later given
    // another index hides the label again.
    if (historyIndex == 0) {
      tvLastRecord.setVisibility(View.VISIBLE);
    } else {
      tvLastRecord.setVisibility(View.GONE);
    }

  }
}
