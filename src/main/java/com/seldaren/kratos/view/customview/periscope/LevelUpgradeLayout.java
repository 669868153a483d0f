/*
 * Shows a level-up banner made of a medal icon, a text image and a level name that fade and turn
 * into view, hold, and then fade out together. Each constructor inflates the same layout, keeps
 * the three child views and hides the whole layout. showUpgrade looks the new level up in the
 * cached grade list to fill the icon and the name. It then restarts one shared AnimatorSet made of
 * six chains, and all six start at the same moment.
 */
package com.seldaren.kratos.view.customview.periscope;

import android.animation.AnimatorSet;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.data.api.socket.response.UserLevelUpgradeResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.animation.ChipFlyAnimator;
import com.seldaren.kratos.view.customview.StrokeSingleTextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LevelUpgradeLayout extends RelativeLayout {




    SimpleDraweeView iconView;
    SimpleDraweeView textImageView;

    StrokeSingleTextView levelNameView;
    public LevelUpgradeLayout(Context context) {
        super(context);
        View view = inflate(getContext(), R.layout.live_level_upgrade, null);
        addView(view);
        iconView = (SimpleDraweeView) ButterKnife.findById(view,R.id.level_upgrade_icon);
        textImageView = (SimpleDraweeView) ButterKnife.findById(view,R.id.imageview_upgrade_text);
        levelNameView = (StrokeSingleTextView) ButterKnife.findById(view,R.id.textview_level_name);
        setVisibility(GONE);
    }

    public LevelUpgradeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(getContext(), R.layout.live_level_upgrade, null);
        addView(view);
        iconView = (SimpleDraweeView) ButterKnife.findById(view,R.id.level_upgrade_icon);
        textImageView = (SimpleDraweeView) ButterKnife.findById(view,R.id.imageview_upgrade_text);
        levelNameView = (StrokeSingleTextView) ButterKnife.findById(view,R.id.textview_level_name);
        setVisibility(GONE);
    }

    public LevelUpgradeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(getContext(), R.layout.live_level_upgrade, null);
        addView(view);
        iconView = (SimpleDraweeView) ButterKnife.findById(view,R.id.level_upgrade_icon);
        textImageView = (SimpleDraweeView) ButterKnife.findById(view,R.id.imageview_upgrade_text);
        levelNameView = (StrokeSingleTextView) ButterKnife.findById(view,R.id.textview_level_name);
        setVisibility(GONE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LevelUpgradeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View view = inflate(getContext(), R.layout.live_level_upgrade, null);
        addView(view);
        iconView = (SimpleDraweeView) ButterKnife.findById(view,R.id.level_upgrade_icon);
        textImageView = (SimpleDraweeView) ButterKnife.findById(view,R.id.imageview_upgrade_text);
        levelNameView = (StrokeSingleTextView) ButterKnife.findById(view,R.id.textview_level_name);
        setVisibility(GONE);
    }

    /**
     * Shared by every showUpgrade call. It is cancelled before new chains are added, so a banner
     * that is still running stops before it is replayed.
     */
    AnimatorSet animatorSet = new AnimatorSet();
    public void showUpgrade(UserLevelUpgradeResponse response){

        // The icon is cleared first, so if the level is not found below, an icon from an earlier
        // upgrade is not shown. The level name text is left as it was in that case.
        iconView.setImageURI(Uri.EMPTY);

        List<UserGrade> grades = AppPrefs.getUserGradeList();
        // The list must be longer than the level so the index stays in range; for example, level 5
        // needs at least 6 grades. After an ascending sort by level, the grade at index level is
        // taken. That grade has the same level only when levels are numbered from 0 without gaps.
        if(grades != null && grades.size()>response.getLevel()){
            Collections.sort(grades, LevelUpgradeLayout::compareByLevel);
            UserGrade userGrade = grades.get(response.getLevel());
            Uri uri = Uri.parse(userGrade.medalUrl);
            iconView.setImageURI(uri);
            // The medal text fills the format placeholder of the string resource.
            String formatLevel = String.format(getResources().getString(R.string.level_upgrade_success_hint), userGrade.medal);
            levelNameView.setText(formatLevel);
        }

        animatorSet.cancel();
        setVisibility(VISIBLE);
        // Fade chains. The icon fades in over 0 to 300 ms. The text image waits hidden for 150 ms
        // and fades in over 150 to 450 ms. The name waits 300 ms and fades in over 300 to 700 ms.
        // Each then holds full alpha until 2450 ms and fades out by 2850 ms. The 1-to-1 steps only
        // hold alpha to pace each chain.
        animatorSet.playSequentially(
                Arrays.asList(
                        ChipFlyAnimator.fadeAnimator(iconView, 0.0f, 1.0f, 300, new AccelerateInterpolator()),
                        //延迟2.15秒开始消失
                        ChipFlyAnimator.fadeAnimator(iconView, 1.0f, 1.0f, 2150, new AccelerateInterpolator()),
                        ChipFlyAnimator.fadeAnimator(iconView, 1.0f, 0.0f, 400, new AccelerateInterpolator())));
        animatorSet.playSequentially(
                Arrays.asList(
                        ChipFlyAnimator.fadeAnimator(textImageView, 0.0f, 0.0f, 150, new AccelerateInterpolator()),
                        ChipFlyAnimator.fadeAnimator(textImageView, 0.0f, 1.0f, 300, new AccelerateInterpolator()),
                        ChipFlyAnimator.fadeAnimator(textImageView, 1.0f, 1.0f, 2000, new AccelerateInterpolator()),
                        ChipFlyAnimator.fadeAnimator(textImageView, 1.0f, 0.0f, 400, new AccelerateInterpolator())));
        animatorSet.playSequentially(
                Arrays.asList(
                        ChipFlyAnimator.fadeAnimator(levelNameView, 0.0f, 0.0f, 300, new AccelerateInterpolator()),
                        ChipFlyAnimator.fadeAnimator(levelNameView, 0.0f, 1.0f, 400, new AccelerateInterpolator()),
                        ChipFlyAnimator.fadeAnimator(levelNameView, 1.0f, 1.0f, 1750, new AccelerateInterpolator()),
                        ChipFlyAnimator.fadeAnimator(levelNameView, 1.0f, 0.0f, 400, new AccelerateInterpolator())));




        // Turn chains run alongside the fades. The icon turns from 180 to 0 degrees over 0 to 300
        // ms. The text image stays at 180 for 150 ms and finishes turning at 450 ms. The name
        // stays at 180 until 450 ms and finishes at 850 ms, so the three parts settle one after
        // another.
        animatorSet.playSequentially(
                Arrays.asList(
                        ChipFlyAnimator.rotateAnimator(iconView,180.0f,0.0f,300,new AccelerateInterpolator())
        ));

        animatorSet.playSequentially(
                Arrays.asList(
                        ChipFlyAnimator.rotateAnimator(textImageView,180.0f,180.0f,150,new AccelerateInterpolator()),
                        ChipFlyAnimator.rotateAnimator(textImageView,180.0f,0.0f,300,new AccelerateInterpolator())
                ));

        animatorSet.playSequentially(
                Arrays.asList(
                        ChipFlyAnimator.rotateAnimator(levelNameView,180.0f,180.0f,450,new AccelerateInterpolator()),
                        ChipFlyAnimator.rotateAnimator(levelNameView,180.0f,0.0f,400,new AccelerateInterpolator())
                ));
        animatorSet.start();
    }

    /**
     * Orders grades by ascending level for the sort in showUpgrade.
     */
    private static int compareByLevel(UserGrade o1, UserGrade o2) {
        return (o1.level < o2.level) ? -1 : 1;
    }





}
