/*
 * Shows one ranked row of a gift-giver list: rank number, blue-diamond total, avatar, nickname,
 * gender icon and level icons, with the current user's row highlighted. The centerDialog flag
 * chooses the layout, the way the split line is placed and the highlight colour. Only the
 * (Context, boolean) constructor can set that flag; the attribute-set constructors leave it false
 * and always inflate handsel_list_item. Tapping the avatar opens either that user's profile or the
 * viewer's own profile.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.HandselUser;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.view.activity.BaseActivity;

public class HandselListItemView extends RelativeLayout {

    @BindView(R.id.handsel_item_avatars)
    SimpleDraweeView imgAvatars;

    @BindView(R.id.handsel_item_gender)
    ImageView imgGender;

    @BindView(R.id.handsel_item_title)
    NormalTypeFaceTextView tvTitle;

    @BindView(R.id.handsel_item_num)
    TextView tvNum;

    @BindView(R.id.handsel_black_num)
    StrokedNumTextView tvDes;

    @BindView(R.id.content_top_spit_line)
    View spitLine;

    @BindView(R.id.user_vip)
    LevelIcon userVip;

    @BindView(R.id.level_icon)
    LevelIcon userLevel;

    /**
     * The flag must be set before inflateLayout runs, because it selects which layout is inflated;
     * it is never changed afterwards.
     */
    private boolean centerDialog;

    public HandselListItemView(Context context, boolean centerDialog) {
        super(context);
        this.centerDialog = centerDialog;
        inflateLayout();
    }

    public HandselListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public HandselListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout();
    }

    private void inflateLayout() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(centerDialog ? R.layout.handsel_center_dialog_item : R.layout.handsel_list_item, this, true);
        ButterKnife.bind(this);
    }

    public void setData(boolean showSplit, boolean isFirst, int position, HandselUser handselUser) {

        LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();

        // In list mode the split line's ALIGN_LEFT rule is cleared whatever showSplit and isFirst
        // are.
        if (!centerDialog) {
            if (showSplit || isFirst) {
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            }
        } else {
            // In dialog mode the first row's split line starts at the left edge, and every later
            // row is indented by handsel_list_margin_20.
            if (isFirst) {
                layoutParams.leftMargin = 0;
            } else {
                layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.handsel_list_margin_20);
            }
        }

        spitLine.setLayoutParams(layoutParams);

        // The position is shown exactly as passed, so the caller decides whether ranks start at 0
        // or 1.
        tvNum.setText(String.valueOf(position));
        tvDes.setText(String.valueOf(handselUser.getBlueDiamond()));
        // Without basic info only the split line and the two numbers update; background, icons,
        // name, avatar and click listener keep their earlier values.
        if (handselUser.getUserBasicInfo() != null) {

            if (centerDialog) {
                // The row of the logged-in user from AppPrefs gets a highlight background; in
                // dialog mode its split line is also hidden, and only setSpitLineVisible shows it
                // again.
                if (handselUser.getUserBasicInfo().getUserId() == AppPrefs.getUser().getUserId()) {
                    setBackgroundResource(R.color.color_10FFFFFF);
                    spitLine.setVisibility(GONE);
                } else {
                    setBackgroundResource(R.color.translucent);
                }

            } else {
                if (handselUser.getUserBasicInfo().getUserId() == AppPrefs.getUser().getUserId()) {
                    setBackgroundResource(R.color.color_10000000);
                } else {
                    setBackgroundResource(R.color.translucent);
                }
            }

            userLevel.showLevel(userVip,handselUser.getUserBasicInfo().getGrade(), handselUser.getUserBasicInfo().getVip());

            tvTitle.setText(handselUser.getUserBasicInfo().getNickName());
            // A gender of 1 shows the male icon, and any other value shows the female icon.
            if (handselUser.getUserBasicInfo().getGender() == 1) {
                imgGender.setImageResource(R.drawable.gender_male);
            } else {
                imgGender.setImageResource(R.drawable.gender_female);
            }
            FrescoImageLoader.loadLiveViewerAvatar(getContext(), handselUser.getUserBasicInfo().getAvatar(), imgAvatars);
            // The listener is replaced on each setData, so it always captures the HandselUser
            // currently bound.
            imgAvatars.setOnClickListener(view -> onAvatarClicked(handselUser, view));
        }
    }

    /**
     * This compares the HandselUser's own id with KratosApplication's current user, and the
     * context must be a BaseActivity or the cast throws.
     */
    final void onAvatarClicked(HandselUser handselUser, View view) {
        if (handselUser.getUserId() != KratosApplication.getCurrentUser().getUserId()) {
            ((BaseActivity) getContext()).getFightManager();
            Navigator.openUserProfile(getContext(), handselUser.getUserBasicInfo());
        } else {
            ((BaseActivity) getContext()).getFightManager();
            Navigator.openProfile(getContext());
        }
    }

    public void setSpitLineVisible(boolean visible) {
        spitLine.setVisibility(visible ? VISIBLE : GONE);
    }
}
