/*
 * Serves as the middle betting seat of a baccarat table, exposing its chip area, bet-count labels
 * and fly-up number label through the SeatBetView contract. Both constructors call initViews,
 * which inflates the layout and looks up each child once, so every getter returns the same
 * instance afterwards. The seat id stays 0 until setSeatId is called.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.contract.SeatBetView;

public class BaccaratMiddleView extends RelativeLayout implements SeatBetView {

  private View rootView;

  //下注区域容器
  private RelativeLayout chipContainer;
  //当前用户下注筹码数
  private TextView currUserBetCountView;
  //当前座位总下注数
  private TextView currTotalBetCountView;
  //飞出数字
  private StrokeTextView goldComeUpView;

  private int seatId;

  private LinearLayout allBetInfo;

  private LinearLayout itemLayout;

  private TextView itemName;

  private TextView itemScale;

  public BaccaratMiddleView(Context context) {
    super(context);
    initViews();
  }

  public BaccaratMiddleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }


  private void initViews() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    rootView = inflater.inflate(R.layout.baccarat_item_middle, this, true);
    chipContainer = (RelativeLayout) rootView.findViewById(R.id.chip_container);
    currUserBetCountView = (TextView) rootView.findViewById(R.id.middle_tv_self_bet);
    currTotalBetCountView = (TextView) rootView.findViewById(R.id.middle_tv_total_bet);
    goldComeUpView = (StrokeTextView) rootView.findViewById(R.id.stv_gold_come_up);
    allBetInfo = (LinearLayout) rootView.findViewById(R.id.tian_item_layout);
    itemLayout = (LinearLayout) rootView.findViewById(R.id.ll_item_layout);
    itemName = (TextView) rootView.findViewById(R.id.tv_item_name);
    itemScale = (TextView) rootView.findViewById(R.id.tv_item_scale);
    // The item layout is made visible in code, whatever its visibility in the XML.
    itemLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public RelativeLayout getChipContainer() {
    return chipContainer;
  }

  /**
   * No card view is looked up for this seat, so callers of the contract receive null here and must
   * check for it before use.
   */
  @Override
  public PapercardView getPlayerCardView() {
    return null;
  }

  @Override
  public TextView getCurrUserBetCountView() {
    return currUserBetCountView;
  }

  @Override
  public TextView getCurrTotalBetCountView() {
    return currTotalBetCountView;
  }

  /**
   * Not part of the contract, so a caller needs the concrete type to reach the fly-up label.
   */
  public StrokeTextView getstvGoldComeUpView() {
    return goldComeUpView;
  }

  @Override
  public int getSeatId() {
    return this.seatId;
  }

  public void setSeatId(int id) {
    // Must be called before anything reads getSeatId; otherwise that getter reports 0.
    this.seatId = id;
  }

  public LinearLayout getAllBetInfo() {
    return allBetInfo;
  }

  public LinearLayout getItemLayout() {
    return itemLayout;
  }
}
