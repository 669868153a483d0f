/*
 * Shows a jackpot result panel made of a horizontal list of GoldPoolInfoResponse entries rendered
 * by TenFlightJackpotAdapter, a line stating what the player won, and an optional coin rain
 * particle effect. The constructor inflates the layout and sets up the list, so updateRanking and
 * setMyWinAmount can be called right after construction. The Builder creates the dialog with the
 * bottom transparent theme, pushes rankings and win amount into it, then shows it.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.plattysoft.leonids.ParticleSystem;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.socket.response.GoldPoolInfoResponse;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.adapter.TenFlightJackpotAdapter;

import java.util.List;

public class TenFlightGoldPoolDialog extends Dialog{


    /**
     * Used for the adapter and layout manager, and cast to Activity in playCoinEffect.
     */
    private Context context;
    private RecyclerView rankList;
    private TenFlightJackpotAdapter adapter;
    private TextView myCoinText;

    @BindView(R.id.dialog_content)
    LinearLayout dialogContent;

    public TenFlightGoldPoolDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.ten_flight_jackpot_dailog);
        ButterKnife.bind(this);
        this.context = context;
        initViews();
    }

    private void initViews() {
        rankList = (RecyclerView) findViewById(R.id.rcv_golpool_top_list);
        myCoinText = (TextView) findViewById(R.id.tv_my_coin);
        adapter = new TenFlightJackpotAdapter(context);
        rankList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal, so ranking entries scroll sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rankList.setLayoutManager(manager);
        rankList.setItemAnimator(new DefaultItemAnimator());
        // Disables the over-scroll edge effect at either end of the list.
        rankList.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    /**
     * Passes the list straight to the adapter; from the Builder this is null if setRankings was
     * never called.
     */
    public void updateRanking(List<GoldPoolInfoResponse> rankings) {
        adapter.setPools(rankings);
    }

    /**
     * 设置自己获得的金币
     * @param winAmount 赢得的金币
     */
    public void setMyWinAmount(long winAmount){
        //当大于0时，才为中奖
        if(winAmount >0){
            // For example, a winAmount of 500 shows "自己获得+500", while 0 or any negative value
            // falls to the miss message.
            myCoinText.setText("自己获得+" + winAmount);
        }else{
            myCoinText.setText("很遗憾，错过大奖啦！");
        }
    }

    /**
     * 金币雨的效果
     */
    public void playCoinEffect(){
        // The context must be an Activity or this cast throws ClassCastException; up to 300 coin
        // particles, each living 1100 ms.
        ParticleSystem particleSystem = new ParticleSystem((Activity) context, 300, R.drawable.live_megabucks_game_fall_coin_two, 1100L);
        // Each particle gets a random scale, speed and spin within these ranges, and fades out
        // over its final 200 ms with an accelerating curve.
        particleSystem.setScaleRange(0.7f, 1.3f);
        particleSystem.setSpeedRange(0.10f, 0.25f);
        particleSystem.setRotationSpeedRange(90.0f, 180.0f);
        particleSystem.setFadeOut(200L, new AccelerateInterpolator());
        // Emits from the horizontal centre, a third of the way down plus 10 dp, at 200 particles
        // per second for 800 ms, about 160 coins, within the 300 cap.
        particleSystem.emit(ScreenUtil.getScreenWidth()/2, ScreenUtil.getScreenHeight()/3 + ScreenUtil.dp2px(10.0f), 200, 800);
    }

    public static class Builder {
        private boolean cancelable;
        private Context context;
        private List<GoldPoolInfoResponse> rankings;
        /**
         * Defaults to 0, so an unset amount shows the miss message.
         */
        private long winAmount;

        public Builder(Context context) {
            this.cancelable = true;
            this.context = context;
        }

        public Builder setRankings(List<GoldPoolInfoResponse> rankings) {
            this.rankings = rankings;
            return this;
        }

        public Builder setWinAmount(long winAmount) {
            this.winAmount = winAmount;
            return this;
        }

        public TenFlightGoldPoolDialog build() {
            // Updates run after construction, which has already set up the adapter, and before
            // show(), so the dialog first appears with its data.
            TenFlightGoldPoolDialog dialog = new TenFlightGoldPoolDialog(context, R.style.transparent_dialog_in_bottom_theme);
            dialog.updateRanking(rankings);
            dialog.setMyWinAmount(winAmount);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.show();
            return dialog;
        }
    }

}
