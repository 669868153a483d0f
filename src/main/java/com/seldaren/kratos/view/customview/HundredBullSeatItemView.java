/*
 * One betting seat of the table. setData reads the seat id, picks the matching background and
 * bet-count text colour for seats 2, 3 and 4, and posts a SeatItemUpdater to run 200 ms later.
 * adjustLeftMargin spaces the seats across wide screens. The getters hand the inner views (card,
 * chip container, bet counters, point marker and gold text) to the code that updates them. seatId
 * and bankerUserId are plain state kept for callers.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.SeatListBean;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.animation.game.PapercardView;

public class HundredBullSeatItemView extends RelativeLayout {

    @BindView(R.id.card_position_player)
    PapercardView playerCardView;
    @BindView(R.id.rl_seat_base_layout)
    RelativeLayout rlSeatBaseLayout;
    @BindView(R.id.seat_background_layout)
    RelativeLayout seatBackgroundLayout;
    @BindView(R.id.chip_container)
    RelativeLayout chipContainer;
    @BindView(R.id.tv_total_bet)
    StrokedTextView currTotalBetCountView;
    @BindView(R.id.tv_self_bet)
    StrokedTextView currUserBetCountView;
    @BindView(R.id.ll_baker_point_layout)
    LinearLayout currBakerPointLayout;
    @BindView(R.id.iv_baker_point)
    ImageView currBakerPoint;
    @BindView(R.id.stv_gold_come_up)
    StrokeTextView stvGoldComeUp;

    /**
     * Starts at 2, so getSeatId has a value before setData runs; setData replaces it.
     */
    private int seatId = 2;
    /**
     * Only stored and returned here; nothing in this view reads it.
     */
    private int bankerUserId;

    public int getBankerUserId() {
        return bankerUserId;
    }

    public void setBankerUserId(int bankerUserId) {
        this.bankerUserId = bankerUserId;
    }

    public HundredBullSeatItemView(Context context) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_seat_item, this, true);
        ButterKnife.bind(this);
        initSeatTheme();
    }

    public HundredBullSeatItemView(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_seat_item, this, true);
        ButterKnife.bind(this);
        initSeatTheme();
    }

    public HundredBullSeatItemView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.hundred_bull_seat_item, this, true);
        ButterKnife.bind(this);
        initSeatTheme();
    }

    private void initSeatTheme() {
        LogUtil.log("theme initSeat");
    }

    /**
     * seatListBean must not be null, since its id is read first. Any id other than 2, 3 or 4 keeps
     * bgResId at 0, which clears the seat background, and leaves the text colour red.
     */
    public void setData(SeatListBean seatListBean){
        seatId = seatListBean.getId();
        int bgResId = 0;
        int textColorId = R.color.red;
        switch (seatId){
            case 2:
                bgResId = R.drawable.hundred_bet_area_one;
                textColorId = R.color.color_hundred_table_coin_2;
                break;
            case 3:
                bgResId = R.drawable.hundred_bet_area_two;
                textColorId = R.color.color_hundred_table_coin_3;
                break;
            case 4:
                bgResId = R.drawable.hundred_bet_area_three;
                textColorId = R.color.color_hundred_table_coin_4;
                break;
        }
        currUserBetCountView.setStrokeTextColor(getResources().getColor(textColorId));
        seatBackgroundLayout.setBackgroundResource(bgResId);

        // new Handler() uses the calling thread's Looper, so setData must run on a thread that has
        // one, such as the main thread. Because of the 200 ms delay, the updater runs after
        // setData has returned, not inside it.
        new Handler().postDelayed(SeatItemUpdater.create(this),200);
    }

    // Spreads the three seats evenly across the screen width on wider screens.
    public void adjustLeftMargin(){
        // The seats get four equal gaps around three seats. With a 1080 px screen and a 300 px
        // seat, (1080 - 900) / 4 gives a 45 px left margin. A negative result, which happens when
        // three seats are wider than the screen, is ignored. getMeasuredWidth is 0 before the
        // first measure, which would give a quarter of the screen width.
        if(ScreenUtil.getScreenWidth()>480){
            LayoutParams layoutParams = (LayoutParams) rlSeatBaseLayout.getLayoutParams();
            int leftMargin = (ScreenUtil.getScreenWidth()-seatBackgroundLayout.getMeasuredWidth()*3)/4;
            if(leftMargin>=0) {
                layoutParams.leftMargin = leftMargin;
                rlSeatBaseLayout.setLayoutParams(layoutParams);
            }
        }
    }

    public RelativeLayout getChipContainer(){
        return chipContainer;
    }

    public PapercardView getPlayerCardView(){
        return playerCardView;
    }

    public TextView getCurrTotalBetCountView(){
        return currTotalBetCountView;
    }

    public TextView getCurrUserBetCountView(){
        return currUserBetCountView;
    }

    public LinearLayout getCurrPointLayout(){
        return currBakerPointLayout;
    }

    public ImageView getCurrPointView(){
        return currBakerPoint;
    }

    public StrokeTextView getstvGoldComeUpView() {
        return stvGoldComeUp;
    }

    public int getSeatId() {
        return seatId;
    }
}
