/*
 * Inflates a badge layout into itself, binds its views with ButterKnife and shows a grade,
 * switching the tyrant label and the background's selected state at one threshold.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/**
 * A user's grade badge: the grade number on a round star, with the tyrant label shown from
 * grade 30 up.
 */
public class UserLevelView extends LinearLayout {
    @BindView(R.id.user_info_icon) ImageView userInfoIcon;
    @BindView(R.id.user_star_round) RelativeLayout userStarRound;
    @BindView(R.id.user_level) NormalTypeFaceTextView userLevel;
    @BindView(R.id.ll_user_level) LinearLayout llUserLevel;
    @BindView(R.id.tv_tyrant) NormalTypeFaceTextView tvTyrant;
    @BindView(R.id.user_level_background) LinearLayout userLevelBackground;

    public UserLevelView(Context context) {
        this(context, null);
    }

    public UserLevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.user_level_view, this, true);
        // Binding must follow the inflate, since the bound ids are found among the children it
        // just added.
        ButterKnife.bind(this);
    }

    private static final int TYRANT_GRADE = 30;

    public void setUserLevel(int level) {
        userLevel.setText(String.valueOf(level));
        // The same test drives both: grade 29 hides the label and leaves the background
        // unselected, while grade 30 shows the label and selects the background, so a
        // selected-state drawable can change the look.
        tvTyrant.setVisibility(level >= TYRANT_GRADE ? VISIBLE : GONE);
        userLevelBackground.setSelected(level >= TYRANT_GRADE);
    }
}
