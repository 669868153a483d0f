/*
 * A ranking-board cell for the top three entries, built for one row type and one ranking list
 * type. The constructor stores the list type and then calls inflateItemLayout, which picks one of
 * four layouts, binds the views and caches label strings and sizes. That order matters: bindUser
 * uses the bound fields, so it can only run after construction. bindUser fills the cell from a
 * TopUser and a position from 0 to 2, loads the avatar through FrescoImageLoader with a listener
 * that swaps in a placeholder on failure, and sets a click that opens the user's profile.
 * setRandomAnimation is a static helper that keeps its AnimatorSet in the target view's tag.
 */
package com.seldaren.kratos.view.customview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.TopUser;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.fragment.TopFansFragment;

import java.util.Random;

/**
 * 排行榜至尊1的view
 */

public class TopTop1ItemView extends RelativeLayout {

    /**
     * Computed once, when the class loads, with integer math. For a 1080 px screen the width is
     * 1080*71/100 = 766 and the height is 766*61/80 = 584, because 584.07 is truncated.
     */
    private static final int AVATAR_WIDTH = (ScreenUtil.getScreenWidth() * 71) / 100;
    private static final int AVATAR_HEIGHT = (AVATAR_WIDTH * 61) / 80;
    /**
     * inflateItemLayout only tests for TYPE_TOP1, so any other value, not just TYPE_TOP23, gets
     * the layout for places two and three.
     */
    public static final int TYPE_TOP1 = 0;
    public static final int TYPE_TOP23 = 1;
    private int viewType;

    @BindView(R.id.head)
    SimpleDraweeView head;
    @BindView(R.id.rl_item_body_layout)
    RelativeLayout rlItemBodyLayout;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.ranking)
    ImageView ranking;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.rangking_change)
    TextView rangkingChange;

    @BindView(R.id.head_crown)
    ImageView headCrown;
    @BindView(R.id.ll_name_layout)
    LinearLayout llNameLayout;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.bottom_line_one)
    View bottomLineOne;
    @BindView(R.id.bottom_line_two)
    View bottomLineTwo;


    /**
     * These are format strings read in inflateItemLayout. bindUser fills the up and down labels
     * with the number of places moved.
     */
    private String rankingUpLabel;
    private String rankingDownLabel;
    /**
     * This may be null. inflateItemLayout then uses the standard layouts, and bindUser applies no
     * list-specific styling.
     */
    private TopFansFragment.TopFragmentType fragmentType;
    private String rankingLabel;

    private int halfScreenWidth;

    /**
     * This first holds the cell-height dimension of the chosen layout. inflateItemLayout then
     * halves it, so after construction it holds half the cell height.
     */
    private int cellHeight;

    /**
     * fragmentType must be assigned before inflateItemLayout runs, because the layout choice reads
     * it.
     */
    public TopTop1ItemView(Context context, int type, TopFansFragment.TopFragmentType fragmentType) {
        super(context);
        this.fragmentType = fragmentType;
        inflateItemLayout(type);
    }

    /**
     * The AnimatorSet lives in the target's tag. The first call builds and starts it, and later
     * calls restart the same set unless it is still running. The tag must be null or an
     * AnimatorSet; any other tag makes the cast fail.
     */
    private static final void setRandomAnimation(View target) {
        AnimatorSet animSet = null;
        boolean isInit = false;
        if (target.getTag() == null) {
            animSet = new AnimatorSet();
            target.setTag(animSet);
            isInit = true;
        } else {
            animSet = (AnimatorSet) target.getTag();
        }

        // Returning here keeps repeated calls from restarting an animation halfway through.
        if (animSet.isRunning()) {
            return;
        }
        if (!isInit) {
            animSet.start();
        } else {
            // Each first call picks a random axis, offset, scale and durations. The run then
            // scales out after a 1800 ms delay, moves out and back over twice a chosen duration,
            // and scales back. For example, with durations of 10000, 11000 and 12000 ms it lasts
            // 1800+10000+22000+12000 = 45800 ms.
            String[] transType = new String[]{"translationY", "translationX"};
            float[] transDistanceX = new float[]{36f, -36f, -46f, 46f};
            int[] duration = new int[]{10000, 11000, 12000};
            float[] scaleRatio = new float[]{1.2f, 1.3f, 1.4f, 1.5f};
            Random random = new Random();
            // The values go 0, then the offset, then 0, so the view ends where it started.
            PropertyValuesHolder translation = PropertyValuesHolder
                    .ofFloat(transType[random
                            .nextInt(transType.length)], 0, transDistanceX[random
                            .nextInt(transDistanceX.length)], 0f);
            float scalef = scaleRatio[random.nextInt(scaleRatio.length)];
            PropertyValuesHolder scaleXout = PropertyValuesHolder.ofFloat("scaleX", 1f, scalef);
            PropertyValuesHolder scaleYout = PropertyValuesHolder.ofFloat("scaleY", 1f, scalef);
            PropertyValuesHolder scaleXback = PropertyValuesHolder.ofFloat("scaleX", scalef, 1f);
            PropertyValuesHolder scaleYback = PropertyValuesHolder.ofFloat("scaleY", scalef, 1f);
            ObjectAnimator objectAnimatorout = ObjectAnimator.ofPropertyValuesHolder(target, scaleXout, scaleYout).setDuration(duration[random
                    .nextInt(duration.length)]);
            objectAnimatorout.setStartDelay(1800);
            ObjectAnimator translationAnim = ObjectAnimator.ofPropertyValuesHolder(target, translation).setDuration(duration[random
                    .nextInt(duration.length)] * 2);
            ObjectAnimator scaleAnimator2 = ObjectAnimator.ofPropertyValuesHolder(target, scaleXback, scaleYback).setDuration(duration[random
                    .nextInt(duration.length)]);

            animSet.playSequentially(objectAnimatorout, translationAnim, scaleAnimator2);
            animSet.start();
            target.setTag(animSet);
        }
    }


    private void inflateItemLayout(int type) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.viewType = type;
        // The three gift-to-other list types get their own layouts. Every other list type, and
        // null, gets the standard layout.
        if (type == TYPE_TOP1) {
            if (fragmentType != null) {
                switch (fragmentType) {
                    case GIFT_TO_OTHER_YEAR:
                    case GIFT_TO_OTHER_MONTH:
                    case GIFT_TO_OTHER_WEEK:
                        inflater.inflate(R.layout.top_gift_other_top1_item, this, true);
                        break;
                    default:
                        inflater.inflate(R.layout.top_top1_item, this, true);
                        break;
                }
            } else {
                inflater.inflate(R.layout.top_top1_item, this, true);
            }
            // Each row type reads its own cell-height dimension.
            this.cellHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.top_top1_cell_height);
        } else {
            if (fragmentType != null) {
                switch (fragmentType) {
                    case GIFT_TO_OTHER_YEAR:
                    case GIFT_TO_OTHER_MONTH:
                    case GIFT_TO_OTHER_WEEK:
                        inflater.inflate(R.layout.top_gift_other_top23_item, this, true);
                        break;
                    default:
                        inflater.inflate(R.layout.top_top23_item, this, true);
                        break;
                }
            } else {
                inflater.inflate(R.layout.top_top23_item, this, true);
            }
            this.cellHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.top_top23_cell_height);
        }
        // Binding has to follow inflation so that every @BindView id already exists in this view's
        // hierarchy.
        ButterKnife.bind(this);

        rankingLabel = getResources().getString(R.string.top_ranking);
        rankingDownLabel = getResources().getString(R.string.ranking_down);
        rankingUpLabel = getResources().getString(R.string.ranking_up);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // The width is that of the default display at inflation time. For example, a width of 1080
        // gives a halfScreenWidth of 540.
        int width = wm.getDefaultDisplay().getWidth();
        halfScreenWidth = width / 2;
        // For example, a 300 px dimension leaves 150 here.
        cellHeight = cellHeight / 2;

    }

    /**
     * Styling comes first, by list type and then by position. Then come the texts, the avatar, the
     * rank change, the type label and the click listener.
     */
    public void bindUser(TopUser topUser, int position) {
        int topUserType = topUser.getTopUserType();
        boolean isKing = false;
        // Only the listed list types change anything, and no branch resets what another branch
        // set. FANS shows bottomLineOne and colours the name bar; the gift types hide that line.
        // Only the gift-to-other types set isKing, which switches to the crown and medal artwork
        // below.
        if (fragmentType != null) {
            switch (fragmentType) {
                case FANS:
                    bottomLineOne.setVisibility(VISIBLE);
                    llNameLayout.setBackgroundResource(R.color.color_6e35b1);
                    break;
                case GIFT_TO_OTHER_YEAR:
                case GIFT_TO_OTHER_MONTH:
                case GIFT_TO_OTHER_WEEK:
                    isKing = true;
                    bottomLineOne.setVisibility(GONE);
                    break;
                case GIFT_TO_ME_YEAR:
                case GIFT_TO_ME_MONTH:
                case GIFT_TO_ME_WEEK:
                    llNameLayout.setBackgroundResource(R.color.color_fa7c7b);
                    bottomLineOne.setVisibility(GONE);
                    break;
            }
        }
        // Position 2 hides bottomLineTwo, while positions 0 and 1 show it. A position outside 0 to
        // 2 leaves the crown, the rank image and the background as they were.
        switch (position) {
            case 0:
                bottomLineTwo.setVisibility(VISIBLE);
                if (isKing) {
                    headCrown.setVisibility(VISIBLE);
                    headCrown.setImageResource(R.drawable.first_crown);
                    ranking.setImageResource(R.drawable.handsel_top_one_list_icon);
                    rlItemBodyLayout.setBackgroundResource(R.drawable.first_layout_bg);
                } else {
                    headCrown.setVisibility(GONE);
                    ranking.setImageResource(R.drawable.top_top_one_icon);
                    rlItemBodyLayout.setBackgroundResource(R.color.white);
                }
                break;
            case 1:
                bottomLineTwo.setVisibility(VISIBLE);
                if (isKing) {
                    headCrown.setVisibility(VISIBLE);
                    headCrown.setImageResource(R.drawable.second_crown);
                    rlItemBodyLayout.setBackgroundResource(R.drawable.second_layout_bg);
                    ranking.setImageResource(R.drawable.handsel_top_two_list_icon);
                } else {
                    headCrown.setVisibility(GONE);
                    ranking.setImageResource(R.drawable.top_top_two_icon);
                    rlItemBodyLayout.setBackgroundResource(R.color.white);
                }
                break;
            case 2:
                bottomLineTwo.setVisibility(GONE);
                if (isKing) {
                    headCrown.setVisibility(VISIBLE);
                    headCrown.setImageResource(R.drawable.third_crown);
                    rlItemBodyLayout.setBackgroundResource(R.drawable.third_layout_bg);
                    ranking.setImageResource(R.drawable.handsel_top_three_list_icon);
                } else {
                    headCrown.setVisibility(GONE);
                    ranking.setImageResource(R.drawable.top_top_three_icon);
                    rlItemBodyLayout.setBackgroundResource(R.color.white);
                }
                break;
        }
        name.setText(topUser.getNickName());
        levelIcon.showLevel(userVip, topUser.getGrade(), topUser.getVip());
        // The avatar is requested at the fixed AVATAR_WIDTH by AVATAR_HEIGHT size, and a new
        // failure listener is attached on each bind.
        FrescoImageLoader.loadImageWithListener(getContext(), topUser.getAvatar(), head, AVATAR_WIDTH, AVATAR_HEIGHT, createAvatarListener());
        count.setText(String.valueOf(topUser.getAllCount()));
        // A smaller sort number means a higher place, so a positive difference is a rise. For
        // example, last 5 and now 2 gives 3 up, while last 2 and now 5 gives -3, which is shown as
        // 3 down. Zero hides the label.
        int ranckLabel = topUser.getLastSortNum() - topUser.getSortNum();
        if (ranckLabel > 0) {
            rangkingChange.setText(String.format(rankingUpLabel, ranckLabel));
            rangkingChange.setTextColor(getContext().getResources().getColor(R.color.color_theme_765));
            rangkingChange.setVisibility(VISIBLE);
        } else if (ranckLabel < 0) {
            rangkingChange.setText(String.format(rankingDownLabel, -ranckLabel));
            rangkingChange.setTextColor(getContext().getResources().getColor(R.color.main_pink));
            rangkingChange.setVisibility(VISIBLE);
        } else {
            rangkingChange.setVisibility(GONE);
        }
        // Codes 0 to 6 map to three labels; any other code leaves the type text unchanged.
        switch (topUserType) {
            case 0:
                type.setText(R.string.fans);
                break;
            case 1:
            case 2:
            case 3:
                type.setText(R.string.gift_to_me);
                break;
            case 4:
            case 5:
            case 6:
                type.setText(R.string.gift_to_other);
                break;
        }

        // The lambda captures this topUser, so each rebind replaces the listener with one for the
        // new user.
        setOnClickListener(v -> openProfile(topUser, v));

    }

    /**
     * The context must be a BaseActivity and KratosApplication.getCurrentUser() must be non-null. The
     * user's own id opens their own profile instead of the by-id profile.
     */
    void openProfile(TopUser topUser, View view) {
        if (topUser.getUserId() != KratosApplication.getCurrentUser().getUserId()) {
            ((BaseActivity) getContext()).getFightManager();
            Navigator.openUserProfileById(getContext(), topUser.getUserId());
        } else {
            ((BaseActivity) getContext()).getFightManager();
            Navigator.openProfile(getContext());
        }
    }

    /**
     * onFinalImageSet is left empty. Only a failure changes the view, by putting the local
     * placeholder drawable in place of the failed load.
     */
    private ControllerListener createAvatarListener() {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {

            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                head.setImageResource(R.drawable.img_loading_placeholder_1);
            }
        };
    }


}
