/*
 * Serves as a baccarat seat that can act as either of two sides, exposing its chip area, bet
 * counts, card view and point display. Both constructors call initViews to inflate the layout and
 * look up each child once. setData then sets the seat id together with the item name and scale
 * labels. Until setData receives 1 or 2, the seat id is 0 and the labels keep their layout text.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.contract.SeatBetView;

public class BaccaratXianView extends RelativeLayout implements SeatBetView {

  //点数View容器
  private LinearLayout currPointLayout;
  //点数
  private ImageView currPointView;
  //手牌
  private PapercardView playerCardView;
  //下注区域容器
  private RelativeLayout chipContainer;
  //当前用户下注筹码数
  private TextView currUserBetCountView;
  //当前座位总下注数
  private TextView currTotalBetCountView;
  //飞出数字
  StrokeTextView goldComeUpView;

  private View rootView;

  private int seatId;

  private LinearLayout allBetInfo;

  private LinearLayout itemLayout;

  private TextView itemName;

  private TextView itemScale;

  public BaccaratXianView(Context context) {
    super(context);
    initViews();
  }

  public BaccaratXianView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  /**
   * Type 1 gives seat id 1 with the xian name and long scale strings, and type 2 gives seat id 2
   * with the zhuang name and he/feng scale strings. Any other value changes nothing, so an earlier
   * seat id and labels stay. It relies on initViews having run, which both constructors ensure.
   */
  public void setData(int type) {
    switch (type) {
      case 1://xian
        this.seatId = 1;
        itemName.setText(getResources().getString(R.string.history_record_xian));
        itemScale.setText(getResources().getString(R.string.baijiale_game_long_scale));
        break;
      case 2://zhuang
        this.seatId = 2;
        itemName.setText(getResources().getString(R.string.history_record_zhuang));
        itemScale.setText(getResources().getString(R.string.baijiale_game_he_feng_scale));
        break;
      default:
        break;
    }
  }

  /**
   * Unlike the middle seat, this leaves itemLayout's visibility untouched, so it keeps the value
   * set in the XML.
   */
  private void initViews() {
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    rootView = inflater.inflate(R.layout.baccarat_item_xian, this, true);
    chipContainer = (RelativeLayout) rootView.findViewById(R.id.chip_container);
    playerCardView = (PapercardView) rootView.findViewById(R.id.card_position_player);
    currUserBetCountView = (TextView) rootView.findViewById(R.id.xian_tv_self_bet);
    currTotalBetCountView = (TextView) rootView.findViewById(R.id.xian_tv_total_bet);
    goldComeUpView = (StrokeTextView) rootView.findViewById(R.id.stv_gold_come_up);
    currPointLayout = (LinearLayout) rootView.findViewById(R.id.ll_baker_point_layout);
    currPointView = (ImageView) rootView.findViewById(R.id.iv_baker_point);
    allBetInfo = (LinearLayout) rootView.findViewById(R.id.tian_item_layout);
    itemLayout = (LinearLayout) rootView.findViewById(R.id.ll_item_layout);
    itemName = (TextView) rootView.findViewById(R.id.tv_item_name);
    itemScale = (TextView) rootView.findViewById(R.id.tv_item_scale);

  }

  /**
   * The point container and point image are not in the SeatBetView contract, so a caller holding
   * only the interface must cast to reach them.
   */
  public LinearLayout getCurrPointLayout() {
    return currPointLayout;
  }

  public ImageView getCurrPointView() {
    return currPointView;
  }

  @Override
  public RelativeLayout getChipContainer() {
    return chipContainer;
  }

  @Override
  public TextView getCurrTotalBetCountView() {
    return currTotalBetCountView;
  }

  @Override
  public int getSeatId() {
    return seatId;
  }

  @Override
  public TextView getCurrUserBetCountView() {
    return currUserBetCountView;
  }


  @Override
  public PapercardView getPlayerCardView() {
    return playerCardView;
  }

  public StrokeTextView getstvGoldComeUpView() {
    return goldComeUpView;
  }

  public LinearLayout getAllBetInfo() {
    return allBetInfo;
  }

  public LinearLayout getItemLayout() {
    return itemLayout;
  }
}
