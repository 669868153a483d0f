/*
 * Centered popup showing reward-rate figures: a count of recommended users against a count of
 * visiting users, plus an optional title and explanation from a PlayerRewardRateResponse. The
 * window is sized to four fifths of the screen width, and a close icon dismisses it.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.PlayerRewardRateResponse;
import com.seldaren.kratos.util.ScreenUtil;

public class LiveRewardRateDialog extends Dialog{

    @BindView(R.id.iv_dialog_close)
    ImageView ivDialogClose;
    @BindView(R.id.tv_reward_title)
    TextView tvRewardTitle;
    @BindView(R.id.tv_reward_notice)
    TextView tvRewardNotice;
    @BindView(R.id.tv_reward_recommend_user_count)
    TextView tvRewardRecommendUserCount;
    @BindView(R.id.tv_total_recommend_user_count)
    TextView tvTotalRecommendUserCount;
    private Context context;
    /**
     * Content must be set before ButterKnife.bind, and binding must come before initWindow and the
     * listener wiring.
     */
    public LiveRewardRateDialog(Context context) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        // Load views
        setContentView(R.layout.live_reward_rate_dialog);
        this.context = context;
        // Bind views
        ButterKnife.bind(this);
        // initialize
        initWindow();
        // bind onclick events
        bindClickListeners();
    }

    private void initWindow() {
        Window window = getWindow();
        // Set animation
        window.setWindowAnimations(R.style.present_dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.translucent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // For example, a 1080 px wide screen gives an 864 px wide dialog; the integer multiply
        // happens before the divide.
        lp.width = ScreenUtil.getScreenWidth()*4/5;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }

    void onCloseClicked(View view) {
        dismiss();
    }

    private void bindClickListeners() {
        ivDialogClose.setOnClickListener(this::onCloseClicked);

    }

    /**
     * Expects a non-null response. The two counts are always overwritten, while an empty or null
     * title or explanation leaves the text already in those views.
     */
    public void updateRewardRate(PlayerRewardRateResponse rewardRate){
        tvRewardRecommendUserCount.setText(String.valueOf(rewardRate.getElegantUserCount()));
        tvTotalRecommendUserCount.setText(String.valueOf(rewardRate.getVisitUserCount()));
        String title = rewardRate.getTitle();
        if(!TextUtils.isEmpty(title)){
            tvRewardTitle.setText(title);
        }
        String notice = rewardRate.getExplain();
        if(!TextUtils.isEmpty(notice)){
            tvRewardNotice.setText(notice);
        }
    }
}
